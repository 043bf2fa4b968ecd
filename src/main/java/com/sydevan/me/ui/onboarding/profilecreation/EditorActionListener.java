/*
 * Handles the keyboard action key on a profile form field for CreateProfileFragment.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torlevex.api.model.onboarding.UserModel;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CreateProfileFragment fragment;

    public EditorActionListener(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CreateProfileFragment fragment = this.fragment;
        // On Next, focus moves to the email field unless a current user exists whose email is
        // verified (getEmailVerified equal to 1); in that case the keyboard is hidden instead.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            UserModel userModel = fragment.currentUser;
            if (userModel == null || userModel.getEmailVerified() != 1) {
                fragment.etEmail.requestFocus();
            } else {
                fragment.hideKeyboard();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
        int flag = CreateProfileFragment.DEFAULT_FLAG;
        fragment.getClass();
        return false;
    }
}
