/*
 * Declares a payment-method lookup whose one method has an empty default body, so an implementer
 * that doesn't override it never answers the listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.checkoutapi.PaymentOption

interface PaymentApis {
    fun getPaymentMethods(referrer: String?, orderType: String?, salesOrgId: String?, listener: ResponseListener<PaymentOption>?) {
    }
}
