package com.pelrolia.sdk.domain.model.reward_history

import com.google.gson.annotations.SerializedName

/**
 * Page of reward history entries and vouchers.
 */
data class LoyaltyRewardsHistoryResponse(
    @SerializedName("isNextPage") val isNextPage: Boolean?,
    @SerializedName("rewards") val rewardsHistoryList: List<RewardHistory>?,
    @SerializedName("vouchers") var vouchers: ArrayList<Voucher>?,
)
