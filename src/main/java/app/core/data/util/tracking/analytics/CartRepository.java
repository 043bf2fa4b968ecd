package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.Gson;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;

import java.util.List;

/**
 * The cart repository the menu and cart screens build on AppComponent (new
 * CartRepository(AppComponent.getInstance())): the cart sync of {@link CartSyncManager}.
 */
public class CartRepository extends CartSyncManager {

    public CartRepository(AppComponent appComponent) {
        super(appComponent);
    }

    public String getLanguage() {
        return PrefManager.getLanguage();
    }

    public String getCountry() {
        return PrefManager.getCountryCode();
    }

    /** The menu config of the selected store, as the country config stored it. */
    public String getMenuConfigId() {
        return appComponent.prefManager.preferences.getString("MENU_CONFIG_ID", "");
    }

    /** The saved addresses of the current country (keyed like MenuViewModel.observeAddressCount). */
    public LiveData<List<Address>> getAddresses() {
        return appComponent.getDataManager().getDBManager().getAddressDao()
                .getSavedAddress(PrefManager.getCountryCode().toUpperCase());
    }

    /** The picked delivery address becomes the selected address (delivery type 2), as SavedAddressViewModel.saveSelectedAddress keeps it. */
    public void saveAddressAsSelected(Address address) {
        SavedAddress savedAddress = new SavedAddress();
        savedAddress.setAddress(address);
        savedAddress.setDeliveryType(2);
        savedAddress.setTime(System.currentTimeMillis());
        saveSelected(savedAddress, String.valueOf(address.getStoreId()));
    }

    /** The picked store becomes the selected address (delivery type 1, a store). */
    public void saveStoreAsAddress(Store store) {
        SavedAddress savedAddress = new SavedAddress();
        savedAddress.setStore(store);
        savedAddress.setDeliveryType(1);
        savedAddress.setTime(System.currentTimeMillis());
        saveSelected(savedAddress, String.valueOf(store.getStoreId()));
    }

    private void saveSelected(SavedAddress savedAddress, String storeId) {
        appComponent.prefManager.preferences.edit()
                .putString("savedAddress", new Gson().toJson(savedAddress))
                .putString("STORE_ID", storeId).apply();
    }
}
