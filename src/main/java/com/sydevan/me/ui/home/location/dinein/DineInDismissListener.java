/*
 * Dialog listener whose positive action sends the dine-in screen's host back; its negative action
 * does nothing.
 */
package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.util.DialogHelper.DialogActionListener;

public final class DineInDismissListener implements DialogActionListener {
    public final DineInFragment fragment;

    public DineInDismissListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        fragment.host.navigateBack();
    }
}
