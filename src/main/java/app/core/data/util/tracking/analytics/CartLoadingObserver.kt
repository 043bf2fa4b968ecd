package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment

/** The cart view model's loading state: progress shows while it is true. */
class CartLoadingObserver(private val fragment: CartFragment, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (t == true) fragment.showProgress() else fragment.hideProgress()
    }
}
