/*
 * A pre-check and a deletion call, each reporting an untyped Result to an optional listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener

interface DeleteAccountApis {
    fun hitPreCheckAccountDeleteApi(listener: ResponseListener<Any>?)
    fun hitDeleteAccountApi(listener: ResponseListener<Any>?)
}
