/*
 * Wraps the service's Lottie request for a given URL behind the repository interface and returns
 * the Retrofit call without running it.
 */
package com.pelrolia.sdk.data.repository

import com.google.gson.JsonObject
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.repository.LottieRepository
import retrofit2.Call

class LottieRepositoryImpl(
    private val api: LoyaltyService
) : LottieRepository {

    override fun callLottie(url: String): Call<JsonObject> {
        return api.callLottie(url)
    }
}
