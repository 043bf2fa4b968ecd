package app.core.data.util.tracking.analytics

import android.view.View
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteCartViewHolder

/** Kind 2: the add button of a complete-meal card puts that add-on into the cart. */
class ButtonClickListener(
    private val kind: Int,
    private val holder: CompleteCartViewHolder,
    private val listener: CompleteCartViewHolder.CartActionListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CompleteCartViewHolder.addUpsellToCart(holder, listener)
    }
}
