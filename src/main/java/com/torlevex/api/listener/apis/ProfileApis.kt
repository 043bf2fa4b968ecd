package com.torlevex.api.listener.apis

import androidx.lifecycle.MutableLiveData

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.sydevan.me.data.model.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.UserModel

/**
 * Profile calls: the first two report through a MediatorLiveData, and getProfileData reports
 * through a listener.
 */
interface ProfileApis {
    fun addNumber(addNumberRequest: AddNumberRequest, liveData: MutableLiveData<Result<OtpResponseData>>)
    /**
     * The parameter is named addNumberRequest but holds an EditProfileRequest.
     */
    fun hitEditProfileAPI(addNumberRequest: EditProfileRequest, liveData: MutableLiveData<Result<UserModel>>)
    fun getProfileData(listener: ResponseListener<List<UserModel>>)

}
