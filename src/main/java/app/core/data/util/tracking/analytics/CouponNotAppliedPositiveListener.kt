package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View
import com.sydevan.me.util.DialogHelper

/** Positive button of the coupon-not-applied dialog: closes it, then tells the callback. */
open class CouponNotAppliedPositiveListener(
    private val callback: DialogHelper.DialogActionListener,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.onPositive()
    }
}
