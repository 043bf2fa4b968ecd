/*
 * Verifies the OTP for callers that want a ResponseListener rather than LiveData: the Result
 * overload calls listener.success, and the Retrofit overload defers to NetworkCallback before
 * saving the accessToken and refreshToken headers. Each header is saved only if present, so a
 * partial reply updates just one token.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel
import retrofit2.Response
import retrofit2.Call

class OnBoardingADPRepoVerifyOtpListenerClosure(
    private val listener: ResponseListener<UserModel>,
    private val repo: OnBoardingADPRepo
) :
    NetworkCallback<UserModel>() {
    override fun onResponse(result: Result<UserModel>) {
        listener.success(result)
    }

    override fun onResponse(
        call: Call<BaseResponse<UserModel>>,
        response: Response<BaseResponse<UserModel>>
    ) {
        // Base handling comes before the header reads.
        super.onResponse(call, response)
        // Only when isSuccessful holds are tokens taken from headers; otherwise nothing is stored.
        if (response.isSuccessful) {
            // Tokens are delivered in the response headers
            response.headers().get("accessToken")?.let {
                // A null dataManager or prefManager means no token is saved, and nothing reports
                // it.
                repo.dataManager?.prefManager
                    ?.saveAccessToken(it)
            }
            response.headers().get("refreshToken")?.let {
                repo.dataManager?.prefManager
                    ?.saveRefreshToken(it)
            }
        }
    }
}
