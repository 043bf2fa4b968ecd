/*
 * Holds the outcome of a track selection as parallel per-renderer arrays of renderers and
 * selections, plus an opaque info object.
 */
package app.core.data.util.tracking.analytics;

public final class TrackSelectorResult {

    public final Object info;

    public final int length;
    public final Renderer[] renderers;
    public final com.google.android.exoplayer2.trackselection.b[] trackSelections;

    public TrackSelectorResult(Renderer[] rendererArr, com.google.android.exoplayer2.trackselection.b[] selections,
            com.google.android.exoplayer2.trackselection.c.a obj) {
        this.renderers = rendererArr;
        // The selections array is cloned, so later writes to the caller's array do not change this
        // result. The renderers array is stored as given.
        this.trackSelections = (com.google.android.exoplayer2.trackselection.b[]) selections.clone();
        this.info = obj;
        // length counts renderers, so the selections array is expected to have at least as many
        // entries.
        this.length = rendererArr.length;
    }

    public final boolean isEquivalentTo(TrackSelectorResult trackSelectorResult, int i) {
        if (trackSelectorResult == null) {
            return false;
        }
        // A null result is never equivalent. Index i must be in range for both results' arrays, or
        // an ArrayIndexOutOfBoundsException is thrown.
        return AnalyticsConstants.areEqual(this.renderers[i], trackSelectorResult.renderers[i]) && AnalyticsConstants.areEqual(this.trackSelections[i], trackSelectorResult.trackSelections[i]);
    }

    public final boolean isRendererEnabled(int index) {
        // An index counts as enabled only when its renderer slot is non-null.
        return this.renderers[index] != null;
    }
}
