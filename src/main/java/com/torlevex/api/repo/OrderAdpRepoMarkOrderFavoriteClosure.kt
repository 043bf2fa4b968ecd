/*
 * Forwards the Void Result of marking an order favorite to an optional listener; the safe call
 * skips a null listener.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result

class OrderAdpRepoMarkOrderFavoriteClosure(private val listener: ResponseListener<Void>?) : NetworkCallback<Void>() {
    override fun onResponse(result: Result<Void>) {
        listener?.success(result)
    }
}
