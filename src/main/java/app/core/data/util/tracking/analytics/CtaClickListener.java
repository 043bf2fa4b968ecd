package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.WhatsNewViewHolder;

/**
 * Click on a home widget's end label (5: the what's-new row's "view all"): runs the widget's first
 * call to action through the home widget adapter.
 */
public final class CtaClickListener implements View.OnClickListener {
    public final int type;
    public final WhatsNewViewHolder holder;
    public final Object listener;

    public CtaClickListener(int type, WhatsNewViewHolder holder, Object listener) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (type == 5 && holder.widgets != null && listener instanceof HomeWidgetsAdapter
                && holder.widgets.getHomeWidget().getCtaAction() != null
                && !holder.widgets.getHomeWidget().getCtaAction().isEmpty()) {
            ((HomeWidgetsAdapter) listener).onViewAllClicked(
                    holder.widgets.getHomeWidget().getCtaAction().get(0), holder.widgets.getHomeWidget());
        }
    }
}
