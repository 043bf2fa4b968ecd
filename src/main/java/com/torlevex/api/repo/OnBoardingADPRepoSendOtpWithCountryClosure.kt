/*
 * Writes the OTP Result handed to onResponse into the shared MutableLiveData, and its observers
 * then react to it.
 */
package com.torlevex.api.repo

import androidx.lifecycle.MutableLiveData

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.OtpResponseData

class OnBoardingADPRepoSendOtpWithCountryClosure(private val otpLiveData: MutableLiveData<Result<OtpResponseData>>) :
    NetworkCallback<OtpResponseData>() {
    override fun onResponse(result: Result<OtpResponseData>) {
        // This uses setValue, so the call must arrive on the main thread.
        otpLiveData.setValue(result)
    }
}
