/*
 * Sends onboarding, login, OTP, config and logout requests through the Retrofit client held by an
 * ADPDataManager, and routes each reply either into a caller-supplied MutableLiveData or to a
 * ResponseListener. Every method follows the same path: it reads dataManager, then its apiManager
 * and apiClient, builds a Call and enqueues it, so the request runs asynchronously and the method
 * returns at once. The profile, social-login and guest-login callbacks also copy the accessToken
 * and refreshToken response headers into dataManager.prefManager. The config callback caches a
 * successful result in the local database. Several replies are handled by separate closure
 * classes, some of which also receive this repository.
 */
package com.torlevex.api.repo

import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import retrofit2.Call
import retrofit2.Response

import android.util.Log

import com.torlevex.api.db.entity.config.ConfigDbDto
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.OnBoardingApis
import com.torlevex.api.model.base.BaseResponse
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
import com.torlevex.api.network.ADPDataManager
import com.torlevex.preference.CountryPrefManager
import com.torlevex.sociallogin.model.SocialLoginRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver

import app.core.data.util.tracking.analytics.SchedulerProvider

/**
 * Implements OnBoardingApis by delegating to the manager given to the constructor; apart from that
 * reference the repository keeps no state of its own.
 */
class OnBoardingADPRepo(AdpDataManager: ADPDataManager) : OnBoardingApis {
    /**
     * Nullable and mutable, and both the methods and the response callbacks read it again each
     * time they run. If it is null at call time, the request is skipped with no callback at all.
     * If it becomes null before a reply arrives, the token headers are not saved.
     */
    internal var dataManager: ADPDataManager? = AdpDataManager

    /**
     * Creates a profile from a ProfileRequest; the result goes to createProfileLiveData, and on an
     * HTTP success the session tokens from the headers are stored.
     */
    override fun hitCreateProfileApi(
        profileRequest: ProfileRequest,
        createProfileLiveData: MutableLiveData<Result<UserModel>>
    ) {
        // When apiManager or apiClient is null nothing is enqueued, so the LiveData never receives
        // a value and an observer waiting on it keeps waiting.
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.hitCreateProfileAPI(profileRequest)?.let { call ->
                call.enqueue(object : NetworkCallback<UserModel>() {
                    override fun onResponse(result: Result<UserModel>) {
                        // setValue is only allowed on the main thread, so this relies on the
                        // callback being delivered there, as Retrofit does on Android by default.
                        createProfileLiveData.setValue(result)
                    }

                    // Overrides Retrofit's raw callback as well, so the HTTP headers can be read
                    // alongside NetworkCallback's normal handling.
                    override fun onResponse(
                        call: Call<BaseResponse<UserModel>>,
                        response: Response<BaseResponse<UserModel>>
                    ) {
                        // Calling super keeps NetworkCallback's own handling of the response, and
                        // because it runs first, that handling happens before any token is saved.
                        super.onResponse(call, response)
                        // isSuccessful means an HTTP 2xx code, and tokens are taken only then
                        // regardless of what the body says. An error status never overwrites the
                        // stored tokens, while a 2xx reply whose body reports a failure still
                        // stores any tokens it carries.
                        if(response.isSuccessful){
                            // OkHttp header lookup by name is case-insensitive, so a header sent
                            // as accesstoken also matches.
                            val accessToken = response.headers()["accessToken"]
                            // Each header is handled on its own: a reply carrying only one of the
                            // two updates just that token and leaves the other as previously
                            // stored.
                            if(accessToken!= null){
                                dataManager?.prefManager?.saveAccessToken(accessToken)
                            }
                            val refreshToken = response.headers()["refreshToken"]
                            if(refreshToken!= null){
                                dataManager?.prefManager?.saveRefreshToken(refreshToken)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Takes an AddNumberRequest, while the overload further down takes an OTPRequestModel; both
     * publish OtpResponseData, but through different closure classes.
     */
    override fun sendOtpWithCountry(
        addNumberRequest: AddNumberRequest,
        otpLiveData: MutableLiveData<Result<OtpResponseData>>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.sendOtpWithCountry(addNumberRequest)?.let { call->
                call.enqueue(OnBoardingADPRepoSendOtpWithCountryClosure(otpLiveData))
            }
        }
    }

    /**
     * Verifies the OTP and publishes the user into otpLiveData; the closure is given this
     * repository, so it can use the repo when the reply arrives.
     */
    override fun verifyOtp(
        otpVerificationRequestModel: OTPVerificationRequestModel,
        otpLiveData: MutableLiveData<Result<UserModel>>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.verifyOtp(otpVerificationRequestModel)?.let { call->
                call.enqueue(OnBoardingADPRepoVerifyOtpClosure(otpLiveData, this))
            }
        }
    }

    /**
     * Same flow as the ProfileRequest overload, but for a SocialProfileRequest. The token handling
     * below repeats the one above and has to be changed together with it.
     */
    override fun hitCreateProfileApi(
        socialProfileRequest: SocialProfileRequest,
        createProfileLiveData: MutableLiveData<Result<UserModel>>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.hitCreateProfileAPI(socialProfileRequest)?.let { call ->
                call.enqueue(object : NetworkCallback<UserModel>() {
                    override fun onResponse(result: Result<UserModel>) {
                        createProfileLiveData.setValue(result)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<UserModel>>,
                        response: Response<BaseResponse<UserModel>>
                    ) {
                        super.onResponse(call, response)
                        if(response.isSuccessful){
                            val accessToken = response.headers()["accessToken"]
                            if(accessToken!= null){
                                dataManager?.prefManager?.saveAccessToken(accessToken)
                            }
                            val refreshToken = response.headers()["refreshToken"]
                            if(refreshToken!= null){
                                dataManager?.prefManager?.saveRefreshToken(refreshToken)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun sendOtpWithCountry(
        addNumberRequest: OTPRequestModel,
        otpLiveData: MutableLiveData<Result<OtpResponseData>>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.sendOtpWithCountry(addNumberRequest)?.let { call->
                call.enqueue(OnBoardingADPRepoSendOtpRequestWithCountryClosure(otpLiveData))
            }
        }
    }

    /**
     * Same request as the LiveData overload above, but the reply goes to a ResponseListener
     * through its own closure class, which also gets this repository.
     */
    override fun verifyOtp(
        otpVerificationRequestModel: OTPVerificationRequestModel,
        listener: ResponseListener<UserModel>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.verifyOtp(otpVerificationRequestModel)?.let { call->
                call.enqueue(OnBoardingADPRepoVerifyOtpListenerClosure(listener, this))
            }
        }
    }

    /**
     * Fetches a token string; no headers are read here, so nothing is stored locally.
     */
    override fun getFirebaseToken(listener: ResponseListener<String>) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.getFirebaseToken()?.let { call ->
                call.enqueue(object : NetworkCallback<String>() {
                    override fun onResponse(result: Result<String>) {
                        listener.success(result)
                    }
                })
            }
        }
    }

    /**
     * Logs in as a guest. Like profile creation, it stores tokens from a 2xx reply, but it reports
     * to a listener rather than a LiveData.
     */
    override fun guestLogin(listener: ResponseListener<UserModel>) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.guestLogin()?.let { call ->
                call.enqueue(object : NetworkCallback<UserModel>() {
                    override fun onResponse(result: Result<UserModel>) {
                        listener.success(result)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<UserModel>>,
                        response: Response<BaseResponse<UserModel>>
                    ) {
                        super.onResponse(call, response)
                        if(response.isSuccessful){
                            val accessToken = response.headers()["accessToken"]
                            if(accessToken!= null){
                                dataManager?.prefManager?.saveAccessToken(accessToken)
                            }
                            val refreshToken = response.headers()["refreshToken"]
                            if(refreshToken!= null){
                                dataManager?.prefManager?.saveRefreshToken(refreshToken)
                            }
                        }
                    }

                })
            }
        }
    }

    // Caches a successful config response in the local database on a background thread
    internal fun insertDataIntoDb(result: Result<ConfigModel>?) {
        // Only a successful result that has data is cached; null, failed or data-less results are
        // dropped without touching the database.
        if(result != null && result.isSuccessful && result.data != null){
            // The insert runs on SchedulerProvider.io, off the main thread, and if dbManager or
            // the DAO is null the action does nothing and simply completes. Failures are only
            // logged and not rethrown, and completion does nothing, so callers are never told
            // whether caching worked.
            Completable.fromAction {
                    // The row pairs the config with the app language from CountryPrefManager, read
                    // when the action runs on the background thread, not when the response
                    // arrived.
                    dataManager?.dbManager?.getConfigDao()?.insert(
                        ConfigDbDto(
                            result.data!!, CountryPrefManager.getAppLanguage()))
                }
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackCompletableObserver({ throwable ->
                    Log.d("Error", "insertDataIntoDb:Error ${throwable.message}")
                }, {}))
        }
    }

    override fun hitConfigApi(listener: ResponseListener<ConfigModel>) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.hitConfigAPI()?.let { call ->
                call.enqueue(object : NetworkCallback<ConfigModel>() {
                    override fun onResponse(result: Result<ConfigModel>) {
                        // insertDataIntoDb only schedules the write, so the listener below may be
                        // called before the row is in the database. Code that reads the cached
                        // config right after success may not see it yet.
                        insertDataIntoDb(result)
                        listener.success(result)
                    }

                })
            }
        }
    }

    /**
     * Logs in with a social account; the reply goes to userLiveData, and token headers from a 2xx
     * reply are saved as in profile creation.
     */
    override fun hitSocialLoginAPI(
        socialLoginRequest: SocialLoginRequest,
        userLiveData: MutableLiveData<Result<UserModel>>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.hitSocialLoginAPI(socialLoginRequest)?.let { call ->
                call.enqueue(object : NetworkCallback<UserModel>() {
                    override fun onResponse(result: Result<UserModel>) {
                        userLiveData.setValue(result)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<UserModel>>,
                        response: Response<BaseResponse<UserModel>>
                    ) {
                        super.onResponse(call, response)
                        if(response.isSuccessful){
                            val accessToken = response.headers()["accessToken"]
                            if(accessToken!= null){
                                dataManager?.prefManager?.saveAccessToken(accessToken)
                            }
                            val refreshToken = response.headers()["refreshToken"]
                            if(refreshToken!= null){
                                dataManager?.prefManager?.saveRefreshToken(refreshToken)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Calls the logout endpoint and passes the result on; this method clears no stored token
     * itself.
     */
    override fun logUserOut(listener: ResponseListener<Void>) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.logUserOut()?.let { call ->
                call.enqueue(object : NetworkCallback<Void>() {
                    override fun onResponse(result: Result<Void>) {
                        listener.success(result)
                    }
                })
            }
        }
    }

    /**
     * Uses the sendOTP endpoint, separate from the sendOtpWithCountry overload that takes the same
     * OTPRequestModel type, and reports through yet another closure class.
     */
    override fun sendOTP(
        otpRequest: OTPRequestModel,
        otpLiveData: MutableLiveData<Result<OtpResponseData>>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.sendOTP(otpRequest)?.let { call ->
                call.enqueue(OnBoardingADPRepoSendOTPClosure(otpLiveData))
            }
        }
    }

    /**
     * Switches the user's country; the closure receives this repository along with the listener.
     */
    override fun switchCountry(
        switchCountryModel: SwitchCountryModel,
        listener: ResponseListener<UserModel>
    ) {
        dataManager?.apiManager?.let { apiManager ->
            apiManager.apiClient?.switchCountry(switchCountryModel)?.let { call ->
                call.enqueue(OnBoardingADPRepoSwitchCountryClosure(listener, this))
            }
        }
    }
}
