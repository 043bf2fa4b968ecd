/*
 * Order-tracking payload whose fields are all nullable and defaulted, so it can be built with no
 * arguments; only orderStatus can be reassigned.
 */
package com.torlevex.api.model

import com.torlevex.api.model.checkoutapi.OrderInfo

data class OrderTrackingDataResponse(
    val brand: String ?="",
    val country:String ?="",
    val inKitchenTime:Long ?=0L,
    val orderRef:String ?="",
    var orderStatus:OrderInfo.OrderStatus ?=null,
    val prepTime:Int ?=0,
    val timestamp:Long ?=0L
)
