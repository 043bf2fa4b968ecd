package app.core.data.util.tracking.analytics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a click on to its listener, skipping the taps that follow it too fast. */
public final class DebouncedClickListener extends DebouncingOnClickListener {
    private final View.OnClickListener listener;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void doClick(View view) {
        listener.onClick(view);
    }
}
