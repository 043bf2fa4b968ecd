/*
 * Hands every view model request an OtpViewModel built on the repository passed in.
 */
package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the OtpViewModel of the OTP screen. */
public final class OtpViewModelFactory implements ViewModelProvider.Factory {
    public final OtpRepository repository;

    public OtpViewModelFactory(OtpRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never checked, so the result is an OtpViewModel whatever class is
        // requested.
        return (T) new OtpViewModel(repository);
    }
}
