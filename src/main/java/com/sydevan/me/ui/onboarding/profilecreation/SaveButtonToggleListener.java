/*
 * Ties the Save button of CreateProfileFragment to a checkbox: checking enables the button at full
 * opacity, and unchecking disables it and dims it to half.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.widget.CompoundButton;

public final class SaveButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateProfileFragment fragment;

    public SaveButtonToggleListener(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CreateProfileFragment fragment = this.fragment;
        fragment.btSave.setEnabled(isChecked);
        fragment.btSave.setAlpha(isChecked ? 1.0f : 0.5f);
    }
}
