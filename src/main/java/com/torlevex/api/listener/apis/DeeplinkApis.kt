/*
 * Takes a link and reports either a String or a DeeplinkAction through an optional listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.DeeplinkAction

interface DeeplinkApis {
    fun getDeeplinkUrl(link: String, listener: ResponseListener<String>?)
    fun getDeeplinkAction(link: String, listener: ResponseListener<DeeplinkAction>?)
}
