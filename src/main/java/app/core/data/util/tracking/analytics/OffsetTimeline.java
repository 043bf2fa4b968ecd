/*
 * Shifts a wrapped item source onto another timeline by a fixed offset. Lookups subtract the
 * offset before asking the source, and ids coming back have it added again. setup must run first,
 * because source is null until then.
 */
package app.core.data.util.tracking.analytics;

import java.util.List;

public abstract class OffsetTimeline extends Subscriber2
        implements ItemSource {
    public ItemSource source;
    public long offset;

    public final void setup(long itemId,
                              ItemSource itemSource, long itemOffset) {
        this.timestamp = itemId;
        this.source = itemSource;
        // Long.MAX_VALUE means no explicit offset, so itemId is used. With offset 1000,
        // getItems(1500) asks the source for 500, and a source id of 500 comes back as 1500.
        this.offset = (itemOffset != Long.MAX_VALUE ? itemOffset : itemId);
    }

    @Override
    public final List<Cue> getItems(long idx) {
        idx -= offset;
        return source.getItems(idx);
    }

    @Override
    public final int size() {
        return source.size();
    }

    @Override
    public final int findIndex(long idx) {
        idx -= offset;
        return source.findIndex(idx);
    }

    @Override
    public final long getIdAt(int idx) {
        return source.getIdAt(idx) + offset;
    }
}
