/*
 * Dialog callback for a confirmation prompt: the negative button sends the fragment's host back,
 * and the positive button does nothing.
 */
package com.sydevan.me.ui.home.location.drivethru;

import com.sydevan.me.util.DialogHelper;

public final class ConfirmActionListener implements DialogHelper.DialogActionListener {
    public final DriveThruFragment fragment;

    public ConfirmActionListener(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        // Empty
    }

    @Override
    public void onNegative() {
        this.fragment.host.navigateBack();
    }
}
