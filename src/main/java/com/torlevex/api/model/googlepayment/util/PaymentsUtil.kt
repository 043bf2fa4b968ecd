package com.torlevex.api.model.googlepayment.util

import android.app.Activity

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.torlevex.api.model.checkoutapi.MethodsData
import com.torlevex.api.model.googlepayment.Constants
import com.torlevex.preference.CountryPrefManager

import java.math.BigDecimal
import java.util.Optional

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PaymentsUtil {
    /**
     * Built from the double 100.0, so its scale is 1 and results of arithmetic with it carry that
     * scale.
     */
    @JvmField
    val CENTS_IN_A_UNIT = BigDecimal.valueOf(100.0)

    /**
     * Create a Google Pay API base request object with properties used in all requests.
     *
     * @return Google Pay base request object.
     * @throws JSONException
     */
    @get:Throws(JSONException::class)
    private val baseRequest: JSONObject
        get() = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

    /**
     * Creates a payments client for the given Google Pay environment.
     */
    @JvmStatic
    fun createPaymentsClient(activity: Activity?, environment: Int): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(environment)
            .build()
        // A null activity throws here before any client is created.
        return Wallet.getPaymentsClient(activity!!, walletOptions)
    }

    private val allowedCardAuthMethods: JSONArray
        /**
         * Card authentication methods supported by your app and your gateway.
         *
         * @return allowed card authentication methods
         */
        get() = JSONArray(Constants.SUPPORTED_METHODS)
    private val allowedCardNetworks: JSONArray
        /**
         * Card networks supported by the app and your gateway
         *
         * @return allowed card networks
         */
        get() = JSONArray(Constants.SUPPORTED_NETWORKS)

    /**
     * Describe your app's support for the CARD payment method.
     *
     * The provided properties are applicable to both an IsReadyToPayRequest and a PaymentDataRequest.
     *
     * @return A CARD PaymentMethod object describing accepted cards.
     * @throws JSONException
     */
    @get:Throws(JSONException::class)
    private val baseCardPaymentMethod: JSONObject
        private get() {
            val cardPaymentMethod = JSONObject()
            cardPaymentMethod.put("type", "CARD")
            val parameters = JSONObject()
            parameters.put("allowedAuthMethods", allowedCardAuthMethods)
            parameters.put("allowedCardNetworks", allowedCardNetworks)
            parameters.put("billingAddressRequired", false)
            cardPaymentMethod.put("parameters", parameters)
            return cardPaymentMethod
        }

    /**
     * Describe the expected returned payment data for the CARD payment method
     *
     * @return A CARD PaymentMethod describing accepted cards and optional fields.
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getCardPaymentMethod(data: MethodsData?): JSONObject {
        // Also a fresh object each time, so adding the tokenization specification does not leak
        // into other requests.
        val cardPaymentMethod = baseCardPaymentMethod
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification(data))
        return cardPaymentMethod
    }

    /**
     * Parameters for other payment gateway.
     *
     * @param data The payload associated with payment method.
     * @return Json object
     */
    private fun getGatewayTokenizationSpecification(data: MethodsData?): JSONObject {
        val gateway = JSONObject()
        // Throws NullPointerException when data is null; that is not a JSONException, so
        // getPaymentDataRequest does not catch it.
        gateway.put("type", data!!.type)
        val parameters = JSONObject()
        parameters.put("gateway", data.gateway)
        parameters.put("gatewayMerchantId", data.gatewayMerchantId)
        gateway.put("parameters", parameters)
        return gateway
    }

    /**
     * Merchant information taken from the payment method data.
     *
     * @return Merchant info object.
     */
    @Throws(JSONException::class)
    private fun getMerchantInfo(data: MethodsData?): JSONObject {
        // Same null rule as the tokenization specification: a null data throws rather than giving
        // an empty Optional.
        return JSONObject()
            .put("merchantName", data!!.merchantName)
            .put("merchantId", data.merchantId)
            .put("merchantOrigin", data.merchantOrigin)
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return information about the requested payment.
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getTransactionInfo(price: String): JSONObject {
        val transactionInfo = JSONObject()
        transactionInfo.put("totalPrice", price)
        // FINAL tells the payment sheet the total will not change after the user confirms.
        transactionInfo.put("totalPriceStatus", "FINAL")

        // Both values come from stored preferences and fall back to an empty string when the key
        // is absent; a null preference store puts null, which drops the key from the JSON.
        transactionInfo.put("countryCode", CountryPrefManager.getInstance().sharedPreferences?.getString("SHOET_COUNTRY_NAME", ""))

        transactionInfo.put("currencyCode", CountryPrefManager.getInstance().sharedPreferences?.getString("Currency", ""))
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE")
        return transactionInfo
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return Payment data request object.
     */
    @JvmStatic
    fun getPaymentDataRequest(price: Float, data: MethodsData?): Optional<JSONObject> {
        // Any JSONException while building turns into an empty Optional, so callers must handle
        // absence instead of catching.
        return try {
            // baseRequest builds a new object on every access, so adding fields here never changes
            // a shared instance.
            val paymentDataRequest = baseRequest
            paymentDataRequest.put(
                "allowedPaymentMethods", JSONArray().put(getCardPaymentMethod(data))
            )
            // The Float becomes text through string concatenation, so 12.5f is sent as "12.5" and
            // 10f as "10.0".
            paymentDataRequest.put("transactionInfo", getTransactionInfo("" + price))
            paymentDataRequest.put("merchantInfo", getMerchantInfo(data))
            Optional.of(paymentDataRequest)
        } catch (e: JSONException) {
            Optional.empty()
        }
    }
}
