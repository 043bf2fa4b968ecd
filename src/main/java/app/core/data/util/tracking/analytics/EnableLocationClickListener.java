package app.core.data.util.tracking.analytics;

import android.view.View;

/** The current-location button on the first place suggestion (kind 0): the map screen locates again. */
public final class EnableLocationClickListener implements View.OnClickListener {
    public final PlacePredictionAdapter adapter;
    public final int kind;

    public EnableLocationClickListener(PlacePredictionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onRetryLocation();
    }
}
