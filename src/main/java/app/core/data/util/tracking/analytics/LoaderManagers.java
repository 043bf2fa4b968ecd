/*
 * Declares the loader callback contract and builds a ScopedLoaderManager from a lifecycle owner
 * and its view model store.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

public abstract class LoaderManagers {

    public interface LoaderCallbacks<D> {
        DataLoader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(DataLoader<D> loader, D data);

        void onLoaderReset(DataLoader<D> loader);
    }

    public static ScopedLoaderManager createLoaderManager(LifecycleOwner lifecycleOwner) {
        // The owner must also implement ViewModelStoreProvider, or the cast throws.
        return new ScopedLoaderManager(lifecycleOwner, ((ViewModelStoreProvider) lifecycleOwner).getViewModelStore());
    }
}
