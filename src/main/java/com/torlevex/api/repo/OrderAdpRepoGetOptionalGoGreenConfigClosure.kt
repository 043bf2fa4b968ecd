/*
 * Forwards the optional go-green config Result to a nullable listener; when no listener is given,
 * the safe call silently discards the result.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.base.Result

class OrderAdpRepoGetOptionalGoGreenConfigClosure(private val listener: ResponseListener<OptionalGoGreenConfig>?) : NetworkCallback<OptionalGoGreenConfig>() {
    override fun onResponse(result: Result<OptionalGoGreenConfig>) {
        listener?.success(result)
    }
}
