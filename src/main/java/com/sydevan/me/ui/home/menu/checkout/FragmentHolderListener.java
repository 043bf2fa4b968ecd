/*
 * Country callback that only keeps a reference to the checkout fragment and declares no methods
 * besides its constructor.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.util.DialogHelper;

public final class FragmentHolderListener implements DialogHelper.CountryCallback {
    public final CheckOutFragment fragment;

    public FragmentHolderListener(CheckOutFragment f) {
        this.fragment = f;
    }

}
