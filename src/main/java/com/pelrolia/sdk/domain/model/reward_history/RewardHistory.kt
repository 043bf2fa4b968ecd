/*
 * Describes one reward history entry as Gson maps it from JSON. Keys are bound by SerializedName,
 * so "_id" fills id and "label"/"labelAr" fill title/titleAr, while getLocalizedSubHeading picks
 * which title text to show for a language code.
 */
package com.pelrolia.sdk.domain.model.reward_history

import com.google.gson.annotations.SerializedName

data class RewardHistory(
    @SerializedName("action") val action: String?,
    @SerializedName("actionType") val actionType: String? = "",
    @SerializedName("couponCode") val couponCode: String?,
    @SerializedName("createdAt") val createdAt: Long?,
    @SerializedName("expiresAt") val expiresAt: Long?,
    @SerializedName("_id") val id: String?,
    @SerializedName("memberId") val memberId: String?,
    @SerializedName("metricAmount") val metricAmount: Int?,
    @SerializedName("metricAmountBurnt") val metricAmountBurnt: Int?,
    @SerializedName("metricAmountExpired") val metricAmountExpired: Int?,
    @SerializedName("metricAmountRemaining") val metricAmountRemaining: Int?,
    @SerializedName("couponId") val couponId:String?="",
    @SerializedName("country") val country:String?="",
    @SerializedName("rewardInfo") val rewardInfo: RewardInfo?,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("label") val title: String? = "",
    @SerializedName("labelAr") val titleAr: String? = ""

) {
    /**
     * Matches "En" in any case, so "en" or "EN" yield title and any other code, such as "ar",
     * yields titleAr; a null title becomes an empty string, never null.
     */
    fun getLocalizedSubHeading(language: String): String = if (language.equals("En", ignoreCase = true))
        this.title ?: ""
    else
        this.titleAr ?: ""
}
