/*
 * Posts a lucky draw form request and reports the typed response to an optional listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest
import com.torlevex.api.model.luckydraw.LuckyDrawPostResponse

interface LuckyDrawApis {
    fun postLuckyDrawForm(request: LuckyDrawPostRequest, listener: ResponseListener<LuckyDrawPostResponse>?)
}
