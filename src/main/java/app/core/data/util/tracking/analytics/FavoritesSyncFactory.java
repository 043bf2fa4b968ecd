/*
 * A ViewModel factory that builds FavoritesSyncViewModel around the FavoritesApi passed in. Any
 * other class falls to NewInstanceFactory's no-argument construction.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FavoritesSyncFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Handed to each FavoritesSyncViewModel this factory creates.
     */
    public final FavoritesApi api;

    public FavoritesSyncFactory(FavoritesApi api) {
        this.api = api;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        if (FavoritesSyncViewModel.class.isAssignableFrom(cls)) {
            return (T) new FavoritesSyncViewModel(api);
        }
        return super.create(cls);
    }
}
