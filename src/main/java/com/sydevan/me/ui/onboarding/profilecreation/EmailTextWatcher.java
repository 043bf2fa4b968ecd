/*
 * Reacts to edits of the email field of CreateProfileFragment. Each keystroke clears the email
 * layout error. Once both the email and the mobile number hold text, the three form values are
 * passed to the profile view model.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.core.data.util.tracking.analytics.EditTextUtils;

public final class EmailTextWatcher implements TextWatcher {
    public final CreateProfileFragment fragment;

    public EmailTextWatcher(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CreateProfileFragment fragment = this.fragment;
        // Only email and mobile gate this call, and the name may be empty. Clearing either gated
        // field stops updates to the view model until both hold text again.
        if (!TextUtils.isEmpty(fragment.etEmail.getText().toString()) && !TextUtils.isEmpty(fragment.etMobileNumber.getText().toString())) {
            String mobileNumber = EditTextUtils.getText(fragment.etMobileNumber);
            String email = EditTextUtils.getText(fragment.etEmail);
            fragment.profileViewModel.onInputChanged(mobileNumber, email, fragment.etName.getText().toString().trim());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The error is cleared on every change, so a stale message does not stay while the user
        // corrects the address.
        CreateProfileFragment fragment = this.fragment;
        fragment.showLayoutError(fragment.tlEmail, null);
    }
}
