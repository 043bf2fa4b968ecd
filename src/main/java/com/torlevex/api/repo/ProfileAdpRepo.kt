/*
 * Wraps three profile endpoints of the API client: fetching profile data, editing the profile and
 * adding a number. Each request is queued asynchronously through a NetworkCallback, and its
 * result-level onResponse hands the Result to a ResponseListener or to a MutableLiveData supplied
 * by the caller. The profile fetch also overrides the raw Retrofit onResponse to store access and
 * refresh tokens taken from successful response headers.
 */
package com.torlevex.api.repo

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Response

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.ProfileApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.sydevan.me.data.model.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.network.ADPDataManager

class ProfileAdpRepo(AdpDataManager: ADPDataManager) : ProfileApis {

    /**
     * Exposed to Java as a plain public field with no getter. Every call walks the nullable chain
     * from here, so a null manager, API manager or client queues nothing and the caller never
     * hears back.
     */
    @JvmField
    var dataManager: ADPDataManager? = AdpDataManager

    override fun getProfileData(listener: ResponseListener<List<UserModel>>) {
        dataManager?.apiManager?.apiClient?.getProfileData()?.enqueue(object : NetworkCallback<List<UserModel>>() {
            override fun onResponse(result: Result<List<UserModel>>) {
                listener.success(result)
            }

            override fun onResponse(
                call: Call<BaseResponse<List<UserModel>>>,
                response: Response<BaseResponse<List<UserModel>>>
            ) {
                // Runs the base callback's handling before the header reads, so this override does
                // not bypass it.
                super.onResponse(call, response)
                // isSuccessful is true only for 2xx codes, so tokens on error responses are
                // ignored. A missing header leaves the stored token as it was.
                if (response.isSuccessful()) {
                    // Store the tokens sent back in the response headers
                    response.headers().get("accessToken")?.let { accessToken ->
                        dataManager?.prefManager?.saveAccessToken(accessToken)
                    }
                    response.headers().get("refreshToken")?.let { refreshToken ->
                        dataManager?.prefManager?.saveRefreshToken(refreshToken)
                    }
                }
            }
        })
    }

    override fun hitEditProfileAPI(editProfileRequest: EditProfileRequest,
                                   editProfileLiveData: MutableLiveData<Result<UserModel>>
    ) {
        dataManager?.apiManager?.apiClient?.hitEditProfileAPI(editProfileRequest)?.enqueue(object : NetworkCallback<UserModel>() {
                override fun onResponse(result: Result<UserModel>) {
                    // LiveData.value may only be set on the main thread, so this depends on the
                    // callback arriving there.
                    editProfileLiveData.value = result
                }
            })
    }

    override fun addNumber(addNumberRequest: AddNumberRequest, liveData: MutableLiveData<Result<OtpResponseData>>
    ) {
        dataManager?.apiManager?.apiClient?.addNumber(addNumberRequest)?.enqueue(object : NetworkCallback<OtpResponseData>() {
                override fun onResponse(result: Result<OtpResponseData>) {
                   liveData.value = result
                }
            })
    }
}
