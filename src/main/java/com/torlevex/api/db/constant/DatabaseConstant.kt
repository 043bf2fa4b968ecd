package com.torlevex.api.db.constant

/**
 * holder class for use throughout the application
 */
object DatabaseConstant {
    /**
     * Table names with the t_ph_ prefix, kept apart from the unprefixed names in DbConstant.
     */
    const val T_PRODUCT = "t_ph_product"
    const val T_PREV_ORDERED_PRODUCTS = "t_ph_prev_ordered_products"
    const val T_CUSTOMIZATION = "t_ph_customization"
    const val T_CART = "t_ph_cart"
    const val T_PENDING_ORDERS = "t_ph_pending_orders"
}
