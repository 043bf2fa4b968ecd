/*
 * Turns loyalty screen actions into analytics events. Each public method builds a fresh
 * string-keyed map of event attributes and passes it to LoyaltyTreasureDataManager.trackEvent,
 * together with the shared table name and an event name. No state is kept between calls apart from
 * that constant, so the methods can be called in any order. Nullable string inputs become empty
 * strings before insertion, and one balance field becomes "0", because the map's value type Any
 * does not admit null. Event names either come from a parameter with a default or are fixed inside
 * the method, and trackLoyaltyRewardHistoryEvent is the only method that sends a second event.
 */
package com.pelrolia.sdk.common.treasure_data_loyalty

import com.torlevex.api.model.order.PromotionData

import java.util.HashMap

object LoyaltyTreasureDataEvents {

    /**
     * Every method passes this as the first argument of trackEvent, so a change here affects all
     * events sent from this object.
     */
    private const val TABLE_NAME = "KFCLoyalty"

    /**
     * The event name "CouponPage" and the category are fixed, so only the label and the coupon
     * pair vary by caller. A null coupon code is sent as an empty string rather than left out, so
     * every event from here carries the key.
     */
    fun trackLoyaltyApplyCouponEvent(eventLabel: String?, couponName: String?, couponCode: String?) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyApplyCouponScreen"
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["coupon_code"] = couponCode ?: ""
        LoyaltyTreasureDataManager.trackEvent(
            TABLE_NAME, eventAsMap, "CouponPage"
        )
    }

    /**
     * Unlike most methods here, both category and action come from the caller. eventName defaults
     * to "home" but is passed on unchecked, so an explicit null reaches trackEvent as null.
     */
    fun trackLoyaltyBannerEvent(
        eventCategory: String?, eventAction: String?, balancePoints: String?, eventLabel: String?, eventName: String? = "home"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = eventCategory ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        // A null balance becomes "0" here, not the empty string used for the other fields.
        eventAsMap["balance_points"] = balancePoints ?: "0"
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)

    }

    /**
     * The label, the category and the event name "cart" are fixed, so only the action and the
     * coupon details vary.
     */
    fun trackLoyaltyClickedCartEvent(
        eventAction: String?, couponCode: String?, couponName: String?
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = "ClickedOnWoohooPopUp"
        eventAsMap["event_category"] = "CartScreen"
        eventAsMap["event_action"] = eventAction ?: ""
        eventAsMap["coupon_code"] = couponCode ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, "cart")

    }

    /**
     * Shares category and event name with trackLoyaltyClickedCartEvent but records a product id
     * where that method records an action.
     */
    fun trackLoyaltyViewCartEvent(
        productId: String?, couponCode: String?, couponName: String?
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = "ViewedWoohooPopUp"
        eventAsMap["event_category"] = "CartScreen"
        eventAsMap["product_id"] = productId ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["coupon_code"] = couponCode ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, "cart")

    }

    /**
     * Builds the same map shape as trackLoyaltyClickedRewardHistoryViewAllEvent below, so only the
     * caller's label tells the two events apart.
     */
    fun trackLoyaltyClickedOnVoucherOrderDetailsEvent(
        eventLabel: String?, eventName: String? = "reward_history"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    fun trackLoyaltyClickedRewardHistoryViewAllEvent(
        eventLabel: String?, eventName: String? = "reward_history"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Its payload matches the two methods above, and only the default event name "reward" differs.
     */
    fun trackLoyaltyClickedTermsAndCallEvent(
        eventLabel: String?, eventName: String? = "reward"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * eventAction defaults to an empty string, and an explicit null is also sent as empty, so
     * event_action is always present in this payload.
     */
    fun trackLoyaltyCouponNotReceivedPopUpEvent(
        eventLabel: String?, eventAction: String? = "", eventName: String? = "alert"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardDetails"
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * eventAction has a default but is followed by parameters without one, so the default works
     * only with named arguments. For example, trackLoyaltyEmptyCartEvent("label", couponCode =
     * "c1", couponName = "n1") sends an empty event_action under the fixed name "cart".
     */
    fun trackLoyaltyEmptyCartEvent(
        eventLabel: String?, eventAction: String? = "", couponCode: String?, couponName: String?
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "CartScreen"
        eventAsMap["coupon_code"] = couponCode ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, "cart")

    }

    /**
     * Sends the same keys as trackLoyaltyInlineAlertEvent; here eventAction may be omitted and
     * becomes an empty string.
     */
    fun trackLoyaltyEmptyRewardsEvent(
        eventLabel: String?, eventAction: String? = "", eventName: String? = "reward"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Category and action are both supplied by the caller. The joining bonus points arrive as a
     * string and are sent unchanged, or empty when null.
     */
    fun trackLoyaltyEnrollSuccessEvent(
        eventLabel: String?,
        eventCategory: String?,
        eventAction: String?,
        joiningBonusPoints: String?,
        userType: String?,
        eventName: String? = "enrol"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = eventCategory ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        eventAsMap["joining_bonus_points"] = joiningBonusPoints ?: ""
        eventAsMap["user_type"] = userType ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)

    }

    /**
     * The category is fixed to an enrolment-failure value whatever label is passed, so every alert
     * sent through this method shares it.
     */
    fun trackLoyaltyErrorAlertEvent(
        eventLabel: String?, eventName: String? = "error_alert"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyEnrolmentFailure"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Sends balance_points like trackLoyaltyBannerEvent, but a null or omitted balance becomes an
     * empty string where that method would send "0".
     */
    fun trackLoyaltyHomePageEvent(
        eventLabel: String?, balancePoints: String? = "", eventName: String? = "home"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["balance_points"] = balancePoints ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    fun trackLoyaltyInlineAlertEvent(
        eventLabel: String?, eventAction: String?, eventName: String? = "reward"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Adds banner and reward identifiers to the usual label and category; each becomes an empty
     * string when null.
     */
    fun trackLoyaltyPromotedRewardBannerEvent(
        eventLabel: String?, bannerName: String?, rewardId: String?, eventName: String? = "reward"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["banner_name"] = bannerName ?: ""
        eventAsMap["reward_id"] = rewardId ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Inserts action before category, unlike its neighbours. This has no effect, because HashMap
     * keeps no insertion order.
     */
    fun trackLoyaltyRefreshEvent(
        eventLabel: String?, eventAction: String? = "", eventName: String? = "refresh"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Sends the same payload as trackLoyaltyEmptyCartEvent, so only the caller's label separates
     * the two. The same named-argument rule applies to the eventAction default.
     */
    fun trackLoyaltyReplaceCartEvent(
        eventLabel: String?, eventAction: String? = "", couponCode: String?, couponName: String?
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "CartScreen"
        eventAsMap["coupon_code"] = couponCode ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, "cart")

    }

    /**
     * First of two overloads. rewardName and rewardId have no defaults, so a call with three or
     * more positional strings resolves here. For example, ("L", "Name", "42") sends reward_id "42"
     * and reward_name "Name" with an empty event_action.
     */
    fun trackLoyaltyRewardDetailsEvent(
        eventLabel: String?,
        rewardName: String?,
        rewardId: String?,
        eventAction: String? = "",
        eventName: String? = "reward_details"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardDetails"
        eventAsMap["reward_id"] = rewardId ?: ""
        eventAsMap["reward_name"] = rewardName ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Second overload, chosen when at most two positional arguments are given.
     * trackLoyaltyRewardDetailsEvent() sends the default label under "reward_details", and a
     * two-string call treats the strings as label and event name, not as label and reward name.
     */
    fun trackLoyaltyRewardDetailsEvent(
        eventLabel: String? = "ViewedRewardDetailsSorryPopup",
        eventName: String? = "reward_details"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardDetails"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Sends two events per call: this history event, then a fixed recent-transactions event that
     * uses its own default name "reward_history" whatever eventName was passed here.
     */
    fun trackLoyaltyRewardHistoryEvent(
        eventLabel: String?, eventAction: String? = "", eventName: String? = "reward_history"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardHistory"
        // A null or empty action omits the key entirely, so this payload can lack event_action.
        // For example, the default "" omits it, while "Tap" adds it.
        if (eventAction != null && eventAction.isNotEmpty()) {

            eventAsMap["event_action"] = eventAction
        }
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
        // Runs only after the first trackEvent call returns, so the recent-transactions event
        // always follows the history event.
        trackLoyaltyViewRecentTransactionHistoryEvent()
    }

    /**
     * Same category and default name as trackLoyaltyRewardHistoryEvent, but it sends one event and
     * always includes event_action, empty when none is given.
     */
    fun trackLoyaltyRewardHistoryNoRedeemEvent(
        eventLabel: String?, eventAction: String? = "", eventName: String? = "reward_history"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardHistory"
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * eventAction sits second with a default yet is followed by required parameters, so leaving it
     * out needs named arguments for the later values. rewardValue is sent as the caller's text
     * without parsing.
     */
    fun trackLoyaltyRewardListEvent(
        eventLabel: String?,
        eventAction: String? = "",
        rewardName: String?,
        rewardId: String?,
        rewardValue: String?,
        eventName: String? = "reward"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["reward_id"] = rewardId ?: ""
        eventAsMap["reward_name"] = rewardName ?: ""
        eventAsMap["reward_value"] = rewardValue ?: ""
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Only eventLabel and couponCode are required; every later parameter has a default, so
     * trailing ones can be dropped positionally.
     */
    fun trackLoyaltyRewardUnlockedPopUpEvent(
        eventLabel: String?,
        couponCode: String?,
        couponName: String? = "",
        eventAction: String? = "",
        eventName: String? = "reward_unlock"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardDetails"
        eventAsMap["coupon_code"] = couponCode ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Label, category and action are all fixed, so every call produces the same payload and only
     * the event name can change.
     */
    fun trackLoyaltyUnlockMoreRewardsEvent(
        eventName: String? = "voucher"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = "ClickedOnKFCLoyaltyHomeUnlockedVoucher"
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["event_action"] = "ClickedOnUnlockMorerewards"
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Produces the largest payload in this object, with eight keys, each present and empty when
     * its argument is null. The four defaulted parameters come last, so they can be left off
     * positionally.
     */
    fun trackLoyaltyUnlockedVoucherEvent(
        eventLabel: String?,
        productName: String?,
        productId: String?,
        voucherCode: String?,
        eventAction: String? = "",
        couponCode: String? = "",
        couponName: String? = "",
        eventName: String? = "voucher"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyHome"
        eventAsMap["product_id"] = productId ?: ""
        eventAsMap["product_name"] = productName ?: ""
        eventAsMap["voucher_code"] = voucherCode ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["coupon_code"] = couponCode ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Takes no payload input, so calls differ only by event name.
     */
    fun trackLoyaltyViewNonKFCRewardLocationEvent(
        eventName: String? = "alert"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = "ViewedNonKFCRewardsLocationAlert"
        eventAsMap["event_category"] = "KFCLoyaltyHome"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * trackLoyaltyRewardHistoryEvent calls this with no argument, so from there the event name is
     * always "reward_history".
     */
    fun trackLoyaltyViewRecentTransactionHistoryEvent(
        eventName: String? = "reward_history"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = "ViewedRecentRewardTransactions"
        eventAsMap["event_category"] = "KFCLoyaltyHome"

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * The label and category are fixed; the product fields and the caller's message text each
     * become empty when null.
     */
    fun trackLoyaltyViewRewardDetailsErrorEvent(
        productName: String?, productId: String?, eventMessage: String?, eventName: String? = "reward_details"
    ) {

        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = "ViewRewardDetailsError"
        eventAsMap["event_category"] = "KFCLoyaltyRewardDetails"
        eventAsMap["product_id"] = productId ?: ""
        eventAsMap["product_name"] = productName ?: ""
        eventAsMap["event_message"] = eventMessage ?: ""


        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Coupon code and name come before the label in the parameter list, unlike most methods here,
     * so positional callers must pass them first.
     */
    fun trackLoyaltyVoucherDetailsEvent(
        couponCode: String?,
        couponName: String?,
        eventLabel: String?,
        eventAction: String? = "",
        eventName: String? = "voucher"
    ) {
        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_category"] = "KFCLoyaltyRewardDetails"
        eventAsMap["coupon_code"] = couponCode ?: ""
        eventAsMap["coupon_name"] = couponName ?: ""
        eventAsMap["event_action"] = eventAction ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * Every map value comes from the caller, including the category. This is the only method that
     * sends an event_source key.
     */
    fun trackLoyaltyWalkThroughEvent(
        eventSource: String?,
        eventLabel: String?,
        eventAction: String?,
        eventCategory: String?,
        eventName: String? = "walkthrough"
    ) {

        val eventAsMap = HashMap<String, Any>()
        eventAsMap["event_label"] = eventLabel ?: ""
        eventAsMap["event_action"] = eventAction ?: ""
        eventAsMap["event_category"] = eventCategory ?: ""
        eventAsMap["event_source"] = eventSource ?: ""

        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, eventAsMap, eventName)
    }

    /**
     * The event name "order" is fixed. When data is null, both coupon keys are sent as empty
     * strings.
     */
    fun loyaltyOrderDetailsEarningViewed(eventMessage: String?, eventAction: String?, data: PromotionData?) {
        val lMap = HashMap<String, Any>()
        lMap["event_category"] = "OrderDetailsScreen"
        lMap["event_label"] = "ViewOrderDetailScreen"
        // The action key is added only when non-null, so an empty string is still sent, while
        // trackLoyaltyRewardHistoryEvent drops empty actions as well.
        eventAction?.let { lMap.put("event_action", it) }
        lMap["event_message"] = eventMessage ?: ""
        lMap["coupon_name"] = data?.couponCode ?: ""
        lMap["coupon_code"] = data?.couponCode ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, lMap, "order")
    }

    /**
     * Handles PromotionData the same way as loyaltyOrderDetailsEarningViewed, but sends no action
     * key and uses a fixed order-confirmed category.
     */
    fun trackLoyaltyOrderStatusEvent(eventMessage: String?, data: PromotionData?) {
        val lMap = HashMap<String, Any>()
        lMap["event_category"] = "orderConfirmed"
        lMap["event_label"] = "OrderStatusScreen"
        lMap["event_message"] = eventMessage ?: ""
        lMap["coupon_code"] = data?.couponCode ?: ""
        lMap["coupon_name"] = data?.couponCode ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, lMap, "order")
    }

    /**
     * The label and the event name "checkout" are fixed, so only the message varies.
     */
    fun trackLoyaltyViewNonKFCLocationPopupEvent(eventMessage: String?) {
        val lMap = HashMap<String, Any>()
        lMap["event_label"] = "ViewNonKFCLoyaltyLocationPopUp"
        lMap["event_category"] = "CheckoutScreen"
        lMap["event_message"] = eventMessage ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, lMap, "checkout")
    }

    /**
     * Shares the "checkout" event name with the popup event above, so the label separates them.
     * The coupon details arrive as separate strings rather than from PromotionData.
     */
    fun trackLoyaltyViewCheckoutAmountEvent(eventMessage: String?, couponCode: String?, couponName: String?) {
        val lMap = HashMap<String, Any>()
        lMap["event_label"] = "ViewAmountToBePaid"
        lMap["event_category"] = "CheckoutScreen"
        lMap["event_message"] = eventMessage ?: ""
        lMap["coupon_code"] = couponCode ?: ""
        lMap["coupon_name"] = couponName ?: ""
        LoyaltyTreasureDataManager.trackEvent(TABLE_NAME, lMap, "checkout")
    }
}
