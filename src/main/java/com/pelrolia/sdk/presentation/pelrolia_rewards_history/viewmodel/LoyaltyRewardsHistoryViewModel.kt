/*
 * Serves the rewards-history screens. getRewardsHistory fetches one page of history and
 * getVoucherDetails loads a single voucher; each hands the base view model's failure LiveData to
 * the use case and returns LiveData of Event wrappers for the UI to observe. The other methods
 * report analytics, mostly as matching Firebase and Treasure Data pairs, though
 * fireRecentTransactionCtaClicked reports to Firebase only. No state is held here, so the methods
 * can be called in any order.
 */
package com.pelrolia.sdk.presentation.pelrolia_rewards_history.viewmodel

import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.use_case.rewards_history.RewardsHistoryUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import androidx.lifecycle.MutableLiveData

open class LoyaltyRewardsHistoryViewModel(private val useCase : RewardsHistoryUseCase) :
    LoyaltyBaseViewModel() {

    fun fireNoRedemptionHistory(){
        FirebaseLoyaltyEvents.loyaltyNoRedemptionHistoryViewed()
        LoyaltyTreasureDataEvents.trackLoyaltyRewardHistoryNoRedeemEvent("ViewNoRewardRedemptions")
    }

    fun fireExploreCtaEvent(){
        FirebaseLoyaltyEvents.loyaltyUnlockRewardCtaClicked()
        // Unlike the no-history view event above, this also passes an action label along with the
        // category label.
        LoyaltyTreasureDataEvents.trackLoyaltyRewardHistoryNoRedeemEvent("ClickedOnNoRewardRedemptions","ClickedonUnlockRewards")
    }

    fun fireViewRewardHistoryDetailsViewed(){
        FirebaseLoyaltyEvents.loyaltyRewardHistoryViewed()
        LoyaltyTreasureDataEvents.trackLoyaltyRewardHistoryEvent("ViewRewardHistory")
    }

    fun fireViewHistoryClicked(eventLabel: String){
        FirebaseLoyaltyEvents.loyaltyViewHistoryClicked(eventLabel)
        LoyaltyTreasureDataEvents.trackLoyaltyClickedRewardHistoryViewAllEvent(eventLabel)
    }

    fun fireRewardTransactionCtaClicked(eventAction:String){
        FirebaseLoyaltyEvents.loyaltyRewardTransactionCtaClicked(eventAction)
        LoyaltyTreasureDataEvents.trackLoyaltyRewardHistoryEvent("ClickedRewardHistory",eventAction)
    }

    fun fireRecentTransactionViewed(){
        FirebaseLoyaltyEvents.loyaltyRecentTransactionViewed()
        LoyaltyTreasureDataEvents.trackLoyaltyViewRecentTransactionHistoryEvent()
    }

    fun fireRecentTransactionCtaClicked(eventLabel: String){
        FirebaseLoyaltyEvents.loyaltyRecentTransactionCtaClicked(eventLabel)
    }

    fun clickedOnUnlockMorerewards(){
        FirebaseLoyaltyEvents.loyaltyUnlockMoreRewardsClicked()
        LoyaltyTreasureDataEvents.trackLoyaltyUnlockMoreRewardsEvent()
    }


    fun trackVoucherActionClicked(eventAction:String?, eventLabel:String?,redeemPointText : String?, screenName : String?){
        // eventAction, eventLabel and redeemPointText must be non-null, because they are asserted
        // with !! before reaching Firebase; the Firebase action label is always
        // ClickedonCopyCoupon.
        FirebaseLoyaltyEvents.loyaltyUnclockedVoucherApplyNowClicked(eventAction!!,eventLabel!!,redeemPointText!!,"ClickedonCopyCoupon")
        // Treasure Data receives redeemPointText and eventAction twice each, and the nullable
        // screenName is passed on unchanged.
        LoyaltyTreasureDataEvents.trackLoyaltyUnlockedVoucherEvent("ClickedOnKFCLoyaltyHomeUnlockedVoucher",eventAction,eventLabel,redeemPointText,screenName,redeemPointText,eventAction)
    }


    fun fireRewardApiFailureRefreshCTAClickedEvent(){
        FirebaseLoyaltyEvents.fireRewardApiFailureRefreshCTAClickedEvent()
        LoyaltyTreasureDataEvents.trackLoyaltyRefreshEvent("ClickedRefreshAlertOnMemberAPIFails")
    }




    /**
     * pageNumber and pageSize are forwarded as page and pageSize without any range check in this
     * method.
     */
    fun getRewardsHistory(pageNumber : Int,pageSize : Int) : MutableLiveData<Event<LoyaltyRewardsHistoryResponse>> {
        return useCase.getRewardsHistory(page = pageNumber,pageSize = pageSize,loyaltyFailureResponseLiveData = getPelroliaFailureResponseLiveData())
    }

    /**
     * couponId is forwarded unchecked; the voucher arrives wrapped in Event, while failures go to
     * the shared failure LiveData.
     */
    fun getVoucherDetails(couponId : String) : MutableLiveData<Event<Voucher>> {
        return useCase.getVoucherDetails(couponId = couponId,loyaltyFailureResponseLiveData = getPelroliaFailureResponseLiveData())
    }




}
