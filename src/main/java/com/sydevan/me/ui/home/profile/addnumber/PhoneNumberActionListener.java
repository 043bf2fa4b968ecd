package com.sydevan.me.ui.home.profile.addnumber;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The Done key of the number field sends the OTP by the given channel (0 SMS, 1 WhatsApp). */
public final class PhoneNumberActionListener implements TextView.OnEditorActionListener {
  public final int channel;
  public final AddNumberFragment fragment;

  public PhoneNumberActionListener(int channel, AddNumberFragment fragment) {
    this.channel = channel;
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.onViewClicked(channel == 1 ? fragment.btOtpWhatsapp : fragment.btSelect);
    }
    return false;
  }
}
