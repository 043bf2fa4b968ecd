/*
 * Holds one Gson-mapped reward listing with point metrics, where every field is nullable.
 */
package com.pelrolia.sdk.domain.model.reward_offer

import com.google.gson.annotations.SerializedName
import com.pelrolia.sdk.domain.model.member.response.member.PointMetrics

data class LoyaltyRewardOfferResponse(
    @SerializedName("pointMetrics") val pointMetrics: PointMetrics?,
    @SerializedName("rewards") val rewards: List<Reward>?,
    @SerializedName("totalEntries") val totalEntries: String?,
    @SerializedName("totalPages") val totalPages: String?
)
