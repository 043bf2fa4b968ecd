package com.sydevan.me.util

import android.content.DialogInterface
import com.sydevan.me.ui.home.menu.cart.CartCouponCallback

/** The surprise coupon dialog closed: unless it was applied, the coupon is postponed. */
class SurpriseDismissListener(
    private val applied: BooleanArray,
    private val callback: CartCouponCallback
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!applied[0]) callback.onApplyLater()
    }
}
