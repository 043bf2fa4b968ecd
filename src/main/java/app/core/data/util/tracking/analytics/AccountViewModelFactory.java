/*
 * Builds AccountViewModel with the repository held here, which the default factory cannot pass.
 * Any other requested class falls back to the default no-argument creation.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final AccountRepository repository;

    public AccountViewModelFactory(AccountRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        // AccountViewModel is final, so only a request for that exact class matches.
        if (AccountViewModel.class.isAssignableFrom(cls)) {
            return (T) new AccountViewModel(repository);
        }
        return super.create(cls);
    }
}
