/*
 * Exposes the loyalty rewards screens' data requests and their analytics calls to the UI. Each
 * fetch method hands its arguments to RewardsOfferUseCase together with the base class's shared
 * failure LiveData, and returns the use case's LiveData of Event-wrapped results, so errors from
 * any request land in that one shared stream. The fire methods hold no state and only forward
 * values to CTLoyaltyEvents, FirebaseLoyaltyEvents and LoyaltyTreasureDataEvents. Two methods do
 * other work: one writes a preference flag, and one builds a Voucher locally from a Reward.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewmodel

import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.events.CTLoyaltyEvents
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.model.reward_history.RewardData
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import com.torlevex.api.model.order.PromotionData
import androidx.lifecycle.MutableLiveData

class LoyaltyRewardsOfferViewModel(private val useCase: RewardsOfferUseCase) : LoyaltyBaseViewModel() {


    fun getRewardOffers(
        brandName: String,
        countryName: String
    ): MutableLiveData<Event<LoyaltyRewardOfferResponse>> {
        // The literals 1 and 20 are passed on every call after the brand and country, so callers
        // cannot choose other values for those two arguments.
        return useCase.getRewardsOffer(
            brandName,
            countryName, 1, 20, getPelroliaFailureResponseLiveData()
        )

    }

    fun getRewardOfferDetails(id: Int): MutableLiveData<Event<Reward>> {

        // Failures go to the shared failure LiveData, not to the returned one, so observers of a
        // single request need to watch both.
        return useCase.getRewardsOfferDetails(id, getPelroliaFailureResponseLiveData())
    }

    fun getRewardRedemption(
        id: Int?,
        pin: String?
    ): MutableLiveData<Event<LoyaltyRewardRedemptionResponse>> {
        // The nullable id and pin are passed through unchecked, so any null handling is left to
        // the use case.
        return useCase.getRewardsOfferRedemption(id, pin, getPelroliaFailureResponseLiveData())
    }

    fun fireRedeemptionCTEvent(
        userId: Int?,
        phone: String?,
        coupon: String?, amount: Float?,
        window: String?, couponCodeId: String?
    ) {

        // Only the CT sink receives redemptions; unlike most methods here, nothing goes to
        // Firebase or Treasure Data.
        CTLoyaltyEvents.loyaltyTransaction(
            userId,
            phone, coupon, amount, window, couponCodeId
        )
    }

    fun fireRewardApiFailEvent() {
        FirebaseLoyaltyEvents.fireRewardApiFailureEvent()
    }

    fun fireEventBackIconClicked() {
        FirebaseLoyaltyEvents.loyaltyRewardHomeBackButtonClicked()
        // Each UI action reports to both sinks, with Firebase first and then Treasure Data under a
        // fixed label string.
        LoyaltyTreasureDataEvents.trackLoyaltyHomePageEvent(eventLabel = "ClickedKFCLoyaltyHomeBackButton")

    }

    fun fireEventHowItWorksClicked() {
        FirebaseLoyaltyEvents.loyaltyRewardHomeHowItWorkClicked()
        LoyaltyTreasureDataEvents.trackLoyaltyHomePageEvent(
            eventLabel = "ClickedKFCLoyaltyHomeHowItWorks",
            eventName = "how_it_works"
        )
    }


    fun fireEventRewardHomeViewed(rewadCount: Int) {
        FirebaseLoyaltyEvents.loyaltyRewardHomeViewed(rewadCount)
        // The same count goes to Firebase as an Int and to Treasure Data as the text
        // balancePoints, so 5 is sent as 5 and as "5".
        LoyaltyTreasureDataEvents.trackLoyaltyHomePageEvent(
            eventLabel = "ViewKFCLoyaltyHome", balancePoints = rewadCount.toString()
        )
    }

    fun fireEventAlertViewViewed(message: String) {
        FirebaseLoyaltyEvents.loyaltyRewardHomeViewAlertView(message)
        LoyaltyTreasureDataEvents.trackLoyaltyInlineAlertEvent(
            "ViewInlineAlertMessage",
            message
        )
    }

    fun fireEventAlertViewClick(message: String) {
        FirebaseLoyaltyEvents.loyaltyRewardHomeViewAlertClicked(message)
        LoyaltyTreasureDataEvents.trackLoyaltyInlineAlertEvent(
            "ClickedInlineAlertMessage",
            message
        )
    }

    fun fireEventPromotedBannerViewed(bannerName: String, bannerIndex: Int) {
        // The banner's position is reported as a string, and Treasure Data also files it as
        // rewardId, so index 2 becomes rewardId "2" rather than a real reward id.
        FirebaseLoyaltyEvents.loyaltyRewardHomeBannerView(bannerName, bannerIndex.toString())
        LoyaltyTreasureDataEvents.trackLoyaltyPromotedRewardBannerEvent(
            eventLabel = "ViewKFCLoyaltyPromotedRewardBanner",
            bannerName = bannerName,
            rewardId = bannerIndex.toString()
        )
    }

    fun fireEventPromotedBannerClicked(bannerName: String, bannerIndex: Int) {
        FirebaseLoyaltyEvents.loyaltyRewardHomeBannerClicked(bannerName, bannerIndex.toString())
        LoyaltyTreasureDataEvents.trackLoyaltyPromotedRewardBannerEvent(
            "ClickedKFCLoyaltyPromotedRewardBanner",
            bannerName = bannerName,
            rewardId = bannerIndex.toString()
        )
    }

    fun fireLoyaltyKFCLoyaltyHomeRewardsClicked(
        rewardName: String?,
        rewardPoint: Int?,
        rewardIndex: Int
    ) {
        // rewardName must be non-null: the !! throws NullPointerException before either event is
        // sent. A null rewardPoint is sent as the text "null" to both sinks.
        FirebaseLoyaltyEvents.loyaltyKFCLoyaltyHomeRewardsClicked(
            rewardName!!,
            rewardPoint.toString(),
            rewardIndex.toString()
        )
        // Arguments after the named eventAction are positional, so their order must match the
        // parameter order of trackLoyaltyRewardListEvent.
        LoyaltyTreasureDataEvents.trackLoyaltyRewardListEvent(
            "ClickedKFCLoyaltyHomeRewardsList",
            eventAction = "ClickedOnGetReward",
            rewardName,
            "$rewardPoint",
            "$rewardIndex"
        )
    }

    fun fireExploreMenuClicked() {
        FirebaseLoyaltyEvents.loyaltyExploreMenuClicked()
        LoyaltyTreasureDataEvents.trackLoyaltyEmptyRewardsEvent(
            "ClickedSorryNoRewardAvailableWidget", "ClickedonExploreKFCMenu"
        )
    }

    fun firePotentialEarning(
        posType: String?,
        totalAmount: String?,
        orderDetail: String?
    ) {
        // Firebase gets only posType, while Treasure Data also receives the amount and order
        // detail strings unchanged.
        FirebaseLoyaltyEvents.firePotentialEarningFromCheckout(posType)
        LoyaltyTreasureDataEvents.trackLoyaltyViewCheckoutAmountEvent(
            posType,
            totalAmount,
            orderDetail
        )

    }

    fun firePointsExpireEvent(userId: Int, days: String) {

        // days is passed through as given, with CT as the only sink.
        CTLoyaltyEvents.loyaltyPointsExpire(userId, days)
    }

    fun fireNoCouponReceivedEvent() {
        FirebaseLoyaltyEvents.viewNoCouponReceivedEvent()
        LoyaltyTreasureDataEvents.trackLoyaltyCouponNotReceivedPopUpEvent(eventLabel = "ViewRewardUnlockedPopupWhenVoucherNotReceived")
    }

    fun fireClickNoCouponReceivedEvent(eventAction: String) {
        FirebaseLoyaltyEvents.clickedNoCouponReceivedEvent(eventAction)
        LoyaltyTreasureDataEvents.trackLoyaltyCouponNotReceivedPopUpEvent(
            eventLabel = "ClickedRewardUnlockedPopupWhenCodeNotReceived",
            eventAction = eventAction
        )

    }

    fun fireUnlockedPopViewed(remaining: String?, orderID: String?) {
        FirebaseLoyaltyEvents.loyaltyUnlockedPopUp()
        // The values are mapped across names: remaining fills couponCode and orderID fills
        // couponName.
        LoyaltyTreasureDataEvents.trackLoyaltyRewardUnlockedPopUpEvent(
            eventLabel = "ViewRewardUnlockedPopup",
            couponCode = remaining, couponName = orderID
        )
    }

    fun fireUnlockedPopClicked(eventAction: String, remaining: String?) {
        FirebaseLoyaltyEvents.loyaltyUnlockedApplyNowClicked(eventAction);
        // remaining goes in the second positional slot, which the view event above fills by name
        // as couponCode.
        LoyaltyTreasureDataEvents.trackLoyaltyRewardUnlockedPopUpEvent(
            "ClickedRewardUnlockedPopup",
            remaining,
            eventAction = eventAction
        )
    }

    fun fireRedemptionFailed() {
        FirebaseLoyaltyEvents.loyaltyRewardRedemptionFailed()
        // The Treasure Data call takes no arguments, so no details of the failed redemption are
        // recorded.
        LoyaltyTreasureDataEvents.trackLoyaltyRewardDetailsEvent()
    }

    fun setShowHistoryVisibility(isShown: Boolean) {
        // This writes a persisted flag through the preference singleton and returns nothing; other
        // screens see the change only through that preference.
        LoyaltyPrefManager.Instance.loyaltyPrefManager.setShowHistoryStatus(isShown)
    }

    fun getPotentialEarningPoints(request: LoyaltyPotentialEarningRequest): MutableLiveData<Event<LoyaltyPotentialEarningResponse>> {
        return useCase.getPotentialEarning(
            request,
            getPelroliaFailureResponseLiveData()
        )
    }

    /**
     * posData may be null and is passed on as is; only the message goes to Firebase.
     */
    fun fireOrderStatusEarningEvent(msg: String, posData: PromotionData?) {
        FirebaseLoyaltyEvents.loyaltyPotentialEarningViewed(msg)
        LoyaltyTreasureDataEvents.trackLoyaltyOrderStatusEvent(msg, posData)
    }

    fun fireOrderDetailsEarningEvent(
        completeStringBuilder: String,
        currency: String?,
        promotionData: PromotionData
    ) {
        // With a null currency neither event fires; each let block checks currency on its own, so
        // both fire together or not at all.
        currency?.let { FirebaseLoyaltyEvents.loyaltyOrderDetailsEarningViewed(completeStringBuilder, it) }
        currency?.let {
            LoyaltyTreasureDataEvents.loyaltyOrderDetailsEarningViewed(
                completeStringBuilder,
                it, promotionData
            )
        }
    }

    /**
     * Builds the Voucher locally with no request. A null reword leaves every reward field null,
     * while three RewardData slots are always filled with empty strings.
     */
    fun prepareVoucherObject(voucherCode: String?, reword: Reward?): Voucher {
        // The Voucher is created with false, and only couponCode and rewardInfo are set
        // afterwards.
        val voucher = Voucher(false)
        voucher.couponCode = voucherCode
        val rewardInfo = RewardData(
            reword?.descriptionAr, reword?.description, "",
            reword?.imageUrl, reword?.label, reword?.labelAr, "", "",
            reword?.extraJson
        )
        voucher.rewardInfo = rewardInfo
        return voucher
    }

    fun fireViewEmptyCartBottomSheetEvent(selectedReward: String?, viewLabel: String?) {

        FirebaseLoyaltyEvents.viewEmptyCartBottomSheet()
        // For the view event, null fills the eventAction slot that the click event below fills
        // with the tapped action.
        LoyaltyTreasureDataEvents.trackLoyaltyEmptyCartEvent(
            "ViewedEmptyCartBottomSheetWhenVoucherApplied",
            null, selectedReward, viewLabel
        )
    }

    fun fireClickEmptyCartBottomSheetCta(
        eventAction: String,
        orderID: String?,
        viewLabel: String?
    ) {
        FirebaseLoyaltyEvents.clickEmptyCartBottomSheetCTA(eventAction)
        // orderID takes the third slot, the same one that carries selectedReward in the view event
        // above.
        LoyaltyTreasureDataEvents.trackLoyaltyEmptyCartEvent(
            "ClickedEmptyCartBottomSheetWhenVoucherApplied",
            eventAction, orderID, viewLabel
        )
    }

    fun fireNonKfcLocationEvent(msg: String) {
        FirebaseLoyaltyEvents.loyaltyNonKfcLocationPopUpViewed(msg)
        // The same message goes to both sinks.
        LoyaltyTreasureDataEvents.trackLoyaltyViewNonKFCLocationPopupEvent(msg);
    }

    fun getActualEarningBasedOnOrderId(orderId: String?): MutableLiveData<Event<LoyaltyActualEarningResponse>> {
        // orderId may be null and is forwarded unchanged; failures go to the shared failure
        // LiveData, as with the other fetches.
        return useCase.getActualEarningBasedOnOrderIDd(orderId, getPelroliaFailureResponseLiveData())
    }


}
