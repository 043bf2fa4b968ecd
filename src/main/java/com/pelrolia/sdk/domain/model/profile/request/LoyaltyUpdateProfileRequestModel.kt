/*
 * Request body for a profile update with date of birth, first name and last name, each nullable
 * and sent under its shown key.
 */
package com.pelrolia.sdk.domain.model.profile.request

import com.google.gson.annotations.SerializedName

data class LoyaltyUpdateProfileRequestModel(
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?
)
