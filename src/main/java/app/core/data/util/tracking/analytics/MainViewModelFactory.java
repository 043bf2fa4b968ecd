/*
 * Lets a ViewModelProvider create a MainViewModel wired to the given UserRepository. create
 * ignores modelClass and always builds a MainViewModel, so the unchecked cast holds only when
 * MainViewModel is the class requested.
 */
package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the MainViewModel of SplashActivity, SplashVideoFragment and HomeActivity. */
public final class MainViewModelFactory implements ViewModelProvider.Factory {
    public final UserRepository userRepository;

    public MainViewModelFactory(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MainViewModel(userRepository);
    }
}
