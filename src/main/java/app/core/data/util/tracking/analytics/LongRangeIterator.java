/*
 * Walks an inclusive long range one step per next() call.
 */
package app.core.data.util.tracking.analytics;

public abstract class LongRangeIterator implements RangeCursor {
    public final long end;
    public final long start;
    public long current;

    public LongRangeIterator(long start, long end) {
        this.start = start;
        this.end = end;
        // This starts one below start so the first next() lands on start. With start 3 and end 5,
        // next() gives true for 3, 4 and 5, then false.
        this.current = start - 1;
    }

    @Override // app.core.data.util.tracking.analytics.RangeCursor
    public final boolean next() {
        long value = this.current + 1;
        this.current = value;
        return value <= this.end;
    }
}
