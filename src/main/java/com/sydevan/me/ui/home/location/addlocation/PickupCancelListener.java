package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

/**
 * Dialog listener for {@link DeliveryPickupFragment}; the positive action notifies the
 * fragment's host, the negative action does nothing.
 */
public final class PickupCancelListener implements DialogHelper.DialogActionListener {

    public final DeliveryPickupFragment fragment;

     public PickupCancelListener(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        // Same host call as PickupDismissListener, but on the positive action.
        fragment.host.onPickupReady();
    }

    @Override
    public void onNegative() {
    }
}
