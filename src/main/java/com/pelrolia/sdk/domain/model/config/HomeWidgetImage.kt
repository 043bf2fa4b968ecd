/*
 * Gson-mapped image sources, one per state under keys loggedIn, noPointsLoggedIn and nonLoggedIn,
 * plus a mediaType; every field is nullable and toString prints all four.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class HomeWidgetImage(
    @SerializedName("loggedIn") val loggedInImg: String?,
    @SerializedName("noPointsLoggedIn") val noPointsLoggedInImg: String?,
    @SerializedName("nonLoggedIn") val nonLoggedInImg: String?,
    @SerializedName("mediaType") val mediaType: String?
) {
    override fun toString(): String {
        return "HomeWidgetImage(loggedInImg=$loggedInImg, noPointsLoggedInImg=$noPointsLoggedInImg, nonLoggedInImg=$nonLoggedInImg, mediaType=$mediaType)"
    }
}
