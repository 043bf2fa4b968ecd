/*
 * Watches the mobile number field of CreateProfileFragment. It forwards the form values to the
 * view model, checks the number against a prefix pattern kept in preferences and strips a leading
 * zero from a full-length entry. Stripping rewrites the field, which runs this watcher again on
 * the shorter text.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sydevan.me.data.preference.PrefManager;

import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.EditTextUtils;

public final class MobileNumberTextWatcher implements TextWatcher {
    public final CreateProfileFragment fragment;

    public MobileNumberTextWatcher(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CreateProfileFragment fragment = this.fragment;
        // Same gate as the other field watchers: the view model is updated only when email and
        // mobile both hold text.
        if (!TextUtils.isEmpty(fragment.etEmail.getText().toString())
                && !TextUtils.isEmpty(fragment.etMobileNumber.getText().toString())) {
            String mobileNumber = EditTextUtils.getText(fragment.etMobileNumber);
            String email = EditTextUtils.getText(fragment.etEmail);
            fragment.profileViewModel.onInputChanged(mobileNumber, email, fragment.etName.getText().toString().trim());
        }

        if (editable.length() > 0) {
            if (editable.length() > 0) {
                String phoneWithoutLeadingZero;
                // When there is more than one character, the pattern is tested without one leading
                // zero, so 0912345 is checked as 912345; a lone 0 is checked as is. The pattern
                // comes from the NUM_START_REGEX preference, falling back to an empty string when
                // unset.
                if (editable.length() > 1) {
                    if (editable.toString().charAt(0) == '0') {
                        String substring = editable.toString().substring(1);
                        phoneWithoutLeadingZero = substring;
                    } else {
                        phoneWithoutLeadingZero = editable.toString();
                    }
                } else {
                    phoneWithoutLeadingZero = editable.toString();
                }

                if (!CheckoutHelper.matchesPattern(phoneWithoutLeadingZero, PrefManager.getInstance().preferences.getString("NUM_START_REGEX", ""))) {
                    fragment.tlMobileNumber.setError(PrefManager.getInstance().getInvalidPhoneText());
                } else {
                    fragment.tlMobileNumber.setError((CharSequence) null);
                }
            }

            // A full-length number typed with a leading zero loses the zero
            if (editable.toString().length() == PrefManager.getInstance().getPhoneLength() && editable.toString().charAt(0) == '0') {

                // With a configured length of 8, typing 01234567 leaves 1234567. setText fires
                // this watcher again, and because the new text is one short of that length the
                // strip does not repeat.
                String phone = editable.toString().substring(1);

                fragment.etMobileNumber.setText(phone);

                // Moves the cursor after the last digit so typing continues at the end.
                fragment.etMobileNumber.setSelection(phone.length());
            }
        } else {
            // An empty field shows no error.
            fragment.tlMobileNumber.setError((CharSequence) null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
