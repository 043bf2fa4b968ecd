package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.cartModel.FreeItems

/**
 * The cart's free-item sheet: a confirmed choice becomes the cart's free items and the cart is
 * validated again; closing it without a choice marks the user as continuing to shop. Either way a
 * new sheet may open later.
 */
class ShowBottomSheetCallback(
    private val fragment: CartFragment,
    private val continueShopping: BooleanArray
) : DialogHelper.FreeItemSelectionListener {
    override fun onDismiss() {
        fragment.bottomSheet = null
    }

    override fun onConfirm(freeItems: FreeItems?) {
        fragment.bottomSheet = null
        fragment.setFreeItems(freeItems)
        fragment.refreshCart()
    }

    override fun onCancel() {
        fragment.bottomSheet = null
        continueShopping[0] = true
    }
}
