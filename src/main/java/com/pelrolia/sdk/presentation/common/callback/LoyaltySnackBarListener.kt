/*
 * Single callback fired when the snackbar's call-to-action is clicked.
 */
package com.pelrolia.sdk.presentation.common.callback

interface LoyaltySnackBarListener {
    fun snackBarCtaClicked()
}
