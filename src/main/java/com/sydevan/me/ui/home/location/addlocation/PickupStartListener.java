package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

/**
 * Dialog listener for {@link DeliveryPickupFragment}; the negative action resets the pickup form,
 * logs the pickup screen and notifies the fragment's host.
 */
public final class PickupStartListener implements DialogHelper.DialogActionListener {

    public final DeliveryPickupFragment fragment;

    public PickupStartListener(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegative() {
        // Any exception from reset or the host calls is swallowed, so later host calls are skipped
        // without notice.
        try {

                DeliveryPickupFragment f = fragment;

                f.resetPickupLayout();

                f.pickupViewModel.setScreenName("Pickup");
                // Host calls run in this order: checkout complete, pickup started, then pickup
                // selected.
                f.host.onCheckoutComplete();
                f.host.onPickupStarted();
                f.host.onPickupSelected(f.isForCheckout, f.isForCart);
        }catch (Exception e)
        {}
    }

    @Override
    public void onPositive()
    {
    }
}
