package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import thirdparty.lib.core.support.common.util.ApiCall

/**
 * Reward detail, redemption and earning endpoints, each returned as an unexecuted ApiCall.
 */
internal interface LoyaltyRewardsOfferRepository {
    fun getRewardDetails(rewardId:Int):ApiCall<BaseResponse<Reward>>
    /**
     * Here storeId is non-null, while RedemptionRequestModel allows a null storeId.
     */
    fun getRewardOfferRedemption(rewardId: Int,storeId:String):ApiCall<BaseResponse<LoyaltyRewardRedemptionResponse>>
    fun getPotentialEarning(request: LoyaltyPotentialEarningRequest):ApiCall<BaseResponse<LoyaltyPotentialEarningResponse>>
    /**
     * Paged offer list for a brand and country; page and pageSize pass straight through to the
     * call.
     */
    fun getRewardsOffer(brandName: String,countryName:String,page: Int,pageSize:Int):ApiCall<BaseResponse<LoyaltyRewardOfferResponse>>
    /**
     * Looks up earnings for a placed order, unlike getPotentialEarning, which takes a request
     * model.
     */
    fun getActualPotentialEarningBasedOnOrderId(orderId:String):ApiCall<BaseResponse<LoyaltyActualEarningResponse>>
}
