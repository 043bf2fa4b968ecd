package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

/** The screens' LiveData observers, each taking the value as an Object. */
public interface LiveDataObserver extends Observer<Object> {
}
