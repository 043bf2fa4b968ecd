/*
 * Carries a loyalty earnings estimate with flags for showing it, membership and store enablement.
 * popUpDesc is the only var and has no default or SerializedName, so it can be set after parsing.
 */
package com.pelrolia.sdk.domain.model.potential_earning.response

import com.google.gson.annotations.SerializedName

data class LoyaltyPotentialEarningResponse(
    @SerializedName("earnEstimates")
    val earnEstimates: Float? = 0f,
    @SerializedName("showEstimates")
    val showEstimates: Boolean? = false,
    @SerializedName("isLoyaltyMember")
    val isLoyaltyMember: Boolean = false,
    @SerializedName("isStoreEnabled")
    val isStoreEnabled: Boolean = false,
    var popUpDesc: String?
)
