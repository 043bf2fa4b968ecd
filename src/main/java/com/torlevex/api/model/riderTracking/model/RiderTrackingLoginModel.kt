/*
 * Gson maps a JSON object with access_token, refresh_token, token_type and detail keys into this
 * class, and any key that is absent leaves its property null.
 */
package com.torlevex.api.model.riderTracking.model

import com.google.gson.annotations.SerializedName

data class RiderTrackingLoginModel(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("detail")
    val detail: String?,
)
