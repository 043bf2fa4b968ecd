package com.pelrolia.sdk.domain.model.member.request

import com.google.gson.annotations.SerializedName

/**
 * This class is used for request data for updating phone number
 * It contains [brand] property for getting data from brand
 * It contains [phnNo] property for getting phone number from brand for putting request
 * It contains [country] property for getting country
 * It contains [cCode] property for getting country  code
 * It contains [extSessionId] property for getting session id
 * It contains [deviceId] property for getting device id
 */
data class LoyaltyAddNumberRequest(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("cCode")
    val cCode: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phnNo")
    val phnNo: String?,
    @SerializedName("extSessionId")
    val extSessionId: String?,
    @SerializedName("deviceId")
    val deviceId: String?
)
