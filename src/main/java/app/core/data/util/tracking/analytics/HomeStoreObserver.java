/*
 * Observer that, on each change, checks the Result given at construction. If that result
 * succeeded, it applies its LocationValidator's store to the HomeFragment, passing false as the
 * second argument.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;

public final class HomeStoreObserver implements Observer {
    public final HomeFragment fragment;
    public final Result validationResult;

    public HomeStoreObserver(HomeFragment fragment, Result result) {
        this.fragment = fragment;
        this.validationResult = result;
    }

    @Override
    public final void onChanged(Object obj) {
        Result<LocationValidator> result = (Result) obj;
        if (this.validationResult.isSuccessful()) {
            // A successful result must carry data, or getData().getStore() throws
            // NullPointerException.
            Store store = ((LocationValidator) this.validationResult.getData()).getStore();
            this.fragment.applyStoreSelection(store, false);
        }
    }
}
