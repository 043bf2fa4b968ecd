/*
 * Feeds the track-order status, typed as OrderHistoryList, into a ResultLiveData by passing each
 * Result that onResponse receives to setValue unchanged.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderHistoryList
import app.core.data.util.tracking.analytics.ResultLiveData

class OrderAdpRepoGetTrackOrderStatusClosure(private val liveData: ResultLiveData<Result<OrderHistoryList>>) : NetworkCallback<OrderHistoryList>() {
    override fun onResponse(result: Result<OrderHistoryList>) {
        liveData.setValue(result)
    }
}
