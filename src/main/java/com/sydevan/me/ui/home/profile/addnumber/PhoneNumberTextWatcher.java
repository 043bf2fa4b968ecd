/*
 * A TextWatcher that clears the mobile-number error of AddNumberFragment on each text change; the
 * before and after callbacks are empty.
 */
package com.sydevan.me.ui.home.profile.addnumber;

import android.text.Editable;
import android.text.TextWatcher;

public final class PhoneNumberTextWatcher implements TextWatcher {
  /**
   * Only its tlMobileNumber is used, and that must be non-null by the first edit.
   */
  public final AddNumberFragment fragment;

  public PhoneNumberTextWatcher(AddNumberFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Any edit clears the phone error shown for the last attempt.
    fragment.tlMobileNumber.setError(null);
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }
}
