package com.pelrolia.sdk.presentation.common

import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener

import t.tc.mtm.slky.cegcp.wstuiw.ut2

/**
 * Positive action closes the sheet first, then notifies the listener, which may be null; negative
 * action does nothing.
 */
class LoyaltyDialogUtilsShowNoItemInCartBottomSheetClosure(val dialog: ut2, val listener: loyaltyFailureDialogListener?): LoyaltyCommonListener {
    override fun positiveAction() {
        dialog.dismiss()
        listener?.termsConditionClicked()
    }

    override fun negativeAction() {
    }
}
