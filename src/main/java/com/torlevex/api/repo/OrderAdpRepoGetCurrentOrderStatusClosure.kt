/*
 * Routes the current order status Result to a ResponseListener, with an extra check when that
 * listener is a UI fragment.
 */
package com.torlevex.api.repo

import android.util.Log
import androidx.fragment.app.Fragment
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderSatusModel

/**
 * Delivers order status to the listener; a Fragment listener only while it is attached.
 */
class OrderAdpRepoGetCurrentOrderStatusClosure(private val listener: ResponseListener<OrderSatusModel>) : NetworkCallback<OrderSatusModel>() {
    override fun onResponse(result: Result<OrderSatusModel>) {
        // A listener that is not a Fragment makes the safe cast give null, so that listener gets
        // the result without any check.
        val fragment = listener as? Fragment
        if (fragment == null || fragment.isAdded) {
            listener.success(result)
        } else {
            // A detached Fragment receives nothing, and the result is dropped here with only this
            // log line.
            Log.e("OrderAdpRepo", "Fragment not attached, skipping callback.")
        }
    }
}
