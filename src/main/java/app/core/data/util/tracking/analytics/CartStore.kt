package app.core.data.util.tracking.analytics

import com.torlevex.api.network.ADPDataManager

/**
 * The cart state shared by the screens for one language: the deal and coupon applied to the cart
 * and the extra item counted on the cart badge. Rebuilt when the language changes.
 */
class CartStore(val apiManager: ADPDataManager) {

    var appliedDeal: Any? = null
    var appliedCoupon: Any? = null
    var extraItem: Any? = null

    fun reset() {
        appliedDeal = null
        appliedCoupon = null
        extraItem = null
    }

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
