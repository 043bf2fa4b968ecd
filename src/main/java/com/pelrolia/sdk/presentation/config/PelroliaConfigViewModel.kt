/*
 * View model for the loyalty config screens. The two API calls hand their parameters to the use
 * case together with the base class's failure LiveData. The plain getters return cached data from
 * the preference manager singleton, and the two fire methods each send one click event to Firebase
 * and one to Treasure Data.
 */
package com.pelrolia.sdk.presentation.config

import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import com.pelrolia.sdk.domain.model.reward_banner.VoucherPopUp
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel

open class PelroliaConfigViewModel(private val configUseCase: ConfigUseCase) :
    LoyaltyBaseViewModel() {
    open fun callConfigApi(
        brandName: String, countryName: String
    ): MutableLiveData<LoyaltyConfigResponse> {
        // The failure LiveData from the base view model is passed along with the request
        // parameters, and the use case's LiveData is returned as is.
        return configUseCase.callConfigApi(brandName, countryName, getPelroliaFailureResponseLiveData())
    }

    open fun callConfigBannerApi(
        brandName: String, countryName: String, type: String
    ): MutableLiveData<Event<RewardBannerResponse>> {
        return configUseCase.callConfigBannerApi(brandName, countryName, type, getPelroliaFailureResponseLiveData())
    }

    fun getHowItWorkData(): LoyaltyFaqList? {
        // This value may be null, as the nullable return type allows.
        val data = LoyaltyPrefManager.Instance.loyaltyPrefManager.howItWorkData
        return data
    }

    fun getVoucherPopUpData(): VoucherPopUp? {
        val data = LoyaltyPrefManager.Instance.loyaltyPrefManager.voucherPopData
        return data
    }

    fun fireCallSupport(){
        FirebaseLoyaltyEvents.loyaltyCallSupportClicked()
        LoyaltyTreasureDataEvents.trackLoyaltyClickedTermsAndCallEvent("ClickedKFCLoyaltyHomeCallSupport")
    }

    fun fireLoyaltyTermsClicked(){
        FirebaseLoyaltyEvents.loyaltyTermsClicked()
        LoyaltyTreasureDataEvents.trackLoyaltyClickedTermsAndCallEvent("ClickedKFCLoyaltyHomeTerms")
    }


    /**
     * Builds a map from tag name to label, skipping tags whose value is null. The language "En",
     * in any letter case, picks value; any other language picks valueAr, and a missing valueAr
     * becomes "". A later tag with the same name overwrites an earlier one. Example: name "X",
     * value "A", valueAr null gives X to "A" for "en" and X to "" for "ar".
     */
    fun getCouponTyeTagList(language: String): HashMap<String, String> {
        val list = LoyaltyPrefManager.Instance.loyaltyPrefManager.couponTypeTagList
        val tagList = HashMap<String, String>()
        list?.forEach {
            if (it.value!=null) {
                tagList[it.name] =
                    if (language.equals("En", true)) it.value ?: ""
                    else it.valueAr ?: ""
            }
        }
        return tagList
    }
}
