/*
 * Answers every ViewModelProvider request with a new TermsViewModel around the same
 * TermsRepository.
 */
package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the TermsViewModel of SplashActivity and OnBoardingActivity. */
public final class TermsViewModelFactory implements ViewModelProvider.Factory {
    public final TermsRepository repositoryProvider;

    public TermsViewModelFactory(TermsRepository repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked: any requested class gets a TermsViewModel, and the unchecked
        // cast lets a mismatch surface only where the caller uses the result.
        return (T) new TermsViewModel(repositoryProvider);
    }
}
