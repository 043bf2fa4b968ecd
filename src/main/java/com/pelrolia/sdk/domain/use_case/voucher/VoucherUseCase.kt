/*
 * Loads the loyalty voucher list asynchronously and returns a LiveData created for that call. The
 * success value is stored unwrapped, while failures are wrapped in an Event and posted to the
 * caller's failure LiveData.
 */
package com.pelrolia.sdk.domain.use_case.voucher

import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.data.remote.NetworkCallback
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.pelrolia.sdk.domain.repository.LoyaltyVouchersRepositry

class VoucherUseCase(private val repo: LoyaltyVouchersRepositry) {

    fun callLoyaltyVoucherList(pelroliaFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<LoyaltyVouchersResponse> {

        val callBack = MutableLiveData<LoyaltyVouchersResponse>()
        repo.callLoyaltyVoucherList().enqueue(object:NetworkCallback<LoyaltyVouchersResponse>(){
            override fun onResponse(result: Result<LoyaltyVouchersResponse>) {
                if (result.isSuccessful()){
                    // Stored without an Event wrapper, so an observer that resubscribes receives
                    // the same list again, because LiveData redelivers its latest value.
                    callBack.value = result.data
                }else{
                    // Errors never reach callBack; it simply stays empty.
                    pelroliaFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }

        })

        return callBack
    }
}
