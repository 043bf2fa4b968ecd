/*
 * Lets the ViewModelProvider build a RiderTrackingViewModel that needs the repository as a
 * constructor argument.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sydevan.me.riderTracking.repo.RiderTrackingRepo;

/** Builds the rider tracking screens' RiderTrackingViewModel on their RiderTrackingRepo. */
public final class RiderTrackingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final RiderTrackingRepo repository;

    public RiderTrackingViewModelFactory(RiderTrackingRepo repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class or a subclass of RiderTrackingViewModel gets a new instance on the
        // stored repository. Any other class goes to the inherited no-argument path.
        if (RiderTrackingViewModel.class.isAssignableFrom(modelClass)) {
            //noinspection unchecked
            return (T) new RiderTrackingViewModel(repository);
        }
        return super.create(modelClass);
    }
}
