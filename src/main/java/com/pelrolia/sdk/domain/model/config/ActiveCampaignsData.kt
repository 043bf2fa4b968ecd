/*
 * Gson-mapped campaign record pairing name, type and active flag with an ActiveCampaignsConfig; it
 * is a plain class, so it has no generated equals or copy.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ActiveCampaignsData(
    @SerializedName("config")
    var config : ActiveCampaignsConfig = ActiveCampaignsConfig(),
    @SerializedName("active")
    var active : Int?= 0,
    @SerializedName("name")
    var name : String?="",
    @SerializedName("type")
    var type : String?="",
): Serializable
