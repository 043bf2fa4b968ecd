/*
 * Gathers the string keys for the SDK's stored values, such as tokens, user and country data,
 * popup content and server settings. Only the string values are used, and several differ from
 * their constant names.
 */
package com.pelrolia.sdk.common.preference

object LoyaltyPrefConstants {
    const val WIDGET_DATA = "WIDGET_DATA"
    const val USER_CONSENT_CHECKED = "user_consent_checked"
    const val USER_NAME = "USER_NAME"
    const val POTENTIAL_EARNING_POP_UP_DESC = "POTENTIAL_EARNING_POP_UP_DESC"
    const val REDEMPTION_THRESHOLD = "REDEMPTION_THRESHOLD"
    const val HOW_IT_WORK_DATA = "HOW_IT_WORK_DATA"
    const val VOUCHER_POP_UP_DATA = "VOUCHER_POP_UP_DATA"
    const val WELCOME_POPUP_DATA = "WELCOME_POPUP_DATA"
    const val IS_SHOW_LOCATION_DISABLE_POPUP = "IS_SHOW_LOCATION_DISABLE_POPUP"
    const val PELROLIA_REWARDS_POINTS = "PELROLIA_REWARDS_POINTS"
    const val TRUE_COUNTRY = "TRUE_COUNTRY"
    const val LOYALTY_USER_ID = "LOYALTY_USER_ID"
    const val IS_SHOW_HISTORY_LABLE = "IS_SHOW_HISTORY_LABLE"
    /**
     * The value has a space where the name has an underscore.
     */
    const val ACTIVE_CAMPAIGN = "ACTIVE CAMPAIGN"
    const val COUPONS_TAGS_URL = "COUPONS_TAGS_URL"
    const val LOYALTY_API_KEY = "LOYALTY_API_KEY"
    const val BASE_URL = "BASE_URL"
    const val CHANNEL = "CHANNEL"
    const val IS_PELROLIA_USER = "IS_PELROLIA_USER"
    const val IS_PROD = "IS_PROD"
    /**
     * The value is "defaultCCode", not the constant name.
     */
    const val DEFAULT_COUNTRY_CODE = "defaultCCode"
    const val WALKTHOUGH_DATA = "WALKTHOUGH_DATA"
    const val KEY_APP_LANGUAGE = "KEY_APP_LANGUAGE"
    const val CART_ITEM_COUNT = "CART_ITEM_COUNT"
    const val BANNER_MEDIA_TYPE = "BANNER_MEDIA_TYPE"
    const val BRAND_NAME = "BRAND_NAME"
    const val MAX_POP_COUNTER= "MAX_POP_COUNTER"
    const val POINT_EXPIRE_AFTER_TEXT= "POINT_EXPIRE_AFTER_TEXT"
    const val COUNTRY_NAME= "COUNTRY_NAME"
    const val COUNTRY_NAME_AR= "COUNTRY_NAME_AR"
    /**
     * Differs from USER_CONSENT_CHECKED only by the suffix, so the two stay separate values.
     */
    const val USER_CONSENT_CHECKED_FROM_CMS = "user_consent_checked_from_cms"
    const val LOYALTY_COUNTRY_ID = "LOYALTY_COUNTRY_ID"
    /**
     * Both token keys use camelCase values.
     */
    const val ACCESS_TOKEN = "accessToken"
    const val REFRESH_TOKEN = "refreshToken"

    /**
     * The value is "Currency", not the constant name.
     */
    const val CURRENT_CURRENCY = "Currency"
}
