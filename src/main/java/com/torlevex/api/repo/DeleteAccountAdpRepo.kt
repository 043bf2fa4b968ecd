/*
 * Sends the account-deletion request and its pre-check request through the API client, each
 * enqueued asynchronously with the Result<Any> passed to the listener's success. The two methods
 * share no state, so any ordering between pre-check and deletion is up to the caller.
 */
package com.torlevex.api.repo

import retrofit2.Call

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.DeleteAccountApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.network.ADPDataManager

class DeleteAccountAdpRepo(val adpDataManager: ADPDataManager) : DeleteAccountApis {

    override fun hitDeleteAccountApi(listener: ResponseListener<Any>?) {
        // A null apiClient leaves call null, so no request is made and the listener is not called.
        val call: Call<BaseResponse<Any>>?  = adpDataManager.apiManager.apiClient?.hitDeleteAccountApi();
        call?.enqueue(object : NetworkCallback<Any>() {
            override fun onResponse(result: Result<Any>) {
                listener?.success(result)
            }
        })
    }

    override fun hitPreCheckAccountDeleteApi(listener: ResponseListener<Any>?) {
        val call: Call<BaseResponse<Any>>?  = adpDataManager.apiManager.apiClient?.hitPreCheckAccountDeleteApi();
        call?.enqueue(object : NetworkCallback<Any>() {
            override fun onResponse(result: Result<Any>) {
                listener?.success(result)
            }
        })
    }
}
