/*
 * Dialog action listener whose positive and negative callbacks both do nothing.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

public final class LoginPromptListener implements DialogHelper.DialogActionListener {
    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
    }
}
