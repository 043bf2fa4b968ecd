/*
 * Dialog listener that, on confirm, asks the fragment's host to call the driver of the tracked
 * order. The order status model and the fragment are both fixed at construction, and cancelling
 * does nothing. If the fragment has no host, confirming has no effect at all.
 */
package com.sydevan.me.riderTracking.ui;

import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import kotlin.Unit;

import app.common.ui.widget.dialog.confirm.ActionDialog;

public final class RiderTrackingDriverCallback implements ActionDialog.Listener {
    public final RiderTrackingOrderStatusModel model;
    public final RiderTrackingWebViewFragment fragment;

    public RiderTrackingDriverCallback(RiderTrackingOrderStatusModel riderTrackingOrderStatusModel, RiderTrackingWebViewFragment riderTrackingWebViewFragment) {
        this.model = riderTrackingOrderStatusModel;
        this.fragment = riderTrackingWebViewFragment;
    }

    @Override
    public final void onCancel() {
    }

    // Hands the driver's phone to the host, or null when there is none.
    @Override
    public final void onConfirm() {
        // When a phone number exists and a host is attached, the host receives that number and the
        // method returns at once.
        String driverPhone = this.model.getDriverPhone();
        RiderTrackingWebViewFragment riderTrackingWebViewFragment = this.fragment;
        if (driverPhone != null) {
            RiderTrackingWebViewFragment.Callback host = riderTrackingWebViewFragment.host;
            Unit unit;
            if (host != null) {
                host.callNumber(driverPhone);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit stays null only when host was null, and that sends control to the fallback
            // below.
            if (unit != null) {
                return;
            }
        }
        // Reached when the phone is null or no host was attached. A host present at this point
        // receives null instead of a number.
        RiderTrackingWebViewFragment.Callback host = riderTrackingWebViewFragment.host;
        if (host != null) {
            host.callNumber(null);
            Unit unit2 = Unit.INSTANCE;
        }
    }
}
