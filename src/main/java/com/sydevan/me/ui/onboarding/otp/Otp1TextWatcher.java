/*
 * Handles input in the first of the four OTP boxes: a multi-character entry is split across the
 * following boxes, and after every change the verify button is enabled only when the entered code
 * has four characters.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class Otp1TextWatcher implements TextWatcher {
  public final OTPVerificationFragment fragment;

  public Otp1TextWatcher(OTPVerificationFragment fragment) {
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
    // a code pasted into the first box is spread over the following boxes
    if (length >= 2) {
      // Example: pasting 1234 leaves 1 here and puts 2, 3 and 4 in the next boxes, moving focus
      // and the cursor to the end of each in turn; the fourth box is filled only when exactly four
      // characters arrive.
      fragment.et1.setText("" + p0.charAt(0));
      fragment.et2.requestFocus();
      fragment.et2.setText("" + p0.charAt(1));
      AppCompatEditText et2 = fragment.et2;
      et2.setSelection(et2.getText().length());
      if (p0.length() >= 3) {
        fragment.et3.requestFocus();
        fragment.et3.setText("" + p0.charAt(2));
        AppCompatEditText et3 = fragment.et3;
        et3.setSelection(et3.getText().length());
      }
      if (p0.length() == 4) {
        fragment.et4.requestFocus();
        fragment.et4.setText("" + p0.charAt(3));
        AppCompatEditText et4 = fragment.et4;
        et4.setSelection(et4.getText().length());
      }
    }
    fragment.setVerifyButtonEnabled(fragment.getEnteredOtp().length() == 4);
  }
}
