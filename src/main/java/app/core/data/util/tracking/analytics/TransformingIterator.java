/*
 * An iterator that maps each element of a source iterator through transform as it is returned.
 * hasNext and remove act directly on the source, so removal deletes the underlying element.
 */
package app.core.data.util.tracking.analytics;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> source;

    /**
     * Called once per next(), lazily. Nothing is cached, so the source element is transformed
     * again only if fetched again.
     */
    public abstract T transform(F f);

    public TransformingIterator(Iterator<? extends F> iterator) {
        this.source = Objects.requireNonNull(iterator);
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final T next() {
        return transform(this.source.next());
    }

    @Override
    public final void remove() {
        this.source.remove();
    }
}
