/*
 * Stores the Void Result of the app-version variant of the address pre-check in a ResultLiveData
 * through setValue, unchanged.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import app.core.data.util.tracking.analytics.ResultLiveData

class OrderAdpRepoPreCheckAddressForGooglePayWithAppVersionClosure(
    private val liveData: ResultLiveData<Result<Void>>,
) : NetworkCallback<Void>() {
    override fun onResponse(result: Result<Void>) {
        liveData.setValue(result)
    }
}
