/*
 * Refills the pickup screen's store adapter from an Event holding a list of stores, but only when
 * built with kind 4 and a DeliveryPickupFragment as target; with any other kind every value is
 * ignored.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;

import java.util.List;

/** The stores near a picked point; kind 4: the pickup screen's store list shows them, once per event. */
public final class NearestStoresObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public NearestStoresObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        Event<List<Store>> event = (Event<List<Store>>) value;
        // A null value or an event already marked handled leaves the list as it is.
        if (kind == 4 && event != null && !event.isAlreadyHandled()) {
            DeliveryPickupFragment fragment = (DeliveryPickupFragment) target;
            // The list is replaced rather than appended, so stores near an earlier point do not
            // stay, and notifyDataSetChanged redraws every row because any position may have
            // changed.
            fragment.storeAdapter.stores.clear();
            fragment.storeAdapter.stores.addAll(event.getData());
            fragment.storeAdapter.notifyDataSetChanged();
        }
    }
}
