/*
 * A null store list and an empty store list both pass the test, so callers can use it to drop or
 * count store-less locations in either form.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.PickupLocation;

import java.util.function.Predicate;

/**
 * Matches pickup locations that have no stores.
 */
public final class PickupLocationFilter implements Predicate<PickupLocation> {
    @Override
    public final boolean test(PickupLocation pickupLocation) {
        return pickupLocation.getStores() == null || pickupLocation.getStores().size() == 0;
    }
}
