/*
 * Handles the result of an email OTP request: for an event not yet handled it hides the fragment's
 * progress and, when the response has an OTP id, passes that id and the returned email to the
 * fragment's callback.
 */
package com.sydevan.me.ui.onboarding.otp;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OtpResponseData;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.OtpViewModel;

public final class EmailOtpObserver implements LiveDataObserver {
  public final EmailVerificationFragment fragment;

  public EmailOtpObserver(EmailVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object p0) {
    Event event = (Event) p0;
    if (!event.isAlreadyHandled()) {
      // Progress is hidden before the data is inspected, so it clears even when the response or
      // its OTP id is missing.
      fragment.hideProgress();
      Result data = (Result) event.getData();
      // an OTP id in the response means the OTP was sent, so the OTP screen is opened
      if (data != null && data.getData() != null && !CartTextFormatter.isEmpty(((OtpResponseData) data.getData()).getOtpid())) {
        fragment.callback.onOtpRequested(false, false, true, true,
            ((OtpResponseData) data.getData()).getOtpid(), ((OtpResponseData) data.getData()).getEmail(), false, "OTP", 0);
      }
    }
  }
}
