package app.core.data.util.tracking.analytics

import androidx.lifecycle.LiveData
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.config.ConfigDbDto
import com.torlevex.api.network.ADPDataManager

/**
 * The cart state shared by the screens for one language: the deal and coupon applied to the cart
 * and the extra item counted on the cart badge. Rebuilt when the language changes.
 */
class CartStore(val apiManager: ADPDataManager) {

    var appliedDeal: Any? = null
    var appliedCoupon: Any? = null
    var extraItem: Any? = null

    /** When the app last went to the background; 0 while it is in use. */
    var pauseTime = 0L

    /** The cart rows of the app language. */
    val cartItems: LiveData<List<CartTable>>
        get() = CurrencyHelper.getInstance(apiManager).cartsData

    fun getCurrency(): String = CurrencyHelper.getCurrency()

    fun getAppConfig(): ConfigDbDto? = CurrencyHelper.getInstance(apiManager).getConfig()

    /** Set when a menu change found items in the cart, so the cart is checked against the new menu. */
    var cartAvailable = false

    fun reset() {
        appliedDeal = null
        appliedCoupon = null
        extraItem = null
        cartAvailable = false
    }

    fun markCartAvailable() {
        cartAvailable = true
    }

    /** The cart rows as they change. */
    fun getUpdates(): LiveData<List<CartTable>> = cartItems

    companion object {
        @JvmField
        var instance: CartStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CartStore {
            if (instance == null) instance = CartStore(ADPDataManager.Instance.getAdpDataManagerInstance())
            return instance!!
        }
    }
}
