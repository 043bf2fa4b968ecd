/*
 * Holds the fixed strings for loyalty analytics events, grouped into three namespaces: parameter
 * keys, parameter values and event names. Nothing here holds state or needs calls in any order,
 * and every member is a string fixed at build time. Only the string contents reach a consumer.
 * Renaming a constant only touches code that references it, while editing a string changes what is
 * recorded.
 */
package com.pelrolia.sdk.common.events

 /**
  * A Kotlin object, so the holder is one instance created on first access. It has no members of
  * its own apart from the three nested interfaces.
  */
 object FirebaseLoyaltyConstants {


    /**
     * Declares no abstract members, so it serves only as a namespace for its companion's
     * constants. Implementing it would add nothing to a class.
     */
    interface EventKey {
        companion object {
            /**
             * These keys are plain val, not const val, so each is a property read through a
             * getter. Kotlin callers see no difference, but Java callers reach them as
             * EventKey.Companion.getEVENT_CATEGORY(), and they cannot be used as annotation
             * arguments.
             */
            val EVENT_CATEGORY = "EventCategory"
            val EVENT_LABEL = "EventLabel"
            val EVENT_SOURCE = "EventSource"
            val EVENT_ACTION = "EventAction"
            val CHANGE_COUNTRY = "ChangeCountry"
            /**
             * Reference the constant by its name exactly as spelled here. Its string is
             * "DefaultCountry", and that string is what consumers receive.
             */
            val DEFUALT_COUNTRY = "DefaultCountry"
            val BALANCE_POINTS = "BalancePoints"
            val JOINING_BONUS_POINTS = "JoiningBonusPoints"
            val USER_TYPE = "UserType"
            val BANNER_NAME = "BannerName"
            val REWARD_ID = "RewardId"
            val VOUCHER_CODE = "VoucherCode"
            val PRODUCT_NAME = "ProductName"
            val PRODUCT_ID = "ProductId"
            val REWARD_NAME = "RewardName"
            val REWARD_VALUE = "RewardValue"
            val MESSAGE = "Message"
            val COUPON_NAME="CouponName"
            val COUPON_CODE="CouponCode"
            val IS_LOYALTY_MEMBER="IsLoyaltyMember"
        }
    }

    /**
     * Unlike EventKey, every entry here is const val, so the compiler copies each string into the
     * calling code. After a change, modules that read these values must be rebuilt, or they keep
     * the old text.
     */
    interface EventValue {
        companion object {
            const val YES = "Yes"
            const val NEW = "New"
            const val RETURNING = "Returning"
            const val AGREE_CHECK_BOX_CHECKED = "AgreeCheckboxChecked"
            const val AGREE_CHECKBOX_UNCHECKED = "AgreeCheckboxUnChecked"
            const val CALL_SUPPORT = "CallSupport"
            /**
             * The constant name and its string often differ: CLICKED_CALL_SUPPORT holds
             * "ClickedKFCLoyaltyHomeCallSupport". When matching recorded data, search by the
             * string value rather than the constant name.
             */
            const val CLICKED_CALL_SUPPORT = "ClickedKFCLoyaltyHomeCallSupport"
            const val BECOME_MEMBER_NOW = "BecomeMemberNow"
            const val CHECKOUT = "CheckoutScreen"
            const val CART_SCREEN = "CartScreen"
            const val PROFILE_PAGE = "ProfilePage"
            const val ORDER_STATUS_SCREEN = "OrderStatusScreen"
            const val ORDER_DETAILS_SCREEN = "OrderDetailsScreen"
            const val VIEW_ORDER_DETAIL_SCREEN = "ViewOrderDetailScreen"
            const val ORDER_CONFIRMED="OrderConfirmed"
            const val ALL="All"
            const val REDEEMED="Redeemed"
            const val EARNED="Earned"
            const val CANCEL="Cancel"
            const val REPLACE="Replace"
            const val REMOVE="Remove"
            const val CROSS="Cross"
            /**
             * Click and view entries for the same element mostly come in pairs with matching
             * suffixes, such as CLICK_REWARD_UNLOCKED_POP_UP and VIEW_REWARD_UNLOCKED_POP_UP, and
             * each member of a pair is a separate value.
             */
            const val CLICK_REWARD_UNLOCKED_POP_UP = "ClickedRewardUnlockedPopup"
            const val VIEW_REWARD_UNLOCKED_POP_UP = "ViewRewardUnlockedPopup"
            const val CLICK_TO_OKAY = "ClickedOnOkay"
            const val COPIED_VOUCHER_CODE = "CopiedVoucherCode"
            const val REDEEM_NOW = "RedeemNow"
            const val ADD_TO_CART = "AddToCart"
            const val VIEW_COUPON_IN_APPLY_COUPON_SCREEN="ViewCouponInApplyCouponScreen"
            const val KFC_LOYALTY_APPLY_COUPON_SCREEN="KFCLoyaltyApplyCouponScreen"
            const val CLICK_ON_UNLOCK_REWARDS="ClickedonUnlockRewards"
            const val UNLOCK_REWARDS="UnlockRewards"
            const val VIEW_REWARDS="ViewRewards"
            const val VIEW_NO_REWARD_REDEMPTION="ViewNoRewardRedemptions"
            const val CLICK_ON_NO_REWARD_REDEMPTIONS="ClickedOnNoRewardRedemptions"
            const val EXPLORE_REWARDS="ExploreRewards"
            const val EXPLORE_MENU="ExploreMenu"
            const val BACK_BUTTON="BackButton"
            const val CLICKED_KFC_LOYALTY_HOME_BACK_BUTTON="ClickedKFCLoyaltyHomeBackButton"
            const val CLICKED_KFC_LOYALTY_HOME_UNCLOCKED_VOUCHER="ClickedKFCLoyaltyHomeUnlockedVoucher"
            const val VIEW_KFC_LOYALTY_HOME_UNCLOCKED_VOUCHER="ViewKFCLoyaltyHomeUnlockedVoucher"
            const val CLICKED_KFC_LOYALTY_HOME_REWARDS_LIST="ClickedKFCLoyaltyHomeRewardsList"
            const val VIEW_KFC_LOYALTY_HOME_REWARDS_LIST="ViewKFCLoyaltyHomeRewardsList"
            const val CLICKED_KFC_LOYALTY_HOME_HOW_IT_WORKS="ClickedKFCLoyaltyHomeHowItWorks"
            const val VIEW_KFC_LOYALTY_HOME="ViewKFCLoyaltyHome"
            const val KFC_LOYALTY_HOME="KFCLoyaltyHome"
            /**
             * The constant name has a double underscore, but the string has none:
             * "ClickedKFCLoyaltyEnrolmentWelcomePopUp".
             */
            const val CLICKED_KFC_LOYALTY_ENROLLMENT_WELCOME__POP="ClickedKFCLoyaltyEnrolmentWelcomePopUp"
            const val KFC_LOYALTY_ENROLLMENT_WELCOME="KFCLoyaltyEnrolmentWelcome"
            const val VIEW_KFC_LOYALTY_ENROLLMENT_WELCOME__POP="ViewKFCLoyaltyEnrolmentWelcomePopUp"
            const val KFC_REWARDS_PROGRAM_FAQ="KFCRewardsProgramFAQ"
            const val CLICKED_KFC_LOYALTY_INTRO_POP="ClickedOnKFCLoyaltyIntroPopUp"
            const val KFC_LOYALTY_INTRO_POP="KFCLoyaltyIntroPopUp"
            const val KFC_LOYALTY_POP_UP="KFCLoyaltyPopUp"
            const val VIEW_ON_KFC_LOYALTY="ViewOnKFCLoyalty"
            const val VIEW_KFC_LOYALTY_INTRO_POP="ViewKFCLoyaltyIntroPopUp"
            const val CLICKED_ON_UNLOCKED_MORE_REWARDS="ClickedOnUnlockMorerewards"
            const val CLICKED_ON_UNLOCK_NOW="ClickedOnUnlockNow"
            const val CLICKED_ON_COUPON_APPLY="ClickedOnCouponApply"
            /**
             * The value includes an ampersand, "LoyaltyTerms&Conditions", and consumers receive
             * that character as is.
             */
            const val LOYALTY_TERMS_CONDITIONS="LoyaltyTerms&Conditions"
            const val CLICKED_LOYALTY_TERMS="ClickedKFCLoyaltyHomeTerms"
            const val CLICKED_ON_KFC_LOYALTY="ClickedOnKFCLoyalty"
            const val CLICKED_ON_APPLY_NOW="ClickedonApplyNow"
            const val VIEW_AMOUNT_TO_BE_PAID="ViewAmountToBePaid"
            const val VIEW_EMPTY_CART_BOTTOM_SHEET="ViewedEmptyCartBottomSheetWhenVoucherApplied"
            const val CLICK_EMPTY_CART_BOTTOM_SHEET_CTA="ClickedEmptyCartBottomSheetWhenVoucherApplied"
            /**
             * The string begins with "ClickedApply", not with the coupon wording used in the
             * constant name.
             */
            const val CLICKED_COUPON_IN_APPLY_COUPON_SCREEN="ClickedApplyInApplyCouponScreen"
            const val CLICKED_SORRY_NO_REWARDS_AVAILABLE_WIDGET="ClickedSorryNoRewardAvailableWidget"
            const val VIEW_SORRY_NO_REWARDS_AVAILABLE_WIDGET="ViewSorryNoRewardAvailableWidget"
            const val CLICKED_ON_REFRESH_CTA="ClickedonRefreshCTA"
            const val CLICKED_ON_EXPLORE_MENU="ClickedonExploreKFCMenu"
            const val VIEW_REFRESH_ALERT_ON_MEMBER_API_FAILS="ViewedRefreshAlertOnMemberAPIFails"
            const val VIEW_REFRESH_ALERT_ON_INSUFFICIENT_BALANCE="ViewedRefreshAlertOnInsufficentBalance"
            /**
             * CLICK_TO_CROSS ("ClickedonCrossButton") and CLICKED_ON_CROSS_BUTTON
             * ("ClickedOnCrossButton") differ only in the case of one letter. A case-sensitive
             * comparison therefore treats them as two distinct values.
             */
            const val CLICK_TO_CROSS="ClickedonCrossButton"
            const val VIEW_KFC_LOYALTY_PROMOTED_REWARDBANNER="ViewKFCLoyaltyPromotedRewardBanner"
            const val CLICKED_KFC_LOYALTY_PROMOTED_REWARDBANNER="ClickedKFCLoyaltyPromotedRewardBanner"
            const val SIDE_MENU="SideMenu"
            const val HAMBURGER_ICON="HamburgerIcon"
            const val APP_HOME_PAGE="AppHomePage"
            const val CLICKED_VIEW_ALL="ClickedKFCLoyaltyHomeRewardListoryViewAll"
            const val HOW_IT_WORKS="HowitWorks"
            const val VIEW_CHECK_YOUR_CONNECTION_WIDGET="ViewCheckYourConnectionWidget"
            const val CLICKED_CHECK_YOUR_CONNECTION_WIDGET="ClickedCheckYourConnectionWidget"
            const val VIEW_REWARD_HISTORY="ViewRewardHistory"
            const val CLICKED_REWARD_HISTORY="ClickedKFCLoyaltyHomeRewardHistory"
            const val KFC_LOYALTY_REWARD_HISTORY="KFCLoyaltyRewardHistory"
            const val CLICKED_VOUCHER_DETAILS_FROM_RECENT_TRANSACTION="ClickedKFCLoyaltyHomeRewardHistoryVoucherDetails"
            const val CLICKED_ORDER_DETAILS_FROM_RECENT_TRANSACTION="ClickedKFCLoyaltyHomeRewardHistoryOrderDetails"
            const val VIEWED_RECENT_TRANSACTIONS="ViewedRecentRewardTransactions"
            const val KFC_LOYALTY_REWARD_DETAILS="KFCLoyaltyRewardDetails"
            const val CLICKED_REWARD_DETAILS="ClickedRewardDetails"
            const val VIEWED_REWARD_DETAILS="ViewedRewardDetails"
            /**
             * ViewRewardDetailsSorryPopUp and, further down, Viewed_ALREADY_USED_VOUCHER_DETAILS
             * use mixed case, and references must match these spellings exactly. The View or
             * Viewed prefix in a name does not follow its string either:
             * VIEWED_REWARD_DETAILS_ERROR holds "ViewRewardDetailsError".
             */
            const val ViewRewardDetailsSorryPopUp="ViewedRewardDetailsSorryPopup"
            const val VIEWED_REWARD_DETAILS_ERROR="ViewRewardDetailsError"
            const val REWARD_API_FAIL="RewardAPIFail"
            const val CLICKED_VOUCHER_DETAILS="ClickedVoucherDetails"
            const val VIEWED_VOUCHER_DETAILS="ViewedVoucherDetails"
            const val Viewed_ALREADY_USED_VOUCHER_DETAILS="ViewedAlreadyUsedVoucherDetails"
            const val VIEW_NON_KFC_LOYALTY_LOCATION="ViewNonKFCLoyaltyLocationPopUp"
            const val VIEWED_NON_KFC_REWARDS_LOCATION_ALERT="ViewedNonKFCRewardsLocationAlert"
            const val CLICKED_WOO_HOO_POP_UP="ClickedOnWoohooPopUp"
            const val VIEWED_WOO_HOO_POP_UP="ViewedWoohooPopUp"
            const val CLICKED_REFRESH_API_FAIL="ClickedonRefreshAPIFail"
            const val CLICKED_REPLACE_EXISTING_VOUCHER="ClickedOnReplaceExistingVoucher"
            const val VIEW_REPLACE_EXISTING_VOUCHER="ViewReplaceExistingVoucher"
            const val CLICKED_REWARD_UNLOCKED_POP_WHEN_VOUCHER_NOT_RECEIVED="ClickedRewardUnlockedPopupWhenCodeNotReceived"
            const val VIEW_REWARD_UNLOCKED_POP_WHEN_VOUCHER_NOT_RECEIVED="ViewRewardUnlockedPopupWhenVoucherNotReceived"
            const val CLICKED_INLINE_ALERT_MESSAGE="ClickedInlineAlertMessage"
            const val VIEW_INLINE_ALERT_MESSAGE="ViewInlineAlertMessage"
            const val CLICKED_ON_COPY_COUPON="ClickedonCopyCoupon"
            /**
             * This entry holds "CopyCouponCode" with no Clicked prefix. It is a different value
             * from CLICKED_ON_COPY_COUPON ("ClickedonCopyCoupon") just above.
             */
            const val CLICKED_COPY_COUPON_CODE="CopyCouponCode"
            /**
             * This is the last value in the companion. New entries added after it should follow
             * the same const val form, so they are inlined like the rest.
             */
            const val CLICKED_ON_CROSS_BUTTON="ClickedOnCrossButton"


        }}

    /**
     * Holds the event name as a plain val, like EventKey. It is read through the companion getter,
     * not inlined as a constant.
     */
    interface EventName {
        companion object {
            /**
             * KFC_LOYALTY is the only event name declared here. Every pairing of EventKey and
             * EventValue in this file therefore sits beside this single name.
             */
            val KFC_LOYALTY="KFCLoyalty"

        }
    }
}
