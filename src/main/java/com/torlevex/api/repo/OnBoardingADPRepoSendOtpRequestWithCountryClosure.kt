/*
 * Relays each Result passed to onResponse into the given MutableLiveData, so whoever observes it
 * sees the OTP reply.
 */
package com.torlevex.api.repo

import androidx.lifecycle.MutableLiveData

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.OtpResponseData

class OnBoardingADPRepoSendOtpRequestWithCountryClosure(private val otpLiveData: MutableLiveData<Result<OtpResponseData>>) :
    NetworkCallback<OtpResponseData>() {
    override fun onResponse(result: Result<OtpResponseData>) {
        // LiveData requires setValue on the main thread, unlike postValue.
        otpLiveData.setValue(result)
    }
}
