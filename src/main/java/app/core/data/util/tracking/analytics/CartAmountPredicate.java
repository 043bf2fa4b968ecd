package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.Amount;

import java.util.function.Predicate;

/**
 * A bill line that replaces the minimum order notice: a small order fee lets the order go through
 * below the minimum.
 */
public final class CartAmountPredicate implements Predicate<Amount> {
    @Override
    public boolean test(Amount amount) {
        return "SMALL_ORDER_FEE".equalsIgnoreCase(amount.getType());
    }
}
