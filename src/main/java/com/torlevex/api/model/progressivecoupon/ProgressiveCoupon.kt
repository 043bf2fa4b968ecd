/*
 * Models a coupon deal read by Gson, with free item ids, product data for a free item, and mutable
 * state for selection, cart subtotal and offer validity. It extends Deal and makes clone public.
 * Equality adds isSelected, cartSubTotalAmount and isValidOffer to Deal's own check and ignores
 * the other fields.
 */
package com.torlevex.api.model.progressivecoupon

import com.google.gson.annotations.SerializedName
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.promotions.Deal

data class ProgressiveCoupon(
    @SerializedName("iconUrl") val iconUrl: String?,
    var isSelected: Boolean = false,
    @SerializedName("freeItems") val freeItems: List<Int>?,
    @SerializedName("freeItemProductData") val freeItemProductData: ProductDbDto?,
    var cartSubTotalAmount: Float = 0F,
    var freeItemName: String?,
    var freeItemIcon: String?,
    var isValidOffer: Boolean = false
): Deal(), Cloneable {
    /**
     * Delegates to the superclass clone and widens it to public.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressiveCoupon) return false
        // Deal's equality must also hold; coupons that differ only in icon, free items or names
        // still compare equal.
        if (!super.equals(other)) return false

        if (isSelected != other.isSelected) return false
        if (cartSubTotalAmount != other.cartSubTotalAmount) return false
        if (isValidOffer != other.isValidOffer) return false

        return true
    }

    /**
     * Starts from Deal's hash and mixes in two fields with factor 31. Leaving out isValidOffer
     * still gives equal objects equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + cartSubTotalAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgressiveCoupon(iconUrl=$iconUrl, isSelected=$isSelected, freeItems=$freeItems, freeItemProductData=$freeItemProductData, " +
                "cartSubTotalAmount=$cartSubTotalAmount, freeItemName=$freeItemName, freeItemIcon=$freeItemIcon, isValidOffer=$isValidOffer)"
    }

}
