package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.viewholders.ReOrderViewHolder;

/** Runs after layout of a reorder row (5: caps the order number's width to half the row). */
public final class ReOrderPostRunnable implements Runnable {
    public final ReOrderViewHolder holder;
    public final int type;

    public ReOrderPostRunnable(ReOrderViewHolder holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 5) {
            View parent = (View) holder.tvOrderId.getParent();
            holder.tvOrderId.setMaxWidth(parent.getWidth() / 2);
        }
    }
}
