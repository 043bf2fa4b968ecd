package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** A view model's message shown by its screen; kind picks the screen. 0: the pickup screen; 3: the location screen. */
public final class MessageObserver implements LiveDataObserver {
    public final Object owner;
    public final int kind;

    public MessageObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            ((DeliveryPickupFragment) owner).showMessage((String) value);
        } else if (kind == 3) {
            ((LocationFragment) owner).showMessage((String) value);
        }
    }
}
