package app.core.data.util.tracking.analytics

import android.app.Dialog
import com.sydevan.me.util.DialogHelper

/** Dismiss of the cart's minimum-amount dialog: closes it, then tells the callback (onNegative). */
class MinAmountCloseListener(kind: Int, dialog: Dialog, callback: DialogHelper.DialogActionListener) :
    CouponNotAppliedNegativeListener(callback, dialog, kind)
