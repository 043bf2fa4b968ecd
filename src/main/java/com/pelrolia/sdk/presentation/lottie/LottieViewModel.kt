/*
 * Exposes one Lottie fetch, handing the URL and Context straight to the use case and returning its
 * LiveData of the JSON result.
 */
package com.pelrolia.sdk.presentation.lottie

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.pelrolia.sdk.domain.use_case.lottie.LottieUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel

open class LottieViewModel(private val lottieUseCase: LottieUseCase) : LoyaltyBaseViewModel() {
    open fun callLottieApi(
        url: String, context: Context,
    ): MutableLiveData<JsonObject> {
        return lottieUseCase.callLottieApi(url, context)
    }
}
