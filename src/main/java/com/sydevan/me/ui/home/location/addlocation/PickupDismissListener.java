package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

/**
 * Dialog listener for {@link DeliveryPickupFragment}; the negative action notifies the
 * fragment's host, the positive action does nothing.
 */
public final class PickupDismissListener implements DialogHelper.DialogActionListener {

    public final DeliveryPickupFragment fragment;

     public PickupDismissListener(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        // Same host call as PickupCancelListener, but on the negative action.
        fragment.host.onPickupReady();
    }
}
