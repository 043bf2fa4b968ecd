/*
 * Forwards a debounced click on the email OTP text to the fragment's onViewClicked with the
 * clicked view.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OTPVerificationFragment_ViewBinding$EmailOtpClickListener extends DebouncingOnClickListener {
  public final OTPVerificationFragment fragment;

  public OTPVerificationFragment_ViewBinding$EmailOtpClickListener(OTPVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    // The same handler receives clicks from all five bound views.
    fragment.onViewClicked(p0);
  }
}
