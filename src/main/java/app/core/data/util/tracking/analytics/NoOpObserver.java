package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

/**
 * Observes a LiveData forever without acting on its values: it keeps a MediatorLiveData active,
 * so its sources run even while no screen observes it.
 */
public final class NoOpObserver implements Observer<Object> {
    @Override
    public void onChanged(Object value) {
    }
}
