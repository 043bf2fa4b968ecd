/*
 * Gives each LocationViewModel requested through the provider this factory's AppConfigWrapper;
 * other view model classes go to the NewInstanceFactory path.
 */
package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the location screens' LocationViewModel on its AppConfigWrapper. */
public final class ViewModelProviderFactory extends ViewModelProvider.NewInstanceFactory {
    public final AppConfigWrapper repository;

    public ViewModelProviderFactory(AppConfigWrapper repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (LocationViewModel.class.isAssignableFrom(modelClass)) {
            return (T) new LocationViewModel(repository);
        }
        // Classes other than LocationViewModel need a public no-argument constructor on this path.
        return super.create(modelClass);
    }
}
