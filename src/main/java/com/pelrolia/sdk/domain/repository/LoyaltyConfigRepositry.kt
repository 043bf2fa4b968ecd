/*
 * Contract for fetching loyalty configuration and reward banners by brand and country; each method
 * returns a Retrofit Call that does nothing until the caller enqueues or executes it.
 */
package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import retrofit2.Call

interface LoyaltyConfigRepositry {
    fun callPelroliaConfig(brandName:String,countryName: String):Call<BaseResponse<LoyaltyConfigResponse>>
    fun callLoyaltyConfigBanner(brandName:String,countryName: String,role:String):Call<BaseResponse<RewardBannerResponse>>


}
