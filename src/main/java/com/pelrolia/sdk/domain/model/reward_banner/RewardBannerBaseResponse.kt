/*
 * Envelope of a reward banner reply, with the payload in data, heading and note texts, two status
 * codes, a type and a message. Every field is nullable and starts null, so a key missing from the
 * JSON stays null. attributes and identifier hold untyped values.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

class RewardBannerBaseResponse {
    @SerializedName("attributes")
    var attributes : List<Any?>? = null

    @SerializedName("data")
    var data : RewardBannerResponse? = null

    @SerializedName("heading")
    var heading : Heading? = null

    @SerializedName("httpCode")
    var httpCode : Int? = null

    @SerializedName("identifier")
    var identifier : List<Any?>? = null

    @SerializedName("message")
    var message : String? = null

    @SerializedName("note")
    var note : Note? = null

    @SerializedName("statusCode")
    var statusCode : Int? = null

    @SerializedName("type")
    var type : String? = null
}
