package com.pelrolia.sdk.domain.model.member.request

import com.google.gson.annotations.SerializedName

/**
 * This class is request data for registering member
 * It contains [firstName] and [lastName] properties for first name and last name of the member from the request
 * It contains [email] property for email of the member from the request
 * It contains [dob] is Date of birth property for date of birth of the member from the request
 * It contains [gender] property for gender of the member from the request
 * It contains [phnNo] property for phone number of the member from the request
 * It contains [cCode] property for country code of the member from the request
 * It contains [extSessionId] property for session id from the request
 * It contains [deviceId] property for device id from the request
 */
data class LoyaltyMemberRegisterRequestModel(
    @SerializedName("cCode")
    val cCode: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("phnNo")
    val phnNo: String?,
    @SerializedName("extSessionId")
    val extSessionId: String?
)
