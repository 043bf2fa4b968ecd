package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

/**
 * Dialog listener for {@link CarhopFragment}; the negative action is forwarded to the fragment's callback.
 */
public final class CarhopNavigationListener implements DialogHelper.DialogActionListener {

    public final CarhopFragment fragment;

    public CarhopNavigationListener(CarhopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        // The negative action, not the positive one, invokes the fragment callback's onPositive;
        // swapping them would change which button continues the flow.
        CarhopFragment f = fragment;
        f.callback.onPositive();
    }
}
