/*
 * Models a progressive-coupon deal read by Gson. It extends Deal with selection, cart-subtotal and
 * validity state that callers change after parsing.
 */
package com.sydevan.me.data.model.progressive_coupon

import com.google.gson.annotations.SerializedName
import com.torlevex.api.model.promotions.Deal

data class ProgressiveCoupon(
        @SerializedName("iconUrl")
        val iconUrl: String?,
        var isSelected: Boolean = false,
        @SerializedName("freeItems")
        val freeItems: List<Int>?,
        var cartSubTotalAmount: Float = 0f,
        var freeItemName: String?,
        var freeItemIcon: String?,
        var isValidOffer: Boolean = false

) : Deal(), Cloneable {
    /**
     * Delegates to the superclass clone and returns Any, so callers must cast the result.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Equality is Deal's comparison plus isSelected, cartSubTotalAmount and isValidOffer; icon,
     * freeItems and the free-item name and icon are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProgressiveCoupon) return false
        if (!super.equals(other)) return false

        return isSelected == other.isSelected &&
                cartSubTotalAmount == other.cartSubTotalAmount &&
                isValidOffer == other.isValidOffer
    }

    /**
     * Hashes only some of the fields that equals compares, so equal coupons still get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + cartSubTotalAmount.hashCode()
        return result
    }
}
