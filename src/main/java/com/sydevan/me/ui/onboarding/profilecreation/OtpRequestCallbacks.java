/*
 * Handles the two buttons of a dialog about the entered mobile number in CreateProfileFragment.
 * The negative button requests an OTP for the number. The positive button clears the number and
 * makes it and the country pickers editable again.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.onboarding.OTPRequestModel;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.OtpViewModel;

public final class OtpRequestCallbacks implements DialogHelper.DialogActionListener {
    public final CreateProfileFragment fragment;

    public OtpRequestCallbacks(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
        CreateProfileFragment fragmet = this.fragment;
        // Progress is shown before the request is sent; hiding it is left to whatever handles the
        // view model's result.
        fragmet.showProgress();
        OtpViewModel otpPresenter = fragmet.onboardingViewModel;
        fragmet.verifyLater = false;
        String mobileNumber = EditTextUtils.getText(fragmet.etMobileNumber);
        int channel = fragmet.otpChannel;
        PrefManager.getInstance().getClass();
        String defaultCountryCallingCode = PrefManager.getDefaultCountryCallingCode();
        PrefManager.getInstance().getClass();
        String countryIsoAlpha3 = PrefManager.getCountryIsoAlpha3();
        String profileVia = fragmet.profileVia;
        // The request carries the number, the default calling code and alpha-3 country code from
        // preferences, the type PHONE, the fragment's profileVia and otpChannel, and an empty
        // string. It is tagged with the screen name CreateProfile.
        otpPresenter.sendOtp(new OTPRequestModel(mobileNumber, defaultCountryCallingCode, countryIsoAlpha3, "PHONE", profileVia, "", channel), "CreateProfile", false);
    }

    @Override
    public final void onPositive() {
        CreateProfileFragment fragmet = this.fragment;
        fragmet.etMobileNumber.setText("");
        fragmet.etMobileNumber.setEnabled(true);
        fragmet.ivFlag.setClickable(true);
        fragmet.tvCountryCode.setClickable(true);
        fragmet.ivDropDown.setClickable(true);
        // Passing all zeros removes any start, top, end and bottom drawables from the number
        // field.
        fragmet.etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }
}
