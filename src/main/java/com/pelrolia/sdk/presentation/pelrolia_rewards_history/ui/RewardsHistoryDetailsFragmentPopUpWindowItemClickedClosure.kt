/*
 * Supplies a failure-dialog listener whose positive, terms-and-conditions and close callbacks all
 * do nothing.
 */
package com.pelrolia.sdk.presentation.pelrolia_rewards_history.ui

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener

class RewardsHistoryDetailsFragmentPopUpWindowItemClickedClosure :loyaltyFailureDialogListener{
    override fun positiveButtonClicked() {

    }

    override fun termsConditionClicked() {

    }

    override fun crossButtonClicked() {

    }
}
