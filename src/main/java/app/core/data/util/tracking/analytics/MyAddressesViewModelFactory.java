/*
 * Lets a ViewModelProvider build MyAddressesViewModel with the stored repository. Any other
 * requested class falls through to NewInstanceFactory, which uses a no-argument constructor.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MyAddressesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final AddressesRepository repository;

    public MyAddressesViewModelFactory(AddressesRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        if (MyAddressesViewModel.class.isAssignableFrom(cls)) {
            return (T) new MyAddressesViewModel(repository);
        }
        return super.create(cls);
    }
}
