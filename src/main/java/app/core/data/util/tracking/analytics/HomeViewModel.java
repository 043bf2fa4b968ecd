/*
 * Backs the home screen: it loads configuration, prices and home widgets, shapes the widgets and
 * posts the results through LiveData fields that the screen observes. The load chain works like
 * this: loadMenuConfig moves on to loadPriceConfig while the cached menu config is unexpired, and
 * loadPriceConfig calls loadHomeData while the cached price config is valid; otherwise each one
 * asks the backend through a callback object that holds this view model. Saved-address and store
 * state lives in the AddressHolder's PrefManager and is published to the address, store or
 * location LiveData according to its delivery type. Background work runs on SchedulerProvider.io,
 * and its subscriptions go into two CompositeDisposables, this one's and the holder's, which are
 * both disposed in onCleared. The remaining methods send analytics through FirebaseEventTracker,
 * AnalyticsEvents and AnalyticsTracker.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.CompletableSource;

import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sydevan.me.App;
import com.sydevan.me.data.api.ApiClientManager;
import com.sydevan.me.data.model.nutritionData.NutritionData;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.nativedisplay.CTCheckLoyaltyModel;
import com.sydevan.me.nativedisplay.CTNativeDisplayMessage;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.db.entity.menu.PendingOrderUIDTO;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.ActionTaskData;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.config.AbTestConfig;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.TestCases;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.MenuPriceModelListWithHome;
import com.torlevex.api.model.dpod.PriceConfigCallback;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.geocoder.Location;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.HomeResponse;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.model.order.OrderListModel;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.repo.HomeAdpRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * View model of the home screen: home widgets, saved address handling and analytics events.
 */
public final class HomeViewModel extends BaseViewModel {

    public ResultLiveData<Result<Store>>                       storeResultLiveData = new ResultLiveData<>();
    /**
     * The constructor does not set this, so it is null until the first loadReorderList call. Each
     * call then replaces it, after detaching the previous instance from orderInfoEvent.
     */
    public ResultLiveData<Event<Result<OrderListModel>>>       orderListLiveData;
    public boolean hasPendingRefresh;
    /**
     * Only pushWidgetsIfOmn reads this, and it returns false while the value is null; nothing in
     * this class assigns it.
     */
    public HomeWidgetsUiDto homeWidgets;
    /**
     * Holds the observer of the latest banner-update Completable started by loadHomeData. The next
     * load disposes it before subscribing a new one. The same observer is also held in
     * disposables, so onCleared can stop it.
     */
    public CallbackCompletableObserver widgetsObserver;
    /**
     * publishGuestStatus sets this with whether PrefManager holds user info.
     */
    public final ResultLiveData<Boolean>                       loginStateLiveData     = new ResultLiveData<>();
    public final ResultLiveData<String>                        titleLiveData;
    public final ResultLiveData<UserModel>                     userLiveData;
    public final ResultLiveData<String>                        messageLiveData;
    public final ResultLiveData<Event<Boolean>>                toastLiveData;
    public final ResultLiveData<String>                        stringLiveData;
    /**
     * handleCtaAction wraps the ActionTaskData it builds in an Event and sets it here, so each tap
     * is consumed once.
     */
    public final ResultLiveData<Event<ActionTaskData>>         actionTaskLiveData;
    /**
     * publishSavedAddress sets this for delivery type 2 when the saved address has an address
     * part.
     */
    public final ResultLiveData<Address>                       deliveryAddressLiveData;
    public final ResultLiveData<Event<Boolean>>                refreshLiveData;
    /**
     * publishSavedAddress sets this for delivery type 1, and for type 4 when the holder allows the
     * store.
     */
    public final ResultLiveData<Store>                         storeLiveData;
    public final ResultLiveData<String>                        urlLiveData;
    public ResultLiveData<Result<Address>>                     addressResult;
    public final ResultLiveData<Address>                       addressLiveData;
    /** The delivery address picked on a location screen opened from the cart (HomeActivity selects it). */
    public final ResultLiveData<Address>                       selectedAddress;
    /**
     * publishSavedAddress sets this with the confirmed location for delivery type 3.
     */
    public final ResultLiveData<Location>                      locationLiveData;
    public final MediatorLiveData<Event<ProductUiDto>>          productEvent;
    public final MediatorLiveData<FailureResponse>              failureEvent;
    /**
     * loadHomeData posts the built widgets here. It also hands this LiveData to
     * WidgetObserverHandler for the banner-update step.
     */
    public final ResultLiveData<Event<HomeWidgetsUiDto>>       homeWidgetsLiveData;
    public ResultLiveData<List<UserModel>>                     usersLiveData;
    public final MediatorLiveData<Result<Store>>                storeResultEvent;
    public final ResultLiveData                                boolLiveData;
    public final MediatorLiveData<Event<PendingOrderUIDTO>>     pendingLiveData;
    public final ResultLiveData<Event<String>>                 stringEvent;
    public final ResultLiveData<Event<PriceConfigCallback>>    priceConfigLiveData;
    /**
     * Fed by whichever reorder-list LiveData loadReorderList attached last, through
     * HomeSourceObserver. Older sources are removed, so only the newest request reaches it.
     */
    public final MediatorLiveData<Event<OrderInfo>>             orderInfoEvent;
    public final ResultLiveData<Event<CTNativeDisplayMessage>> nativeMessageLiveData;
    public final ResultLiveData<Event<CTCheckLoyaltyModel>>    loyaltyLiveData;
    public final ResultLiveData<Event<Boolean>>                booleanEventLiveData;
    /**
     * Collects the subscriptions this view model starts: home data, banner updates and cart
     * clearing. The holder keeps a separate set for location work, and onCleared disposes both.
     */
    public final CompositeDisposable disposables;
    /**
     * loadHomeData posts a FailureResponse with code 1000 here when the price result or the widget
     * result carries no data.
     */
    public final ResultLiveData<Event<FailureResponse>>        errorLiveData = new ResultLiveData<>();
    /** The order HomeActivity last placed or opened (updateOrderId). */
    public final ResultLiveData<String>                        orderId = new ResultLiveData<>();
    public final ResultLiveData<NutritionData>                 nutritionLiveData;
    /**
     * The shared state: the AppComponent with its PrefManager, data manager and currency helper,
     * the holder's own disposables, and the cached saved address and configs. The same object is
     * also passed to the base class.
     */
    public final AddressHolder stateHolder;

    /**
     * Each kept LiveData is created once here. The final ones cannot be reassigned, so observers
     * the screen attaches stay connected for the view model's whole life.
     */
    public HomeViewModel(AddressHolder stateHolder) {
        super(stateHolder);
        new ResultLiveData<>();
        titleLiveData = new ResultLiveData<>();
        userLiveData = new ResultLiveData<>();
        messageLiveData = new ResultLiveData<>();
        new ResultLiveData<>();
        toastLiveData = new ResultLiveData<>();
        new MediatorLiveData<>();
        stringLiveData = new ResultLiveData<>();
        new MediatorLiveData<>();
        new MediatorLiveData<>();
        actionTaskLiveData = new ResultLiveData<>();
        deliveryAddressLiveData = new ResultLiveData<>();
        refreshLiveData = new ResultLiveData<>();
        storeLiveData = new ResultLiveData<>();
        urlLiveData = new ResultLiveData<>();
        addressResult = new ResultLiveData<>();
        addressLiveData = new ResultLiveData<>();
        selectedAddress = new ResultLiveData<>();
        locationLiveData = new ResultLiveData<>();
        productEvent = new MediatorLiveData<>();
        failureEvent = new MediatorLiveData<>();
        homeWidgetsLiveData = new ResultLiveData<>();
        usersLiveData = new ResultLiveData<>();
        storeResultEvent = new MediatorLiveData<>();
        new MediatorLiveData<>();
        new MediatorLiveData<>();
        boolLiveData = new ResultLiveData<>();
        pendingLiveData = new MediatorLiveData<>();
        stringEvent = new ResultLiveData<>();
        priceConfigLiveData = new ResultLiveData<>();
        orderInfoEvent = new MediatorLiveData<>();
        nativeMessageLiveData = new ResultLiveData<>();
        loyaltyLiveData = new ResultLiveData<>();
        booleanEventLiveData = new ResultLiveData<>();
        disposables = new CompositeDisposable();
        nutritionLiveData = new ResultLiveData<>();
        this.stateHolder = stateHolder;
    }

    /**
     * Logs the "localisationStart" and "selectOrdertype" analytics events.
     */
    public static void logLocalisationSelection(
            String label, String orderType, String screenName) {

        // This method is static and reads no view-model state, so it can log without an instance.
        // It sends two separate events, both under the same screenName.
        String scLocalisationEvent = "localisationStart";
        Bundle bndL = BundleFactory.createBundle(
                "EventCategory", "localisation",
                "EventAction", scLocalisationEvent
        );
        // The label goes through FirebaseEventTracker.sanitizeLabel before it is stored; the
        // category and action are fixed.
        bndL.putString("EventLabel", FirebaseEventTracker.sanitizeLabel(label));
        FirebaseEventTracker.logEvent(scLocalisationEvent, screenName, bndL);

        String scOrderTypeEvent = "selectOrdertype";
        String scSanitizedOrderType = FirebaseEventTracker.sanitizeLabel(orderType);
        Bundle bndOT = BundleFactory.createBundle(
                "EventCategory", "order_type",
                "EventAction", scOrderTypeEvent
        );
        // When CartTextFormatter sees the sanitized type as empty, the key is still written with
        // an empty string, so order_type is always present in the event.
        bndOT.putString("order_type", CartTextFormatter.isEmpty(scSanitizedOrderType)
                ? ""
                : scSanitizedOrderType);
        FirebaseEventTracker.logEvent(scOrderTypeEvent, screenName, bndOT);
    }

    /**
     * Sets the auto-scroll time of every large banner medium (videos add their duration)
     * and drops the media that are not currently available.
     */
    public final void updateBannerAutoScroll(HomeWidgetsUiDto widgetsDto) {
        // A null DTO or a null widget list makes this a no-op.
        if (widgetsDto == null || widgetsDto.getHomeWidgets() == null) return;
        for (int i = 0; i < widgetsDto.getHomeWidgets().size(); i++) {
            HomeWidgets homeWidgetDto = (HomeWidgets) widgetsDto.getHomeWidgets().get(i);
            // Only large 305x158 banners that have a widget, a type and a media list are
            // processed. Every other widget keeps its media and timing untouched.
            if (homeWidgetDto == null
                    || homeWidgetDto.getHomeWidget() == null
                    || homeWidgetDto.getHomeWidget().getWidgetType() == null
                    || !EditTextUtils.isWidgetType(homeWidgetDto, "BANNER_LARGE_305x158")
                    || homeWidgetDto.getHomeWidget().getMedia() == null) {
                continue;
            }

            // The preference holds seconds, which are converted to milliseconds; for example, 5
            // becomes 5000. A missing key gives 0, so images then get zero scroll time. The value
            // is read again for each banner.
            long defaultSlideTime = stateHolder.appComponent.prefManager.preferences
                    .getLong("BANNER_AUTO_SCROLL_TIME", 0L) * 1000L;
            List<Medium> mediumList = homeWidgetDto.getHomeWidget().getMedia();
            // The media list is copied into a CopyOnWriteArrayList, so iteration runs over a
            // snapshot and the removals made after the loop do not disturb it. The widget's own
            // list is replaced at the end by setMedia.
            CopyOnWriteArrayList<Medium> media = mediumList == null ? null : new CopyOnWriteArrayList<>(mediumList);

            if (media != null) {
                List<Medium> mediaToRemove = new ArrayList<>();
                for (Medium medium : media) {
                    long slideTime = defaultSlideTime;
                    // A video with a URL adds its duration to the base time. For example, a 5000
                    // ms base plus a 12000 ms video gives 17000 ms before the banner scrolls on.
                    if (medium.getMediaType().equalsIgnoreCase("video")
                            && !CartTextFormatter.isEmpty(medium.getVideoUrl())) {
                        // Setting a URL data source reads the remote file's metadata over the
                        // network, so this step blocks the calling thread until it finishes or
                        // fails.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            String baseUrl = PrefManager.getInstance().getBaseUrl();
                            // The URL is the stored base URL joined with the medium's relative
                            // video path. The empty map adds no request headers.
                            mediaMetadataRetriever.setDataSource(baseUrl + medium.getVideoUrl(), new HashMap<>());
                            // METADATA_KEY_DURATION is returned as a string of milliseconds. A
                            // null or non-numeric value makes parseLong throw before the addition
                            // happens.
                            slideTime += Long.parseLong(
                                    mediaMetadataRetriever.extractMetadata(
                                            MediaMetadataRetriever.METADATA_KEY_DURATION));
                            medium.setAutoScrollTime(slideTime);
                        } catch (Exception ex) {
                            medium.setAutoScrollTime(slideTime);
                        } finally {
                            // A failing release is swallowed so that one medium's cleanup cannot
                            // stop the remaining media from being timed.
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception ignored) { }
                        }
                    } else {
                        medium.setAutoScrollTime(slideTime);
                    }
                    // Availability is checked after timing, so even a dropped medium had its time
                    // set. Removals are collected first and applied only once the loop has
                    // finished.
                    if (!CheckoutHelper.isAvailableNow(medium))
                        mediaToRemove.add(medium);
                }
                if (!mediaToRemove.isEmpty()) {
                    for (Medium m : mediaToRemove) {
                        media.remove(m);
                    }
                }
                mediaToRemove.clear();
            }
            // Writes the filtered copy back onto the widget, replacing the original list.
            homeWidgetDto.getHomeWidget().setMedia(media);
            if (i < widgetsDto.getHomeWidgets().size()) {
                widgetsDto.getHomeWidgets().set(i, homeWidgetDto);
            }
        }
    }

    /**
     * Feeds native display data to OmnWidgetPusher when the country is OMN.
     *
     * @return true if the widgets were pushed; false if not OMN country,
     *         no home widgets, or empty data.
     */
    public final synchronized boolean pushWidgetsIfOmn(ArrayList<ICTNativeModel> nativeDisplayModelList) {
        // The method is synchronized on the view model, the same lock loadHomeData takes. The
        // country comparison ignores case.
        boolean isOmn = PrefManager.getCountry().equalsIgnoreCase("OMN");
        // A null or empty native list counts as nothing to push, the same as a non-OMN country or
        // no widgets.
        if (!isOmn || homeWidgets == null || nativeDisplayModelList == null
                || nativeDisplayModelList.size() <= 0) {
            return false;
        }
        // The current language is passed to OmnWidgetPusher together with the kept widgets.
        String language = PrefManager.getLanguage();
        OmnWidgetPusher.push(language, homeWidgets, nativeDisplayModelList);
        return true;
    }

    /**
     * Returns true when the "Deals_Redirection" A/B test puts the logged-in user
     * (matched by phone number) into variant B. Logs the matched variant.
     */
    public final boolean isDealsRedirectionEnabled() {
        List<AbTestConfig> abTestConfigs = PrefManager.getInstance().getAbTestConfigs();
        AppComponent appComponent = stateHolder.appComponent;
        boolean loggedIn = appComponent.prefManager.isUserLoggedIn();
        // Logged-out users, guests (isGuest not 0) and a missing config list all get false, and
        // nothing is logged.
        if (loggedIn && abTestConfigs != null) {
            PrefManager prefManager = appComponent.prefManager;
            if (prefManager.preferences.getInt("isGuest", 0) == 0) {
                for (AbTestConfig config : abTestConfigs) {
                    if (config.getName().equalsIgnoreCase("Deals_Redirection") && config.getCasesList() != null) {
                        for (TestCases testCase : config.getCasesList()) {
                            // Each case's range is a regular expression that must match the whole
                            // phone number through Pattern.matches; for example, the range
                            // [0-9]*[02468] matches numbers ending in an even digit. Cases with an
                            // empty range are skipped, and the first matching case across all
                            // configs decides the result.
                            if (testCase != null && !TextUtils.isEmpty(testCase.getRange())
                                    && !TextUtils.isEmpty(prefManager.getPhoneNumber())
                                    && Pattern.matches(testCase.getRange(), prefManager.getPhoneNumber())) {
                                Bundle bundle = BundleFactory.bundleOf("TestName", "Deals_Redirection");
                                bundle.putString("TestVariant", testCase.getName());
                                FirebaseEventTracker.logEvent("ABTest", "Home", bundle);
                                // Only test type B, compared ignoring case, enables redirection. A
                                // matching case of another type still logs its variant but returns
                                // false.
                                return testCase.getTestType().equalsIgnoreCase("B");
                            }
                        }
                    }
                }
                // A logged-in non-guest whose number matches no case gets false.
                return false;
            }
        }
        return false;
    }

    /**
     * Resets the stored location data and the holder state.
     */
    public final void resetLocation() {
        AddressHolder holder = stateHolder;
        // The location data is overwritten with an empty string rather than removed; the holder
        // then resets its own state.
        holder.appComponent.prefManager.setLocationData("");
        holder.resetState();
    }

    public final void logSideMenuClose() {
        // The close is reported twice: once as a Firebase event with category and action, and once
        // as an AnalyticsEvents side-menu click named side_menu_close.
        Bundle bundleL = new Bundle();
        bundleL.putString("EventCategory", "SideMenuClose");
        bundleL.putString("EventAction", "ClickedOnSideMenu");
        FirebaseEventTracker.logEvent("ClickedOnHome", "SideMenu", bundleL);

        AnalyticsEvents.sendSideMenuClick("side_menu_close");
    }

    public final void trackDeeplinkClick(String deeplinkUrl) {
        AppComponent comp = stateHolder.appComponent;
        SavedAddress savedAddress = comp.prefManager.getSavedAddress();
        // The first three arguments are null and the last is empty. The event carries screen Home,
        // the progressive child coupon id, the saved address and the clicked URL.
        FirebaseEventTracker.logDeeplinkEvent(null, null, null,
                "Home",
                comp.prefManager.getProgressiveChildCouponId(), savedAddress,
                deeplinkUrl, "clicked_deeplink", "");
        // The same click also goes to AnalyticsEvents as a coupon-apply event, with the URL in the
        // third position and source home.
        AnalyticsEvents.sendCouponApply(
                "clicked_deeplink", null, deeplinkUrl, null, null, null,
                "home");
    }

    public final void logOffersClick() {
        // The Offers screen view is logged first, then the click event with label SideMenu, then
        // the side-menu subpart click.
        FirebaseEventTracker.logScreen("Offers");
        Bundle offersOther = new Bundle();
        offersOther.putString("EventAction", "viewHomePageOffer");
        offersOther.putString("EventCategory", "Offers");
        offersOther.putString("EventLabel", "SideMenu");
        FirebaseEventTracker.logEvent("viewHomePageOffer", "SideMenu", offersOther);
        AnalyticsEvents.sendSideMenuSubpartClick("Offers");
    }

    public final void logTrackOrderClick(String scLogScreen) {
        // scLogScreen fills the fifth argument of both tracking calls; the remaining detail slots
        // are null.
        FirebaseEventTracker.logTrackOrder(null,
                "Home",
                "TrackOrder", "HomeScreen", scLogScreen, null, null, null, null, null);
        AnalyticsEvents.sendRiderTracking(null, "Home", "TrackOrder",
                "HomeScreen", scLogScreen, null, null, null, null,
                null, null);
    }

    /**
     * Requests the location info for the given coordinates; the result is delivered
     * through the returned LiveData.
     */
    public final ResultLiveData<LocationInfo> reverseGeocode(double lat, double lng) {
        AddressHolder holder = stateHolder;
        ResultLiveData<LocationInfo> result = new ResultLiveData<>();
        AppComponent appComponent = holder.appComponent;
        ApiClientManager apiClientManager = appComponent.getApiClient();
        // Coordinates are joined as lat,lng using Double's default string form without rounding;
        // for example, 25.2 and 55.3 give "25.2,55.3".
        String latLng = String.format("%s,%s", String.valueOf(lat), String.valueOf(lng));
        // The request is asynchronous through enqueue. The returned LiveData stays empty until
        // GeocodeCallback, which holds it, handles the response.
        apiClientManager.getGeocode(latLng, PrefManager.getLanguage()).enqueue(new GeocodeCallback(holder, result));
        return result;
    }

    public final MenuConfigModel getMenuConfig() {
        return stateHolder.getMenuConfig();
    }

    public final void saveMenuConfig(MenuConfigModel menuConfigModel) {
        stateHolder.saveMenuConfig(menuConfigModel);
    }

    /** The menu config of the store for the order type; a failure gives an event with no config. */
    public final ResultLiveData<Event<MenuConfigModel>> fetchMenuConfig(int storeId, String orderType) {
        // A new LiveData is created for each call. postValue lets the repository callback finish
        // on any thread, and a failed result still posts an Event whose content is null, so
        // observers must handle null.
        ResultLiveData<Event<MenuConfigModel>> liveData = new ResultLiveData<>();
        new DPODAdpRepo(stateHolder.appComponent.adpDataManager).hitMenuConfigDetailApi(storeId, orderType,
                result -> liveData.postValue(new Event<>(result.isSuccessful() ? result.getData() : null)));
        return liveData;
    }

    /** Whether a current location was kept (PrefManager "current_address", cleared by resetLocation). */
    public final boolean isLocationAvailable() {
        // A missing key defaults to the empty string, so an unset current address reads as
        // unavailable.
        return !TextUtils.isEmpty(stateHolder.appComponent.prefManager.preferences.getString("current_address", ""));
    }

    public final String getLanguage() {
        return PrefManager.getLanguage();
    }

    public final String getCountryCode() {
        return PrefManager.getCountryCode();
    }

    /** The country the loyalty config is asked for (as the splash asks it): the country code. */
    public final String getLoyaltyCountry() {
        return getCountryCode();
    }

    /**
     * Returns a new mutable map on each call with three keys: language, brand and country code.
     */
    public final Map<String, String> buildRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("language", PrefManager.getLanguage());
        params.put("brand", "KFC");
        params.put("country", getCountryCode());
        return params;
    }

    /**
     * Loads the menu config for the saved store, or goes on to the price config
     * while the cached menu config has not expired.
     */
    public final void loadMenuConfig() {
        AddressHolder holder = stateHolder;
        MenuConfigModel model = holder.getMenuConfig();
        // The store id stays 0 when there is no saved address, or when the saved address has
        // neither a store nor an address.
        int storeId = 0;
        if (model != null) {
            long expiryTime = model.getExpiryTime().intValue();
            // The cached config is used while the current epoch time in milliseconds is at or
            // before its expiry. After that, a fresh config is requested.
            if (Calendar.getInstance().getTimeInMillis() <= expiryTime) {
                loadPriceConfig();
                return;
            }
        }
        AppComponent sl = holder.appComponent;
        SavedAddress savedAddress = sl.prefManager.getSavedAddress();
        // A saved store takes precedence over a delivery address as the source of the store id.
        if (savedAddress != null && savedAddress.getStore() != null) {
            storeId = savedAddress.getStore().getStoreId();
        } else if (savedAddress != null && savedAddress.getAddress() != null) {
            storeId = savedAddress.getAddress().getStoreId();
        }

        // The order-type query comes from the holder's view of the saved address.
        // MenuConfigDetailCallback holds this view model to handle the response.
        new DPODAdpRepo(sl.adpDataManager).hitMenuConfigDetailApi(storeId, holder.getAddressQuery(savedAddress),
                new MenuConfigDetailCallback(this));
    }

    /**
     * Loads the current country's menu again: the kept menu config and categories are dropped, so
     * loadMenuConfig asks for the config even while the kept one has not expired, and the
     * categories are loaded again with it (home reloads them when its data arrives).
     */
    public final void refreshMenu() {
        // Both keys are removed in one edit. apply writes to disk in the background but updates
        // the in-memory preferences at once, so the read in loadMenuConfig that follows already
        // sees the removal.
        stateHolder.appComponent.prefManager.preferences.edit().remove("MENU_CONFIG_MODEL").remove("CATEGORIES").apply();
        loadMenuConfig();
    }

    /**
     * Resolves a GPS location into an address. Nothing is requested while the
     * saved address is still within its shown time.
     */
    public final ResultLiveData<Address> resolveLocationAddress(android.location.Location location) {
        AddressHolder holder = stateHolder;
        ResultLiveData<Address> result = new ResultLiveData<>();
        AppComponent appComponent = holder.appComponent;
        SavedAddress savedAddress = appComponent.prefManager.getSavedAddress();
        if (savedAddress != null) {
            long time = savedAddress.getTime();
            // address_shown_time defaults to 3 when unset. While CommonUtils says the saved
            // address has not expired, the returned LiveData is never filled, so observers get no
            // value on this path.
            if (!CommonUtils.isCacheExpired(appComponent.prefManager.preferences.getInt("address_shown_time", 3), time)) {
                return result;
            }
        }
        LocationAddressCallable callable = new LocationAddressCallable(holder, 0);
        // The callable runs on the io scheduler.
        Single<Object> single = Single.fromCallable(callable).subscribeOn(SchedulerProvider.io);
        // The consumer receives the callable's result together with the GPS location and the
        // LiveData to fill. Errors go to the empty consumer and are dropped.
        LocationAddressConsumer consumer = new LocationAddressConsumer(holder, 0, location, result);
        ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(consumer, Functions.emptyConsumer());
        single.subscribe(observer);
        // The observer joins the holder's disposables, not this view model's, and onCleared
        // disposes that set as well.
        holder.disposables.add(observer);
        return result;
    }

    /**
     * Registers the chosen store with the backend ("QR" or "DEFAULT" source).
     */
    public final ResultLiveData registerStore3(
            Store store,
            boolean isQRStore) {
        AddressHolder holder = stateHolder;
        ResultLiveData result = new ResultLiveData<>();
        // A QR-scanned store is registered with source QR; any other store uses DEFAULT.
        String source = isQRStore ? "QR" : "DEFAULT";
        // The LiveData is raw-typed. RegisterStoreCallback receives the holder, the store and this
        // LiveData.
        new AddressADPRepo(holder.appComponent.adpDataManager).registerStore(store, source,
                new RegisterStoreCallback(holder, store, result));
        return result;
    }

    public final SavedAddress getSavedAddress() {
        return stateHolder.getSavedAddress();
    }

    /** The order mode home checks a location for: that of the saved store, else delivery. */
    public final String getOrderType() {
        SavedAddress savedAddress = getSavedAddress();
        // No saved address, no store, or a store whose sub type is null all fall back to DELIVERY.
        String subType = savedAddress != null && savedAddress.getStore() != null ? savedAddress.getStore().getAddressSubType() : null;
        return subType != null ? subType : "DELIVERY";
    }

    /** The selected store's id, which the loyalty screens redeem at. */
    public final String getStoreId() {
        return stateHolder.appComponent.prefManager.getStoreId();
    }

    /**
     * Publishes the saved address when its type is enabled and still within its shown time,
     * otherwise clears it.
     */
    public final void checkSavedAddress(boolean trackStoreLocation) {
        AddressHolder holder = stateHolder;
        SavedAddress savedAddress = holder.getSavedAddress();
        // When there is no saved address, no address-type configs or no sub types, the method
        // returns without publishing or clearing anything.
        if (savedAddress != null) {
            List<AddressTypeConfig> addressTypeConfigs = PrefManager.getInstance().getAddressTypeConfigs();
            ArrayList<AddressSubType> subTypes = new ArrayList<>();
            // Gathers every sub type from every address-type config into one flat list.
            if (addressTypeConfigs != null && addressTypeConfigs.size() > 0) {
                for (int i = 0; i < addressTypeConfigs.size(); i++) {
                    if (addressTypeConfigs.get(i).getSubType() != null
                            && addressTypeConfigs.get(i).getSubType().size() > 0) {
                        subTypes.addAll(addressTypeConfigs.get(i).getSubType());
                    }
                }
                if (subTypes.size() > 0) {
                    for (int i = 0; i < subTypes.size(); i++) {
                        // The saved address's type is DELIVERY when it has an address part,
                        // otherwise the store's sub type, otherwise STORE. The first sub type with
                        // that name that is both visible and enabled decides the outcome.
                        if (subTypes.get(i).getType()
                                .equalsIgnoreCase(savedAddress.getAddress() != null ? "DELIVERY"
                                : savedAddress.getStore() != null ? savedAddress.getStore().getAddressSubType() : "STORE")
                                && subTypes.get(i).isVisible()
                                && subTypes.get(i).isEnable()) {
                            long time = savedAddress.getTime();
                            AppComponent appComponent = holder.appComponent;
                            // address_shown_time defaults to 3. Inside that window the address is
                            // published and, if requested, a Store Location event is sent.
                            if (!CommonUtils.isCacheExpired(
                                    appComponent.prefManager.preferences.getInt("address_shown_time", 3), time)) {
                                publishSavedAddress(savedAddress);
                                if (trackStoreLocation) {
                                    String country = PrefManager.getCountry();
                                    HashMap<String, Object> eventData = new HashMap<>();
                                    eventData.put("Country", country);
                                    eventData.put("ScreenName", "Home");
                                    // The store's fields take precedence over the address. An
                                    // address-only save has no store name and always reports
                                    // DELIVERY.
                                    if (savedAddress.getStore() != null) {
                                        eventData.put("StoreId", savedAddress.getStore().getStoreId());
                                        eventData.put("Store Name", savedAddress.getStore().getLocalizedName());
                                        eventData.put("OrderType", savedAddress.getStore().getAddressSubType());
                                    } else if (savedAddress.getAddress() != null) {
                                        eventData.put("StoreId", savedAddress.getAddress().getStoreId());
                                        eventData.put("OrderType", "DELIVERY");
                                    }
                                    App.eventTracker.pushEvent("Store Location", eventData);
                                    StoreEventLogger.logStoreLocation(savedAddress);
                                }
                                return;
                            }
                            // An expired saved address is removed from preferences, and nothing is
                            // published.
                            appComponent.prefManager.clearSavedAddress();
                            return;
                        }
                    }
                    // When no sub type is visible and enabled under that name, the saved address
                    // is left untouched and is not published.
                    return;
                }
            }
        }
    }

    public final String getAddressLabel() {
        return stateHolder.getAddressLabel();
    }

    /**
     * Requests the reorder list and feeds it into orderInfoEvent, replacing the previous source.
     */
    public final void loadReorderList() {
        ResultLiveData<Event<Result<OrderListModel>>> previousSource = orderListLiveData;
        MediatorLiveData<Event<OrderInfo>> orderInfo = orderInfoEvent;
        // The previous source is detached first; otherwise responses from an older request would
        // still reach orderInfoEvent. MediatorLiveData requires this call and addSource to run on
        // the main thread.
        orderInfo.removeSource(previousSource);
        AddressHolder holder = stateHolder;
        ResultLiveData result = new ResultLiveData<>();
        // The arguments 1, 0 and reorder are passed as they stand. OrderFeedbackCallback receives
        // the raw LiveData to fill.
        new OrderAdpRepo(holder.appComponent.adpDataManager).getOrderFeedbackList(1, 0, "reorder",
                new OrderFeedbackCallback(result));
        orderListLiveData = result;
        // HomeSourceObserver of kind 3 carries each emitted list result into orderInfoEvent.
        orderInfo.addSource(result, new HomeSourceObserver(this, 3));
    }

    /**
     * Returns the phone number of a logged-in user when it is verified, else an empty string.
     */
    public final String getVerifiedPhoneNumber() {
        AddressHolder holder = stateHolder;
        if (holder.isLoggedIn()) {
            AppComponent appComponent = holder.appComponent;
            if (!CartTextFormatter.isEmpty(appComponent.prefManager.getPhoneNumber())) {
                PrefManager prefManager = appComponent.prefManager;
                // The phnVerified flag must be exactly 1; a missing key reads as 0, which means
                // unverified.
                if (prefManager.preferences.getInt("phnVerified", 0) == 1) {
                    return prefManager.getPhoneNumber();
                }
            }
        }
        return "";
    }

    /**
     * Loads the menu prices and the home widgets together, applies the prices to the
     * widget products and posts the resulting widgets.
     */
    public final synchronized void loadHomeData(String priceConfigModel) {
        // HOME_CATEGORY_ID defaults to 395 when unset.
        int categoryId = stateHolder.appComponent.prefManager.preferences.getInt("HOME_CATEGORY_ID", 395);

        // Neither request starts until the combined stream below subscribes; each one then runs on
        // the io scheduler.
        Observable<Result<List<MenuPriceModel>>> menuOSR =
                new DPODAdpRepo(stateHolder.appComponent.adpDataManager).hitMenuPriceApi(priceConfigModel, categoryId);
        HomeAdpRepo homeAdp = new HomeAdpRepo(stateHolder.appComponent.adpDataManager);
        Observable<Result<HomeResponse>> homeOSR =
                homeAdp.hitHomeWidgetsApi("KFC", getLanguage(),
                        stateHolder.getMenuConfigId());

        Scheduler ioScheduler = SchedulerProvider.io;
        // combineLatest waits until both sources have emitted, then emits again on every later
        // emission from either, pairing the newest values. Each emission rebuilds the widgets from
        // scratch.
        Observable.combineLatest(
                        menuOSR.subscribeOn(ioScheduler),
                        homeOSR.subscribeOn(ioScheduler),
                        (BiFunction<Result<List<MenuPriceModel>>, Result<HomeResponse>, Object>) MenuPriceModelListWithHome::new)
                .subscribe(new Observer<Object>() {
                    @Override
                    public final void onComplete() {
                        Log.d("TAG", "onComplete: ");
                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        Log.d("TAG", "onError: ");
                    }

                    @Override
                    public final void onNext(Object o) {
                        MenuPriceModelListWithHome home = (MenuPriceModelListWithHome) o;
                        // Both results must carry data; otherwise the else branch posts error code
                        // 1000.
                        if (home.getMenuPriceModelListResult() != null
                                && home.getMenuPriceModelListResult().getData() != null
                                && home.getHomeResponseResult() != null
                                && home.getHomeResponseResult().getData() != null) {
                            AddressHolder holder = HomeViewModel.this.stateHolder;
                            HomeResponse homeResponse = (HomeResponse) home.getHomeResponseResult().getData();
                            List<MenuPriceModel> menuPriceModels =
                                    (List<MenuPriceModel>) home.getMenuPriceModelListResult().getData();
                            HomeWidgetsUiDto homeWidgetsDto;
                            int mediaIndex;
                            // The widget list is built and, when not empty, stored on the shared
                            // currency helper, all while holding the holder's lock.
                            synchronized (holder) {
                                homeWidgetsDto = new HomeWidgetsUiDto();
                                ArrayList<HomeWidgets> widgetList = new ArrayList<>();
                                mediaIndex = 0;
                                for (int i = 0; i < homeResponse.getHomeWidgets().size(); i++) {
                                    HomeWidgets widgets = new HomeWidgets();
                                    HomeJsonData widgetData = (HomeJsonData) homeResponse.getHomeWidgets().get(i);
                                    if (widgetData != null && widgetData.getProducts() != null
                                            && widgetData.getProducts().size() > 0) {
                                        // Each product's price is set in place from the full
                                        // menu-price list.
                                        for (Product product : widgetData.getProducts()) {
                                            PriceHelper.getInstance().applyPrice(product, menuPriceModels);
                                        }
                                    }
                                    widgets.setHomeWidget(widgetData);
                                    widgets.setLanguage(homeResponse.getLanguage());
                                    widgets.setCountry(homeResponse.getCountry());
                                    widgets.setSequence(widgetData.getSequence());
                                    widgetList.add(widgets);
                                }
                                homeWidgetsDto.setHomeWidgets(widgetList);
                                // An empty response leaves the currency helper's previous widget
                                // list in place.
                                if (widgetList.size() > 0) {
                                    holder.appComponent.currencyHelper.homeWidgets = widgetList;
                                }
                            }
                            // Keep only the available media of the first large banner
                            if (homeWidgetsDto.getHomeWidgets() != null) {
                                // mediaIndex is still 0 here, so every medium of the first large
                                // banner is checked. The loop stops after that banner, so any
                                // later large banners keep all their media.
                                for (int i = 0; i < homeWidgetsDto.getHomeWidgets().size(); i++) {
                                    HomeWidgets widgets = (HomeWidgets) homeWidgetsDto.getHomeWidgets().get(i);
                                    if (EditTextUtils.isWidgetType(widgets, "BANNER_LARGE_305x158")
                                            && widgets.getHomeWidget().getMedia() != null
                                            && widgets.getHomeWidget().getMedia().size() > 0) {
                                        ArrayList<Medium> availableMedia = new ArrayList<>();
                                        for (; mediaIndex < widgets.getHomeWidget().getMedia().size(); mediaIndex++) {
                                            Medium medium = widgets.getHomeWidget().getMedia().get(mediaIndex);
                                            if (CheckoutHelper.isAvailableNow(medium)) {
                                                availableMedia.add(medium);
                                            }
                                        }
                                        widgets.getHomeWidget().setMedia(availableMedia);
                                        break;
                                    }
                                }
                            }
                            HomeViewModel viewModel = HomeViewModel.this;
                            ResultLiveData<Event<HomeWidgetsUiDto>> homeWidgetsLiveData0 = viewModel.homeWidgetsLiveData;
                            // dispose the previous observer to prevent a leak
                            if (viewModel.widgetsObserver != null && !viewModel.widgetsObserver.isDisposed()) {
                                viewModel.widgetsObserver.dispose();
                            }
                            // BannerCallable of kind 1 runs on the io scheduler, and its
                            // completion is observed on the main thread. WidgetObserverHandler
                            // receives the DTO and homeWidgetsLiveData, and CompletableAction of
                            // kind 4 handles completion.
                            BannerCallable updateBannerCallable = new BannerCallable(1, viewModel, homeWidgetsDto);
                            CompletableSource result = new CompletableSourceBuilder(updateBannerCallable)
                                    .subscribeOn(SchedulerProvider.io)
                                    .observeOn(AndroidSchedulers.mainThread());
                            WidgetObserverHandler widgetResultHandler =
                                    new WidgetObserverHandler(viewModel, 2, homeWidgetsDto, homeWidgetsLiveData0);
                            CompletableAction completeHandler = new CompletableAction(4);
                            CallbackCompletableObserver finalObserver =
                                    new CallbackCompletableObserver(completeHandler, widgetResultHandler);
                            result.subscribe(finalObserver);
                            // The observer is tracked in two places: widgetsObserver lets the next
                            // load cancel it, and disposables lets onCleared cancel it.
                            viewModel.widgetsObserver = finalObserver;
                            viewModel.disposables.add(finalObserver);
                            // The widgets are posted at once, without waiting for the banner
                            // Completable to finish.
                            HomeViewModel.this.homeWidgetsLiveData.postValue(new Event<>(homeWidgetsDto));
                        } else {
                            FailureResponse failureResponse = new FailureResponse();
                            failureResponse.setCode(1000);
                            HomeViewModel.this.errorLiveData.postValue(new Event<>(failureResponse));
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        Log.d("TAG", "onSubscribe: ");
                        // Each subscription joins disposables, so onCleared stops in-flight
                        // requests. Repeated calls add one entry per call.
                        HomeViewModel.this.disposables.add(disposable);
                    }
                });
    }

    /**
     * Uses the cached price config when valid, otherwise requests the menu config.
     */
    public final void loadPriceConfig() {
        AddressHolder holder = stateHolder;

        PriceConfigModel priceConfigModel = holder.getPriceConfig();
        // CartSyncHelper decides validity. A valid cache skips the network and passes the stored
        // price config straight to loadHomeData.
        if (priceConfigModel != null && CartSyncHelper.isPriceConfigValid(priceConfigModel)) {
            loadHomeData(priceConfigModel.getPriceConfig());
        } else {
            AppComponent sl = holder.appComponent;
            SavedAddress savedAddress = sl.prefManager.getSavedAddress();
            // Uses the same store-id precedence as loadMenuConfig: the store first, then the
            // address, otherwise 0.
            int storeId = savedAddress != null && savedAddress.getStore() != null
                    ? savedAddress.getStore().getStoreId()
                    : savedAddress != null && savedAddress.getAddress() != null
                    ? savedAddress.getAddress().getStoreId() : 0;

            // This calls hitMenuConfigApi rather than the detail API; MenuConfigCallback holds
            // this view model to handle the response.
            new DPODAdpRepo(sl.adpDataManager).hitMenuConfigApi(storeId, holder.getAddressQuery(savedAddress),
                    new MenuConfigCallback(this));
        }
    }

    public final void publishGuestStatus() {
        loginStateLiveData.setValue(stateHolder.appComponent.prefManager.hasUserInfo());
    }

    public final boolean isLoyaltyEnabled() {
        // The feature is enabled only when the flag is exactly 1; a missing key reads as 0.
        return stateHolder.appComponent.prefManager.preferences.getInt("IS_PELROLIA_ENABLED", 0) == 1;
    }

    public final boolean hasSavedAddresses() {
        AppComponent appComponent = stateHolder.appComponent;
        // True only for a non-null, non-empty multi-profile list.
        return appComponent.prefManager.getMultiProfileData() != null
                && appComponent.prefManager.getMultiProfileData().size() > 0;
    }

    public final boolean isLoggedIn() {
        return stateHolder.isLoggedIn();
    }

    public final void handleCtaAction(CtaAction ctaAction) {
        if (ctaAction != null) {
            int categoryId = -1;
            int productId = -1;
            // The String switch is case-sensitive and requires a non-null type. Any other type,
            // deeplink included, leaves both ids at -1.
            switch (ctaAction.getType()) {
                case "favourite":
                    // The favourite type uses the fixed category id 5000 and no product.
                    categoryId = 5000;
                    break;
                case "product":
                    productId = ctaAction.getId();
                    categoryId = ctaAction.getCategoryId();
                    break;
                case "category":
                    categoryId = ctaAction.getId();
                    break;
            }

            ActionTaskData actionTaskData;
            // deeplink is compared ignoring case, unlike the switch, and keeps the link instead of
            // the ids.
            if (ctaAction.getType().equalsIgnoreCase("deeplink")) {
                actionTaskData = new ActionTaskData(ctaAction.getType(), ctaAction.getLink());
            } else {
                actionTaskData = new ActionTaskData(ctaAction.getType(), categoryId, productId);
            }
            // Every type stores the link as its video URL, and the category id is set again after
            // construction. For example, type category with id 12 gives a category id of 12 and a
            // product id of -1, while a deeplink carries -1.
            actionTaskData.setVideoUrl(ctaAction.getLink());
            actionTaskData.setCategoryId(categoryId);
            actionTaskLiveData.setValue(new Event<>(actionTaskData));
        }
    }

    /**
     * Reads the banner details; banner impressions are not reported.
     */
    public final void logBannerImpression(Medium medium, HomeWidgets widget) {
        // Null input returns at once; otherwise the getters are called and their values are not
        // used.
        if (medium == null || widget == null) return;
        medium.getSequence();
        medium.getMediaUrl();
        widget.getId();
        widget.getHomeWidget().getWidgetType();
    }

    /**
     * Logs the banner click as "select_promotion" and "select_banner" events.
     */
    public final void logBannerClick(Medium medium, HomeWidgets homeWidgets) {
        // The Firebase event needs homeWidgets. medium must be non-null for both events, because
        // its action and URLs are read without checks.
        if (homeWidgets != null) {
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("promotion_name", homeWidgets.getHomeWidget().getTitle());
            // promotion_id falls back to "0" in this event but to an empty string in the
            // select_banner data.
            firebaseBundle.putString("promotion_id", medium.getAction() != null
                    ? String.valueOf(medium.getAction().getId()) : String.valueOf(0));
            // The creative name is the media URL when CartTextFormatter considers it non-empty,
            // otherwise the thumbnail.
            firebaseBundle.putString("creative_name", !CartTextFormatter.isEmpty(medium.getMediaUrl())
                    ? medium.getMediaUrl() : medium.getThumb());
            firebaseBundle.putString("location_id", homeWidgets.getHomeWidget().getWidgetType());
            FirebaseEventTracker.logEvent("select_promotion", "Home", firebaseBundle);
        }

        // The select_banner payload nests the medium's own parameters under item_details, and a
        // null title, widget type or thumbnail becomes an empty string.
        HashMap<String, Object> params = AnalyticsEvents.buildMediumParams(medium);
        HashMap<String, Object> data = new HashMap<>();
        data.put("item_details", params);

        String _promotionName = "";
        if (homeWidgets != null && homeWidgets.getHomeWidget() != null) {
            String title = homeWidgets.getHomeWidget().getTitle();
            _promotionName = title != null ? title : "";
        }
        data.put("promotion_name", _promotionName);

        String _promotionId = "";
        if (medium.getAction() != null) {
            _promotionId = String.valueOf(medium.getAction().getId());
        }
        data.put("promotion_id", _promotionId);

        String _creativeName;
        if (medium.getMediaUrl() != null && !medium.getMediaUrl().isEmpty()) {
            _creativeName = medium.getMediaUrl();
        } else {
            _creativeName = medium.getThumb() != null ? medium.getThumb() : "";
        }
        data.put("creative_name", _creativeName);

        String _locationId = "";
        if (homeWidgets != null && homeWidgets.getHomeWidget() != null) {
            String widgetType = homeWidgets.getHomeWidget().getWidgetType();
            _locationId = widgetType != null ? widgetType : "";
        }
        data.put("location_id", _locationId);

        String orderType = AnalyticsEvents.getOrderType(null);
        data.put("order_type", orderType);

        // Sent through AnalyticsTracker with screen home, separately from the select_promotion
        // event above.
        AnalyticsTracker.logEvent("select_banner", data, "home");
    }

    /**
     * Posts the saved address to the LiveData matching its delivery type.
     */
    public final void publishSavedAddress(SavedAddress savedAddress) {
        // Delivery type 2 publishes the address, 1 the store, and 3 the confirmed location. Type 4
        // publishes the store only when holder.canUseStore() agrees, and otherwise clears the
        // saved address. Any other type, or a type whose matching part is null, publishes nothing.
        if (savedAddress.getDeliveryType() == 2 && savedAddress.getAddress() != null) {
            deliveryAddressLiveData.setValue(savedAddress.getAddress());
        } else {
            int deliveryType = savedAddress.getDeliveryType();
            if (deliveryType == 1 && savedAddress.getStore() != null) {
                storeLiveData.setValue(savedAddress.getStore());
            } else if (savedAddress.getDeliveryType() == 3 && savedAddress.getConfirmedLocation() != null) {
                locationLiveData.setValue(savedAddress.getConfirmedLocation());
            } else if (savedAddress.getDeliveryType() == 4 && savedAddress.getStore() != null) {
                AddressHolder holder = stateHolder;
                if (holder.canUseStore()) {
                    storeLiveData.setValue(savedAddress.getStore());
                } else {
                    holder.appComponent.prefManager.clearSavedAddress();
                }
            }
        }
    }

    public final void incrementNotificationPermissionCount() {
        SharedPreferences preferences = stateHolder.appComponent.prefManager.preferences;
        // A missing key counts from 0, so the first call stores 1.
        int count = preferences.getInt("noti_permission_count", 0);
        preferences.edit().putInt("noti_permission_count", count + 1).apply();
    }

    /** The amount the cart's offers save (CountObserver kind 1 shows it on the menu and search). */
    public final MediatorLiveData<Event<Float>> offersEvent = new MediatorLiveData<>();

    /** The number of items in the cart (MultiScreenObserver kind 0 puts it on the cart badges). */
    public final MediatorLiveData<Event<Integer>> cartCountEvent = new MediatorLiveData<>();

    /**
     * Set by the first observeCart call, so later calls attach no further cart sources to the two
     * mediators.
     */
    private boolean cartObserved;

    /** Feeds offersEvent and cartCountEvent from the cart table, once per view model (a recreated activity calls again). */
    public final void observeCart() {
        if (cartObserved) return;
        cartObserved = true;
        // Both mediators watch the cart DAO's LiveData. addSource must run on the main thread.
        CartTableDao dao = stateHolder.appComponent.adpDataManager.getDBManager().getCartTableDao();
        // An empty cart sums to null, shown as 0.
        offersEvent.addSource(dao.getTotalSavedPrice(), saved -> offersEvent.setValue(new Event<>(saved != null ? saved : 0f)));
        // A null quantity also becomes 0, so the badge never receives null.
        cartCountEvent.addSource(dao.getTotalQuantity(), count -> cartCountEvent.setValue(new Event<>(count != null ? count : 0)));
    }

    /** A coupon of a deep link is kept as the hidden coupon code the cart applies. */
    public final void applyPromo(String promo) {
        // Overwrites any earlier hidden coupon. A null promo counts as removing the key, as
        // SharedPreferences treats a null string.
        stateHolder.appComponent.prefManager.preferences.edit().putString("HIDDEN_COUPON_CODE", promo).apply();
    }

    /** The in-app link's coupon (MultiTaskRunnable), kept as applyPromo keeps it. */
    public final void applyCoupon(String coupon) {
        applyPromo(coupon);
    }

    /** Hands CleverTap this device's push token, so pushes reach the signed-in user. */
    public final void syncDevice() {
        String token = stateHolder.appComponent.prefManager.getPushToken();
        // Skipped when the client in App.cleverTapApi is not initialised or no push token is
        // stored.
        if (App.cleverTapApi != null && !TextUtils.isEmpty(token)) {
            App.cleverTapApi.pushFcmRegistrationId(token, true);
        }
    }

    /** Reloads the signed-in user's profile (GET user-service/v20/profile) and keeps it. */
    public final ResultLiveData<UserModel> loadProfile() {
        ResultLiveData<UserModel> result = new ResultLiveData<>();
        new ProfileAdpRepo(stateHolder.appComponent.adpDataManager).getProfileData(response -> {
            // Only a successful, non-empty list is used: its first user is saved and posted. A
            // failure leaves the LiveData without a value.
            if (response.isSuccessful() && response.getData() != null && !response.getData().isEmpty()) {
                stateHolder.appComponent.prefManager.saveUser(response.getData().get(0));
                result.postValue(response.getData().get(0));
            }
        });
        return result;
    }

    /** Empties the cart table off the main thread. */
    public final void clearCart() {
        // dropTable runs on the io scheduler. Completion and errors are both ignored, and the
        // subscription is tracked so onCleared can stop it.
        disposables.add(Completable.fromAction(
                        () -> stateHolder.appComponent.adpDataManager.getDBManager().getCartTableDao().dropTable())
                .subscribeOn(SchedulerProvider.io).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void onCleared() {
        AddressHolder holder = stateHolder;
        CompositeDisposable holderDisposables = holder.disposables;
        // The holder's set is disposed first, and each set only if it is not already disposed. A
        // disposed CompositeDisposable disposes anything added to it later, so callbacks that
        // arrive afterwards cannot keep new work running.
        if (holderDisposables != null && !holderDisposables.isDisposed()) {
            holder.disposables.dispose();
        }
        CompositeDisposable viewModelDisposables = disposables;
        if (viewModelDisposables != null && !viewModelDisposables.isDisposed()) {
            disposables.dispose();
        }
        // The base class is cleared last, after both disposable sets.
        super.onCleared();
    }
}
