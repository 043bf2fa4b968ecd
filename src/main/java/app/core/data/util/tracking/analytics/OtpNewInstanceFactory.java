package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class OtpNewInstanceFactory extends ViewModelProvider.NewInstanceFactory {
    public final OtpRepository repo;

    public OtpNewInstanceFactory(OtpRepository repo) {
        this.repo = repo;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // A matching class gets an OtpViewModel with repo. Other classes, or a construction that
        // throws, fall through to the parent factory.
        if (OtpViewModel.class.isAssignableFrom(cls)) {
            try {
                return (T) new OtpViewModel(this.repo);
            } catch (Exception ignored) {
            }
        }
        return super.create(cls);
    }
}
