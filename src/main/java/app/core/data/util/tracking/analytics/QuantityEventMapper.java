/*
 * Maps each stepper event to its integer quantity for the next step of the stream.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Function;

/**
 * Unwraps a stepper's quantity event without marking it handled.
 */
public final class QuantityEventMapper implements Function<Event<Integer>, Integer> {
    public final int kind;

    public QuantityEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer apply(Event<Integer> event) {
        // peekContent leaves the event unhandled, so a later isAlreadyHandled check still sees it
        // as fresh.
        return event.peekContent();
    }
}
