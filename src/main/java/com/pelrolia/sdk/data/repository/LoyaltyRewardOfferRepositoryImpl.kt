/*
 * Groups the earning and reward-offer requests: actual earning for an order, potential earning,
 * offer details, redemption and the paged offer list. Most methods forward their arguments
 * untouched to LoyaltyService. Redemption wraps its code into a request body, and the offer list
 * upper-cases the country name before sending. Every method returns an unexecuted Retrofit call.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.request.RedemptionRequestModel
import com.pelrolia.sdk.domain.repository.LoyaltyRewardsOfferRepository
import retrofit2.Call

class LoyaltyRewardOfferRepositoryImpl(
    private val api: LoyaltyService
) : LoyaltyRewardsOfferRepository {

    /**
     * The order id is sent as given, and an empty or unknown id is left for the service to answer.
     */
    override fun getActualPotentialEarningBasedOnOrderId(orderId: String): Call<BaseResponse<LoyaltyActualEarningResponse>> {
        return api.callGetEarningBasedOnOrderId(orderId)
    }

    override fun getPotentialEarning(request: LoyaltyPotentialEarningRequest): Call<BaseResponse<LoyaltyPotentialEarningResponse>> {
        return api.callGetPotentialEarningApi(request)
    }

    override fun getRewardDetails(offerId: Int): Call<BaseResponse<Reward>> {

        return api.callRewardOfferDetails(offerId)
    }

    override fun getRewardOfferRedemption(
        offerId: Int, code: String?
    ): Call<BaseResponse<LoyaltyRewardRedemptionResponse>> {
        // The optional code is boxed into RedemptionRequestModel. A null code is kept as null in
        // the body rather than rejected or replaced.
        return api.callRewardOfferRedemption(offerId, RedemptionRequestModel(code))
    }


    override fun getRewardsOffer(
        brandName: String,
        countryName: String,
        page: Int,
        itemsPerPage: Int
    ): Call<BaseResponse<LoyaltyRewardOfferResponse>> {

        // Only this request normalises the country. For example, "ae" becomes "AE" through the
        // locale-independent uppercase(), while the config repository sends the name as received.
        // Page and itemsPerPage are forwarded without range checks.
        return api.callRewardsOffers(
            brandName,
            countryName.uppercase(),
            page,
            itemsPerPage
        )
    }

}
