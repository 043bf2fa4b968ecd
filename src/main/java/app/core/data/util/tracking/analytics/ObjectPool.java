/*
 * Keeps up to 256 objects as a stack: push stores at the top, and pop returns the most recent one,
 * clears its slot, or gives null when empty.
 */
package app.core.data.util.tracking.analytics;

public final class ObjectPool<T> {

    public final Object[] items = new Object[256];

    public int size;

    public final T  pop() {
        if (this.size > 0) {
            final Object[] items = this.items;
            // With size 3, n is 2 and size becomes 2.
            final int n = this.size-- - 1;
            //noinspection unchecked
            final T  t = (T ) items[n];
            items[n] = null;
            return t;
        }
        return null;
    }

    public final void push(final androidx.constraintlayout.solver.b object) {
        // Once all 256 slots are full, further objects are dropped.
        if (this.size < this.items.length) {
            this.items[this.size++] = object;
        }
    }
}
