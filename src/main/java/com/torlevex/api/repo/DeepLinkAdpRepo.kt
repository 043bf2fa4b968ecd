/*
 * Forwards two deep-link lookups for a URL to the API client and passes whatever Result each
 * asynchronous call delivers to the listener's success. Both methods enqueue the request and
 * return at once, so results arrive later through NetworkCallback.onResponse.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.DeeplinkApis
import com.torlevex.api.model.DeeplinkAction
import com.torlevex.api.model.base.Result
import com.torlevex.api.network.ADPDataManager

class DeepLinkAdpRepo(val adpDataManager: ADPDataManager) : DeeplinkApis {
    override fun getDeeplinkAction(url: String, listener: ResponseListener<DeeplinkAction>?) {
        // If apiClient is null, the safe calls yield no call, nothing is enqueued and the listener
        // is never invoked.
        val call = adpDataManager.apiManager.apiClient?.getDeeplinkAction(url)
        call?.enqueue(object : NetworkCallback<DeeplinkAction>() {
            override fun onResponse(result: Result<DeeplinkAction>) {
                listener?.success(result)
            }
        })
    }

    override fun getDeeplinkUrl(url: String, listener: ResponseListener<String>?) {
        val call = adpDataManager.apiManager.apiClient?.getDeeplinkUrl(url)
        call?.enqueue(object : NetworkCallback<String>() {
            override fun onResponse(result: Result<String>) {
                listener?.success(result)
            }
        })
    }
}
