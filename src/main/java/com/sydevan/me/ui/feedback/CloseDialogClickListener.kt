/*
 * Handles a tap on the replace-coupon dialog's cross by sending one loyalty event to each of two
 * trackers and then dismissing the dialog.
 */
package com.sydevan.me.ui.feedback

import android.app.Dialog
import android.view.View
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents

/** The cross of the replace-coupon dialog: logged, then the dialog closes and nothing changes. */
class CloseDialogClickListener(
    private val couponCode: String?,
    private val kind: Int,
    private val couponName: String?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Cross")
        // The coupon code and name may be null; they are passed on as given.
        LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
            eventLabel = "ClickedOnReplaceExistingVoucher", eventAction = "Cross",
            couponCode = couponCode, couponName = couponName
        )
        // Dismissal comes last, after both events are sent.
        dialog.dismiss()
    }
}
