/*
 * Handles the last OTP box, which has no box after it: clearing it moves focus and the cursor back
 * to the third box, and verify is re-checked after each change.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class Otp4TextWatcher implements TextWatcher {
  public final OTPVerificationFragment fragment;

  public Otp4TextWatcher(OTPVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable p0) {
  }

  @Override
  public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    int length = p0.length();
    if (length == 0) {
      fragment.et3.requestFocus();
      AppCompatEditText et3 = fragment.et3;
      et3.setSelection(et3.getText().length());
    }
    // Runs on every change, including the clearing case, so verify follows the box's latest
    // content.
    fragment.setVerifyButtonEnabled(fragment.getEnteredOtp().length() == 4);
  }
}
