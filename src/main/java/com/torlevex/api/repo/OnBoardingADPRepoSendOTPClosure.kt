package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.OtpResponseData
import app.core.data.util.tracking.analytics.zw1

/**
 * Callback for the send-OTP request that hands every result, success or failure, straight to the
 * observable holder.
 */
class OnBoardingADPRepoSendOTPClosure(private val otpLiveData: zw1<Result<OtpResponseData>>) :
    NetworkCallback<OtpResponseData>() {
    override fun onResponse(result: Result<OtpResponseData>) {
        otpLiveData.l(result)
    }
}
