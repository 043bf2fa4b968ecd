/*
 * After OTP verification, the Result goes into a MutableLiveData, and tokens from a successful
 * reply's headers are saved through the repo. The Retrofit overload calls NetworkCallback's
 * handling first and only then looks at the headers. The access and refresh tokens are handled
 * independently: a missing header skips only its own save.
 */
package com.torlevex.api.repo

import androidx.lifecycle.MutableLiveData

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel
import retrofit2.Response
import retrofit2.Call

class OnBoardingADPRepoVerifyOtpClosure(private val otpLiveData: MutableLiveData<Result<UserModel>>, private val repo: OnBoardingADPRepo) :
    NetworkCallback<UserModel>() {
    override fun onResponse(result: Result<UserModel>) {
        // setValue means this has to be called on the main thread.
        otpLiveData.setValue(result)
    }

    override fun onResponse(
        call: Call<BaseResponse<UserModel>>,
        response: Response<BaseResponse<UserModel>>
    ) {
        // This runs first, so the tokens are saved only after the base handling finishes.
        super.onResponse(call, response)
        // Token headers are only looked at when isSuccessful is true; any other response leaves saved
        // tokens untouched.
        if (response.isSuccessful) {
            // Tokens are delivered in the response headers
            val accessToken = response.headers().get("accessToken")
            if (accessToken != null) {
                // Nullable dataManager or prefManager quietly skips the save.
                repo.dataManager?.prefManager?.saveAccessToken(accessToken)
            }
            val refreshToken = response.headers().get("refreshToken")
            if (refreshToken != null) {
                // A reply carrying only accessToken leaves the previously stored refresh token in
                // place.
                repo.dataManager?.prefManager?.saveRefreshToken(refreshToken)
            }
        }
    }
}
