/*
 * Pushes every Result that reaches this NetworkCallback into the supplied MutableLiveData, so its
 * observers get the OTP response.
 */
package com.torlevex.api.repo

import androidx.lifecycle.MutableLiveData

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.OtpResponseData

class OnBoardingADPRepoSendOTPClosure(private val otpLiveData: MutableLiveData<Result<OtpResponseData>>) :
    NetworkCallback<OtpResponseData>() {
    override fun onResponse(result: Result<OtpResponseData>) {
        // setValue must run on the main thread, or LiveData throws.
        otpLiveData.setValue(result)
    }
}
