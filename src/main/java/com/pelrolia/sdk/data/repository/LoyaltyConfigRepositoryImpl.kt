/*
 * Exposes two configuration requests keyed by brand and country name. Each forwards its arguments
 * unchanged to the shared LoyaltyService and returns the Retrofit call without executing it.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import com.pelrolia.sdk.domain.repository.LoyaltyConfigRepositry
import retrofit2.Call

class LoyaltyConfigRepositoryImpl(
    private val api: LoyaltyService
) : LoyaltyConfigRepositry {

    override fun callPelroliaConfig(
        brandName: String,
        countryName: String
    ): Call<BaseResponse<LoyaltyConfigResponse>> {
        return api.callPelroliaConfig(brandName, countryName)
    }

    override fun callLoyaltyConfigBanner(
        brandName: String,
        countryName: String,
        type: String
    ): Call<BaseResponse<RewardBannerResponse>> {
        // The type argument goes straight to the service's reward banner endpoint, and the country
        // name is not upper-cased here.
        return api.getRewardBanner(brandName, countryName, type)
    }

}
