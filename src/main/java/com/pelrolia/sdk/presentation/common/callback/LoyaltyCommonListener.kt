/*
 * Two callbacks for the positive and the negative choice.
 */
package com.pelrolia.sdk.presentation.common.callback

interface LoyaltyCommonListener {
    fun positiveAction()
    fun negativeAction()
}
