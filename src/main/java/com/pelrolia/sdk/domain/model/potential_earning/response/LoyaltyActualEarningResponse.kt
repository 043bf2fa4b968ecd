/*
 * Holds an order's actual and potential loyalty earnings as parsed by Gson; each nullable field
 * defaults to empty or zero.
 */
package com.pelrolia.sdk.domain.model.potential_earning.response

import com.google.gson.annotations.SerializedName

data class LoyaltyActualEarningResponse(
    @SerializedName("orderId")
    val orderId: String? = "",
    @SerializedName("actualEarning")
    val actualEarning: Float? = 0f,
    @SerializedName("potentialEarning")
    val potentialEarning: Float? = 0f
)
