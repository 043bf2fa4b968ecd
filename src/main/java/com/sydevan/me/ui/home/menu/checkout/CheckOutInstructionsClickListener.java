/*
 * Handles a click by reading the fragment's cbSaveInstructions checked state once. It copies that
 * state into the checkout view model's instruction model when one exists, and also stores it under
 * the INSTRUCTION_FOR_FUTURE preference key. Unlike the checkout listeners around it, it does not
 * debounce clicks.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

import com.sydevan.me.data.preference.PrefManager;

import app.core.data.util.tracking.analytics.PreferenceUtils;

public final class CheckOutInstructionsClickListener implements View.OnClickListener {

    public final CheckOutFragment fragment;

    public CheckOutInstructionsClickListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean checked;
        // The checkbox is read once, so the instructions and the stored preference always get the
        // same value.
        checked = fragment.cbSaveInstructions.isChecked();
        // When no instruction model exists yet, only the stored preference is updated.
        if (fragment.checkoutViewModel.instructionModel != null) fragment.checkoutViewModel.instructionModel.setSaveForFuture(checked);
        PreferenceUtils.putBoolean(PrefManager.getInstance().preferences, "INSTRUCTION_FOR_FUTURE", checked);
    }
}
