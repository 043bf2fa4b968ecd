/*
 * Builds ProfileViewModel around the given repository and hands every other class to the default
 * no-argument construction.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ProfileRepository repository;

    public ProfileViewModelFactory(ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom is also true when cls is a supertype of ProfileViewModel, such as
        // ViewModel itself, so such a request gets a ProfileViewModel too.
        if (ProfileViewModel.class.isAssignableFrom(cls)) {
            return (T) new ProfileViewModel(repository);
        }
        return super.create(cls);
    }
}
