package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.homeresponse.Medium;

import java.util.function.Predicate;

/** Which banner media a home slider drops (1: those not available at this time). */
public final class MediumFilter implements Predicate<Medium> {
    public final int type;

    public MediumFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Medium medium) {
        return type == 1 && !CheckoutHelper.isAvailableNow(medium);
    }
}
