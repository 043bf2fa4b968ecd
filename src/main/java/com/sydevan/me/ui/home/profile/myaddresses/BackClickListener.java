/*
 * Forwards taps on the back icon (iv_back) to MyAddressesFragment.onViewClicked, which asks the
 * host to go back; repeat taps are debounced.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    private final MyAddressesFragment fragment;

    BackClickListener(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
