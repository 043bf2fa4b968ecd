package com.sydevan.me.mapstoreselection.ui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.util.DialogHelper
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.permissionutil.constants.PermissionConstant
import com.torlevex.qr.ui.QRCodeReaderView
import java.util.ArrayList
import app.core.data.util.tracking.analytics.AnalyticsTracker2
import app.core.data.util.tracking.analytics.AutocompleteAdapter
import app.core.data.util.tracking.analytics.BaseDialogFragment
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseViewModel
import app.core.data.util.tracking.analytics.ActionListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OrderModeHelper
import app.core.data.util.tracking.analytics.PermissionHelper
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.PopupManager
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.MinimumAmountCallback
import app.core.data.util.tracking.analytics.StoreSelectionHelper
import app.core.data.util.tracking.analytics.StoreUtils
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.TempMenuCallback

class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener,
    OnPlaceSelectedListener, OnStoreSelectListener, ActionListener, OnDismissListener,
    PopupManager.PopupListener, OnSelectionListener, AdapterView.OnItemClickListener,
    QRCodeReaderView.ScanListener, LocationPermissionListener, DialogHelper.DialogActionListener,
    OnBackPressListener, AmericanaMap.MapListener {
    private var isFirstLoad = true
    private var isInitialLoad = true

    private var currentLocation: Location? = null
    private var distanceFormatter: StoreMapController? = null

    private var map: AmericanaMap? = null

    private val minUpdateInterval = 1_000

    private lateinit var viewModel: LocationViewModel
    private lateinit var locationViewModel: LocationViewModel
    private var locationUtils: LocationUtils? = null

    /**
     * 180 minutes in milliseconds: 180 * 60 * 1000 = 10,800,000 ms, i.e. three hours.
     */
    private val cacheDuration = 180 * 60 * 1000L
    private var maxResults = 10
    private var listLimit = 5
    private var storeLimit = 5
    private var retryLimit = 7
    private val defaultOrderMode = 100

    private var pickupLocations: ArrayList<PickupLocation>? = null
    private var storeAdapter: StoreListAdapter? = null
    private var zoomLevel = 0f
    private var selectedStorePosition = 0
    private var orderMode = -1
    private var isPickupMode = false
    private var autoOpenDetail = false
    private var requestedMode = -1
    private var isCountryChanged = false
    private var isSearchActive = false
    private var isSearchActive2 = false
    private var isStoreListVisible = false
    private var isMapMoved = false
    val maxSuggestions = 6
    var currentFilterLevel = -1
    var orderSettings: DeliveryViewModel? = null
    private var loadingDialog: LoadingDialog? = null
    private var isRefreshing = false
    private var binding: FragmentBinding? = null
    private var lastZoomBucket = -1
    private var isStoreIconPopupPending = false
    private var pickerListener: PopupManager? = null
    private var cartItems: List<CartTable?>? = null
    private var pendingRequestCode = -1
    private var retryRequestCode = -1
    private var isPickupSelectedOnce = false
    private var deliveryPickupListener: DeliveryPickupFragment.PickupHost? = null
    private var hasPlaceSelected = false
    private var selectedStore: Store? = null
    private var pickupType = ""
    var requestSource: String = ""
    private var cameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    private var countryName: String? = null
    private var searchQuery: String? = null
    private var storeSelectionHelper: StoreSelectionHelper? = null

    private var storeList: ArrayList<Store>? = null

    // Debounces search input before running the place search
    private val searchTextWatcher = object : TextWatcher {
        private var pendingSearch: Runnable? = null
        private val handler = Handler(Looper.getMainLooper())
        private val searchDelay = 200L

        override fun afterTextChanged(editable: Editable?) {
            try {
                // Cancel first, so a null editable still drops any queued search without
                // scheduling a new one.
                pendingSearch?.let { handler.removeCallbacks(it) }
                if (editable != null) {
                    // Take the text now, because the Editable keeps changing after this call; the
                    // delayed search must see the value from this moment.
                    val text = editable.toString()
                    val runnable = Runnable { searchPlaces(text) }
                    pendingSearch = runnable
                    handler.postDelayed(runnable, searchDelay)
                }
            } catch (e: IndexOutOfBoundsException) {
                // ignored
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {
        @JvmStatic
        fun callMenuPriceConfigApi(
            savedType: MenuConfigModel,
            mapViewFragment: MapStoreSelectionFragment,
            store: Store
        ) {
            // Read the saved price config before the fetch starts, so the observer receives the
            // value from before this request alongside the fetched result.
            val priceConfigModel: PriceConfigModel? = mapViewFragment.viewModel.getSavedPriceConfig()
            mapViewFragment.viewModel.fetchPriceConfig(store.storeId, store.addressType)
                .observe(
                    mapViewFragment.viewLifecycleOwner,
                    MapStoreSelectionFragmentCallMenuPriceConfigApiClosure(
                        priceConfigModel,
                        mapViewFragment,
                        savedType,
                        store
                    )
                )
        }

        @JvmStatic
        fun processButtonClick(
            mapFragment: MapStoreSelectionFragment, currencyStatus: Boolean,
            saveMenuType: MenuConfigModel, selectedStore: Store
        ) {
            // The popup flag decides between asking the user first and applying the change right
            // away, on both branches.
            val showPopup = PrefManager.getInstance().isDpodPopupEnabled
            if (currencyStatus) {
                if (showPopup) {
                    DialogHelper.showMinimumAmountActionDialog(
                        mapFragment.activity,
                        MinimumAmountCallback(saveMenuType, mapFragment, selectedStore),
                        mapFragment.viewModel.getCountryLabelA(),
                        mapFragment.viewModel.getCountryLabelB(),
                        mapFragment.viewModel.getCountryLabelC(),
                        mapFragment.viewModel.getCountryLabelD(),
                        true
                    )
                } else {
                    // Save the menu config before the list is refreshed and the order mode is
                    // applied, so both of those run after the new config is stored.
                    mapFragment.viewModel.saveMenuConfig(saveMenuType)
                    mapFragment.viewModel.openSettings()
                    mapFragment.refreshStoreList()
                    mapFragment.applyOrderMode(selectedStore)
                }
            } else {
                if (showPopup) {
                    DialogHelper.showTempMenuChangeSheet(
                        mapFragment.activity, TempMenuCallback(saveMenuType, mapFragment, selectedStore),
                        mapFragment.viewModel.title, mapFragment.viewModel.subtitle,
                        BaseViewModel.typeLabel, BaseViewModel.typeSubLabel
                    )
                } else {
                    // On this branch nothing is saved; instead the detail auto-open is turned off
                    // and mode 1 is requested before the refresh.
                    mapFragment.autoOpenDetail = false
                    mapFragment.requestedMode = 1
                    mapFragment.refreshStoreList()
                    mapFragment.applyOrderMode(selectedStore)
                }
            }
        }

        @JvmStatic
        fun formatStoreDistance(store: Store): String {
            // A store with an empty distance gets an empty label rather than a formatted "0".
            return if (!StoreUtils.isEmpty(store.distance)) {
                val isApproxDistanceShowing = store.isApproxDistanceShowing
                val distance = store.distance.toLong()
                StoreMapController.DistanceFormatter.formatDistance(
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_km),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_meter),
                    distance,
                    isApproxDistanceShowing
                )
            } else {
                ""
            }
        }
    }

    fun requestLocationPermission() {
        // Runs only while isInitialLoad is still set; changeCountryAction clears it, so the
        // permission is not requested again after a country change.
        if (isInitialLoad && isViewReady()) {
            val activity = requireActivity()
            // Set the source before the request so the permission result and store registration
            // can report it.
            requestSource = "usemylocation"
            PermissionHelper.requestPermission(
                activity,
                PermissionConstant.PermissionType.LOCATION,
                100,
                this
            )
        }
    }

    override fun openDeepLink(url: String) {
        if (view != null && isAdded) {
            hideKeyboard()
        }
        // The sheet must be closed before the deep link is handled; this call requires
        // deliveryPickupListener to be set.
        deliveryPickupListener!!.closeSheet()
        val intent = AnalyticsTracker2.getDeepLinkIntent(url)
        // The deep link always opens with detail auto-open turned off.
        intent.putExtra("isAutoOpenDetail", false)
        locationViewModel.handleDeepLinkIntent(intent)
    }

    override fun resetSearch() {
        showCountryChangeDialog()
        dismissCountryDialog()
        clearSearchState()
    }

    override fun requestCameraPermission(isFromList: Boolean) {
        if (!isViewReady()) return
        // When the permission is already granted, the result handler is called directly with the
        // same request code, 101, that a real request would use.
        if (PermissionHelper.hasPermission(
                activity,
                PermissionConstant.PermissionType.CAMERA
            )
        ) onPermissionResult(101)
        else if (orderSettings!!.isPermanentlyDenied) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", requireActivity().packageName, null))
            startActivityForResult(intent, 102)
        } else {
            // Request the runtime permission (system dialog)
            if (isFromList) PermissionHelper.requestPermissionNoRationale(
                requireActivity(),
                PermissionConstant.PermissionType.CAMERA,
                101
            )
            else {
                PermissionHelper.requestPermission(
                    requireActivity(),
                    PermissionConstant.PermissionType.CAMERA,
                    101,
                    this
                )
            }
        }
    }

    override fun onDirectionsClicked(merchantStore: Store) {

        viewModel.logMapEvent(
            "MapView",
            "ClickedOnDirections",
            "StoreSelection",
            OrderModeHelper.orderModeName(orderMode),
            "MapStoreSelection"
        )

        AnalyticsTracker2.logDirections(
            OrderModeHelper.orderModeLabel(orderMode, requireContext()),
            merchantStore.nameEn, "MapStoreSelection", merchantStore.storeId
        )

        openDirections(merchantStore.location)
    }

    private fun applyOrderMode(store: Store) {
        // Maps orderMode to address type and subtype: 2 is carhop pickup, 3 drive-thru, 5 dine-in,
        // and any other value, including -1, is in-store pickup.
        val pair = when (orderMode) {
            2 -> Pair("PICKUP", "CARHOP")
            3 -> Pair("DRIVETHRU", "DRIVETHRU")
            5 -> Pair("DINEIN", "DINEIN")
            else -> Pair("PICKUP", "STORE")
        }

        store.addressType = pair.first
        store.addressSubType = pair.second

        val isKnown = viewModel.repository.localSource.prefs.getSavedAddress()?.store?.let {
            it.storeId == store.storeId
        } ?: false

        // Action code sent with the store: mode 3 sends 5, mode 5 sends 4, every other mode sends
        // 1.
        val action = when (orderMode) {
            3 -> 5
            5 -> 4
            else -> 1
        }

        // addressType and addressSubType are set on the store above before it is registered, so
        // the registration carries the current order mode.
        viewModel.registerStore2(store, action, requestSource)
    }

    override fun onNegativeClick() {}

    private fun changeCountryAction() {
        hideKeyboard()
        binding?.form?.searchBox?.setText("")
        setSearchBoxActive("", false)
        setLocationLabelVisible(false)
        showNoStoreDrawer(false)
        binding?.overlay?.visibility = View.GONE
        // Marks a place as selected and ends the initial load, so later handlers treat the map as
        // user-driven.
        hasPlaceSelected = true
        isInitialLoad = false
        refreshStoreList()
        viewModel.loadPickupStores()
        isMapMoved = true
        deliveryPickupListener?.onPickupCancelled()
        viewModel.retryLocation()
        // When the detail auto-opens, the parent is told pickup is ready; otherwise the country is
        // observed instead.
        if (!autoOpenDetail) {
            viewModel.countryLiveData.observe(
                viewLifecycleOwner,
                MapStoreSelectionFragmentChangeCountryActionClosure
            )
            cartItems?.size
            viewModel.retryLocation()

        } else {
            viewModel.retryLocation()
            deliveryPickupListener!!.onPickupReady()
        }
        deliveryPickupListener?.onSelectionCleared()
        updateBottomPanel()
        // With the map turned off there is no marker to pick, so the parent is notified with no
        // store.
        if (!viewModel.isMapEnabled()) {
            notifyParentStoreSelected(null, true)
        }
        setMapLoaded(true)
    }

    override fun showAutocompleteResults(results: MutableList<AutocompletePrediction?>?) {
        // Autocomplete results can arrive after the fragment is detached or the activity is
        // finishing; they are dropped then.
        if (activity == null || view == null || !isAdded ||
            requireActivity().isFinishing
        ) return

        // At most four predictions are shown, however many are returned.
        if (results.orEmpty().isNotEmpty()) {
            val adapter = AutocompleteAdapter(
                requireContext(),
                results!!.take(4),
                isSearchActive2,
                this
            )
            binding?.form?.searchBox?.setAdapter(adapter)
            binding?.form?.searchBox?.showDropDown()

            setLocationLabelVisible(false)
            setOverlayVisible(false)
            setPanelVisible(false)
        } else {
            setPanelVisible(false)
            // With no results the overlay stays visible, except in pickup mode.
            setOverlayVisible(!isPickupMode)
        }
    }

    private fun clearSearchState() {
        clearSearchText()
        setSearchLandmarkVisible(false)
        setSearchBoxActive("", false)
        setOverlayVisible(false)
    }

    private fun dismissCountryDialog() {
        val dialog: Fragment? =
            this.childFragmentManager.findFragmentByTag("ChangeCountryDialogFragment")
        // The dialog is dismissed and then removed in its own transaction, so the tag lookup does
        // not find it again.
        if (dialog != null) {
            (dialog as BaseDialogFragment).dismiss()
            val cft: FragmentTransaction = this.childFragmentManager.beginTransaction()
            cft.remove(dialog)
            cft.commit()
        }
    }

    private fun logProceedClicked(store: Store) {
        viewModel.logMapStoreSelection(
            eventName = "ClickedOnProceed",
            popupName = null,
            storeName = store.nameEn,
            storeId = store.id,
            distance = formatStoreDistance(store),
            address = null,
            orderMode = OrderModeHelper.orderModeName(orderMode)
        )
    }

    private fun logStoreIconClick(store: Store, isOpen: Boolean) {
        // Logs only while a popup is pending and then clears the flag, so one popup gives one
        // event.
        if (isStoreIconPopupPending) {
            viewModel.logMapStoreSelection(
                eventName = "ClickedOnStoreIcon",
                popupName = if (isOpen) "StoreIconStoreOfflinePopup" else "StoreIconOrderModeNotAvailablePopup",
                storeName = store.nameEn,
                storeId = store.id,
                distance = formatStoreDistance(store),
                address = null,
                orderMode = OrderModeHelper.orderModeName(orderMode)
            )
            isStoreIconPopupPending = false
        }
    }

    private fun logLocationNotAllowed(isDineIn: Boolean) {
        // Logged only for dine-in; other modes record nothing here.
        if (isDineIn) viewModel.logMapEvent(
            "MapView", "ViewSelectLandmarkNearyouPopup", "LocationNotAllowed",
            OrderModeHelper.orderModeName(orderMode), "MapStoreSelection"
        )
    }

    private fun isViewReady(): Boolean {
        // Any missing view, context or activity, or a finishing activity, makes the fragment not
        // ready for UI work or permission requests.
        if (view == null || !isAdded || context == null || activity == null ||
            requireActivity().isFinishing || requireActivity().isFinishing
        ) {
            return false
        }
        return true
    }

    override fun launchIntent(i: Intent) {
        // Request code 3 identifies results from intents started through this listener.
        startActivityForResult(i, 3)
    }
}
