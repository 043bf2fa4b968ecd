package app.core.data.util.tracking.analytics;

import java.util.NoSuchElementException;

/**
 * An implementation of {@link BaseIterator} that produces a single item,
 * the value it was created with.
 */
public final class SingleValueIterator extends BaseIterator<Object> {

    public final Object value;
    public boolean consumed;

    /**
     * The iterator yields this value exactly once, even when it is null.
     */
    public SingleValueIterator(Object value) {
        super();

        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }

        // Set before returning so a second call to next throws instead of repeating the value.
        consumed = true;
        return value;
    }
}
