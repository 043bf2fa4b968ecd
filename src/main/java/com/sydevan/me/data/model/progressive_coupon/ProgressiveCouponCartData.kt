/*
 * Wraps a progressive-coupon response as a cart-list row. The isDataUpdated flag takes part in
 * equality, so two rows holding equal responses still differ when their flags differ.
 */
package com.sydevan.me.data.model.progressive_coupon

import com.torlevex.api.model.ICartItem

class ProgressiveCouponCartData(

    var progressiveCouponResponse: ProgressiveCouponResponse,
    var isDataUpdated: Boolean
) : ICartItem {
    // View type of the progressive coupon row in the cart list
    override fun getItemViewType(): Int = 12

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressiveCouponCartData) return false

        return progressiveCouponResponse == other.progressiveCouponResponse &&
                isDataUpdated == other.isDataUpdated
    }

    override fun hashCode(): Int {
        // Combines the two fields that equals compares, using the usual 31 multiplier.
        return 31 * progressiveCouponResponse.hashCode() + isDataUpdated.hashCode()
    }

}
