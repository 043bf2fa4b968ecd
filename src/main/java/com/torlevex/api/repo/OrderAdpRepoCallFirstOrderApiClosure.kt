/*
 * Forwards the first-order Result from the network callback to an optional listener; when the
 * listener is null, the safe call drops the result without any error.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.FirstOrderModel

class OrderAdpRepoCallFirstOrderApiClosure(private val listener: ResponseListener<FirstOrderModel>?) : NetworkCallback<FirstOrderModel>() {
    override fun onResponse(result: Result<FirstOrderModel>) {
        listener?.success(result)
    }
}
