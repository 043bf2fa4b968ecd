/*
 * Treats the free category's product list as a one-shot event: an event already handled is
 * dropped, and the sheet opens only when the cart has items and no sheet is already open.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.cartModel.FreeItems

/** The free category's products arrived: the loader goes and the free item sheet opens on a non-empty cart. */
class FreeCategoryMenuCallback(private val fragment: CartFragment, private val freeCategoryId: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val event = t as Event<FreeItems?>? ?: return
        if (event.isAlreadyHandled) return
        // The loader hides even when the event carries no data, because the null-data check comes
        // after it.
        fragment.hideProgress()
        val items = event.data ?: return
        // bottomSheet also guards against a second sheet: while it is non-null, later events open
        // nothing, so this check must stay before the assignment below.
        if (fragment.cartItems.isNullOrEmpty() || fragment.bottomSheet != null) return
        fragment.freeItemsOld = items
        fragment.bottomSheet = DialogHelper.showFreeItemBottomSheet(
            fragment.activity, fragment.freeItems, items, false,
            ShowBottomSheetCallback(fragment, booleanArrayOf(false))
        )
    }
}
