/*
 * Routes one View click to a handler picked by the integer type given at construction, casting
 * target to the class that branch expects. Branches reload a session list, open a change-country
 * dialog, step up a cart quantity, place a checkout order, confirm or cancel a dialog, or handle a
 * loyalty offer click. A target that does not match its type fails with ClassCastException only
 * when clicked. Any type outside 0 to 6 goes to the loyalty offer handler, which also receives the
 * clicked view.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.ui.custonviews.CartQuantityListener
import com.sydevan.me.ui.custonviews.CartStepperView
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.util.DialogHelper
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeOfferViewHolder

// Shared click listener; the type selects which target's handler runs.
class ClickListener2(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val session = (target as SessionFragment).sessionList
                session.clear()
                session.reload()
            }
            1 -> with (((target as CountrySelector).listener as CallbackHolder).host as LocationFragment) {
                viewModel.trackEvent("SearchLocationInsideCountry", "ClickOnChangeCountry")
                showChangeCountryDialog("SearchLocationInsideCountry")
            }
            2 -> with ((target as CartStepperView)) {
                // The double-bang throws if the stepper has no quantity event yet, so the stepper
                // must be populated before it is clickable.
                val quantityEvent = quantityObservable.value!!
                val currentQuantity = quantityEvent.peekContent().quantity
                // The quantity only rises while below maxValue: at 4 with a max of 5 it asks for
                // 5, and at 5 nothing happens. The change is requested through ltoMinMaxHandler,
                // not set directly.
                if (currentQuantity < maxValue) {
                    val newQuantity = currentQuantity + 1
                    ltoMinMaxHandler.requestQuantityChange(QuantityChange(newQuantity, true), CartQuantityListener(this, newQuantity, true))
                }
            }
            3 -> with ((target as CheckOutFragment)) {
                // The instruction limit is reset to 300 before the order is placed.
                maxInstructionLength = MAX_INSTRUCTION_LENGTH
                placeOrder("ClickEmpty")
            }
            4 -> with ((target as DialogHelper.DialogActionListener)) {
                onPositive()
                // onPositive runs while the shared current dialog is still showing, and the dialog
                // is dismissed after it.
                DialogHelper.currentDialog.dismiss()
            }
            5 -> with ((target as Dialog)) { cancel() }
            6 -> {
                StyledPlayerControlView.y0
                target as StyledPlayerControlView
            }
            else -> LoyaltyHomeOfferViewHolder.onOfferClick(target as LoyaltyHomeOfferViewHolder, v)
        }
    }
}

private val MAX_INSTRUCTION_LENGTH = 300
