/*
 * Caches JSON for a URL as local text. It reads cached text under a key derived from the URL. Only
 * when that text is empty does it enqueue an asynchronous repository request. A successful body is
 * then written back under the same key. The method returns its LiveData right away, before any
 * request finishes.
 */
package com.pelrolia.sdk.domain.use_case.lottie

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.pelrolia.sdk.common.LoyaltyGlobalAppUtil
import com.pelrolia.sdk.common.LoyaltyLottieCacheManager
import com.pelrolia.sdk.domain.repository.LottieRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.MutableLiveData

class LottieUseCase(private val repo: LottieRepository) {
    fun callLottieApi(url:String, context: Context):MutableLiveData<JsonObject> {
        val responseLiveData = MutableLiveData<JsonObject>()

        // The key comes from the same getFileKey call used for the write below, so a later call
        // with this URL finds the stored text and skips the network.
        val json = LoyaltyLottieCacheManager.readAllCachedText(LoyaltyGlobalAppUtil.getFileKey(url),context)
        if (TextUtils.isEmpty(json)) {
            repo.callLottie(url).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val objectResponse = response.body()
                        // A successful response with a null body stores nothing, so the cache
                        // stays empty and the next call fetches again.
                        objectResponse?.let {
                            LoyaltyLottieCacheManager.writeAllCachedText(LoyaltyGlobalAppUtil.getFileKey(url), objectResponse.toString(),context)
                        }
                    }
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                }
            })
        }
        return responseLiveData
    }
}
