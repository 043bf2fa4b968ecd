package app.core.data.util.tracking.analytics

import android.view.View
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteCartViewHolder

/** Kind 3: a tap on a complete-meal card does what its add button does, while that is enabled. */
class ViewClickListener(
    private val kind: Int,
    private val holder: CompleteCartViewHolder,
    private val listener: CompleteCartViewHolder.CartActionListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.tvAdd?.isEnabled == true) CompleteCartViewHolder.addUpsellToCart(holder, listener)
    }
}
