package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;

/**
 * The country config after the pickup screen switched country; kind 1: the order-mode tabs load
 * again, and a deep link that waited for this country goes on.
 */
public final class PickupStateObserver implements LiveDataObserver {
    public final DeliveryPickupFragment fragment;
    public final int kind;

    public PickupStateObserver(DeliveryPickupFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            DeliveryPickupFragment f = fragment;
            f.loadTabs();
            if (f.pendingIntent != null) {
                f.host.navigateBack();
                f.pickupViewModel.postIntent(f.pendingIntent);
                f.pendingIntent = null;
            }
        }
    }
}
