package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.repo.DPODAdpRepo;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-address screen: the user's saved and recent addresses, deleting one, and keeping the
 * picked address (with its store's menu and price config) as the app's selected address.
 */
public final class SavedAddressViewModel extends BaseViewModel {

    public final AddressRepository repository;
    public final ResultLiveData<List<Address>> addressesLiveData = new ResultLiveData<>();
    public final ResultLiveData<List<Address>> recentAddressesLiveData = new ResultLiveData<>();
    public final LiveData<List<CartTable>> cartLiveData;
    public final ResultLiveData<List<Address>> recentPreviewLiveData = new ResultLiveData<>();
    public final ResultLiveData<List<Address>> savedAddressLiveData = new ResultLiveData<>();
    /** The answer of a delete; the screen reloads the list when it succeeded. */
    public final ResultLiveData<Event<Result<Void>>> favoritesLiveData = new ResultLiveData<>();
    public List<Address> recentAddressList = new ArrayList<>();
    public List<Address> recentAddress = new ArrayList<>();
    public boolean forceRefresh;
    public boolean refreshSaved;
    public String screenName;
    /** The cart state of the app language, reset when the picked address brings another menu. */
    public final CartStore manager;

    public SavedAddressViewModel(AddressRepository repository) {
        super(repository);
        this.repository = repository;
        this.cartLiveData = repository.appComponent.currencyHelper.cartsData;
        this.manager = repository.appComponent.getCartStore();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        App.analytics.logEvent("screen_view", screenName);
    }

    /** The saved addresses from the server; the screen's list keeps its last one on a failure. */
    public void loadSavedAddresses() {
        repository.addressApi.getAddressList(result -> {
            if (result.isSuccessful() && result.getData() != null) {
                recentAddress = result.getData();
                addressesLiveData.postValue(result.getData());
            }
        });
    }

    /** The addresses the user searched lately in this country, kept in the database. */
    public void loadRecentAddresses() {
        String country = PrefManager.getCountryIsoCode().toUpperCase();
        Completable.fromAction(() -> {
            List<Address> list = repository.getAddressDao().getRecentAddressList(country);
            recentAddressList = list != null ? list : new ArrayList<>();
            recentAddressesLiveData.postValue(new ArrayList<>(recentAddressList));
            recentPreviewLiveData.postValue(getRecentAddresses(4, recentAddressList, forceRefresh));
        }).subscribeOn(SchedulerProvider.io)
                .subscribe(new CallbackCompletableObserver(new ErrorConsumer(3), Functions.EMPTY_ACTION));
    }

    /** Shows the given saved addresses (a copy, so the caller may clear its list). */
    public void setAddresses(List<Address> addresses) {
        savedAddressLiveData.setValue(addresses != null ? new ArrayList<>(addresses) : new ArrayList<>());
    }

    /** Back to the first saved addresses only. */
    public void resetSelection() {
        refreshSaved = false;
    }

    public void refresh() {
        loadRecentAddresses();
    }

    /** The first count addresses, or all of them when showAll. */
    public static List<Address> getRecentAddresses(int count, List<Address> addresses, boolean showAll) {
        if (addresses == null) return new ArrayList<>();
        if (showAll || addresses.size() <= count) return new ArrayList<>(addresses);
        return new ArrayList<>(addresses.subList(0, count));
    }

    public void deleteAddress(String addressId) {
        repository.addressApi.deleteSaveAddress(addressId, result -> {
            if (result.isSuccessful()) {
                Completable.fromAction(() -> repository.getAddressDao().delete(addressId))
                        .subscribeOn(SchedulerProvider.io)
                        .subscribe(new CallbackCompletableObserver(new ErrorConsumer(3), Functions.EMPTY_ACTION));
                loadSavedAddresses();
            }
            favoritesLiveData.postValue(new Event<>(result));
        });
    }

    public void logAction(String eventCategory, String eventAction) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", eventCategory);
        bundle.putString("EventAction", eventAction);
        FirebaseEventTracker.logEvent(eventCategory, screenName, bundle);
    }

    /** The picked delivery address becomes the app's selected address, which the other screens read. */
    public void saveSelectedAddress(Address address) {
        SavedAddress savedAddress = new SavedAddress();
        savedAddress.setAddress(address);
        // Delivery type codes are 2 for delivery, 1 for pickup and 4 for dine-in.
        savedAddress.setDeliveryType(2);
        savedAddress.setTime(System.currentTimeMillis());
        repository.putJson("savedAddress", savedAddress);
        repository.appComponent.prefManager.preferences.edit().putString("STORE_ID", String.valueOf(address.getStoreId())).apply();
    }

    public MenuConfigModel getMenuConfig() {
        return repository.getMenuConfig();
    }

    public void saveMenuConfig(MenuConfigModel menuConfigModel) {
        repository.saveMenuConfig(menuConfigModel);
    }

    public PriceConfigModel getPriceConfig() {
        return repository.getPriceConfig();
    }

    public void savePriceConfig(PriceConfigModel priceConfigModel) {
        repository.savePriceConfig(priceConfigModel);
    }

    /** The menu config of the store for the order type; a failure gives an event with no config. */
    public ResultLiveData<Event<MenuConfigModel>> fetchMenuConfig(int storeId, String orderType) {
        ResultLiveData<Event<MenuConfigModel>> liveData = new ResultLiveData<>();
        new DPODAdpRepo(repository.appComponent.adpDataManager).hitMenuConfigDetailApi(storeId, orderType,
                result -> liveData.postValue(new Event<>(result.isSuccessful() ? result.getData() : null)));
        return liveData;
    }
}
