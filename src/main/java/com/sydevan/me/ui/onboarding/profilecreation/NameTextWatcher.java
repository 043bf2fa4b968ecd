/*
 * Watches the name field of CreateProfileFragment. Each change clears the name layout error. When
 * the email and the mobile number both hold text, the trimmed name is sent with them to the
 * profile view model.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.core.data.util.tracking.analytics.EditTextUtils;

public final class NameTextWatcher implements TextWatcher {
    public final CreateProfileFragment fragment;

    public NameTextWatcher(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CreateProfileFragment fragment = this.fragment;
        // The name itself is not checked for emptiness; it is trimmed and sent even when blank, as
        // long as the other two fields hold text.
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
        CreateProfileFragment fragment = this.fragment;
        // Clearing the error on each change removes a validation message as soon as the user
        // starts correcting the name.
        fragment.showLayoutError(fragment.tlName, null);
    }
}
