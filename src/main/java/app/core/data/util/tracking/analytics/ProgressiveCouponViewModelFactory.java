/*
 * Gives each progressive coupon view model it creates the repository passed in at construction.
 */
package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel;

/** Builds the progressive coupon view model on its repository. */
public final class ProgressiveCouponViewModelFactory implements ViewModelProvider.Factory {
    public final ProgressiveCouponRepository repository;

    public ProgressiveCouponViewModelFactory(ProgressiveCouponRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The class argument is not read. Every call builds a new ProgressiveCouponViewModel on
        // the same repository and returns it through an unchecked cast to T.
        return (T) new ProgressiveCouponViewModel(repository);
    }
}
