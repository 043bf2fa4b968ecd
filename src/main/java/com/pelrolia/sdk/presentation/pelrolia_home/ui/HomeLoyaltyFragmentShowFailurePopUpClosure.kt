/*
 * Listens to the failure dialog with empty cross, terms and positive button callbacks, so none of
 * those clicks has any effect.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.ui

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener

class HomeLoyaltyFragmentShowFailurePopUpClosure : loyaltyFailureDialogListener{
    override fun crossButtonClicked() {

    }

    override fun termsConditionClicked() {

    }

    override fun positiveButtonClicked() {
    }
}
