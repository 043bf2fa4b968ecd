package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

data class RewardBannerResponse(
    @SerializedName("en") var englishHomeReward: RewardBannerLocalizedData? = null,

    @SerializedName("ar") var arabicHomeReward: RewardBannerLocalizedData? = null,
) {
    /**
     * Any language that does not start with "En", ignoring case, gets the Arabic data; English is chosen only by
     * that prefix. Either result may be null.
     */
    fun getLocalizedData(currentLang: String?): RewardBannerLocalizedData? {
        return if (currentLang?.startsWith("En", true) == true) {
            englishHomeReward
        } else arabicHomeReward
    }
}
