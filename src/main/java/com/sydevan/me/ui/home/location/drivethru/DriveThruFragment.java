/*
 * Lets the user choose a drive-thru store in four ways: a city then a store from two autocomplete
 * fields, a map view, a scanned QR code or typed store ID, or the device location. Pickup cities
 * come from the shared LocationViewModel and are narrowed in onPickupLocationsLoaded to cities
 * with a drive-thru store. Choosing a city fills the store field, and choosing a store enables the
 * proceed button. Proceeding fetches the store's menu config, compares it with the current one and
 * ends in registerStore2. pickupMode (1 list, 2 scanning, 3 typing an ID, 4 manual box under the
 * list) decides what resetPickupLayout shows. The host must implement Callback, or onAttach
 * throws.
 */
package com.sydevan.me.ui.home.location.drivethru;


import app.core.data.util.tracking.analytics.ContainerLayoutRunnable;

import android.Manifest;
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
import com.sydevan.me.ui.home.location.DisabledTabTouchListener;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.util.DialogHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.Location;
import com.torlevex.api.model.address.PickupLocation;
import androidx.lifecycle.ViewModelProvider;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.qr.model.QRConfigErrors;
import com.torlevex.qr.ui.QRCodeReaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.ScreenRefreshRunnable;
import app.core.data.util.tracking.analytics.AnalyticsTracker;
import app.core.data.util.tracking.analytics.ActionCallback;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import androidx.core.app.ActivityCompat;
import app.core.data.util.tracking.analytics.BannerAdapter;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.BaseViewModel;
import app.core.data.util.tracking.analytics.CartObserver;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.ConfigRepository;
import app.core.data.util.tracking.analytics.CountryObserver;
import app.core.data.util.tracking.analytics.CountryPickerCallback;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.DeliveryViewModel;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.MultiTargetRunnable;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.ErrorObserver;
import app.core.data.util.tracking.analytics.FragmentObserver;
import app.core.data.util.tracking.analytics.FavoritesObserver;
import app.core.data.util.tracking.analytics.GeoFenceUtils;
import app.core.data.util.tracking.analytics.LoadingDialog;
import app.core.data.util.tracking.analytics.LocationInfo;
import app.core.data.util.tracking.analytics.LocationObserver;
import app.core.data.util.tracking.analytics.LocationPermissionListener;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.PermissionUtils;
import app.core.data.util.tracking.analytics.OnStoreSelectListener;
import app.core.data.util.tracking.analytics.OrderHistoryObserver;
import app.core.data.util.tracking.analytics.PickupObserver;
import app.core.data.util.tracking.analytics.SupportedCountryCallback;
import app.core.data.util.tracking.analytics.CountrySchemaCallback;
import app.core.data.util.tracking.analytics.CommonScreenObserver;
import app.core.data.util.tracking.analytics.ViewModelProviderFactory;

public class DriveThruFragment extends LocationBaseFragment implements PickupStoreAdapter.StoreActionListener,
        PermissionUtils.PermissionCallback, DialogHelper.DialogActionListener, OnStoreSelectListener,
        LocationPermissionListener, QRCodeReaderView.ScanListener, KFCAutoCompleteView.AutoCompleteListener,
        DialogHelper.CountrySelectionListener {

    /**
     * Store id logged with an invalid store-ID entry, both when no store matches and when the
     * match has no drive-thru service.
     */
    public static final int NONE = 0;
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.mapViewContainer)
    TextView switchMapView;
    @BindView(R.id.frame_storemap_container)
    FrameLayout mapViewContainer;
    @BindView(R.id.tv_store_pickup_title)
    AppCompatTextView tvStorePickupTitle;
    @BindView(R.id.tv_store_pickup_subtitle)
    AppCompatTextView tvStorePickupSubtitle;
    @BindView(R.id.et_city_auto)
    KFCAutoCompleteView etCityAuto;
    @BindView(R.id.v_state_anchor)
    View vStateAnchor;
    @BindView(R.id.v_city_anchor)
    View vCityAnchor;
    @BindView(R.id.et_store_auto)
    KFCAutoCompleteView etStoreAuto;
    @BindView(R.id.tv_store_detail_title)
    AppCompatTextView tvStoreDetailTitle;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.btn_pickup_proceed)
    AppCompatButton btnPickupProceed;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.iv_pickup)
    AppCompatImageView ivPickup;
    @BindView(R.id.rb_pickup_pickup)
    AppCompatRadioButton rbPickupPickup;
    @BindView(R.id.tv_pickup_pickup_radio_title)
    AppCompatTextView tvPickupPickupRadioTitle;
    @BindView(R.id.tv_pickup_pickup_radio_subtitle)
    AppCompatTextView tvPickupPickupRadioSubtitle;
    @BindView(R.id.iv_carhop)
    AppCompatImageView ivCarhop;
    @BindView(R.id.rb_pickup_carhop)
    AppCompatRadioButton rbPickupCarhop;
    @BindView(R.id.tv_pickup_carhop_radio_title)
    AppCompatTextView tvPickupCarhopRadioTitle;
    @BindView(R.id.tv_pickup_carhop_radio_subtitle)
    AppCompatTextView tvPickupCarhopRadioSubtitle;
    @BindView(R.id.cl_pickup_scroll_container)
    ConstraintLayout clPickupScrollContainer;
    @BindView(R.id.iv_manual_input_store)
    AppCompatImageView ivManualInputStore;
    @BindView(R.id.tv_store_manually_label)
    AppCompatTextView tvStoreManuallyLabel;
    @BindView(R.id.cl_manual_container)
    ConstraintLayout clManualContainer;
    @BindView(R.id.frame_use_scan_qr)
    FrameLayout frameUseScanQr;
    @BindView(R.id.tv_scan_qr)
    AppCompatTextView tvScanQr;
    @BindView(R.id.til_delivery_instructions)
    TextInputLayout tilDeliveryInstructions;
    @BindView(R.id.tv_delivery_instructions)
    AppCompatEditText tvDeliveryInstructions;
    @BindView(R.id.tv_pickup_delivery_instruction_max_counter)
    AppCompatTextView tvPickupDeliveryInstructionMaxCounter;
    @BindView(R.id.tv_delivery_instruction_title)
    AppCompatTextView tvDeliveryInstructionTitle;
    @BindView(R.id.cl_pickup_container)
    ConstraintLayout clPickupContainer;
    @BindView(R.id.tv_pickup_delivery_instruction_helper)
    AppCompatTextView tvPickupDeliveryInstructionHelper;
    @BindView(R.id.v_pickup_delivery_instruction_anchor)
    View vPickupDeliveryInstructionAnchor;
    @BindView(R.id.qr_code_view)
    QRCodeReaderView qrCodeView;
    @BindView(R.id.tv_manual_store_label)
    TextView tvManualStoreLabel;
    @BindView(R.id.ll_manual_input_container)
    LinearLayout llManualInputContainer;
    @BindView(R.id.tv_manual_submit)
    AppCompatTextView tvManualSubmit;
    @BindView(R.id.et_manual_store)
    AppCompatEditText etManualStore;
    @BindView(R.id.ll_drop_down)
    ConstraintLayout llDropDown;
    @BindView(R.id.ll_type_pickup)
    ConstraintLayout llTypePickup;
    @BindView(R.id.cl_pickup_delivery_container)
    ConstraintLayout cl_pickup_delivery_container;
    @BindView(R.id.btn_use_my_current_location)
    AppCompatTextView btnUseMyCurrentLocation;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    /**
     * Set true only after a successful country switch in onCountrySwitched, then passed to the map
     * fragment each time showMapView reuses it.
     */
    public boolean countryChanged = false;
    /**
     * Source label passed to every registerStore2 call; selectStore sets it back to "manual"
     * whenever a store is chosen.
     */
    public String selectionSource = "manual";
    public PickupStoreAdapter storeAdapter;
    /**
     * City of the last city selection, or -1 when none was made; showMapView uses it to scope the
     * map's stores.
     */
    public int selectedCityId = -1;
    /**
     * Set in onAttach; used later for colour lookups and px-to-sp conversion, so those calls need
     * the fragment attached.
     */
    public Context context;
    public boolean isForCheckout;
    public boolean isForCart;
    public List<CartTable> cartItems;
    /**
     * Read from the "IsForScan" argument (capital I); when true, onViewCreated opens the QR
     * scanner instead of the list layout.
     */
    public boolean isForScan;
    public boolean hasPendingStore;
    /**
     * The store that proceeding will register; null keeps the proceed button disabled through
     * clearSelectedStore and selectStore(null).
     */
    public Store selectedStore;
    /**
     * Attached only to the store-pickup option views when the "PICKUP" config disables the "STORE"
     * subtype.
     */
    public final DisabledTabTouchListener touchListener = new DisabledTabTouchListener(this);
    /**
     * Non-null while the no-store dialog is open, so showNoStoreError never stacks a second
     * dialog; its positive action sets it back to null.
     */
    public Dialog errorDialog;
    public BannerAdapter bannerAdapter;
    /**
     * Holds a deep-link intent whose country switch the user confirmed;
     * showCountryChangeForLocation drops it before a location-based prompt.
     */
    public Intent pendingIntent;
    /**
     * Scoped to the activity in onViewCreated, so its state is shared with other fragments of the
     * same activity.
     */
    public LocationViewModel viewModel;
    /**
     * Created on the first showMapView call and reused afterwards.
     */
    public MapStoreSelectionFragment mapFragment;
    /**
     * Raw list of PickupLocation items that have at least one drive-thru store; created in
     * onCreate and refilled on every pickup-stores event.
     */
    public ArrayList pickupLocations;
    /**
     * An inputMode above zero makes startQrScan wait before opening the scanner; onResume and
     * onDestroyView attach and detach this fragment as its delegate.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set by the use-my-location buttons; onPositive logs the location choice only while it is
     * true.
     */
    public boolean usingCurrentLocation = false;
    public boolean shouldRequestLocation = true;
    /**
     * 1 shows the plain list, 2 the QR scanner, 3 the manual ID box with focus, 4 the manual ID
     * box without focus; resetPickupLayout acts on 1, 3 and 4.
     */
    public int pickupMode;
    /**
     * Stays -1 unless proceedWithMenu takes its branch with no price check and no popup, which
     * sets 1.
     */
    public int pickupType = -1;
    /**
     * Passed to the invalid-store message when a typed store ID matches no store.
     */
    public String lastQueryText;
    /**
     * Scoped to this fragment; it holds the scan title, message, timeout, error config and the
     * camera "permanently denied" flag.
     */
    public DeliveryViewModel permissionViewModel;
    public Callback host;
    public long lastClickTime = 0L;

    /**
     * Called by the configErrors observer set up in onViewCreated, so the scanner gets the latest
     * error texts.
     */
    public static void setQrConfigErrors(DriveThruFragment fragment, QRConfigErrors errors) {
        fragment.qrCodeView.configErrors = errors;
    }

    /** The config's QR wait time in ms, after which the scanner shows its scan help. */
    public static void onTextUpdated(DriveThruFragment fragment, String waitTime) {
        fragment.qrCodeView.timeoutDelay = Long.parseLong(waitTime);
    }

    /**
     * Handles one pickup-stores event. Null or already handled events change nothing beyond hiding
     * progress. Cities with null or empty store lists are removed from the event's own list, then
     * a city is kept if any store reports driveThru 1. Example: A has stores with driveThru 1 and
     * 0, B has only 0, C has none; C is removed, B is skipped, A is added once. The result
     * replaces pickupLocations and feeds the city field.
     */
    public static void onPickupLocationsLoaded(DriveThruFragment fragment, Event event) {
        fragment.hideProgress();
        if (event != null && !event.isAlreadyHandled()) {
            List data = (List) event.getData();
            // The permission check runs only while a location request is still wanted; its
            // callbacks lead to onPermissionResult or onPermissionPrompt.
            if (PermissionUtils.isLocationPermissionGranted(fragment.getActivity())
                    && PermissionUtils.isLocationPermissionGranted(fragment.getActivity())
                    && fragment.shouldRequestLocation) {
                PermissionUtils.checkLocationPermission(fragment.getActivity(), fragment);
            }
            fragment.pickupLocations.clear();
            // removeIf changes the event's data list itself, so later readers of the same event
            // see the filtered list.
            data.removeIf(location -> ((PickupLocation) location).getStores() == null || ((PickupLocation) location).getStores().isEmpty());
            ArrayList driveThruLocations;
            // An empty list after filtering skips the scan and leaves pickupLocations empty.
            if (data.size() > 0) {
                // keep only cities that have at least one drive-thru store
                driveThruLocations = new ArrayList<>();
                for (PickupLocation location : (List<PickupLocation>) data) {
                    for (Store store : location.getStores()) {
                        if (store.getServices() != null && store.getServices().getDriveThru() == 1) {
                            driveThruLocations.add(location);
                            // Stops at the first drive-thru store so a city with several of them
                            // is added only once.
                            break;
                        }
                    }
                }
            } else {
                driveThruLocations = new ArrayList<>(data);
            }
            fragment.pickupLocations.addAll(driveThruLocations);
            // The city field gets its own shallow copy, so later clear and addAll calls on
            // pickupLocations do not change the list it holds.
            fragment.etCityAuto.setAutoCompleteList(new ArrayList<>(fragment.pickupLocations));
        }
    }

    /**
     * Logs the confirm step, then a non-null model counts as success: the new country is stored,
     * the flag redrawn, the host and view model reset, and country data observed anew. A null
     * model shows a generic error and leaves the country unchanged.
     */
    public static void onCountrySwitched(DriveThruFragment fragment, CountrySpecificValidation validation,
                                         UserModel model) {
        BaseViewModel baseViewModel = fragment.viewModel;
        baseViewModel.logCountryChange(false, baseViewModel.getCountryCode(), validation.getCountry(),
                "ChangeCountryOnPickup", "Confirm");
        fragment.hideProgress();
        if (model != null) {
            fragment.countryChanged = true;
            PrefManager.setCountry(validation.getCountry());
            fragment.etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.
                    getHomeImageUrl(), PrefManager.getCountryIsoCode()));
            fragment.host.resetAfterCountryChange();
            fragment.viewModel.refreshCountryData();
            // Old observers are removed first so repeated switches do not leave several
            // FragmentObservers on the same LiveData.
            fragment.viewModel.getCountryData().removeObservers(fragment.getViewLifecycleOwner());
            fragment.viewModel.getCountryData().observe(fragment.getViewLifecycleOwner(),
                    new FragmentObserver(fragment, 1));
        } else {
            fragment.showError(fragment.getString(R.string.txt_something_went_wrong));
        }
    }

    public static void showQrError(DriveThruFragment fragment, String message) {
        fragment.qrCodeView.showError(message);
    }

    /**
     * One handler for all clickable ids; each case below changes pickupMode or the selection.
     */
    @OnClick({R.id.iv_qr, R.id.tv_scan_qr, R.id.et_manual_store, R.id.tv_manual_submit, R.id.btn_pickup_proceed
            , R.id.ll_scan_qr, R.id.frame_use_scan_qr, R.id.ll_manual_input_container, R.id.ll_use_my_location
            , R.id.iv_gps, R.id.frame_use_my_location, R.id.btn_use_my_current_location, R.id.mapViewContainer,
            R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before the host navigates back, while this fragment's
                // window still has it.
                hideKeyboard();
                host.navigateBack();
                break;
            case R.id.mapViewContainer:
                viewModel.logViewMode("ListView", "ClickedOnMapView", null,
                        "DRIVETHRU", "DriveThru");
                showMapView();
                break;
            case R.id.frame_use_my_location:
            case R.id.btn_use_my_current_location:
            case R.id.iv_gps:
            case R.id.ll_use_my_location:
                // Both flags are set before the permission check so the location fix and the later
                // onPositive log know the request came from the user.
                usingCurrentLocation = true;
                shouldRequestLocation = true;
                PermissionUtils.checkLocationPermission(getActivity(), this);
                break;
            case R.id.ll_manual_input_container:
            case R.id.et_manual_store:
                // A tap while scanning (mode 2) switches to mode 3; resetPickupLayout stops the
                // scanner and focuses the field, and the submit label is hidden until text is
                // typed.
                if (pickupMode == 2) {
                    pickupMode = 3;
                    resetPickupLayout();
                    focusManualStoreInput();
                    tvManualSubmit.setVisibility(View.GONE);
                } else {
                    focusManualStoreInput();
                }
                break;
            case R.id.frame_use_scan_qr:
            case R.id.iv_qr:
            case R.id.ll_scan_qr:
            case R.id.tv_scan_qr:
                // Mode 2 is set before startQrScan so a location fix arriving meanwhile is ignored
                // by onLocationChanged.
                pickupMode = 2;
                startQrScan();
                viewModel.logScanQrClick("DriveThru");
                break;

            case R.id.tv_manual_submit:
                // A disabled or blank ID field means no lookup. The label then decides: "select
                // from list" (set by showManualEntry) leaves scanning for mode 4, and any other
                // label, such as "change", unlocks the field for a new ID.
                if (!etManualStore.isEnabled() || CartTextFormatter.isEmpty
                        (etManualStore.getText().toString().trim())) {
                    if (tvManualSubmit.getText().equals(getString(R.string.select_from_list))) {
                        if (pickupMode == 2) {
                            pickupMode = 4;
                            resetPickupLayout();
                            tvManualSubmit.setVisibility(View.GONE);
                        }
                    } else {
                        etManualStore.setText(null);
                        etManualStore.setEnabled(true);
                        focusManualStoreInput();
                        tvManualSubmit.setVisibility(View.GONE);
                    }
                } else {
                    // With an ID typed, the field is locked and the label becomes "change" before
                    // the lookup, so a second tap on the label reopens the field.
                    etManualStore.setEnabled(false);
                    tvManualSubmit.setText(getString(R.string.change));
                    tvManualSubmit.setVisibility(View.VISIBLE);
                    Pair<PickupLocation, Store> result = viewModel.findPickupStoreById(
                            etManualStore.getText().toString().trim(), pickupLocations);
                    // A match with driveThru 1 fills both autocomplete fields and selects city and
                    // store as a manual pick would. A non-drive-thru store shows the store error,
                    // and a store with no services data leaves only the locked field.
                    if (result != null) {
                        Store store = result.second;
                        if (store.getServices() != null) {

                            if (store.getServices().getDriveThru() == 1) {
                                etCityAuto.setText(result.first.getLocalizedName());
                                PickupLocation location = result.first;
                                selectPickupLocation(location);
                                selectStore(store);
                                rvStores.setVisibility(View.VISIBLE);
                                etStoreAuto.setText(store.getLocalizedName());
                                etStoreAuto.setAutoCompleteList(new ArrayList<>(viewModel.
                                        filterDriveThruStores(result.first.getStores())));
                                btnPickupProceed.setEnabled(true);
                                viewModel.logStoreIdEntry(result.second.getStoreId(), "DriveThru", "ValidStoreID");
                            } else {
                                viewModel.logStoreIdEntry(NONE, "DriveThru", "InValidStoreID");
                                qrCodeView.showStoreError(0, 1, 0, 0, getString(R.string.drive_through),
                                        permissionViewModel.getScanTitle(), permissionViewModel.getScanMessage());
                            }
                        }
                    } else {
                        qrCodeView.showInvalidStoreError(lastQueryText);
                        viewModel.logStoreIdEntry(NONE, "DriveThru", "InValidStoreID");
                    }
                }
                break;
            case R.id.btn_pickup_proceed:
                // Without a selected store the button does nothing. The current menu config is
                // read before the fetch so it can be compared with the store's own. Example:
                // current "M1", new "M2" and two cart items lead to proceedWithMenu with a price
                // check. Equal IDs, an empty cart or a missing ID on either side go to
                // observeStoreMenu.
                if (selectedStore != null) {
                    MenuConfigModel currentModel = viewModel.getMenuConfig();
                    viewModel.fetchMenuConfig(selectedStore.getStoreId(), "DRIVETHRU").
                            observe(getViewLifecycleOwner(), d -> {
                                Event data = (Event) d;
                                selectedStore.setAddressType("DRIVETHRU");
                                selectedStore.setAddressSubType("DRIVETHRU");
                                MenuConfigModel newModel = (MenuConfigModel) data.getData();
                                if (currentModel == null || CartTextFormatter.isEmpty(currentModel.getMenuConfigId()) ||
                                        newModel == null || CartTextFormatter.isEmpty(newModel.getMenuConfigId())) {
                                    observeStoreMenu(this, newModel);
                                } else if (!currentModel.getMenuConfigId().equalsIgnoreCase(newModel.getMenuConfigId())
                                        && cartItems != null && cartItems.size() > 0) {
                                    proceedWithMenu(this, true, newModel);
                                } else {
                                    observeStoreMenu(this, newModel);
                                }
                            });

                }
                break;
        }
    }

    /**
     * The keyboard is posted 200 ms after the focus request instead of in the same frame.
     */
    public void focusManualStoreInput() {
        etManualStore.requestFocus();
        etManualStore.setCursorVisible(true);
        etManualStore.postDelayed(() -> showKeyboard(), 200);
    }

    /**
     * The old price config is read before the fetch; PriceConfigObserver gets it with the new menu
     * config once the store's price config arrives.
     */
    public static void observeStoreMenu(DriveThruFragment fragment, MenuConfigModel newModel) {
        PriceConfigModel oldModel = fragment.viewModel.getPriceConfig();
        fragment.viewModel.fetchPriceConfig(fragment.selectedStore.getStoreId(), "DRIVETHRU").
                observe(fragment.getViewLifecycleOwner(), new PriceConfigObserver(fragment, oldModel, newModel));
    }

    /**
     * Wires the screen in order: keyboard resize mode, view models, observers, first layout (map
     * or list), autocomplete listeners, text watchers, pickup subtype rules, then the loading
     * dialog. Observers are attached before loadScanConfig, loadScanErrors and loadPickupStores
     * are triggered.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // viewModel is shared with the activity through requireActivity, while permissionViewModel
        // below belongs to this fragment alone.
        viewModel = new ViewModelProvider(requireActivity(),
                new ViewModelProviderFactory(new AppConfigWrapper(
                        AppComponent.getInstance()))).get(LocationViewModel.class);
        ViewModelProvider loader = new ViewModelProvider(this, DependencyProvider.getInstance().getViewModelFactory());

        permissionViewModel = loader.get(DeliveryViewModel.class);
        permissionViewModel.timeoutData.observe(getViewLifecycleOwner(), new CommonScreenObserver(this, 4));
        permissionViewModel.configErrors.observe(getViewLifecycleOwner(), errors -> setQrConfigErrors(this, errors));
        permissionViewModel.loadScanConfig();
        permissionViewModel.loadScanErrors();
        viewModel.pickupStoresData.observe(getViewLifecycleOwner(), new PickupObserver(this, 0));

        viewModel.setScreenName("DriveThru");

        viewModel.errorData.observe(getViewLifecycleOwner(), new ErrorObserver(this, 4));

        viewModel.failureEvent.observe(getViewLifecycleOwner(), new OrderHistoryObserver(this, 4));
        viewModel.cartLiveData.observe(getViewLifecycleOwner(), new CartObserver(this, 5));
        viewModel.loadMediums("DRIVE_THRU_BANNER_GROUP").observe(getViewLifecycleOwner(), new FavoritesObserver(this, 4));

        // The map only opens by default when it is both the default and enabled; otherwise the
        // list loads pickup stores here, and the map switch follows isMapEnabled.
        if (viewModel.isMapViewDefault() && viewModel.isMapEnabled()) {
            showMapView();
        } else {
            updateMapSwitchVisibility();
            mapViewContainer.setVisibility(View.GONE);
            viewModel.loadPickupStores();
            viewModel.logViewMode("ListView", "ViewListView", null,
                    "DRIVETHRU", "DriveThru");
        }
        rvStores.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvStores.setAdapter(storeAdapter);
        // The store details list stays hidden until a store is selected.
        rvStores.setVisibility(View.GONE);

        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.choose_your_drivethru_outlet,
                tvStorePickupTitle);
        rvBanner.setLayoutManager(new LinearLayoutManager(rvBanner.getContext(), RecyclerView.HORIZONTAL, false));
        rvBanner.setAdapter(bannerAdapter);

        // Scan mode starts the scanner at once; otherwise mode 1 builds the list layout.
        if (isForScan) {
            pickupMode = 2;
            startQrScan();
        } else {
            pickupMode = 1;
            resetPickupLayout();
        }
        int cityViewId = etCityAuto.getId();
        // onAutoCompleteItemSelected and onAutoCompleteCleared tell the two fields apart by these
        // view ids.
        etCityAuto.listener = this;
        etCityAuto.viewId = cityViewId;
        int storeViewId = etStoreAuto.getId();
        etStoreAuto.listener = this;
        etStoreAuto.viewId = storeViewId;
        etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.
                getHomeImageUrl(), PrefManager.getCountryIsoCode()));
        frameUseScanQr.setVisibility(viewModel.isScanQrEnabled() ? View.VISIBLE : View.GONE);
        tvStorePickupSubtitle.setVisibility(View.VISIBLE);
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.drive_thru_subtitle,
                tvStorePickupSubtitle);

        tvDeliveryInstructions.addTextChangedListener(new DeliveryInstructionsWatcher(this));
        etManualStore.addTextChangedListener(new ManualSubmitWatcher(this));

        tilDeliveryInstructions.setHint(viewModel.repository.appComponent.prefManager.getInstructionHint());
        tvPickupDeliveryInstructionHelper.setText(viewModel.repository.appComponent.prefManager.getInstructionHelperText());
        AppComponent.getInstance().currencyHelper.cartsData.observe(getViewLifecycleOwner(),
                new FragmentObserver(this, 0));

        // Delayed by 300 ms so that the location and store refresh run after the first layout.
        new Handler().postDelayed(new ScreenRefreshRunnable(this, 1), 300);

        // No break, so when several configs have type "PICKUP" the last one wins.
        AddressTypeConfig pickupAddress = null;
        for (AddressTypeConfig config : PrefManager.getInstance().getAddressTypeConfigs()) {
            if (config.getType().equals("PICKUP")) {
                pickupAddress = config;
            }
        }
        if (pickupAddress != null) {
            for (AddressSubType subType : pickupAddress.getSubType()) {
                // A disabled "STORE" subtype stays visible but is disabled, dimmed to 0.8 alpha
                // and given touchListener; a disabled "CARHOP" subtype is hidden; other subtypes
                // are ignored.
                switch (subType.getType()) {
                    case "STORE":
                        if (!subType.isEnable()) {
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
                        if (!subType.isEnable()) {
                            rbPickupCarhop.setVisibility(View.GONE);
                            tvPickupCarhopRadioSubtitle.setVisibility(View.GONE);
                            tvPickupCarhopRadioTitle.setVisibility(View.GONE);
                            ivCarhop.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
        // Must exist before onResume, which sets its delegate without a null check.
        loadingDialog = new LoadingDialog(getActivity());
        clPickupContainer.post(new ContainerLayoutRunnable(this));
    }

    public void updateMapSwitchVisibility() {
        if (viewModel.isMapEnabled()) {
            switchMapView.setVisibility(View.VISIBLE);
        } else {
            switchMapView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the proceed button while the map handles selection. The first call builds the map
     * fragment in mode 3 from the selected store's city and id, or selectedCityId and -1. Example:
     * no store and city 7 gives (3, 7, -1). Later calls reuse the fragment and scope it by
     * selectedCityId alone.
     */
    public void showMapView() {
        btnPickupProceed.setVisibility(View.GONE);
        updateMapSwitchVisibility();
        mapViewContainer.setVisibility(View.VISIBLE);
        if (mapFragment == null) {
            int cityId = selectedStore != null ? selectedStore.getCityId() : selectedCityId;
            mapFragment = createMapStoreFragment(3, cityId, selectedStore != null ?
                    selectedStore.getStoreId() : -1);
            showMapStoreFragment(mapFragment);
        } else {
            if (selectedCityId != -1) {
                mapFragment.showStoresForCity(selectedCityId, selectedStore != null ? selectedStore.getStoreId()
                        : -1, countryChanged);
            } else {
                mapFragment.showStoresForCity(-1, -1, countryChanged);
            }
        }
    }

    /**
     * Returns from the map to the list. The selectedStore parameter shadows the field, and the
     * Boolean parameters must not be null, since they are unboxed. A reload happens when only
     * drive-thru stores are wanted or nothing is loaded yet. Otherwise the loaded cities are
     * reused and the fields are set by the store's city id and area id.
     */
    public void showStoreList(Store selectedStore, Boolean resetCityState, Boolean onlyDriveThru) {
        btnPickupProceed.setVisibility(View.VISIBLE);
        etStoreAuto.clearSelection();
        etCityAuto.clearSelection();
        mapViewContainer.setVisibility(View.GONE);
        updateMapSwitchVisibility();
        etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.
                getHomeImageUrl(), PrefManager.getCountryIsoCode()));
        if (resetCityState) {
            if (viewModel != null) {
                viewModel.clearSelection();
            }
        }
        if (onlyDriveThru) {
            if (selectedStore != null) {
                this.selectedStore = selectedStore;
            }
            viewModel.loadPickupStores();
        } else {
            if (pickupLocations == null || pickupLocations.isEmpty()) {
                if (selectedStore != null) {
                    this.selectedStore = selectedStore;
                }
                viewModel.loadPickupStores();
            } else {
                if (selectedStore != null) {
                    this.selectedStore = selectedStore;
                    if (etCityAuto != null) {
                        etCityAuto.selectById(selectedStore.getCityId());
                    }
                    if (etStoreAuto != null) {
                        etStoreAuto.selectById(selectedStore.getAreaId());
                    }
                }
            }

        }
        viewModel.logViewMode("ListView", "ViewListView",
                null, "DRIVETHRU", "DriveThru");
    }

    /**
     * Adapter callback: the checked store becomes the selection, and nearby stores are loaded from
     * the adapter's current list at that index.
     */
    @Override
    public void onStoreChecked(int index, Store store) {
        selectedStore = store;
        viewModel.loadNearbyStores(storeAdapter.stores, index,
                "DRIVETHRU");
    }

    @Override
    public void onStoreNavigate(Location store) {
        CheckoutHelper.openMapsNavigation(store, getActivity());
    }

    /**
     * Ignored once the fragment is no longer ready. Request code 100 (location) asks for updates
     * that arrive in onLocationChanged. 101 (camera) starts the scanner only if the activity is
     * still running and the camera permission is held.
     */
    @Override
    public void onPermissionResult(int requestCode) {
        if (!isFragmentReady())
            return;

        if (requestCode == 100) {
            LocationUtils.Companion.getInstance(requireActivity()).requestLocationUpdates(this);
        } else if (requestCode == 101) {
            if (!getActivity().isFinishing() && PermissionUtils.hasCameraPermission(getActivity()))
                qrCodeView.startScanner(getActivity(), permissionViewModel.isPermanentlyDenied(),
                        CheckoutHelper.buildMapConfig(permissionViewModel.getScanTitle(),
                                permissionViewModel.getScanMessage()));
        }
    }

    @Override
    public void showScanDialog(String title, String msg, String positiveLabel, String negativeLabel,
                               QRCodeReaderView.DialogCallback callback) {
        // The scanner's dialog callback is wrapped so the shared QR alert dialog can report the
        // user's choice back to it.
        DialogHelper.showQrAlertDialog(getContext(), new QrCodeCallback(callback),
                title, msg, positiveLabel, negativeLabel);
    }

    public void onScanConfigChanged(String first, String second, String third, String fourth) {
        // The four scan-config strings are saved only once the fragment's view model exists.
        if (permissionViewModel != null) {
            permissionViewModel.saveScanConfig(first, second, third, fourth);
        }
    }

    @Override
    public void showMessage(String s, String message) {
        DialogHelper.showMessageDialog(getContext(), s, message);
    }

    /** An error of this screen, shown as its messages are. */
    public void showError(String message) {
        showMessage(message);
    }

    /**
     * The context must implement Callback; any other host fails here with IllegalStateException
     * before host is used.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (!(context instanceof Callback)) {
            throw new IllegalStateException("Host must implement ILocationFragment");
        }
        this.host = (Callback) context;
    }

    /**
     * Runs before onViewCreated, which relies on storeAdapter, bannerAdapter and pickupLocations
     * created here. A missing argument key leaves its flag false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeAdapter = new PickupStoreAdapter(this);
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
        pickupLocations = new ArrayList<>();
    }

    public void onDismissed() {
    }

    public void onCancelled() {
    }

    /**
     * Ignored while scanning (mode 2), without a view or without a location, which only hides
     * progress. Updates stop after the first fix. With the country polygon on and fence points
     * set, a point inside the current fence loads the nearest store. A point outside offers the
     * country whose fence contains it, or the current one. Without the polygon the country comes
     * from a reverse lookup.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {
        if (getView() != null && location != null && pickupMode != 2) {
            LocationUtils.Companion.getInstance(requireActivity()).stopLocationUpdates();
            CountrySpecificValidation currentConfig =
                    CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode());

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (currentConfig != null) {
                if (PrefManager.getInstance().isCountryPolygonEnabled()
                        && currentConfig.getCountryGeoFenceCoords() != null) {
                    if (GeoFenceUtils.containsLocation(latLng, CheckoutHelper.getGeoFencePoints(currentConfig))) {
                        viewModel.fetchNearestStore(location.getLatitude(), location.getLongitude()).
                                observe(getViewLifecycleOwner(), new NearestStoreObserver(this, location));
                    } else if (CheckoutHelper.findValidationByLocation(latLng) != null) {
                        showCountryChangeForLocation(currentConfig,
                                CheckoutHelper.findValidationByLocation(latLng), null, location);
                    } else {
                        showCountryChangeForLocation(currentConfig, currentConfig, null, location);
                    }
                } else {
                    viewModel.fetchCountryFromLatLng(location.getLatitude(), location.getLongitude()).
                            observe(getViewLifecycleOwner(), new LocationObserver(this, currentConfig, location, 1));
                }
            }
        } else {
            hideProgress();
        }

    }

    /**
     * Drops any pending deep-link intent, then shows the change-country dialog naming the current
     * country and preselecting countryPolygon. Analytics use locationInfo's name when location is
     * null, so locationInfo must be non-null then. Otherwise they use coordinates in English
     * format, so 23.5 and 58.4 become "23.500000 58.400000" with dots whatever the device locale.
     */
    public void showCountryChangeForLocation(CountrySpecificValidation current, CountrySpecificValidation countryPolygon
            , LocationInfo locationInfo, android.location.Location location) {
        pendingIntent = null;
        hideProgress();
        if (location != null) {
            String.format(Locale.ENGLISH, "%f %f", location.getLatitude(), location.getLongitude());
        }
        DialogHelper.showChangeCountryDialog(getActivity(),
                getString(R.string.change_country),
                String.format(getString(R.string.non_operational_country_msg), current.getFullCountryName()),
                ConfigRepository.getCountryList(AppComponent.getInstance().configRepository)
                , countryPolygon, new ActionCallback(this, 4), "Pickup (Drive Thru)");

        if (location == null) {
            BaseViewModel.logCountryPopupByName("Pickup (Drive Thru)",
                    locationInfo.locationName, "DriveThru");

            AnalyticsTracker.trackEvent("UseMyLocation",
                    "Pickup (Drive Thru)",
                    "Change country popup-view",
                    locationInfo.locationName, "DriveThru",
                    null, false, null, null, null, null);

        } else {
            BaseViewModel.logCountryPopupByLocation(location.getLatitude(), location.getLongitude(),
                    "Pickup (Drive Thru)",
                    "DriveThru");

            AnalyticsTracker.trackEvent("UseMyLocation",
                    "Pickup (Drive Thru)",
                    "Change country popup-view",
                    String.format(Locale.ENGLISH, "%f %f",
                            location.getLatitude(), location.getLongitude()),
                    "DriveThru",
                    null, false, null, null, null, null);
        }
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation countrySpecificValidation) {
        switchCountry(countrySpecificValidation);
    }

    /**
     * The country code is upper-cased before the change request; CountryObserver receives the
     * result while progress is shown.
     */
    public void switchCountry(CountrySpecificValidation countrySpecificValidation) {
        showProgress();
        viewModel.changeCountry(countrySpecificValidation.getCountry().toUpperCase()).
                observe(getViewLifecycleOwner(), new CountryObserver(2, this, countrySpecificValidation));
    }

    @Override
    public void onPositive() {
        // The label follows the carhop radio button: "Pickup(CarHop)" when checked, else
        // "Pickup(Store)".
        if (usingCurrentLocation) {
            viewModel.trackLocationChoice("UseMyLocation",
                    rbPickupCarhop.isChecked() ? "Pickup(CarHop)" : "Pickup(Store)",
                    "DriveThru");
        }
    }

    @Override
    public void onNegative() {
    }

    /**
     * A null failure only hides progress; otherwise the response message is shown.
     */
    public void handleFailure(FailureResponse failureResponse) {
        hideProgress();
        if (failureResponse != null) {
            showErrorMessage(failureResponse.getMessage());
        }
    }

    /**
     * Ignored once the fragment is no longer ready. Request code 9001 with RESULT_OK asks for
     * location updates, and every other result hides progress. Code 102 returns from the app
     * settings screen opened by requestCameraPermission, and the camera is counted as permanently
     * denied while no rationale can be shown. Any other code goes to the scanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isFragmentReady())
            return;
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            LocationUtils.Companion.getInstance(requireActivity()).requestLocationUpdates(this);
        } else {
            hideProgress();
        }
        if (102 == requestCode) {
            if (permissionViewModel != null) {
                permissionViewModel.setPermanentlyDenied(!PermissionUtils.shouldShowRationale(getActivity(),
                        Arrays.asList(new String[]{Manifest.permission.
                                CAMERA})));

            }
        } else {
            qrCodeView.handleActivityResult(requestCode, data);
        }
    }

    /**
     * Acts only on a link with a "countryId" extra. The same country, compared without case, goes
     * back and hands the intent to the view model. A different or null country resets to the list
     * and, when the current country's config is known, offers a switch. Confirming saves the
     * intent in pendingIntent and then switches.
     */
    @Override
    public void onDeepLinkReceived(String response) {
        if (getView() != null && isAdded()) {
            hideProgress();
        }

        Intent intent = FirebaseEventTracker.parseDeepLink(response);

        if (intent.hasExtra("countryId")) {
            String countryId = intent.getStringExtra("countryId");
            if (countryId != null && countryId.equalsIgnoreCase(viewModel.getCountryCode())) {
                host.navigateBack();
                viewModel.postIntent(intent);
            } else {
                pickupMode = 1;
                resetPickupLayout();
                CountrySpecificValidation deepLinkedCountry = CheckoutHelper.findValidationByName(countryId);
                CountrySpecificValidation currentCountry =
                        CheckoutHelper.findValidationByCode(viewModel.getCountryCode());

                if (currentCountry != null) {
                    DialogHelper.showChangeCountryDialog(getActivity(), getString(R.string.change_country),
                            String.format(getString(R.string.non_operational_country_msg),
                                    currentCountry.getFullCountryName()),
                            ConfigRepository.getCountryList(AppComponent.getInstance().configRepository)
                            , deepLinkedCountry, countryZone -> {
                                pendingIntent = intent;
                                switchCountry(countryZone);
                            }, "Pickup (Drive Thru)");
                }
            }

        }
    }

    @Override
    public String getOrderMode() {
        return "DRIVETHRU";
    }

    @Override
    public String getViewModeName() {
        // The mode name follows the map container's visibility, not the map fragment's state.
        return mapViewContainer.getVisibility() == View.VISIBLE ? "MapView" : "ListView";
    }

    /**
     * Choosing drive-thru again does nothing. Any other mode, even one without a case below, ends
     * with this fragment removed by its "DriveThruFragment" tag after the host opens the matching
     * screen.
     */
    @Override
    public void onOrderModeSelected(String mode) {
        hideKeyboard();
        if (mode.equals("DRIVETHRU")) {
            return;
        }
        switch (mode) {
            case "DELIVERY":
                host.openLocationScreen(isForCheckout, isForCart);
                break;
            case "CARHOP":
                host.openCarhop(isForCheckout, isForCart, false);
                break;
            case "STORE":
                host.openDeliveryPickup(isForCheckout, isForCart, false);
                break;
            case "DINEIN":
                host.openDineIn(isForCheckout, isForCart, false);
                break;
        }
        host.removeFragmentDelayed("DriveThruFragment");
    }

    public void onCountryChanged() {
    }

    @Override
    public void onChangeCountryClicked() {
        viewModel.logEvent("ChangeCountryOnPickup", "ClickOnChangeCountry");
        // The picker opens only once the country list is loaded; the flag after the list tells it
        // whether the cart has items.
        if (AppComponent.getInstance().configRepository.getCountries() != null) {
            DialogHelper.showCountryPicker(getActivity(), getString(R.string.select_country),
                    getString(R.string.pickup_des_country_change), getString(R.string.done),
                    ConfigRepository.getCountryList(AppComponent.getInstance().configRepository),
                    cartItems != null && cartItems.size() > 0, false, false, false,
                    new CountryPickerCallback(this, 4));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isFragmentReady())
            return;
        // For camera results (101) the permanently-denied flag is refreshed before PermissionUtils
        // is called, so its callbacks read the new value.
        if (requestCode == 100) {
            PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
        } else if (requestCode == 101) {
            if (permissionViewModel != null) {
                permissionViewModel.setPermanentlyDenied(!PermissionUtils.shouldShowRationale(getActivity(),
                        Arrays.asList(new String[]{Manifest.permission.
                                CAMERA})));
            }
            PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Three cases: a permanently denied camera opens the app settings page with code 102, read in
     * onActivityResult; a single earlier denial asks the system directly with code 101; otherwise
     * PermissionUtils makes the request.
     */
    @Override
    public void requestCameraPermission(boolean permissionDenied) {
        if (permissionViewModel.isPermanentlyDenied()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 102);
        } else if (permissionDenied) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
        } else {
            PermissionUtils.requestCameraPermission(getActivity(), this);
        }
    }

    @Override
    public void onPermissionPrompt(int requestCode, boolean permissionDenied) {
        if (!isFragmentReady())
            return;

        // While the map is showing and attached, it handles the prompt itself; otherwise location
        // (100) shows the denied dialog or the location sheet, and camera (101) goes to
        // requestCameraPermission.
        if (mapFragment != null && mapViewContainer != null &&
                mapViewContainer.getVisibility() == View.VISIBLE && mapFragment.isAdded()) {
            mapFragment.onPermissionPrompt(requestCode, permissionDenied);
        } else {

            if (requestCode == 100) {
                if (permissionDenied) {
                    DialogHelper.showLocationPermissionDialog(getActivity(), new LocationActionListener(this),
                            "DRIVETHRU", "DriveThru");
                } else {
                    DialogHelper.showLocationSheet(getActivity(), this,
                            "DRIVETHRU", "DriveThru");
                }
            } else if (requestCode == 101) {
                requestCameraPermission(permissionDenied);
            }
        }
    }

    @Override
    public void launchIntent(Intent intent) {
        // Request code 3 reaches onActivityResult's last branch, which hides progress and passes
        // the result to the scanner.
        startActivityForResult(intent, 3);
    }

    public void onCountryLookup(String countryNameCode, SupportedCountryCallback callback) {
        callback.onResult(CheckoutHelper.isSupportedCountry(countryNameCode));
    }

    public void onLocationLookup(String locationNameCode, CountrySchemaCallback resultHandler) {
        resultHandler.onResult(CheckoutHelper.hasCountrySchema(locationNameCode));
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_delivery_pickup;
    }

    /**
     * Stops location updates and releases the scanner and both autocomplete fields. The loading
     * dialog's delegate is cleared before dismissing, and onResume sets it again for a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationUtils.Companion.getInstance(requireActivity()).stopLocationUpdates();
        qrCodeView.release();
        etStoreAuto.release();
        etCityAuto.release();
        if (loadingDialog != null) {
            loadingDialog.delegate = null;
            loadingDialog.dismiss();
        }
    }

    /**
     * A shown keyboard pads the scroll content by its height, such as 800 px for a height of 800,
     * and scrolls to the dropdowns 100 ms later, after the padding is applied. While the manual ID
     * field has focus nothing changes. A hidden keyboard restores 20 dp padding and scrolls to the
     * top.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        Log.i("DriveThruFragment", "onKeyboardHeightChanged in pixels: " + height + " " + (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape"));
        if (nestedScroll != null) {
            if (height > 0) {
                if (etManualStore.hasFocus()) {
                    return;
                }
                clPickupScrollContainer.setPadding(0, 0, 0, height);
                nestedScroll.postDelayed(() -> nestedScroll.smoothScrollTo(0, (int) llDropDown.getY()), 100);
            } else {
                clPickupScrollContainer.setPadding(0, 0, 0,
                        CommonUtils.dpToPx(20, App.appContext));
                nestedScroll.smoothScrollTo(0, 0);
            }
        }
    }

    @Override
    public void onAutoCompleteItemSelected(int viewId, Object item) {
        switch (viewId) {
            case R.id.et_city_auto:
                // A city pick clears the store and fills the store field with that city's
                // drive-thru stores only.
                if (item instanceof PickupLocation) {
                    PickupLocation pickupLocation = (PickupLocation) item;
                    if (pickupLocation != null) {
                        selectPickupLocation(pickupLocation);
                        selectStore(null);
                        List<Store> pickupStores = pickupLocation.getStores();
                        etStoreAuto.setAutoCompleteList(new ArrayList<>(
                                viewModel.
                                        filterDriveThruStores(pickupStores)));
                    }
                }
                break;

            case R.id.et_store_auto:
                if (item instanceof Store) {
                    selectedStore = (Store) item;
                    // The store is shown only while the fragment is attached.
                    if (selectedStore != null && isAdded()) {
                        rvStores.setVisibility(View.VISIBLE);
                        selectStore(selectedStore);
                    }
                }
                break;
        }
    }

    @Override
    public void onAutoCompleteCleared(int viewId) {
        switch (viewId) {
            // Clearing the city also empties the store field's list and selection, so no store
            // from the old city can stay selected.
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
    public void updateLocation() {
        LocationUtils.Companion.getInstance(requireActivity()).requestLocationUpdates(this);
    }

    /**
     * Resets only the selection and its details, not the autocomplete fields, and disables
     * proceeding.
     */
    public void clearSelectedStore() {
        selectedStore = null;
        rvStores.setVisibility(View.GONE);
        tvStoreDetailTitle.setVisibility(View.GONE);
        btnPickupProceed.setEnabled(false);
    }

    /**
     * The store is cleared before the city changes, so proceed stays disabled until a store from
     * the new city is picked.
     */
    public void selectPickupLocation(PickupLocation pickupLocation) {
        etStoreAuto.clearSelection();
        clearSelectedStore();
        selectedCityId = pickupLocation.getCityId();
        List<Store> stores = pickupLocation.getStores();

        etStoreAuto.setAutoCompleteList(new ArrayList<>(
                viewModel.
                        filterDriveThruStores(stores)));
        viewModel.logSelectCityForPickup("DriveThru");
    }

    /**
     * null hides the details and disables proceed. A store is shown alone as a single-item list at
     * index 0 in loadNearbyStores, and proceed is enabled.
     */
    public void selectStore(Store _store) {
        this.selectedStore = _store;
        CommonUtils.hideKeyboard(getActivity());
        if (_store != null) {
            viewModel.logSelectStoreForPickup("DriveThru");
            ArrayList<Store> selectedStoreList = new ArrayList<>();
            selectedStoreList.add(_store);
            viewModel.loadNearbyStores(selectedStoreList, 0,
                    "DRIVETHRU");
            tvStoreDetailTitle.setVisibility(View.VISIBLE);
            rvStores.setVisibility(View.VISIBLE);
            btnPickupProceed.setEnabled(true);
        } else {
            tvStoreDetailTitle.setVisibility(View.GONE);
            rvStores.setVisibility(View.GONE);
            btnPickupProceed.setEnabled(false);
        }
        if (selectedStore != null) {
            selectionSource = "manual";
        }
    }

    public void showNoStoreError() {
        // The positive action clears the city field and resets errorDialog so a later error can
        // show again.
        if (errorDialog == null) {
            errorDialog = DialogHelper.showNoStoreDialog(getActivity(),
                    getString(R.string.oops),
                    getString(R.string.error_pick_up_no_store_found),
                    getString(R.string.dismiss),
                    new DialogHelper.DialogActionListener() {
                        @Override
                        public void onPositive() {
                            errorDialog = null;
                            if (etCityAuto != null) {
                                etCityAuto.clearSelection();
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    /**
     * The camera stops on pause; onResume restarts it while the scanner view is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (qrCodeView != null) {
            qrCodeView.stopScanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (qrCodeView.getVisibility() == View.VISIBLE && permissionViewModel != null) {
            qrCodeView.startScanner(getActivity(), permissionViewModel.isPermanentlyDenied(),
                    CheckoutHelper.buildMapConfig(permissionViewModel.getScanTitle(),
                            permissionViewModel.getScanMessage()));
        }
        // The delegate set here is cleared in onDestroyView.
        loadingDialog.delegate = this;
    }

    /**
     * While the loading dialog's inputMode is above zero, a runnable is posted 50 ms later instead
     * of opening the scanner now.
     */
    public void startQrScan() {
        CommonUtils.hideKeyboard(getActivity());
        boolean isBlocked = (this.loadingDialog != null && this.loadingDialog.inputMode > 0);

        if (isBlocked) {
            new Handler().postDelayed(new MultiTargetRunnable(this, 2), 50);

        } else {
            showManualEntry();
        }
    }

    /**
     * Only leaves scanning (mode 2), for the manual ID layout of mode 4.
     */
    public void onRetry() {
        if (pickupMode == 2) {
            pickupMode = 4;
            resetPickupLayout();
        }
    }

    /**
     * Builds the scan layout: white background, scanner visible, dropdowns, banners and proceed
     * hidden. The ID field is cleared and not focusable, so a tap reaches onViewClicked, and the
     * label "select from list" drives the tv_manual_submit branch. The scanner starts in mode 3
     * and the scroll area wraps its content.
     */
    public void showManualEntry() {
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        qrCodeView.setVisibility(View.VISIBLE);
        rvBanner.setVisibility(View.GONE);

        tvStorePickupTitle.setVisibility(View.GONE);
        llDropDown.setVisibility(View.GONE);
        llDropDown.setVisibility(View.GONE);
        btnPickupProceed.setVisibility(View.GONE);
        etManualStore.setText(null);
        etManualStore.setEnabled(true);
        etManualStore.setFocusable(false);
        tvManualSubmit.setVisibility(View.VISIBLE);
        tvManualSubmit.setText(getString(R.string.select_from_list));
        clManualContainer.setVisibility(View.VISIBLE);
        clearSelectedStore();

        qrCodeView.listener = this;
        qrCodeView.mode = 3;
        qrCodeView.startScanner(getActivity(), permissionViewModel.isPermanentlyDenied(),
                CheckoutHelper.buildMapConfig(permissionViewModel.getScanTitle(), permissionViewModel.getScanMessage()));

        ViewGroup.LayoutParams layoutParams = nestedScroll.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        nestedScroll.setLayoutParams(layoutParams);

        qrCodeView.setupScanner(getActivity());

        updateManualInputLayout(false);

    }

    /**
     * Both branches set the same 8 dp margins; only the text size differs. Open (true) sets the
     * submit label and ID field to 14 sp, and closed (false) sets the label to 11 sp and leaves
     * the field as it was. Dimensions are read in px and converted because setTextSize takes sp.
     */
    public void updateManualInputLayout(boolean isOpen) {

        ConstraintLayout.LayoutParams layoutContainer =
                (ConstraintLayout.LayoutParams) llManualInputContainer.getLayoutParams();

        ConstraintLayout.LayoutParams layoutManual =
                (ConstraintLayout.LayoutParams) tvManualStoreLabel.getLayoutParams();

        if (isOpen) {

            layoutContainer.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            layoutContainer.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            layoutManual.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            layoutManual.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            tvManualSubmit.setTextSize(CommonUtils.pxToSp(getResources()
                    .getDimensionPixelSize(R.dimen.sp_14), context));
            etManualStore.setTextSize(CommonUtils.pxToSp(getResources()
                    .getDimensionPixelSize(R.dimen.sp_14), context));
        } else {

            layoutContainer.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            layoutContainer.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            layoutManual.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            layoutManual.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8));

            tvManualSubmit.setTextSize(CommonUtils.pxToSp(getResources()
                    .getDimensionPixelSize(R.dimen.sp_11), context));
        }

        llManualInputContainer.setLayoutParams(layoutContainer);
        tvManualStoreLabel.setLayoutParams(layoutManual);
    }

    /**
     * Builds the list layout: blue background, scanner hidden and stopped, both autocomplete
     * fields cleared, and proceed shown only while the map is hidden. The ID field is made
     * focusable again, since showManualEntry turned that off. Mode 1 hides the manual box and
     * shows banners; modes 3 and 4 show the box, and 3 also focuses it. The scroll height goes to
     * 0, where scan mode used wrap content.
     */
    public void resetPickupLayout() {
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlueBackground));
        qrCodeView.setVisibility(View.GONE);
        tvStorePickupTitle.setVisibility(View.VISIBLE);
        llDropDown.setVisibility(View.VISIBLE);
        etCityAuto.clearSelection();
        etStoreAuto.clearSelection();
        etStoreAuto.setAutoCompleteList(null);
        llDropDown.setVisibility(View.VISIBLE);
        if (mapViewContainer.getVisibility() == View.GONE) {
            btnPickupProceed.setVisibility(View.VISIBLE);
        }
        etManualStore.setEnabled(true);
        etManualStore.setFocusable(true);
        etManualStore.setFocusableInTouchMode(true);
        qrCodeView.stopScanner();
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

        ViewGroup.LayoutParams layoutParams = nestedScroll.getLayoutParams();
        layoutParams.height = 0;
        nestedScroll.setLayoutParams(layoutParams);

        updateManualInputLayout(true);
        etCityAuto.resetDropDown();
        etStoreAuto.resetDropDown();
    }

    /**
     * Every path ends in registerStore2 with the selected store, 5 and selectionSource. A price
     * check, used when the menu ID changed and the cart has items, uses the minimum-amount dialog
     * if the popup is on. Without the popup it sets the menu and opens settings. Without a price
     * check, the popup uses the menu-change sheet, which registers on its negative action; with no
     * popup, the cart flags change and pickupType becomes 1.
     */
    public static void proceedWithMenu(DriveThruFragment fragment, boolean isPriceCheck,
                                       MenuConfigModel menuConfigModel) {
        boolean isShowDPOD = PrefManager.getInstance().isDpodPopupEnabled();
        if (isPriceCheck) {
            if (isShowDPOD) {
                DialogHelper.showMinimumAmountActionDialog(fragment.getActivity(),
                        new DialogHelper.DialogActionListener() {
                            @Override
                            public void onNegative() {
                            }

                            @Override
                            public void onPositive() {
                                fragment.viewModel.setMenuConfig(menuConfigModel);
                                fragment.viewModel.clearMenuCache();
                                fragment.showProgress();
                                fragment.viewModel.registerStore2(fragment.selectedStore, 5, fragment.selectionSource);
                            }
                        },
                        fragment.viewModel.getMenuChangeTitle(), fragment.viewModel.getMenuChangeMessage(),
                        fragment.viewModel.getConfirmText(), fragment.viewModel.getCancelText(), true);
            } else {
                fragment.viewModel.setMenuConfig(menuConfigModel);
                fragment.viewModel.openSettings();
                fragment.showProgress();
                fragment.selectedStore.setAddressType("DRIVETHRU");
                fragment.selectedStore.setAddressSubType("DRIVETHRU");
                fragment.viewModel.registerStore2(fragment.selectedStore, 5,
                        fragment.selectionSource);
            }
        } else {
            if (isShowDPOD) {
                DialogHelper.showTempMenuChangeSheet(fragment.getActivity(),
                        new DialogHelper.DialogActionListener() {
                            @Override
                            public void onPositive() {
                            }

                            @Override
                            public void onNegative() {
                                if (menuConfigModel != null && !CartTextFormatter.isEmpty(menuConfigModel.getMenuConfigId())) {
                                    fragment.viewModel.setMenuConfig(menuConfigModel);
                                }
                                fragment.showProgress();
                                fragment.viewModel.clearMenuCache();
                                fragment.viewModel.registerStore2(fragment.selectedStore, 5, fragment.selectionSource);
                            }
                        },
                        fragment.viewModel.getMenuChangeTitle(), fragment.viewModel.getMenuChangeMessage(),
                        fragment.viewModel.getConfirmText(), fragment.viewModel.getCancelText());
            } else {
                fragment.isForCheckout = false;
                fragment.isForCart = true;
                fragment.pickupType = 1;
                fragment.showProgress();
                fragment.selectedStore.setAddressType("DRIVETHRU");
                fragment.selectedStore.setAddressSubType("DRIVETHRU");
                fragment.viewModel.registerStore2(fragment.selectedStore, 5,
                        fragment.selectionSource);
            }
        }
    }

    /**
     * Host contract checked in onAttach; the open methods switch to another order-mode screen
     * carrying the checkout and cart flags, and removeFragmentDelayed removes a fragment by tag.
     */
    public interface Callback extends BaseListener {
        void openDeliveryPickup(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openLocationScreen(boolean isForCheckout, boolean isForCart);

        void removeFragmentDelayed(String tag);

        void clearMenu();

        void onStoreSelected(Store store, boolean isForCheckout, boolean isForCart, int pickupType);

        void onLocationResult(int option, android.location.Location location);

        /** After a country switch: the old country's menu and the cart's applied offers are dropped. */
        void resetAfterCountryChange();
    }

}
