package com.torlevex.api.model.googlepayment

/**
 * Card settings of the Google Pay requests.
 */
object Constants {
    /**
     * Card authentication methods supported by the app and its gateway.
     */
    @JvmField
    val SUPPORTED_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    /**
     * Card networks supported by the app and its gateway.
     */
    @JvmField
    val SUPPORTED_NETWORKS = listOf("AMEX", "MASTERCARD", "VISA")
}
