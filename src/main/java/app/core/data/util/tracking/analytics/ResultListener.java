package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Observer of a screen's live data; kind picks the screen. 5: the location screen's config, whose country fills the no-result texts. */
public final class ResultListener implements LiveDataObserver {
    public final Object owner;
    public final int kind;

    public ResultListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 5) {
            ((LocationFragment) owner).showNoResultsText();
        }
    }
}
