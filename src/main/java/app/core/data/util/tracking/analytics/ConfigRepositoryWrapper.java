package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the home screen's HomeViewModel on its AddressHolder. */
public final class ConfigRepositoryWrapper extends ViewModelProvider.NewInstanceFactory {
    public final AddressHolder holder;

    public ConfigRepositoryWrapper(AddressHolder holder) {
        this.holder = holder;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (HomeViewModel.class.isAssignableFrom(modelClass)) {
            return (T) new HomeViewModel(holder);
        }
        return super.create(modelClass);
    }
}
