/*
 * Contract for the voucher list; it takes no arguments, so the caller chooses no page or filter.
 */
package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import retrofit2.Call

interface LoyaltyVouchersRepositry {
    fun callLoyaltyVoucherList():Call<BaseResponse<LoyaltyVouchersResponse>>
}
