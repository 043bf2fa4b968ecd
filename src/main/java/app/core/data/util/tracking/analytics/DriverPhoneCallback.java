package app.core.data.util.tracking.analytics;

import com.sydevan.me.riderTracking.ui.RiderTrackingBaseFragment;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

/**
 * Listener for the driver phone dialog that passes the driver's phone number
 * from the order status model to the rider tracking screen.
 */
public final class DriverPhoneCallback implements DriverPhoneDialog.Listener {
    public final RiderTrackingOrderStatusModel model;
    public final RiderTrackingBaseFragment listener;

    public DriverPhoneCallback(RiderTrackingOrderStatusModel model, RiderTrackingBaseFragment listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCall() {
        // Both branches pass the same value, so a null phone number reaches the screen as null.
        String driverPhone = model.getDriverPhone();
        if (driverPhone != null) {
            listener.onWebViewStatus(driverPhone);
        } else {
            listener.onWebViewStatus(null);
        }
    }

}
