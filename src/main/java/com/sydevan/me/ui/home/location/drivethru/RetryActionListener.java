/*
 * Dialog callback for a retry prompt: the positive button sends the fragment's host back, and the
 * negative button does nothing.
 */
package com.sydevan.me.ui.home.location.drivethru;

import com.sydevan.me.util.DialogHelper;

public final class RetryActionListener implements DialogHelper.DialogActionListener {
    public final DriveThruFragment fragment;

    public RetryActionListener(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        this.fragment.host.navigateBack();
    }

    @Override
    public void onNegative() {
        // Empty
    }
}
