/*
 * Builds the OkHttp client and Retrofit LoyaltyService used by the SDK and keeps them in a lazily
 * created singleton. The client carries an authenticator for 401 refreshes, an interceptor that
 * stamps auth and locale headers from LoyaltyPrefManager, a logging interceptor, and 30-second
 * read and write timeouts. Construction order matters because init must build httpClient before
 * getRetrofitService calls httpClient.build(). The base URL is read from preferences once, when
 * the service is built, so it must be stored before the first getInstance call. Header values are
 * read fresh on each request.
 */
package com.pelrolia.sdk.data.remote

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.data.LoyaltyService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Network manger to fetch a data from networks
 *  To generate Api client
 * */

class NetworkManager private constructor() {

    private var httpClient: OkHttpClient.Builder
    private var retrofitBuilder: Retrofit.Builder?=null
    private var pelroliaService: LoyaltyService? = null

    object Instance {
        /**
         * Synchronized so threads racing on first access build only one NetworkManager.
         */
        @Synchronized
        fun getInstance() :NetworkManager {
            if (!(Instance::instance.isInitialized)) {
                instance = NetworkManager()
            }
            return instance
        }

        private lateinit var instance: NetworkManager
    }

    /**
     * Process-wide holder; setContext replaces any earlier value.
     */
    object PelroliaAppContext{
        var appContext: Context?=null

        fun setContext(context: Context){
            PelroliaAppContext.appContext = context
        }
    }

    init {
        // httpClient must be assigned first because getRetrofitService builds the OkHttp client
        // from it.
        httpClient = getHttpClient()
        pelroliaService = getRetrofitService()
    }

    private fun getHttpClient(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()
        // Bridges the authenticator to this manager's refreshToken, which needs the service that
        // init builds afterwards.
        val delegate = object : AccessTokenAuthenticator.AuthDelegate {
            override fun refreshAccessToken(): Call<BaseResponse<Void>>? {
                return refreshToken()
            }
        }

        httpClient.authenticator(AccessTokenAuthenticator(delegate))
        // adding the request interceptor
        httpClient.addInterceptor(getHeadersInterceptor())
        // Added after the headers interceptor, so it sees requests with their final headers; at
        // Level.NONE it logs nothing.
        httpClient.addInterceptor(getLoggingInterceptor())
        //HTTP request/response read and  write timeout duration
        httpClient.readTimeout(30000L, TimeUnit.MILLISECONDS)
        httpClient.writeTimeout(30000L, TimeUnit.MILLISECONDS)
        return httpClient
    }

    private fun getHeadersInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder: Request.Builder = getRequestBuilderWithRetryCount(original)
            val url = original.url.toUrl().path
            var sdkPref = LoyaltyPrefManager.Instance.loyaltyPrefManager
            // Paths containing refresh-token carry the stored refresh token as bearer. All other
            // paths carry the access token, and get no Authorization header while that token is
            // empty.
            if(url.contains("refresh-token")) {
                requestBuilder.header("Authorization", "Bearer ${sdkPref.refreshToken}")
            } else {
                if (!TextUtils.isEmpty(sdkPref.accessToken)) {
                    sdkPref.accessToken?.let {
                        requestBuilder.header("Authorization", "Bearer ${sdkPref.accessToken}")
                    }
                }
            }

            requestBuilder.header("alpkey", "YOUR_ALP_KEY")
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
            requestBuilder.header("language", sdkPref.language)
            // header replaces any value already on the request, so these preference values win
            // over per-call headers; the country is upper-cased, so in becomes IN.
            requestBuilder.header("country", sdkPref.countryName.uppercase())
            requestBuilder.header("brand", sdkPref.brandName)
            requestBuilder.header("channel", sdkPref.channel)
            requestBuilder.header("trueCountry", sdkPref.trueCountry)
            requestBuilder.header("deviceType", "ANDROID")

            val request: Request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    // Copies the request; the retry count header is parsed but left unchanged
    private fun getRequestBuilderWithRetryCount(original: Request): Request.Builder {
        var retryCount = 0
        if(!TextUtils.isEmpty(original.header("retrycount"))){
            retryCount = original.header("retrycount")?.toInt() ?: 0
        }
        return original
            .newBuilder()
            .method(original.method, original.body)
    }

    /**
     * Retrofit requires the base URL to be a valid HTTP URL ending in a slash, otherwise baseUrl
     * throws.
     */
    private fun getRetrofitService(): LoyaltyService {
        val sdkPref = LoyaltyPrefManager.Instance.loyaltyPrefManager
        val builder = Retrofit.Builder()
            .baseUrl(sdkPref.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().create()
            ))
            .also { retrofitBuilder = it }
        // create okhttp3 OkHttpClient
        builder.client(httpClient.build())
        val retrofit = builder.build()
        return retrofit.create(LoyaltyService::class.java)
    }

    /**
     * Goes through pelroliaService, so the refresh passes through this same client, its
     * interceptors and its authenticator; it returns null while the service is unset.
     */
    private fun refreshToken(): Call<BaseResponse<Void>>? {
        return pelroliaService?.refreshToken()
    }

    /**
     * Rebuilds the service if it is null, which creates a second OkHttp client from the same
     * builder.
     */
    val apiClientInstance: LoyaltyService?
        get() {
            if (pelroliaService == null) {
                pelroliaService = getRetrofitService()
            }
            return pelroliaService
        }

}
