/*
 * Bridges the order call's network callback to a ResponseListener by handing each Result of Data,
 * unchanged, to listener.success.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.Data

class OrderAdpRepoCallOrderApiClosure(private val listener: ResponseListener<Data>) : NetworkCallback<Data>() {
    override fun onResponse(result: Result<Data>) {
        listener.success(result)
    }
}
