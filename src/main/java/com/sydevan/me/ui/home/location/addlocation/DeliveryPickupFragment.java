/*
 * Runs the pickup-store selection screen. The user picks a city and then a take-away store from
 * two auto-complete fields, or switches to a store map, a QR scanner or typing a store id. A
 * chosen store passes menu-config and price-config checks before it is registered. Callbacks share
 * state through fields such as selectedStore, cityId, pickupMode and cartItems, and through two
 * view models: one scoped to the activity for stores, carts and analytics, and one scoped to this
 * fragment for QR settings. Location and camera permission flows lead into onPermissionResult,
 * onLocationChanged and onActivityResult, which either look up the nearest store or open a
 * country-change dialog.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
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
import com.sydevan.me.util.DialogHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.Location;
import com.torlevex.api.model.address.PickupLocation;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.qr.model.QRConfigErrors;
import com.torlevex.qr.ui.QRCodeReaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import androidx.core.app.ActivityCompat;
import app.core.data.util.tracking.analytics.BannerAdapter;
import app.core.data.util.tracking.analytics.BannerMediumObserver;
import app.core.data.util.tracking.analytics.CartClearConfirmAction;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.CartEventObserver;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.ConfigRepository;
import app.core.data.util.tracking.analytics.CountryDialogListener;
import app.core.data.util.tracking.analytics.CountryLookupObserver;
import app.core.data.util.tracking.analytics.CountrySelectListener;
import app.core.data.util.tracking.analytics.DeliveryViewModel;
import app.core.data.util.tracking.analytics.DependencyProvider;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.GeoFenceUtils;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.LoadingDialog;
import app.core.data.util.tracking.analytics.LoadingDialogStarter;
import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.LocationInfo;
import app.core.data.util.tracking.analytics.MenuChangeConfirmAction;
import app.core.data.util.tracking.analytics.MessageObserver;
import app.core.data.util.tracking.analytics.NearestStoresObserver;
import app.core.data.util.tracking.analytics.ViewModelFactory;
import app.core.data.util.tracking.analytics.LocationPermissionListener;
import app.core.data.util.tracking.analytics.PermissionUtils;
import app.core.data.util.tracking.analytics.OnStoreSelectListener;
import com.sydevan.me.ui.home.location.DisabledTabTouchListener;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.PriceConfigObserver;
import app.core.data.util.tracking.analytics.QrStateObserver;
import app.core.data.util.tracking.analytics.SupportedCountryCallback;
import app.core.data.util.tracking.analytics.CountrySchemaCallback;
import app.core.data.util.tracking.analytics.CountObserver;
import app.core.data.util.tracking.analytics.RegisterAddressObserver;
import com.sydevan.me.ui.home.location.dinein.CountryChangeObserver;
import app.core.data.util.tracking.analytics.ViewModelProviderFactory;

/**
 * Screen for choosing a pickup store from a city and store list, a store map, a scanned QR code or
 * a typed store id. The host activity must implement Callback, or onAttach throws.
 */
public class DeliveryPickupFragment extends LocationBaseFragment
        implements PickupStoreAdapter.StoreActionListener, PermissionUtils.PermissionCallback, DialogHelper.DialogActionListener
        , OnStoreSelectListener, LocationPermissionListener, QRCodeReaderView.ScanListener, KFCAutoCompleteView.AutoCompleteListener
        , DialogHelper.CountrySelectionListener {

    public static final int DEFAULT_CODE;
    /**
     * Captured in onAttach. resetPickupLayout, showQrScannerView and applyManualInputMargins read
     * it for colours and text sizes, so those methods need the fragment to be attached first.
     */
    public Context context;
    /**
     * The activity cast to Callback in onAttach. Back navigation, order-mode switches and removal
     * of this fragment all go through it.
     */
    public Callback host;
    public long lastTapTime = 0L;
    @BindView(R.id.cl_pickup_delivery_container)
    ConstraintLayout cl_pickup_delivery_container;
    @BindView(R.id.tv_store_pickup_subtitle)
    AppCompatTextView tvStorePickupSubtitle;
    @BindView(R.id.et_city_auto)
    KFCAutoCompleteView etCityAuto;
    @BindView(R.id.et_store_auto)
    KFCAutoCompleteView etStoreAuto;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.rb_pickup_pickup)
    AppCompatRadioButton rbPickupPickup;
    @BindView(R.id.rb_pickup_carhop)
    AppCompatRadioButton rbPickupCarhop;
    @BindView(R.id.iv_pickup)
    AppCompatImageView ivPickup;
    @BindView(R.id.tv_pickup_pickup_radio_title)
    AppCompatTextView tvPickupPickupRadioTitle;
    @BindView(R.id.tv_pickup_pickup_radio_subtitle)
    AppCompatTextView tvPickupPickupRadioSubtitle;
    @BindView(R.id.v_city_anchor)
    View vCityAnchor;
    @BindView(R.id.v_state_anchor)
    View vStateAnchor;
    @BindView(R.id.til_delivery_instructions)
    TextInputLayout tilDeliveryInstructions;
    @BindView(R.id.tv_delivery_instructions)
    AppCompatEditText tvDeliveryInstructions;
    @BindView(R.id.tv_pickup_delivery_instruction_helper)
    AppCompatTextView tvPickupDeliveryInstructionHelper;
    @BindView(R.id.v_pickup_delivery_instruction_anchor)
    View vPickupDeliveryInstructionAnchor;
    @BindView(R.id.tv_pickup_delivery_instruction_max_counter)
    AppCompatTextView tvPickupDeliveryInstructionMaxCounter;
    @BindView(R.id.cl_pickup_scroll_container)
    ConstraintLayout clPickupScrollContainer;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_store_detail_title)
    AppCompatTextView tvStoreDetailTitle;
    /**
     * Although it is bound to the mapViewContainer id, this is the toggle whose click opens the
     * store map. updateMapSwitchVisibility shows or hides it according to isMapEnabled.
     */
    @BindView(R.id.mapViewContainer)
    TextView switchMapView;
    /**
     * Public so the static helpers below can write configErrors and status text into the scanner
     * view.
     */
    @BindView(R.id.qr_code_view)
    public QRCodeReaderView qrCodeView;
    @BindView(R.id.iv_manual_input_store)
    AppCompatImageView ivManualInputStore;
    @BindView(R.id.et_manual_store)
    AppCompatEditText etManualStore;
    @BindView(R.id.tv_manual_store_label)
    TextView tvManualStoreLabel;
    @BindView(R.id.tv_scan_qr)
    AppCompatTextView tvScanQr;
    @BindView(R.id.cl_manual_container)
    ConstraintLayout clManualContainer;
    @BindView(R.id.btn_pickup_proceed)
    AppCompatButton btnPickupProceed;
    @BindView(R.id.frame_use_scan_qr)
    FrameLayout frameUseScanQr;
    @BindView(R.id.tv_manual_submit)
    AppCompatTextView tvManualSubmit;
    @BindView(R.id.tv_store_pickup_title)
    AppCompatTextView tvStorePickupTitle;
    @BindView(R.id.btn_use_my_current_location)
    AppCompatTextView btnUseMyCurrentLocation;
    @BindView(R.id.ll_type_pickup)
    ConstraintLayout llTypePickup;
    /**
     * The frame that hosts the map fragment. Its visibility is what getViewModeName reports and
     * what decides whether resetPickupLayout shows the proceed button.
     */
    @BindView(R.id.frame_storemap_container)
    FrameLayout mapViewContainer;
    @BindView(R.id.cl_pickup_container)
    ConstraintLayout clPickupContainer;
    @BindView(R.id.tv_store_manually_label)
    AppCompatTextView tvStoreManuallyLabel;
    @BindView(R.id.tv_pickup_carhop_radio_title)
    AppCompatTextView tvPickupCarhopRadioTitle;
    @BindView(R.id.tv_pickup_carhop_radio_subtitle)
    AppCompatTextView tvPickupCarhopRadioSubtitle;
    @BindView(R.id.iv_carhop)
    AppCompatImageView ivCarhop;
    @BindView(R.id.tv_delivery_instruction_title)
    AppCompatTextView tvDeliveryInstructionTitle;
    @BindView(R.id.ll_manual_input_container)
    LinearLayout llManualInputContainer;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Both adapters are built in onCreate, before the view exists, so onViewCreated can attach
     * them to their RecyclerViews.
     */
    public BannerAdapter bannerAdapter;
    public PickupStoreAdapter storeAdapter;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;

    /**
     * Obtained with requireActivity() as owner, so this instance is shared with other fragments of
     * the same activity. It holds store lists, cart data, menu and price config, and analytics
     * logging.
     */
    public LocationViewModel pickupViewModel;
    /**
     * Set to an empty list in onCreate. restoreStoreSelection selects the store by id only when
     * this list is non-empty; otherwise it reloads the stores from the view model.
     */
    public ArrayList cachedStores;
    /**
     * The list of PickupLocation entries that the manual store-id submit searches for a typed id
     * through findPickupStoreById.
     */
    public ArrayList searchableStores;
    /**
     * The store that the proceed button acts on. selectStore(null) and clearSelectedStore set it
     * to null and disable the button. The proceed callback re-checks it, because it can change
     * while the menu config request is pending.
     */
    public Store selectedStore;

    public int cityId = -1; // -1 while no city is selected

    /**
     * Obtained with the fragment as owner, unlike pickupViewModel, so its QR config, scan settings
     * and permanently-denied flag belong only to this screen.
     */
    public DeliveryViewModel qrViewModel;

    /**
     * Passed unchanged to the map fragment each time showStoreMap reuses an existing map.
     */
    public boolean showAllStores = false;

    /**
     * isForCheckout and isForCart come from the fragment arguments and are forwarded to the host
     * when the user switches to another order mode. The cart path of proceedWithMenuConfig also
     * rewrites them.
     */
    public boolean isForCheckout;
    public boolean isForCart;

    /**
     * When true, onViewCreated opens the QR scanner at once and skips the default map view.
     */
    public boolean isForScan;

    public String lastScannedCode;

    /**
     * Created on the first showStoreMap call and reused afterwards. While it is added and visible,
     * onPermissionPrompt hands permission prompts to it instead of showing them here.
     */
    public MapStoreSelectionFragment mapFragment;
    /**
     * A non-empty list makes a change of menu config on proceed go through proceedWithMenuConfig;
     * the change-country dialog also receives whether it has items.
     */
    public List<CartTable> cartItems;
    public LoadingDialog loadingDialog;

    /**
     * Attached to the pickup-store radio views when the STORE subtype is disabled in config, so
     * touches on those dimmed views go to this listener.
     */
    public final DisabledTabTouchListener touchListener = new DisabledTabTouchListener(this);

    public boolean shouldUseLocation = true;

    public int pickupMode; // 1 = store list, 2 = QR scanner, 3 = manual store id entry, 4 = list selection after scanning

    /**
     * Set only by the use-my-location buttons. onPositive logs a permission-denied event only
     * while this is true.
     */
    public boolean isUsingMyLocation = false;
    /**
     * Passed to registerStore2 as the source of the selection. selectStore resets it to "manual"
     * whenever it sets a non-null store.
     */
    public String selectionSource = "manual";

    /**
     * Forwarded with the registration. The direct cart path of proceedWithMenuConfig sets it to 1;
     * it starts at -1.
     */
    public int pendingAction = -1;

    /**
     * Non-null while the store-not-found dialog is open, so showStoreNotFoundDialog never stacks a
     * second one. Its positive action sets it back to null.
     */
    public Dialog storeNotFoundDialog;

    public boolean hasLoaded;

    /**
     * Holds a deep-link intent while the user picks another country in the dialog opened by
     * onDeepLinkReceived. showCountryChangeDialog resets it to null.
     */
    public Intent pendingIntent;

    /**
     * Writes straight into the bound scanner view, so it must run after the views are bound;
     * before that, qrCodeView is null and this throws.
     */
    public static void applyQrConfigErrors(DeliveryPickupFragment fragment, QRConfigErrors errors) {
        fragment.qrCodeView.configErrors = errors;
    }

    public static void showQrStatusMessage(DeliveryPickupFragment fragment, String message) {
        fragment.qrCodeView.showError(message);
    }

    @Override
    public final int getContentLayoutRes() {
        return R.layout.fragment_delivery_pickup;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The base class must run first, since the bound fields used below are only set once it
        // has handled the created view.
        super.onViewCreated(view, savedInstanceState);
        // The window is adjusted to resize for the soft keyboard, so the keyboard pushes content
        // up instead of covering it. The check is needed because getActivity() returns null when
        // the fragment is detached.
        if (null != getActivity() && null != getActivity().getWindow()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        AppConfigWrapper config =
                new AppConfigWrapper(AppComponent.getInstance());

        // The factory wraps the app config, so every fragment of the activity that asks through it
        // receives the same LocationViewModel.
        ViewModelProviderFactory factory =
                new ViewModelProviderFactory(config);

        pickupViewModel = new ViewModelProvider(requireActivity(), factory).get(LocationViewModel.class);

        ViewModelFactory services =
                DependencyProvider.getInstance().getViewModelFactory();

        qrViewModel = new ViewModelProvider(this, services).get(DeliveryViewModel.class);
        // Observers use the view lifecycle owner, so they stop at onDestroyView and a rebuilt view
        // registers fresh ones without duplicates.
        qrViewModel.timeoutData.observe(getViewLifecycleOwner(), new QrStateObserver(this, 2));

        qrViewModel.configErrors.observe(getViewLifecycleOwner(), new CountObserver(this, 2));

        qrViewModel.loadQrConfig();

        qrViewModel.loadScanSettings();


        pickupViewModel.setScreenName("Pickup");

        pickupViewModel.messageLiveData.observe(getViewLifecycleOwner(), new MessageObserver(this, 0));

        pickupViewModel.pickupListLiveData.observe(getViewLifecycleOwner(), new DeliveryPickupListObserver(this, 0));

        pickupViewModel.cartLiveData.observe(getViewLifecycleOwner(), new CartEventObserver(this, 6));

        pickupViewModel.registeredAddressEvent.observe(getViewLifecycleOwner(), new RegisterAddressObserver(this, 5));

        pickupViewModel.nearestStoresEvent.observe(getViewLifecycleOwner(), new NearestStoresObserver(this, 4));

        pickupViewModel.loadMediums("SELF_PICKUP_BANNER_GROUP").observe(getViewLifecycleOwner(), new BannerMediumObserver(this, 2));

        // The map opens first only when the view model marks it as both default and enabled and
        // the screen was not opened for scanning. Any other case shows the list, loads stores and
        // logs ListView.
        if (pickupViewModel.isMapViewDefault() && pickupViewModel.isMapEnabled() && !isForScan) {
            showStoreMap();

        } else {
            updateMapSwitchVisibility();
            mapViewContainer.setVisibility(View.GONE);
            pickupViewModel.loadPickupStores();
            pickupViewModel.logViewMode("ListView", "ViewListView", null, "PICKUP", "Pickup");
        }

        // The store detail list starts hidden. selectStore makes it visible only once a store is
        // chosen.
        rvStores.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStores.setAdapter(storeAdapter);

        rvStores.setVisibility(View.GONE);

        rvBanner.setLayoutManager(new LinearLayoutManager(rvBanner.getContext(), RecyclerView.HORIZONTAL, false));
        rvBanner.setAdapter(bannerAdapter);

        // Sets pickupMode to 2 (scanner) or 1 (store list) before laying out. resetPickupLayout
        // reads the mode to decide which manual-entry and banner views to show.
        if (isForScan) {
            pickupMode = 2;
            startQrScan();
        } else {
            pickupMode = 1;
            resetPickupLayout();
        }

        // Both fields report to this fragment and carry their own view id. onAutoCompleteCleared
        // and onAutoCompleteItemSelected use that id to tell city events from store events.
        int cityViewId = etCityAuto.getId();
        etCityAuto.listener = this;
        etCityAuto.viewId = cityViewId;
        int storeViewId = etStoreAuto.getId();
        etStoreAuto.listener = this;
        etStoreAuto.viewId = storeViewId;

        etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.getImageBaseUrl(), PrefManager.getCountryIsoCode()));

        // The scan-QR entry point is shown only when the view model reports QR scanning as
        // enabled.
        frameUseScanQr.setVisibility(pickupViewModel.isScanQrEnabled() ? View.VISIBLE : View.GONE);


        // Watchers on the instructions field and the manual store-id field react to typing, so
        // they are attached once the fields are bound.
        tvDeliveryInstructions.addTextChangedListener(new DeliveryInstructionsWatcher(this));
        etManualStore.addTextChangedListener(new ManualSubmitTextWatcher(this));
        tilDeliveryInstructions.setHint(pickupViewModel.repository.settings.labels.getInstructionsHint());
        tvPickupDeliveryInstructionHelper.setText(pickupViewModel.repository.settings.labels.getInstructionsHelperText());

        tvStorePickupTitle.setText(getString(R.string.s_pickup_store_title));
        // Observed with the fragment itself as lifecycle owner, not the view's, so it keeps
        // receiving country changes between onDestroyView and a new onViewCreated.
        AppComponent.getInstance().config.countryLiveData.observe(this, new CountryChangeObserver(this, 4));
        applyPickupSubTypeConfig();

        // The loading dialog is started through post, so it runs after the container's current
        // layout pass instead of inside onViewCreated.
        if (getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            clPickupContainer.post(new LoadingDialogStarter(this));
        }

        CommonUtils.applyInputFilter(etManualStore);

        applyPickupSubTypeConfig();

        if (getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            clPickupContainer.post(new LoadingDialogStarter(this));
        }
    }

    @Override
    public final void onPermissionResult(int requestCode) {
        // isFragmentReady gates every permission callback, so results that arrive after the view
        // is gone do nothing.
        if (!isFragmentReady()) {
            return;
        }

        // Code 100 starts location updates with this fragment as listener. Code 101 starts the
        // scanner only if the activity is not finishing and camera permission is now held.
        if (requestCode == 100) {
            LocationUtils.Companion.getInstance(requireActivity()).requestUpdates(this);
        } else if (requestCode == 101) {
            if (!getActivity().isFinishing() && PermissionUtils.hasCameraPermission(getActivity()))
                qrCodeView.startScanner(getActivity(), qrViewModel.isPermissionPermanentlyDenied(), CheckoutHelper.buildMapConfig(qrViewModel.getQrConfig(), qrViewModel.getQrErrorConfig()));
        }
    }

    @Override
    public final void onPermissionPrompt(int requestCode, boolean showRationale) {
        if (!isFragmentReady()) {
            return;
        }

        // While the map fragment is visible and added, it receives the prompt and this method
        // returns, so only one screen shows a permission dialog.
        if (
                mapFragment != null &&
                        mapViewContainer != null &&
                        mapViewContainer.getVisibility() == View.VISIBLE &&
                        mapFragment.isAdded()) {

            mapFragment.onPermissionPrompt(requestCode, showRationale);
            return;
        }

        // For code 100, a rationale brings up the explanatory permission dialog, and without one
        // the location sheet is shown. Code 101 goes to requestCameraPermission with the same
        // flag.
        if (requestCode == 100) {
            if (showRationale) {
                DialogHelper.showLocationPermissionDialog(getActivity(), new com.sydevan.me.ui.home.location.addlocation.LocationPermissionListener(this), "PICKUP", "Pickup");
            } else {
                DialogHelper.showLocationSheet(getActivity(), this, "PICKUP", "Pickup");
            }
        } else if (requestCode == 101) {
            requestCameraPermission(showRationale);
        }
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // Logs a denial only when the user started from a use-my-location button. The label
        // depends on whether the carhop radio is checked.
        if (isUsingMyLocation) {
            pickupViewModel.logLocationPermissionDenied("UseMyLocation", rbPickupCarhop.isChecked() ?
                    "Pickup(CarHop)" : "Pickup(Store)"
                    , "Pickup");
        }
    }

    @Override
    public final void onAutoCompleteCleared(int viewId) {
        // Clearing the city also empties the store field's list and drops the selected store,
        // since those stores belonged to the cleared city.
        if (viewId == R.id.et_city_auto) {
            etStoreAuto.setAutoCompleteList(null);
            etStoreAuto.clearSelection();
            clearSelectedStore();
        } else if (viewId == R.id.et_store_auto) {
            // Clearing the store field drops the selection only if one exists and the fragment is
            // still attached.
            if (this.selectedStore != null && this.isAdded())
                clearSelectedStore();
        }
    }

    @Override
    public final void onAutoCompleteItemSelected(int viewId, Object item) {
        if (viewId != R.id.et_city_auto) {
            // selectedStore is assigned inside the condition, so it changes even when isAdded() is
            // false and the rest of the block is skipped.
            if (viewId == R.id.et_store_auto && item instanceof Store && (selectedStore = (Store) item) != null
                    && isAdded()) {
                rvStores.setVisibility(View.VISIBLE);
                selectStore(selectedStore);
            }
        } else if (item instanceof PickupLocation) {
            PickupLocation location = (PickupLocation) item;
            applyPickupLocation(location);
            selectStore(null);
            ArrayList filteredStores = LocationViewModel.filterTakeAwayStores(location.getStores());
            etStoreAuto.setAutoCompleteList(new ArrayList<>(filteredStores));
        }
    }

    // ---------- Launch dialog via helper ----------
    public final void showCountryChangeDialog(
            CountrySpecificValidation currentCountry,
            CountrySpecificValidation defaultCountryToSelect,
            LocationInfo locationInfo,
            android.location.Location currentLocation
    ) {
        // The deep-link flow sets pendingIntent in its own selection listener, so resetting it
        // here keeps an old deep link from following this dialog's country choice.
        pendingIntent = null;

        // Progress started by the location lookup is hidden before the dialog appears.
        hideProgress();

        FragmentActivity activity = getActivity();
        String title = getString(R.string.change_country);
        String message = String.format(getString(R.string.non_operational_country_msg),
                currentCountry.getFullCountryName());
        List countries = ConfigRepository.getCountryList(AppComponent.getInstance().config);
        CountryDialogListener listener = new CountryDialogListener(this);
        if (currentLocation != null) {
            String.format(Locale.ENGLISH, "%f %f", currentLocation.getLatitude(), currentLocation.getLongitude());
        }

        // Call the dialog
        DialogHelper.showChangeCountryDialog(
                activity,
                title,
                message,
                countries,  // full country list
                defaultCountryToSelect,  // use passed country
                listener,
                "Pickup(Store)");


        // Analytics
        if (currentLocation == null) {
            pickupViewModel.logCountryPopupForAddress("Pickup(Store)", locationInfo.displayName, "Pickup");

            AnalyticsEvents.logEvent(
                    "UseMyLocation",
                    "store",
                    "Change country popup-view",
                    locationInfo.displayName,
                    "Pickup",
                    null, false, null, null, null, null
            );
        } else {
            pickupViewModel.logCountryPopupForLocation(
                    currentLocation.getLatitude(),
                    currentLocation.getLongitude(),
                    "Pickup(Store)",
                    "Pickup"
            );

            // The coordinates are formatted with Locale.ENGLISH, so the decimal separator is a dot
            // on every device; latitude 23.588 is logged as "23.588000".
            AnalyticsEvents.logEvent(
                    "UseMyLocation",
                    "store",
                    "Change country popup-view",
                    String.format(Locale.ENGLISH,
                            "%f %f",
                            currentLocation.getLatitude(),
                            currentLocation.getLongitude()),
                    "Pickup",
                    null, false, null, null, null, null
            );
        }
    }


    // ---------- Existing helper to load stores ----------
    public final void loadCountryStores(CountrySpecificValidation countryValidation) {
        // Shows progress before the lookup. The country code is upper-cased before fetching, so
        // "om" is sent as "OM". The observer keeps the validation, so it knows which country the
        // result belongs to.
        showProgress();

        pickupViewModel.fetchCountryStores(countryValidation.getCountry().toUpperCase()).observe(getViewLifecycleOwner(),
                new CountryStoresObserver(0, this, countryValidation));
    }

    @Override
    public final void onCountrySelected(CountrySpecificValidation country) {
        loadCountryStores(country);
    }

    public final void onCancelled() {

    }

    public final void updateMapSwitchVisibility() {
        if (pickupViewModel.isMapEnabled()) {
            switchMapView.setVisibility(View.VISIBLE);
        } else {
            switchMapView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the selection, hides the keyboard and, for a non-null store, logs it and loads nearby
     * stores from a one-item list at index 0, which fills the detail list shown below.
     */
    public final void selectStore(Store store) {
        this.selectedStore = store;
        CommonUtils.hideKeyboard(getActivity());

        if (selectedStore != null) {
            pickupViewModel.logSelectStoreForPickup("Pickup");
            ArrayList<Store> storeList = new ArrayList<>();
            storeList.add(store);
            pickupViewModel.loadNearbyStores(storeList, 0, "STORE");
            tvStoreDetailTitle.setVisibility(View.VISIBLE);
            rvStores.setVisibility(View.VISIBLE);


            if (getActivity() != null && getView() != null) {
                // The proceed button is enabled in every branch with a store; only its background
                // differs. It is red when carhop is unchecked, or when carhop is checked and the
                // instructions have text. It is the neutral colour when carhop is checked with
                // empty instructions.
                if (rbPickupCarhop != null && (!rbPickupCarhop.isChecked() ||
                        (tvDeliveryInstructions != null && tvDeliveryInstructions.getText() != null
                                && tvDeliveryInstructions.getText().length() > 0))) {
                    btnPickupProceed.setEnabled(true);
                    btnPickupProceed.setBackgroundResource(R.color.red_cart_back);
                } else if (rbPickupCarhop != null) {
                    if (rbPickupCarhop.isChecked()) {
                        if (tvDeliveryInstructions != null && tvDeliveryInstructions.getText() != null &&
                                tvDeliveryInstructions.getText().length() == 0) {
                            btnPickupProceed.setEnabled(true);
                            btnPickupProceed.setBackgroundResource(R.color.login_select_back_color);
                        }
                    } else {
                        btnPickupProceed.setEnabled(true);
                        btnPickupProceed.setBackgroundResource(R.color.login_select_back_color);
                    }
                }
            }

        } else {
            // A null store hides the detail views and disables proceed. selectionSource is left as
            // it was.
            tvStoreDetailTitle.setVisibility(View.GONE);
            rvStores.setVisibility(View.GONE);
            btnPickupProceed.setEnabled(false);
        }
        // Mark selection source
        if (selectedStore != null) {
            selectionSource = "manual";
        }
    }

    /**
     * isFirstCall and isPostLocationCall are unboxed Booleans, so passing null throws
     * NullPointerException. The method always returns the screen to list view and logs ListView.
     */
    public final void restoreStoreSelection(Store store, Boolean isFirstCall, Boolean isPostLocationCall) {

        btnPickupProceed.setVisibility(View.VISIBLE);

        etStoreAuto.clearSelection();
        etCityAuto.clearSelection();
        mapViewContainer.setVisibility(View.GONE);
        updateMapSwitchVisibility();

        etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.getImageBaseUrl(), PrefManager.getCountryIsoCode()));


        if (isFirstCall) {
            LocationViewModel viewModel = pickupViewModel;

            if (viewModel != null) {
                viewModel.triggerRefresh();
            }
        }


        // After a location lookup, the stores are always reloaded, and the given store is kept as
        // the selection for when the list arrives.
        if (isPostLocationCall) {
            if (store != null) {
                this.selectedStore = store;
            }

            pickupViewModel.loadPickupStores();
        } else {
            // With a cached list, the fields are selected by id: the city field by the store's
            // city id and the store field by its area id. With an empty cache, a reload runs
            // instead.
            if (cachedStores != null && !cachedStores.isEmpty()) {

                if (store != null) {
                    this.selectedStore = store;

                    if (etCityAuto != null) {
                        etCityAuto.selectById(store.getCityId());
                    }

                    if (etStoreAuto != null) {
                        etStoreAuto.selectById(store.getAreaId());
                    }
                }
            } else {
                if (store != null) {
                    this.selectedStore = store;
                }

                pickupViewModel.loadPickupStores();
            }
        }

        pickupViewModel.logViewMode("ListView", "ViewListView", null, "PICKUP", "Pickup");
    }

    /**
     * Clears the current store, because the old one may not belong to the new city, then records
     * the city id that showStoreMap uses later.
     */
    public final void applyPickupLocation(PickupLocation cityAdd) {
        etStoreAuto.clearSelection();
        clearSelectedStore();
        this.cityId = cityAdd.getCityId();

        List<Store> stores = cityAdd.getStores();

        ArrayList<Store> filteredStores = LocationViewModel.filterTakeAwayStores(stores);

        // An empty take-away list leaves the store field's previous list in place and logs no city
        // selection. The null check on getStores() runs after the filter has already been called
        // with that list.
        if (cityAdd.getStores() != null && !filteredStores.isEmpty()) {
            etStoreAuto.setAutoCompleteList(new ArrayList<>(filteredStores));
            pickupViewModel.logSelectCityForPickup("Pickup");
        }
    }

    /**
     * Used whenever the selection becomes invalid. It leaves proceed disabled with the neutral
     * background until selectStore enables it again.
     */
    public final void clearSelectedStore() {
        this.selectedStore = null;
        rvStores.setVisibility(View.GONE);
        tvStoreDetailTitle.setVisibility(View.GONE);
        btnPickupProceed.setEnabled(false);
        btnPickupProceed.setBackgroundResource(R.color.login_select_back_color);
        btnPickupProceed.setEnabled(false);
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void applyPickupSubTypeConfig() {
        // The loop does not break, so if several configs have type "PICKUP", the last one wins. A
        // config whose getType() is null throws NullPointerException on equals.
        List<AddressTypeConfig> addressTypeConfigs = PrefManager.getInstance().getAddressTypeConfigs();

        if (addressTypeConfigs != null) {
            AddressTypeConfig currentSubTypeConfig = null;
            for (AddressTypeConfig addressTypeConfig : addressTypeConfigs) {
                if (addressTypeConfig.getType().equals("PICKUP")) {
                    currentSubTypeConfig = addressTypeConfig;
                }
            }

            if (currentSubTypeConfig != null) {
                for (AddressSubType addressSubType : currentSubTypeConfig.getSubType()) {
                    // A disabled STORE subtype dims the pickup radio views to 0.8 alpha, disables
                    // them and routes their touches to touchListener. A disabled CARHOP subtype
                    // hides the carhop views entirely. Other subtype names are ignored, and
                    // nothing here re-enables a view.
                    switch (addressSubType.getType()) {
                        case "STORE":
                            if (!addressSubType.isEnable()) {
                                rbPickupPickup.setEnabled(false);
                                tvPickupPickupRadioSubtitle.setEnabled(false);
                                tvPickupPickupRadioTitle.setEnabled(false);
                                ivPickup.setEnabled(false);
                                ivPickup.setAlpha(0.8f);
                                rbPickupPickup.setAlpha(0.8f);
                                tvPickupPickupRadioTitle.setAlpha(0.8f);
                                ivPickup.setOnTouchListener(touchListener);
                                rbPickupPickup.setOnTouchListener(touchListener);
                                tvPickupPickupRadioTitle.setOnTouchListener(touchListener);
                                tvPickupPickupRadioSubtitle.setOnTouchListener(touchListener);
                            }
                            break;
                        case "CARHOP":
                            if (!addressSubType.isEnable()) {
                                rbPickupCarhop.setVisibility(View.GONE);
                                tvPickupCarhopRadioSubtitle.setVisibility(View.GONE);
                                tvPickupCarhopRadioTitle.setVisibility(View.GONE);
                                ivCarhop.setVisibility(View.GONE);
                            }
                            break;
                        default:

                    }
                }
            }
        }
    }

    public final void showQrScannerView() {
        // Switches to scanner layout: white background, list widgets and the proceed button
        // hidden, and a cleared manual field that cannot take focus.
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        qrCodeView.setVisibility(View.VISIBLE);
        rvBanner.setVisibility(View.GONE);
        tvStorePickupTitle.setVisibility(View.GONE);
        llDropDown.setVisibility(View.GONE);
        llDropDown.setVisibility(View.GONE);
        btnPickupProceed.setVisibility(View.GONE);
        etManualStore.setText(null);
        etManualStore.setEnabled(true);
        // Because the field is not focusable here, a tap reaches onViewClicked as an
        // et_manual_store click. In mode 2 that switches to mode 3 for typing.
        etManualStore.setFocusable(false);
        tvManualSubmit.setVisibility(View.VISIBLE);
        // With the submit text set to "select from list", a submit tap falls through to the last
        // branch of onViewClicked. In mode 2 that moves to mode 4 and the list layout.
        tvManualSubmit.setText(getString(R.string.select_from_list));
        clManualContainer.setVisibility(View.VISIBLE);

        // Any earlier selection is cleared, so proceed stays disabled while scanning.
        clearSelectedStore();
        QRCodeReaderView qrCodeView = this.qrCodeView;
        qrCodeView.listener = this;
        qrCodeView.mode = 4;
        qrCodeView.startScanner(getActivity(), qrViewModel.isPermissionPermanentlyDenied(), CheckoutHelper.buildMapConfig(qrViewModel.getQrConfig(), qrViewModel.getQrErrorConfig()));
        // The scroll view gets WRAP_CONTENT height here; resetPickupLayout sets it back to 0 for
        // the list layout.
        ViewGroup.LayoutParams layoutParams = nestedScroll.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        nestedScroll.setLayoutParams(layoutParams);
        this.qrCodeView.setupScanner(getActivity());
        applyManualInputMargins(false);
    }

    /**
     * Applies dp_8 margins on both sides of the manual-input row and its label, and sets the
     * submit text size from the sp_11 resource converted with pxToSp. The params are set back on
     * the views so the change is laid out.
     */
    public final void applyManualInputMargins(boolean isShow) {

        ConstraintLayout.LayoutParams clManualInputContainerParam = (ConstraintLayout.LayoutParams) llManualInputContainer
                .getLayoutParams();

        ConstraintLayout.LayoutParams tvManualStoreLabelParam = (ConstraintLayout.LayoutParams) tvManualStoreLabel
                .getLayoutParams();

        clManualInputContainerParam
                .setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        clManualInputContainerParam.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

        tvManualStoreLabelParam.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        tvManualStoreLabelParam.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        tvManualSubmit.setTextSize(CommonUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.sp_11),
                context));


        llManualInputContainer.setLayoutParams(clManualInputContainerParam);
        tvManualStoreLabel.setLayoutParams(tvManualStoreLabelParam);

    }

    public final void startQrScan() {
        CommonUtils.hideKeyboard(getActivity());
        // When the loading dialog reports an inputMode above zero, the switch to the scanner is
        // posted 50 ms later on a Handler for the calling thread. Otherwise it runs at once.
        if (loadingDialog != null && loadingDialog.inputMode > 0) {
            new Handler().postDelayed(() -> {
                showQrScannerView();
            }, 50);
        } else {
            showQrScannerView();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause always stops the scanner, so it is restarted here, but only while the scanner
        // view is still visible.
        if (qrCodeView.getVisibility() == View.VISIBLE) {
            if (pickupViewModel != null)
                qrCodeView.startScanner(getActivity(), qrViewModel.isPermissionPermanentlyDenied(), CheckoutHelper.buildMapConfig(qrViewModel.getQrConfig(), qrViewModel.getQrErrorConfig()));
        }
        // onDestroyView sets the delegate to null, so it is attached again on each resume.
        loadingDialog.delegate = this;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the scanner whenever the fragment leaves the foreground.
        if (qrCodeView != null) qrCodeView.stopScanner();
    }

    @OnClick({R.id.iv_back, R.id.iv_qr, R.id.tv_scan_qr, R.id.frame_use_scan_qr
            , R.id.ll_scan_qr, R.id.mapViewContainer, R.id.iv_gps
            , R.id.ll_manual_input_container, R.id.et_manual_store, R.id.tv_manual_submit, R.id.btn_pickup_proceed
            , R.id.frame_use_my_location, R.id.ll_use_my_location, R.id.btn_use_my_current_location})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                hideKeyboard();
                host.navigateBack();
                break;

            // This button has three states. An enabled field with text locks the field and
            // searches the typed id. Text other than "select from list" (the "change" state)
            // clears the field and unlocks it for editing. "select from list" in scanner mode
            // moves to the list layout in mode 4.
            case R.id.tv_manual_submit:
                if (etManualStore.isEnabled() && !CartTextFormatter.isEmpty(etManualStore.getText().toString().trim())) {
                    etManualStore.setEnabled(false);
                    tvManualSubmit.setText(getString(R.string.change));
                    tvManualSubmit.setVisibility(View.VISIBLE);

                    String input = etManualStore.getText().toString().trim();
                    ArrayList<PickupLocation> list = searchableStores;

                    // The result pairs the city with the store whose id matched. Null means no
                    // city in searchableStores holds that id, so an invalid-id error is shown.
                    Pair<PickupLocation, Store> result = LocationViewModel.findPickupStoreById(input, list);

                    if (result != null) {


                        // When getServices() is null, neither branch runs: the field stays locked
                        // with "change" shown and no store is selected.
                        if (result.second.getServices() != null) {
                            if (result.second.getServices().getTak() == 1) {
                                etCityAuto.setText(result.first.getLocalizedName());
                                // applyPickupLocation clears the selection, so selectStore has to
                                // come after it. For a typed id found as a take-away store, the
                                // city field shows its city, the store field shows the store and
                                // proceed is enabled.
                                applyPickupLocation(result.first);
                                selectStore(result.second);
                                rvStores.setVisibility(View.VISIBLE);
                                etStoreAuto.setText(result.second.getLocalizedName());
                                List<Store> stores = result.first.getStores();
                                ArrayList<Store> filteredStores = LocationViewModel.filterTakeAwayStores(stores);
                                etStoreAuto.setAutoCompleteList(new ArrayList<>(filteredStores));
                                btnPickupProceed.setEnabled(true);
                                pickupViewModel.logStoreIdEntry(result.second.getStoreId(), "SelfPickup", "ValidStoreID");
                            } else {
                                pickupViewModel.logStoreIdEntry(0, "SelfPickup", "InValidStoreID");
                                qrCodeView.showStoreError(0, 0, 0, 1, getString(R.string.pickup), qrViewModel.getQrConfig(), qrViewModel.getQrErrorConfig());
                            }
                        }

                    } else {
                        pickupViewModel.logStoreIdEntry(0, "SelfPickup", "InValidStoreID");
                        qrCodeView.showInvalidStoreError(input);
                    }
                } else if (!tvManualSubmit.getText().equals(getString(R.string.select_from_list))) {
                    etManualStore.setText(null);
                    etManualStore.setEnabled(true);

                    focusManualStoreInput();
                    tvManualSubmit.setVisibility(View.GONE);
                } else {
                    if (pickupMode == 2) {
                        pickupMode = 4;
                        resetPickupLayout();
                        tvManualSubmit.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.et_manual_store:
            case R.id.ll_manual_input_container:
                // In scanner mode, a tap on the manual field switches to mode 3, which is list
                // layout with the manual row shown and focused. In other modes it only focuses the
                // field.
                if (pickupMode == 2) {
                    pickupMode = 3;

                    resetPickupLayout();
                    focusManualStoreInput();
                    tvManualSubmit.setVisibility(View.GONE);
                } else {
                    focusManualStoreInput();
                }

                break;
            case R.id.ll_scan_qr:
            case R.id.iv_qr:
            case R.id.tv_scan_qr:
            case R.id.frame_use_scan_qr:
                // Every scan entry point sets mode 2 before starting, so later location fixes are
                // ignored while scanning.
                pickupMode = 2;

                startQrScan();
                pickupViewModel.logScanQrClick("SelfPickup");
                break;
            case R.id.mapViewContainer:
                pickupViewModel.logViewMode("ListView", "ClickedOnMapView", null, "PICKUP", "Pickup");
                showStoreMap();
                break;
            case R.id.ll_use_my_location:
            case R.id.btn_use_my_current_location:
            case R.id.frame_use_my_location:
            case R.id.iv_gps:
                // Both flags are set before the permission check. The outcome returns through
                // onPermissionResult or onPermissionPrompt.
                isUsingMyLocation = true;
                shouldUseLocation = true;
                PermissionUtils.checkLocationPermission(getActivity(), this);
                break;
            case R.id.btn_pickup_proceed:
                if (selectedStore != null) {
                    // The current menu config is read before fetching the chosen store's config,
                    // so the callback can compare the two ids.
                    MenuConfigModel menuConfigModel = pickupViewModel.getMenuConfig();
                    pickupViewModel.fetchMenuConfig(selectedStore.getStoreId(), "PICKUP")
                            .observe(getViewLifecycleOwner(), new LiveDataObserver() {
                                @Override
                                public final void onChanged(Object value) {
                                    Event configModel = (Event) value;
                                    DeliveryPickupFragment fragment = DeliveryPickupFragment.this;
                                    // The callback re-checks the selection and tags the store as
                                    // PICKUP / STORE before continuing.
                                    if (fragment.selectedStore != null) {
                                        fragment.selectedStore.setAddressType("PICKUP");
                                        fragment.selectedStore.setAddressSubType("STORE");

                                        MenuConfigModel menuCfg = (MenuConfigModel) configModel.getData();

                                        // If either config or its id is missing, the flow goes
                                        // straight to the price-config check. Differing ids with
                                        // items in the cart go to proceedWithMenuConfig; for
                                        // example, current "A", new "B" and two cart items open
                                        // the menu-change path. Matching ids or an empty cart also
                                        // go to the price check.
                                        if (menuConfigModel == null || CartTextFormatter.isEmpty(menuConfigModel.getMenuConfigId())
                                                || menuCfg == null || CartTextFormatter.isEmpty(menuCfg.getMenuConfigId())) {
                                            observePickupConfig(fragment, menuCfg);
                                        } else if (!menuConfigModel.getMenuConfigId().equalsIgnoreCase(menuCfg.getMenuConfigId())
                                                && null != fragment.cartItems && fragment.cartItems.size() > 0) {
                                            proceedWithMenuConfig(fragment, true, menuCfg);
                                        } else {
                                            observePickupConfig(fragment, menuCfg);
                                        }
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }


    /**
     * The city and store drop-down container. The scanner layout hides it and the list layout
     * shows it again.
     */
    @BindView(R.id.ll_drop_down)
    ConstraintLayout llDropDown;

    /**
     * Returns to list layout. It stops the scanner, clears both fields and the store field's list,
     * and restores focus to the manual field. The proceed button is shown only while the map frame
     * is gone.
     */
    public final void resetPickupLayout() {
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlueBackground));
        qrCodeView.setVisibility(View.GONE);
        tvStorePickupTitle.setVisibility(View.VISIBLE);
        llDropDown.setVisibility(View.VISIBLE);
        etStoreAuto.clearSelection();
        etStoreAuto.setAutoCompleteList(null);
        etCityAuto.clearSelection();
        llDropDown.setVisibility(View.VISIBLE);
        if (mapViewContainer.getVisibility() == View.GONE) {
            btnPickupProceed.setVisibility(View.VISIBLE);
        }
        etManualStore.setEnabled(true);
        etManualStore.setFocusable(true);
        etManualStore.setFocusableInTouchMode(true);
        qrCodeView.stopScanner();
        // Mode 1 hides the manual row and shows the banner. Mode 3 shows the row and focuses it.
        // Mode 4 shows the row without focus. Mode 2 leaves both views as they were.
        if (pickupMode == 1) {
            clManualContainer.setVisibility(View.GONE);
            rvBanner.setVisibility(View.VISIBLE);
        } else if (pickupMode == 3) {
            clManualContainer.setVisibility(View.VISIBLE);
            rvBanner.setVisibility(View.GONE);
            focusManualStoreInput();
        } else if (pickupMode == 4) {
            clManualContainer.setVisibility(View.VISIBLE);
            rvBanner.setVisibility(View.GONE);
        }

        // A height of 0 replaces the WRAP_CONTENT set by showQrScannerView.
        ViewGroup.LayoutParams layoutParams =
                nestedScroll.getLayoutParams();
        layoutParams.height = 0;
        nestedScroll.setLayoutParams(layoutParams);
        applyManualInputMargins(false);
        etCityAuto.resetDropDown();
        etStoreAuto.resetDropDown();

    }

    /**
     * Requests focus and shows the cursor at once. The keyboard is shown 200 ms later through a
     * post on the field itself.
     */
    public final void focusManualStoreInput() {
            etManualStore.requestFocus();
            etManualStore.setCursorVisible(true);
            etManualStore.postDelayed(() -> {
                showKeyboard();
            }, 200);

    }

    public final void showStoreNotFoundDialog() {
        // Only one dialog can exist at a time. Its dismiss action resets the reference and clears
        // the city field; its negative action does nothing.
        if (storeNotFoundDialog == null) {
            storeNotFoundDialog = DialogHelper.showNoStoreDialog(getActivity(),
                    getString(R.string.oops),
                    getString(R.string.error_pick_up_no_store_found)
                    , getString(R.string.dismiss), new DialogHelper.DialogActionListener() {
                        @Override
                        public final void onPositive() {
                            storeNotFoundDialog = null;
                            if (etCityAuto != null) {
                                etCityAuto.clearSelection();
                            }
                        }

                        @Override
                        public final void onNegative() {
                        }
                    });

        }
    }

    public final void showStoreMap() {
        updateMapSwitchVisibility();
        // ---- Store Pane → Map Pane ----
        btnPickupProceed.setVisibility(View.GONE);
        mapViewContainer.setVisibility(View.VISIBLE);
        // The first call creates the map with the selected store's city if there is one, otherwise
        // cityId, plus the store id or -1. For example, with a store in city 7 and cityId -1, the
        // map opens on city 7.
        if (mapFragment == null) {

            //  Use selectedStore city if available
            int cityToUse = (selectedStore != null)
                    ? selectedStore.getCityId()
                    : cityId;

            mapFragment = createMapStoreFragment(
                    1,
                    cityToUse,
                    selectedStore != null ? selectedStore.getStoreId() : -1

            );
            showMapStoreFragment(mapFragment);
        } else {

            // A reused map is driven by cityId only, not by the selected store's city. In the
            // example above (store in city 7, cityId -1), later calls show -1 and -1.
            if (cityId != -1) {
                mapFragment.showStoresForCity(cityId, selectedStore != null ? selectedStore.getStoreId() : -1, showAllStores);

            } else {
                mapFragment.showStoresForCity(-1, -1, showAllStores);
            }
        }

    }

    /**
     * openDialog true is the changed-menu case with items in the cart. If the popup setting is on,
     * a confirmation dialog carries menuCfg to its confirm action. Otherwise the new config is
     * applied, settings are opened and the store is registered at once.
     */
    public static void proceedWithMenuConfig(DeliveryPickupFragment fragment, boolean openDialog, MenuConfigModel menuCfg) {


        boolean isDpodEnabled = PrefManager.getInstance().isDpodPopupEnabled();

        if (openDialog) {
            if (isDpodEnabled) {
                DialogHelper.showMenuChangeDialog(fragment.getActivity(),
                        new MenuChangeConfirmAction(fragment, menuCfg),
                        fragment.pickupViewModel.getAddressHint(),
                        fragment.pickupViewModel.getStoreTitle(),
                        fragment.pickupViewModel.getSearchHint(),
                        fragment.pickupViewModel.getStoreSubtitle(),
                        true);
            } else {
                fragment.pickupViewModel.setMenuConfig(menuCfg);

                fragment.pickupViewModel.openSettings();

                fragment.showProgress();

                fragment.pickupViewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource);
            }
        } else {
            // openDialog false either asks to clear the cart, or registers directly after marking
            // the flow as cart-bound with pendingAction 1.
            if (isDpodEnabled) {
                DialogHelper.showCartClearDialog(fragment.getActivity(),
                        new CartClearConfirmAction(fragment, menuCfg),
                        fragment.pickupViewModel.getCartDialogTitle(),
                        fragment.pickupViewModel.getCartDialogMessage(),
                        fragment.pickupViewModel.getCartDialogPositiveText(),
                        fragment.pickupViewModel.getCartDialogNegativeText());
            } else {
                fragment.showProgress();
                fragment.isForCheckout = false;
                fragment.isForCart = true;
                fragment.pendingAction = 1;
                fragment.pickupViewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource);
            }
        }
    }

    @Override
    public final void launchIntent(Intent intent) {
        // The result comes back to onActivityResult with code 3. It is not 9001, so progress is
        // hidden, and it is not 102, so it is passed to the scanner view's handleActivityResult.
        startActivityForResult(intent, 3);
    }

    @Override
    public final String getViewModeName() {
        return mapViewContainer.getVisibility() == View.VISIBLE ? "MapView" : "ListView";
    }

    /**
     * The current price config is read before requesting the store's, so PriceConfigObserver can
     * compare old and new along with menuCfg. selectedStore must be non-null here; both callers
     * check it first.
     */
    public static void observePickupConfig(DeliveryPickupFragment fragment, MenuConfigModel menuCfg) {
        PriceConfigModel priceCfg = fragment.pickupViewModel.getPriceConfig();
        fragment.pickupViewModel.fetchPriceConfig(fragment.selectedStore.getStoreId(), "PICKUP")
                .observe(fragment.getViewLifecycleOwner(), new PriceConfigObserver(fragment, priceCfg, menuCfg));
    }

    @Override
    public final void onStoreNavigate(Location location) {
        CheckoutHelper.openMapsNavigation(location, getActivity());
    }

    @Override
    public final String getOrderMode() {
        // onOrderModeSelected returns early for this same value, so choosing STORE keeps this
        // screen open.
        return "STORE";
    }

    public final void onScanCancelled() {
    }

    @Override
    public final void onKeyboardHeightChanged(int height, int orientation) {
        Log.i("DeliveryPickupFragment",
                "onKeyboardHeightChanged in pixels: " + height + " " +
                        (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape"));
        // When the keyboard opens, the container gets bottom padding equal to its height (800 px
        // gives 800 px of padding), and after 100 ms the view scrolls to the drop-down. When it
        // closes, the padding returns to 20 dp and the view scrolls to the top.
        if (nestedScroll != null) {
            if (height > 0) {
                // While the manual store field has focus, the padding and scroll are left
                // unchanged.
                if (etManualStore.hasFocus()) {
                    return;
                }
                clPickupScrollContainer.setPadding(0, 0, 0, height);
                nestedScroll.postDelayed(() ->
                        nestedScroll.smoothScrollTo(0, (int) llDropDown.getY()), 100);
            } else {

                clPickupScrollContainer.setPadding(0, 0, 0, CommonUtils.dpToPx(20, App.appContext));
                nestedScroll.smoothScrollTo(0, 0);
            }
        }
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Callback) {
            host = (Callback) context;
        } else {
            // The message names ILocationFragment, but the check is against Callback.
            throw new IllegalStateException("Host must implement ILocationFragment");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reports store clicks back to this fragment through onStoreChecked and
        // onStoreNavigate.
        storeAdapter = new PickupStoreAdapter(this);
        // Each flag is read only if its key is present, so missing keys keep the field defaults of
        // false. The scan key is spelled "IsForScan" with a capital I.
        if (getArguments() != null) {
            if (getArguments().containsKey("isForCheckout")) {
                isForCheckout = getArguments().getBoolean("isForCheckout", false);
            }
            if (getArguments().containsKey("isForCart")) {
                isForCart = getArguments().getBoolean("isForCart", false);
            }
            if (getArguments().containsKey("IsForScan")) {
                isForScan = getArguments().getBoolean("IsForScan", false);
            }
        }
        bannerAdapter = new BannerAdapter();
        cachedStores = new ArrayList<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isFragmentReady()) {
            return;
        }
        // Request code 9001 with RESULT_OK restarts location updates. Every other result
        // hides the progress indicator.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            LocationUtils.Companion.getInstance(requireActivity()).requestUpdates(this);
        } else {
            hideProgress();
        }
        // Code 102, the app-settings screen opened by requestCameraPermission, recomputes the
        // permanently-denied flag: it is true when no rationale would be shown for CAMERA. Every
        // other code, including 9001, is passed to the scanner view.
        if (102 == requestCode) {
            DeliveryViewModel viewModel = qrViewModel;
            if (viewModel != null) {
                viewModel.setPermanentlyDenied(!PermissionUtils.shouldShowRationale(getActivity(),
                        Arrays.asList(new String[]{Manifest.permission.CAMERA})));
            }
        } else {
            qrCodeView.handleActivityResult(requestCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isFragmentReady()) {
            return;
        }
        // Code 100 is handed to PermissionUtils. For code 101, the permanently-denied flag is
        // updated first, so any callback that handlePermissionResult triggers reads the new value.
        if (requestCode == 100) {
            PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
        } else if (requestCode == 101) {
            DeliveryViewModel viewModel = qrViewModel;
            if (viewModel != null) {
                viewModel.setPermanentlyDenied(!PermissionUtils.shouldShowRationale(getActivity(),
                        Arrays.asList(new String[]{Manifest.permission.CAMERA})));
            }
            PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Location updates are stopped, and the scanner and both fields release their resources
        // along with the view. The loading dialog loses its delegate before it is dismissed.
        LocationUtils.Companion.getInstance(requireActivity()).stopUpdates();
        qrCodeView.release();
        etStoreAuto.release();
        etCityAuto.release();
        if (loadingDialog != null) {
            loadingDialog.delegate = null;
            loadingDialog.dismiss();
        }
    }


    @Override
    public final void onLocationChanged(android.location.Location currentLocation) {
        // Fixes that arrive while scanning (mode 2), after the view is gone, or as null only hide
        // progress. Otherwise updates stop after this single fix.
        if (getView() != null && currentLocation != null && pickupMode != 2) {
            LocationUtils.Companion.getInstance(requireActivity()).stopUpdates();

            PrefManager.getInstance();
            CountrySpecificValidation detectedCountry =
                    CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode());

            LatLng currentLatLng =
                    new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            // With polygons enabled and coordinates present, a point inside the stored country
            // triggers a nearest-store lookup. A point outside opens the country dialog with the
            // matching country preselected, or the current one if none matches. Polygons disabled,
            // or missing coordinates, send the point to the server lookup instead. A null
            // detectedCountry does nothing.
            if (detectedCountry != null) {
                if (PrefManager.getInstance().isCountryPolygonEnabled()
                        && detectedCountry.getCountryGeoFenceCoords() != null) {

                    if (GeoFenceUtils.containsLocation(currentLatLng, CheckoutHelper.getGeoFencePoints(detectedCountry))) {
                        // Inside the polygon: look up the nearest store
                        pickupViewModel.fetchNearestStore(
                                currentLocation.getLatitude(),
                                currentLocation.getLongitude()
                        ).observe(getViewLifecycleOwner(), new DeliveryPickupResultObserver(this, currentLocation, 0));

                    } else if (CheckoutHelper.findValidationByLocation(currentLatLng) != null) {
                        showCountryChangeDialog(
                                detectedCountry,
                                CheckoutHelper.findValidationByLocation(currentLatLng),
                                null,
                                currentLocation
                        );
                    } else {
                        showCountryChangeDialog(
                                detectedCountry,
                                detectedCountry,
                                null,
                                currentLocation
                        );
                    }

                } else {
                    // Polygon disabled: resolve the country from the server
                    pickupViewModel.fetchCountryFromLatLng(
                            currentLocation.getLatitude(),
                            currentLocation.getLongitude()
                    ).observe(getViewLifecycleOwner(), new CountryLookupObserver(this, detectedCountry, currentLocation));
                }
            }
        } else {
            hideProgress();
        }
    }


    @Override
    public final void onStoreChecked(int i, Store store) {
        // The adapter's whole list is reloaded with index i marked as the choice, so the detail
        // list redraws around the checked store.
        selectedStore = store;
        pickupViewModel.loadNearbyStores(storeAdapter.stores, i, "STORE");
    }

    @Override
    public final void showMessage(String title, String message) {
        DialogHelper.showMessageDialog(getContext(), title, message);
    }

    @Override
    public final void showScanDialog(String title, String message,
                                  String positiveBtnText,
                                  String negativeBtnText,
                                  QRCodeReaderView.DialogCallback listener) {
        // The scanner's dialog callback is wrapped in QrScanForwarder, so button presses in the
        // app's dialog reach the scanner view.
        DialogHelper.showQrAlertDialog(
                getContext(),
                new QrScanForwarder(listener),
                title,
                message,
                positiveBtnText,
                negativeBtnText
        );
    }


    public final void onLocationLookup(String qrResult, CountrySchemaCallback handler) {
        // Answers synchronously through the handler, with whether the scanned text has a country
        // schema.
        handler.onResult(CheckoutHelper.hasCountrySchema(qrResult));
    }


    public final void onCountryLookup(String qrResult, SupportedCountryCallback callback) {
        callback.onResult(CheckoutHelper.isSupportedCountry(qrResult));
    }

    public final void onRetry() {
        // From scanner mode, retry moves to the list layout in mode 4; in any other mode it does
        // nothing.
        if (pickupMode == 2) {
            pickupMode = 4;
            resetPickupLayout();
        }
    }

    public final void submitQrData(String houseNumber, String building, String buildingAr, String country) {
        // Passes the scanned fields to the QR view model only if the view model exists.
        if (qrViewModel != null)
            qrViewModel.submitScanData(houseNumber, building, buildingAr, country);
    }


    @Override
    public final void onDeepLinkReceived(String deepLink) {

        // Progress is hidden only while the view exists, but the link is parsed regardless. Links
        // without countryId do nothing more.
        if (this.getView() != null && isAdded()) {
            hideProgress();
        }

        Intent intent = FirebaseEventTracker.parseDeepLink(deepLink);

        if (intent.hasExtra("countryId")) {

            String countryIdDL = intent.getStringExtra("countryId");

            // Country codes compare ignoring case, so "om" matches "OM". A same-country link
            // closes this screen and posts the intent to the view model.
            if (countryIdDL != null && countryIdDL.equalsIgnoreCase(pickupViewModel.getCountryCode())) {
                host.navigateBack();
                pickupViewModel.postIntent(intent);

            } else {
                // A link for another country resets the list layout and offers that country in the
                // dialog. The chosen country keeps the intent in pendingIntent and loads that
                // country's stores.
                pickupMode = 1;
                resetPickupLayout();

                CountrySpecificValidation deeplinkCountryValidation =
                        CheckoutHelper.findValidationByName(countryIdDL);

                DialogHelper.showChangeCountryDialog(
                        getActivity(),
                        getString(R.string.change_country),
                        String.format(
                                getString(R.string.non_operational_country_msg),
                                CheckoutHelper.findValidationByCode(pickupViewModel.getCountryCode()).getFullCountryName()
                        ),
                        ConfigRepository.getCountryList(AppComponent.getInstance().config),
                        deeplinkCountryValidation,
                        new DialogHelper.CountrySelectionListener() {

                            @Override
                            public final void onCountrySelected(CountrySpecificValidation country) {
                                pendingIntent = intent;
                                loadCountryStores(country);
                            }
                        },
                        "Pickup(Store)"
                );
            }
        }
    }


    @Override
    public final void requestCameraPermission(boolean b) {
        // If the camera is permanently denied, the app's settings page opens with code 102.
        // Otherwise a rationale requests CAMERA directly with code 101, and without one the
        // request goes to PermissionUtils.
        if (qrViewModel.isPermissionPermanentlyDenied()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 102);
        } else if (b) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                    101);
        } else {
            PermissionUtils.requestCameraPermission(getActivity(), this);

        }
    }

    @Override
    public final void onChangeCountryClicked() {
        pickupViewModel.logEvent("ChangeCountryOnPickup", "ClickOnChangeCountry");
        // The dialog opens only when a current country exists. It receives whether the cart has
        // items, so it can warn that changing country affects the cart.
        if (AppComponent.getInstance().config.getCurrentCountry() != null) {
            String changeText = getString(R.string.pickup_des_country_change);
            FragmentActivity activity = getActivity();
            DialogHelper.showCountrySelectDialog(activity,
                    getString(R.string.select_country), changeText, getString(R.string.done),
                    ConfigRepository.getCountryList(AppComponent.getInstance().config),
                    cartItems != null && cartItems.size() > 0, false, false, false,
                    new CountrySelectListener(this, 4));
        }
    }

    public final void onCameraClosed() {
    }

    @Override
    public final void onOrderModeSelected(@NonNull String type) {
        hideKeyboard();
        // STORE returns before removal, keeping this screen. Every other value, including unknown
        // ones, removes this fragment after the switch. For example, "DINEIN" calls
        // onDineInSelected with the current checkout and cart flags, then removes the fragment.
        if (type.equals("STORE")) {
            return;
        }

        switch (type) {
            case "CARHOP":
                host.onCarhopSelected(isForCheckout, isForCart, false);
                break;
            case "DRIVETHRU":
                host.onDriveThruSelected(isForCheckout, isForCart, false);
                break;
            case "DINEIN":
                host.onDineInSelected(isForCheckout, isForCart, false);
                break;
            case "DELIVERY":
                host.onDeliverySelected(isForCheckout, isForCart);
                break;
            default:
                break;
        }

        host.removeFragmentDelayed("DeliveryPickupFragment");
    }


    /**
     * Callbacks the hosting activity provides. onAttach requires Callback, which extends this
     * interface. navigateBack, used on back and for same-country deep links, is inherited through
     * BaseListener.
     */
    public interface PickupHost extends BaseListener {

        void onDeliverySelected(boolean isForCheckout, boolean isForCart);

        void onPickupSelected(boolean isForCheckout, boolean isForCart);

        void onStoreConfirmed(Store store
                , boolean isForCheckout, boolean isForCart, int pendingAction);

        void onCheckoutComplete();

        void onCartUpdated();

        void onLocationUpdated(int key,
                               android.location.Location location);

        void onStoreMapShown();

        void onStoreListShown();

        void onSelectionCleared();

        void onPickupReady();

        void onPickupCancelled();
        void onCarhopSelected(boolean isForCheckout, boolean isForCart, boolean isFromPickup);
        void onDineInSelected(boolean isForCheckout, boolean isForCart, boolean isFromPickup);
        void onDriveThruSelected(boolean isForCheckout, boolean isForCart, boolean isFromPickup);

    }
    public interface Callback extends PickupHost {
        void openLocationScreen(boolean isForCheckout, boolean isForCart);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void removeFragmentDelayed(String tag);

        void onLocationResult(int option, android.location.Location location);

        void onPickupStarted();

        void clearMenu();

        void closeSheet();
    }


}
