/*
 * Handles the second OTP box: a second character typed into it moves on to the third box, clearing
 * it sends focus back to the first box, and each change re-checks the four-character rule for
 * verify.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

public final class Otp2TextWatcher implements TextWatcher {
  public final OTPVerificationFragment fragment;

  public Otp2TextWatcher(OTPVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable p0) {
    Log.d("beforeTextChanged", "length " + p0.length());
  }

  @Override
  public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    Log.d("beforeTextChanged", "length " + p0.length());
  }

  @Override
  public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    int length = p0.length();
    if (length == 2) {
      // Example: the box holds 5 and 7 is typed after it, giving 57; the box is reset to 5 and 7
      // goes into the third box, with the cursor after it.
      fragment.et2.setText("" + p0.charAt(0));
      fragment.et3.requestFocus();
      fragment.et3.setText("" + p0.charAt(1));
      AppCompatEditText et3 = fragment.et3;
      et3.setSelection(et3.getText().length());
    } else if (p0.length() == 0) {
      fragment.et1.requestFocus();
      AppCompatEditText et1 = fragment.et1;
      et1.setSelection(et1.getText().length());
    }
    fragment.setVerifyButtonEnabled(fragment.getEnteredOtp().length() == 4);
  }
}
