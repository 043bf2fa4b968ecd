/*
 * Passes a dialog's key events to its super dispatch path: each superDispatchKeyEvent call
 * forwards to the wrapped dialog's dispatchKeyEventToSuper and returns its result unchanged.
 */
package app.core.data.util.tracking.analytics;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements KeyEventComponent {
    public final DialogBase delegate;

    public KeyEventDispatcher(DialogBase dialog) {
        delegate = dialog;
    }

    @Override
    public boolean superDispatchKeyEvent(final KeyEvent event) {
        return delegate.dispatchKeyEventToSuper(event);
    }
}
