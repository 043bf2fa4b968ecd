/*
 * Holds a fixed, non-empty choice of tracks from one track group and answers the queries every
 * track selection shares. The constructor copies the chosen formats, sorts them with
 * FormatComparator and finds each one's slot in the group, so formats[k] and indexInGroup[k]
 * describe the same track. Subclasses supply the current position through c(), which k() turns
 * into a format. Blacklist deadlines for each position sit in blacklistUntil.
 */
package app.core.data.util.tracking.analytics;

import android.os.SystemClock;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements com.google.android.exoplayer2.trackselection.b {
    /**
     * A position counts as blacklisted while its value exceeds SystemClock.elapsedRealtime(); zero
     * never does.
     */
    public final long[] blacklistUntil;
    public final int length;
    public final Format[] formats;
    public final int[] indexInGroup;
    public int hashCodeCache;
    public final TrackGroup trackGroup;

    public BaseTrackSelection(TrackGroup trackGroup, int[] tracks) {
        EmptyStringChecker.checkState(tracks.length > 0);
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        int length = tracks.length;
        this.length = length;
        this.formats = new Format[length];
        int i = 0;
        Format[] groupFormats;
        while (true) {
            int trackCount = tracks.length;
            groupFormats = trackGroup.b;
            if (i >= trackCount) {
                break;
            }
            this.formats[i] = groupFormats[tracks[i]];
            i++;
        }
        // After sorting, the indexes in tracks no longer line up with formats, so each group slot
        // is found again below.
        Arrays.sort(this.formats, new FormatComparator());
        this.indexInGroup = new int[this.length];
        for (int k = 0; k < this.length; k++) {
            Format format = this.formats[k];
            int groupIndex = 0;
            while (true) {
                if (groupIndex >= groupFormats.length) {
                    groupIndex = -1;
                    break;
                } else if (format == groupFormats[groupIndex]) {
                    break;
                } else {
                    groupIndex++;
                }
            }
            this.indexInGroup[k] = groupIndex;
        }
        this.blacklistUntil = new long[this.length];
    }

    @Override
    public final boolean d(int index, long durationMs) {
        long now = SystemClock.elapsedRealtime();
        // An already blacklisted track may always have its deadline extended. Otherwise some other
        // track must still be usable, so the last usable track is never blacklisted and false is
        // returned.
        boolean canBlacklist = this.blacklistUntil[index] > now;
        int i = 0;
        while (true) {
            if (canBlacklist || i >= this.length) {
                break;
            }
            if (i != index && (this.blacklistUntil[i] > now ? 1 : 0) == 0) {
                canBlacklist = true;
                break;
            }
            i++;
        }
        if (!canBlacklist) {
            return false;
        }
        long[] until = this.blacklistUntil;
        long current = until[index];
        int sdkInt = AnalyticsConstants.SDK_INT;
        long end = now + durationMs;
        // Saturate on overflow
        if (((durationMs ^ end) & (now ^ end)) < 0) {
            end = Long.MAX_VALUE;
        }
        // Max keeps a later existing deadline: now 1000, durationMs 500 and a stored 5000 leave
        // 5000.
        until[index] = Math.max(current, end);
        return true;
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // Equal means the same TrackGroup instance and the same group indexes in the same sorted
        // order.
        return this.trackGroup == baseTrackSelection.trackGroup && Arrays.equals(this.indexInGroup, baseTrackSelection.indexInGroup);
    }

    @Override
    public final Format f(int i) {
        return this.formats[i];
    }

    @Override
    public final int h(int i) {
        return this.indexInGroup[i];
    }

    @Override
    public final TrackGroup a() {
        return this.trackGroup;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Zero marks the cache as empty, so a hash that really is zero is recomputed on each call.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = Arrays.hashCode(this.indexInGroup) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hashCodeCache;
    }

    @Override
    public int i(long time, List<? extends MediaChunk> list) {
        return list.size();
    }

    @Override
    public final int j(Format format) {
        for (int i = 0; i < this.length; i++) {
            // Compared by reference; a Format not in this selection gives -1.
            if (this.formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Format k() {
        return this.formats[c()];
    }

    @Override
    public final int length() {
        return this.indexInGroup.length;
    }

    @Override
    public void m(float f) {
    }
}
