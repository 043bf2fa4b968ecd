/*
 * Forwards a debounced click on the back view to the fragment's onViewClicked, passing the clicked
 * view along.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OTPVerificationFragment_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final OTPVerificationFragment fragment;

  public OTPVerificationFragment_ViewBinding$BackClickListener(OTPVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    // The same handler receives clicks from all five bound views.
    fragment.onViewClicked(p0);
  }
}
