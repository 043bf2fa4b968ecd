/*
 * Passes the Result holding the care URL String from the network callback straight to
 * listener.success.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result

class OrderAdpRepoGetKFCCareUrlClosure(private val listener: ResponseListener<String>) : NetworkCallback<String>() {
    override fun onResponse(result: Result<String>) {
        listener.success(result)
    }
}
