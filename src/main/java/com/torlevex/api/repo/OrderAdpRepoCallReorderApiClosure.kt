/*
 * Forwards the reorder Result from the network callback to an optional listener; when the listener
 * is null, the safe call discards the result quietly.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.reorder.ReorderResponse

class OrderAdpRepoCallReorderApiClosure(private val listener: ResponseListener<ReorderResponse>?) : NetworkCallback<ReorderResponse>() {
    override fun onResponse(result: Result<ReorderResponse>) {
        listener?.success(result)
    }
}
