/*
 * Keeps a fragment and a failure given at construction. On each emitted value it casts the value
 * to LocationInfo and passes that address, with the stored failure, to the fragment's showFailure.
 */
package app.core.common.shared.support.util;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.model.base.FailureResponse;

import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.LocationInfo;

/**
 * Kind 0: the address geocoded for a location home could not serve (HomeLocationObserver's 400) is
 * shown with that failure.
 */
public final class AddressResultObserver implements LiveDataObserver {
    public final int kind;
    public final HomeFragment fragment;
    public final FailureResponse failureResponse;

    public AddressResultObserver(int kind, HomeFragment fragment, FailureResponse failureResponse) {
        this.kind = kind;
        this.fragment = fragment;
        this.failureResponse = failureResponse;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a LocationInfo; a null value throws when its address is read.
        fragment.showFailure(((LocationInfo) value).address, failureResponse);
    }
}
