/*
 * Casts its target and each value according to kind; only kind 2 acts, handing the event's media
 * list to the pickup fragment's banner adapter.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;

/** A screen's banner group; kind 2: the pickup screen's banner row shows its media. */
public final class BannerMediumObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public BannerMediumObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Any other kind ignores the value and never touches target.
        if (kind == 2) {
            ((DeliveryPickupFragment) target).bannerAdapter.setItems(((Event<List<Medium>>) value).getData());
        }
    }
}
