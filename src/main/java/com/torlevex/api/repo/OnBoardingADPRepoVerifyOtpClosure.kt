package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel
import app.core.data.util.tracking.analytics.gq2
import app.core.data.util.tracking.analytics.tq
import app.core.data.util.tracking.analytics.zw1

class OnBoardingADPRepoVerifyOtpClosure(private val otpLiveData: zw1<Result<UserModel>>, private val repo: OnBoardingADPRepo) :
    NetworkCallback<UserModel>() {
    override fun onResponse(result: Result<UserModel>) {
        otpLiveData.l(result)
    }

    override fun onResponse(
        call: tq<BaseResponse<UserModel>>,
        response: gq2<BaseResponse<UserModel>>
    ) {
        // Calling the base first lets the holder receive the result before tokens are persisted.
        super.onResponse(call, response)
        // Token headers are only looked at when d() is true; any other response leaves saved
        // tokens untouched.
        if (response.d()) {
            // Tokens are delivered in the response headers
            val accessToken = response.c().get("accessToken")
            // A missing header keeps the previously saved access token instead of overwriting it.
            if (accessToken != null) {
                repo.dataManager?.prefManager?.saveAccessToken(accessToken)
            }
            val refreshToken = response.c().get("refreshToken")
            // Each token is checked separately, so only the headers actually present are saved.
            if (refreshToken != null) {
                repo.dataManager?.prefManager?.saveRefreshToken(refreshToken)
            }
        }
    }
}
