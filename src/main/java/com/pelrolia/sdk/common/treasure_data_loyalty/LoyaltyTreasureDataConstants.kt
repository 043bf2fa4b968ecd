/*
 * Gathers the string keys, event names and screen names that loyalty analytics code puts into
 * event records, plus the connection settings for sending them to Treasure Data. Every group is a
 * companion object inside a nested interface, so callers reach a value through its full path, for
 * example LoyaltyTreasureDataConstants.LoyaltyEvents.EVENT. Most values are const, which means the
 * compiler copies them into calling code, and callers must be recompiled when one changes. Only
 * LoyaltyTreasureDataConfig holds runtime state: it reads LoyaltyPrefManager once, the first time
 * that companion is touched.
 */
package com.pelrolia.sdk.common.treasure_data_loyalty

import com.pelrolia.sdk.common.preference.LoyaltyPrefManager

object LoyaltyTreasureDataConstants {

    /**
     * EVENT is a key, while KFC_LOYALTY is a value. The two do different jobs even though they sit
     * in the same group.
     */
    interface LoyaltyEvents {
        companion object {
            const val EVENT = "event"
            const val KFC_LOYALTY = "KFCLoyalty"
        }
    }

    /**
     * These fields are evaluated in order when the companion is first initialized. The preference
     * manager must be ready at that point, and later changes to the preferences are not picked up.
     */
    interface LoyaltyTreasureDataConfig {
        companion object {
            // Prefs
            private var pref = LoyaltyPrefManager.Instance.instance
            /**
             * The country is captured once and lowercased so the table name is lowercase. For
             * example, a stored name of "Jordan" becomes "jordan" here and is then placed inside
             * the production table template.
             */
            val country = pref.countryName.lowercase()

            //  treasure data configs
            var API_KEY = pref.loyaltyApiKey ?: ""
            /**
             * API_END_POINT is a var, not a const, so any code can reassign it at runtime along
             * with the other config fields. Readers see whatever value was assigned last.
             */
            var API_END_POINT = "https://eu01.records.in.treasuredata.com"
            /**
             * getIsProdEnv() is called separately here and again for TABLE_NAME. The database and
             * table pair only match if the flag stays the same between these two reads during
             * initialization.
             */
            var DATABASE_NAME = if (pref.getIsProdEnv()) "src_app_prod_global" else "test_mobiledata"

            // Production events go to a per-country table
            var TABLE_NAME =
                if (pref.getIsProdEnv()) "mobile_app_event_${country}_kfc" else "events"

            /**
             * This is the only compile-time constant in the config group, so it does not depend on
             * preferences or on when the companion is initialized.
             */
            const val EVENT_BUFFER_THRESHOLD = 20
        }
    }

    /**
     * These values are capitalized ("Arabic", "English"). They are not equal to the lowercase
     * ENGLISH and ARABIC in LoyaltyUserProperties, so string comparisons between the two groups
     * will fail.
     */
    interface LoyaltyLanguages {
        companion object {
            const val ARABIC = "Arabic"
            const val ENGLISH = "English"
        }
    }

    interface LoyaltyItemProperties {
        companion object {
            const val BRAND_CODE = "brand_code"
            /**
             * Unlike the other entries in this group, this is a fixed value and not a property
             * key.
             */
            const val BRAND_NAME = "KFC"      // fixed value
            const val COUNTRY_ID = "country_id"
            const val CURRENCY = "currency"
            const val ITEM_NAME = "item_name"
            const val PRICE = "price"
        }
    }

    /**
     * These are snake_case keys for user attributes. The last few entries (ENGLISH, ARABIC,
     * LOGGED_IN) are lowercase values, not keys.
     */
    interface LoyaltyUserProperties {
        companion object {
            const val USER_ID = "user_id"
            const val EMAIL = "email_address"
            const val PHONE_NUMBER = "phone_number"
            const val EXTERNAL_DEVICE_ID = "external_device_id"
            const val DEVICE_ID = "device_id"
            const val SELECT_COUNTRY = "select_country"
            const val USER_CONSENT = "user_consent"
            const val IS_LOYALTY_MEMBER = "is_loyalty_member"
            /**
             * This has the same value as LoyaltyParameters.USER_TYPE, so either constant produces
             * the same key.
             */
            const val USER_TYPE = "user_type"
            const val USER_DETAILS = "user_details"
            const val SELECT_LANGUAGE = "select_language"
            const val ENGLISH = "english"
            const val ARABIC = "arabic"
            const val LOGGED_IN = "logged_in"
        }
    }

    /**
     * This group mixes snake_case parameter keys (EVENT_CATEGORY through PRODUCT_NAME and the
     * reward fields) with PascalCase category, action and screen values. Matching is on exact
     * text, so changing the case or spelling of any value gives a different event string.
     */
    interface LoyaltyParameters {


        companion object {
            const val USER_TYPE = "user_type"
            // event_category
            const val EVENT_CATEGORY = "event_category"
            const val EVENT_ACTION = "event_action"
            const val EVENT_LABEL = "event_label"
            const val MESSAGE = "event_message"
            const val EVENT_SOURCE = "event_source"
            const val BANNER_NAME = "banner_name"
            const val COUPON_CODE = "coupon_code"
            const val COUPON_NAME = "coupon_name"
            const val ORDER_STATUS = "order_status"
            /**
             * This category value differs from LoyaltyEvents.KFC_LOYALTY only by its "PopUp"
             * suffix.
             */
            const val KFC_LOYALTY_POP_UP = "KFCLoyaltyPopUp"

            const val CLICKED_ON_KFC_LOYALTY = "ClickedOnKFCLoyalty"
            const val VIEW_ON_KFC_LOYALTY = "ViewOnKFCLoyalty"

            const val PRODUCT_ID = "product_id"
            const val PRODUCT_NAME = "product_name"

            const val REWARD_ID = "reward_id"
            const val REWARD_NAME = "reward_name"
            const val REWARD_VALUE = "reward_value"
            const val VOUCHER_CODE = "voucher_code"
            const val BALANCE_POINTS = "balance_points"
            const val JOINING_BONUS_POINTS = "joining_bonus_points"
            /**
             * The screen values here are PascalCase with a "Screen" suffix, unlike the lowercase
             * values in LoyaltyScreen. For example, CHECKOUT is "CheckoutScreen" here but
             * "checkout" there.
             */
            const val ORDER_DETAILS_SCREEN = "OrderDetailsScreen"
            const val CHECKOUT = "CheckoutScreen"
            const val CART_SCREEN = "CartScreen"

            const val KFC_LOYALTY_INTRO_POP_UP = "KFCLoyaltyIntroPopUp"
            const val VIEW_KFC_LOYALTY_INTRO_POP_UP = "ViewKFCLoyaltyIntroPopUp"
            const val CLICKED_ON_KFC_LOYALTY_INTRO_POP_UP = "ClickedOnKFCLoyaltyIntroPopUp"

            const val KFC_LOYALTY_HOME = "KFCLoyaltyHome"
            const val VIEW_KFC_LOYALTY_HOME = "ViewKFCLoyaltyHome"
            const val VIEW_NON_KFC_LOYALTY_LOCATION = "ViewNonKFCLoyaltyLocationPopUp"

            const val KFC_LOYALTY_ENROLMENT_WELCOME = "KFCLoyaltyEnrolmentWelcome"
            const val KFC_LOYALTY_REWARD_HISTORY = "KFCLoyaltyRewardHistory"
            const val KFC_LOYALTY_REWARD_DETAILS = "KFCLoyaltyRewardDetails"


            const val KFC_LOYALTY_ENROLMENT_FAILURE = "KFCLoyaltyEnrolmentFailure"


            /**
             * Several action values below do not match their constant names in casing or wording.
             * Callers get the literal string, not a value built from the name.
             */
            const val CLICKED_ON_UNLOCKED_MORE_REWARDS = "ClickedOnUnlockMorerewards"
            const val CLICKED_VIEW_ALL = "ClickedKFCLoyaltyHomeRewardHistoryViewAll"
            const val CLICKED_VOUCHER_DETAILS_FROM_RECENT_TRANSACTION = "ClickedKFCLoyaltyHomeRewardHistoryVoucherDetails"
            const val CLICKED_ON_GET_REWARDS = "ClickedOnGetReward"
            const val CLICKED_ON_UNLOCK_REWARDS = "ClickedonUnlockRewards"
            const val CLICKED_ON_EXPLORE_MENU = "ClickedonExploreKFCMenu"
            /**
             * This value ("ClickedonCopyCoupon") is a different string from
             * CLICKED_COPY_COUPON_CODE ("CopyCouponCode"), so the two produce separate actions.
             */
            const val CLICKED_ON_COPY_COUPON = "ClickedonCopyCoupon"
            const val CLICKED_ON_CROSS_BUTTON = "ClickedOnCrossButton"
            const val CLICKED_WOO_HOO_POP_UP = "ClickedOnWoohooPopUp"
            const val CLICKED_ON_UNLOCK_NOW = "ClickedOnUnlockNow"
            const val CLICKED_ON_REFRESH_CTA = "ClickedonRefreshCTA"
            const val CLICKED_ON_APPLY_NOW = "ClickedonApplyNow"
            const val CLICKED_ORDER_DETAILS_FROM_RECENT_TRANSACTION = "ClickedKFCLoyaltyHomeRewardHistoryOrderDetails"
            const val VIEW_KFC_LOYALTY_ENROLMENT_WELCOME_POP_UP = "ViewKFCLoyaltyEnrolmentWelcomePopUp"
            const val CLICKED_KFC_LOYALTY_HOME_HOW_IT_WORKS = "ClickedKFCLoyaltyHomeHowItWorks"
            const val CLICKED_CALL_SUPPORT = "ClickedKFCLoyaltyHomeCallSupport"
            const val CLICKED_LOYALTY_TERMS = "ClickedKFCLoyaltyHomeTerms"
            const val CLICKED_REWARD_HISTORY = "ClickedKFCLoyaltyHomeRewardHistory"
            const val VIEW_KFC_LOYALTY_HOME_UNLOCKED_VOUCHER = "ViewKFCLoyaltyHomeUnlockedVoucher"
            const val CLICKED_KFC_LOYALTY_HOME_UNLOCKED_VOUCHER = "ClickedOnKFCLoyaltyHomeUnlockedVoucher"
            const val VIEW_KFC_LOYALTY_HOME_REWARDS_LIST = "ViewKFCLoyaltyHomeRewardsList"
            const val CLICKED_KFC_LOYALTY_HOME_REWARDS_LIST = "ClickedKFCLoyaltyHomeRewardsList"
            const val CLICKED_KFC_LOYALTY_HOME_BACK_BUTTON = "ClickedKFCLoyaltyHomeBackButton"
            const val CLICKED_KFC_LOYALTY_ENROLMENT_WELCOME_POP_UP = "ClickedKFCLoyaltyEnrolmentWelcomePopUp"

            const val KFC_LOYALTY_APPLY_COUPON_SCREEN = "KFCLoyaltyApplyCouponScreen"
            const val VIEW_INLINE_ALERT_MESSAGE = "ViewInlineAlertMessage"
            const val VIEW_COUPON_IN_APPLY_COUPON_SCREEN = "ViewCouponInApplyCouponScreen"
            const val CLICKED_INLINE_ALERT_MESSAGE = "ClickedInlineAlertMessage"
            const val CLICKED_COPY_COUPON_CODE = "CopyCouponCode"
            /**
             * The value reads "ClickedApply…" even though the constant is named for a coupon
             * click.
             */
            const val CLICKED_COUPON_IN_APPLY_COUPON_SCREEN = "ClickedApplyInApplyCouponScreen"
            const val VIEW_ENROLMENT_ERROR_ALERT_FOR_BLOCKED_USER = "ViewEnrolmentErrorAlertForBlockedUser"
            const val VIEW_ENROLMENT_ERROR_ALERT_FOR_NON_KFC = "ViewEnrolmentErrorAlertForNonKFC"
            const val VIEW_REWARD_DETAILS_SORRY_POPUP = "ViewedRewardDetailsSorryPopup"

            const val VIEWED_REWARD_DETAILS_ERROR = "ViewRewardDetailsError"

            const val VIEWED_RECENT_REWARD_TRANSACTIONS = "ViewedRecentRewardTransactions"
            const val CLICKED_REWARD_DETAILS = "ClickedRewardDetails"

            const val VIEW_KFC_LOYALTY_PROMOTED_REWARD_BANNER = "ViewKFCLoyaltyPromotedRewardBanner"
            const val CLICKED_KFC_LOYALTY_PROMOTED_REWARD_BANNER = "ClickedKFCLoyaltyPromotedRewardBanner"
            const val VIEW_SORRY_NO_REWARDS_AVAILABLE_WIDGET = "ViewSorryNoRewardAvailableWidget"
            const val CLICKED_SORRY_NO_REWARDS_AVAILABLE_WIDGET = "ClickedSorryNoRewardAvailableWidget"
            /**
             * Unlike the neighbouring PascalCase actions, this value starts with a lowercase
             * letter.
             */
            const val ORDER_CONFIRMED = "orderConfirmed"
            const val ORDER_STATUS_SCREEN = "OrderStatusScreen"

            const val VIEWED_WOO_HOO_POP_UP = "ViewedWoohooPopUp"
            const val VIEW_AMOUNT_TO_BE_PAID = "ViewAmountToBePaid"

            const val VIEW_ORDER_DETAIL_SCREEN = "ViewOrderDetailScreen"
            const val VIEWED_REWARD_DETAILS = "ViewedRewardDetails"
            const val VIEWED_VOUCHER_DETAILS = "ViewedVoucherDetails"
            const val CLICK_REWARD_HISTORY = "ClickedRewardHistory"
            const val VIEW_REWARD_HISTORY = "ViewRewardHistory"

            const val CLICKED_VOUCHER_DETAILS = "ClickedVoucherDetails"
            const val VIEW_EMPTY_CART_BOTTOM_SHEET = "ViewedEmptyCartBottomSheetWhenVoucherApplied"
            const val CLICK_EMPTY_CART_BOTTOM_SHEET_CTA = "ClickedEmptyCartBottomSheetWhenVoucherApplied"

            const val VIEWED_ALREADY_USED_VOUCHER_DETAILS = "ViewedAlreadyUsedVoucherDetails"

            const val CLICK_ON_NO_REWARD_REDEMPTIONS = "ClickedOnNoRewardRedemptions"
            const val VIEW_NO_REWARD_REDEMPTION = "ViewNoRewardRedemptions"
            const val CLICK_REWARD_UNLOCKED_POP_UP = "ClickedRewardUnlockedPopup"
            const val VIEW_REWARD_UNLOCKED_POP_UP = "ViewRewardUnlockedPopup"

            const val VIEW_REWARD_UNLOCKED_POPUP_WHEN_VOUCHER_NOT_RECEIVED = "ViewRewardUnlockedPopupWhenVoucherNotReceived"
            /**
             * The value ends in "CodeNotReceived", while the matching view constant above ends in
             * "VoucherNotReceived".
             */
            const val CLICKED_REWARD_UNLOCKED_POPUP_WHEN_VOUCHER_NOT_RECEIVED = "ClickedRewardUnlockedPopupWhenCodeNotReceived"

            const val CLICKED_REPLACE_EXISTING_VOUCHER = "ClickedOnReplaceExistingVoucher"
            const val VIEW_REPLACE_EXISTING_VOUCHER = "ViewReplaceExistingVoucher"
            const val VIEW_REFRESH_ALERT_ON_MEMBER_API_FAILS = "ViewedRefreshAlertOnMemberAPIFails"
            const val VIEW_REFRESH_ALERT_ON_INSUFFICIENT_BALANCE = "ViewedRefreshAlertOnInsufficentBalance"
            const val CLICKED_REFRESH_ALERT_ON_MEMBER_API_FAILS = "ClickedRefreshAlertOnMemberAPIFails"
            const val CLICKED_REFRESH_ALERT_ON_INSUFFICIENT_BALANCE = "ClickedRefreshAlertOnInsufficentBalance"
            const val VIEWED_NON_KFC_REWARDS_LOCATION_ALERT = "ViewedNonKFCRewardsLocationAlert"

        }
    }

    /**
     * Most values here are lowercase snake_case screen identifiers. The order types and the
     * side-menu and coupon entries are PascalCase.
     */
    interface LoyaltyScreen {
        companion object {

            const val HOME = "home"
            const val ORDER = "order"
            const val MENU = "menu"
            const val PROFILE = "profile"
            const val CART = "cart"
            const val CHECKOUT = "checkout"
            const val WALKTHROUGH = "walkthrough"
            const val OTP = "otp"
            const val ENROL = "enrol"

            const val HOW_IT_WORKS = "how_it_works"
            const val LOCATION = "location"
            /**
             * SCREEN_NAME and PAGE_TYPE are parameter keys, not screen values, even though they
             * are stored with the screens.
             */
            const val SCREEN_NAME = "screen_name"
            const val REWARD_HISTORY = "reward_history"

            /**
             * The constant name says product detail, but the value sent is "customize_screen".
             */
            const val PRODUCT_DETAIL_SCREEN = "customize_screen"

            const val VOUCHER = "voucher"

            const val REFRESH = "refresh"
            const val REWARD_DETAILS = "reward_details"

            const val ERROR_ALERT = "error_alert"

            const val MENU_SCREEN = "menu_screen"
            const val PAGE_TYPE = "page_type"

            const val REWARD_UNLOCK = "reward_unlock"
            const val REWARD = "reward"

            /**
             * These three are capitalized order-type values, not screen identifiers.
             */
            const val CARHOP = "Carhop"
            const val DELIVERY = "Delivery"
            const val PICKUP = "Pickup"


            // side menu button
            const val SIDE_MENU = "SideMenu"
            /**
             * SIDE_MENU and COUPON_PAGE are PascalCase, while ALERT stays lowercase.
             */
            const val COUPON_PAGE = "CouponPage"
            const val ALERT = "alert"


        }

    }
}
