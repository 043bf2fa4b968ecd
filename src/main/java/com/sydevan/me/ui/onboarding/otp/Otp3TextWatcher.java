/*
 * Handles the third OTP box like the second, one position on: an extra character goes to the
 * fourth box, clearing it returns focus to the second, and verify is re-checked after each change.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class Otp3TextWatcher implements TextWatcher {
  public final OTPVerificationFragment fragment;

  public Otp3TextWatcher(OTPVerificationFragment fragment) {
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
    if (length == 2) {
      fragment.et3.setText("" + p0.charAt(0));
      fragment.et4.requestFocus();
      fragment.et4.setText("" + p0.charAt(1));
      AppCompatEditText et4 = fragment.et4;
      et4.setSelection(et4.getText().length());
    } else if (p0.length() == 0) {
      // The cursor is placed after any text in the second box, so a following delete removes that
      // box's last character.
      fragment.et2.requestFocus();
      AppCompatEditText et2 = fragment.et2;
      et2.setSelection(et2.getText().length());
    }
    fragment.setVerifyButtonEnabled(fragment.getEnteredOtp().length() == 4);
  }
}
