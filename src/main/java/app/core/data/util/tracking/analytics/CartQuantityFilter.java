package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Predicate;

/**
 * Lets a stepper view show only quantities that can be displayed: a negative one is dropped.
 */
public class CartQuantityFilter implements Predicate<Event<QuantityChange>> {
    public final Object view;
    public final int kind;

    public CartQuantityFilter(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean test(Event<QuantityChange> event) {
        return event.peekContent().getQuantity() >= 0;
    }
}
