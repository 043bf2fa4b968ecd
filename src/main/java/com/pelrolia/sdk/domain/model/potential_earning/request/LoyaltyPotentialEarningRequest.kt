/*
 * Carries an order's lines, amounts, counts, coupon and store details, which Gson writes as a JSON
 * request body.
 */
package com.pelrolia.sdk.domain.model.potential_earning.request

import com.google.gson.annotations.SerializedName

/**
 * Several properties use other JSON keys: items becomes orderItems, discount becomes
 * overallDiscount, storeId becomes placeIntegrationId and orderMode becomes orderType. source has
 * no annotation, so its property name is the key. Only orderMode is a var, and it defaults to an
 * empty string.
 */
data class LoyaltyPotentialEarningRequest(
    @SerializedName("orderItems")
    val items: List<CartItem>?,
    @SerializedName("fullPhnNo")
    val fullPhnNo: String?,
    @SerializedName("overallDiscount")
    val discount: Float? = 0f,
    @SerializedName("placeIntegrationId")
    val storeId: String?,
    @SerializedName("subTotal")
    val subTotal: Float? = 0f,
    @SerializedName("totalAmount")
    val totalAmount: Float? = 0f,
    @SerializedName("itemCount")
    val itemCount: Int? = 0,
    @SerializedName("overallItemCount")
    val overallItemCount: Int? = 0,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("tax")
    val tax: Float? = 0f,
    val source: String?,
    @SerializedName("couponType")
    val couponType: String?,
    @SerializedName("orderType")
    var orderMode: String? = ""
)
