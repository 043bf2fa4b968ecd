package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The explore link of the saved cards footer row (kind 0): the adapter tells its screen. */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object listener;

    public HolderClickListener(int kind, RecyclerView.ViewHolder holder, Object listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((SavedCardsAdapter) listener).callback.onExploreClicked();
        }
    }
}
