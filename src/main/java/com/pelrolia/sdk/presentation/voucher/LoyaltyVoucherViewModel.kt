/*
 * Returns the use case's voucher-list LiveData and passes in the failure LiveData got from
 * LoyaltyBaseViewModel. The class and method are open, so subclasses can override the call.
 */
package com.pelrolia.sdk.presentation.voucher

import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.pelrolia.sdk.domain.use_case.voucher.VoucherUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import androidx.lifecycle.MutableLiveData

open class LoyaltyVoucherViewModel(private val useCase: VoucherUseCase) : LoyaltyBaseViewModel() {

    open fun callVoucherList(): MutableLiveData<LoyaltyVouchersResponse> = useCase.callLoyaltyVoucherList(getPelroliaFailureResponseLiveData())
}
