/*
 * Holds the fixed event names and property keys sent to CleverTap; CTLoyaltyEvents reads them, so
 * the string values, not the Kotlin names, are what appear in reports.
 */
package com.pelrolia.sdk.common.events

object CTConstants {
    object CT_EVENT_NAME {
        /**
         * Event name strings passed as the first argument to pushEvent.
         */
        const val LOYALTY_INTRO_SHOWN = "Loyalty Intro Shown"
        const val LOYALTY_ENROLMENT_SUCCESS = "Loyalty Enrolment Success"
        const val LOYALTY_TRANSACTED = "Loyalty Transacted"
        const val LOYALTY_WIDGET_SHOWN = "Loyalty Widget Shown"
        const val LOYALTY_POINTS_EXPIRING_SOON = "Points Expiring Soon"
    }

    /**
     * Keys for event properties and user profile fields.
     */
    object CT_EVENT_PROPERTIES {
        const val EXPIRY_DAYS = "Expiry Days"
        /**
         * One key serves two events: the point count in both the transaction event and the
         * expiring-soon event.
         */
        const val POINTS_REDEEMED = "Number of points"
        const val JOINING_BONUS = "Joining Bonus"
        const val BUSINESS_VALUE = "Business Value"

        const val TRANSACTION_TYPE = "Transaction Type"

        const val REWARD_TYPE = "Reward Type"

        const val REWARD_NAME = "Reward Name"

        /**
         * Unlike its neighbours, this key is sent in camelCase.
         */
        const val COUPON_CODE = "couponCode"
        const val COUPON_TYPE = "Coupon Type"

        const val BANNER_TYPE = "Banner Type"
        const val POINTS_BALANCE = "Points Balance"

        const val COUNTRY = "Country"

        const val PHONE_NO = "Phone"
        const val NON_LOGGED_IN = "Non Logged-in"
        const val REDEEM_NOW = "Redeem Now"
        const val VIEW_REWARDS = "View Rewards"
        const val UNLOCK_REWARDS = "Unlock Rewards"
        const val LOYALTY_MEMBERSHIP = " Loyalty Membership"
        const val LOYALTY_MEMBERSHIP_ACTIVE = "Active"
        const val LOYALTY_MEMBERSHIP_DELETED = "Deleted"
        const val LOYALTY = "loyalty"


    }
}
