/*
 * Holds the loyalty settings Gson reads from the config response, including English and Arabic
 * text blocks, coupon tag types and active campaigns, with getLocalizedConfig choosing between the
 * two languages.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyConfigResponse(
    @SerializedName("maxPopupCounter")
    val maxPopupCounter: Int?,
    @SerializedName("showLocationDisabledPopup")
    val showLocationDisabledPopup: Boolean? = false,
    @SerializedName("minimumCartValue")
    val minimumCartValue: Int?,
    @SerializedName("redemptionThreshold")
    val redemptionThreshold: Int?,
    @SerializedName("en")
    val englishConfigData: ConfigData,
    @SerializedName("ar")
    val arabicConfigData: ConfigData,
    @SerializedName("couponTypes")
    val couponsTypeList: LoyaltyCouponTagList,
    @SerializedName("activeCampaigns")
    var activeCampaigns : ArrayList<ActiveCampaignsData>? = arrayListOf()

    ) : Serializable {
    /**
     * Function to get localized config
     */
    fun getLocalizedConfig(language: String): ConfigData {
        // Only a case-insensitive match on "En" (such as "en" or "EN") returns English; any other
        // language string returns the Arabic data.
        return if (language.equals("En", ignoreCase = true)) englishConfigData
        else arabicConfigData
    }
}
