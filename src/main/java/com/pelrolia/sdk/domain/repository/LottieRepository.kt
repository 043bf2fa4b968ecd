package com.pelrolia.sdk.domain.repository

import com.google.gson.JsonObject

import lib.thirdparty.shared.support.common.util.ApiCall
import lib.thirdparty.shared.support.common.util.Tag

/**
 * Fetches animation JSON from a caller-supplied URL.
 */
interface LottieRepository {
    fun callLottie(@Tag url: String): ApiCall<JsonObject>
}
