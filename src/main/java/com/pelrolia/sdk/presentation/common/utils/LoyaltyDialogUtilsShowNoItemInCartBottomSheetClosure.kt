package com.pelrolia.sdk.presentation.common.utils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener

/**
 * Dismisses the bottom sheet on the positive action and forwards it to the listener.
 */
class LoyaltyDialogUtilsShowNoItemInCartBottomSheetClosure(
    private val dialog: BottomSheetDialog,
    private val listener: loyaltyFailureDialogListener?
) : LoyaltyCommonListener {
    /**
     * The sheet is dismissed before the listener runs, so the listener never sees it open; a null
     * listener still closes the sheet.
     */
    override fun positiveAction() {
        dialog.dismiss()
        listener?.termsConditionClicked()
    }

    /**
     * Negative action is a deliberate no-op here.
     */
    override fun negativeAction() {

    }
}
