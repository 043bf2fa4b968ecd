/*
 * Backs the onboarding flow. Authentication and member registration go through the auth use case
 * together with the base view model's failure LiveData, and each returns LiveData for the caller
 * to observe, with registration results wrapped in Result. Banner images, media type, welcome
 * popup data and popup limit are read from the preference manager singleton on every call, so they
 * reflect whatever was last stored there and the view model caches nothing. The event methods
 * forward to the CT, Firebase and Treasure Data event helpers.
 */
package com.pelrolia.sdk.presentation.onboarding

import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.common.events.CTLoyaltyEvents
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.config.WelcomePopUpData
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel
import com.pelrolia.sdk.domain.use_case.onboarding.AuthUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import androidx.lifecycle.MutableLiveData

open class LoyaltyOnBoardingViewModel(private val authUseCase: AuthUseCase) : LoyaltyBaseViewModel() {
    open fun callAuthApi(authRequestModel: AuthRequestModel): MutableLiveData<AuthResponseModel> {
        return authUseCase.callAuthApi(authRequestModel,getPelroliaFailureResponseLiveData())
    }

    fun callRegisterMemberApi(pelroliaMemberRegisterRequestModel: LoyaltyMemberRegisterRequestModel):MutableLiveData<Result<LoyaltyMemberDetailModel>> {
        return authUseCase.registerMember(pelroliaMemberRegisterRequestModel,getPelroliaFailureResponseLiveData())
    }

    /**
     * Each banner getter returns the stored image value for its field, or an empty string when
     * widgetData or that field is null; this one reads loggedInImg.
     */
    open fun getNonPelroliaUserBanner() : String{
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.widgetData?.loggedInImg?:""
    }

    /**
     * Reads noPointsLoggedInImg and falls back to an empty string in the same way.
     */
    open fun getLoyaltyUserBanner() : String{
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.widgetData?.noPointsLoggedInImg?:""
    }


    open fun getGuestPelroliaUserBanner() : String{
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.widgetData?.nonLoggedInImg?:""
    }
    /**
     * bannerId may be null and is forwarded to the CT event as given.
     */
    fun fireLoyaltyWidgetShown(bannerId : String?){
        CTLoyaltyEvents.loyaltyWidgetShown(bannerId)
    }


    fun fireKFcEntryPointViewed(eventCategory:String,eventAction:String,eventTime: Int){
        FirebaseLoyaltyEvents.kFCLoyaltyEntryPointViewed(eventCategory,eventAction,eventTime)
        LoyaltyTreasureDataEvents.trackLoyaltyBannerEvent(eventCategory,eventAction,eventTime.toString(),
            "ViewOnKFCLoyalty")

    }

    fun fireKFcEntryPointClicked(profilePage:String,redeemNow:String,eventTime: Int){
        FirebaseLoyaltyEvents.KFCLoyaltyEntryPointClicked(profilePage,redeemNow,eventTime)
        LoyaltyTreasureDataEvents.trackLoyaltyBannerEvent(profilePage,redeemNow,eventTime.toString(),"ClickedOnKFCLoyalty",profilePage)
    }

    /**
     * Falls back to "IMAGE" when no widget data or media type is stored, so callers always get a
     * non-null type.
     */
    fun getBannerMediaType() : String{
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.widgetData?.mediaType?: "IMAGE"
    }

    fun getWelcomePopUpData() : WelcomePopUpData?{
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.welcomePopUpDta
    }

    /**
     * Null when no limit is stored, so callers must decide how to treat a missing maximum.
     */
    fun maxPopupCounter(): Int? {
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.maxPopUpCounter
    }

    /**
     * Sends one Firebase event and two Treasure Data events, the second of which is an error-alert
     * event labelled ViewEnrolmentErrorAlertForNonKFC.
     */
    fun fireKFCNonLocationEvent(){
        FirebaseLoyaltyEvents.fireNonRewardsLocationEvent()
        LoyaltyTreasureDataEvents.trackLoyaltyViewNonKFCRewardLocationEvent()
        LoyaltyTreasureDataEvents.trackLoyaltyErrorAlertEvent("ViewEnrolmentErrorAlertForNonKFC")
    }
}
