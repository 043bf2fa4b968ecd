/*
 * Fetches one page of rewards history, or one voucher's details, from the repository
 * asynchronously. Each call returns a new LiveData that receives the success payload wrapped in an
 * Event. Failures go instead to a failure LiveData that the caller supplies and may share across
 * calls.
 */
package com.pelrolia.sdk.domain.use_case.rewards_history

import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.data.remote.NetworkCallback
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.repository.LoyaltyRewardsHistoryRepository

class RewardsHistoryUseCase(private val repo: LoyaltyRewardsHistoryRepository) {

    fun getRewardsHistory(
        page: Int,
        pageSize: Int,
        loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<Event<LoyaltyRewardsHistoryResponse>> {

        // A new LiveData is created for each request, so an observer sees only this request's
        // result; it stays empty until the response arrives.
        val callBack = MutableLiveData<Event<LoyaltyRewardsHistoryResponse>>()

        repo.getRewardsHistory(page,pageSize).enqueue(object:NetworkCallback<LoyaltyRewardsHistoryResponse>(){
            override fun onResponse(result: Result<LoyaltyRewardsHistoryResponse>) {
                if (result.isSuccessful()){
                    // The value is assigned directly, which LiveData allows only on the main
                    // thread, while the failure branch posts.
                    callBack.value = Event(result.data)
                }else{
                    // On failure the returned LiveData never emits; the error reaches only the
                    // caller's failure LiveData.
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }

        })

        return callBack
    }


    fun getVoucherDetails(
        couponId: String,
        loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<Event<Voucher>> {

        // Same pattern as above: one LiveData per voucher lookup, left empty when the request
        // fails.
        val callBack = MutableLiveData<Event<Voucher>>()

        repo.getVoucherDetails(couponId).enqueue(object:NetworkCallback<Voucher>(){
            override fun onResponse(result: Result<Voucher>) {
                if (result.isSuccessful()){
                    callBack.value = Event(result.data)
                }else{
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }

        })

        return callBack
    }
}
