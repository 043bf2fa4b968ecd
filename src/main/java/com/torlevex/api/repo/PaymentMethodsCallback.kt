/*
 * Forwards the payment options Result from the network callback to an optional listener; when the
 * listener is null, the safe call drops the result.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.PaymentOption

class PaymentMethodsCallback(private val listener: ResponseListener<PaymentOption>?) : NetworkCallback<PaymentOption>() {
    override fun onResponse(result: Result<PaymentOption>) {
        listener?.success(result)
    }
}
