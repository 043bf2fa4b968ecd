package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.CarhopAlertCallback
import com.sydevan.me.ui.home.location.addlocation.CarhopDialogCallback
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.ui.feedback.FeedbackFragment
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.homeresponse.Medium

/**
 * Kind 1: the feedback screen's order list failed. Kind 3: a carhop store registration refused. Kind 4: the drive-thru
 * banners. Kind 14: the order history failed. Kind 15: a failure of the Saved cards screen. Kind 7: the cart's rows
 * changed, so the savings (each row's discount times its quantity) are
 * summed again and sent on the view model's savings event.
 */
class FavoritesObserver(private val target: Any, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (kind == 7) {
            val viewModel = target as CartViewModel
            var savings = 0f
            (t as List<*>?)?.forEach { row ->
                val cart = row as CartTable
                savings += cart.discount * cart.quantity
            }
            viewModel.discountAmountEvent.setValue(Event(savings))
        } else if (kind == 15) {
            // Kind 15: a failure of the Saved cards screen.
            (target as SavedCardsFragment).onFailure(t as Event<FailureResponse>?)
        } else if (kind == 3) {
            // Kind 3: a carhop store was refused. 411 offers leaving carhop for pickup, 409 a
            // refresh, any other code the usual failure.
            val fragment = target as CarhopFragment
            fragment.hideProgress()
            val failure = (t as Event<FailureResponse>?)?.contentIfNotHandled ?: return
            when (failure.code) {
                411 -> DialogHelper.showExploreOrChangeDialog(fragment.activity, CarhopDialogCallback(fragment), failure.message)
                409 -> DialogHelper.showOopsChangeDialog(fragment.requireContext(), CarhopAlertCallback(fragment), failure.message)
                else -> fragment.handleFailureResponse(failure)
            }
        } else if (kind == 1) {
            // Kind 1: the feedback screen's order list failed to load.
            (target as FeedbackFragment).onFeedbackOrdersFailed(t as Event<FailureResponse>?)
        } else if (kind == 14) {
            // Kind 14: the order history failed to load.
            OrderHistoryFragment.handleFailureEvent(target as OrderHistoryFragment, t as Event<*>?)
        } else if (kind == 4) {
            // Kind 4: the drive-thru screen's banners.
            val event = t as Event<List<Medium>>
            (target as DriveThruFragment).bannerAdapter.setItems(event.data)
        }
    }
}
