/*
 * Exposes member-profile operations to the UI. Each API method passes its request and the base
 * view model's shared failure LiveData to the profile use case, and returns the use case's
 * LiveData for the caller to observe. The remaining methods only report analytics: entry-point
 * clicks and views go to both Firebase and Treasure Data, and the refresh-alert view goes to
 * Firebase only.
 */
package com.pelrolia.sdk.presentation.member_profile

import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import androidx.lifecycle.MutableLiveData

open class LoyaltyMemberViewModel(private val memberUseCase: LoyaltyMemberProfileUseCase) :
    LoyaltyBaseViewModel() {
    fun callMemberDetailsApi(): MutableLiveData<LoyaltyMemberDetailModel> {
        return memberUseCase.callMemberDetailsApi(getPelroliaFailureResponseLiveData())
    }

    /**
     * Open so subclasses can replace the update call; the failure LiveData is passed to the use
     * case by parameter name.
     */
    open fun updateMemberProfile(requestModel: LoyaltyUpdateProfileRequestModel) : MutableLiveData<LoyaltyMemberDetailModel> {
        return memberUseCase.callUpdateMemberProfile(requestModel,loyaltyFailureResponseLiveData = getPelroliaFailureResponseLiveData())
    }

    fun callAddNumberApi(requestModel: LoyaltyAddNumberRequest): MutableLiveData<LoyaltyMemberDetailModel> {
        return memberUseCase.callAddNumberApi(requestModel,getPelroliaFailureResponseLiveData())
    }

    fun fireKFcEntryPointClicked(profilePage:String,redeemNow:String,eventTime: Int){
        FirebaseLoyaltyEvents.KFCLoyaltyEntryPointClicked(profilePage,redeemNow,eventTime)
        // profilePage is sent both as the first argument and as the trailing argument, while the
        // view variant below passes no trailing argument.
        LoyaltyTreasureDataEvents.trackLoyaltyBannerEvent(profilePage,redeemNow,eventTime.toString(),"ClickedOnKFCLoyalty",profilePage)
    }

    fun fireKFcEntryPointViewed(eventCategory:String,eventAction:String,eventTime: Int){
        FirebaseLoyaltyEvents.kFCLoyaltyEntryPointViewed(eventCategory,eventAction,eventTime)
        LoyaltyTreasureDataEvents.trackLoyaltyBannerEvent(eventCategory,eventAction,eventTime.toString(),"ViewOnKFCLoyalty")
    }

    /**
     * The flag picks the alert label: true gives ViewedRefreshAlertOnInsufficentBalance and false
     * gives ViewedRefreshAlertOnMemberAPIFails, while the CTA label is always ClickedonRefreshCTA.
     */
    fun fireRefreshAlertEvent(memebrBlock : Boolean){
        FirebaseLoyaltyEvents.fireRefreshAlertEvent(if(memebrBlock) "ViewedRefreshAlertOnInsufficentBalance" else "ViewedRefreshAlertOnMemberAPIFails","ClickedonRefreshCTA")
    }

}
