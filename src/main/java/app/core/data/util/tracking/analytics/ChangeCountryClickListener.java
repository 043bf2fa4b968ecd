package app.core.data.util.tracking.analytics;

import android.view.View;

/** The change-country link under the last place suggestion (kind 0): the map screen is told. */
public final class ChangeCountryClickListener implements View.OnClickListener {
    public final PlacePredictionAdapter adapter;
    public final int kind;

    public ChangeCountryClickListener(PlacePredictionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onChangeCountryClicked();
    }
}
