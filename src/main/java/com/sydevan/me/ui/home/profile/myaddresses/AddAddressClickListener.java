/*
 * Forwards taps on the empty-state add button (btn_add_address) to
 * MyAddressesFragment.onViewClicked. ButterKnife's debouncing base class drops repeat taps that
 * arrive before the first has been handled.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddAddressClickListener extends DebouncingOnClickListener {
    private final MyAddressesFragment fragment;

    AddAddressClickListener(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
