/*
 * Returns the walkthrough config already stored in preferences, inside a LiveData whose value is
 * set before it is returned, with no network request.
 */
package com.pelrolia.sdk.domain.use_case.walkthrough

import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.config.Walkthrough

class WalkThroughUseCase {

    fun getWalkThroughData(): MutableLiveData<Walkthrough> {

        val callBack = MutableLiveData<Walkthrough>()

        callBack.value = LoyaltyPrefManager.Instance.loyaltyPrefManager.walkthroughData

        return callBack
    }
}
