/*
 * Maps dialog callbacks to CreateProfileFragment actions: onChange submits the profile, onSkip
 * opens the terms, and onDismiss2 opens the privacy policy through the fragment's listener.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import com.sydevan.me.util.DialogHelper;

public final class ProfileEventCallbacks implements DialogHelper.CountryChangeListener {
    public final CreateProfileFragment fragment;

    public ProfileEventCallbacks(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange() {
        int flag = CreateProfileFragment.DEFAULT_FLAG;
        this.fragment.submitProfile();
    }

    @Override
    public final void onSkip() {
        CreateProfileFragment.CreateProfileListener createProfileListener = this.fragment.listener;
        // With no listener attached the tap does nothing; the same holds in onDismiss2.
        if (createProfileListener != null) {
            createProfileListener.openTerms();
        }
    }

    @Override
    public final void onDismiss2() {
        CreateProfileFragment.CreateProfileListener createProfileListener = this.fragment.listener;
        if (createProfileListener != null) {
            createProfileListener.openPrivacyPolicy();
        }
    }
}
