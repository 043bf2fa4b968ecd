/*
 * LiveData observer that accepts every change and does nothing with it.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

public final class EventObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        // The event is ignored.
    }
}
