package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.location.LocationBaseFragment;

/** A tap on an order-mode screen; kind 2: the "order mode not available" banner closes. */
public final class OrderModeClickListener implements View.OnClickListener {
    public final LocationBaseFragment fragment;
    public final int kind;

    public OrderModeClickListener(LocationBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            LocationBaseFragment.hideOrderModeNotAvailable(fragment);
        }
    }
}
