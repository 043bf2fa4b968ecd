/*
 * Singleton holding shared product, cart and config state. getInstance builds one instance whose
 * constructor wires database LiveData for carts, the last product image, config, products,
 * favourite product ids and favourite menu keys into MediatorLiveData fields, and observes each on
 * the main thread through CheckoutHelper.observeOnMainThread with an EventObserver. Each reload
 * removes the previous source, fetches a new LiveData from the DAO and adds it back, so a mediator
 * keeps one source per stream. Other mutable fields (config, home widgets, free items, events) are
 * shared across callers, and refreshApiClients rebuilds API clients from URLs stored in the
 * preferences.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.sydevan.me.App;
import com.sydevan.me.data.api.ApiClientManager;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.FreeItems;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CurrencyHelper {
    public static CurrencyHelper instance;

    public final ADPDataManager dataManager;
    public final MediatorLiveData<List<ProductTableDbDto>> productsData;
    public LiveData<List<ProductTableDbDto>> productsLiveData;
    /**
     * Keyed by Integer; emptied only through clearProductCache.
     */
    public final HashMap<Integer, List<ProductUiDto>> productUiCache;
    public final MediatorLiveData<List<CartTable>> cartsData;

    public final MediatorLiveData<ConfigDbDto> configData;
    /** The stored config: the same stream as configData. */
    public final MediatorLiveData<ConfigDbDto> countryLiveData;
    /**
     * Replaced on every loadConfig; the old value is kept so it can be removed from configData
     * before the new stream is added.
     */
    public LiveData<ConfigDbDto> configLiveData;
    public final MediatorLiveData<List<Integer>> favouriteProductIds;
    public LiveData<List<Integer>> favouriteProductsLiveData;
    public final MediatorLiveData<List<String>> favouriteMenuKeys;
    public LiveData<List<String>> favouriteMenuKeysLiveData;
    public ConfigDbDto config;
    public final MediatorLiveData<String> lastProductImage;
    public LiveData<String> lastProductImageLiveData;
    /**
     * Fetched once in the constructor; loadCarts re-adds this same object rather than a new query.
     */
    public final LiveData<List<CartTable>> cartsLiveData;
    public final ResultLiveData<Event<String>> updateEvents = new ResultLiveData<>();
    public final ResultLiveData<Event<Medium>> mediumEvents = new ResultLiveData<>();
    public Event<Medium> mediumEvent;
    public List<HomeWidgets> homeWidgets = new ArrayList<>();
    public FreeItems freeItems;
    public FreeItems secondaryFreeItems;

    /**
     * Both flags stop a second main-thread observer from being attached when loadConfig or
     * loadCarts runs again.
     */
    private boolean configObserverAttached;
    private boolean cartsObserverAttached;
    public long lastFetchTime = 0;
    public boolean firstLoad = true;
    /** Set when the user switches the order type on the location screen. */
    public boolean isOrderTypeChanged;

    public final ResultLiveData<String> baseUrlEvents = new ResultLiveData();

    public CurrencyHelper(final ADPDataManager dataManager) {
        Result.Status status = Result.Status.SUCCESS;
        this.dataManager = dataManager;
        this.productUiCache = new HashMap<>();
        this.productsData = new MediatorLiveData<>();
        cartsData = new MediatorLiveData<>();
        new MediatorLiveData<>();
        configData = new MediatorLiveData<>();
        countryLiveData = configData;
        favouriteProductIds = new MediatorLiveData<>();
        favouriteMenuKeys = new MediatorLiveData<>();
        lastProductImage = new MediatorLiveData<>();
        cartsLiveData = dataManager.getDBManager().getCartTableDao().getCartsLiveData();
        new HashMap<Integer, List<FreeItems>>();

        // Must follow the cartsLiveData assignment above, because loadCarts adds that field as the
        // mediator's source.
        loadCarts();
        // load the image of the last product added to the cart from DB
        lastProductImage.removeSource(lastProductImageLiveData);
        lastProductImageLiveData = dataManager.getDBManager().getCartTableDao().getLastProductImageLiveData();
        lastProductImage.addSource(lastProductImageLiveData, new LastProductImageSourceObserver(CurrencyHelper.this, 0));
        CheckoutHelper.observeOnMainThread(lastProductImage, new EventObserver());
        // Reads the app language from PrefManager, so the config stream depends on the language
        // stored at construction time.
        loadConfig();
        // load products from DB
        productsData.removeSource(productsLiveData);
        productsLiveData = dataManager.getDBManager().getProductTableDao().getProductsLiveData();
        productsData.addSource(productsLiveData, new ProductsSourceObserver(CurrencyHelper.this, 0));
        CheckoutHelper.observeOnMainThread(productsData, new EventObserver());
        // load favourite products from DB
        favouriteProductIds.removeSource(favouriteProductsLiveData);
        favouriteProductsLiveData = dataManager.getDBManager().getProductTableDao()
                .getFavouriteProductList(true);
        favouriteProductIds.addSource(favouriteProductsLiveData, new CartUpdateCallback(CurrencyHelper.this, 0));
        CheckoutHelper.observeOnMainThread(favouriteProductIds, new EventObserver());
        // load favourite menu keys from DB
        favouriteMenuKeys.removeSource(favouriteMenuKeysLiveData);
        favouriteMenuKeysLiveData = dataManager.getDBManager().getProductTableDao()
                .getFavouriteMenuKeyList(true);

        favouriteMenuKeys.addSource(favouriteMenuKeysLiveData, new SheetObserver(CurrencyHelper.this, 0));
        CheckoutHelper.observeOnMainThread(favouriteMenuKeys, new EventObserver());

        UpdateUtils.initUpdateUtils(updateEvents);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the dataManager given to any
     * later call is ignored.
     */
    public static synchronized CurrencyHelper getInstance(ADPDataManager dataManager) {
        if (instance == null) {
            instance = new CurrencyHelper(dataManager);
        }
        return instance;
    }

    /** The currency the prices are shown in, as the country config stored it. */
    public static String getCurrency() {
        return PrefManager.getInstance().getCurrency();
    }

    /**
     * Returns the same preference value as getCurrency.
     */
    public static String getPreferenceValue() {

        return PrefManager.getInstance().getCurrency();
    }

    /**
     * The null and size checks make this a no-op on an empty cache.
     */
    public final void clearProductCache() {
        if (productUiCache == null) {
            return;
        }
        if (productUiCache.size() > 0) {
            productUiCache.clear();
        }
    }

    // Rebuilds the API clients whose base URLs are stored in the preferences
    public final synchronized void refreshApiClients() {
        // Each client is refreshed only when its stored URL is non-empty.
        if (!TextUtils.isEmpty(PrefManager.getInstance().preferences.getString("imageBaseUrl", ""))) {
            AppComponent.getInstance().getApiClient().refreshImageClient(PrefManager.getInstance().preferences.getString("imageBaseUrl",
                    ""));
        }
        if (!TextUtils.isEmpty(PrefManager.getInstance().getHomeImageUrl())) {
            AppComponent.getInstance().getApiClient().refreshHomeClient(PrefManager.getInstance().getHomeImageUrl());
        }
        PrefManager prefManager = PrefManager.getInstance();
        String blobStorageUrl;
        // Reads the key while holding the PrefManager lock; when the key is missing the default
        // URL is used, so the blob client is initialised unless an empty string was stored.
        synchronized (prefManager) {
            blobStorageUrl = prefManager.preferences.getString("blob_storage_api", "https://cdn.example/assets/live/");
        }
        if (!TextUtils.isEmpty(blobStorageUrl)) {
            ApiClientManager apiClientManager = AppComponent.getInstance().getApiClient();
            PrefManager blobPrefManager = PrefManager.getInstance();
            String blobUrl;
            synchronized (blobPrefManager) {
                blobUrl = blobPrefManager.preferences.getString("blob_storage_api", "https://cdn.example/assets/live/");
            }
            apiClientManager.initBlobClient(blobUrl);
        }
        // Runs after initBlobClient, so a stored home_storage_api value is passed to
        // refreshBlobClient after the blob client has been initialised.
        if (!TextUtils.isEmpty(PrefManager.getInstance().preferences.getString("home_storage_api", ""))) {
            AppComponent.getInstance().getApiClient().refreshBlobClient(PrefManager.getInstance().preferences.getString("home_storage_api",
                    ""));
        }
    }

    public final ConfigDbDto getConfig() {
        // loadConfig only re-attaches the config stream and never assigns config itself, so this
        // call can still return null.
        if (config == null) loadConfig();
        return config;
    }

    public final void loadConfig() {
        // Swapping the source lets a later call pick up a changed app language, because the query
        // is keyed by the language read here.
        configData.removeSource(configLiveData);
        configLiveData = dataManager.getDBManager().getConfigDao().getConfigData(PrefManager.getInstance().getAppLanguage());
        configData.addSource(configLiveData, new CartObserver(this, 0));
        // The observer is attached only while the app is in the foreground; calls made in the
        // background leave it unattached, and a later foreground call attaches it once.
        if (!configObserverAttached && CheckoutHelper.isAppInForeground(App.appContext)) {
            configObserverAttached = true;
            CheckoutHelper.observeOnMainThread(configData, new EventObserver());
        }
    }

    /**
     * Re-adding the same final source is safe because it is removed first. The main-thread
     * observer is attached to cartsLiveData itself, not the mediator, and only by the first call.
     */
    public final void loadCarts() {
        cartsData.removeSource(cartsLiveData);
        cartsData.addSource(cartsLiveData, new ErrorObserver(CurrencyHelper.this, 0));
        if (!cartsObserverAttached) {
            cartsObserverAttached = true;
            CheckoutHelper.observeOnMainThread(cartsLiveData, new EventObserver());
        }
    }
}
