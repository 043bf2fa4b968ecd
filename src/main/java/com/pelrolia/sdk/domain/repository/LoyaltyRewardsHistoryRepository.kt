/*
 * Contract for paged rewards history, which takes a page number and a page size, and for fetching
 * one voucher by its string id.
 */
package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import retrofit2.Call

interface LoyaltyRewardsHistoryRepository {
    fun getRewardsHistory(page: Int,pageSize:Int,):Call<BaseResponse<LoyaltyRewardsHistoryResponse>>
    fun getVoucherDetails(voucherId: String):Call<BaseResponse<Voucher>>
}
