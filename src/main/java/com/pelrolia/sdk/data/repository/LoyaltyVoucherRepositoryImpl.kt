/*
 * Requests the voucher list through LoyaltyService with no parameters and returns the unexecuted
 * Retrofit call.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.pelrolia.sdk.domain.repository.LoyaltyVouchersRepositry
import retrofit2.Call

class LoyaltyVoucherRepositoryImpl(
    private val api: LoyaltyService
) : LoyaltyVouchersRepositry {


    override fun callLoyaltyVoucherList(): Call<BaseResponse<LoyaltyVouchersResponse>> {
        // Takes no arguments, so filtering or paging is left entirely to the service.
        return api.callVoucherList()


    }
}
