/*
 * Runs the auth and member-registration calls asynchronously through the repository. On success,
 * each call stores the member flag, consent, id, name and points in the shared preference
 * singleton and passes email and phone to the data manager. On failure, each call posts an
 * Event-wrapped failure to a LiveData that the caller supplies and may share between both calls.
 * Each method returns a new LiveData at once, which only a success fills.
 */
package com.pelrolia.sdk.domain.use_case.onboarding

import android.text.TextUtils
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.common.events.CTLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataManager
import com.pelrolia.sdk.data.remote.NetworkCallback
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel
import com.pelrolia.sdk.domain.repository.LoyaltyOnBoardingRepository
import androidx.lifecycle.MutableLiveData

class AuthUseCase(private val repo: LoyaltyOnBoardingRepository) {
    fun callAuthApi(authRequestModel: AuthRequestModel, pelroliaFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<AuthResponseModel> {
        var responseLiveData = MutableLiveData<AuthResponseModel>()
        repo.callAuthApi(authRequestModel).enqueue(object : NetworkCallback<AuthResponseModel>() {
            override fun onResponse(result: Result<AuthResponseModel>) {
                if (result.isSuccessful()) {
                    // setValue is allowed only on the main thread, so this depends on
                    // NetworkCallback calling onResponse there; registerMember uses postValue
                    // instead.
                    responseLiveData.value = result.data
                    // The member flag is copied from the response here, whereas a registration
                    // success always sets it to true.
                    result.data?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager?.setIsPelroliaUser(it.isLoyaltyMember) }
                    // Consent is recorded as checked on any success, whatever the member flag
                    // says.
                    LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveIsLoyaltyUserConsentChecked(true)
                    // The id is saved only when present, so a response without one leaves any
                    // earlier stored id untouched.
                    result.data?.memberDetailModel?.id?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveLoyaltyUserId(it) }
                    // A missing email or phone is passed on as an empty string rather than
                    // skipped.
                    LoyaltyTreasureDataManager.setLoyaltyMailId(result.data?.memberDetailModel?.email?:"")
                    LoyaltyTreasureDataManager.setLoyaltyPhone(result.data?.memberDetailModel?.phnNo?:"")
                    // The points balance is truncated by toInt.
                    result.data?.memberDetailModel?.pointMetrics?.pointBalance?.toInt()?.let {
                        LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveRewardsPoints(it)
                    }
                    // A non-empty first name implies result.data is non-null, which the !! below
                    // rely on. Both names non-empty saves "first last", for example "Ana Ruiz". A
                    // first name with an empty last name saves only "Ana". With no first name
                    // nothing is saved, even if a last name exists.
                    if (!TextUtils.isEmpty(result.data?.memberDetailModel?.firstName)) {
                            if (!TextUtils.isEmpty(result.data!!.memberDetailModel?.lastName)) {
                                LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveUserName("${result.data!!.memberDetailModel?.firstName} ${result.data!!.memberDetailModel?.lastName}")
                            } else {
                                LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveUserName(result.data!!.memberDetailModel?.firstName)
                            }
                    }
                } else {
                    // Failures go only to the shared failure LiveData, and the returned LiveData
                    // stays unset.
                    pelroliaFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })
        return responseLiveData
    }

    fun registerMember(registerRequestModel: LoyaltyMemberRegisterRequestModel, pelroliaFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>): MutableLiveData<Result<LoyaltyMemberDetailModel>> {
        var responseLiveData = MutableLiveData<Result<LoyaltyMemberDetailModel>>()

        repo.registerMember(registerRequestModel).enqueue(object : NetworkCallback<LoyaltyMemberDetailModel>() {
            override fun onResponse(result: Result<LoyaltyMemberDetailModel>) {
                if (result.isSuccessful()) {
                    // The whole Result is posted, not just its data, so observers receive the
                    // success wrapper itself.
                    responseLiveData.postValue(result)
                    LoyaltyPrefManager.Instance.loyaltyPrefManager?.setIsPelroliaUser(true)
                    LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveIsLoyaltyUserConsentChecked(true)
                    result.data?.id?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveLoyaltyUserId(it) }
                    LoyaltyTreasureDataManager.setLoyaltyMailId(result.data?.email?:"")
                    LoyaltyTreasureDataManager.setLoyaltyPhone(result.data?.phnNo?:"")

                    if (!TextUtils.isEmpty(result.data?.firstName)) {
                        if (!TextUtils.isEmpty(result.data?.lastName)) {
                            LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveUserName("${result.data!!.firstName} ${result.data?.lastName}")
                        } else {
                            LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveUserName(result.data!!.firstName)
                        }
                    }

                    // The enrolment event fires only when a balance is present, so a response
                    // without pointMetrics saves no points and sends no event.
                    result.data?.pointMetrics?.pointBalance?.toInt()?.let {
                        LoyaltyPrefManager.Instance.loyaltyPrefManager?.saveRewardsPoints(it)
                        CTLoyaltyEvents.loyaltyEnrolmentSuccess(it)
                    }
                } else if (result.pelroliaFailureResponse != null) {
                    // The failure is tagged with API_TYPE 100 before posting, a field that
                    // callAuthApi leaves as it is.
                    result.pelroliaFailureResponse?.API_TYPE = 100
                    pelroliaFailureResponseLiveData.postValue(Event(result.pelroliaFailureResponse))
                }
            }
        })
        return responseLiveData
    }
}
