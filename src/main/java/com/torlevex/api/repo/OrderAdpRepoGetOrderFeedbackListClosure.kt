/*
 * Bridges the order feedback list request to a ResponseListener, passing each OrderHistoryResponse
 * Result received by onResponse to success as is.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderHistoryResponse

class OrderAdpRepoGetOrderFeedbackListClosure(private val listener: ResponseListener<OrderHistoryResponse>) : NetworkCallback<OrderHistoryResponse>() {
    override fun onResponse(result: Result<OrderHistoryResponse>) {
        listener.success(result)
    }
}
