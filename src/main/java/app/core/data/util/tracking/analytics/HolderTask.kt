package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteCartViewHolder

/** Kind 3: the complete-meal card's add button is enabled again after its pause. */
class HolderTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) CompleteCartViewHolder.enableAddButton(target as CompleteCartViewHolder)
    }
}
