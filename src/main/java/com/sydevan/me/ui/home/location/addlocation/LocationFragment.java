/*
 * Lets the user pick a delivery point on a map, checks whether a delivery store serves that point,
 * and saves it as a new address or as an edit of an existing one. The map starts at a selected
 * address, a live location fix or the location saved in preferences. resolveSelectedLocation
 * either uses the text of a picked place or asks the view model to geocode currentLatLng, and
 * onCountryResolved checks the resolved country before validateLocation asks the location service
 * about the point. onServiceabilityResult turns that answer into the confirm button state, an
 * error text or a dialog. Confirm opens an address sheet whose input reaches continueToAddress,
 * which may ask about a menu change before submitAddress registers or updates the address. Public
 * fields such as currentLatLng, requestType, isPrefLocation and isLocationValid are shared with
 * the static helpers and listener objects, which read and reset them.
 */
package com.sydevan.me.ui.home.location.addlocation;

import app.core.data.util.tracking.analytics.CountrySyncListener;

import com.bumptech.glide.Glide;


import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.DialogHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.requestmodel.EditAddressRequest;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.repo.AddressADPRepo;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.List;
import java.util.Timer;

import app.core.data.util.tracking.analytics.ActionHandler;
import app.core.data.util.tracking.analytics.AddressHolder;
import app.core.data.util.tracking.analytics.AddressRegisterCallback;
import app.core.data.util.tracking.analytics.AddressSaveObserver;
import app.core.data.util.tracking.analytics.AddressUpdateCallback;
import app.core.data.util.tracking.analytics.AutocompleteCallback;
import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CallbackAdapter2;
import app.core.data.util.tracking.analytics.CartObserver;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.CompletionAction;
import app.core.data.util.tracking.analytics.ConfigRepository;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.CountObserver;
import app.core.data.util.tracking.analytics.CountryResolvedCallback;
import app.core.data.util.tracking.analytics.CountrySelectCallback;
import app.core.data.util.tracking.analytics.DataLoadCallback;
import app.core.data.util.tracking.analytics.DelayedFocusRunnable;
import app.core.data.util.tracking.analytics.CartUpdateCallback;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.ErrorConsumer;
import app.core.data.util.tracking.analytics.ErrorObserver;
import app.core.data.util.tracking.analytics.HomeViewModel;
import com.bumptech.glide.RequestManager;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ListenerAdapter;
import app.core.data.util.tracking.analytics.LocationInfo;
import app.core.data.util.tracking.analytics.LocationPermissionAction;
import app.core.data.util.tracking.analytics.LocationValidationCallback;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MessageObserver;
import app.core.data.util.tracking.analytics.AddressMenuChangeAction;
import app.core.data.util.tracking.analytics.PermissionUtils;
import app.core.data.util.tracking.analytics.NonServiceableButtonListener;
import app.core.data.util.tracking.analytics.OnBackPressListener;
import app.core.data.util.tracking.analytics.OnStoreSelectListener;
import app.core.data.util.tracking.analytics.OrderHistoryObserver;
import app.core.data.util.tracking.analytics.PendingTask;
import app.core.data.util.tracking.analytics.PickupTextTouchListener;
import app.core.data.util.tracking.analytics.PlaceAutocompleteAdapter;
import app.core.data.util.tracking.analytics.PlaceSelectTask;
import app.core.data.util.tracking.analytics.PlaceSearchManager;
import app.core.data.util.tracking.analytics.ResultListener;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import app.core.data.util.tracking.analytics.SelectAddressTask;
import app.core.data.util.tracking.analytics.StoreMenuObserver;
import app.core.data.util.tracking.analytics.TempMenuChangeAction;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.ViewModelProviderFactory;

/**
 * Implements the callbacks for place search, permission checks, dialogs, tag check buttons and the
 * map, so the helper objects built here receive this fragment and call back into its public fields
 * and methods. The host activity is reached only through host, which onAttach sets.
 */
public class LocationFragment extends LocationBaseFragment implements OnStoreSelectListener, OnBackPressListener,
        PlaceSearchManager.Listener, PermissionUtils.PermissionCallback, DialogHelper.DialogActionListener, CompoundButton.OnCheckedChangeListener, AmericanaMap.MapListener {

    /**
     * Passed as the second argument of the DelayedFocusRunnable that focusSearchField posts.
     */
    public static final int DEFAULT_VALUE = 0;
    public boolean isHandled;
    /**
     * Kind of the current location request, passed unchanged to reverseGeocode. It starts at 4.
     * onLocationChanged sets 1 when it reuses the saved location, and the locate-me button sets 2.
     * onServiceabilityResult and onPositive put it back to 4 after use, so each value labels one
     * request only.
     */
    public int requestType = 4;

    /**
     * True only after a validation returned a store. A 409 or 400 failure sets it false, and other
     * failures leave it unchanged. It decides whether confirm is enabled, is sent to the address
     * sheet as isLocValid, and is passed into isAddressValid.
     */
    public boolean isLocationValid;
    /**
     * isEditable comes from the arguments and makes submitAddress update selectedAddress instead
     * of registering a new address. isForCheckout and isForCart also come from the arguments and
     * are forwarded to the host's open methods. continueToAddress clears both on its empty-cart
     * path.
     */
    public boolean isEditable, isFirstLaunch = true, isForCheckout, isForCart;

    /**
     * Map point whose latitude and longitude validateLocation, resolveSelectedLocation and
     * submitAddress read. While it is null, confirm shows the configured error text instead of the
     * address sheet.
     */
    public LatLng currentLatLng;
    /**
     * Set by the locate-me button. While it is true, onLocationChanged always follows the live fix
     * and skips the saved-location check.
     */
    public boolean isFetchingLocation = false;
    public boolean isPending;
    /**
     * True after the map is moved to the location saved in preferences. The next serviceability
     * result then keeps confirm disabled and clears the flag. A live fix, a picked place or a
     * selected address also clears it.
     */
    public boolean isPrefLocation;
    /**
     * Starts at -1. continueToAddress sets it to 1 on the path that also clears isForCheckout and
     * isForCart.
     */
    public int pendingSource = -1;
    /**
     * Data of the last serviceable validation. checkStoreMenu reads its store id, so it must be
     * set before that call.
     */
    public LocationValidator locationValidator;
    /**
     * Set in onAttach. Every method that calls host assumes the fragment is attached.
     */
    public Callback host;
    /**
     * Comes from the "selected_address" argument. When non-null, the map starts at its
     * coordinates, the address sheet receives it, and an edit uses its id.
     */
    public Address selectedAddress;
    /**
     * Kept current by the cartLiveData observer added in observeViewModel. A non-empty list makes
     * the change-country sheet and the non-serviceable sheet treat the cart as holding items.
     */
    public List<CartTable> cartItms;
    public LocationViewModel viewModel;
    public TranslateAnimation markerAnimation;
    /**
     * Set by onPlaceSelected. resolveSelectedLocation uses it once and resets it to false on both
     * of its paths.
     */
    public boolean hasPlaceSelection = false;
    /**
     * Cancelled when the clear button empties the search text.
     */
    public Timer searchTimer;
    public Place selectedPlace;
    /**
     * The open address sheet, if any. Confirm dismisses it before showing a new one, so at most
     * one sheet exists. onAddressSheetDismissed sets it back to null.
     */
    public LocationAddressBottomSheet bottomSheet;
    /**
     * Set in onMapReady. Until then moveMapTo only clears the search text and does not move a
     * camera.
     */
    public AmericanaMap map;
    /**
     * Created in onViewCreated and handed to the map as its camera idle listener in onMapReady.
     */
    public CameraIdleListener mapListener;
    /**
     * Created in onCreate with this fragment as its listener, so its predictions and picked places
     * come back through showAutocompleteResults and onPlaceSelected.
     */
    public PlaceSearchManager presenter;
    //region view elements

    @BindView(R.id.iv_cross)
    AppCompatImageView ivCross;

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;

    @BindView(R.id.iv_flag)
    AppCompatImageView ivCountryFlag;

    /**
     * Shown only while the user is not logged in. onViewCreated sets its visibility and
     * hideAddressLogin hides it.
     */
    @BindView(R.id.address_login_container)
    LinearLayout addressLoginContainer;

    @BindView(R.id.iv_fetch_location)
    AppCompatImageView ivFetchLocation;

    @BindView(R.id.et_search_address)
    AppCompatAutoCompleteTextView etSearchAddress;

    /**
     * Serves as both the move-map hint and the not-deliverable text. onServiceabilityResult
     * compares its text with the not-deliverable string before it shows the hint.
     */
    @BindView(R.id.tv_marker_title)
    AppCompatTextView tvMarkerTitle;

    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;

    @BindView(R.id.btn_change_country)
    AppCompatButton btnChangeCountry;
    AppCompatButton tvChangeLocation;

    @BindView(R.id.btn_confirm_location)
    AppCompatButton btnConfirmLocation;

    /**
     * Hidden with INVISIBLE rather than GONE, so it keeps its space in the layout while it is not
     * shown.
     */
    @BindView(R.id.tv_error_location)
    AppCompatTextView tvErrorLocation;

    @BindView(R.id.v_triange)
    View vTriange;

    @BindView(R.id.cons_confirm_location)
    ConstraintLayout consConfirmLocation;

    @BindView(R.id.cons_choose_location)
    ConstraintLayout consChooseLocation;

    @BindView(R.id.v_separator)
    View vSeparator;

    @BindView(R.id.cl_address_container)
    ConstraintLayout clAddressContainer;

    @BindView(R.id.fl_map_container)
    FrameLayout flMapContainer;

    @BindView(R.id.tv_login)
    AppCompatButton tvLogin;

    @BindView(R.id.ll_out_side_of_polygon)
    LinearLayout llOutSideOfPolygon;

    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;

    @BindView(R.id.tv_drop_cart_msg)
    AppCompatTextView tvDropCartMsg;

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    @BindView(R.id.place_search_cont)
    RelativeLayout placeSearchCont;

    @BindView(R.id.tv_popup_yes)
    AppCompatButton tvPopUpYes;

    @BindView(R.id.tv_popup_no)
    AppCompatButton tvPopUpNo;

    @BindView(R.id.tv_no_result_popup_title)
    AppCompatTextView tvPopUpTittle;

    @BindView(R.id.tv_no_result_popup_msg)
    AppCompatTextView tvPopUpMsg;

    @BindView(R.id.ll_no_result_popup)
    LinearLayout llNoResultPopup;

    @BindView(R.id.ll_description)
    LinearLayout llDescription;

    @BindView(R.id.cl_address_container_view)
    ConstraintLayout clAddressContainerView;

    //endregion

    /**
     * Factory Methods
     *
     * @return --> Suitable Instance of Location Fragment.
     */
    public static LocationFragment newInstance(boolean isForCheckout, boolean isForCart) {
        // The argument keys must match the keys that onCreate reads. Missing keys leave both flags
        // false.
        Bundle args = new Bundle();
        args.putBoolean("isForCheckout", isForCheckout);
        args.putBoolean("isForCart", isForCart);
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both views always get the same visibility. The marker title and its triangle are kept in
     * step this way.
     */
    public static void setVisibilityPair(View first, View second, int visiblity) {
        first.setVisibility(visiblity);
        second.setVisibility(visiblity);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_location;
    }

    @Override
    public void showAutocompleteResults(List<AutocompletePrediction> predictions) {
        // The dropdown is filled only while the fragment is added and visible. At most four
        // predictions are shown, taken as a subList view of the first four. For example, seven
        // predictions give an adapter over items 0 to 3.
        if (predictions != null && !predictions.isEmpty() && isAdded() && isVisible() && predictions.size() > 0) {
            PlaceAutocompleteAdapter adapter = new PlaceAutocompleteAdapter(getActivity(),
                    predictions.size() > 4 ? predictions.subList(0, 4) : predictions);
            etSearchAddress.setAdapter(adapter);
            etSearchAddress.showDropDown();
        }
        // The description row is shown on every call. The no-result popup is shown only when the
        // list is null or empty.
        llDescription.setVisibility(View.VISIBLE);
        llNoResultPopup.setVisibility(predictions == null || predictions.size() == 0 ? View.VISIBLE : View.GONE);
        // An empty result is logged twice, once through the event tracker bundle and once through
        // AnalyticsEvents, with the searched text and the current country code.
        if (predictions == null || predictions.size() == 0) {
            String searchedContent = etSearchAddress.getText().toString();
            String defaultCountry = PrefManager.getCountryCode();
            Bundle bundle = BundleFactory.createBundle("EventCategory", "SearchLocationOutsideCountry", "EventAction", "SearchContent");
            bundle.putString("DefaultCountry", defaultCountry);
            bundle.putString("SearchedContent", searchedContent);
            FirebaseEventTracker.logEvent("ChangeCountry", "Location", bundle);
            AnalyticsEvents.sendChangeCountry(true, "search_location_out_side_country", "search_content", PrefManager.getCountryCode(), searchedContent);
        }
    }

    @Override
    public String getViewModeName() {
        return "MapView";
    }

    @Override
    public void onOrderModeSelected(String orderType) {
        // The suggestions close and the order-type flag is set before the mode is checked, so
        // choosing DELIVERY also marks the order type as changed. DELIVERY then returns early
        // because getOrderMode reports this screen as the delivery screen.
        dismissSearchResults();
        viewModel.repository.appComponent.currencyHelper.isOrderTypeChanged = true;
        if (orderType.equals("DELIVERY")) {
            return;
        }
        // Each other known mode opens its host screen with the current checkout and cart flags. An
        // unknown mode opens nothing, but both fragments below are still removed.
        switch (orderType) {
            case "DINEIN":
                host.openDineIn(isForCheckout, isForCart, false);
                break;
            case "STORE":
                host.openDeliveryPickup(isForCheckout, isForCart, false);
                break;
            case "CARHOP":
                host.openCarhop(isForCheckout, isForCart, false);
                break;
            case "DRIVETHRU":
                host.openDriveThru(isForCheckout, isForCart, false);
                break;
            default:
                break;
        }
        host.removeFragmentDelayed("LocationFragment");
        host.removeFragmentDelayed("SavedAddressFragment");
    }

    @Override
    public String getOrderMode() {
        return "DELIVERY";
    }

    public void onMapIdle() {

    }

    /** The location prompt was turned down: the location permission is asked for. */
    @Override
    public void onNegative() {
        // Request code 100. The answer arrives in onRequestPermissionsResult, which hands it to
        // PermissionUtils.handlePermissionResult.
        if (getActivity() != null)
            ActivityCompat.requestPermissions(getActivity(), PermissionUtils.LOCATION, 100);
    }

    /**
     * Switches the app to the picked country. On success the flag, the no-result texts and the
     * map follow the new country and the menu is reloaded.
     */
    public void switchCountry(CountrySpecificValidation validation, String source) {
        // The country name is upper-cased before it is sent. The result is observed on the view
        // lifecycle by a CountrySyncListener built with this fragment, the picked validation, the
        // source and 0.
        showProgress();
        viewModel.changeCountry(validation.getCountry().toUpperCase())
                .observe(getViewLifecycleOwner(), new CountrySyncListener(this, validation, source, 0));
    }

    /** The address sheet is gone, so confirm opens a new one. */
    public void onAddressSheetDismissed() {
        bottomSheet = null;
    }

    /** Closes the place suggestions and the no-result popup. */
    public void dismissSearchResults() {
        etSearchAddress.dismissDropDown();
        llNoResultPopup.setVisibility(View.GONE);
    }

    /** Hides the error shown under the map before the address is submitted. */
    public void clearFormErrors() {
        tvErrorLocation.setVisibility(View.INVISIBLE);
    }

    /**
     * ADJUST_PAN makes the window pan rather than resize when the keyboard opens. It is skipped
     * when there is no activity or window.
     */
    public void setKeyboardAdjust() {
        if (getActivity() != null && getActivity().getWindow() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onPositive() {
        // The map falls back to the saved location. When the request came from the locate-me
        // button (requestType 2), a permission-denied log is written and requestType returns to 4.
        moveToSavedLocation();
        if (requestType == 2) {
            if (requestType == 2)
                viewModel.logLocationPermissionDenied("LocateMe", "Delivery", "Delivery");
            requestType = 4;
        }
    }

    /**
     * The search text is cleared on every call. The camera moves to zoom level 19 only once the
     * map is ready.
     */
    public void moveMapTo(LatLng location) {
        this.etSearchAddress.setText("");
        if (map != null) {
            map.moveCamera(location, 19);
        }
    }

    public void onMapTouch() {

    }


    /**
     * Has two paths. A pending picked place supplies the text directly and skips geocoding.
     * Otherwise the view model geocodes currentLatLng and a CountryResolvedCallback receives the
     * result together with the validation. In both paths the pending-place flag ends false.
     */
    public void resolveSelectedLocation(final CountrySpecificValidation validation) {
        if (hasPlaceSelection && selectedPlace != null) {
            this.tvLocation.setText(null);
            // A place with an empty address is treated as not deliverable. A non-empty address
            // becomes the location text, and then validation runs.
            if (!CartTextFormatter.isEmpty(selectedPlace.getAddress())) {
                etSearchAddress.setCursorVisible(false);
                setPolygonVisibility(View.GONE, View.VISIBLE);
                setVisibilityPair(tvMarkerTitle, vTriange, View.GONE);
                String name = "";
                if (!CartTextFormatter.isEmpty(selectedPlace.getName())) {
                    name = selectedPlace.getName().trim();
                }
                String result;
                // The name is put in front only when it is not blank. For example, name "Mall" and
                // address "Street 5, City" give "Mall, Street 5, City". An empty name gives
                // "Street 5, City".
                if (!name.isEmpty()) {
                    result = name + ", " + selectedPlace.getAddress().trim();
                } else {
                    result = selectedPlace.getAddress().trim();
                }
                tvLocation.setText(result);
                // Clears any error held by the view model before the new validation starts.
                viewModel.errorMessage.setValue(null);
                validateLocation();
            } else {
                showUndeliverable(viewModel.getNonServiceableCountryError());
            }
            hasPlaceSelection = false;
        } else {
            // Any stored place is dropped so that a later call does not reuse it. The location
            // text is cleared right after the geocode observer is attached, and the observer fills
            // it in later.
            selectedPlace = null;
            hasPlaceSelection = false;
            viewModel
                    .fetchGeocode(currentLatLng.latitude, currentLatLng.longitude).
                    observe(getViewLifecycleOwner(), new CountryResolvedCallback(this, validation, 1));
            tvLocation.setText(null);
        }
    }


    public void observeViewModel() {
        // Resets the screen: the marker hint is hidden, the flag and the no-result texts are
        // refreshed, and the config LiveData is observed with a ResultListener.
        setVisibilityPair(tvMarkerTitle, vTriange, View.GONE);
        host.hideLocation();
        setLoadingCountryFlag(false);
        showNoResultsText();
        host.showSearch();
        viewModel.repository
                .getConfigLiveData()
                .observe(getViewLifecycleOwner(), new ResultListener(this, 5));
        // Both branches retry the location and keep cartItms current through the cartLiveData
        // observer.
        if(isForCheckout) {
            viewModel.retryLocation();
            viewModel.cartLiveData.observe(getViewLifecycleOwner(), items -> cartItms = items);
        } else {
            if (cartItms != null) {
                cartItms.size();
            }
            viewModel.retryLocation();
            viewModel.cartLiveData.observe(getViewLifecycleOwner(), items -> cartItms = items);
        }
        // The host is asked to refresh the cart and show the address list after the observers are
        // attached.
        host.refreshCart();
        host.showAddressList();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (getActivity() == null) return;
        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
        if (!isFetchingLocation) {
            long lastLocationTime = PrefManager.getLastLocationTime();
            // The expiry time from preferences is cast to int and checked against the last stored
            // location time by CommonUtils.isCacheExpired.
            if (!CommonUtils.isCacheExpired((int) PrefManager.getLocationExpiryTime(), lastLocationTime)) {
                requestType = 1;
                moveToSavedLocation();
            } else {
                isPrefLocation = false;
                moveMapTo(loc);
            }
        } else {
            isPrefLocation = false;
            moveMapTo(loc);
        }

        if (getActivity() != null)
            LocationUtils.Companion.getInstance(getActivity()).stopLocationUpdates();
        // Turns on the map's my-location layer but hides its built-in button, since this screen
        // has its own locate-me button.
        if (map != null && getActivity() != null && PermissionUtils.isLocationEnabled(getActivity())) {
            GoogleMap googleMap = map.googleMap;
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
            UiSettings uiSettings = map.googleMap != null ? map.googleMap.getUiSettings() : null;
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
        }

    }

    public void hideAddressLogin() {
        addressLoginContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPermissionResult(int permissionStatus) {
        // The status value is not read. Every result leads to a new location request with this
        // fragment as the listener.
        LocationUtils.Companion.getInstance(requireActivity()).requestLocation(this);
    }

    @OnClick({R.id.iv_cross, R.id.iv_back, R.id.tv_change_location, R.id.tv_login, R.id.iv_fetch_location, R.id.iv_marker,
            R.id.iv_flag, R.id.tv_popup_yes, R.id.tv_popup_no, R.id.btn_confirm_location, R.id.iv_drop_down, R.id.btn_change_country})
    public void onViewClicked(View view) {

        // Runs before the switch, so every click here also resets the marker title to the move-map
        // hint.
        showMoveMapHint();

        switch (view.getId()) {
            case R.id.tv_login:
                host.openLogin();
                break;

            case R.id.iv_cross:
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
                // Clears the search text, hides the clear button and closes the no-result popup.
                this.etSearchAddress.setText("");
                this.ivCross.setVisibility(View.GONE);
                llNoResultPopup.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                dismissSearchResults();
                host.showCart();
                break;

            case R.id.tv_change_location:
                focusSearchField();
                break;

            // requestType 2 marks this as a locate-me request. It makes onLocationChanged follow
            // the live fix, and it labels the reverseGeocode event and the permission-denied log.
            case R.id.iv_fetch_location:
                isFetchingLocation = true;
                requestType = 2;
                FirebaseEventTracker.logEvent("MoveMapToSelectLocation", "Location", new Bundle());
                // This fragment is passed as the PermissionCallback, so the outcome comes back
                // through its permission methods.
                PermissionUtils.checkLocationPermission(getActivity(), this);
                break;

            case R.id.btn_confirm_location:
                // With a point, the sheet gets the current location text, the selected address if
                // there is one, and isLocValid. Any sheet already open is dismissed first.
                // AddressSheetCallback receives the sheet's input.
                if(this.currentLatLng!=null) {
                    if (bottomSheet != null && bottomSheet.isAdded()) {
                        bottomSheet.dismiss();
                        bottomSheet = null;
                    }
                    String currentAddress = tvLocation.getText().toString();
                    boolean isPlaceSelect = isLocationValid;
                    Address selectedAddress = this.selectedAddress;
                    Bundle bundle = BundleFactory.bundleOf("current_address", currentAddress);
                    if(selectedAddress != null){
                        bundle.putParcelable("selected_address",selectedAddress);
                    }
                    bundle.putBoolean("isLocValid",isPlaceSelect);
                    LocationAddressBottomSheet sheet = new LocationAddressBottomSheet();
                    sheet.setArguments(bundle);
                    bottomSheet = sheet;
                    sheet.setListener(new AddressSheetCallback(this));
                    sheet.show(getChildFragmentManager(), LocationAddressBottomSheet.class.getName());
                } else {
                    String emptyMapLocation = "";
                    AppConfigWrapper repository = viewModel.repository;
                    // Each level of the config chain is checked in turn. Any null level leaves the
                    // error text as an empty string.
                    if (repository.appComponent.currencyHelper.getConfig() != null) {
                        AppComponent component = repository.appComponent;
                        if (component.currencyHelper.getConfig().getConfigModel() != null
                                && component.currencyHelper.getConfig().getConfigModel().getErrorMessages() != null
                                && component.currencyHelper.getConfig().getConfigModel().getErrorMessages().getVALIDATION() != null
                                && component.currencyHelper.getConfig().getConfigModel().getErrorMessages().getVALIDATION().getEmptyMapLocation() != null) {
                            emptyMapLocation = component.currencyHelper.getConfig().getConfigModel().getErrorMessages().getVALIDATION().getEmptyMapLocation();
                        }
                    }
                    this.tvErrorLocation.setText(emptyMapLocation);
                }
                break;

            case R.id.btn_change_country:
                // With multi-country support, the change is logged and the change-country sheet
                // opens. Otherwise showNotLoggedInDialog shows the multi-country-not-enabled
                // sheet.
                if (viewModel.repository.appComponent.prefManager.isMultiCountrySupported()) {
                    viewModel.logChangeCountry(viewModel.getCountryCode(), "", "nonServiceable");
                    AnalyticsEvents.sendChangeCountry(false, "guide_to_change_country", "map_location_outside_country", viewModel.getCountryCode(), "");
                    showChangeCountryDialog("ChangeCountryDialogOnLocationScreen");
                } else {
                    showNotLoggedInDialog();
                }
                break;

            case R.id.iv_marker:
                toggleMarker();
                break;

            case R.id.iv_drop_down:
            // The drop-down arrow and the flag share one handler and open the same sheet.
            case R.id.iv_flag:
                viewModel.logEvent("ChangeCountryDialogOnLocationScreen", "FlagClick");
                showChangeCountryDialog("ChangeCountryDialogOnLocationScreen");
                break;

            case R.id.tv_popup_yes:
                viewModel.logEvent("SearchLocationOutsideCountry", "Yes");
                showChangeCountryDialog("SearchLocationOutsideCountry");
                break;

            // Cancel only logs the choice and hides llDescription.
            case R.id.tv_popup_no:
                viewModel.logEvent("SearchLocationOutsideCountry", "Cancel");
                llDescription.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onPermissionPrompt(int position, boolean isConfirmed) {
        // A confirmed prompt opens the location settings dialog with a LocationPermissionAction.
        // Otherwise the permission dialog opens with this fragment as its action listener, so
        // onPositive or onNegative runs next.
        if (isConfirmed) {
            DialogHelper.showLocationSettingsDialog(getActivity(), new LocationPermissionAction(this), "DELIVERY", "Location");
        } else {
            DialogHelper.showLocationPermissionDialog(getActivity(), this, "DELIVERY", "Location");
        }
    }


    @Override
    public void onMapReady(AmericanaMap map) {

        // This returns when the fragment has no activity or is not added. A finishing
        // activity still passes this check.
        if (getActivity() == null || !isAdded())
            return;
        // The map is stored before its listeners are set. AutocompleteCallback handles camera-move
        // starts, and mapListener, created in onViewCreated, handles idle events.
        this.map = map;
        GoogleMap googleMap = map.googleMap;
        if (googleMap != null) {
            googleMap.setOnCameraMoveStartedListener(new AutocompleteCallback(this));
        }
        this.map.setOnCameraIdleListener(mapListener);
        GoogleMap currentMap = this.map.googleMap;
        if (currentMap != null) {
            // Minimum zoom preference 6 stops the user from zooming out further than that level.
            currentMap.setMinZoomPreference(6f);
        }
        PrefManager.getCountryCode().toUpperCase();
        Address selectedAddress = this.selectedAddress;
        // Chooses the first point. With no selected address, a live fix is requested when location
        // is enabled, and the saved location is used otherwise. With a selected address, the map
        // goes to its coordinates and isPrefLocation is cleared so a valid result can enable
        // confirm.
        if (selectedAddress == null) {
            if (PermissionUtils.isLocationEnabled(getActivity())) {
                LocationUtils.Companion.getInstance(requireActivity()).requestLocation(this);
            } else {
                moveToSavedLocation();
            }
        } else {
            isPrefLocation = false;
            moveMapTo(new LatLng(selectedAddress.getLat(), this.selectedAddress.getLng()));
        }
    }


    /**
     * The host activity must implement Callback. Attaching to any other activity fails right
     * away.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            host = (Callback) context;
        } else {
            throw new IllegalStateException("Host must implement ILocationFragment");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked button is logged, with its text as the EventLabel.
        if (isChecked) {
            String label = buttonView.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("EventLabel", label);
            FirebaseEventTracker.logEvent("TagLocation", "Location", bundle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search manager is created here, before the view exists, so it is ready when
        // onViewCreated attaches the search field listeners.
        presenter = new PlaceSearchManager(this);
        // The stored language is applied only when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.getActivity();
            PrefManager.getLanguage();
            activity.applyLanguage(PrefManager.getLanguage());
        }

        // Each argument is read only when its key is present. Missing keys keep the field defaults
        // of null and false.
        if (getArguments() != null) {
            {
                if (getArguments().containsKey("selected_address")) {
                    this.selectedAddress = getArguments().getParcelable("selected_address");
                }

                if (getArguments().containsKey("is_editable")) {
                    this.isEditable = getArguments().getBoolean("is_editable", false);
                }

                if (getArguments().containsKey("isForCheckout")) {
                    this.isForCheckout = getArguments().getBoolean("isForCheckout", false);
                }

                if (getArguments().containsKey("isForCart"))
                    this.isForCart = getArguments().getBoolean("isForCart", false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to PermissionUtils with this fragment as the callback, and that
        // callback leads to onPermissionResult.
        PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
    }


    /**
     * The view model must exist before any observer is added below, and mapListener is created
     * here before the map can call onMapReady.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setKeyboardAdjust();
        //set the message for no result found for text search that you can move the map
        showNoResultsText();

        setLoadingCountryFlag(false);
        // HomeViewModel is scoped to the activity, so other fragments of the same activity share
        // it. LocationViewModel is scoped to this fragment.
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity(), new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance()))).get(HomeViewModel.class);
        DependencyProvider.getInstance();
        viewModel = new ViewModelProvider(this, new ViewModelProviderFactory(new AppConfigWrapper(AppComponent.getInstance()))).get(LocationViewModel.class);
        viewModel.setScreenName("Location");
        viewModel.setSource("LOCATION");
        // The login prompt row is shown only to users who are not logged in.
        addressLoginContainer.setVisibility(viewModel.repository.appComponent.prefManager.isLoggedIn() ? View.GONE : View.VISIBLE);

        // All observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // booleanEvent carries the false event that submitAddress sends for invalid input.
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new MessageObserver(this, 3));
        viewModel.countLiveData.observe(getViewLifecycleOwner(), new CountObserver(this, 3));
        viewModel.addressLiveData.observe(getViewLifecycleOwner(), new AddressSaveObserver(this, homeViewModel));
        viewModel.booleanEvent.observe(getViewLifecycleOwner(), new ErrorObserver(this, 1));
        AppComponent.getInstance().currencyHelper.cartsData.observe(getViewLifecycleOwner(), new OrderHistoryObserver(this, 2));
        // In edit mode, SelectAddressTask runs on the io scheduler and completes on the main
        // thread. Its observer is added to the holder's disposables so that the holder can dispose
        // it. The activity-scoped delivery address LiveData is then observed with a CartObserver.
        if (this.isEditable) {
            Address selectedAddress = this.selectedAddress;
            ResultLiveData<Address> selectedAddressLiveData = homeViewModel.deliveryAddressLiveData;
            AddressHolder addressHolder = homeViewModel.stateHolder;
            SelectAddressTask task = new SelectAddressTask(addressHolder, isEditable, selectedAddress, selectedAddressLiveData);
            Completable completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                    .observeOn(AndroidSchedulers.mainThread());
            CompletionAction onComplete = new CompletionAction(3);
            ErrorConsumer onError = new ErrorConsumer(7);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.subscribe(observer);
            addressHolder.disposables.add(observer);
            selectedAddressLiveData.observe(getViewLifecycleOwner(), new CartObserver(this, 3));
        }

        mapListener = new CameraIdleListener(this);

        // The search field gets a touch listener, a text watcher and an item click listener, and
        // each one receives this fragment.
        this.etSearchAddress.setOnTouchListener(new PickupTextTouchListener(1, this));

        this.etSearchAddress.addTextChangedListener(new SearchTextWatcher(this));

        this.etSearchAddress.setOnItemClickListener(new AutocompleteItemClickListener(this));

        SharedPreferences preference = this.viewModel.repository.appComponent.prefManager.preferences;
        // When "old_user" is false or absent, the marker hint is toggled once at start.
        boolean isOldUser = preference.getBoolean("old_user", false);
        if (!isOldUser)
            toggleMarker();
        viewModel.onPickupToDelivery("Location");
    }

    public void toggleMarker() {
        // vTriange decides the new state and tvMarkerTitle follows it, so the two views flip
        // together.
        if (vTriange.getVisibility() == View.VISIBLE) {
            vTriange.setVisibility(View.GONE);
            tvMarkerTitle.setVisibility(View.GONE);
        } else {
            vTriange.setVisibility(View.VISIBLE);
            tvMarkerTitle.setVisibility(View.VISIBLE);
        }
    }

    public void focusSearchField() {
        // The field gets focus and a visible cursor now. DelayedFocusRunnable runs 200 ms later on
        // a Handler.
        this.etSearchAddress.requestFocus();
        etSearchAddress.setCursorVisible(true);
        FirebaseEventTracker.logEvent("ChangeButtonOnStoreLocator", "Location", new Bundle());
        new Handler().postDelayed(
                new DelayedFocusRunnable(this, DEFAULT_VALUE), 200);
    }

    public void showNoResultsText() {
        Localizer.Companion localizer = Localizer.Companion;
        // The upper-cased country code fills both localized templates. A failure on the first one
        // is caught and ignored, which leaves the old text in place. The second one is not wrapped
        // in a try.
        String countryIso = PrefManager.getCountryCode().toUpperCase();

        try {
            tvPopUpMsg.setText(String.format(localizer.getInstance(App.appContext).getString(R.string.the_location_that_you_are_looking_for_seems_outside_uae_do_you_want_to_change_country), countryIso));
        } catch (Exception ignored) {

        }
        tvPopUpTittle.setText(String.format(localizer.getInstance(App.appContext).getString(R.string.no_results_found_in_uae), countryIso));
    }

    @Override
    public void onPlaceSelected(Place place) {
        // Runs only while the fragment has a view. Marking the selection makes the next
        // resolveSelectedLocation use the place's own text. The map moves only when the place has
        // coordinates.
        if (isAdded() && getView() != null) {
            selectedPlace = place;
            hasPlaceSelection = true;
            isPrefLocation = false;
            if (place.getLatLng() != null)
                moveMapTo(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude));
            AppConfigWrapper repository = viewModel.repository;
            if (repository.appComponent.prefManager.isLoggedIn()) {
                // store the searched place in the local history in the background
                PlaceSelectTask task = new PlaceSelectTask(0, repository, place);
                // For logged-in users this runs on the io scheduler with no hop back to the main
                // thread, so the handlers must not touch views.
                Completable completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io);
                ActionHandler onComplete = new ActionHandler(7);
                ErrorConsumer onError = new ErrorConsumer(4);
                completable.subscribe(new CallbackCompletableObserver(onError, onComplete));
            }
            // Geocodes the picked coordinates through the view model. A place without coordinates
            // skips both the move and the geocode.
            if (place.getLatLng() != null)
                viewModel.fetchGeocode(place.getLatLng().latitude, place.getLatLng().longitude);
        }
    }

    public void setPolygonVisibility(int numOfVisibility, int intMarkerTitleVi) {
        // The first value sets the outside-area panel and the second sets the address container.
        // The confirm button is marked selected on every call, whatever the values are.
        llOutSideOfPolygon.setVisibility(numOfVisibility);
        clAddressContainerView.setVisibility(intMarkerTitleVi);
        btnConfirmLocation.setSelected(true);
    }

    /**
     * Case order matters. An empty address means not deliverable. A code that matches both the
     * validation and the selected country shows the address and validates it. A code known to
     * CheckoutHelper offers a country switch. Anything else means not deliverable. Example:
     * validation "AA", geocoded "aa" and selected "AA" match ignoring case, so validateLocation
     * runs.
     */
    public static void onCountryResolved(LocationFragment locationFragment, CountrySpecificValidation validation, LocationInfo locationInfo) {
        if (CartTextFormatter.isEmpty(locationInfo.address)) {
            locationFragment.showUndeliverable(locationFragment.viewModel.getNonServiceableCountryError());
            return;
        }

        final String code = locationInfo.countryCode;
        // code.equalsIgnoreCase is reached only when validation and countryCode are both
        // non-null.
        if (validation != null && code != null && code.equalsIgnoreCase(validation.getShortCountryName())) {
            String currentCountry = PrefManager.getSelectedCountryShortName();
            // If the validation matches but the selected country differs, the code falls through
            // to the known-country check below.
            if (currentCountry.equalsIgnoreCase(code)) {
                locationFragment.etSearchAddress.setCursorVisible(false);
                locationFragment.setPolygonVisibility(View.GONE, View.VISIBLE);
                setVisibilityPair(locationFragment.tvMarkerTitle, locationFragment.vTriange, View.GONE);
                locationFragment.tvLocation.setText(locationInfo.address.trim());
                locationFragment.viewModel.errorMessage.setValue(null);
                locationFragment.validateLocation();
                return;
            }
        }
        if (code != null && CheckoutHelper.findValidationByShortName(code) != null) {
            setVisibilityPair(locationFragment.tvMarkerTitle, locationFragment.vTriange, View.GONE);
            // The switch sheet opens only while this fragment is the one in fl_full_menu_container
            // and still has a view. Otherwise only the marker is hidden.
            if (locationFragment.getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.fl_full_menu_container) instanceof LocationFragment && locationFragment.getView() != null) {
                CountrySpecificValidation countrySpecificValidation = CheckoutHelper.findValidationByShortName(code);

                locationFragment.setPolygonVisibility(View.GONE, View.GONE);

                FragmentActivity act = locationFragment.getActivity();
                countrySpecificValidation.getCountry();
                String fullCountryName = countrySpecificValidation.getFullCountryName();
                // Reduced to 1 or 0. The drop-cart message is shown only when the cart holds
                // items.
                int cartCount = locationFragment.cartItms != null && locationFragment.cartItms.size() > 0 ? 1 : 0;
                CountrySelectCallback callback = new CountrySelectCallback(locationFragment, countrySpecificValidation);
                BottomSheetDialog sheet = new BottomSheetDialog(act, R.style.BottomSheetDialog);
                sheet.setContentView(R.layout.bottomsheet_location_dragging_non_serviceable);

                AppCompatTextView tvDropCartMsg = sheet.findViewById(R.id.tv_drop_cart_msg);
                AppCompatTextView tvDescription = sheet.findViewById(R.id.tv_description);
                AppCompatButton btnChangeCountry = sheet.findViewById(R.id.btn_change_country);
                tvDropCartMsg.setVisibility(cartCount == 0 ? View.GONE : View.VISIBLE);

                // The template receives the current country name first and the geocoded country's
                // full name second.
                String desText = Localizer.getInstance(App.appContext).getString(R.string.this_location_is_outside_uae_would_you_like_to_change_your_country_to_kuwait);
                tvDescription.setText(String.format(desText,
                        PrefManager.getCountryName(), fullCountryName));
                // The change-country button gets the sheet and a CountrySelectCallback built for
                // the matched validation.
                btnChangeCountry.setOnClickListener(new NonServiceableButtonListener(sheet, callback, 2));
                sheet.show();
            }
            return;
        }

        locationFragment.showUndeliverable(locationFragment.viewModel.getNonServiceableCountryError());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts a PendingTask for this fragment after 500 ms.
        new Handler().postDelayed(new PendingTask(this, 1), 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001 with RESULT_OK requests a location again. Other results are
        // ignored here.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK)
            LocationUtils.Companion.getInstance(requireActivity()).requestLocation(this);
    }

    /**
     * Turns a validation result into screen state. Each failure logs "IsNotServiceable". A success
     * with a store sets isLocationValid, keeps the data and logs "IsServiceable". A success
     * without a store changes nothing. Afterwards requestType returns to 4, and confirm is enabled
     * only when the point is valid and was not the saved location.
     */
    public static void onServiceabilityResult(LocationFragment locationFragment, Result<LocationValidator> result) {

        if (locationFragment.tvErrorLocation != null) {
            locationFragment.tvErrorLocation.setVisibility(View.INVISIBLE);
        }
        if (!result.isSuccessful()) {
            // 409 marks the point invalid and shows the message with a shake. 411 opens the
            // explore-menu dialog and leaves isLocationValid as it was.
            if (result.getFailureResponse().getCode() == 409) {
                locationFragment.isLocationValid = false;
                locationFragment.tvErrorLocation.setVisibility(View.VISIBLE);
                locationFragment.tvErrorLocation.setText(result.getFailureResponse().getMessage());
                // Shifts the view sideways through ten keyframes over 1000 ms. The swing shrinks
                // from 25 to 15 to 6 and ends at 0.
                ObjectAnimator shake = ObjectAnimator.ofFloat(locationFragment.tvErrorLocation, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                shake.setDuration(1000);
                shake.start();
            } else if (result.getFailureResponse().getCode() == 411) {
                String notified = result.getFailureResponse().getMessage();
                LocationDialogCallback callback = new LocationDialogCallback(locationFragment);
                DialogHelper.showExploreMenuDialog(locationFragment.getActivity(), callback, notified);
            } else if (result.getFailureResponse().getCode() == 400) {
                locationFragment.isLocationValid = false;
                FailureResponse failureResponse = result.getFailureResponse();
                if (failureResponse.getAttributesList() != null && failureResponse.getAttributesList().size() != 0) {
                    DialogHelper.showFailureDialog(failureResponse, locationFragment.getActivity(), "", new LocationActionCallback(locationFragment), "Location"
                    );
                } else {
                    locationFragment.handleFailureResponse(failureResponse);
                }
            } else if (result.getFailureResponse().getCode() == 457) {
                FailureResponse failureResponse = result.getFailureResponse();
                if (failureResponse.getHeading() != null && failureResponse.getAttributesList() != null && failureResponse.getAttributesList().size() != 0) {
                    if (locationFragment.getActivity() != null && !locationFragment.getActivity().isFinishing()) {
                        Dialog dialog = new Dialog(locationFragment.getActivity());
                        DialogHelper.showFridayPrayerDialog(dialog, failureResponse, locationFragment.getActivity(), new ListenerAdapter(locationFragment, 2));
                    }
                } else {
                    locationFragment.showErrorMessage(failureResponse.getMessage());
                }
            }
            locationFragment.viewModel.reverseGeocode(locationFragment.requestType, "IsNotServiceable", PermissionUtils.isLocationEnabled(locationFragment.getActivity()), locationFragment.currentLatLng, "Delivery");
        } else if (result.getData() != null && result.getData().getStore() != null) {
            locationFragment.isLocationValid = true;
            locationFragment.locationValidator = result.getData();
            locationFragment.viewModel.reverseGeocode(locationFragment.requestType, "IsServiceable", PermissionUtils.isLocationEnabled(locationFragment.getActivity()), locationFragment.currentLatLng, "Delivery");
        }
        locationFragment.requestType = 4;
        // A saved-location result always leaves confirm disabled once and clears isPrefLocation.
        // For example, a valid saved point gives a disabled button, and the next validation can
        // enable it.
        if (!locationFragment.isLocationValid || locationFragment.isPrefLocation) {
            if (locationFragment.isPrefLocation) {
                locationFragment.isPrefLocation = false;
            }
            locationFragment.btnConfirmLocation.setEnabled(false);
            // The move-map hint is shown only while the marker title is hidden and does not
            // already hold the not-deliverable text.
            if (!locationFragment.tvMarkerTitle.getText().toString().trim().equalsIgnoreCase(Localizer.getInstance(App.appContext).getString(R.string.sorry_we_dont_deliver_here)) && locationFragment.tvMarkerTitle.getVisibility() == View.GONE) {
                locationFragment.showMoveMapHint();
                setVisibilityPair(locationFragment.tvMarkerTitle, locationFragment.vTriange, View.VISIBLE);
            }
        } else {
            locationFragment.btnConfirmLocation.setEnabled(true);
            locationFragment.tvErrorLocation.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Four paths. With items and the alert on, the minimum-amount dialog opens with an
     * AddressMenuChangeAction that holds all fields. With items and the alert off, the address is
     * submitted at once. With no items and the alert on, the temp menu sheet opens. With neither,
     * the address is submitted after pendingSource and the checkout and cart flags are reset.
     */
    public static void continueToAddress(LocationFragment locf, String building, String floor, String street, String landmark, boolean hasItems, MenuConfigModel config, String villaNo, String compoundName, AppConstants.BuildingVillaAddressOption addressOption) {
        boolean showlog = PrefManager.getInstance().shouldShowMenuChangeAlert();
        if (hasItems) {
            if (showlog) {
                DialogHelper.showMinimumAmountActionDialog(
                        locf.getActivity(),
                        new AddressMenuChangeAction(locf, config, building, floor, street, landmark, villaNo, compoundName, addressOption),
                        locf.viewModel.getAddressHint(),
                        locf.viewModel.getStoreTitle(),
                        locf.viewModel.getSearchHint(),
                        locf.viewModel.getStoreSubtitle(),
                        true
                );
            } else {
                locf.clearFormErrors();
                locf.submitAddress(building, floor, street, landmark, villaNo, compoundName, addressOption);
            }
        } else {
            if (showlog) {
                DialogHelper.showTempMenuChangeSheet(
                        locf.getActivity(),
                        new TempMenuChangeAction(locf, config, building, floor, street, landmark, villaNo, compoundName, addressOption),
                        locf.viewModel.getDeliveryTitle(),
                        locf.viewModel.getDeliverySubtitle(),
                        locf.viewModel.getPickupTitle(),
                        locf.viewModel.getPickupSubtitle()
                );
            } else {
                locf.pendingSource = 1;
                locf.isForCheckout = false;
                locf.isForCart = false;
                locf.clearFormErrors();
                locf.submitAddress(building, floor, street, landmark, villaNo, compoundName, addressOption);
            }
        }
    }

    /**
     * Loads (and stores) the delivery price config of the store returned by the last successful validation.
     * locationValidator must be non-null, which holds only after a serviceable result.
     */
    public static void checkStoreMenu(LocationFragment locf, MenuConfigModel config, String building, String floor, String street, String landmark, String villaNo, String compoundName, AppConstants.BuildingVillaAddressOption addressOption) {
        // The current price config is read before the fetch and handed to StoreMenuObserver
        // together with the address fields, so the observer has both the old and the new config.
        PriceConfigModel priceConfig = locf.viewModel.getPriceConfig();
        locf.viewModel.fetchPriceConfig(locf.locationValidator.getStore().getStoreId(), "DELIVERY")
                .observe(locf.getViewLifecycleOwner(), new StoreMenuObserver(locf, priceConfig, building, floor, street, landmark, config, villaNo, compoundName, addressOption));
    }

    public void showUndeliverable(String errorMessage) {
        // Clears the address, shows the outside-area panel and hides the address container. A null
        // or empty message falls back to the default not-deliverable string. Any exception in
        // these view calls is caught and ignored.
        try {
            tvLocation.setText("");
            setPolygonVisibility(View.VISIBLE, View.GONE);
            tvMarkerTitle.setText(errorMessage != null && errorMessage.length() > 0 ? errorMessage : getString(R.string.sorry_we_dont_deliver_here));
            setVisibilityPair(tvMarkerTitle, vTriange, View.VISIBLE);
            tvDescription.setText(R.string.sorry_we_dont_deliver_in_this_country);
        } catch (Exception ignored) {

        }
    }

    public void showMoveMapHint() {
        // Does nothing while the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (tvMarkerTitle != null)
            tvMarkerTitle.setText(getString(R.string.move_map_to_select_location));
    }

    @Override
    public void onCameraMove(AmericanaMap.CameraMoveReason reason) {
        showMoveMapHint();
    }

    /**
     * The option decides which fields are sent. BUILDING keeps bN and fN, VILLA keeps vN, COMPOUND
     * keeps cN, and any other value, null included, keeps all four. sN and lN are always sent.
     * Invalid input sends a false booleanEvent and makes no request.
     */
    public void submitAddress(String bN, String fN, String sN, String lN, String vN, String cN, AppConstants.BuildingVillaAddressOption mOption) {
        if (!isEditable) {
            double latitude = currentLatLng.latitude;
            double longitude = currentLatLng.longitude;
            String currentAddress = tvLocation.getText().toString();
            if (viewModel.isAddressValid(isLocationValid, currentAddress, bN, fN, sN, vN, cN, mOption)) {
                ResultLiveData result = new ResultLiveData<>();
                String buildingName;
                String floorNo;
                String villaNo;
                String compoundName;
                if (mOption == AppConstants.BuildingVillaAddressOption.BUILDING) {
                    buildingName = bN;
                    floorNo = fN;
                    villaNo = null;
                    compoundName = null;
                } else if (mOption == AppConstants.BuildingVillaAddressOption.VILLA) {
                    villaNo = vN;
                    buildingName = null;
                    floorNo = null;
                    compoundName = null;
                } else if (mOption == AppConstants.BuildingVillaAddressOption.COMPOUND) {
                    compoundName = cN;
                    buildingName = null;
                    floorNo = null;
                    villaNo = null;
                } else {
                    buildingName = bN;
                    floorNo = fN;
                    villaNo = vN;
                    compoundName = cN;
                }
                Log.d("AddressUpdateRegi", "bn: " + buildingName + "fn: " + floorNo + "vn: " + villaNo + "cn: " + compoundName);
                // A new address is registered with the fixed values "DELIVERY", "DELIVERY" and
                // "DEFAULT". Its result reaches messageLiveData through DataLoadCallback.
                new AddressADPRepo(viewModel.repository.appComponent.adpDataManager)
                        .registerAddress(new RegisterAddressRequest(latitude, longitude, currentAddress, buildingName, floorNo, sN,
                                "DELIVERY", "DELIVERY", "DEFAULT", lN, villaNo, compoundName), new AddressRegisterCallback(result));
                viewModel.messageLiveData.addSource(result, new DataLoadCallback(viewModel, 7));
            } else {
                viewModel.booleanEvent.setValue(new Event<>(Boolean.FALSE));
            }
        } else {
            // Edit mode needs selectedAddress for its id. The update result reaches
            // addressLiveData through CartUpdateCallback.
            String addressId = selectedAddress.getId();
            double latitude = currentLatLng.latitude;
            double longitude = currentLatLng.longitude;
            String currentAddress = tvLocation.getText().toString();
            if (viewModel.isAddressValid(isLocationValid, currentAddress, bN, fN, sN, vN, cN, mOption)) {
                String buildingName;
                String floorNo;
                String villaNo;
                String compoundName;
                if (mOption == AppConstants.BuildingVillaAddressOption.BUILDING) {
                    buildingName = bN;
                    floorNo = fN;
                    villaNo = null;
                    compoundName = null;
                } else if (mOption == AppConstants.BuildingVillaAddressOption.VILLA) {
                    villaNo = vN;
                    buildingName = null;
                    floorNo = null;
                    compoundName = null;
                } else if (mOption == AppConstants.BuildingVillaAddressOption.COMPOUND) {
                    compoundName = cN;
                    buildingName = null;
                    floorNo = null;
                    villaNo = null;
                } else {
                    buildingName = bN;
                    floorNo = fN;
                    villaNo = vN;
                    compoundName = cN;
                }
                Log.d("AddressUpdate", "bn: " + buildingName + "fn: " + floorNo + "vn: " + villaNo + "cn: " + compoundName);
                ResultLiveData result = new ResultLiveData<>();
                new AddressADPRepo(viewModel.repository.appComponent.adpDataManager)
                        .updateAddress(new EditAddressRequest(addressId, latitude, longitude, currentAddress, buildingName, floorNo, sN, lN,
                                villaNo, compoundName), new AddressUpdateCallback(result));
                viewModel.addressLiveData.addSource(result, new CartUpdateCallback(viewModel, 7));
            } else {
                viewModel.booleanEvent.setValue(new Event<>(Boolean.FALSE));
            }
        }
    }

    public void showNotLoggedInDialog() {
        FragmentActivity activity = getActivity();
        // Fills the sheet with four localized strings and passes a new LoginPromptListener as its
        // callback.
        LoginPromptListener callback = new LoginPromptListener();
        Localizer.Companion localizer = Localizer.Companion;
        DialogHelper.showMultiCountryNotEnabledSheet(activity, callback,
                localizer.getInstance(App.appContext).getString(R.string.mcne_title),
                localizer.getInstance(App.appContext).getString(R.string.mcne_msg),
                localizer.getInstance(App.appContext).getString(R.string.mcne_sub_msg),
                localizer.getInstance(App.appContext).getString(R.string.mcne_cta));
    }

    public void showChangeCountryDialog(String source) {
        // Does nothing until the config has loaded. Otherwise the no-result popup closes, and the
        // sheet gets the country list, a has-cart flag and the source through CallbackAdapter2.
        if (AppComponent.getInstance().currencyHelper.getConfig() == null)
            return;

        llNoResultPopup.setVisibility(View.GONE);
        DialogHelper.showChangeCountrySheet(getActivity(), getString(R.string.change_country),
                getString(R.string.pickup_des_country_change), getString(R.string.done),
                ConfigRepository.getCountryList(),
                cartItms != null && cartItms.size() > 0, false, false, true, new CallbackAdapter2(this, source));
    }

    public void validateLocation() {
        // Each call creates its own ResultLiveData. LocationValidationCallback fills it, and
        // DataLoadCallback observes it on the view lifecycle. currentLatLng must be set before the
        // call.
        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;
        AppConfigWrapper repository = viewModel.repository;
        ResultLiveData result = new ResultLiveData<>();
        repository.locationApi.validateLocation(latitude, longitude, "LOCATION", "DELIVERY", new LocationValidationCallback(result));
        result.observe(getViewLifecycleOwner(), new DataLoadCallback(this, 6));
    }

    public void moveToSavedLocation() {
        // isPrefLocation is set before the move, so the next serviceability result keeps confirm
        // disabled.
        final double lat = PrefManager.getInstance().getSavedLatitude().doubleValue();
        final double lng = PrefManager.getInstance().getSavedLongitude().doubleValue();
        final LatLng point = new LatLng(lat, lng);
        isPrefLocation = true;
        moveMapTo(point);
    }

    public void setLoadingCountryFlag(boolean componentUpdate) {
        // Glide loads the flag with the application context, from a name built from the home image
        // URL and the current country code. Passing true also moves the map to the saved location.
        RequestManager glide = Glide.with(this.ivCountryFlag.getContext().getApplicationContext());
        String homeImg = AppComponent.getInstance().prefManager.getHomeImageUrl();
        glide.load(CheckoutHelper.buildCountryFlagName(homeImg, PrefManager.getCountryCode())).into(this.ivCountryFlag);
        if (componentUpdate) {
            moveToSavedLocation();
        }
    }

    /**
     * Contract that onAttach requires of the host. The fragment opens other order modes, moves
     * between screens and refreshes the cart through it.
     */
    public interface Callback extends BaseListener {
        void openLogin();

        void refreshCart();

        void openDeliveryPickup(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void removeFragmentDelayed(String tag);

        void returnToCartOrClose();

        void showCart();

        void onLocationResult(int option, android.location.Location location);

        void onAddressConfirmed(Address address, int from);

        void goBack();

        void hideLocation();

        void showSearch();

        void showAddressList();

        void showMessage(String message);

        void reloadMenu();
    }


    public interface LocationListener {
    }
}
