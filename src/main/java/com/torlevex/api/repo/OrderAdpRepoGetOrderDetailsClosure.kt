/*
 * Hands the order details Result, typed as OrderInfo, from the network callback to
 * listener.success without changing or unwrapping it.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo

class OrderAdpRepoGetOrderDetailsClosure(private val listener: ResponseListener<OrderInfo>) : NetworkCallback<OrderInfo>() {
    override fun onResponse(result: Result<OrderInfo>) {
        listener.success(result)
    }
}
