/*
 * Builds MenuViewModel with the given CartRepository, and leaves every other ViewModel class to
 * the parent factory.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for ViewModels
 */

public final class ProductViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final CartRepository cartRepository;

    public ProductViewModelFactory(CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        T viewModel;
        try {
            if (MenuViewModel.class.isAssignableFrom(modelClass)) {
                //noinspection unchecked
                viewModel = (T) new MenuViewModel(cartRepository);
                return viewModel;
            }
        } catch (Exception e) {

        }
        // This is reached for non-menu classes and also when constructing MenuViewModel throws,
        // because that exception is swallowed. The parent then tries a no-argument constructor.
        return super.create(modelClass);
    }
}
