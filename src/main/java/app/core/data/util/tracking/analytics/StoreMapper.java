package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.Store;

import io.reactivex.functions.Function;

/** Maps the stores of a nearby list; kind 3: each store takes the screen's order type. */
public final class StoreMapper implements Function<Store, Store> {
    public final String orderType;
    public final int kind;

    public StoreMapper(String orderType, int kind) {
        this.orderType = orderType;
        this.kind = kind;
    }

    @Override
    public Store apply(Store store) {
        if (kind == 3) {
            store.setAddressType(orderType);
        }
        return store;
    }
}
