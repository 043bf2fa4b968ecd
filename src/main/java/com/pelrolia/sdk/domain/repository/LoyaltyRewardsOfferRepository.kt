/*
 * Contract for reward offers. Details and redemption are looked up by a numeric reward id, and
 * redemption also takes a nullable store id. Potential earning is computed from a request body,
 * the offer list is paged by brand and country, and actual earning is looked up by order id. Every
 * method returns a Retrofit Call wrapping BaseResponse.
 */
package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import retrofit2.Call

interface LoyaltyRewardsOfferRepository {
    fun getRewardDetails(rewardId:Int):Call<BaseResponse<Reward>>
    fun getRewardOfferRedemption(rewardId: Int,storeId:String?):Call<BaseResponse<LoyaltyRewardRedemptionResponse>>
    fun getPotentialEarning(request: LoyaltyPotentialEarningRequest):Call<BaseResponse<LoyaltyPotentialEarningResponse>>
    fun getRewardsOffer(brandName: String,countryName:String,page: Int,pageSize:Int):Call<BaseResponse<LoyaltyRewardOfferResponse>>
    fun getActualPotentialEarningBasedOnOrderId(orderId:String):Call<BaseResponse<LoyaltyActualEarningResponse>>
}
