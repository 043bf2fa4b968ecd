package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.ui.home.location.drivethru.QrCodeCallback;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.me.ui.adapter.PickupStoreAdapter;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.util.DialogHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.Location;
import com.torlevex.api.model.address.PickupLocation;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.qr.model.QRConfigErrors;
import com.torlevex.qr.ui.QRCodeReaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.BannerAdapter;
import app.core.data.util.tracking.analytics.BannerObserver;
import app.core.data.util.tracking.analytics.CartObserver;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CartUpdateCallback;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.ClusterClickHandler;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.CountObserver;
import app.core.data.util.tracking.analytics.ConfigRepository;
import app.core.data.util.tracking.analytics.CountryChangeListener;
import app.core.data.util.tracking.analytics.CountryConfigUtils;
import app.core.data.util.tracking.analytics.DeliveryViewModel;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.DineInPriceObserver;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.ErrorObserver;
import app.core.data.util.tracking.analytics.SharedScreenObserver;
import app.core.data.util.tracking.analytics.MultiScreenObserver;
import app.core.data.util.tracking.analytics.GeoFenceUtils;
import app.core.data.util.tracking.analytics.LayoutReadyTask;
import app.core.data.util.tracking.analytics.ListFocusTask;
import app.core.data.util.tracking.analytics.LoadingDialog;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.LocationInfo;
import app.core.data.util.tracking.analytics.LocationObserver;
import app.core.data.util.tracking.analytics.LocationPermissionListener;
import app.core.data.util.tracking.analytics.PermissionUtils;
import app.core.data.util.tracking.analytics.OnStoreSelectListener;
import app.core.data.util.tracking.analytics.OrderHistoryObserver;
import app.core.data.util.tracking.analytics.PendingTask;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.SupportedCountryCallback;
import app.core.data.util.tracking.analytics.CountrySchemaCallback;
import app.core.data.util.tracking.analytics.ViewModelFactory;
import app.core.data.util.tracking.analytics.DineInTempMenuCallback;
import app.core.data.util.tracking.analytics.StoreCallback;
import app.core.data.util.tracking.analytics.CommonScreenObserver;
import app.core.data.util.tracking.analytics.ViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.app.ActivityCompat;

/**
 * The listener interfaces let the store adapter, permission helper, dialogs, QR scanner view and
 * both autocomplete fields call back into this fragment, so most methods below are entry points
 * invoked by those components rather than by this class.
 */
public class DineInFragment extends LocationBaseFragment implements PickupStoreAdapter.StoreActionListener,
        PermissionUtils.PermissionCallback, DialogHelper.DialogActionListener,
        OnStoreSelectListener, LocationPermissionListener, QRCodeReaderView.ScanListener,
        KFCAutoCompleteView.AutoCompleteListener, DialogHelper.CountrySelectionListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set to true by the use-my-location controls in onViewClicked; nothing in this class sets it
     * back to false.
     */
    public boolean isLocationRequested = false;
    /**
     * Defaults to true and is replaced only when the arguments carry "isForScan"; onViewCreated
     * uses it to open in state 2 with the scanner running, or in state 1 with the manual list.
     */
    public boolean isForScan = true;
    /**
     * Read from the arguments and passed, together with isForCart, to whichever host screen
     * onOrderModeSelected opens; handleMenuConfigWithCart clears it on its non-popup new-user
     * path.
     */
    public boolean isForCheckout;
    public boolean isForCart;
    /**
     * Starts true, and the location buttons set it to true again; onPickupLocationsLoaded starts
     * the location permission check only while it is true and permission is already granted.
     */
    public boolean shouldRequestLocation = true;
    public String lastQrData;
    public BannerAdapter bannerAdapter;
    public LocationViewModel pickupViewModel;
    public DeliveryViewModel deliveryViewModel;
    /**
     * The store that proceed acts on; null means no choice has been made, and a proceed tap then
     * shows the no-store error instead of fetching a menu config.
     */
    public Store selectedStore;
    /**
     * Holds a deep-link intent from onDeepLinkReceived while the user switches country;
     * showCountryChangeDialog resets it to null so an older link is not kept.
     */
    public Intent pendingIntent;
    /**
     * Passed to registerStore2 as the source of the selection; selectStore sets it back to
     * "manual" whenever it stores a non-null store.
     */
    public String storeSource = "manual";
    /**
     * -1 until handleMenuConfigWithCart takes its non-popup new-user path, which sets it to 1
     * before registering the store.
     */
    public int pendingMode = -1;
    /**
     * -1 means no city chosen; selectPickupLocation sets it, and showStoreMap uses it when no
     * store is selected.
     */
    public int selectedCityId = -1;
    public boolean isPending;
    public boolean countryChanged;
    /**
     * Created on the first showStoreMap call and reused after that; onPermissionPrompt forwards
     * permission prompts to it while the map container is visible and the fragment is added.
     */
    public MapStoreSelectionFragment mapFragment;
    /**
     * Assigned in onAttach; callback points to the same object.
     */
    public Callback host;
    /** The host, as the country switch tells it (the same object as host). */
    public Callback callback;

    @Override
    public final int getContentLayoutRes() {
        return R.layout.fragment_dine_in;
    }

    /**
     * The analytics view mode follows the map container's visibility: "MapView" while it is
     * visible, "ListView" otherwise.
     */
    @Override
    public final String getViewModeName() {
        return mapViewContainer.getVisibility() == View.VISIBLE
                ? "MapView" : "ListView";
    }

    @Override
    public final String getOrderMode() {
        return "DINEIN";
    }

    @BindView(R.id.cl_pickup_container)
    ConstraintLayout clPickupContainer;
    @BindView(R.id.cl_pickup_scroll_container)
    ConstraintLayout clPickupScrollContainer;
    @BindView(R.id.cl_pickup_delivery_container)
    ConstraintLayout clPickupDeliveryContainer;
    @BindView(R.id.frame_use_scan_qr)
    FrameLayout frameUseScanQr;
    /**
     * The camera QR scanner; it is started in showQrReader, onResume and onPermissionResult,
     * stopped in onPause and resetToManualEntry, and released in onDestroyView.
     */
    @BindView(R.id.qr_code_view)
    QRCodeReaderView qrCodeView;
    @BindView(R.id.tv_scan_qr)
    AppCompatTextView tvScanQR;
    /**
     * Its visibility is the list/map switch: getViewModeName, resetToManualEntry and
     * onPermissionPrompt all read it to tell which mode is showing.
     */
    @BindView(R.id.frame_storemap_container)
    FrameLayout mapViewContainer;
    @BindView(R.id.et_city_auto)
    KFCAutoCompleteView etCityAuto;
    @BindView(R.id.ll_drop_down)
    ConstraintLayout llDropDown;
    @BindView(R.id.et_store_auto)
    KFCAutoCompleteView etStoreAuto;
    @BindView(R.id.v_city_anchor)
    View vCityAnchor;
    @BindView(R.id.v_state_anchor)
    View vStateAnchor;
    /**
     * Shows only the selected store; updateProceedButton enables proceed exactly when this list is
     * visible, so code that selects or clears a store sets its visibility first.
     */
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.til_delivery_instructions)
    TextInputLayout tilDeliveryInstructions;
    @BindView(R.id.tv_pickup_delivery_instruction_max_counter)
    AppCompatTextView tvPickupDeliveryInstructionMaxCounter;
    @BindView(R.id.tv_pickup_delivery_instruction_helper)
    AppCompatTextView tvPickupDeliveryInstructionHelper;
    @BindView(R.id.tv_delivery_instruction_title)
    AppCompatTextView tvDeliveryInstructionTitle;
    /**
     * Numeric input of at most three digits; on proceed its text is copied onto selectedStore as
     * the delivery instructions.
     */
    @BindView(R.id.tv_delivery_instructions)
    AppCompatEditText tvDeliveryInstructions;
    @BindView(R.id.v_pickup_delivery_instruction_anchor)
    View vPickupDeliveryInstructionAnchor;
    @BindView(R.id.btn_pickup_proceed)
    AppCompatButton btnPickupProceed;

    /**
     * Created in onCreate with this fragment as its StoreActionListener, so store taps come back
     * through onStoreChecked and onStoreNavigate.
     */
    public PickupStoreAdapter pickupStoreAdapter;
    /**
     * Only cities with at least one dine-in store; it feeds the city autocomplete, and
     * showStoreList checks it to decide whether the stores must be loaded again.
     */
    public ArrayList<PickupLocation> pickupLocations;
    /**
     * Every city with at least one store, dine-in or not; manual ID lookup searches this list so a
     * known non-dine-in ID gets its own error instead of the invalid-ID error. It stays null until
     * the first load.
     */
    public ArrayList<PickupLocation> allPickupLocations;

    @BindView(R.id.tv_store_detail_title)
    AppCompatTextView tvStoreDetailTitle;
    @BindView(R.id.btn_use_my_current_location)
    AppCompatTextView btnUseMyCurrentLocation;

    /**
     * Shown only when the view model reports the map as enabled; see updateSwitchMapVisibility.
     */
    @BindView(R.id.mapViewContainer)
    TextView switchMapView;

    @BindView(R.id.cl_manual_container)
    ConstraintLayout clManualContainer;
    /**
     * Manual store ID input; submitting disables it, so the next tap on the submit label is
     * treated as "change", which clears and re-enables it.
     */
    @BindView(R.id.et_manual_store)
    AppCompatEditText etManualStore;
    @BindView(R.id.iv_manual_input_store)
    AppCompatImageView ivManualInputStore;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_manual_store_label)
    TextView tvManualStoreLabel;
    /**
     * Its current text picks the action in onViewClicked: "select from list" while the scanner is
     * up, "change" after an ID has been submitted.
     */
    @BindView(R.id.tv_manual_submit)
    AppCompatTextView tvManualSubmit;
    @BindView(R.id.tv_store_pickup_title)
    AppCompatTextView tvStorePickupTitle;
    @BindView(R.id.tv_store_pickup_subtitle)
    AppCompatTextView tvStorePickupSubtitle;
    @BindView(R.id.tv_store_manually_label)
    AppCompatTextView tvStoreManuallyLabel;
    @BindView(R.id.ll_manual_input_container)
    LinearLayout llManualInputContainer;

    /**
     * Passed unchanged to showStoresForCity on the map fragment each time showStoreMap refreshes
     * an existing map.
     */
    public boolean forceMapView = false;
    /**
     * Created in onViewCreated; startQrScan reads its inputMode to decide whether to wait before
     * opening the scanner, onResume makes this fragment its delegate and onDestroyView removes the
     * delegate and dismisses it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Non-null while a no-store dialog is open, which stops showNoStoreDialog from opening a
     * second one; it is reset to null only in that dialog's onPositive.
     */
    public Dialog errorDialog;
    /**
     * 1 list with banners, 2 scanner, 3 manual ID entry reached from the scanner, 4 list reached
     * from the scanner; resetToManualEntry picks the banner and manual-container visibility from
     * it, and onLocationChanged ignores fixes while it is 2.
     */
    public int currentState;
    /**
     * Consulted on proceed: only a non-empty cart sends a changed menu config through
     * handleMenuConfigWithCart, and the change-country sheet gets a flag for whether it holds any
     * items.
     */
    public List<CartTable> cartItems;
    /**
     * The attaching context from onAttach; used for colour lookups and for converting dimension
     * pixels back to sp.
     */
    public Context context;

    /**
     * Static hook that stores the config errors on the scanner view for it to use.
     */
    public static void setQrConfigErrors(DineInFragment fragment, QRConfigErrors errors) {
        fragment.qrCodeView.configErrors = errors;
    }

    /** The config's QR wait time in ms, after which the scanner shows its scan help. */
    public static void onTextUpdated(DineInFragment fragment, String waitTime) {
        // Long.parseLong throws NumberFormatException when the string is null or not a whole
        // number, so the caller must pass digits only.
        fragment.qrCodeView.timeoutDelay = Long.parseLong(waitTime);
    }

    /**
     * Hands the scan result string to the scanner view, which displays it as an error.
     */
    public static void onQrScanResult(DineInFragment fragment, String result) {
        fragment.qrCodeView.showError(result);
    }

    /**
     * Events already reported as handled are skipped. The event data is cast to a list of
     * PickupLocation, and that list is filtered in place before it is copied.
     */
    public static void onPickupLocationsLoaded(DineInFragment fragment, Event event) {
        if (event != null && !event.isAlreadyHandled()) {
            List<PickupLocation> data = (List<PickupLocation>) event.getData();
            fragment.hideProgress();
            // The location permission check runs here, with this fragment as its callback, only
            // when permission is already granted and shouldRequestLocation is still true;
            // otherwise loading stores asks for nothing.
            if (PermissionUtils.isLocationPermissionGranted(fragment.getActivity())
                    && PermissionUtils.isLocationPermissionGranted(fragment.getActivity())
                    && fragment.shouldRequestLocation) {
                PermissionUtils.checkLocationPermission(fragment.getActivity(), fragment);
            }
            // Cleared first so that a second load replaces the previous cities instead of adding
            // to them.
            fragment.pickupLocations.clear();
            // Runs before the copy into allPickupLocations, so the filter also changes the event's
            // own list. Both the full list and the dine-in list leave out the cities without stores.
            data.removeIf(location -> location.getStores() == null || location.getStores().isEmpty());
            fragment.allPickupLocations = new ArrayList<>(data);
            // Keep only the cities that have at least one dine-in store
            ArrayList<PickupLocation> dineInLocations;
            // A city is kept as soon as one of its stores has a non-null services object with din
            // equal to 1, and the break stops it being added twice. Example: city A with stores
            // din 1 and din 0 and city B with only din 0 give [A]; an empty input gives an empty
            // list. Kept cities still hold all their stores, so the store field is filtered again
            // in selectPickupLocation.
            if (data.size() > 0) {
                dineInLocations = new ArrayList<>();
                for (PickupLocation location : data) {
                    for (Store store : location.getStores()) {
                        if (store.getServices() != null && store.getServices().getDin() == 1) {
                            dineInLocations.add(location);
                            break;
                        }
                    }
                }
            } else {
                dineInLocations = new ArrayList<>(data);
            }
            fragment.pickupLocations.addAll(dineInLocations);
            // The autocomplete gets a copy, so changes it makes to its list do not touch
            // pickupLocations.
            fragment.etCityAuto.setAutoCompleteList(new ArrayList<>(fragment.pickupLocations));
        }
    }

    /* ================= LIFECYCLE ================= */

    @Override
    public final void onAttach(Context context) {
        // Keeps the context for later colour and size lookups, then checks the host contract.
        super.onAttach(context);
        this.context = context;
        // A host that does not implement Callback makes attach fail with IllegalStateException, so
        // every later host call can assume it is non-null.
        if (context instanceof Callback) {
            host = (Callback) context;
            callback = host;
        } else {
            throw new IllegalStateException(
                    "Host must implement IDineInHost");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before any view, so onViewCreated can attach it right away and
        // onStoreChecked can read its stores.
        pickupStoreAdapter = new PickupStoreAdapter(this);

        // Each flag is read only when its key is present, so missing keys keep the field defaults:
        // isForScan true, isForCheckout and isForCart false.
        if (this.getArguments() != null) {
            if(this.getArguments().containsKey("isForCheckout")){
                isForCheckout = this.getArguments().getBoolean("isForCheckout", false);
            }
            if(this.getArguments().containsKey("isForCart")){
                isForCart = this.getArguments().getBoolean("isForCart", false);
            }
            if (this.getArguments().containsKey("isForScan")) {
                isForScan = this.getArguments().getBoolean("isForScan", false);
            }
        }
        // pickupLocations is created here so that onPickupLocationsLoaded can always clear it;
        // allPickupLocations is created only when the first load arrives.
        bannerAdapter = new BannerAdapter();
        pickupLocations = new ArrayList<>();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With adjust-resize the window shrinks when the keyboard opens; onKeyboardHeightChanged
        // then adds matching bottom padding and scrolls the city and store fields into view.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }

        AppComponent appComponent = AppComponent.getInstance();
        AppConfigWrapper appConfig = new AppConfigWrapper(appComponent);
        ViewModelProviderFactory viewModelProviderFactory = new ViewModelProviderFactory(appConfig);
        // Scoped to the activity, so every fragment of this activity that asks this provider for
        // LocationViewModel gets the same instance and its loaded stores and caches.
        pickupViewModel = new ViewModelProvider(requireActivity(),
                        viewModelProviderFactory)
                .get(LocationViewModel.class);

        //Delivery ViewModel
        ViewModelFactory serviceContainer = DependencyProvider.getInstance().getViewModelFactory();
        // Scoped to this fragment, so it is created again when the fragment is recreated and
        // carries the scanner config and camera-permission flag for this screen.
        deliveryViewModel = new ViewModelProvider(this,
                serviceContainer).get(DeliveryViewModel.class);

        pickupViewModel.setScreenName("Dinein");

        // Every observer is tied to the view lifecycle, so none of them fires after onDestroyView,
        // when the bound views are released.
        deliveryViewModel.timeoutData.observe(getViewLifecycleOwner(),
                new CartUpdateCallback(this,8));

        deliveryViewModel.configErrors.observe(getViewLifecycleOwner(),
                new SharedScreenObserver(this,6));

        // Config errors and scan config are requested here; their results come back through the
        // timeout and config-error observers registered just above.
        deliveryViewModel.loadConfigErrors();

        deliveryViewModel.loadScanConfig();
        pickupViewModel.errorMessage.observe(this.getViewLifecycleOwner(),
                new CountObserver(this, 4));

        pickupViewModel.loadingLiveData.observe(this.getViewLifecycleOwner(),
                new MultiScreenObserver(this, 1));

        pickupViewModel.errorLiveData.observe(getViewLifecycleOwner(),
                new ErrorObserver(this, 3));

        pickupViewModel.registeredAddressEvent.observe(getViewLifecycleOwner(),
                new OrderHistoryObserver(this,3));

        pickupViewModel.cartLiveData.observe(getViewLifecycleOwner(),
                new CartObserver(this,4));

        pickupViewModel.loadMediums("DINE_IN_BANNER_GROUP").observe(getViewLifecycleOwner(), new BannerObserver(this, 4));

        // The map opens first only when it is both the default and enabled; otherwise the list
        // mode hides the map, loads the pickup stores and logs a list view.
        if (pickupViewModel.isMapViewDefault() && pickupViewModel.isMapEnabled()) {
            showStoreMap();
        } else {
            updateSwitchMapVisibility();
            mapViewContainer.setVisibility(View.GONE);
            pickupViewModel.loadPickupStores();
            pickupViewModel.logViewMode("ListView", "ViewListView",
                    null, "DINEIN", "Dinein");
        }

        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.s_dine_in_max,
                tvPickupDeliveryInstructionMaxCounter);

        // The store list stays hidden until a store is chosen, which also keeps proceed disabled
        // at start.
        rvStores.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStores.setAdapter(pickupStoreAdapter);
        rvStores.setVisibility(View.GONE);

        rvBanner.setLayoutManager(new LinearLayoutManager(rvBanner.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        rvBanner.setAdapter(bannerAdapter);

        // The state must be set before its layout call runs: resetToManualEntry reads currentState
        // to choose between banners and the manual container.
        if (isForScan) {
            currentState = 2;
            startQrScan();
        } else {
            currentState = 1;
            resetToManualEntry();
        }
        // Both fields report to this fragment with their own view IDs, which is how
        // onAutoCompleteItemSelected and onAutoCompleteCleared tell city from store.
        int cityViewId = etCityAuto.getId();
        etCityAuto.listener = this;
        etCityAuto.viewId = cityViewId;
        int storeViewId = etStoreAuto.getId();
        etStoreAuto.listener = this;
        etStoreAuto.viewId = storeViewId;
        String imageBaseUrl = AppComponent.getInstance().prefManager.getImageBaseUrl();
        etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(imageBaseUrl,
                AppComponent.getInstance().prefManager.getCountryIsoCode()));
        // The scan entry is shown only when the view model reports QR scanning as enabled.
        frameUseScanQr.setVisibility(pickupViewModel.isScanQrEnabled() ? View.VISIBLE : View.GONE);

        tvDeliveryInstructions.addTextChangedListener(new DeliveryInstructionsWatcher(this));
        etManualStore.addTextChangedListener(new ManualSubmitWatcher(this));

        //Initialize Views
        tilDeliveryInstructions.setHint(pickupViewModel.repository.configManager.config.getDineInInstructionsHint());
        // Hint and helper text for the instructions come from the loaded app config rather than
        // from resources.
        tvPickupDeliveryInstructionHelper.setText(pickupViewModel.repository.configManager.config.getDineInInstructionsHelper());
        tvStorePickupTitle.setText(getString(R.string.s_dine_store_title));
        // Instructions are capped at 3 characters. The numeric input class means only
        // digits up to three places, such as "999", can be typed.
        tvDeliveryInstructions.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        tvDeliveryInstructions.setInputType(InputType.TYPE_CLASS_NUMBER);

        AppComponent.getInstance().currencyHelper.cartsData.observe(getViewLifecycleOwner(),
                new CommonScreenObserver(this, 3));

        new Handler().postDelayed(new ListFocusTask(this, 2), 300);

        loadingDialog = new LoadingDialog(getActivity());

        clPickupContainer.post(new LayoutReadyTask(loadingDialog));

        CommonUtils.disableTextSelection(etManualStore);
        CommonUtils.disableTextSelection(tvDeliveryInstructions);
    }

    /* ================= UI EVENTS ================= */

    @Override
    public final void onResume() {
        super.onResume();
        // The scanner is restarted only if it was showing, which pairs with onPause stopping it;
        // until onViewCreated has created deliveryViewModel nothing is started.
        if (qrCodeView.getVisibility() == View.VISIBLE) {
            if (deliveryViewModel != null) {
                qrCodeView.startScanner(this.getActivity(),
                        deliveryViewModel.isCameraPermissionDenied(),
                        CheckoutHelper.buildMapConfig(deliveryViewModel.getCountryCode(),
                                deliveryViewModel.getLanguageCode()));
            }
        }
        // Set on every resume and cleared in onDestroyView, so the dialog only calls back while
        // this view exists.
        loadingDialog.delegate = this;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Frees the camera scanner and the autocomplete fields and stops location updates before
        // the views go away, then detaches and dismisses the loading dialog so it does not outlive
        // the view.
        qrCodeView.release();
        LocationUtils.Companion.getInstance(requireActivity()).stopLocationUpdates();
        this.etStoreAuto.release();
        this.etCityAuto.release();
        if (loadingDialog != null) {
            loadingDialog.delegate = null;
            loadingDialog.dismiss();
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Guarded because pause can be reached when no view has been bound.
        if (qrCodeView != null) {
            qrCodeView.stopScanner();
        }
    }

    @OnClick({R.id.btn_pickup_proceed, R.id.btn_use_my_current_location, R.id.frame_use_my_location,
            R.id.frame_use_scan_qr, R.id.ll_manual_input_container, R.id.et_manual_store,
            R.id.iv_back, R.id.iv_gps, R.id.iv_qr, R.id.tv_manual_submit,
            R.id.mapViewContainer,R.id.ll_use_my_location, R.id.ll_scan_qr, R.id.tv_scan_qr})
    public void onViewClicked(View view) {
        // Each scan entry sets state 2 before startQrScan; in state 2 resetToManualEntry leaves
        // the manual container as it was, and showQrReader then shows it with the "select from
        // list" label.
        switch (view.getId()) {
            case R.id.iv_qr:
            case R.id.frame_use_scan_qr:
            case R.id.ll_scan_qr:
            case R.id.tv_scan_qr:
                currentState = 2;
                startQrScan();
                pickupViewModel.logScanQrClick("DineIn");
                break;
            case R.id.mapViewContainer:
                // Track event
                pickupViewModel.logViewMode("ListView",
                        "ClickedOnMapView",
                        null, "DINEIN", "Dinein");
                showStoreMap();
                break;
            case R.id.frame_use_my_location:
            case R.id.btn_use_my_current_location:
            case R.id.iv_gps:
            case R.id.ll_use_my_location:
                // Both flags are raised before the permission check; a grant comes back through
                // onPermissionResult with request 100, which starts location updates that end in
                // onLocationChanged.
                isLocationRequested = true;
                shouldRequestLocation = true;
                PermissionUtils.checkLocationPermission(getActivity(), this);
                break;
            case R.id.btn_pickup_proceed:
                if (selectedStore != null) {
                    // The cached config is captured before the request, so the comparison below is
                    // between what the app held before this tap and what the server returns for
                    // the chosen store.
                    MenuConfigModel cacheMenuConfig = pickupViewModel.getMenuConfig();

                    pickupViewModel.fetchMenuConfig(
                            selectedStore.getStoreId(),
                            "DINEIN")
                            .observe(getViewLifecycleOwner(),
                                    new Observer<Object>() {
                                        @Override
                                        public void onChanged(Object obj) {
                                            Event event = (Event) obj;
                                            MenuConfigModel remoteMenuConfig =
                                                    (MenuConfigModel) event.getData();
                                        // The instructions and the DINEIN address type are written
                                        // onto the store when the result arrives, using the field
                                        // text as it is then, not as it was when proceed was
                                        // tapped.
                                        if(selectedStore != null) {
                                            if (tvDeliveryInstructions != null
                                                    && tvDeliveryInstructions.getText() != null) {
                                                String instructions = tvDeliveryInstructions.getText().toString();
                                                selectedStore.setDeliveryInstructions(instructions);
                                            }
                                            selectedStore.setAddressType("DINEIN");
                                            selectedStore.setAddressSubType("DINEIN");
                                        }
                                            // Only when both config IDs are non-empty, they differ
                                            // and the cart has items does the cart dialog path
                                            // run. Example: cached "A", remote "B", two cart items
                                            // go to handleMenuConfigWithCart; cached "A", remote
                                            // "A", or any missing config goes straight to
                                            // fetchPriceConfigAndProceed.
                                            if (cacheMenuConfig != null &&
                                                    !CartTextFormatter.isEmpty(cacheMenuConfig.getMenuConfigId()) &&
                                                    remoteMenuConfig != null && !CartTextFormatter.isEmpty(remoteMenuConfig.getMenuConfigId())) {

                                                if (!cacheMenuConfig.getMenuConfigId().equalsIgnoreCase(remoteMenuConfig.getMenuConfigId()) && cartItems != null && cartItems.size() > 0) {
                                                    DineInFragment.handleMenuConfigWithCart(DineInFragment.this, true, remoteMenuConfig);
                                                } else {
                                                    DineInFragment.fetchPriceConfigAndProceed(DineInFragment.this, remoteMenuConfig);
                                                }
                                            } else {
                                                DineInFragment.fetchPriceConfigAndProceed(DineInFragment.this, remoteMenuConfig);
                                            }
                                        }
                                    });
                } else {
                    // With no store chosen, the view model's no-store message is shown as an error
                    // on the instructions input.
                    String noStoreError = pickupViewModel.getNoStoreError();
                    tilDeliveryInstructions.setError(noStoreError);
                }
                break;
            case R.id.et_manual_store:
            case R.id.ll_manual_input_container:
                // Tapping the manual ID area while the scanner is up switches to state 3, where
                // resetToManualEntry shows the manual container, and the submit label is hidden
                // until text is typed; in other states it only focuses the field.
                if(currentState == 2) {
                    //scan qr is showing
                    currentState = 3;
                    resetToManualEntry();
                    focusManualInput();
                    tvManualSubmit.setVisibility(View.GONE);
                } else {
                    //manual is showing
                    focusManualInput();
                }
                break;
            case R.id.tv_manual_submit:
                // Submitting needs an enabled field with non-blank text. The field is locked and
                // the label turns into "change" before the lookup, so on every outcome the user
                // must tap "change" before entering another ID.
                if (etManualStore.isEnabled() && !CartTextFormatter.isEmpty(etManualStore.getText().toString().trim())) {
                    etManualStore.setEnabled(false);
                    tvManualSubmit.setText(getString(R.string.change));
                    tvManualSubmit.setVisibility(View.VISIBLE);
                    // validate storeId, vald no => select store, get cityId
                    Pair<PickupLocation, Store> pair =
                            pickupViewModel.findPickupStoreById(etManualStore.getText().toString().trim(),
                                    allPickupLocations);

                    // Three outcomes: a found store whose services have din 1 fills both fields
                    // and selects it; a found store with another din value logs an invalid ID and
                    // shows the not-dine-in error; an unknown ID shows the invalid-ID error. A
                    // found store with null services gets no message.
                    if (pair != null) {
                        if (pair.second.getServices() != null) {
                            if (pair.second.getServices().getDin() == 1) {
                               // if = 1, show city, store,
                                etCityAuto.setText(pair.first.getLocalizedName());
                                selectPickupLocation(pair.first);
                                selectStore(pair.second);
                                rvStores.setVisibility(View.VISIBLE);
                                etStoreAuto.setText(pair.second.getLocalizedName());
                                etStoreAuto.setAutoCompleteList(new ArrayList<>(pickupViewModel
                                        .filterDineInStores(pair.first.getStores())));
                                // updateProceedButton recomputes from rvStores visibility, which
                                // was made visible just above, so proceed stays enabled.
                                btnPickupProceed.setEnabled(true);
                                updateProceedButton();
                                pickupViewModel.logStoreIdEntry(pair.second.getStoreId(),
                                        "DineIn", "ValidStoreID");
                            } else {
                                pickupViewModel.logStoreIdEntry(0,
                                        "DineIn", "InValidStoreID");
                                qrCodeView.showStoreError(0, 0,
                                        1, 0, getString(R.string.dine_in),
                                        deliveryViewModel.getCountryCode(), deliveryViewModel.getLanguageCode());
                            }
                        }
                    } else {
                        pickupViewModel.logStoreIdEntry(0,
                                "DineIn", "InValidStoreID");
                        qrCodeView.showInvalidStoreError(etManualStore.getText().toString().trim());
                    }
                } else {
                    // On an empty or locked field the label decides: "select from list" switches
                    // state 2 to state 4 and does nothing in other states, while any other label,
                    // such as "change", clears, unlocks and focuses the field.
                    if (tvManualSubmit.getText().equals(getString(R.string.select_from_list))) {
                        //scan -> select from list
                        if (currentState == 2) {
                            currentState = 4;
                            resetToManualEntry();
                            tvManualSubmit.setVisibility(View.GONE);
                        }
                    } else {
                        etManualStore.setText(null);
                        etManualStore.setEnabled(true);
                        focusManualInput();
                        tvManualSubmit.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.iv_back:
                hideKeyboard();
                host.navigateBack();
                break;
        }
    }

    @Override
    public final void onOrderModeSelected(String orderType) {
        hideKeyboard();
        if (orderType.equals("DINEIN")) {
            return;
        }
        switch (orderType) {
            case "STORE":
                host.openDeliveryPickup(isForCheckout, isForCart, false);
                break;
            case "DRIVETHRU":
                host.openDriveThru(isForCheckout, isForCart, false);
                break;
            case "DELIVERY":
                host.openLocationScreen(isForCheckout, isForCart);
                break;
            case "CARHOP":
                host.openCarhop(isForCheckout, isForCart, false);
                break;
            default:
                break;
        }
        // Removal goes through the host by tag after the next screen has been requested.
        host.removeFragmentDelayed("DineInFragment");
    }

    /**
     * Shared reset for every state: it stops the scanner, empties both autocomplete selections and
     * the store list, hides the instructions area and unlocks the manual field. currentState then
     * chooses the banner or manual-container layout, and state 2 changes neither.
     */
    public final void resetToManualEntry() {
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlueBackground));
        qrCodeView.setVisibility(View.GONE);
        tvStorePickupTitle.setVisibility(View.VISIBLE);
        llDropDown.setVisibility(View.VISIBLE);
        etCityAuto.clearSelection();
        etStoreAuto.clearSelection();
        etStoreAuto.setAutoCompleteList(null);
        tvDeliveryInstructionTitle.setVisibility(View.GONE);
        clPickupDeliveryContainer.setVisibility(View.GONE);
        // The proceed button is brought back only in list mode; in map mode it stays hidden.
        if(mapViewContainer.getVisibility() == View.GONE)
        btnPickupProceed.setVisibility(View.VISIBLE);
        etManualStore.setEnabled(true);
        etManualStore.setFocusable(true);
        etManualStore.setFocusableInTouchMode(true);
        qrCodeView.stopScanner();
        // State 1 shows banners and hides the manual container; states 3 and 4 do the reverse, and
        // only state 3 also focuses the field and opens the keyboard.
        if(currentState == 1) {
            clManualContainer.setVisibility(View.GONE);
            rvBanner.setVisibility(View.VISIBLE);
        } else if (currentState == 3) {
            clManualContainer.setVisibility(View.VISIBLE);
            rvBanner.setVisibility(View.GONE);
            focusManualInput();
        } else if (currentState == 4) {
            clManualContainer.setVisibility(View.VISIBLE);
            rvBanner.setVisibility(View.GONE);
        }
        applyCompactLayout(true);

        // A height of 0 here and WRAP_CONTENT in showQrReader switch the scroll view between the
        // list layout and the scanner layout.
        ViewGroup.LayoutParams layoutParams = nestedScroll.getLayoutParams();
        layoutParams.height = 0;
        nestedScroll.setLayoutParams(layoutParams);
        etCityAuto.resetDropDown();
        etStoreAuto.resetDropDown();
    }

    public final void startQrScan() {
        CommonUtils.hideKeyboard(getActivity());
        // While the keyboard is open (non-zero height), opening the scanner is retried after 50 ms.
        if (loadingDialog != null && loadingDialog.inputMode > 0) {
            new Handler().postDelayed(new PendingTask(this, 2), 50);
        } else {
            showQrReader();
        }
    }

    /**
     * It resets first, so the scanner always starts with no selected store and proceed disabled,
     * then swaps in the white background and the scanner layout. The view model must already
     * exist, because its country, language and camera-permission flag are read when the scanner is
     * started.
     */
    public final void showQrReader() {
        if(qrCodeView == null) return;
        resetToManualEntry();
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        applyCompactLayout(false);
        qrCodeView.setVisibility(View.VISIBLE);
        rvBanner.setVisibility(View.GONE);
        tvStorePickupTitle.setVisibility(View.GONE);
        llDropDown.setVisibility(View.GONE);
        tvDeliveryInstructionTitle.setVisibility(View.GONE);
        clPickupDeliveryContainer.setVisibility(View.GONE);
        btnPickupProceed.setVisibility(View.GONE);

        etManualStore.setText(null);
        etManualStore.setEnabled(true);
        // Non-focusable while scanning, so a tap on the ID field reaches onViewClicked, which
        // switches to state 3, instead of opening the keyboard straight away.
        etManualStore.setFocusable(false);
        clManualContainer.setVisibility(View.VISIBLE);
        tvManualSubmit.setVisibility(View.VISIBLE);
        tvManualSubmit.setText(getString(R.string.select_from_list));
        // Any earlier selection is dropped, so proceed cannot act on a store chosen before
        // scanning.
        clearSelectedStore();
        qrCodeView.listener = this;
        qrCodeView.mode = 2;
        qrCodeView.startScanner(getActivity(),
                deliveryViewModel.isCameraPermissionDenied(),
                CheckoutHelper.buildMapConfig(deliveryViewModel.getCountryCode(),
                        deliveryViewModel.getLanguageCode()));
        // The scroll view is set to wrap its content before the final startScanner call.
        ViewGroup.LayoutParams layoutParams = nestedScroll.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        nestedScroll.setLayoutParams(layoutParams);
        qrCodeView.startScanner(getActivity());
    }

    /**
     * Both branches set the same 8 dp margins; they differ in text size: compact mode uses 14 sp
     * for the submit label and the ID field, scanner mode 11 sp for the label only. Sizes are read
     * in pixels and converted back to sp because setTextSize takes sp.
     */
    public final void applyCompactLayout(boolean compact) {
        ConstraintLayout.LayoutParams inputParams =
                (ConstraintLayout.LayoutParams) llManualInputContainer.getLayoutParams();

        ConstraintLayout.LayoutParams labelParams =
                (ConstraintLayout.LayoutParams) tvManualStoreLabel.getLayoutParams();

        if (compact) {
            inputParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            inputParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            labelParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            labelParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            tvManualSubmit.setTextSize(CommonUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.sp_14), context));
            etManualStore.setTextSize(CommonUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.sp_14), context));
        } else {
            inputParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            inputParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            labelParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            labelParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            tvManualSubmit.setTextSize(CommonUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.sp_11), context));
        }

        llManualInputContainer.setLayoutParams(inputParams);
        tvManualStoreLabel.setLayoutParams(labelParams);
    }

    /**
     * Only acts while the scanner is up; it then moves to state 4, the list with the manual
     * container showing.
     */
    public final void onScanSkipped() {
        if(currentState == 2) {
            currentState = 4;
            resetToManualEntry();
        }
    }

    @Override
    public final void launchIntent(Intent intent) {
        startActivityForResult(intent, 3);
    }

    public final void onLocationEmptyError() {
    }

    public final void onDialogDismissed() {
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
    }

    public final void onAction() {
    }

    @Override
    public final void onAutoCompleteCleared(int id) {
        switch (id) {
            case R.id.et_city_auto:
                etStoreAuto.setAutoCompleteList(null);
                etStoreAuto.clearSelection();
                clearSelectedStore();
                break;
            case R.id.et_store_auto:
                if (selectedStore != null && isAdded()) {
                    clearSelectedStore();
                }
                break;
        }
    }


    /** Asks for a fresh location fix; the answer arrives in onLocationChanged. */
    public final void updateLocation() {
        LocationUtils.Companion.getInstance(requireActivity()).requestLocationUpdates(this);
    }

    /**
     * Hiding the store list before updateProceedButton keeps the button disabled, because that
     * method enables it only while the list is visible.
     */
    public final void clearSelectedStore() {
        selectedStore = null;
        rvStores.setVisibility(View.GONE);
        tvStoreDetailTitle.setVisibility(View.GONE);
        btnPickupProceed.setEnabled(false);
        updateProceedButton();
    }

    @Override
    public final void onAutoCompleteItemSelected(int id, Object selectedObject) {
        switch (id) {
            case R.id.et_city_auto:
                if (selectedObject instanceof PickupLocation) {
                    PickupLocation selectedLocation = (PickupLocation) selectedObject;
                    if (selectedLocation != null) {
                        selectPickupLocation(selectedLocation);
                        selectStore(null);
                    }
                }
                break;
            case R.id.et_store_auto:
                if (selectedObject instanceof Store) {
                    selectedStore = (Store) selectedObject;
                    if (selectedStore != null && isAdded()) {
                        rvStores.setVisibility(View.VISIBLE);
                        selectStore(selectedStore);
                    }
                }
                break;
        }
    }

    /**
     * The location must be non-null. It clears the previous store first, then limits the store
     * suggestions to the view model's dine-in filter of that city's stores.
     */
    public final void selectPickupLocation(PickupLocation selectedLocation) {
        etStoreAuto.clearSelection();
        clearSelectedStore();
        selectedCityId = selectedLocation.getCityId();
        etStoreAuto.setAutoCompleteList(new ArrayList<>(
                pickupViewModel.filterDineInStores(selectedLocation.getStores())));
        pickupViewModel.logSelectCityForPickup("Dinein");
    }

    /**
     * A non-null store is loaded into the one-item store list with city ID 0 and shown, which
     * enables proceed; null hides the details and disables it. storeSource is set back to "manual"
     * for any store picked here.
     */
    public final void selectStore(Store selectedStore) {
        this.selectedStore = selectedStore;
        CommonUtils.hideKeyboard(getActivity());
        if (selectedStore != null) {
            pickupViewModel.logSelectStoreForPickup("Dinein");
            ArrayList<Store> selectedStores = new ArrayList<>();
            selectedStores.add(selectedStore);
            pickupViewModel.loadNearbyStores(selectedStores, 0, "DINEIN");
            tvStoreDetailTitle.setVisibility(View.VISIBLE);
            rvStores.setVisibility(View.VISIBLE);
            updateProceedButton();
        } else {
            tvStoreDetailTitle.setVisibility(View.GONE);
            rvStores.setVisibility(View.GONE);
            updateProceedButton();
        }
        if (this.selectedStore != null) {
            storeSource = "manual";
        }
    }

    /**
     * The enabled state follows rvStores visibility alone, so showing the list without a store, or
     * hiding it with one, changes what proceed allows.
     */
    public final void updateProceedButton() {
        if (rvStores.getVisibility() == View.VISIBLE) {
            btnPickupProceed.setEnabled(true);
        } else {
            btnPickupProceed.setEnabled(false);
        }
    }

    /**
     * Both resolvers call their callback synchronously with the CheckoutHelper result.
     */
    public final void resolveLocationName(String location, CountrySchemaCallback result) {
        result.onResult(CheckoutHelper.hasCountrySchema(location));
    }

    public final void resolveCountryName(String country, SupportedCountryCallback handler) {
        handler.onResult(CheckoutHelper.isSupportedCountry(country));
    }

    @Override
    public final void onLocationChanged(android.location.Location location) {
        if (getView() != null && location != null &&
                currentState != 2) {
            // Updates stop after the first usable fix, so each location request gives one result.
            LocationUtils.Companion.getInstance(requireActivity()).stopLocationUpdates();
            PrefManager prefManager = PrefManager.getInstance();
            CountrySpecificValidation currentCountry =
                CheckoutHelper.findValidationByCode(prefManager.getCountryIsoCode());
            LatLng current = new LatLng(
                    location.getLatitude(),
                    location.getLongitude()
            );
            // With the country polygon enabled and coordinates present, the fix is tested against
            // the geofence; otherwise the view model reverse-geocodes it and LocationObserver
            // handles the result.
            if (currentCountry != null) {
                if (PrefManager.getInstance().isCountryPolygonEnabled() &&
                        currentCountry.getCountryGeoFenceCoords() != null) {
                    // Inside the polygon the nearest store is fetched. Outside, the country sheet
                    // opens preselecting the country found for the fix, or the current country
                    // when none is found.
                    if (GeoFenceUtils.containsLocation(
                            current,
                            CheckoutHelper.getGeoFencePoints(currentCountry))) {
                        // ✅ Inside current country
                        pickupViewModel.fetchNearestStore(location.getLatitude(),
                                        location.getLongitude())
                                .observe(this.getViewLifecycleOwner(), new NearestStoreObserver(this, location));

                    } else {
                        // ❌ Outside → detect real country
                        if (CheckoutHelper.findValidationByLocation(current) != null) {
                            showCountryChangeDialog(currentCountry,
                                    CheckoutHelper.findValidationByLocation(current),
                                    null,
                                    location);
                        } else {
                            showCountryChangeDialog(currentCountry,
                                    currentCountry,
                                    null,
                                    location);
                        }
                    }
                }  else {
                    // The 0 passed to LocationObserver is its mode argument; its meaning is not
                    // shown here.
                    pickupViewModel.fetchGeocode(location.getLatitude(),
                            location.getLongitude())
                            .observe(this.getViewLifecycleOwner(),
                                    new LocationObserver(this, currentCountry, location, 0));
                }
            }
        } else {
            hideProgress();
        }
    }


    @Override
    public final void onStoreChecked(int cityId, Store store) {
        selectedStore = store;
        pickupViewModel.loadNearbyStores(pickupStoreAdapter.stores, cityId, "DINEIN");
    }

    @Override
    public final void onStoreNavigate(Location store) {
        CheckoutHelper.openMapsNavigation(store, getActivity());
    }

    /**
     * Does nothing until onViewCreated has created the delivery view model.
     */
    public final void forwardToViewModel(String scannedData,
                                   String apiUrl,
                                   String doneBtnTitle,
                                   String lang) {
        if(deliveryViewModel != null) {
            deliveryViewModel.processScanResult(scannedData,
                    apiUrl, doneBtnTitle, lang);
        }
    }

    /**
     * Four paths from two flags. existingUser with the popup enabled shows the minimum-amount
     * dialog; without the popup it adopts the new menu config, clears the menu cache and registers
     * the store. A new user with the popup gets the temporary menu change sheet; without it the
     * cart flags and pendingMode 1 are set before registering.
     */
    public static void handleMenuConfigWithCart(DineInFragment fragment, boolean existingUser,
                                                MenuConfigModel remoteMenuConfigModel) {
        boolean isDpodEnabled = PrefManager.getInstance().isDpodPopupEnabled();

        if (existingUser) {
            if (isDpodEnabled) {
                DialogHelper.showMinimumAmountActionDialog(fragment.getActivity(),
                        new StoreCallback(fragment,
                                remoteMenuConfigModel),
                        fragment.pickupViewModel.getAddressHint(),
                        fragment.pickupViewModel.getStoreTitle(),
                        fragment.pickupViewModel.getSearchHint(),
                        fragment.pickupViewModel.getStoreSubtitle(),
                        true);
            } else {
                fragment.pickupViewModel.setMenuConfig(remoteMenuConfigModel);
                fragment.pickupViewModel.clearMenuCache();
                fragment.showProgress();
                fragment.pickupViewModel.registerStore2(fragment.selectedStore,
                        4, fragment.storeSource);
            }
        } else {
            if (isDpodEnabled) {
                DialogHelper.showTempMenuChangeSheet(fragment.getActivity(),
                        new DineInTempMenuCallback(fragment,
                                remoteMenuConfigModel),
                        fragment.pickupViewModel.getMenuChangeTitle(),
                        fragment.pickupViewModel.getMenuChangeMessage(),
                        fragment.pickupViewModel.getConfirmText(),
                        fragment.pickupViewModel.getCancelText());
            } else {
                fragment.isForCheckout = false;
                fragment.isForCart = true;
                fragment.pendingMode = 1;
                fragment.showProgress();
                fragment.pickupViewModel.registerStore2(fragment.selectedStore,
                        4, fragment.storeSource);
            }
        }
    }

    /**
     * Stops quietly if the store was cleared while the menu config was loading.
     */
    public static void fetchPriceConfigAndProceed(DineInFragment fragment, MenuConfigModel menuConfigModel) {
        if (fragment.selectedStore == null) {
            return;
        }
        // The cached price config is captured before the request so DineInPriceObserver can
        // compare it, with the menu config, against the fetched one.
        PriceConfigModel cachedPriceConfig = fragment.pickupViewModel.getPriceConfig();

        fragment.pickupViewModel.fetchPriceConfig(
                fragment.selectedStore.getStoreId(),
                "DINEIN"
        ).observe(fragment.getViewLifecycleOwner(),
                new DineInPriceObserver(fragment, cachedPriceConfig, menuConfigModel));
    }

    @Override
    public final void requestCameraPermission(boolean showRationalePermission) {
        if (deliveryViewModel.isCameraPermissionDenied()) {
            Intent openSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            openSettings.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivityForResult(openSettings, 102);
        } else {
            if (showRationalePermission) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.CAMERA"}, 101);
            } else {
                PermissionUtils.requestCameraPermission(getActivity(), this);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        if (!isFragmentReady()) {
            return;
        }

        // 100 is location and 101 camera; other codes are ignored after the super call, and
        // nothing runs once the fragment is no longer ready.
        if (requestCode == 100) {
            PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
        } else if (requestCode == 101) {
            if (deliveryViewModel != null) {
                // The denied flag is set whenever no rationale would be shown: after a "don't ask
                // again" denial the rationale is false, the flag becomes true and the next camera
                // request goes to the settings page.
                deliveryViewModel.setCameraPermissionDenied(
                        !PermissionUtils.shouldShowRationale(getActivity(), Arrays.asList("android.permission.CAMERA"))
                );
            }
            PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!isFragmentReady()) {
            return;
        }

        // Only a successful return from request 9001 restarts location
        // updates. Every other result, including 102, hides the loading indicator.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            LocationUtils.Companion.getInstance(requireActivity()).requestLocationUpdates(this);
        } else {
            hideProgress();
        }

        // The return from the settings page (102) only recomputes the camera flag; every other
        // request code, including 3 and 9001, is handed to the scanner view.
        if (102 == requestCode) {
            if (deliveryViewModel != null) {
                deliveryViewModel.setCameraPermissionDenied(
                        !PermissionUtils.shouldShowRationale(getActivity(), Arrays.asList("android.permission.CAMERA"))
                );
            }
        } else {
            qrCodeView.handleActivityResult(requestCode, data);
        }
    }

    public final void showCountryChangeDialog(CountrySpecificValidation currentCountry,
                                         CountrySpecificValidation detectedCountry,
                                         LocationInfo info,
                                         android.location.Location location) {
        // Any deep-link intent kept from onDeepLinkReceived is dropped.
        pendingIntent = null;

        hideProgress();

        String message = String.format(getString(R.string.non_operational_country_msg),
                currentCountry.getFullCountryName());
        List countries = ConfigRepository.getCountryList();
        ClusterClickHandler countrySelectionListener = new ClusterClickHandler(this, 3);
        if (location != null) {
            String.format(Locale.ENGLISH, "%f %f", location.getLatitude(), location.getLongitude());
        }
        DialogHelper.showNonServiceablePickupSheet(getActivity(),
                getString(R.string.change_country), message, countries,
                detectedCountry, countrySelectionListener, "Pickup (Dine In)");
        // Without a location, info must be non-null because its address is logged; with a
        // location, the coordinates are logged instead, formatted with six decimals, for example
        // "23.588000 58.382900".
        if(location == null) {
            pickupViewModel.logCountryChangePopup("Pickup (Dine In)",
                    info.address, "Dinein");
            AnalyticsEvents.sendLocationEvent("UseMyLocation",
                    "Pickup (Dine In)",
                    "Change country popup-view",
                    info.address, "Dinein",
                    null, false,
                    null, null,
                    null, null);
        } else {
            pickupViewModel.logCountryChangePopupWithLocation(location.getLatitude(),
                    location.getLongitude(), "Pickup (Dine In)", "Dinein");
            AnalyticsEvents.sendLocationEvent("UseMyLocation",
                    "Pickup (Dine In)", "Change country popup-view",
                    String.format(Locale.ENGLISH, "%f %f", location.getLatitude(), location.getLongitude()), "Dinein",
                    null, false, null,
                    null, null, null);
        }
    }

    @Override
    public final void onCountrySelected(CountrySpecificValidation selectedCountry) {
        switchCountry(selectedCountry);
    }

    /**
     * Only runs while a view exists; the country code is upper-cased before the change request and
     * CountrySwitchObserver handles the result.
     */
    public final void switchCountry(CountrySpecificValidation newCountry) {
        if (getView() != null) {
            showProgress();
            pickupViewModel.changeCountry(newCountry.getCountry().toUpperCase())
                    .observe(this.getViewLifecycleOwner(),
                            new CountrySwitchObserver(this, newCountry,0));
        }
    }

    @Override
    public final void onDeepLinkReceived(String deepLink) {
        if (getView() != null && isAdded()) {
            hideProgress();
        }
        Intent intent = FirebaseEventTracker.parseDeepLink(deepLink);
        if (intent.hasExtra("countryId")) {
            String selectedCountryId =
                    intent.getStringExtra(
                            "countryId");

            // The comparison ignores case, so "om" matches "OM": the screen closes and the view
            // model receives the intent to act on.
            if (selectedCountryId != null &&
                    selectedCountryId.equalsIgnoreCase(pickupViewModel.getCountryCode())) {
                host.navigateBack();
                pickupViewModel.postIntent(intent);
            } else {
                // A different country puts the screen back in list state 1 and offers a switch;
                // the intent is kept in pendingIntent only once the user actually picks a country.
                currentState = 1;
                resetToManualEntry();
                // Country Change
                CountrySpecificValidation newCountry =
                        CheckoutHelper.findValidationByName(selectedCountryId);
                DialogHelper.showNonServiceablePickupSheet(getActivity(),
                        getString(R.string.change_country),
                        String.format(getString(R.string.non_operational_country_msg),
                                CheckoutHelper.findValidationByCode(pickupViewModel.getCountryCode()).getFullCountryName()),
                        ConfigRepository.getCountryList(),
                        newCountry, new DialogHelper.
                        CountrySelectionListener() {
                    @Override
                    public void onCountrySelected(CountrySpecificValidation selectedCountry) {
                        pendingIntent = intent;
                        switchCountry(selectedCountry);
                    }
                }, "Pickup (Dine In)");
            }
        }
    }

    @Override
    public final void onPermissionPrompt(int requestCode,
                                   boolean isRationable) {
        if (!isFragmentReady()) {
            return;
        }
        if (mapFragment != null && mapViewContainer != null &&
                mapViewContainer.getVisibility() == View.VISIBLE &&
                mapFragment.isAdded()) {
            mapFragment.onPermissionPrompt(requestCode,
                    isRationable);
        } else {
            // Codes other than 100 and 101 are ignored.
            if (requestCode == 100) {
                if (isRationable) {
                    DialogHelper.showLocationPermissionDialog(getActivity(), new DineInActionListener(this),
                            "DINEIN", "Dinein");
                } else {
                    DialogHelper.showLocationSheet(getActivity(), this,
                            "DINEIN", "Dinein");
                }
            } else if (requestCode == 101) {
                requestCameraPermission(isRationable);
            }
        }
    }

    @Override
    public final void onPermissionResult(int requestCode) {
        if (!isFragmentReady()) {
            return;
        }
        if (requestCode == 100) {
            LocationUtils.Companion.getInstance(requireActivity()).requestLocationUpdates(this);
        } else if (requestCode == 101 && !getActivity().isFinishing()
                && PermissionUtils.hasCameraPermission(getActivity())) {
            qrCodeView.startScanner(getActivity(),
                    deliveryViewModel.isCameraPermissionDenied(),
                    CheckoutHelper.buildMapConfig(deliveryViewModel.getCountryCode(),
                            deliveryViewModel.getLanguageCode()));
        }
    }

    /**
     * isRefresh and isInitial are unboxed, so passing null for either throws NullPointerException.
     */
    public final void showStoreList(final Store store,
                               Boolean isRefresh,
                               Boolean isInitial) {
        btnPickupProceed.setVisibility(View.VISIBLE);
        this.etStoreAuto.clearSelection();
        this.etCityAuto.clearSelection();
        mapViewContainer.setVisibility(View.GONE);
        updateSwitchMapVisibility();
        String imageBaseUrl = AppComponent.getInstance().prefManager.getImageBaseUrl();
        this.etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(imageBaseUrl,
                AppComponent.getInstance().prefManager.getCountryIsoCode()));
        // A refresh is triggered first when requested, before the stores are reloaded or
        // reselected.
        if (isRefresh) {
            if (pickupViewModel != null) {
                pickupViewModel.triggerRefresh();
            }
        }
        // On an initial call, or when no dine-in cities are loaded yet, the stores are loaded
        // again; with a list already present the given store is reselected by its city ID and area
        // ID without a reload.
        if (isInitial) {
            if (store != null) {
                this.selectedStore = store;
            }
            pickupViewModel.loadPickupStores();
        } else if (this.pickupLocations != null && !this.pickupLocations.isEmpty()) {
            if (store != null) {
                this.selectedStore = store;
                if (this.etCityAuto != null) {
                    this.etCityAuto.selectById(store.getCityId());
                }
                if (this.etStoreAuto != null) {
                    this.etStoreAuto.selectById(store.getAreaId());
                }
            }
        } else {
            if (store != null) {
                this.selectedStore = store;
            }
            pickupViewModel.loadPickupStores();
        }
        pickupViewModel.logViewMode("ListView",
                "ViewListView",
                null, "DINEIN", "Dinein");
    }

    @Override
    public final void showScanDialog(String errorTitle,
                                String errorMessage,
                                String okButtonTitle,
                                String redirectURL,
                                QRCodeReaderView.DialogCallback qrCodeErrorListener) {
        // The scanner's own dialog callback is wrapped so button presses reach it from the alert.
        DialogHelper.showQrAlertDialog(this.getContext(),
                new QrCodeCallback(qrCodeErrorListener),
                errorTitle, errorMessage, okButtonTitle, redirectURL);
    }

    @Override
    public final void showMessage(String title,
                            String message) {
        DialogHelper.showMessageDialog(this.getContext(),
                title, message);
    }

    @Override
    public final void onChangeCountryClicked() {
        pickupViewModel.logEvent("ChangeCountryOnPickup", "ClickOnChangeCountry");
        if (AppComponent.getInstance().configRepository.getAppConfig() != null) {
            DialogHelper.showChangeCountrySheet(getActivity(), getString(R.string.select_country), getString(R.string.pickup_des_country_change),
                    getString(R.string.done),
                    CountryConfigUtils.getCountryList(AppComponent.getInstance().configRepository),
                    (cartItems != null && cartItems.size() > 0), false, false, false,
                    new CountryChangeListener(this, 2));
        }
    }

    public final void updateSwitchMapVisibility() {
        if(pickupViewModel.isMapEnabled()) {
            switchMapView.setVisibility(View.VISIBLE);
        } else {
            switchMapView.setVisibility(View.GONE);
        }
    }
    /**
     * The first call creates the map fragment seeded with the selected store's city and ID, or
     * selectedCityId and -1 when no store is chosen; later calls reuse it. Example: no store and
     * city 12 gives showStoresForCity(12, -1, forceMapView).
     */
    public final void showStoreMap() {
        btnPickupProceed.setVisibility(View.GONE);
        updateSwitchMapVisibility();
        mapViewContainer.setVisibility(View.VISIBLE);
        if(mapFragment == null) {
            mapFragment = LocationBaseFragment.createMapStoreFragment(5,
                    selectedStore != null ? selectedStore.getCityId() : selectedCityId,
                    selectedStore != null ? selectedStore.getStoreId() : -1);
            showMapStoreFragment(mapFragment);
        } else {
            // With no city chosen, the map is asked for all stores by passing -1 for both city and
            // store.
            if(selectedCityId != -1) {
                mapFragment.showStoresForCity(selectedCityId,
                        selectedStore != null ? selectedStore.getStoreId() : -1, forceMapView);
            } else
            mapFragment.showStoresForCity(-1, -1, forceMapView);
        }
    }

    @Override
    public final void onKeyboardHeightChanged(int heightPx, int orientation) {
        Log.i("DeliveryPickupFragment", "onKeyboardHeightChanged in pixels: "
                + heightPx + " " + (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape"));
        if (nestedScroll == null) return;

        // Open keyboard: padding equal to its height lets the drop-downs scroll above it, and the
        // 100 ms delay lets that padding take effect before scrolling; the manual ID field is
        // skipped. Closed: padding goes back to 20 dp and the view scrolls to the top.
        if (heightPx > 0) {

            // If the manual store field is focused, do nothing
            if (etManualStore.hasFocus()) {
                return;
            }

            // Add padding = keyboard height
            clPickupScrollContainer.setPadding(0, 0, 0, heightPx);

            nestedScroll.postDelayed(() -> {
                nestedScroll.smoothScrollTo(0, (int) llDropDown.getY());
            }, 100);

        } else {
            clPickupScrollContainer.setPadding(0, 0, 0, CommonUtils.dpToPx(20, App.appContext));
            nestedScroll.smoothScrollTo(0, 0);
        }
    }

    public final void focusManualInput() {
        etManualStore.requestFocus();
        etManualStore.setCursorVisible(true);
        // The 200 ms delay lets the field finish taking focus before the keyboard is shown.
        etManualStore.postDelayed(() -> CommonUtils.showKeyboard(requireActivity()), 200);
    }

    /**
     * The progress indicator is always hidden; a message is shown only when a response object was
     * given.
     */
    public final void handleFailure(FailureResponse failureResponse) {
        hideProgress();
        if (failureResponse != null) {
            showErrorMessage(failureResponse.getMessage());
        }
    }

    /**
     * Only one dialog at a time: while errorDialog is set, further calls show nothing.
     */
    public final void showNoStoreDialog() {
        if (errorDialog == null) {
            errorDialog = DialogHelper.showNoStoreDialog(
                    getActivity(),
                    getString(R.string.oops),
                    getString(R.string.error_pick_up_no_store_found),
                    getString(R.string.dismiss),
                    new DialogHelper.DialogActionListener() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                            // Dismissing through the positive button frees the slot for the next
                            // dialog and empties the city text so a new city can be picked.
                            errorDialog = null;
                            if(etCityAuto != null)
                                etCityAuto.setText("");
                        }
                    }
            );
        }
    }

    /**
     * Contract the host activity must implement, enforced in onAttach. The open methods switch to
     * another order mode while keeping the checkout and cart flags, and removeFragmentDelayed
     * takes the fragment's tag, such as "DineInFragment".
     */
    public interface Callback extends BaseListener {
        void openDeliveryPickup(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openLocationScreen(boolean isForCheckout, boolean isForCart);

        void removeFragmentDelayed(String tag);

        void clearMenu();

        void onLocationResult(int option, android.location.Location location);

        void onStoreSelected(Store store, boolean isForCheckout, boolean isForCart, int pendingMode);

        /** After a country switch: the old country's menu and the cart's applied offers are dropped. */
        void onCountryChanged();
    }
}
