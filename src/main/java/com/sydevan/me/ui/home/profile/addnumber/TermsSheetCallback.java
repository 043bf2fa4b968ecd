package com.sydevan.me.ui.home.profile.addnumber;

import com.sydevan.me.util.DialogHelper;

/**
 * The terms links and the terms sheet of the add-number screen: the terms link opens the terms,
 * the privacy link the privacy policy, and agreeing ticks the consent box and sends the OTP.
 */
public final class TermsSheetCallback implements DialogHelper.CountryChangeListener {
  public final AddNumberFragment fragment;

  public TermsSheetCallback(AddNumberFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss2() {
    fragment.host.termsConditionClicked();
  }

  @Override
  public final void onSkip() {
    fragment.host.openPrivacyPolicy();
  }

  @Override
  public final void onChange() {
    fragment.checkboxTmc.setChecked(true);
    fragment.showProgress();
    fragment.viewModel.sendOtp(fragment.getSelectedCountry(), fragment.etMobileNumber.getText().toString().trim(), fragment.getOtpChannel());
  }
}
