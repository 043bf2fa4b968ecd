/*
 * Bridges the order history request to a ResponseListener, passing each OrderHistoryResponse
 * Result received by onResponse to success unchanged.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderHistoryResponse

class OrderAdpRepoGetOrderHistoryApiClosure(private val listener: ResponseListener<OrderHistoryResponse>) : NetworkCallback<OrderHistoryResponse>() {
    override fun onResponse(result: Result<OrderHistoryResponse>) {
        listener.success(result)
    }
}
