/*
 * Handles the Replace button in the replace-voucher dialog. It first logs the click to two
 * analytics trackers and closes the dialog. It then takes the fragment, position and coupon from
 * the stored ReplaceCouponAction and swaps the applied coupon for that progressive coupon on the
 * cart screen.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View

import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents

class ReplaceVoucherClickListener(
    val couponCode: String,
    val couponName: String,
    val dialog: Dialog,
    listener: ReplaceCouponAction?
) : View.OnClickListener {

    /**
     * The listener is kept as a plain Runnable and only cast back to ReplaceCouponAction inside
     * onClick.
     */
    val listener: Runnable?

    init {
        this.listener = listener
    }

    override fun onClick(view: View?) {
        FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Replace")
        // Tracking the TD event
        LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
            "ClickedOnReplaceExistingVoucher",
            "Replace",
            couponCode,
            couponName
        )
        dialog.dismiss()
        val currentListener = this.listener
        if (currentListener != null) {
            // The stored listener must be a ReplaceCouponAction; any other Runnable throws here.
            val handler = currentListener as ReplaceCouponAction
            val cartFragment = handler.fragment
            val selectedId = handler.position
            val coupon = handler.coupon
            // The current coupon code is read before it is cleared, so onCouponApplied can report
            // what it replaced.
            val previousCouponCode = cartFragment.cartViewModel!!.getAppliedCouponCode()
            cartFragment.lastSelectedId = selectedId
            // The applied code is cleared and validation reloaded before the progressive coupon is
            // applied.
            cartFragment.setCouponCode("")
            cartFragment.reloadCartValidation()
            cartFragment.applyProgressiveCoupon(coupon)
            cartFragment.cartViewModel!!.onCouponApplied("ProgressiveCoupon", coupon.couponCode, cartFragment.cartValidation, previousCouponCode)
        }
    }
}
