package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.ReOrderViewHolder;

/**
 * Click on a home reorder row (4: one-click reorder): the row's order is ordered again at once, as the
 * zero-click reorder does (HomeFragment.reorder mode 1: cart/re-order, then checkout with that cart).
 */
public final class ReOrderClickAction implements View.OnClickListener {
    public final int type;
    public final ReOrderViewHolder holder;
    public final Object listener;

    public ReOrderClickAction(int type, ReOrderViewHolder holder, Object listener) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (type != 4 || holder.orderHistory == null || !(listener instanceof HomeWidgetsAdapter)) return;
        ((HomeFragment) ((HomeWidgetsAdapter) listener).listener).reorder(1, holder.orderHistory.getId());
    }
}
