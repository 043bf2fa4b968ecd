/*
 * Adapts the cart-validation network callback to a ResponseListener: each Result that onResponse
 * receives goes to listener.success unchanged, without being unwrapped or filtered here.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel

class OrderAdpRepoCallCartValidateClosure(private val listener: ResponseListener<CartValidationResModel>) : NetworkCallback<CartValidationResModel>() {
    override fun onResponse(result: Result<CartValidationResModel>) {
        listener.success(result)
    }
}
