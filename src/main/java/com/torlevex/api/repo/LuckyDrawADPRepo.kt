/*
 * Posts the lucky draw form through the API client and forwards the Result to the caller's
 * listener, cancelling its own previous request before each new one.
 */
package com.torlevex.api.repo

import retrofit2.Call

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.LuckyDrawApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest
import com.torlevex.api.model.luckydraw.LuckyDrawPostResponse
import com.torlevex.api.network.ADPDataManager

class LuckyDrawADPRepo(val adpDataManager: ADPDataManager): LuckyDrawApis {

    /**
     * Holds the last call made by postLuckyDrawForm so the next post can cancel it. It is replaced
     * on every post and becomes null when the client chain is null.
     */
    private var luckyDrawReqCall: Call<BaseResponse<LuckyDrawPostResponse>>? = null

    override fun postLuckyDrawForm(luckyDrawPostRequest: LuckyDrawPostRequest, listener: ResponseListener<LuckyDrawPostResponse>?) {

        // Cancel a request still in flight before sending a new one
        luckyDrawReqCall?.let {
            // The isCanceled check avoids cancelling a call a second time.
            if (!it.isCanceled()) it.cancel()
        }
        luckyDrawReqCall = adpDataManager.apiManager?.apiClient?.getLuckyDrawPostApi(luckyDrawPostRequest)

        luckyDrawReqCall?.enqueue(object :
            NetworkCallback<LuckyDrawPostResponse>() {
            override fun onResponse(result: Result<LuckyDrawPostResponse>) {
                listener?.success(result)
            }
        })

    }
}
