package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import thirdparty.lib.core.support.common.util.ApiCall

internal interface LoyaltyVouchersRepositry {
    fun callLoyaltyVoucherList():ApiCall<BaseResponse<LoyaltyVouchersResponse>>
}
