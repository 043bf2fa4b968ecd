package app.core.data.util.tracking.analytics

import android.app.Dialog
import com.sydevan.me.util.DialogHelper

/** "Explore menu" of the cart's minimum-amount dialog: closes it, then tells the callback (onPositive). */
class MinAmountExploreListener(dialog: Dialog, callback: DialogHelper.DialogActionListener) :
    CouponNotAppliedPositiveListener(callback, dialog, 0)
