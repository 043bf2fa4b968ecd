/*
 * A ViewModelProvider factory that gives its one AddressRepository to each SavedAddressViewModel
 * it creates.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the saved-address screen's SavedAddressViewModel on its AddressRepository. */
public final class AddressUseCase implements ViewModelProvider.Factory {
    public final AddressRepository repository;

    public AddressUseCase(AddressRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not read: every call builds a SavedAddressViewModel and casts it to T.
        return (T) new SavedAddressViewModel(repository);
    }
}
