package app.core.data.util.tracking.analytics;

import android.view.View;

/** The verify-number link of the saved cards footer row (kind 2): the adapter tells its screen. */
public final class ListenerClickForwarder implements View.OnClickListener {
    public final Object listener;
    public final int kind;

    public ListenerClickForwarder(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            ((SavedCardsAdapter) listener).callback.onVerifyNumberClicked();
        }
    }
}
