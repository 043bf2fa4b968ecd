/*
 * Routes soft-keyboard editor actions to one of three fragment types by casting the stored owner
 * according to kind, so the owner's class must match kind or a ClassCastException is thrown. Only
 * the onboarding Done action and the search Search action do work here, while profile creation
 * hands every action to a static helper.
 */
package com.sydevan.me.ui.onboarding.onboarding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.sydevan.me.ui.search.SearchItemFragment;

import app.core.data.util.tracking.analytics.BaseFragment;

/**
 * Editor action listener shared by several fragments; {@code kind} selects the owner:
 * 0 for onboarding, 1 for profile creation, anything else for search.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    public final int kind;
    public final BaseFragment owner;

    public EditorActionDispatcher(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                OnBoardingFragment f = (OnBoardingFragment) owner;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    f.prepareForOtpRequest();
                    // Prepares the fragment first, then builds a request from the trimmed number
                    // text (for example " 9123 " becomes "9123") and sends it.
                    f.loginViewModel.sendOtp(f.buildOtpRequest(0, f.etMobileNumber.getText().toString().trim()), "Login", true);
                    // Returning false leaves the action unconsumed, so TextView's default handling
                    // for Done still runs after the OTP request.
                    return false;
                } else {
                    f.getClass();
                    return false;
                }
            }
            case 1: {
                CreateProfileFragment.focusFieldForAction((CreateProfileFragment) owner, actionId);
                return false;
            }
            default: {
                SearchItemFragment f = (SearchItemFragment) owner;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    f.performSearch();
                    // Only this branch consumes the action by returning true, which suppresses the
                    // default handling.
                    return true;
                } else {
                    f.getClass();
                    return false;
                }
            }
        }
    }
}
