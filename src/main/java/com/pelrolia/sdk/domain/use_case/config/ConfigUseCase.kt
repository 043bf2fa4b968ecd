/*
 * Runs the config and banner requests asynchronously and returns a new LiveData for each call. On
 * success it stores the payload in LoyaltyPrefManager and posts it. On failure it sets the
 * caller's shared failure LiveData instead, and the returned LiveData never gets a value.
 */
package com.pelrolia.sdk.domain.use_case.config

import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.data.remote.NetworkCallback
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import com.pelrolia.sdk.domain.repository.LoyaltyConfigRepositry
import java.util.Locale
import androidx.lifecycle.MutableLiveData

class ConfigUseCase(private val repo: LoyaltyConfigRepositry) {

    fun callConfigApi(
        brandName: String,
        countryName: String,
        pelroliaFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<LoyaltyConfigResponse> {

        // Created fresh on each call, so observers of an earlier call's LiveData never see later
        // results.
        val configLiveData = MutableLiveData<LoyaltyConfigResponse>()
        // Locale.ROOT keeps the casing independent of the device locale, so "india" becomes
        // "INDIA" on every device.
        repo.callPelroliaConfig(brandName, countryName.uppercase(Locale.ROOT)).enqueue(
            object :
                NetworkCallback<LoyaltyConfigResponse>() {
                override fun onResponse(result: Result<LoyaltyConfigResponse>) {
                    if (result.isSuccessful()) {
                        configLiveData.postValue(result.data)
                        // postValue only schedules delivery to the main thread, so this save is
                        // not guaranteed to finish before observers run.
                        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveConfigData(result.data)
                    } else {
                        // setValue must run on the main thread and notifies observers at once,
                        // unlike the postValue used on success.
                        pelroliaFailureResponseLiveData.setValue(Event(result.pelroliaFailureResponse))
                    }
                }
            }
        )
        return configLiveData
    }

    fun callConfigBannerApi(
        brandName: String,
        countryName: String,
        type: String,
        pelroliaFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<Event<RewardBannerResponse>> {

        val bannerApiartLiveData = MutableLiveData<Event<RewardBannerResponse>>()
        repo.callLoyaltyConfigBanner(brandName, countryName.uppercase(Locale.ROOT),type).enqueue(
            object :
                NetworkCallback<RewardBannerResponse>() {
                override fun onResponse(result: Result<RewardBannerResponse>) {
                    if (result.isSuccessful()) {
                        // The same banner payload is saved under two preference entries before
                        // observers are notified.
                        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveHowItWorkData(result.data)
                        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveVouherPopUPData(result.data)
                        bannerApiartLiveData.postValue(Event(result.data))
                    } else {
                        pelroliaFailureResponseLiveData.setValue(Event(result.pelroliaFailureResponse))
                    }
                }
            }
        )
        return bannerApiartLiveData
    }
}
