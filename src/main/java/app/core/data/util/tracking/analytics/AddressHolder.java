package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The home screen's repository: the saved address and login state it reads, and the background
 * lookups it runs (disposed with the view model).
 */
public class AddressHolder extends CartSyncHelper {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final AddressRepository addressRepository;
    /** The home page's state; data.searchCall is cleared when the user picks an order-mode tab. */
    public final HomePageState activityHomePageData = new HomePageState();

    public static final class HomePageState {
        public final HomePageData data = new HomePageData();
    }

    public static final class HomePageData {
        public boolean searchCall;
    }

    public AddressHolder(AppComponent appComponent) {
        super(appComponent);
        addressRepository = new AddressRepository(appComponent);
    }

    /** The store becomes the selected address (HomeLocationObserver, HomeFragment.applyStoreSelection). */
    public void saveStore(Store store) {
        new CartRepository(appComponent).saveStoreAsAddress(store);
    }

    /** Drops the background lookups still running (a location reset starts over). */
    public void resetState() {
        disposables.clear();
    }

    /** The label of the saved address: the store's name, or the delivery address's label. */
    public String getAddressLabel() {
        SavedAddress savedAddress = getSavedAddress();
        if (savedAddress == null) return "";
        if (savedAddress.getStore() != null) return savedAddress.getStore().getLocalizedName();
        return savedAddress.getAddress() != null ? savedAddress.getAddress().getAddressType() : "";
    }

    /** The price config of the selected store, as saved under PRICE_CONFIG_MODEL; null before one is fetched. */
    public PriceConfigModel getPriceConfig() {
        String json = appComponent.prefManager.preferences.getString("PRICE_CONFIG_MODEL", null);
        return json == null ? null : new Gson().fromJson(json, PriceConfigModel.class);
    }

    public void saveMenuConfig(MenuConfigModel menuConfigModel) {
        appComponent.prefManager.preferences.edit().putString("MENU_CONFIG_MODEL", new Gson().toJson(menuConfigModel))
                .putString("MENU_CONFIG_ID", menuConfigModel.getMenuConfigId()).apply();
    }

    public void savePriceConfig(PriceConfigModel priceConfigModel) {
        appComponent.prefManager.preferences.edit().putString("PRICE_CONFIG_MODEL", new Gson().toJson(priceConfigModel)).apply();
    }

    /** A saved store of type 4 is used while it is within its shown time ("address_shown_time" hours). */
    public boolean canUseStore() {
        SavedAddress savedAddress = getSavedAddress();
        return savedAddress != null && !CommonUtils.isCacheExpired(
                appComponent.prefManager.preferences.getInt("address_shown_time", 3), savedAddress.getTime());
    }

    public SavedAddress getSavedAddress() {
        return appComponent.prefManager.getSavedAddress();
    }

    public boolean isLoggedIn() {
        return appComponent.prefManager.isLoggedIn();
    }

    /** The menu config of the selected store, as the country config stored it. */
    public String getMenuConfigId() {
        return appComponent.prefManager.preferences.getString("MENU_CONFIG_ID", "");
    }

    /** Reports the store now serving the user as the store_id user property. */
    public void trackStore(Store store) {
        App.analytics.setUserProperty("store_id", String.valueOf(store.getStoreId()));
    }

    /** Reports the store serving the delivery address as the store_id user property. */
    public void trackAddress(Address address) {
        App.analytics.setUserProperty("store_id", String.valueOf(address.getStoreId()));
    }

    /** Rider tracking needs a logged-in user and the rider tracking config of the country. */
    public boolean isRiderTrackingAllowed() {
        return isLoggedIn() && !TextUtils.isEmpty(appComponent.prefManager.preferences.getString("RIDER_TRACKING_CONFIG", null));
    }

    /** Registers the selected delivery address with the backend (POST register address). */
    public void registerAddress() {
        SavedAddress selected = appComponent.prefManager.getSelectedAddress();
        Address address = selected != null ? selected.getAddress() : null;
        if (address == null) return;
        new AddressADPRepo(appComponent.adpDataManager).registerAddress(address.getLat(), address.getLng(), address.getTag(),
                address.getStreetName(), address.getBuildingName(), address.getFloorNum(), address.getFlatNum(),
                address.getAddressType(), address.getDescription(), PrefManager.getCountryCode(), null);
    }
}
