package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.PickupLocation;
import com.torlevex.api.model.address.Store;

import java.util.List;

/**
 * Store filters of the pickup screens. Without arguments: drops a city with no take-away store from
 * the city list. With the shown list and a position: passes every store, the one at that position
 * marked selected.
 */
public final class StoreFilter implements java.util.function.Predicate<Object>, io.reactivex.functions.Predicate<Object> {
    public final List<Store> list;
    public final int selected;

    public StoreFilter() {
        this(null, -1);
    }

    public StoreFilter(List<Store> list, int selected) {
        this.list = list;
        this.selected = selected;
    }

    /** A city to drop (no list), or a store that passes (with the list). */
    @Override
    public boolean test(Object item) {
        if (list == null) {
            List<Store> stores = ((PickupLocation) item).getStores();
            return stores == null || LocationViewModel.filterTakeAwayStores(stores).isEmpty();
        }
        ((Store) item).setSelected(list.indexOf(item) == selected);
        return true;
    }
}
