package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.homeresponse.Medium

/**
 * Kind 4: the drive-thru banners. Kind 15: a failure of the Saved cards screen. Kind 7: the cart's rows changed, so the savings (each row's discount times its quantity) are
 * summed again and sent on the view model's savings event.
 */
class FavoritesObserver(private val target: Any, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (kind == 7) {
            val viewModel = target as CartViewModel2
            var savings = 0f
            (t as List<*>?)?.forEach { row ->
                val cart = row as CartTable
                savings += cart.discount * cart.quantity
            }
            viewModel.discountAmountEvent.setValue(Event(savings))
        } else if (kind == 15) {
            // Kind 15: a failure of the Saved cards screen.
            (target as SavedCardsFragment).onFailure(t as Event<FailureResponse>?)
        } else if (kind == 4) {
            // Kind 4: the drive-thru screen's banners.
            val event = t as Event<List<Medium>>
            (target as DriveThruFragment).bannerAdapter.setItems(event.data)
        }
    }
}
