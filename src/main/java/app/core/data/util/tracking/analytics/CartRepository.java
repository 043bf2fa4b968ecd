package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;

import com.torlevex.api.db.entity.menu.ProductServices;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.others.DaySlots;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cart repository the menu and cart screens build on AppComponent (new
 * CartRepository(AppComponent.getInstance())): the cart sync of {@link CartSyncManager}.
 */
public class CartRepository extends CartSyncManager {

    public CartRepository(AppComponent appComponent) {
        super(appComponent);
    }

    /** The service modes a product is not offered in; empty when it is offered in all, null without services. */
    /**
     * -1 when the validated cart reports no item as not available (errCode -1 is fine); otherwise 0,
     * and the cart screen marks the reported items and asks the user to review them.
     */
    public static int getValidationStatus(CartValidationResModel validation, List<CartTable> items) {
        if (validation == null || validation.getItems() == null || validation.getItems().isEmpty()) {
            return -1;
        }
        for (JsonObject item : validation.getItems()) {
            if (JSONObjectDecryptHelper.getInstance().getItemNotAvaliable(item)) return 0;
        }
        return -1;
    }

    public static List<AddressSubType> getServiceModes(ProductServices services) {
        if (services == null) return null;
        List<AddressSubType> modes = new ArrayList<>();
        int[] flags = {services.getDel(), services.getTak(), services.getDin(), services.getDriveThru(), services.getCarHop()};
        String[] types = {"DELIVERY", "TAKEAWAY", "DINEIN", "DRIVETHRU", "CARHOP"};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == 0) {
                AddressSubType mode = new AddressSubType();
                mode.setType(types[i]);
                modes.add(mode);
            }
        }
        return modes;
    }

    /** A day-slotted product is available when today has a slot. */
    public boolean isSlotAvailable(DaySlots slots) {
        List<?> today;
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY: today = slots.getSun(); break;
            case Calendar.MONDAY: today = slots.getMon(); break;
            case Calendar.TUESDAY: today = slots.getTue(); break;
            case Calendar.WEDNESDAY: today = slots.getWed(); break;
            case Calendar.THURSDAY: today = slots.getThu(); break;
            case Calendar.FRIDAY: today = slots.getFri(); break;
            default: today = slots.getSat(); break;
        }
        return today != null && !today.isEmpty();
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
