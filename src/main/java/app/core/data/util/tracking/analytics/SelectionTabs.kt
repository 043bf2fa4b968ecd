package app.core.data.util.tracking.analytics

/** The order-mode tabs of the store map, by the server's names (PICKUP, DRIVETHRU, DINEIN, CARHOP). */
object SelectionTabs {
    @JvmStatic
    fun nameOf(tab: Int?): String = StoreUtils.helper.orderModeName(tab)
}
