/*
 * Localized reward content made of a home section, an FAQ list and a voucher popup. The key faqs
 * maps to fqaList, and only rewardHome has a default.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

data class RewardBannerLocalizedData(
    @SerializedName("rewardHome")
    var rewardHome: RewardHome? = null,
    @SerializedName("faqs")
    var fqaList: LoyaltyFaqList,
    @SerializedName("voucherPopup")
    var voucherPopUp: VoucherPopUp
)
