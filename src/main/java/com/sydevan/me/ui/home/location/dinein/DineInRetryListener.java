/*
 * Dialog listener whose negative action sends the dine-in screen's host back; its positive action
 * does nothing.
 */
package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.util.DialogHelper.DialogActionListener;

public final class DineInRetryListener implements DialogActionListener {
    public final DineInFragment fragment;

    public DineInRetryListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
        fragment.host.navigateBack();
    }

    @Override
    public final void onPositive() {
    }
}
