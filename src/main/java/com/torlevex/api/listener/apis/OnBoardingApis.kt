/*
 * Declares sign-in and account-setup calls: guest login, OTP sending and verification, social
 * login, profile creation, logout, config fetch, country switch and a token fetch. Results reach
 * the caller either through a ResponseListener or by being posted into a MutableLiveData of
 * Result, and several operations are overloaded on that choice or on the request type. All members
 * are abstract and take non-null callbacks.
 */
package com.torlevex.api.listener.apis

import androidx.lifecycle.MutableLiveData

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.ConfigModel
import com.sydevan.me.data.model.AddNumberRequest
import com.torlevex.api.model.onboarding.OTPRequestModel
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.ProfileRequest
import com.torlevex.api.model.onboarding.SocialProfileRequest
import com.torlevex.api.model.onboarding.SwitchCountryModel
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.sociallogin.model.SocialLoginRequest

interface OnBoardingApis {
    fun guestLogin(listener: ResponseListener<UserModel>)

    fun sendOTP(otpRequest: OTPRequestModel, liveData: MutableLiveData<Result<OtpResponseData>>)

    /**
     * sendOtpWithCountry accepts either an AddNumberRequest or an OTPRequestModel, and both forms
     * post the same OtpResponseData result type.
     */
    fun sendOtpWithCountry(initialRequest: AddNumberRequest, liveData: MutableLiveData<Result<OtpResponseData>>)

    fun sendOtpWithCountry(initialRequest: OTPRequestModel, liveData: MutableLiveData<Result<OtpResponseData>>)

    /**
     * verifyOtp has a listener form and a LiveData form, and both yield a UserModel.
     */
    fun verifyOtp(otpVerificationRequest: OTPVerificationRequestModel, listener: ResponseListener<UserModel>)

    fun verifyOtp(otpVerificationRequest: OTPVerificationRequestModel, liveData: MutableLiveData<Result<UserModel>>)

    fun logUserOut(listener: ResponseListener<Void>)

    fun hitSocialLoginAPI(request: SocialLoginRequest, liveData: MutableLiveData<Result<UserModel>>)
    /**
     * Overloaded on ProfileRequest versus SocialProfileRequest, with both posting a UserModel
     * result.
     */
    fun hitCreateProfileApi(createProfileRequest: ProfileRequest, liveData: MutableLiveData<Result<UserModel>>)
    fun hitCreateProfileApi(createProfileRequest: SocialProfileRequest, liveData: MutableLiveData<Result<UserModel>>)
    fun hitConfigApi(listener: ResponseListener<ConfigModel>)

    fun switchCountry(switchCountry: SwitchCountryModel, listener: ResponseListener<UserModel>)
    fun getFirebaseToken(listener: ResponseListener<String>)
}
