/*
 * Mutable holder for an order's one-click state: order references and statuses, map and payment
 * links, ready time and rider. Every field defaults to null, zero or false.
 */
package com.torlevex.arc.model

import androidx.annotation.Keep

@Keep
data class OneClickDataInfo(
    var country: String? = null,
    var mongoOrderRef: String? = null,
    var sdmOrderRef: String? = null,
    var oneClickStatus: Int = 0,
    var mongoOrderStatus: String? = null,
    var oneclickMapLink: String? = null,
    var bspOrderStatus: String? = null,
    var bspOrderRef: String? = null,
    var noonpayRedirectionUrl: String? = null,
    var lightningPayEnable: Boolean = false,
    var readyStateTime: Long = 0,
    var rider: RiderInfo? = null,
)
