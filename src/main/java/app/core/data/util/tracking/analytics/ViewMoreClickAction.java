/*
 * Routes a tap on the explore menu's view-more tile to openCta of the ExploreMenuUIViewHolder
 * listening on the tile's adapter, looked up at click time.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.adapters.ExploreMenuAdapter;
import com.sydevan.me.ui.home.viewholders.ExploreMenuUIViewHolder;

/** Click on the explore menu's "view more" tile (1): runs the widget's call to action. */
public final class ViewMoreClickAction implements View.OnClickListener {
    public final ExploreMenuAdapter.ViewMoreViewHolder holder;
    public final int type;

    public ViewMoreClickAction(ExploreMenuAdapter.ViewMoreViewHolder holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens for another type, for a holder not bound to an ExploreMenuAdapter, or
        // for an adapter whose listener is not an ExploreMenuUIViewHolder.
        if (type == 1 && holder.getBindingAdapter() instanceof ExploreMenuAdapter
                && ((ExploreMenuAdapter) holder.getBindingAdapter()).listener instanceof ExploreMenuUIViewHolder) {
            ((ExploreMenuUIViewHolder) ((ExploreMenuAdapter) holder.getBindingAdapter()).listener).openCta();
        }
    }
}
