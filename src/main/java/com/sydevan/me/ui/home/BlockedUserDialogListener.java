/*
 * Implements the loyalty SDK's failure-dialog callbacks for HomeFragment with three empty methods,
 * so no button tap changes home's state or starts any navigation.
 */
package com.sydevan.me.ui.home;

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;

/** The blocked-loyalty-user dialog of home (HomeOrdersPrefsFailureObserver): its buttons only close it. */
public final class BlockedUserDialogListener implements loyaltyFailureDialogListener {
    public final HomeFragment fragment;

    public BlockedUserDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void positiveButtonClicked() {
    }

    @Override
    public void crossButtonClicked() {
    }

    @Override
    public void termsConditionClicked() {
    }
}
