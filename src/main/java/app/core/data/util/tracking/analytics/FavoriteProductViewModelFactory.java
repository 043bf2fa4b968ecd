/*
 * A ViewModel factory that builds FavoriteProductListViewModel around the repository given at
 * construction. Every other class is left to the default factory.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds FavoriteProductListViewModel on its repository; other classes go to super.create. */
public final class FavoriteProductViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FavoriteProductRepository repository;

    public FavoriteProductViewModelFactory(FavoriteProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (FavoriteProductListViewModel.class.isAssignableFrom(modelClass)) {
            //noinspection unchecked
            return (T) new FavoriteProductListViewModel(repository);
        }
        // NewInstanceFactory calls the no-argument constructor, so any other class requested here
        // must have one.
        return super.create(modelClass);
    }
}
