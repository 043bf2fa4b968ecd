/*
 * Holds the client credentials, device, phone and store identifiers that Gson writes as a JSON
 * request body.
 */
package com.pelrolia.sdk.domain.model.onboarding.request

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null, and accessToken is written under the JSON key extSessionId, not its own
 * name.
 */
data class AuthRequestModel(
    @SerializedName("cCode")
    val cCode: String?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("clientSecret")
    val clientSecret: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("grantType")
    val grantType: String?,
    @SerializedName("phnNo")
    val phnNo: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("extSessionId")
    val accessToken: String?
)
