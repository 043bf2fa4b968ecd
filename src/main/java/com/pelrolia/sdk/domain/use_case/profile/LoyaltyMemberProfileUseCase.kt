/*
 * Wraps three member-profile network calls (add a number, fetch member details, update the
 * profile), each returning a new MutableLiveData that stays empty until the repository's enqueued
 * call answers. On success the model is posted to that LiveData, and the details and update calls
 * also copy fields into LoyaltyPrefManager and LoyaltyTreasureDataManager. Failures go to the
 * caller's failure LiveData as an Event. Callers must observe the returned LiveData, since the
 * data arrives later, not through the return value.
 */
package com.pelrolia.sdk.domain.use_case.profile

import android.text.TextUtils
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.base_response.Result
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataManager
import com.pelrolia.sdk.data.remote.NetworkCallback
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import com.pelrolia.sdk.domain.repository.LoyaltyMemberRepositry
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import androidx.lifecycle.MutableLiveData

class LoyaltyMemberProfileUseCase(private val repo: LoyaltyMemberRepositry) : LoyaltyBaseViewModel() {

    /**
     * The caller passes in the failure LiveData, so failures from all three calls can share one
     * observer.
     */
    fun callAddNumberApi(
        requestModel: LoyaltyAddNumberRequest, loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<LoyaltyMemberDetailModel> {
        val memberDetailLiveData: MutableLiveData<LoyaltyMemberDetailModel> = MutableLiveData()
        // The request is enqueued, so this method returns before onResponse runs.
        repo.addNumberApi(requestModel).enqueue(object : NetworkCallback<LoyaltyMemberDetailModel>() {
            override fun onResponse(result: Result<LoyaltyMemberDetailModel?>?) {

                if (result?.isSuccessful() == true) {
                    memberDetailLiveData.postValue(result.data)

                } else {

                    // A null result still emits Event(null), so the failure observer must handle
                    // null content. setValue has to run on the main thread, unlike the postValue
                    // used on success.
                    loyaltyFailureResponseLiveData.setValue(Event(result?.pelroliaFailureResponse))
                }
            }
        })
        return memberDetailLiveData
    }

    fun callMemberDetailsApi(
        loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<LoyaltyMemberDetailModel> {
        val memberDetailLiveData: MutableLiveData<LoyaltyMemberDetailModel> = MutableLiveData()
        repo.getMemberDetails().enqueue(object : NetworkCallback<LoyaltyMemberDetailModel>() {
            override fun onResponse(result: Result<LoyaltyMemberDetailModel?>?) {
                if (result?.isSuccessful() == true) {
                    memberDetailLiveData.postValue(result.data)
                    // The null check here is what keeps the !! on the next line from throwing.
                    if (result.data?.pointMetrics?.pointBalance != null) {
                        val rewardsCount: Int = result.data?.pointMetrics?.pointBalance?.toInt()!!
                        // The stored points are overwritten only when a balance is present.
                        // Otherwise the previously saved count stays.
                        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveRewardsPoints(rewardsCount)
                    }
                } else {
                    // Both branches emit an Event. Only a non-null failure gets tagged with
                    // API_TYPE, and a null one is sent as Event(null).
                    if (result?.pelroliaFailureResponse != null) {
                        // Tag the failure as coming from the member details call
                        result.pelroliaFailureResponse?.API_TYPE = 105
                        loyaltyFailureResponseLiveData.setValue(Event(result.pelroliaFailureResponse))
                    } else {
                        loyaltyFailureResponseLiveData.setValue(
                            Event
                                (result?.pelroliaFailureResponse)
                        )
                    }
                }
            }
        })
        return memberDetailLiveData
    }


    fun callUpdateMemberProfile(
        requestModel: LoyaltyUpdateProfileRequestModel, loyaltyFailureResponseLiveData: MutableLiveData<Event<PelroliaFailureResponse>>
    ): MutableLiveData<LoyaltyMemberDetailModel> {
        val memberDetailLiveData: MutableLiveData<LoyaltyMemberDetailModel> = MutableLiveData()
        repo.updateMemberProfile(requestModel).enqueue(object : NetworkCallback<LoyaltyMemberDetailModel>() {
            // Unlike the other callbacks, result is declared non-null here, so it is used without
            // safe calls.
            override fun onResponse(result: Result<LoyaltyMemberDetailModel?>) {
                if (result.isSuccessful()) {
                    memberDetailLiveData.postValue(result.data)
                    // Consent is marked checked only on a successful update.
                    LoyaltyPrefManager.Instance.loyaltyPrefManager.saveIsLoyaltyUserConsentChecked(true)
                    result.data?.id?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager.saveLoyaltyUserId(it) }
                    val userEmail = result.data?.email
                    // A missing email or phone is stored as an empty string, replacing any earlier
                    // value.
                    LoyaltyTreasureDataManager.setLoyaltyMailId(userEmail ?: "")
                    val phone = result.data?.phnNo
                    LoyaltyTreasureDataManager.setLoyaltyPhone(phone ?: "")
                    // The name is saved only when firstName is non-empty. For example, "Ann" and
                    // "Lee" give "Ann Lee", while an empty lastName saves just "Ann". If firstName
                    // is empty, the old name is kept.
                    if (!TextUtils.isEmpty(result.data?.firstName)) {
                        if (!TextUtils.isEmpty(result.data?.lastName)) {
                            LoyaltyPrefManager.Instance.loyaltyPrefManager.saveUserName(result.data!!.firstName + " " + result.data?.lastName)
                        } else {
                            LoyaltyPrefManager.Instance.loyaltyPrefManager.saveUserName(result.data!!.firstName)
                        }
                    }
                } else {
                    loyaltyFailureResponseLiveData.setValue(Event(result.pelroliaFailureResponse))

                }
            }
        })
        // Returned empty; it is filled only on success.
        return memberDetailLiveData
    }
}
