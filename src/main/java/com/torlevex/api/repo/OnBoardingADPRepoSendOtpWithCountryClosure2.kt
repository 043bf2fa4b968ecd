package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.OtpResponseData
import app.core.data.util.tracking.analytics.zw1

/**
 * Same forwarding as the other send-OTP callbacks: each result reaches the holder with no
 * filtering or token handling.
 */
class OnBoardingADPRepoSendOtpWithCountryClosure2(private val otpLiveData: zw1<Result<OtpResponseData>>) :
    NetworkCallback<OtpResponseData>() {
    override fun onResponse(result: Result<OtpResponseData>) {
        otpLiveData.l(result)
    }
}
