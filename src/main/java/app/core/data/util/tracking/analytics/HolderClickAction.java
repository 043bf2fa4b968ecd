package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.adapters.ExploreMenuAdapter;

/** Click on an explore menu tile (2): the tile zooms out, then its action runs. */
public final class HolderClickAction implements View.OnClickListener {
    public final ExploreMenuAdapter.ViewHolder holder;
    public final int type;

    public HolderClickAction(ExploreMenuAdapter.ViewHolder holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 2) ExploreMenuAdapter.ViewHolder.playZoomOutAnimation(holder);
    }
}
