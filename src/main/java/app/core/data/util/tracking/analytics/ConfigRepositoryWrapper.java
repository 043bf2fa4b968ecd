/*
 * Builds view models that need constructor arguments. Any class it does not match falls back to
 * the no-argument construction.
 */
package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the home screen's HomeViewModel on its AddressHolder, and the location screens' LocationViewModel. */
public final class ConfigRepositoryWrapper extends ViewModelProvider.NewInstanceFactory {
    /**
     * The same holder goes to every HomeViewModel this factory creates.
     */
    public final AddressHolder holder;

    public ConfigRepositoryWrapper(AddressHolder holder) {
        this.holder = holder;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches a requested subclass, but a plain HomeViewModel is built.
        if (HomeViewModel.class.isAssignableFrom(modelClass)) {
            return (T) new HomeViewModel(holder);
        }
        if (LocationViewModel.class.isAssignableFrom(modelClass)) {
            return (T) new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance()));
        }
        // NewInstanceFactory reflectively calls a public no-argument constructor and throws if
        // there is none.
        return super.create(modelClass);
    }
}
