package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.repo.AddressADPRepo;

import java.util.List;

/** The user's saved addresses: loaded from the server and kept in the t_address table. */
public class AddressesRepository extends CartSyncHelper {
    public final AddressADPRepo addressApi;

    public AddressesRepository(AppComponent appComponent) {
        super(appComponent);
        this.addressApi = new AddressADPRepo(appComponent.adpDataManager);
    }

    /** The saved addresses of the signed-in user, as stored in the t_address table. */
    public LiveData<List<Address>> getAddressesLiveData() {
        return appComponent.adpDataManager.getDBManager().getAddressDao().getSavedAddress(appComponent.prefManager.getUserId());
    }
}
