/*
 * Gson-mapped loyalty order reference that carries only a nullable order ID.
 */
package com.pelrolia.sdk.domain.model.reward_history

import com.google.gson.annotations.SerializedName

data class LoyaltyOrderInfo(
    @SerializedName("orderId")
    val orderId: String?,
)
