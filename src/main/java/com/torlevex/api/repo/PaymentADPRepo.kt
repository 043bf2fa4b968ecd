/*
 * Implements PaymentApis by asking the client held by ADPDataManager for payment methods and
 * handing the reply to a PaymentMethodsCallback.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.PaymentApis
import com.torlevex.api.model.checkoutapi.PaymentOption
import com.torlevex.api.network.ADPDataManager

class PaymentADPRepo(val adpDataManager: ADPDataManager) :
    PaymentApis {
    override fun getPaymentMethods(
        body: String?,
        x_locale_info: String?,
        x_service_info: String?,
        listener: ResponseListener<PaymentOption>?,
    ) {
        // If apiClient is null, the safe calls skip the request entirely and nothing is enqueued,
        // so the listener never hears back.
        adpDataManager.apiManager.apiClient?.getPaymentMethods(
            body,
            x_locale_info,
            x_service_info
        )?.enqueue(PaymentMethodsCallback(listener))
    }
}
