/*
 * Receives a tap on the more-points row, along with the row's message text.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

interface MorePointAlertListener {
    fun alertClicked(text: String)
}
