package app.core.data.util.tracking.analytics

import com.torlevex.api.db.entity.cart.CartTable

/** Cart rows as the checkout analytics read them. */
object CartUtils {

    /** The row whose checkout steps are reported: the first with steps set, else the first row. */
    @JvmStatic
    fun getReferenceItem(items: List<CartTable>?): CartTable? {
        if (items.isNullOrEmpty()) return null
        return items.firstOrNull { !it.miniSteps.isNullOrEmpty() } ?: items[0]
    }
}
