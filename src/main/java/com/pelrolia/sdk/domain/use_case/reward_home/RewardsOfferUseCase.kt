/*
 * Wraps each reward-related repository call in a new LiveData so UI code can observe the
 * asynchronous result. Every method enqueues its repository call and returns its own result
 * LiveData at once. When the call succeeds, that LiveData gets an Event holding the response data.
 * A failure goes instead to the LiveData the caller passes in, which may be shared by several
 * methods, so each failure object is first tagged with a number naming its call. The rewards-offer
 * call also stores the point balance in the loyalty preferences.
 */
package com.pelrolia.sdk.domain.use_case.reward_home

import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.data.remote.NetworkCallback
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.repository.LoyaltyRewardsOfferRepository
import androidx.lifecycle.MutableLiveData

/**
 * The repository supplies the enqueueable calls, and the use case keeps no other state between
 * calls.
 */
class RewardsOfferUseCase(private val repo: LoyaltyRewardsOfferRepository) {
    fun getRewardsOffer(brandName: String ,
                        countryName: String,
                        page:Int,
                        pageSize:Int,
                        loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<Event<LoyaltyRewardOfferResponse>> {
        // Each call creates a new LiveData, so a caller must observe the instance this call
        // returns; a later call never updates an earlier instance. It stays empty until onResponse
        // runs.
        val rewardHomeResponseLiveData = MutableLiveData<Event<LoyaltyRewardOfferResponse>>()

        repo.getRewardsOffer(brandName,countryName,page,pageSize).enqueue(object : NetworkCallback<LoyaltyRewardOfferResponse>() {
            override fun onResponse(result: Result<LoyaltyRewardOfferResponse>) {
                // On success the value is set directly, which LiveData allows only on the main
                // thread. Failures use postValue, which may be called from any thread and
                // dispatches the value to the main thread.
                if (result.isSuccessful()) {
                    rewardHomeResponseLiveData.value = Event(result.data)
                    // The balance is saved only when data, pointMetrics and pointBalance are all
                    // non-null. It is converted with toInt and stored through the shared
                    // preference singleton.
                    result.data?.pointMetrics?.pointBalance?.toInt()
                        ?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager.saveRewardsPoints(it) }
                } else {
                    if (result.pelroliaFailureResponse != null)
                    {
                        // Tags this offers-list failure with 101 in API_TYPE. The detail call uses
                        // 102 and redemption uses 103, so an observer of a shared failure LiveData
                        // can tell the three sources apart.
                        result.pelroliaFailureResponse?.API_TYPE=101
                        loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                    }
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })

        return rewardHomeResponseLiveData
    }

    fun getRewardsOfferDetails(rewardId: Int,
                        loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<Event<Reward>> {
        val rewardHomeResponseLiveData = MutableLiveData<Event<Reward>>()

        repo.getRewardDetails(rewardId).enqueue(object : NetworkCallback<Reward>() {
            override fun onResponse(result: Result<Reward>) {
                if (result.isSuccessful()) {
                    // Event(result.data) is built whether or not data is null, so a successful
                    // result with no body still reaches observers as an Event.
                    rewardHomeResponseLiveData.value = Event(result.data)
                } else {
                    if (result.pelroliaFailureResponse != null)
                    {
                        result.pelroliaFailureResponse?.API_TYPE=102
                        loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                    }
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })

        return rewardHomeResponseLiveData
    }

    fun getRewardsOfferRedemption(rewardId: Int?,
                        spendAmount: String?,
                        loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<Event<LoyaltyRewardRedemptionResponse>> {
        val rewardHomeResponseLiveData = MutableLiveData<Event<LoyaltyRewardRedemptionResponse>>()

        // rewardId must be non-null, because !! throws a NullPointerException before anything is
        // enqueued. spendAmount is passed on as it is, null included.
        repo.getRewardOfferRedemption(rewardId!!,spendAmount).enqueue(object : NetworkCallback<LoyaltyRewardRedemptionResponse>() {
            override fun onResponse(result: Result<LoyaltyRewardRedemptionResponse>) {
                if (result.isSuccessful()) {
                    rewardHomeResponseLiveData.value = Event(result.data)
                } else if (result.pelroliaFailureResponse != null) {
                    result.pelroliaFailureResponse?.API_TYPE=103
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                } else {
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })

        return rewardHomeResponseLiveData
    }

    fun getPotentialEarning(request: LoyaltyPotentialEarningRequest,
                                             loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<Event<LoyaltyPotentialEarningResponse>> {
        val rewardHomeResponseLiveData = MutableLiveData<Event<LoyaltyPotentialEarningResponse>>()

        repo.getPotentialEarning(request).enqueue(object : NetworkCallback<LoyaltyPotentialEarningResponse>() {
            override fun onResponse(result: Result<LoyaltyPotentialEarningResponse>) {
                if (result.isSuccessful()) {
                    rewardHomeResponseLiveData.value = Event(result.data)
                } else {
                    if (result.pelroliaFailureResponse != null)
                    {
                        // The earning methods write their marker into code rather than API_TYPE,
                        // and both use 104, so for these calls an observer reads the number from
                        // code.
                        result.pelroliaFailureResponse?.code=104
                        loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                    }
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })

        return rewardHomeResponseLiveData
    }

    fun getActualEarningBasedOnOrderIDd(orderID: String?,
                                    loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<Event<LoyaltyActualEarningResponse>> {
        val rewardHomeResponseLiveData = MutableLiveData<Event<LoyaltyActualEarningResponse>>()

        // orderID must be non-null, because !! throws a NullPointerException before the call is
        // enqueued.
        repo.getActualPotentialEarningBasedOnOrderId(orderID!!).enqueue(object : NetworkCallback<LoyaltyActualEarningResponse>() {
            override fun onResponse(result: Result<LoyaltyActualEarningResponse>) {
                if (result.isSuccessful()) {
                    rewardHomeResponseLiveData.value = Event(result.data)
                } else if (result.pelroliaFailureResponse != null) {
                    // Writes the same 104 marker into code as getPotentialEarning does.
                    result.pelroliaFailureResponse?.code=104
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                } else {
                    loyaltyFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })

        // Returned before the response arrives; observers get the data only after onResponse sets
        // it.
        return rewardHomeResponseLiveData
    }
}
