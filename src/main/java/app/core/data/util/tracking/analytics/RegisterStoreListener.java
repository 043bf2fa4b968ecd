package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Result;

/**
 * A store registered as the user's address: on success it becomes the selected address that the
 * other screens read (the screen's delivery type: 1 pickup, 4 dine-in, 5 drive-thru) and its id the
 * STORE_ID; the answer goes on to the live data either way.
 */
public final class RegisterStoreListener implements ResponseListener<Address> {
    public final AppConfigWrapper repository;
    public final Store store;
    public final int deliveryType;
    public final ResultLiveData<Result<Address>> result;

    public RegisterStoreListener(AppConfigWrapper repository, Store store, int deliveryType, ResultLiveData<Result<Address>> result) {
        this.repository = repository;
        this.store = store;
        this.deliveryType = deliveryType;
        this.result = result;
    }

    @Override
    public void success(Result<Address> r) {
        if (r.isSuccessful() && r.getData() != null) {
            store.setId(r.getData().getAddressId());
            SavedAddress selected = new SavedAddress();
            selected.setAddress(r.getData());
            selected.setStore(store);
            selected.setDeliveryType(deliveryType);
            selected.setTime(System.currentTimeMillis());
            repository.configs.putJson("savedAddress", selected);
            repository.appComponent.prefManager.preferences.edit()
                    .putString("STORE_ID", String.valueOf(store.getStoreId())).apply();
        }
        result.postValue(r);
    }
}
