package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.torlevex.api.model.address.PickupLocation;

import java.util.function.Predicate;

/**
 * Matches locations whose store list is null or empty. Any location with at least one store fails.
 */
public final class PickupLocationFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        PickupLocation pickupLocation = (PickupLocation) obj;
        int i = CarhopFragment.DEFAULT_INT;
        if (pickupLocation.getStores() == null || pickupLocation.getStores().size() == 0) {
            return true;
        }
        return false;
    }
}
