/*
 * Forwards taps on btn_add_addresses, the add button shown while the list has entries, to
 * MyAddressesFragment.onViewClicked. The debouncing base class drops rapid repeat taps.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddAddressesClickListener extends DebouncingOnClickListener {
    private final MyAddressesFragment fragment;

    AddAddressesClickListener(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
