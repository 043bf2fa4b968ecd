/*
 * Forwards the Void Result of cancelling a card payment to listener.success, so the listener
 * learns the outcome but gets no body.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result

class OrderAdpRepoUserCancelCardPaymentClosure(private val listener: ResponseListener<Void>) : NetworkCallback<Void>() {
    override fun onResponse(result: Result<Void>) {
        listener.success(result)
    }
}
