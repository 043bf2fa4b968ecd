/*
 * Handles two different button clicks behind one listener type, chosen by which constructor built
 * it. With a coupon, a cancel choice on the replace-voucher popup is logged to two trackers with
 * the code and name, then the dialog is dismissed. With flags, the first flag is set, the dialog
 * is cancelled and the cart callback is asked to apply later.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View
import com.sydevan.me.ui.home.menu.cart.CartCouponCallback
import com.sydevan.me.util.DialogHelper
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import java.io.Serializable

class ReplaceCartClickListener : View.OnClickListener {
    val kind: Int
    val payload: Serializable?
    val extra: Any?
    val dialog: Dialog

    constructor(couponCode: String?, couponName: String?, dialog: Dialog) {
        kind = 0
        payload = couponCode
        extra = couponName
        this.dialog = dialog
    }

    /**
     * flags needs at least one element, because onClick writes index 0. The caller sees that
     * change through the same array.
     */
    constructor(flags: BooleanArray, dialog: Dialog, callback: CartCouponCallback) {
        kind = 1
        payload = flags
        this.dialog = dialog
        extra = callback
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val couponCode = payload as String
                val couponName = extra as String
                FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Cancel")
                LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
                    "ClickedOnReplaceExistingVoucher", "Cancel", couponCode, couponName
                )
                dialog.dismiss()
            }
            else -> {
                val flags = payload as BooleanArray
                val callback = extra as DialogHelper.StyleMarker
                flags[0] = true

                dialog.cancel()
                (callback as CartCouponCallback).onApplyLater()
                return
            }
        }
    }
}
