package app.core.data.util.tracking.analytics;

import java.util.Arrays;

/**
 * A ring buffer of timestamped values.
 *
 * <p>Values are added with {@link #add(long, Object)} and taken out with
 * {@link #poll(long, boolean)}.
 *
 * <p>If an added value has a time that is not later than the most recently added value, the
 * buffer is cleared before adding the new value.
 *
 * @param <V> The type of the stored values.
 */
public final class TimedRingBuffer<V> {
    // the queue is represented by a ring buffer: two arrays, the index of the head
    // and the number of stored elements
    public long[] timestamps = new long[10];
    /**
     * Both arrays always have the same length and indexing, and grow replaces them together.
     */
    public V[] values  = (V[]) new Object[10];
    public int head;
    public int size;

    /**
     * Adds a new time-value pair.
     *
     * @param timestamp The time of the value.
     * @param value     The value to add.
     */
    public final synchronized void add(long timestamp, V value) {
        if (this.size > 0) {
            // Index of the newest entry. For example, head 8, size 4 and length 10 give (8 + 4 -
            // 1) % 10 = 1.
            int lastItem = (this.head + this.size - 1) % this.values.length;
            // An equal timestamp also clears the buffer, so stored times stay strictly increasing.
            if (timestamp <= this.timestamps[lastItem]) {
                clear();
            }
        }

        // Runs before the insert, so a free slot always exists.
        grow();

        int next = (this.head + this.size) % this.values.length;
        this.timestamps[next] = timestamp;
        this.values[next] = value;
        ++this.size;
    }

    public final synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Stale timestamps are left in place; size alone decides which slots count.
        Arrays.fill(this.values, null);
    }

    /**
     * Only add calls this, and add holds the lock. Doubles the capacity when full and unrolls the
     * ring to head 0. For example, capacity 10 with head 7 moves slots 7 to 9 to 0 to 2, and slots
     * 0 to 6 to 3 to 9.
     */
    public final void grow() {
        int capacity = this.values.length;
        if (this.size < capacity) {
            return;
        }
        int newCapacity = capacity * 2;
        long[] newTimestamps = new long[newCapacity];
        V[] newValues = (V[]) new Object[newCapacity];
        int tillEnd = capacity - this.head;
        System.arraycopy(this.timestamps, this.head, newTimestamps, 0, tillEnd);
        System.arraycopy(this.values, this.head, newValues, 0, tillEnd);
        if (this.head > 0) {
            System.arraycopy(this.timestamps, 0, newTimestamps, tillEnd, this.head);
            System.arraycopy(this.values, 0, newValues, tillEnd, this.head);
        }
        this.timestamps = newTimestamps;
        this.values = newValues;
        this.head = 0;
    }

    /**
     * Discards the values scheduled at or before {@code timestamp} and returns the last of them.
     * Unless {@code rounding} is set, a later value that lies closer to {@code timestamp} than the
     * one before it is taken as well.
     */
    public final synchronized V poll(long timestamp, boolean rounding) {
        V value = null;
        long bestReach = Long.MAX_VALUE;
        while (this.size > 0) {
            // A negative reach means the head entry lies after timestamp.
            long reach = timestamp - timestamps[this.head];
            // With rounding, stops at the first later entry. Without rounding, the very first
            // entry is always taken, even a later one. After that, a later entry is taken only if
            // strictly closer than the previous one. For example, at 100 with 90 and 103, both are
            // taken and 103 is returned. With 95 and 110, it stops at 95.
            if (reach < 0 && (rounding || -reach >= bestReach)) {
                break;
            }
            value = removeHead();
            bestReach = reach;
        }

        return value;
    }

    public final synchronized V removeHead() {
        // Callers must make sure the buffer is not empty.
        EmptyStringChecker.checkState(size > 0);
        V value = values[head];
        // Cleared so the buffer holds no reference to the removed value.
        values[head] = null;
        head = (head + 1) % values.length;
        size--;
        return value;
    }
}
