/*
 * Forwards taps on tv_change_country to MyAddressesFragment.onViewClicked, which opens the country
 * sheet once config is loaded; repeat taps are debounced.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChangeCountryClickListener extends DebouncingOnClickListener {
    private final MyAddressesFragment fragment;

    ChangeCountryClickListener(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
