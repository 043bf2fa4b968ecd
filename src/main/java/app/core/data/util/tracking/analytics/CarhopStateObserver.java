package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;

/** The country config after the carhop screen switched country; kind 1: the order-mode tabs load again. */
public final class CarhopStateObserver implements LiveDataObserver {
    public final CarhopFragment fragment;
    public final int kind;

    public CarhopStateObserver(CarhopFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            fragment.loadTabs();
        }
    }
}
