package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;

/**
 * Observer of a location-screen answer; kind picks the target. 6: the map point's delivery check
 * (LocationFragment); 7: a registered address (LocationViewModel): the address on success, else
 * the failure's message.
 */
public final class DataLoadCallback implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public DataLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 6:
                LocationFragment.onServiceabilityResult((LocationFragment) target, (Result<LocationValidator>) value);
                break;
            case 7:
                LocationViewModel viewModel = (LocationViewModel) target;
                Result<Address> result = (Result<Address>) value;
                if (result.isSuccessful()) viewModel.addressLiveData.setValue(result.getData());
                else viewModel.messageLiveData.setValue(result.getFailureResponse().getMessage());
                break;
            default:
                break;
        }
    }
}
