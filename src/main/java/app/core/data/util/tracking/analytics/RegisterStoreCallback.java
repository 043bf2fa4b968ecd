package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Result;

/**
 * A store registered with the backend (AddressADPRepo.registerStore): the result of the
 * registration, with the store it was made for, goes to result.
 */
public final class RegisterStoreCallback implements ResponseListener<Address> {
    public final Object repository;
    public final Store store;
    public final ResultLiveData result;

    public RegisterStoreCallback(Object repository, Store store, ResultLiveData result) {
        this.repository = repository;
        this.store = store;
        this.result = result;
    }

    @Override
    public void success(Result<Address> response) {
        Result<Store> storeResult = response.isSuccessful() ? new Result<>(store) : new Result<>(response.getFailureResponse());
        result.postValue(storeResult);
    }
}
