package app.core.data.util.tracking.analytics;

import android.view.View;

/** The current-location button on the first place suggestion (kind 0): the map screen locates again. */
public final class EnableLocationClickListener implements View.OnClickListener {
    public final SheetController adapter;
    public final int kind;

    public EnableLocationClickListener(SheetController adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onRetryLocation();
    }
}
