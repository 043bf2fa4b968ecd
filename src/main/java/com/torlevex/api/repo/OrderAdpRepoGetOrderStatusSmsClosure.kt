/*
 * Stores the order status SMS Result in a ResultLiveData through setValue; its type is Void, so
 * observers receive no response body.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import app.core.data.util.tracking.analytics.ResultLiveData

class OrderAdpRepoGetOrderStatusSmsClosure(private val liveData: ResultLiveData<Result<Void>>) : NetworkCallback<Void>() {
    override fun onResponse(result: Result<Void>) {
        liveData.setValue(result)
    }
}
