package app.core.data.util.tracking.analytics

import com.kfc.oman.R
import com.sydevan.me.App
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.torlevex.api.model.base.Event

/** The cart rows' total (an Event of Float): shown as the price until a validation gives the billed amount. */
class CartTotalObserver(private val fragment: CartFragment, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val event = t as Event<*>? ?: return
        if (event.isAlreadyHandled || fragment.cartValidation != null || fragment.tvPrice == null) return
        val total = event.data as Float? ?: return
        fragment.tvPrice!!.text = String.format(
            Localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
            CartTextFormatter.formatDecimal(total.toDouble()),
            CurrencyHelper.getCurrency()
        )
    }
}
