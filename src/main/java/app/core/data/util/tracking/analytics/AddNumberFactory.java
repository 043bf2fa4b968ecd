/*
 * Supplies AddNumberViewModel with its repository, which the default no-argument factory cannot
 * do. Other classes go to the default creation, which needs a public no-argument constructor.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AddNumberFactory extends ViewModelProvider.NewInstanceFactory {
    public final AddNumberRepository repository;

    public AddNumberFactory(AddNumberRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        if (AddNumberViewModel.class.isAssignableFrom(cls)) {
            return (T) new AddNumberViewModel(repository);
        }
        return super.create(cls);
    }
}
