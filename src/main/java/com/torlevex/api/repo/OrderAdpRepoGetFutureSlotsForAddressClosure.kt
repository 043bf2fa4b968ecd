/*
 * Stores the list of future delivery slots for an address in a ResultLiveData: each Result that
 * onResponse receives is passed to setValue unchanged.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse
import app.core.data.util.tracking.analytics.ResultLiveData

class OrderAdpRepoGetFutureSlotsForAddressClosure(private val liveData: ResultLiveData<Result<List<SlotResponse>>>) : NetworkCallback<List<SlotResponse>>() {
    override fun onResponse(result: Result<List<SlotResponse>>) {
        liveData.setValue(result)
    }
}
