/*
 * Publishes the payment retry response, typed as NoonpayRetryData, into a ResultLiveData: each
 * Result that reaches onResponse goes to setValue without filtering.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData
import app.core.data.util.tracking.analytics.ResultLiveData

class OrderAdpRepoHitNoonpayRetryApiClosure(
    private val liveData: ResultLiveData<Result<NoonpayRetryData>>,
) : NetworkCallback<NoonpayRetryData>() {
    override fun onResponse(result: Result<NoonpayRetryData>) {
        liveData.setValue(result)
    }
}
