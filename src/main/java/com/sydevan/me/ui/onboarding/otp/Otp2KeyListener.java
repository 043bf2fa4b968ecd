package com.sydevan.me.ui.onboarding.otp;

import android.view.KeyEvent;
import android.view.View;

/**
 * Handles backspace in the second OTP box when it is already empty, since no text change fires
 * then.
 */
public final class Otp2KeyListener implements View.OnKeyListener {
  public final OTPVerificationFragment fragment;

  public Otp2KeyListener(OTPVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(View p0, int p1, KeyEvent p2) {
    // delete in an empty box moves focus back to the previous box
    if (p1 == KeyEvent.KEYCODE_DEL && p2.getAction() == KeyEvent.ACTION_DOWN && fragment.et2.getText().toString().isEmpty()) {
      fragment.et1.requestFocus();
    }
    // Returning false lets the delete key still reach the box as normal.
    return false;
  }
}
