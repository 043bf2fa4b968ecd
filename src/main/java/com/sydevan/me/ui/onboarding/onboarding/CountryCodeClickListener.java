/*
 * Forwards debounced clicks on the country code text to the onboarding fragment's shared
 * onViewClicked handler, passing the clicked view along.
 */
package com.sydevan.me.ui.onboarding.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CountryCodeClickListener extends DebouncingOnClickListener {
  public final OnBoardingFragment fragment;

  public CountryCodeClickListener(OnBoardingFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
