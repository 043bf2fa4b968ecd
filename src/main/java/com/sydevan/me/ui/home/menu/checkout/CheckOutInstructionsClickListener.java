package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

import app.core.data.util.tracking.analytics.PreferenceUtils;

public final class CheckOutInstructionsClickListener implements View.OnClickListener {

    public final CheckOutFragment fragment;

    public CheckOutInstructionsClickListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean checked;
        // The checkbox is read once, so the request and the stored preference always get the same
        // value.
        fragment.baseViewModel.checkoutRequest.setSaveForFuture(checked = fragment.cbSaveInstructions.isChecked());
        // Persisting the flag keeps the save-instructions choice across sessions under the
        // INSTRUCTION_FOR_FUTURE key.
        PreferenceUtils.putBoolean(fragment.baseViewModel.repository.dataManager.preferences.sharedPreferences, "INSTRUCTION_FOR_FUTURE", checked);
    }
}
