/*
 * Gson model holding a nullable order count read from the JSON key ordersCount.
 */
package com.torlevex.api.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FirstOrderModel {
    @Expose
    @SerializedName("ordersCount")
    var ordersCount: Int? = null
}
