/*
 * Turns a registration Result into analytics and one of two view-model events: isSuccessful picks
 * the branch, and each branch logs first and then sets its event.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

/**
 * A store registration's answer: success is logged as the selection's finish and goes to
 * registeredAddressEvent, a failure is logged and goes to failureEvent.
 */
public final class StoreRegisterObserver implements LiveDataObserver {
    public final LocationViewModel viewModel;
    public final SavedAddress savedAddress;
    public final Store store;
    public final String orderType;

    public StoreRegisterObserver(LocationViewModel viewModel, SavedAddress savedAddress, Store store, String orderType) {
        this.viewModel = viewModel;
        this.savedAddress = savedAddress;
        this.store = store;
        this.orderType = orderType;
    }

    @Override
    public void onChanged(Object value) {
        // Unchecked cast: the observed source must emit Result<Address>. Another type throws
        // ClassCastException, and a null value fails at isSuccessful.
        Result<Address> r = (Result<Address>) value;
        if (r.isSuccessful()) {
            // Both branches pass the fixed screen label "Location" with the store and order type
            // this observer was built with.
            viewModel.logLocalisationFinish(savedAddress, store, orderType, "Location");
            viewModel.registeredAddressEvent.setValue(new Event<>(r.getData()));
        } else {
            viewModel.logStoreSelectionFailure(store, orderType, r.getFailureResponse(), "Location");
            viewModel.failureEvent.setValue(new Event<>(r.getFailureResponse()));
        }
    }
}
