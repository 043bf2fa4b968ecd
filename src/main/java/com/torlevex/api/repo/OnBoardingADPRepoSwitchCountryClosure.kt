/*
 * Handles a switch-country reply along two paths: the Result overload passes the Result to the
 * ResponseListener's success, and the Retrofit overload lets NetworkCallback handle the call
 * before copying the accessToken and refreshToken headers into the repo's preferences. Each header
 * is checked separately, so a reply with only one of them updates only that token.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel
import retrofit2.Response
import retrofit2.Call

class OnBoardingADPRepoSwitchCountryClosure(
    private val listener: ResponseListener<UserModel>,
    private val repo: OnBoardingADPRepo
) : NetworkCallback<UserModel>() {
    override fun onResponse(result: Result<UserModel>) {
        listener.success(result)
    }

    override fun onResponse(
        call: Call<BaseResponse<UserModel>>,
        response: Response<BaseResponse<UserModel>>
    ) {
        // super runs before the headers are read, so whatever it does happens before this reply's
        // tokens are stored.
        super.onResponse(call, response)
        // Tokens are read only when isSuccessful holds; otherwise stored tokens stay as they were.
        if (response.isSuccessful) {
            // Tokens are delivered in the response headers
            response.headers().get("accessToken")?.let {
                // If dataManager or prefManager is null, the token is dropped without any error.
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
