/*
 * Wraps a LazyStringList in a read-only view that holds the wrapped list by reference, so later
 * changes to that list show through. Reads such as get, size, raw elements and iteration are
 * forwarded to it. Mutation is blocked: addByteString and the iterators throw
 * UnsupportedOperationException explicitly, and the add, set and remove inherited from
 * AbstractList throw it by default.
 */
package app.core.data.util.tracking.analytics;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    public final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    @Override
    public final void addByteString(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getUnderlyingList() {
        // Forwards straight to the wrapped list and returns its result without wrapping it again.
        return this.delegate.getUnderlyingList();
    }

    @Override
    public final Object getRaw(int i) {
        // Returns the element at index i as the wrapped list stores it, without converting it to a
        // String.
        return this.delegate.getRaw(i);
    }

    @Override
    public final LazyStringList unmodifiableView() {
        // The view is already read-only, so it returns itself instead of adding another wrapping
        // layer.
        return this;
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator<String> listIterator(final int i) {
        return new ListIterator<String>() {
            public final ListIterator<String> delegate;

            {
                // The wrapped iterator starts at the same index i, so nextIndex and previousIndex
                // give positions in the wrapped list.
                this.delegate = UnmodifiableLazyStringList.this.delegate.listIterator(i);
            }

            @Override // java.util.ListIterator
            public final void add(String str) {
                // add, remove and set all throw, so moving through the list in either direction
                // cannot change it.
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.ListIterator
            public final boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final String next() {
                return this.delegate.next();
            }

            @Override // java.util.ListIterator
            public final int nextIndex() {
                return this.delegate.nextIndex();
            }

            @Override // java.util.ListIterator
            public final String previous() {
                return this.delegate.previous();
            }

            @Override // java.util.ListIterator
            public final int previousIndex() {
                return this.delegate.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public final void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final Iterator<String> iterator() {
        // Overridden so iteration runs on the wrapped list's own iterator rather than
        // AbstractList's index-based one, with remove blocked.
        return new Iterator<String>() {
            public final Iterator<String> delegate;

            {
                this.delegate = UnmodifiableLazyStringList.this.delegate.iterator();
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.Iterator
            public final String next() {
                return this.delegate.next();
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public final String get(int i) {
        // Each call reads the wrapped list live; nothing is cached, so element access and size
        // follow its current state.
        return this.delegate.get(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.delegate.size();
    }
}
