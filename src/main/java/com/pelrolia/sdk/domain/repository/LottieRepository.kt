/*
 * Retrofit call that tags the request with the url string and returns raw JSON.
 */
package com.pelrolia.sdk.domain.repository

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Tag

interface LottieRepository {
    fun callLottie(@Tag url: String): Call<JsonObject>
}
