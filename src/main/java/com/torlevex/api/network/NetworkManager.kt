/*
 * Builds the app's Retrofit API clients and the OkHttp setup they share. The private constructor
 * builds one OkHttp builder first, then the main API service and the geocoding service, each with
 * its own client built from that builder. Both clients go through the same header interceptor and
 * token authenticator. The authenticator calls back into the main service's refresh call. Header
 * values and the fallback base URL come from mutable singletons, so `HeaderData.setHeaderMap` must
 * run before the first `Instance.getInstance()` call.
 */
package com.torlevex.api.network

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.torlevex.api.listener.ApiClient
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.utils.DeviceUtil
import com.torlevex.preference.CountryPrefManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class NetworkManager private constructor() {

    /**
     * Property initializers run in declaration order, so this builder must exist before the two
     * services below call `build()` on it. Each `build()` makes a separate `OkHttpClient` with the
     * same authenticator, interceptors and timeouts.
     */
    private var httpClient = getHttpClient()
    private var apiClient: ApiClient? = getRetrofitService()
    /**
     * Because this client uses the same builder, requests to the geocoding host also carry the
     * bearer and device headers.
     */
    private var geoCoderClient: ApiClient? = getGoogleWebRetrofitService()
    private var retrofitBuilder: Retrofit.Builder? = null

    /**
     * This service has no RxJava2 call adapter, so only the Retrofit default return types work
     * through it.
     */
    private fun getGoogleWebRetrofitService(): ApiClient {
        val baseUrl: String = "https://maps.googleapis.com/"
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
            )
        )
        this.retrofitBuilder = retrofitBuilder
        retrofitBuilder.client(httpClient.build())
        // create the service and return it
        return retrofitBuilder.build().create(ApiClient::class.java)
    }

    private fun getRetrofitService(): ApiClient {

        // The `base_url` preference wins when it is non-empty. If the preferences object is null
        // or the stored value is empty, `HeaderData.baseUrl` is used. For example, a stored ""
        // falls back to `HeaderData.baseUrl`. Retrofit rejects a URL it cannot parse here, which
        // fails construction.
        val baseUrl =
            if (!TextUtils.isEmpty(
                    CountryPrefManager.getInstance().sharedPreferences?.getString(
                        "base_url",
                        HeaderData.baseUrl
                    ) ?: HeaderData.baseUrl
                )
            ) {
                CountryPrefManager.getInstance().sharedPreferences?.getString(
                    "base_url",
                    HeaderData.baseUrl
                ) ?: HeaderData.baseUrl
            } else HeaderData.baseUrl

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
            )
        )
        // The RxJava2 adapter lets `ApiClient` methods on the main service return Rx types.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        this.retrofitBuilder = retrofitBuilder
        retrofitBuilder.client(httpClient.build())
        // create the service and return it
        return retrofitBuilder.build().create(ApiClient::class.java)
    }


    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        // At level NONE the interceptor logs nothing. The level must be raised to see traffic.
        val httpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        return httpLoggingInterceptor
    }

    private fun getHttpClient(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // The lambda defers reading `apiClient` until the authenticator invokes it. This matters
        // because `apiClient` is still unset while this builder is being created.
        builder.authenticator(AccessTokenAuthenticator { refreshAccessToken() })
        // Application interceptors run in the order added, so headers are set before the logging
        // interceptor sees the request.
        builder.addInterceptor(getHeadersInterceptor())
        builder.addInterceptor(getLoggingInterceptor())
        // Read and write timeouts are 30 seconds each, and the connect timeout keeps OkHttp's
        // default.
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS)
        return builder
    }

    fun getApiClientInstance(): ApiClient {
        // This rebuilds and caches the service only if the field is null. After normal
        // construction, it returns the existing instance.
        return apiClient ?: getRetrofitService().also { apiClient = it }
    }

    fun getGeoCoderClientInstance(): ApiClient {
        return geoCoderClient ?: getGoogleWebRetrofitService().also { geoCoderClient = it }
    }

    private fun refreshAccessToken() : Call<BaseResponse<Void>>? {
        // This returns the unexecuted refresh `Call`, or null if the main service is not yet
        // assigned.
        return apiClient?.refreshToken()
    }

    private fun getHeadersInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val request: Request
            val requestBuilder = getRequestBuilderWithRetryCount(original)
            // the refresh call is authorized with the refresh token, all others with the access token
            if (original.url.toUrl().path.contains("refresh-token")) {
                request = requestBuilder.header(
                    "Authorization",
                    "Bearer " + CountryPrefManager.getInstance().sharedPreferences?.getString(
                        "refresh_token",
                        ""
                    ).toString()
                )
                    .header(
                        "Content-Type", "application/x-www-form-urlencoded"
                    )
                    .header(
                        "language",
                        getLanguage()
                    )
                    .header("appversion", HeaderData.appVerison)
                    .header("devicemodel", DeviceUtil.deviceName)
                    .header("devicetype", "ANDROID")
                    .header("osversion", Build.VERSION.SDK_INT.toString())
                    .header("country", getCurrentCountry().uppercase(Locale.ROOT))
                    .header("deviceid", HeaderData.deviceId)
                    .header("brand", HeaderData.brandName)
                    .header("timezone", DeviceUtil.deviceTimeZone)
                    .header("channel", HeaderData.brandChannel)
                    .header("appbundle", HeaderData.appBundleId)
                    .header("truecountry",HeaderData.trueCountry.uppercase(Locale.ROOT))
                    .build()
            } else {
                // Both branches send the same headers and differ only in which stored token
                // follows "Bearer ". A header change must be made in both branches.
                request = requestBuilder.header(
                    "Authorization",
                    "Bearer " + CountryPrefManager.getInstance().sharedPreferences?.getString(
                        "access_token",
                        ""
                    )
                )
                    .header(
                        "Content-Type", "application/x-www-form-urlencoded"
                    )
                    .header(
                        "language",
                        getLanguage()
                    )
                    .header("appversion", HeaderData.appVerison)
                    .header("devicemodel", DeviceUtil.deviceName)
                    .header("devicetype", "ANDROID")
                    .header("osversion", Build.VERSION.SDK_INT.toString())
                    .header("country", getCurrentCountry().uppercase(Locale.ROOT))
                    .header("deviceid", HeaderData.deviceId)
                    .header("brand", HeaderData.brandName)
                    .header("timezone", DeviceUtil.deviceTimeZone)
                    .header("channel", HeaderData.brandChannel)
                    .header("appbundle", HeaderData.appBundleId)
                    .header("truecountry",HeaderData.trueCountry.uppercase(Locale.ROOT))
                    .build()
            }

            // The rebuilt request, not the original, continues down the chain.
            chain.proceed(request)
        }
    }

    // copies the request and increments its "retrycount" header, starting at 1
    private fun getRequestBuilderWithRetryCount(request: Request): Request.Builder {
        // If the incoming request has no `retrycount` header, it gets 1. A value of "2" becomes
        // "3". A non-numeric value makes `toInt()` throw `NumberFormatException` inside the
        // interceptor.
        var retryCount = 1
        if (!TextUtils.isEmpty(request.header("retrycount"))) {
            retryCount = request.header("retrycount")!!.toInt()
            retryCount += 1
        }
        // `newBuilder` keeps the URL and headers, and the method and body are carried over
        // explicitly.
        return request.newBuilder().method(request.method, request.body)
            .header("retrycount", retryCount.toString())
    }

    private fun getLanguage(): String {
        // An empty stored app language falls back to `HeaderData.defaultLanguage`.
        return if (!TextUtils.isEmpty(
                CountryPrefManager.getAppLanguage()
            )
        ) CountryPrefManager.getAppLanguage()
        else HeaderData.defaultLanguage
    }


    private fun getCurrentCountry(): String {
        // A stored country such as "in" is returned as "IN", while an empty one returns
        // `defaultCountry` as given. The header code uppercases the result again either way.
        return if (!TextUtils.isEmpty(
                CountryPrefManager.getInstance().getCountry().toString().uppercase(Locale.ROOT)
            )
        ) CountryPrefManager.getInstance().getCountry().toString().uppercase(Locale.ROOT)
        else HeaderData.defaultCountry
    }

    object Instance {
        private lateinit var instance: NetworkManager
        @Synchronized
        fun getInstance(): NetworkManager {
            if (!::instance.isInitialized) instance = NetworkManager()
            return instance
        }
    }

    object AppContext {
        /**
         * This holds whatever context `setContext` last stored. Nothing in this class reads it.
         */
        var appContext: Context? = null

        fun setContext(context: Context) {
            appContext = context

        }
    }

    /**
     * These values are read on every request, so later changes affect later headers. `baseUrl`
     * matters only when a main service is built.
     */
    object HeaderData {
        var brandChannel: String = ""
        var appVerison: String = ""
        var appBundleId: String = ""
        var brandName: String = ""
        var deviceId: String = ""
        var baseUrl: String = ""
        var defaultLanguage: String = ""
        var defaultCountry: String = ""
        var trueCountry: String = ""
        /**
         * An empty map changes nothing. Keys are matched exactly, mixing camelCase and upper snake
         * case. A missing key keeps the previous value. Each present value is stored via
         * `toString()`.
         */
        fun setHeaderMap(headerMap: HashMap<String, String>) {
            if(!headerMap.isEmpty()) {
                if (headerMap.containsKey("trueCountry"))
                    trueCountry = headerMap["trueCountry"].toString()
                if (headerMap.containsKey("brandChannel"))
                    HeaderData.brandChannel = headerMap["brandChannel"].toString()
                if (headerMap.containsKey("brandName"))
                    HeaderData.brandName = headerMap["brandName"].toString()
                if (headerMap.containsKey("appVerison"))
                    appVerison = headerMap["appVerison"].toString()
                if (headerMap.containsKey("deviceId"))
                    HeaderData.deviceId = headerMap["deviceId"].toString()
                if (headerMap.containsKey("appBundleId"))
                    appBundleId = headerMap["appBundleId"].toString()
                if (headerMap.containsKey("BASE_URL"))
                    baseUrl = headerMap["BASE_URL"].toString()
                if (headerMap.containsKey("DEFAULT_COUNTRY"))
                    defaultCountry = headerMap["DEFAULT_COUNTRY"].toString()
                if (headerMap.containsKey("DEFAULT_LANGUAGE"))
                    defaultLanguage = headerMap["DEFAULT_LANGUAGE"].toString()
            }
        }
    }
}
