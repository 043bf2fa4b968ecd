/*
 * Holds Room table names as compile-time constants, so entity annotations and DAO query strings
 * can share them. Queries are built by joining these values into SQL, so changing a value
 * retargets every query that uses it.
 */
package com.torlevex.api.db.constant

/**
 * holder class for use throughout the application
 */
object DbConstant {

    const val T_MENU_IDS = "t_menu_ids"

    const val T_PRODUCT_MENU = "t_product_menu"

    const val T_CUSTOMIZATION = "t_customization"

    const val T_CART_TABLE = "t_cart_table"

    /**
     * ProductTableDao builds each of its queries on this name.
     */
    const val T_PRODUCT_TABLE = "t_product_table"

    const val T_STORE_MENU = "t_store_menu"

    /**
     * Table name for ConfigDbDto, which is keyed by its language string.
     */
    const val T_CONFIG = "t_config"

    const val T_HOME = "t_home"

    const val T_HOME_WIDGETS = "t_home_widgets"

    const val T_CATEGORY_MENU = "t_category_menu"

    const val T_FAV_PRODUCTS = "t_fav_products"

    const val T_CART = "t_cart"

    const val T_PREV_ORDERED_PRODUCTS = "t_prev_ordered_products"

    const val T_PENDING_ORDERS = "t_pending_orders"

    const val T_CONSTRAINT = "t_constraint"

    const val T_PICK_UP_LOCATION = "t_pick_up_location"

    const val T_RECENT_SEARCH = "t_recent_search"

    const val T_RATING_FEEDBACK = "t_rating_feedback"

    const val T_IMAGE_ETAG = "t_image_etag"
}
