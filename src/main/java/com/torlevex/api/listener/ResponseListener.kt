/*
 * A single-method callback receiving a Result, which carries a Status such as SUCCESS or FAILURE.
 */
package com.torlevex.api.listener

import com.torlevex.api.model.base.Result

interface ResponseListener<T> {
    fun success(result: Result<T>)
}
