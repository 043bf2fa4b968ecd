/*
 * Handles the Replace button. It logs the click to Firebase and to Treasure Data with the coupon
 * code and name, closes the dialog, then runs the replacement.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents

/** Replace on the replace-coupon dialog: logged, the dialog closes, then the replacement runs. */
class ReplaceCouponClickListener(
    private val couponCode: String?,
    private val couponName: String?,
    private val dialog: Dialog,
    private val replaceAction: Runnable
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Replace")
        LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
            eventLabel = "ClickedOnReplaceExistingVoucher", eventAction = "Replace",
            couponCode = couponCode, couponName = couponName
        )
        // The dialog is dismissed before replaceAction runs, so a replacement such as
        // ReplaceCouponAction starts with the dialog already closed.
        dialog.dismiss()
        replaceAction.run()
    }
}
