package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.UserModel

import app.core.data.util.tracking.analytics.AddressLiveData

/**
 * Profile calls: the first two report through an AddressLiveData, and getProfileData reports
 * through a listener.
 */
interface ProfileApis {
    fun addNumber(
        addNumberRequest: AddNumberRequest,
        liveData: AddressLiveData<Result<OtpResponseData>>
    )
    /**
     * The parameter is named addNumberRequest but holds an EditProfileRequest.
     */
    fun hitEditProfileAPI(addNumberRequest: EditProfileRequest, liveData: AddressLiveData<Result<UserModel>>)
    fun getProfileData(listener: ResponseListener<List<UserModel>>)

}
