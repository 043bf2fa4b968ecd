package com.sydevan.me.ui.home.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

/** The e-mail field of the profile: its error clears on edit, and its validity feeds the save button. */
public final class EmailTextWatcher implements TextWatcher {
    public final ProfileFragment fragment;

    public EmailTextWatcher(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.tlEmail.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Like the name field, validity is only updated once the other field has text.
        if (!TextUtils.isEmpty(fragment.etName.getText().toString())) {
            fragment.profileViewModel.emailValid.setValue(
                    Patterns.EMAIL_ADDRESS.matcher(editable.toString().trim()).matches());
        }
    }
}
