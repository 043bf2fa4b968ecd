/*
 * Callbacks for the positive, cross and terms-and-conditions buttons.
 */
package com.pelrolia.sdk.presentation.common.callback

interface loyaltyFailureDialogListener {
    fun positiveButtonClicked()
    fun crossButtonClicked()
    fun termsConditionClicked()
}
