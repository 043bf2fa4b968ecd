/*
 * Item source with one fixed cue list: its size is always one, every time returns that same list,
 * findIndex gives -1 and every id is zero.
 */
package app.core.data.util.tracking.analytics;

import java.util.List;

public final class StaticCueSource implements ItemSource {
    public final List<Cue> cues;

    @Override
    public final int findIndex(long j) {
        return -1;
    }

    @Override
    public final long getIdAt(int i) {
        return 0L;
    }

    @Override
    public final int size() {
        return 1;
    }

    public StaticCueSource(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public final List<Cue> getItems(long j) {
        return this.cues;
    }
}
