package com.pelrolia.sdk.domain.use_case.walkthrough

import app.core.data.util.tracking.analytics.ResultLiveData
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.config.Walkthrough

class WalkThroughUseCase {

    /**
     * The walkthrough comes straight from stored preferences, with no network call, and is set
     * before the LiveData is returned.
     */
    fun getWalkThroughData(): ResultLiveData<Walkthrough> {

        val callBack = ResultLiveData<Walkthrough>()

        callBack.value = LoyaltyPrefManager.Instance.loyaltyPrefManager.walkthroughData

        return callBack
    }
}
