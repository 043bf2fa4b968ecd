/*
 * Reports loyalty-program screen views and taps to Firebase Analytics from one app-wide object.
 * initLoyaltyFirebaseSdk stores a FirebaseAnalytics instance in the object's single field, and
 * every other method reads that field, so it must be called first. Otherwise the read throws, and
 * only loyaltyReplacePopUpClicked catches that. Each logging method builds a new Bundle from
 * EventKey keys, mostly fixed category and label strings, and any caller values, then logs it
 * under the same EventName constant, so events are told apart by their parameters rather than by
 * name. A few methods skip a parameter when its value is non-positive or empty, and
 * loyaltyRewardHomeViewed also sets a user property.
 */
package com.pelrolia.sdk.common.events

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.pelrolia.sdk.common.events.FirebaseLoyaltyConstants.EventKey
import com.pelrolia.sdk.common.events.FirebaseLoyaltyConstants.EventName

object FirebaseLoyaltyEvents {

    /**
     * Set only by initLoyaltyFirebaseSdk and never reassigned after that. Because it is lateinit,
     * reading it before then throws UninitializedPropertyAccessException at the access instead of
     * yielding null.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The isInitialized check lets only the first successful call fetch the instance. Later calls
     * return at once and ignore their context, so a null context passed after a successful first
     * call does not throw.
     */
    fun initLoyaltyFirebaseSdk(context: Context?) {
        if (!::firebaseAnalytics.isInitialized) {
            // The !! turns a null context on the first call into a NullPointerException before the
            // assignment, so the field stays unset and the next call tries again.
            firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
    }

    /**
     * source is nullable and is stored as given. Bundle.putString accepts a null value, so
     * EVENT_SOURCE is still present, holding null, rather than left out.
     */
    fun kFCLoyaltyWalkthroughViewed(source: String?) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewKFCLoyaltyIntroPopUp")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyIntroPopUp")
        eventParams.putString(EventKey.EVENT_SOURCE, source)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Pairs with the walkthrough view event above but uses a different category string, so
     * matching a view to its click in the logged data has to rely on the label pair rather than
     * the category.
     */
    fun kFCLoyaltyWalkthroughClicked(eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedOnKFCLoyaltyIntroPopUp")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyPopUp")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The terms and call-support clicks share the home category, differ only in label and carry no
     * caller data.
     */
    fun loyaltyTermsClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeTerms")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyCallSupportClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeCallSupport")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * message must be non-null here, unlike firePotentialEarningFromCheckout, which drops a null
     * or empty message. An empty string passed here is still logged under MESSAGE.
     */
    fun loyaltyPotentialEarningViewed(message: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "OrderStatusScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "OrderConfirmed")
        eventParams.putString(EventKey.MESSAGE, message)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Reports the location popup under the checkout category together with the caller's message.
     * fireNonRewardsLocationEvent further down uses the home category and no message.
     */
    fun loyaltyNonKfcLocationPopUpViewed(message: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "CheckoutScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewNonKFCLoyaltyLocationPopUp")
        eventParams.putString(EventKey.MESSAGE, message)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRecentTransactionViewed() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewedRecentRewardTransactions")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * loyaltyRecentTransactionCtaClicked and loyaltyViewHistoryClicked build identical bundles:
     * the home category plus a caller-chosen label. The label alone tells the two apart in the
     * logged data.
     */
    fun loyaltyRecentTransactionCtaClicked(eventLabel: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, eventLabel)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyViewHistoryClicked(eventLabel: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, eventLabel)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The voucher view and voucher click events share their category and parameter keys and differ
     * only in label. couponName and couponCode go out as separate keys.
     */
    fun loyaltyVouchersViewed(couponName: String, couponCode: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyApplyCouponScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewCouponInApplyCouponScreen")
        eventParams.putString(EventKey.COUPON_NAME, couponName)
        eventParams.putString(EventKey.COUPON_CODE, couponCode)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyVouchersClicked(couponName: String, couponCode: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyApplyCouponScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedApplyInApplyCouponScreen")
        eventParams.putString(EventKey.COUPON_NAME, couponName)
        eventParams.putString(EventKey.COUPON_CODE, couponCode)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Uses the same label as loyaltyRewardHistoryViewed. The only difference in the logged data is
     * the EVENT_ACTION key, which loyaltyRewardHistoryViewed never sets.
     */
    fun loyaltyRewardTransactionCtaClicked(eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardHistory")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewRewardHistory")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardHistoryViewed() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardHistory")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewRewardHistory")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyNoRedemptionHistoryViewed() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardHistory")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewNoRewardRedemptions")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The action text is fixed here rather than passed in, so every call logs the same three
     * values.
     */
    fun loyaltyUnlockRewardCtaClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardHistory")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedOnNoRewardRedemptions")
        eventParams.putString(EventKey.EVENT_ACTION, "ClickedonUnlockRewards")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * joiningBonusPoints is stored with putInt, so it stays an integer parameter and, unlike
     * balancePoints elsewhere, is logged even when zero or negative. userType is sent only by this
     * click event, not by the matching view event below.
     */
    fun loyaltySuccessPopUpCLICKED(eventAction: String, joiningBonusPoints: Int, userType: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyEnrolmentWelcomePopUp")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyEnrolmentWelcome")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        eventParams.putInt(EventKey.JOINING_BONUS_POINTS, joiningBonusPoints)
        eventParams.putString(EventKey.USER_TYPE, userType)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltySuccessPopUpViewed(eventAction: String, joiningBonusPoints: Int) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewKFCLoyaltyEnrolmentWelcomePopUp")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyEnrolmentWelcome")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        eventParams.putInt(EventKey.JOINING_BONUS_POINTS, joiningBonusPoints)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Category and action come from the caller, so this one fixed label can describe entry points
     * on different screens.
     */
    fun kFCLoyaltyEntryPointViewed(eventCategory: String, eventAction: String, balancePoints: Int) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewOnKFCLoyalty")
        eventParams.putString(EventKey.EVENT_CATEGORY, eventCategory)
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        // A zero or negative balance leaves BALANCE_POINTS out entirely. For example, 0 gives a
        // bundle of label, category and action only, while 150 adds BALANCE_POINTS=150 as an int.
        if (balancePoints > 0)
            eventParams.putInt(EventKey.BALANCE_POINTS, balancePoints)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    // Marks the current user as a loyalty member
    fun updateLoyaltyUserProperty() {
        // Writes the fixed value Yes under IS_LOYALTY_MEMBER. Nothing in this object writes any
        // other value to it or clears it.
        firebaseAnalytics.setUserProperty(EventKey.IS_LOYALTY_MEMBER, "Yes")
    }

    /**
     * Reporting the home view also marks the user as a member, so every caller that logs this
     * screen sets the user property as a side effect. The same positive-only balance rule as the
     * entry-point events applies.
     */
    fun loyaltyRewardHomeViewed(balancePoints: Int) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewKFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        if (balancePoints > 0)
            eventParams.putInt(EventKey.BALANCE_POINTS, balancePoints)
        // Runs before logEvent, so the user-property write is issued ahead of the event on every
        // call.
        updateLoyaltyUserProperty()
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The alert message is logged under EVENT_ACTION, not MESSAGE, both here and in
     * loyaltyRewardHomeViewAlertClicked, so both alert events are read by their action value.
     */
    fun loyaltyRewardHomeViewAlertView(message: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewInlineAlertMessage")
        eventParams.putString(EventKey.EVENT_ACTION, message)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardHomeViewAlertClicked(message: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedInlineAlertMessage")
        eventParams.putString(EventKey.EVENT_ACTION, message)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardHomeBackButtonClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeBackButton")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardHomeHowItWorkClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeHowItWorks")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The banner view and banner click events carry the same two keys, BANNER_NAME and REWARD_ID,
     * so a view and its click can be paired by reward id.
     */
    fun loyaltyRewardHomeBannerView(bannerName: String, rewardId: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewKFCLoyaltyPromotedRewardBanner")
        eventParams.putString(EventKey.BANNER_NAME, bannerName)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardHomeBannerClicked(bannerName: String, rewardId: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyPromotedRewardBanner")
        eventParams.putString(EventKey.BANNER_NAME, bannerName)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * rewardValue is a String, not a number, so it is logged as text exactly as the caller formats
     * it. The click event below sends the same three keys.
     */
    fun loyaltyKFCLoyaltyHomeRewardsViewed(rewardName: String, rewardId: String, rewardValue: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewKFCLoyaltyHomeRewardsList")
        eventParams.putString(EventKey.REWARD_NAME, rewardName)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        eventParams.putString(EventKey.REWARD_VALUE, rewardValue)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyKFCLoyaltyHomeRewardsClicked(rewardName: String, rewardId: String, rewardValue: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeRewardsList")
        eventParams.putString(EventKey.REWARD_NAME, rewardName)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        eventParams.putString(EventKey.REWARD_VALUE, rewardValue)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * productId is the only caller data in this cart-screen event.
     */
    fun loyaltyFreeRewardsViewed(productId: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "CartScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewedWoohooPopUp")
        eventParams.putString(EventKey.PRODUCT_ID, productId)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Pairs with the free-reward view above under the same cart category, but the click carries
     * the caller's action and not productId.
     */
    fun loyaltyFreeRewardsItemClicked(EventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "CartScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedOnWoohooPopUp")
        eventParams.putString(EventKey.EVENT_ACTION, EventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Product name, product id and voucher code go out as three separate keys. The apply-now click
     * below repeats them and adds EVENT_ACTION.
     */
    fun loyaltyUnclockedVoucherView(productName: String, productId: String, voucherCode: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewKFCLoyaltyHomeUnlockedVoucher")
        eventParams.putString(EventKey.PRODUCT_NAME, productName)
        eventParams.putString(EventKey.PRODUCT_ID, productId)
        eventParams.putString(EventKey.VOUCHER_CODE, voucherCode)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyUnclockedVoucherApplyNowClicked(productName: String, productId: String, voucherCode: String, eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeUnlockedVoucher")
        eventParams.putString(EventKey.PRODUCT_NAME, productName)
        eventParams.putString(EventKey.PRODUCT_ID, productId)
        eventParams.putString(EventKey.VOUCHER_CODE, voucherCode)
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Shares its label with loyaltyUnclockedVoucherApplyNowClicked. The fixed action string and
     * the absence of the product and voucher keys set it apart.
     */
    fun loyaltyUnlockMoreRewardsClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedKFCLoyaltyHomeUnlockedVoucher")
        eventParams.putString(EventKey.EVENT_ACTION, "ClickedOnUnlockMorerewards")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardDetailsViewed(rewardName: String, rewardId: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewedRewardDetails")
        eventParams.putString(EventKey.REWARD_NAME, rewardName)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyRewardDetailsCtaClicked(rewardName: String, rewardId: String, eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedRewardDetails")
        eventParams.putString(EventKey.REWARD_NAME, rewardName)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Sends the same keys as loyaltyRewardDetailsViewed plus MESSAGE. Bundle is keyed by name, so
     * the order of the puts has no effect on what is logged.
     */
    fun loyaltyRewardDetailsErrorViewed(rewardName: String, rewardId: String, msg: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewRewardDetailsError")
        eventParams.putString(EventKey.REWARD_NAME, rewardName)
        eventParams.putString(EventKey.MESSAGE, msg)
        eventParams.putString(EventKey.REWARD_ID, rewardId)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The redemption-failure and unlocked-popup events, and the clicks after them, all use the
     * reward-details category. Only the label, plus the action for clicks, separates them.
     */
    fun loyaltyRewardRedemptionFailed() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewedRewardDetailsSorryPopup")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyUnlockedPopUp() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewRewardUnlockedPopup")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyUnlockedApplyNowClicked(eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedRewardUnlockedPopup")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyVoucherCtaClicked(eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedVoucherDetails")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The label is chosen by the caller, so this one method can report different voucher popups
     * under the reward-details category.
     */
    fun loyaltyVoucherDetailsPopUpViewed(eventLabel: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        eventParams.putString(EventKey.EVENT_LABEL, eventLabel)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Both the label and the action are fixed, so this click carries no caller data. The widget
     * view event below shares its category.
     */
    fun loyaltyExploreMenuClicked() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedSorryNoRewardAvailableWidget")
        eventParams.putString(EventKey.EVENT_ACTION, "ClickedonExploreKFCMenu")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltySorryNoRewardAvailableWidgetViewed() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewSorryNoRewardAvailableWidget")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The no-code popup view and its click share label wording and category. The click adds the
     * caller's action.
     */
    fun viewNoCouponReceivedEvent() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewRewardUnlockedPopupWhenVoucherNotReceived")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun clickedNoCouponReceivedEvent(eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedRewardUnlockedPopupWhenCodeNotReceived")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyRewardDetails")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun firePotentialEarningFromCheckout(message: String?) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "CheckoutScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewAmountToBePaid")
        // The null check also lets Kotlin treat message as non-null, although TextUtils.isEmpty
        // would already return true for null. For example, null or an empty string sends only
        // category and label, while any other text, even spaces only, adds MESSAGE.
        if (message != null && !TextUtils.isEmpty(message)) {
            eventParams.putString(EventKey.MESSAGE, message)
        }
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The API-failure event and its refresh click both fix their action strings, so callers pass
     * nothing.
     */
    fun fireRewardApiFailureEvent() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewCheckYourConnectionWidget")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_ACTION, "RewardAPIFail")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun fireRewardApiFailureRefreshCTAClickedEvent() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedCheckYourConnectionWidget")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        eventParams.putString(EventKey.EVENT_ACTION, "ClickedonRefreshAPIFail")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Only the category is fixed here; both the label and the action come from the caller.
     */
    fun fireRefreshAlertEvent(eventAction: String, eventLabel: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, eventLabel)
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Mirrors kFCLoyaltyEntryPointViewed with a click label. The same positive-only rule applies,
     * so a balance of 0 logs no BALANCE_POINTS key.
     */
    fun KFCLoyaltyEntryPointClicked(eventCategory: String, eventAction: String, balancePoints: Int) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedOnKFCLoyalty")
        eventParams.putString(EventKey.EVENT_CATEGORY, eventCategory)
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        if (balancePoints > 0)
            eventParams.putInt(EventKey.BALANCE_POINTS, balancePoints)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyReplacePopUpViewed() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "CartScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewReplaceExistingVoucher")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun loyaltyReplacePopUpClicked(eventAction: String) {
        // This is the only method wrapped in try/catch. Any exception from building or logging,
        // including an uninitialized firebaseAnalytics, is caught and dropped, so this call
        // returns normally where the others would throw.
        try {
            val eventParams = Bundle()
            eventParams.putString(EventKey.EVENT_CATEGORY, "CartScreen")
            eventParams.putString(EventKey.EVENT_LABEL, "ClickedOnReplaceExistingVoucher")
            eventParams.putString(EventKey.EVENT_ACTION, eventAction)
            firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the home category with no message, unlike the checkout-screen location popup event near
     * the top.
     */
    fun fireNonRewardsLocationEvent() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewedNonKFCRewardsLocationAlert")
        eventParams.putString(EventKey.EVENT_CATEGORY, "KFCLoyaltyHome")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * Both arguments are required. The message goes to MESSAGE and the action to EVENT_ACTION,
     * unlike the home alert events, which put their message in the action.
     */
    fun loyaltyOrderDetailsEarningViewed(message: String, eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_CATEGORY, "OrderDetailsScreen")
        eventParams.putString(EventKey.EVENT_LABEL, "ViewOrderDetailScreen")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        eventParams.putString(EventKey.MESSAGE, message)
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    /**
     * The empty-cart view and its CTA click share the cart category; the click adds the caller's
     * action.
     */
    fun viewEmptyCartBottomSheet() {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ViewedEmptyCartBottomSheetWhenVoucherApplied")
        eventParams.putString(EventKey.EVENT_CATEGORY, "CartScreen")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

    fun clickEmptyCartBottomSheetCTA(eventAction: String) {
        val eventParams = Bundle()
        eventParams.putString(EventKey.EVENT_LABEL, "ClickedEmptyCartBottomSheetWhenVoucherApplied")
        eventParams.putString(EventKey.EVENT_ACTION, eventAction)
        eventParams.putString(EventKey.EVENT_CATEGORY, "CartScreen")
        firebaseAnalytics.logEvent(EventName.KFC_LOYALTY, eventParams)
    }

}
