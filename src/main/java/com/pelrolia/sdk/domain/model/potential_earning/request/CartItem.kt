/*
 * Describes one cart line for a JSON request body.
 */
package com.pelrolia.sdk.domain.model.potential_earning.request

import com.google.gson.annotations.SerializedName

/**
 * price is written under the key amount, and name has no default, so every caller must pass it.
 */
data class CartItem(
    @SerializedName("amount")
    val price: Float? = 0f,
    @SerializedName("sku")
    val sku: Int? = 0,
    @SerializedName("quantity")
    val quantity: Int? = 0,
    @SerializedName("name")
    val name: String?
)
