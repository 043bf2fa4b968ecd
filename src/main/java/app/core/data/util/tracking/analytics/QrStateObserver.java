package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;

/** A screen's QR settings; kind 2: the pickup screen's reader takes the config's wait time (ms) before its scan help. */
public final class QrStateObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public QrStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            ((DeliveryPickupFragment) target).qrCodeView.timeoutDelay = Long.parseLong((String) value);
        }
    }
}
