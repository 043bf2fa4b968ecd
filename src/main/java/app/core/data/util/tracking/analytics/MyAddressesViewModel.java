/*
 * Backs the my-addresses screen. loadAddresses calls the address API and posts either the list to
 * addressList or the failure, wrapped in an Event, to errorEvent. Refreshing and reporting an
 * error both go back through that same load. cartItems and the config live data are the fields
 * held by the app component's currency helper. Address saves run on one background thread shared
 * by every instance, and each country switch returns a live data of its own.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.sydevan.me.App;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.model.onboarding.SwitchCountryModel;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The my-addresses screen: the saved addresses (GET user-service/v20/address), the cart and the country switch. */
public final class MyAddressesViewModel extends BaseViewModel {
    public final AddressesRepository addressRepository;
    public final ResultLiveData<List<Address>> addressList = new ResultLiveData<>();
    public final LiveData<List<CartTable>> cartItems;
    public final ResultLiveData<Event<FailureResponse>> errorEvent = new ResultLiveData<>();
    public String screenName;
    public String screenClass;
    /**
     * The static single-thread executor runs inserts from all instances one at a time, in the
     * order they were submitted.
     */
    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    public MyAddressesViewModel(AddressesRepository addressRepository) {
        super(addressRepository);
        this.addressRepository = addressRepository;
        this.cartItems = addressRepository.appComponent.currencyHelper.cartsData;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        // Each call logs a screen_view event, so setting the name twice logs it twice.
        App.analytics.logEvent("screen_view", screenName);
    }

    public void setScreenClass(String screenClass) {
        this.screenClass = screenClass;
    }

    public void loadAddresses() {
        // The callback uses postValue, so it may run on any thread. If two results post before the
        // main thread runs, observers see only the latest.
        addressRepository.addressApi.getAddressList(result -> {
            if (result.isSuccessful()) {
                addressList.postValue(result.getData());
            } else {
                errorEvent.postValue(new Event<>(result.getFailureResponse()));
            }
        });
    }

    public void refreshAddresses() {
        loadAddresses();
    }

    /** An error the list reports: it is logged and the addresses are loaded again. */
    public void reportError(String error) {
        App.analytics.logEvent("address_error", error);
        loadAddresses();
    }

    /** Keeps the given addresses in the t_address table for the country now selected. */
    public void syncAddresses(List<Address> addresses) {
        // The list is copied before the hand-off, so later changes to the caller's list do not
        // alter what gets inserted. The Address objects themselves are shared.
        List<Address> copy = new ArrayList<>(addresses);
        DB_EXECUTOR.execute(() -> {
            for (Address address : copy) {
                addressRepository.appComponent.adpDataManager.getDBManager().getAddressDao().insert(address);
            }
        });
    }

    public LiveData<ConfigDbDto> getConfigLiveData() {
        return addressRepository.appComponent.currencyHelper.configData;
    }

    /** Switches the user's country on the server; the live data gets the updated user, or null when the switch failed. */
    public ResultLiveData<UserModel> changeCountry(String countryCode) {
        // Each call gets a new live data, so a caller observes only its own switch. A failed
        // switch posts null.
        ResultLiveData<UserModel> liveData = new ResultLiveData<>();
        new OnBoardingADPRepo(addressRepository.appComponent.adpDataManager).switchCountry(new SwitchCountryModel(countryCode),
                result -> liveData.postValue(result.isSuccessful() ? result.getData() : null));
        return liveData;
    }
}
