package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import thirdparty.lib.core.support.common.util.ApiCall

/**
 * Paged rewards history plus a single voucher lookup by id.
 */
internal interface LoyaltyRewardsHistoryRepository {
    fun getRewardsHistory(page: Int,pageSize:Int,):ApiCall<BaseResponse<LoyaltyRewardsHistoryResponse>>
    fun getVoucherDetails(voucherId: String):ApiCall<BaseResponse<Voucher>>
}
