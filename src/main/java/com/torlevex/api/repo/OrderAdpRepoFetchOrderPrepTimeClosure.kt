/*
 * Passes the order preparation time Result to an optional listener; when the listener is null, the
 * safe call drops the result without error.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.orderpreptime.OrderPrepTime

class OrderAdpRepoFetchOrderPrepTimeClosure(private val listener: ResponseListener<OrderPrepTime>?) : NetworkCallback<OrderPrepTime>() {
    override fun onResponse(result: Result<OrderPrepTime>) {
        listener?.success(result)
    }
}
