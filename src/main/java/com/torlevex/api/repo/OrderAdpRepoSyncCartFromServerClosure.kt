/*
 * Passes the cart sync Result, which has the same CartValidationResModel type as cart validation,
 * from the network callback to listener.success without unwrapping it.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel

class OrderAdpRepoSyncCartFromServerClosure(private val listener: ResponseListener<CartValidationResModel>) : NetworkCallback<CartValidationResModel>() {
    override fun onResponse(result: Result<CartValidationResModel>) {
        listener.success(result)
    }
}
