package app.core.data.util.tracking.analytics

import com.sydevan.me.util.DialogHelper

/** The coupon-applied dialog of a progressive coupon: closing it needs no follow-up. */
class ProgressiveCouponAppliedCallback : DialogHelper.DialogActionListener {
    override fun onPositive() {}

    override fun onNegative() {}
}
