/*
 * Holds a Gson-mapped redemption result describing the issued coupon.
 */
package com.pelrolia.sdk.domain.model.reward_offer

import com.google.gson.annotations.SerializedName

data class LoyaltyRewardRedemptionResponse(
    @SerializedName("couponCode") val couponCode: String,
    @SerializedName("couponExpiry") val couponExpiry: String,
    @SerializedName("couponId") val couponId: String,
    @SerializedName("usageLeft") val usageLeft: Any?
)
