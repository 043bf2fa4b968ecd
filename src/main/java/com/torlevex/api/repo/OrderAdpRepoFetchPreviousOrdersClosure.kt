/*
 * Feeds the previous-order history from the network callback into a ResultLiveData: each Result
 * that reaches onResponse is stored through setValue as is, with no filtering here.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderHistoryResponse
import app.core.data.util.tracking.analytics.ResultLiveData

class OrderAdpRepoFetchPreviousOrdersClosure(private val liveData: ResultLiveData<Result<OrderHistoryResponse>>) : NetworkCallback<OrderHistoryResponse>() {
    override fun onResponse(result: Result<OrderHistoryResponse>) {
        liveData.setValue(result)
    }
}
