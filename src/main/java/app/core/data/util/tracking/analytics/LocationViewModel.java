package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.data.api.ApiClientManager;
import com.kfc.oman.R;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.onboarding.SwitchCountryModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.address.PickupLocation;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.model.geocoder.GeoCoderAddress;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for choosing a delivery location or a pickup store.
 */
public final class LocationViewModel extends BaseViewModel {

    public final MediatorLiveData<Address> addressLiveData = new MediatorLiveData<>();
    public final ResultLiveData<Event<Integer>> navigationEvent = new ResultLiveData<>();
    public ResultLiveData<Result<List<PickupLocation>>> pickupStoresResult;
    public final MediatorLiveData<Event<List<PickupLocation>>> pickupListLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<Address> selectedAddress = new MediatorLiveData<>();
    public final MediatorLiveData<Event<Address>> registeredAddressEvent = new MediatorLiveData<>();
    public ResultLiveData<Result<Address>> registerStoreResult;
    public final ResultLiveData<Event<List<Store>>> nearestStoresEvent = new ResultLiveData<>();
    public final ResultLiveData<String> errorMessage = new ResultLiveData<>();
    public final ResultLiveData<Event<ValidationError>> areaValidationError = new ResultLiveData<>();
    public final ResultLiveData<Event<ValidationError>> unitValidationError = new ResultLiveData<>();
    public final ResultLiveData<Event<Boolean>> booleanEvent = new ResultLiveData<>();
    public final ResultLiveData<Event<android.content.Intent>> intentEvent = new ResultLiveData<>();
    public final ResultLiveData<String> messageLiveData = new ResultLiveData<>();
    public final ResultLiveData<Boolean> refreshTrigger = new ResultLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();
    /** The user's profiles in the country, which the store map observes after a country change. */
    public final ResultLiveData<List<UserModel>> countryLiveData = new ResultLiveData<>();
    /** The store map's loading after locate me (MapStoreSelectionFragment shows its loader from it). */
    public final MapLoadingState loadingState = new MapLoadingState();
    /** A failed request's answer: the failureEvent stream itself. */
    public final ResultLiveData<Event<FailureResponse>> countLiveData = failureEvent;
    public final ResultLiveData<Event<FailureResponse>> errorLiveData = failureEvent;
    /** The country's pickup stores as loaded: the pickupListLiveData stream itself. */
    public final MediatorLiveData<Event<List<PickupLocation>>> loadingLiveData = pickupListLiveData;
    public final MediatorLiveData<Event<List<PickupLocation>>> errorData = pickupListLiveData;
    /** The picked store once it is registered as the address: the registeredAddressEvent stream itself. */
    public final MediatorLiveData<Event<Address>> pickupStoresData = registeredAddressEvent;
    /** The saved carhop address: the registeredAddressEvent stream itself. */
    public final MediatorLiveData<Event<Address>> addressSavedEvent = registeredAddressEvent;
    /** A saved carhop store with the screen the carhop screen was opened from; home selects it and goes back there. */
    public final ResultLiveData<Event<android.util.Pair<Store, String>>> carhopStoreEvent = new ResultLiveData<>();
    public String orderSource;
    /** The cart, which the location screens check before a store change drops it. */
    public final LiveData<List<CartTable>> cartLiveData;
    public final AppConfigWrapper repository;

    public LocationViewModel(AppConfigWrapper repository) {
        super(repository);
        this.repository = repository;
        this.cartLiveData = repository.appComponent.currencyHelper.cartsData;
    }

    public void retryLocation() {
        repository.retry();
    }

    public void openSettings() {
        repository.openSettings();
    }

    /** The order flow the user came from, such as "Carhop". */
    public void setOrderSource(String source) {
        orderSource = source;
    }

    /** The screen the flow started on, such as "LOCATION". */
    public void setSource(String source) {
        orderSource = source;
    }

    public void dismissPickup() {
        repository.dismiss();
    }

    public ResultLiveData<Event<Result<NearestStore>>> fetchNearestStore(double lat, double lng) {
        AppConfigWrapper repository = this.repository;
        ResultLiveData<Event<Result<NearestStore>>> liveData = new ResultLiveData<>();
        repository.storeApi.getNearestStore(lat, lng, new NearestStoreListener(liveData));
        return liveData;
    }

    /**
     * Loads the pickup stores and exposes them via {@link #pickupListLiveData}.
     * A previously registered source is removed first so results are not delivered twice.
     */
    public void loadPickupStores() {
        // Each call replaces the previous pickup request; detaching the old source keeps a late
        // response from an earlier call from reaching pickupListLiveData after a newer one.
        ResultLiveData<Result<List<PickupLocation>>> previous = this.pickupStoresResult;
        if (previous != null) {
            pickupListLiveData.removeSource(previous);
        }
        AppConfigWrapper repository = this.repository;
        ResultLiveData result = new ResultLiveData<>();
        String countryCode = repository.getCountryIsoCode();
        String language = repository.getAppLanguage();
        ResponseListener listener = result::postValue;
        repository.storeApi.getPickupStoreList("KFC", countryCode, language, listener);

        // Store reference so we can remove source later
        pickupStoresResult = result;

        pickupListLiveData.addSource(result, new ErrorObserver(this, 2));
    }

    /** After a country switch: the new country's stores load again (loadPickupStores, the drive-thru's name). */
    public void refreshCountryData() {
        loadPickupStores();
    }

    /** loadPickupStores under the name the pickup screen calls. */
    public void reloadStores() {
        loadPickupStores();
    }

    /** loadPickupStores under the name the dine-in screen calls. */
    public void fetchStores() {
        loadPickupStores();
    }

    /** The country's config, which a country switch replaces (getConfigLiveData, the drive-thru's name). */
    public LiveData<ConfigDbDto> getCountryData() {
        return getConfigLiveData();
    }

    /** getConfigLiveData under the name the pickup screen calls. */
    public LiveData<ConfigDbDto> getCountryLiveData() {
        return getConfigLiveData();
    }

    /** Whether checkForDropCart still found a cart (true) or none; the carhop screen reloads its order modes on it. */
    public final ResultLiveData<Boolean> statusLiveData = new ResultLiveData<>();

    public ResultLiveData<Boolean> getStatusLiveData() {
        return statusLiveData;
    }

    /**
     * After the carhop screen switched country and the host cleared the cart's state: the new country's stores
     * load, and statusLiveData tells whether a cart is still held.
     */
    public void checkForDropCart() {
        List<CartTable> cart = cartLiveData.getValue();
        loadPickupStores();
        statusLiveData.setValue(cart != null && !cart.isEmpty());
    }

    public void saveSelectedStore(Address address, Store store, boolean isFromCheckout, boolean isFromCart) {
        // Checkout wins over cart when both flags are set; with neither set the location is
        // reported as "Home".
        String loc = (isFromCheckout) ? "Checkout" : (isFromCart) ? "Cart" : "Home";
        // The session is only deactivated when one exists, so saving a store with no session just
        // logs the event.
        if (SessionManager.getInstance().session != null) {
            SessionManager.getInstance().session.isActive = false;
        }
        AddressTracker.track(address, store, PrefManager.getCountryCode(), loc);
    }

    /** Reloads the carhop stores, so a saved carhop address shows in the list. */
    public void refreshAddresses() {
        loadPickupStores();
    }

    /**
     * The saved carhop store carries the car, and where it is parked when given, as its delivery
     * instructions; as for any saved store the session that chose it ends.
     */
    public void updateCarhopAddress(Address address, Store store, String carDetails, String parkingDetails) {
        store.setDeliveryInstructions(CartTextFormatter.isEmpty(parkingDetails) ? carDetails
                : carDetails + ", " + parkingDetails);
        if (SessionManager.getInstance().session != null) {
            SessionManager.getInstance().session.isActive = false;
        }
    }

    /** Hands the saved carhop store to home with the screen it came from ("Checkout", "Cart" or "Home"). */
    public void onCarhopAddressSaved(Store store, String carDetails, String parkingDetails, String entrySource) {
        carhopStoreEvent.setValue(new Event<>(new android.util.Pair<>(store, entrySource)));
    }

    public void logLocationPermissionDenied(String eventCategory, String eventAction, String eventLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", eventCategory);
        bundle.putString("EventAction", eventAction);
        bundle.putString("LocationAccess", "NotAllowed");
        FirebaseEventTracker.logEvent("Location", eventLabel, bundle);
        EventTracker.trackEvent(eventCategory, null, eventAction, null, eventLabel, null, false, null, null, null, null);
    }

    /**
     * Registers the selected store and forwards the result to {@link #registeredAddressEvent}.
     */
    public void registerStore2(final Store store, int cityId, final String orderType) {
        // The attempt is logged before the request is sent, so it is recorded even if registration
        // later fails.
        logStoreSelectionAttempt(store, orderType, "Location");

        // Remove any previously registered source to avoid duplicate emissions and prevent
        // delivering stale or duplicate events to registeredAddressEvent.
        if (registerStoreResult != null) {
            registeredAddressEvent.removeSource(registerStoreResult);
        }
        AppConfigWrapper repository = this.repository;
        // Read before the request starts, so the observer sees the saved address as it was before
        // this registration changed anything.
        SavedAddress savedAddress = repository.appComponent.prefManager.getSavedAddress();
        ResultLiveData result = new ResultLiveData<>();
        new AddressADPRepo(repository.appComponent.adpDataManager)
                .registerStore(store, "DEFAULT", new RegisterStoreListener(repository, store, cityId, result));
        registerStoreResult = result;

        registeredAddressEvent.addSource(
                registerStoreResult,
                new StoreRegisterObserver(this, savedAddress, store, orderType)
        );

    }

    /**
     * Log common analytics events for selection attempt
     */
    public void logStoreSelectionAttempt(Store store, String selectionMethod, String screenName) {
        SavedAddress savedAddress = repository.appComponent.prefManager.getSavedAddress();
        Bundle bundle = new Bundle();
        if (store != null) {
            bundle.putString("store_id", String.valueOf(store.getStoreId()));
            bundle.putString("store_name", store.getNameEn());
            bundle.putInt("city_id", store.getCityId());
        }
        bundle.putString("selection_method", selectionMethod);
        // True whenever any saved address exists, whether or not it has a store.
        bundle.putBoolean("pre_selected", savedAddress != null);
        FirebaseEventTracker.logEvent("store_selection_attempt", screenName, bundle);
    }


    public void logStoreSelectionFailure(Store store, String selectionMethod, FailureResponse failureResponse, String tag) {
        SavedAddress savedAddress = repository.appComponent.prefManager.getSavedAddress();
        Bundle bundle = new Bundle();
        // A saved store takes precedence over a saved address as the "from" side; when both are
        // null no "from" keys are written.
        if (savedAddress != null && savedAddress.getStore() != null) {
            bundle.putString("store_id_from", String.valueOf(savedAddress.getStore().getStoreId()));
            bundle.putString("store_name_from", String.valueOf(savedAddress.getStore().getNameEn()));
            bundle.putInt("city_id", savedAddress.getStore().getCityId());
        } else if (savedAddress != null && savedAddress.getAddress() != null) {
            bundle.putString("store_id_from", String.valueOf(savedAddress.getAddress().getStoreId()));
            bundle.putInt("city_id", savedAddress.getAddress().getCityId());
        }
        if (store != null) {
            bundle.putString("store_id_to", String.valueOf(store.getStoreId()));
            bundle.putString("store_name_to", String.valueOf(store.getNameEn()));
            // Overwrites the "from" city_id, so the bundle carries the target store's city
            // whenever a target store is given.
            bundle.putInt("city_id", store.getCityId());
        }
        bundle.putBoolean("pre_selected", savedAddress != null);
        bundle.putString("selection_method", selectionMethod);
        if (failureResponse != null) {
            // A code of 0 is treated as "no code" and left out of the bundle.
            if (failureResponse.getCode() != 0) {
                bundle.putString("error_code", String.valueOf(failureResponse.getCode()));
            }
            if (!TextUtils.isEmpty(failureResponse.getMessage())) {
                bundle.putString("error_message", failureResponse.getMessage());
            }
        }
        FirebaseEventTracker.logEvent("Store_selection_failure", tag, bundle);
    }

    public void logLocalisationFinish(SavedAddress savedAddress, Store store, String selectionMethod, String eventLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "localisation");
        bundle.putString("EventAction", "localisationFinish");
        if (store != null) {
            bundle.putString("store_id", String.valueOf(store.getStoreId()));
            bundle.putString("store_name", String.valueOf(store.getNameEn()));
            bundle.putInt("city_id", store.getCityId());
        }
        // Set from whether a saved address was passed in, not from the store argument.
        bundle.putBoolean("postLocalisation", savedAddress != null);
        bundle.putString("selection_method", selectionMethod);
        FirebaseEventTracker.logEvent("localisationFinish", eventLabel, bundle);
        Bundle findStoreBundle = new Bundle();
        findStoreBundle.putString("EventCategory", "find_store");
        findStoreBundle.putString("EventAction", "findAStore");
        if (store != null) {
            findStoreBundle.putString("store_id", String.valueOf(store.getStoreId()));
            findStoreBundle.putString("store_name", String.valueOf(store.getNameEn()));
            findStoreBundle.putInt("city_id", store.getCityId());
        }
        FirebaseEventTracker.logEvent("findAStore", eventLabel, findStoreBundle);
    }

    public void postIntent(android.content.Intent intent) {
        intentEvent.postValue(new Event<>(intent));
    }

    /**
     * Filtering and mapping run on the io scheduler; the result is delivered through
     * ViewModelConsumer and errors through FailureConsumer.
     */
    public void loadNearbyStores(ArrayList<Store> list, int sortBy, String userLatLng) {
        Observable<Store> source = Observable.fromIterable(list);
        StoreFilter filter = new StoreFilter(list, sortBy);
        Observable<Store> filtered = source.filter(filter);
        StoreMapper mapper = new StoreMapper(userLatLng, 3);
        Single<List<Store>> single = filtered.map(mapper).toList().subscribeOn(SchedulerProvider.io);
        ViewModelConsumer onSuccess = new ViewModelConsumer(this, 2);
        ErrorConsumer onError = new ErrorConsumer(8);
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }

    /**
     * Keeps only stores whose carHop flag is exactly 1, in input order; an empty input gives an
     * empty list, and a store with null services throws.
     */
    public static ArrayList filterCarHopStores(List<Store> sortedList) {
        ArrayList<Store> filteredList = new ArrayList<>();
        for (Store store : sortedList) {
            if (store.getServices().getCarHop() == 1) {
                filteredList.add(store);
            }
        }
        return filteredList;
    }

    /**
     * Same rule as filterCarHopStores, applied to the take-away flag.
     */
    public static ArrayList filterTakeAwayStores(List<Store> sortedList) {
        ArrayList<Store> filteredList = new ArrayList<>();
        for (Store store : sortedList) {
            if (store.getServices().getTak() == 1) {
                filteredList.add(store);
            }
        }
        return filteredList;
    }

    /**
     * Same rule as filterCarHopStores, applied to the dine-in flag.
     */
    public static ArrayList filterDineInStores(List<Store> sortedList) {
        ArrayList<Store> filteredList = new ArrayList<>();
        for (Store store : sortedList) {
            if (store.getServices().getDin() == 1) {
                filteredList.add(store);
            }
        }
        return filteredList;
    }

    /**
     * Same rule as filterCarHopStores, applied to the drive-thru flag.
     */
    public static ArrayList filterDriveThruStores(List<Store> sortedList) {
        ArrayList<Store> filteredList = new ArrayList<>();
        for (Store store : sortedList) {
            if (store.getServices().getDriveThru() == 1) {
                filteredList.add(store);
            }
        }
        return filteredList;
    }


    /**
     * Returns the first location and store whose id, compared as a string, equals storeId; returns
     * null for an empty id, a null list or no match. Null locations are skipped.
     */
    public static Pair findPickupStoreById(String storeId, ArrayList<PickupLocation> pickupLocationList) {
        if (!TextUtils.isEmpty(storeId) && pickupLocationList != null) {
            for (PickupLocation location : pickupLocationList) {
                if (location != null) {
                    for (Store store : location.getStores()) {
                        // The store id is converted to text before comparing, so "0012" would not
                        // match store id 12.
                        if (String.valueOf(store.getStoreId()).equals(storeId)) {
                            return new Pair(location, store);
                        }
                    }
                }
            }
        }
        return null;
    }

    public ResultLiveData<Event<MenuConfigModel>> fetchMenuConfig(int storeId, String menuConfigId) {
        ResultLiveData<Event<MenuConfigModel>> liveData = new ResultLiveData<>();
        new DPODAdpRepo(repository.appComponent.adpDataManager)
                .hitMenuConfigDetailApi(storeId, menuConfigId, new MenuConfigListener(this, liveData));
        return liveData;
    }

    public ResultLiveData<Event<PriceConfigModel>> fetchPriceConfig(int storeId, String menuConfigId) {
        ResultLiveData<Event<PriceConfigModel>> liveData = new ResultLiveData<>();
        AppConfigWrapper repository = this.repository;
        repository.appComponent.prefManager.getSavedAddress();
        new DPODAdpRepo(repository.appComponent.adpDataManager)
                .hitMenuConfigApi(storeId, menuConfigId, new PriceConfigListener(this, liveData));
        return liveData;
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    /** Whether the country error popup of that key may still show; it shows until turned off. */
    public boolean getPopupFlag(String key) {
        return repository.appComponent.prefManager.preferences.getBoolean(key, true);
    }

    public void disableCountryErrorPopup() {
        repository.appComponent.prefManager.preferences.edit().putBoolean("SHOW_COUNTRY_ERROR_POPUP", false).apply();
    }

    public void disableServiceCountryErrorPopup() {
        repository.appComponent.prefManager.preferences.edit().putBoolean("SHOW_SERIVE_COUNTRY_ERROR_POPUP", false).apply();
    }

    /** Drops the address picked on the screen, so no store stays selected. */
    public void clearSelection() {
        selectedAddress.setValue(null);
    }

    public void triggerRefresh() {
        ResultLiveData<Boolean> liveData = refreshTrigger;
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    /**
     * Returns an empty string unless every level of the config chain down to the empty car number
     * message is present.
     */
    public String getEmptyCarNoError() {
        String error = "";
        if (repository.appComponent.currencyHelper.getConfig() != null &&
                repository.appComponent.currencyHelper.getConfig().getConfigModel() != null &&
                repository.appComponent.currencyHelper.getConfig().getConfigModel().getErrorMessages() != null &&
                repository.appComponent.currencyHelper.getConfig().getConfigModel().getErrorMessages().getVALIDATION() != null &&
                repository.appComponent.currencyHelper.getConfig().getConfigModel().getErrorMessages().getVALIDATION().getEmptyBayCarNo() != null) {
            error = repository.appComponent.currencyHelper.getConfig().getConfigModel().getErrorMessages().getVALIDATION().getEmptyBayCarNo();
        }
        return error;
    }

    public String getStoreTitle() {
        return repository.getStoreTitle();
    }

    public String getStoreSubtitle() {
        return repository.getStoreSubtitle();
    }

    public String getAddressHint() {
        return repository.getAddressHint();
    }

    public String getSearchHint() {
        return repository.getSearchHint();
    }

    public Double getDefaultLatitude() {
        AppComponent appComponent = repository.appComponent;
        // Falls back to fixed coordinates only when appComponent is null.
        return appComponent != null ? appComponent.prefManager.getDefaultLatitude() : Double.valueOf(23.58991);
    }

    public Double getDefaultLongitude() {
        AppComponent appComponent = repository.appComponent;
        return appComponent != null ? appComponent.prefManager.getDefaultLongitude() : Double.valueOf(58.261992);
    }

    public String getLanguage() {
        return repository.getAppLanguage();
    }

    /** The media of the home widget of that banner group (such as "DRIVE_THRU_BANNER_GROUP"), read on the io scheduler. */
    public ResultLiveData<Event<List<Medium>>> loadMediums(String langCode) {
        AppConfigWrapper repository = this.repository;
        ResultLiveData<Event<List<Medium>>> eventLiveData = new ResultLiveData<>();
        RepositoryTask task = new RepositoryTask(repository, 0, langCode, eventLiveData);
        // Run the repository work on the io scheduler
        Completable step = Completable.fromAction(task)
                .subscribeOn(SchedulerProvider.io);
        CompletionAction onComplete = new CompletionAction(5);
        ErrorConsumer onError = new ErrorConsumer(3);
        step.subscribe(new CallbackCompletableObserver(onError, onComplete));
        return eventLiveData;
    }


    public String getNonServiceableCountryError() {
        return repository.appComponent.prefManager.preferences.getString("NON_SERVICABLE_COUNTRY_ERROR", "");
    }

    /** The error shown under the pickup form when proceed is tapped with no store selected. */
    public String getNoStoreError() {
        return Localizer.getInstance(App.appContext).getString(R.string.error_pick_up_no_store_found);
    }

    /** Switches the user's country on the server; the live data gets the updated user, or null when the switch failed. */
    public ResultLiveData<UserModel> changeCountry(String countryCode) {
        ResultLiveData<UserModel> liveData = new ResultLiveData<>();
        new OnBoardingADPRepo(repository.appComponent.adpDataManager).switchCountry(new SwitchCountryModel(countryCode),
                result -> liveData.postValue(result.isSuccessful() ? result.getData() : null));
        return liveData;
    }

    /** changeCountry under the name the pickup screen calls (its stores then load for the new country). */
    public ResultLiveData<UserModel> fetchCountryStores(String countryCode) {
        return changeCountry(countryCode);
    }

    /** changeCountry under the name the carhop screen calls. */
    public ResultLiveData<UserModel> fetchCountryByCode(String countryCode) {
        return changeCountry(countryCode);
    }

    /** changeCountry under the name the location screen's country sheet calls. */
    public ResultLiveData<UserModel> loadCountryConfig(String countryCode) {
        return changeCountry(countryCode);
    }

    public boolean isMapEnabled() {
        return repository.appComponent.prefManager.preferences.getBoolean("IS_MAP_ENABLE", false);
    }

    public boolean isMapViewDefault() {
        String defaultView = repository.appComponent.prefManager.preferences
                .getString("NON_DELIVERY_DEFAULT_VIEW", "MANUAL_SEARCH");
        // Only "MAP_VIEW", in any letter case, selects the map; a missing key falls back to
        // "MANUAL_SEARCH", which gives false.
        return !TextUtils.isEmpty(defaultView) && defaultView.equalsIgnoreCase("MAP_VIEW");
    }

    public boolean isScanQrEnabled() {
        AppComponent appComponent = repository.appComponent;
        boolean isApp = appComponent != null
                ? appComponent.prefManager.preferences.getBoolean("scanQrEnableOnLocation", true)
                : true;
        // Defaults to enabled when the preference or appComponent is absent, but a denied
        // permission always disables it.
        return isApp && PermissionUtils.hasCameraPermission(App.appContext);
    }

    /**
     * The error events are posted for the building option only, and even when isMapSelectEnable is
     * false. Each option returns true only when map selection is enabled and its required fields
     * are all non-empty. A null option always gives false.
     */
    public boolean isAddressValid(boolean isMapSelectEnable, String selectedCityName, String selectedAreaName, String selectedBuildingNumber, String selectedAreaStreet, String villaNumber, String selectedDistrict, AppConstants.BuildingVillaAddressOption selectedAddressOption) {
        if (selectedAddressOption == AppConstants.BuildingVillaAddressOption.BUILDING) {
            if (TextUtils.isEmpty(selectedBuildingNumber)) {
                unitValidationError.postValue(new Event<>(ValidationError.EMPTY_DATA));
            }
            if (TextUtils.isEmpty(selectedAreaName)) {
                areaValidationError.postValue(new Event<>(ValidationError.EMPTY_DATA));
            }
            // The building option needs city, area, building number and street all non-empty.
            if (isMapSelectEnable && !(TextUtils.isEmpty(selectedCityName) || TextUtils.isEmpty(selectedAreaName) || TextUtils.isEmpty(selectedBuildingNumber) || TextUtils.isEmpty(selectedAreaStreet))) {
                return true;
            }
        } else if (selectedAddressOption == AppConstants.BuildingVillaAddressOption.VILLA) {
            if (isMapSelectEnable && !(TextUtils.isEmpty(selectedCityName) || TextUtils.isEmpty(villaNumber) || TextUtils.isEmpty(selectedAreaStreet))) {
                return true;
            }
        } else if (selectedAddressOption == AppConstants.BuildingVillaAddressOption.COMPOUND) {
            if (isMapSelectEnable && !(TextUtils.isEmpty(selectedCityName) || TextUtils.isEmpty(selectedDistrict) || TextUtils.isEmpty(selectedAreaStreet))) {
                return true;
            }
        }
        return false;
    }

    public void logSelectCityForPickup(String eventLabel) {
        // Prepare analytics event bundle
        android.os.Bundle bundle = new android.os.Bundle();
        FirebaseEventTracker.logEvent("SelectCityForPickup", eventLabel, bundle);
    }

    public void onPickupToDelivery(String lbl) {
        // Prepare analytics event bundle
        android.os.Bundle bundle = new android.os.Bundle();
        FirebaseEventTracker.logEvent("PickupToDelivery", lbl, bundle);
        // Navigation event 1 is posted after the event is logged.
        navigationEvent.postValue(new Event<>(1));
    }

    public void logSelectStoreForPickup(String lbl) {
        // Prepare analytics event bundle
        android.os.Bundle bundle = new android.os.Bundle();
        FirebaseEventTracker.logEvent("SelectStoreForPickup", lbl, bundle);
    }

    public void reverseGeocode(int entry, String label, boolean isPickup, com.sydevan.gms.map.LatLng latLng, String gravity) {
        AppConfigWrapper repository = this.repository;
        AppComponent appComponent = repository.appComponent;
        ApiClientManager apiClient = appComponent.getApiClient();
        // Builds "lat,lng" from the Double string forms, e.g. 23.58991 and 58.261992 give
        // "23.58991,58.261992".
        String latLngText = String.format("%s,%s", String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
        apiClient.geocode(latLngText, PrefManager.getLanguage())
                .enqueue(new GeocodeResponseHandler(repository, entry, label, isPickup, gravity, latLng));
    }

    public void logCustomEvent(String selectedCity, String orderType, String storeId, String storeName, String gravity) {
        FirebaseEventTracker.logMapEvent(selectedCity, orderType, storeId, storeName, gravity);
    }

    public void logMapStoreSelection(String eventAction, String eventLabel, String storeName, String storeId, String distance, String isStoreOpen, String orderType) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty("MapView")) {
            bundle.putString("EventCategory", "MapView");
        }
        if (!TextUtils.isEmpty(eventAction)) {
            bundle.putString("EventAction", eventAction);
        }
        if (!TextUtils.isEmpty(eventLabel)) {
            bundle.putString("EventLabel", eventLabel);
        }
        if (!TextUtils.isEmpty(orderType)) {
            bundle.putString("order_type", FirebaseEventTracker.formatOrderType(orderType));
        }
        if (!TextUtils.isEmpty(storeName)) {
            bundle.putString("store_name", storeName);
        }
        if (!TextUtils.isEmpty(storeId)) {
            bundle.putString("store_id", storeId);
        }
        if (!TextUtils.isEmpty(distance)) {
            bundle.putString("distance", distance);
        }
        if (!TextUtils.isEmpty(isStoreOpen)) {
            bundle.putString("isStoreOpen", isStoreOpen);
        }
        FirebaseEventTracker.logEvent("MapBasedPickup", "MapStoreSelection", bundle);
    }

    /** The country of the current config, as the location screens compare it with a QR or picked country. */
    public String getCountryCode() {
        return PrefManager.getCountryCode();
    }

    public boolean isArabic() {
        return PrefManager.isArabicLanguage();
    }

    /** The config's texts of the cart-drop dialog shown when a new store changes the menu. */
    public String getMenuChangeTitle() {
        return getAddressHint();
    }

    public String getMenuChangeMessage() {
        return getStoreTitle();
    }

    public String getConfirmText() {
        return getSearchHint();
    }

    public String getCancelText() {
        return getStoreSubtitle();
    }

    /** The pickup screen's names for the same texts. */
    public String getCartDialogTitle() {
        return getMenuChangeTitle();
    }

    public String getCartDialogMessage() {
        return getMenuChangeMessage();
    }

    public String getCartDialogPositiveText() {
        return getConfirmText();
    }

    public String getCartDialogNegativeText() {
        return getCancelText();
    }

    /** The location screen's menu-change sheet reads the same texts under these names. */
    public String getDeliveryTitle() {
        return getMenuChangeTitle();
    }

    public String getDeliverySubtitle() {
        return getMenuChangeMessage();
    }

    public String getPickupTitle() {
        return getConfirmText();
    }

    public String getPickupSubtitle() {
        return getCancelText();
    }

    public LiveData<ConfigDbDto> getConfigLiveData() {
        return repository.getConfigLiveData();
    }

    public MenuConfigModel getMenuConfig() {
        return repository.configs.getMenuConfig();
    }

    public void setMenuConfig(MenuConfigModel menuConfigModel) {
        repository.configs.saveMenuConfig(menuConfigModel);
    }

    /** The menu of the new store is fetched again instead of the one kept for the previous store. */
    public void clearMenuCache() {
        repository.appComponent.currencyHelper.clearProductCache();
    }

    public PriceConfigModel getPriceConfig() {
        return repository.configs.getPriceConfig();
    }

    public void setPriceConfig(PriceConfigModel priceConfigModel) {
        repository.configs.savePriceConfig(priceConfigModel);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        App.analytics.logEvent("screen_view", screenName);
    }

    /** The screen last named by setScreenName, such as "Carhop". */
    public String screenName;

    public String getScreenName() {
        return screenName;
    }

    /** The "Scan QR" click on a pickup screen (DineIn, DriveThru, SelfPickup). */
    public void logScanQrClick(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", screen);
        bundle.putString("EventAction", "ClickedOnScanQR");
        FirebaseEventTracker.logEvent("ScanQR", screen, bundle);
    }

    /** The list or map view of a pickup screen shown or picked, such as ("ListView", "ViewListView", null, "PICKUP", "Pickup"). */
    public void logViewMode(String eventCategory, String eventAction, String eventLabel, String orderType, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", eventCategory);
        bundle.putString("EventAction", eventAction);
        bundle.putString("EventLabel", eventLabel);
        bundle.putString("OrderType", orderType);
        FirebaseEventTracker.logEvent(eventCategory, screen, bundle);
    }

    /** logViewMode under the name the store map's country switch calls. */
    public void trackEvent(String eventCategory, String eventAction, String eventLabel, String orderType, String screen) {
        logViewMode(eventCategory, eventAction, eventLabel, orderType, screen);
    }

    /** A click on a location screen, such as ("ChangeCountryOnPickup", "ClickOnChangeCountry"). */
    public void logEvent(String eventCategory, String eventAction) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", eventCategory);
        bundle.putString("EventAction", eventAction);
        FirebaseEventTracker.logEvent(eventCategory, "Location", bundle);
    }

    /** A country change made on a location screen: the screen, the new country, what and how. */
    public void logEvent(boolean autoDetected, String screen, String newCountry, String eventCategory, String eventLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", eventCategory);
        bundle.putString("EventLabel", eventLabel);
        bundle.putString("Screen", screen);
        bundle.putString("NewCountry", newCountry);
        bundle.putBoolean("AutoDetected", autoDetected);
        App.analytics.logEvent(bundle, "ChangeCountry");
    }

    /** logEvent under the name the carhop screen's flag calls. */
    public void logCountryChangeClick(String eventCategory, String eventAction) {
        logEvent(eventCategory, eventAction);
    }

    /** How the user chose the location on a pickup screen, such as ("UseMyLocation", "Pickup(Store)", "Pickup"). */
    public void trackLocationChoice(String eventCategory, String eventLabel, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", eventCategory);
        bundle.putString("EventAction", "Click");
        bundle.putString("EventLabel", eventLabel);
        FirebaseEventTracker.logEvent(eventCategory, screen, bundle);
    }

    /** The change-country popup shown for a place outside the app's country, named by address. */
    public void logCountryChangePopup(String eventCategory, String address, String screen) {
        BaseViewModel.logCountryPopupByName(eventCategory, address, screen);
    }

    /** logCountryChangePopup under the name the pickup screen calls. */
    public void logCountryPopupForAddress(String eventCategory, String address, String screen) {
        logCountryChangePopup(eventCategory, address, screen);
    }

    /** logCountryChangePopupWithLocation under the name the pickup screen calls. */
    public void logCountryPopupForLocation(double latitude, double longitude, String eventCategory, String screen) {
        logCountryChangePopupWithLocation(latitude, longitude, eventCategory, screen);
    }

    /** The same popup for the device's location, labelled with its coordinates. */
    public void logCountryChangePopupWithLocation(double latitude, double longitude, String eventCategory, String screen) {
        logCountryChangePopup(eventCategory, String.format(java.util.Locale.ENGLISH, "%f %f", latitude, longitude), screen);
    }

    public void trackUseMyLocation(String screen) {
        trackLocationChoice("UseMyLocation", null, screen);
    }

    public void logLocationClick(String eventLabel) {
        FirebaseEventTracker.logClick(eventLabel, null, "Click", null, "Location", 0);
        EventTracker.trackClick(0, eventLabel, null, "Click", null, "Location");
    }

    public void logStoreIdEntry(int storeId, String eventLabel, String eventAction) {
        FirebaseEventTracker.logClick(eventLabel, eventAction, "EnterStoreID", null, "Location", storeId);
        EventTracker.trackClick(storeId, eventLabel, eventAction, "EnterStoreID", null, "Location");
    }

    public void logChangeCountry(String defaultCountry, String detectedCountry, String eventLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "GuidetoChangeCountry");
        bundle.putString("EventAction", "MapLocationOutsideCountry");
        bundle.putString("DefaultCountry", defaultCountry);
        bundle.putString("EventLabel", eventLabel);
        bundle.putString("DetectedCountry", detectedCountry);
        FirebaseEventTracker.logEvent("ChangeCountry", "Location", bundle);
    }

    /** fetchGeocode under the name the drive-thru screen calls. */
    public ResultLiveData<GeoCoderAddress> fetchCountryFromLatLng(double latitude, double longitude) {
        return fetchGeocode(latitude, longitude);
    }

    public ResultLiveData<GeoCoderAddress> fetchGeocode(double latitude, double longitude) {
        AppConfigWrapper repository = this.repository;
        ResultLiveData<GeoCoderAddress> liveData = new ResultLiveData<>();
        AppComponent appComponent = repository.appComponent;
        ApiClientManager apiClient = appComponent.getApiClient();
        String latLngText = String.format("%s,%s", String.valueOf(latitude), String.valueOf(longitude));
        apiClient.geocode(latLngText, PrefManager.getLanguage())
                .enqueue(new GeocodeResultCallback(repository, liveData));
        return liveData;
    }
}
