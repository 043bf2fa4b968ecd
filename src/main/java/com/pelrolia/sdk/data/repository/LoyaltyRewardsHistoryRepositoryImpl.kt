/*
 * Fetches the paged rewards history and single voucher details through LoyaltyService. The page
 * values and coupon id are passed on as given, and each Retrofit call is returned for the caller
 * to run.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.repository.LoyaltyRewardsHistoryRepository
import retrofit2.Call

class LoyaltyRewardsHistoryRepositoryImpl(
    private val api: LoyaltyService,
) : LoyaltyRewardsHistoryRepository {

    override fun getRewardsHistory(
        page: Int,
        itemsPerPage: Int
    ): Call<BaseResponse<LoyaltyRewardsHistoryResponse>> {
        // No bounds are applied, so zero or negative page values reach the service unchanged.
        return api.callRewardsHistory(page, itemsPerPage)
    }

    /**
     * The coupon id is a String, unlike the Int offer ids used by the reward offer repository.
     */
    override fun getVoucherDetails(couponId: String): Call<BaseResponse<Voucher>> {
        return api.callVoucherDetail(couponId)
    }

}
