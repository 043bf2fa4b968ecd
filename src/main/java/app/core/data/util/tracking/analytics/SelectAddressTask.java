package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.address.Address;

import io.reactivex.functions.Action;

/** Background step of the location screen in edit mode: the address being edited becomes the selected one. */
public final class SelectAddressTask implements Action {
    public final AddressHolder addressHolder;
    public final boolean isEditable;
    public final Address address;
    public final ResultLiveData<Address> selectedAddressLiveData;

    public SelectAddressTask(AddressHolder addressHolder, boolean isEditable, Address address, ResultLiveData<Address> selectedAddressLiveData) {
        this.addressHolder = addressHolder;
        this.isEditable = isEditable;
        this.address = address;
        this.selectedAddressLiveData = selectedAddressLiveData;
    }

    @Override
    public void run() {
        selectedAddressLiveData.postValue(address);
    }
}
