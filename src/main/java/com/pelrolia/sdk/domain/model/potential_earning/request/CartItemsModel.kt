/*
 * Wraps a list of cart lines under the JSON key items.
 */
package com.pelrolia.sdk.domain.model.potential_earning.request

import com.google.gson.annotations.SerializedName

data class CartItemsModel(
    @SerializedName("items")
    val items: List<CartItem>?
)
