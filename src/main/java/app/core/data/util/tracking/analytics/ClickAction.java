package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.BestSellerViewHolder;

/**
 * Click on a home widget's end label (4: the best seller row's "view all"): runs the widget's
 * first call to action through the home widget adapter.
 */
public final class ClickAction implements View.OnClickListener {
    public final BestSellerViewHolder holder;
    public final int type;

    public ClickAction(BestSellerViewHolder holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 4 && holder.widget != null && holder.listener instanceof HomeWidgetsAdapter
                && holder.widget.getHomeWidget().getCtaAction() != null
                && !holder.widget.getHomeWidget().getCtaAction().isEmpty()) {
            ((HomeWidgetsAdapter) holder.listener).onViewAllClicked(
                    holder.widget.getHomeWidget().getCtaAction().get(0), holder.widget.getHomeWidget());
        }
    }
}
