/*
 * Handles a bottom sheet's buttons: the positive action dismisses the sheet, then notifies the
 * optional listener's terms-condition callback.
 */
package com.pelrolia.sdk.presentation.common

import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener

import com.google.android.material.bottomsheet.BottomSheetDialog

class LoyaltyDialogUtilsShowNoItemInCartBottomSheetClosure(val dialog: BottomSheetDialog, val listener: loyaltyFailureDialogListener?): LoyaltyCommonListener {
    override fun positiveAction() {
        dialog.dismiss()
        listener?.termsConditionClicked()
    }

    /**
     * Does nothing, so the sheet stays open.
     */
    override fun negativeAction() {
    }
}
