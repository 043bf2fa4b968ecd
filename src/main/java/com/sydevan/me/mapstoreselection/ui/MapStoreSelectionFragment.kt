/*
 * Runs a map screen for choosing a store for store pickup, carhop, drive-thru or dine-in. It takes
 * a location (a device fix, a picked landmark or the view model's default point) and asks the view
 * model for the nearest store's city. It then fills the map and a horizontal card list from the
 * cached pickup locations, widening the radius in steps until enough stores show. Map gestures
 * rerun those steps for the visible span, and a tap on a marker or card selects a store, updates
 * the status popup and proceed button, and saves the choice. Proceed tags the store with the order
 * mode's address type and fetches menu configuration, after which the companion helpers fetch
 * price configuration and register the store. Shared fields such as pickupList, filteredStoreList,
 * selectedStore, currentLocation and currentFilterLevel tie the map, list, dialog and LiveData
 * callbacks together, and most UI steps first check that the view is still attached.
 */
package com.sydevan.me.mapstoreselection.ui

import app.core.data.util.tracking.analytics.MapPermissionCallback
import app.core.data.util.tracking.analytics.MapClusterHolder
import com.sydevan.me.ui.home.location.drivethru.QrCodeCallback
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.legacy.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.core.data.util.tracking.analytics.AnalyticsLogger
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.PlaceSearchListener
import app.core.data.util.tracking.analytics.PlacePredictionAdapter
import app.core.data.util.tracking.analytics.BaseDialogFragment
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseViewModel
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.CameraMoveStartedListener
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.ChooseOrderModeDialog
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.CountChangeBottomViewBinding
import app.core.data.util.tracking.analytics.CountryChangeBinder
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.PermissionUtils
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.DialogDismissListener
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.AppConfigWrapper
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.MapReadyCallback
import app.core.data.util.tracking.analytics.MapStoreSelectionBinding
import app.core.data.util.tracking.analytics.NoLocationResultsBinding
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.PermissionHelper
import app.core.data.util.tracking.analytics.PlaceSearchManager
import app.core.data.util.tracking.analytics.QrScannerBinding
import app.core.data.util.tracking.analytics.SupportedCountryCallback
import app.core.data.util.tracking.analytics.CountrySchemaCallback
import app.core.data.util.tracking.analytics.StoreCountDown
import app.core.data.util.tracking.analytics.StoreDistanceComparator
import app.core.data.util.tracking.analytics.StoreInfoBinding
import app.core.data.util.tracking.analytics.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreListDialog
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.StoreUtils
import app.core.data.util.tracking.analytics.StringUtils
import app.core.data.util.tracking.analytics.TableDetailDialog
import app.core.data.util.tracking.analytics.ToolbarMapBinding
import app.core.data.util.tracking.analytics.ViewFinder
import app.core.data.util.tracking.analytics.DelayedFocusTask
import app.shared.core.common.base.components.MarkerClickListener
import app.core.data.util.tracking.analytics.MapStoreMenuChangeAction
import app.core.data.util.tracking.analytics.TempMenuCallback
import app.core.data.util.tracking.analytics.ChangeCountryCallback
import app.core.data.util.tracking.analytics.MapStoreScrollListener
import app.core.data.util.tracking.analytics.ViewModelProviderFactory
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kfc.oman.R
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.NoOpSheetCallback
import com.sydevan.me.util.CountryChangeListener
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.address.NearestStore
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.AddressSubType
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.permissionutil.constants.PermissionConstant
import com.torlevex.qr.ui.QRCodeReaderView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Map based store selection for pickup, dine-in, drive-thru and carhop: the stores around the
 * camera, search by landmark, the QR scanner and the order-mode choice for the selected store.
 */
class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener,
    OnStoreSelectListener, OnDismissListener,
    PlaceSearchManager.Listener, AdapterView.OnItemClickListener, PlaceSearchListener,
    QRCodeReaderView.ScanListener, DialogHelper.DialogActionListener,
    OnBackPressListener, AmericanaMap.MapListener, AmericanaMap.OnCameraIdleListener, PermissionUtils.PermissionCallback {
    /**
     * True until the first onMapReady, which clears it before calling checkLocationAndLoad, so the
     * first location or store load runs once per fragment instance even if the map callback fires
     * again.
     */
    var isFirstLoad = true
    /**
     * Set true by requestCurrentLocation and onRetryLocation and false by changeCountryAction.
     * requestLocationPermission only asks for permission while it is true, and
     * checkLocationAndLoad uses it to choose between a fresh device fix and reusing the city or
     * location already known.
     */
    var isInitialLoad = true

    /**
     * The point that distances, markers and the nearest store lookup start from: a rounded device
     * fix, a picked place, or the default coordinates set by setDefaultLocation. It is null until
     * one of those runs, and several callers fall back to the view model's default latitude and
     * longitude when it is null or lies outside the country.
     */
    var currentLocation: Location? = null
    /**
     * Holds the StoreMapController that owns markers, the cluster holder and the route line. It is
     * created in onCreate, given the map in onMapReady and set to null in onDestroy, so every use
     * goes through a null check.
     */
    var distanceFormatter: StoreMapController? = null

    /**
     * Set in onMapReady and cleared in onDestroyView; camera calls made before the map is ready or
     * after the view is gone do nothing through the safe calls.
     */
    var map: AmericanaMap? = null

    /**
     * Filter level 0 marks the case where every pickup store is shown clustered. onCameraIdle
     * skips gesture refiltering while currentFilterLevel equals it, and loadStoresForCity hides
     * the card list at this level.
     */
    val minUpdateInterval = 0
    /**
     * Scoped to this fragment in onCreate; every store, menu, logging and preference call on this
     * screen goes through this instance.
     */
    lateinit var viewModel: LocationViewModel
    /**
     * The same view model class scoped to the activity instead; only onDeepLinkReceived uses it,
     * to post the parsed deep link intent there.
     */
    lateinit var locationViewModel: LocationViewModel
    /**
     * Obtained in onCreate; loadNearestStore uses it to stop location updates before looking up
     * stores.
     */
    var locationUtils: LocationUtils? = null
    /**
     * Passed to the StoreCountDown started in onViewCreated.
     */
    val cacheDuration = 0L
    /**
     * Third radius step. Like storeLimit and retryLimit, it is compared in onCameraIdle with the
     * visible radius in whole kilometres and passed to filterByDistance, and it is overwritten
     * from MAP_STORE_STEP in onViewCreated.
     */
    var maxResults = 10
    /**
     * Minimum number of stores a radius step must yield in loadStoresForCity before it is
     * accepted. It is read from MIN_STORE in onViewCreated.
     */
    var listLimit = 5
    /**
     * First radius step tried by loadStoresForCity, and the narrowest step gesture refiltering
     * returns to.
     */
    var storeLimit = 5
    /**
     * Second radius step, tried when the first yields fewer than listLimit stores.
     */
    var retryLimit = 7
    /**
     * Filter level 100 marks the case where every store of the current city is shown;
     * showStoresForCity sets it and onCameraIdle can reach it when zooming out.
     */
    val defaultOrderMode = 100
    var pickupLocations: ArrayList<PickupLocation>? = null
    /**
     * Adapter of the horizontal card list. updateStoreList replaces its whole store list, and
     * selectStore and onDestroy also touch it.
     */
    var storeAdapter: StoreListAdapter? = null
    /**
     * The card list's current scroll listener. selectStore removes the old one before adding a new
     * one, so at most one stays registered.
     */
    private var storeScrollListener: MapStoreScrollListener? = null
    /**
     * Last camera zoom seen by the move listener in onMapReady; 0 means no move has been recorded
     * yet.
     */
    var zoomLevel = 0f
    var selectedStorePosition = 0
    /**
     * The current order mode: -1 until the TYPE_ORDERMODE argument or a sub type sets it. The when
     * blocks here use 1 for store pickup, 2 for carhop, 3 for drive-thru and 5 for dine-in.
     */
    var orderMode = -1
    var isPickupMode = false
    /**
     * Comes from IS_FOR_CHECKOUT or the "isAutoOpenDetail" argument. It decides which branch
     * changeCountryAction takes, and processButtonClick resets it to false.
     */
    var autoOpenDetail = false
    var requestedMode = -1
    var requestedSearchMode: String? = null
    /**
     * Set when a country is chosen in the country sheet and passed to the host fragment by
     * notifyParentStoreSelected.
     */
    var isCountryChanged = false
    var isSearchActive = false
    /**
     * True after a device fix and false after onActivityResult. While it is true, setPanelVisible
     * never shows the search panel. It is also handed to the prediction adapter.
     */
    var isSearchActive2 = false
    /**
     * Set by showStoresForCity from its isListView argument; checkLocationAndLoad then reloads the
     * pending city instead of moving the camera.
     */
    private var isStoreListVisible = false
    /**
     * When true, loadStoresForCity adds the landmark marker and fits the camera to all markers.
     * Place picks, country changes and locating with a known location set it.
     */
    var isMapMoved = false
    val maxSuggestions = 0
    /**
     * The radius step the shown list came from. Possible values are -1 (reset, so any step may
     * follow), storeLimit, retryLimit, maxResults, 100 (whole city) or 0 (every store, clustered).
     * onCameraIdle uses it to decide whether and how far to widen.
     */
    var currentFilterLevel = 0
    var orderSettings: DeliveryViewModel? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Set true when the chosen store is handed to the host, which makes showCountryChangeSheet
     * return early. onViewCreated, resetSelection and showStoresForCity set it back to false.
     */
    var isRefreshing = false
    var binding: MapStoreSelectionBinding? = null
    /**
     * Kilometre bucket of the last gesture refilter. It starts at -1, so the first gesture idle
     * always refilters.
     */
    var lastZoomBucket = -1
    /**
     * Armed when a different store is tapped; the first status popup logged afterwards clears it,
     * so each selection logs its popup once.
     */
    var isStoreIconPopupPending = false
    /**
     * PlaceSearchManager created in onCreate with this fragment as listener; searchPlaces and
     * onItemClick call it.
     */
    var pickerListener: PlaceSearchManager? = null
    var cartItems: List<CartTable>? = null
    /**
     * City id whose stores should be listed, or -1 for none. It comes from the CITY_ID argument, a
     * nearest store result or showStoresForCity, and locate me clears it.
     */
    var pendingRequestCode = -1
    /**
     * Store id to preselect when a list is rebuilt, or -1 for none. It comes from the STORE_ID
     * argument, a tap, or showStoresForCity, and selectDefaultStore reads it.
     */
    var retryRequestCode = -1
    var isPickupSelectedOnce = false
    /**
     * Host callback set in onAttach; it stays null when the host activity does not implement
     * DeliveryPickupFragment.Callback.
     */
    var deliveryPickupListener: DeliveryPickupFragment.Callback? = null
    /**
     * True after a landmark pick or a country change and false after a device fix. When true,
     * loadStoresForCity draws the stores around currentLocation instead of plainly.
     */
    var hasPlaceSelected = false
    /**
     * The store whose card and marker are highlighted; proceed, the status popup and the proceed
     * button state all read it.
     */
    var selectedStore: Store? = null
    /**
     * Text put into {noun} of the store count line: the picked landmark's primary text, a city
     * name, or the country name.
     */
    var pickupType = ""
    /**
     * Source label handed to registerStore2; requestLocationPermission sets it to "usemylocation".
     */
    var requestSource: String = ""
    /**
     * Reason of the last camera move; onCameraIdle only refilters when it is REASON_GESTURE.
     */
    var cameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    var countryName: String? = null
    var searchQuery: String? = null

    var storeList: ArrayList<Store>? = null

    // Debounces search input before running the place search
    val searchTextWatcher = object : TextWatcher {
        // The search waiting to run; each new edit cancels it, so only the last edit in a burst is
        // searched.
        private var pendingSearch: Runnable? = null
        private val handler = Handler(Looper.getMainLooper())
        // Delay in milliseconds after the last edit before the search runs. For example, typing
        // "mall" quickly runs a single search for "mall" 200 ms after the last key.
        private val searchDelay = 200L

        // Runs on the main thread. It cancels the waiting search and posts a new one for the
        // current text, and drops an IndexOutOfBoundsException thrown while doing so.
        override fun afterTextChanged(editable: Editable?) {
            try {
                pendingSearch?.let { handler.removeCallbacks(it) }
                if (editable != null) {
                    val text = editable.toString()
                    // The text is copied into the runnable now, so later edits cannot change what
                    // this search uses.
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

    /**
     * Not read by the code shown here.
     */
    var lastQuery: String? = null

    /**
     * Table or car detail that applyOrderModeAndLoadMenu copies into deliveryInstructions for
     * carhop and dine-in. It is cleared before each order mode or detail dialog opens.
     */
    var pendingAction: String? = null

    /**
     * Read from MAP_ENABLE_STORE_SHOW_OFFLINE and passed to updateStoreStatuses for every list
     * built here.
     */
    var includeClosedStores: Boolean = false
    /**
     * Created empty in onCreate, so it is always initialized before any reader. Every store list
     * on this screen is built from it.
     */
    lateinit var pickupList: ArrayList<PickupLocation>
    /**
     * LoadingDialog created in onViewCreated; setMapPanelVisible reads its inputMode.
     */
    var locationState: LoadingDialog? = null
    /**
     * The stores currently on the map and in the cards. It is lateinit, so readers that can run
     * before the first build check isInitialized.
     */
    lateinit var filteredStoreList: ArrayList<Store>
    /**
     * Zoom changes counted since the view-more-stores message was last shown.
     */
    var ignored = 0
    // Number of zoom changes before the "view more stores" hint is shown
    val zoomChangeThreshold = 0


    /**
     * Passed to updateStoreStatuses by onActivityResult where the other builds pass
     * includeClosedStores.
     */
    var isScheduledOrder = false
    /**
     * Level 0 given to currentFilterLevel by onActivityResult, the same value as
     * minUpdateInterval.
     */
    val defaultFilterLevel = 0
    var isOrderModeSelected = false
    /**
     * Created and started in onViewCreated and cancelled in onDestroyView.
     */
    var countDownTimer: StoreCountDown? = null
    var activityViewModel: LocationViewModel? = null
    var searchText: String? = null
    var listAdapter: StoreListAdapter? = null
    var selectedIndex: Int = -1
    /**
     * Level used when a whole city is listed in loadStoresForCity; it is 0 like minUpdateInterval,
     * so that case is displayed like the fallback.
     */
    val allStoresRadius = 0
    var pendingMessage: String? = null
    var sourceScreen: String = ""

    /**
     * Asks for location permission with request code 100, but only on the initial load while the
     * view is ready. This fragment is passed as the callback, and its onPermissionPrompt and
     * onPermissionResult treat code 100 as location.
     */
    fun requestLocationPermission() {
        if (isInitialLoad && isViewReady()) {
            val activity = requireActivity()
            requestSource = "usemylocation"
            PermissionHelper.requestPermission(
                activity,
                PermissionConstant.PermissionType.LOCATION,
                100,
                this
            )
        }
    }


    /**
     * Hides the keyboard if the view still exists and closes the host sheet;
     * deliveryPickupListener is dereferenced with !!, so the host must implement the callback. The
     * link becomes an Intent with isAutoOpenDetail false, posted to the activity-scoped
     * locationViewModel rather than the fragment's own viewModel.
     */
    override fun onDeepLinkReceived(url: String) {
        if (view != null && isAdded) {
            hideKeyboard()
        }
        deliveryPickupListener!!.closeSheet()
        val intent = FirebaseEventTracker.parseDeepLink(url)
        intent.putExtra("isAutoOpenDetail", false)
        locationViewModel.postIntent(intent)
    }


    /**
     * Shows the country sheet, removes any ChangeCountryDialogFragment child, then returns the
     * search UI to rest.
     */
    fun resetSearch() {
        showCountryChangeDialog()
        dismissCountryDialog()
        clearSearchState()
    }


    /**
     * Three outcomes. If camera permission is held, the scanner starts through
     * onPermissionResult(101). If orderSettings reports a permanent denial, the app settings
     * screen opens with request code 102. Otherwise permission is requested with code 101, without
     * a rationale when isFromList is true. orderSettings must already exist, which onViewCreated
     * arranges.
     */
    override fun requestCameraPermission(isFromList: Boolean) {
        if (!isViewReady()) return
        if (PermissionHelper.hasPermission(
                activity,
                PermissionConstant.PermissionType.CAMERA
            )
        ) onPermissionResult(101)
        else if (orderSettings!!.isPermanentlyDenied) {
            // Request code 102 has no branch of its own in onActivityResult, so coming back from
            // settings runs that method's general reset.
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


    /**
     * Logs the directions click with the order mode's name and label and the store's English name
     * and id, then opens navigation to the store's location.
     */
    override fun onDirectionsClicked(merchantStore: Store) {

        viewModel.logViewMode(
            "MapView",
            "ClickedOnDirections",
            "StoreSelection",
            StoreUtils.helper.orderModeName(orderMode),
            "MapStoreSelection"
        )

        FirebaseEventTracker.logDirections(
            StoreUtils.helper.orderModeLabel(orderMode, requireContext()),
            merchantStore.nameEn, "MapStoreSelection", merchantStore.storeId
        )

        CheckoutHelper.openMapsNavigation(merchantStore.location, activity)
    }


    /**
     * Sets the store's address type and subtype from orderMode. Mode 2 gives PICKUP/CARHOP, 3
     * gives DRIVETHRU, 5 gives DINEIN, and any other value, including 1 and the unset -1, gives
     * PICKUP/STORE. The action number passed to registerStore2 follows the same modes: 3 gives 5,
     * 5 gives 4 and the rest give 1. requestSource is forwarded with it.
     */
    fun applyOrderMode(store: Store) {
        val pair = when (orderMode) {
            2 -> Pair("PICKUP", "CARHOP")
            3 -> Pair("DRIVETHRU", "DRIVETHRU")
            5 -> Pair("DINEIN", "DINEIN")
            else -> Pair("PICKUP", "STORE")
        }

        store.addressType = pair.first
        store.addressSubType = pair.second

        val isKnown = viewModel.repository.appComponent.prefManager.getSavedAddress()?.store?.let {
            it.storeId == store.storeId
        } ?: false

        val action = when (orderMode) {
            3 -> 5
            5 -> 4
            else -> 1
        }

        viewModel.registerStore2(store, action, requestSource)
    }


    override fun onNegative() {}


    /** The order mode tab the map shows (orderMode). */
    val selectedTab: Int get() = orderMode

    /** changeCountryAction under the name the country switch's answer calls. */
    fun onCountryUpdated() = changeCountryAction()

    /**
     * Resets the screen after a country switch. It clears the search, hides the tip, drawer and
     * order mode backdrop, and sets hasPlaceSelected and isMapMoved, so the next city load draws
     * stores around currentLocation with a landmark marker. It also reloads pickup stores. With
     * autoOpenDetail false, countryLiveData gets an observer for this view's lifecycle; otherwise
     * the host hears that pickup is ready. If the view model has the map disabled, the parent
     * receives a null store immediately.
     */
    fun changeCountryAction() {
        hideKeyboard()
        binding?.toolbarmap?.etSearch?.setText("")
        setSearchBoxActive("", false)
        setLocationLabelVisible(false)
        showNoStoreDrawer(false)
        binding?.backgroundOrderMode?.visibility = View.GONE
        hasPlaceSelected = true
        isInitialLoad = false
        updateStoreList()
        viewModel.loadPickupStores()
        isMapMoved = true
        deliveryPickupListener?.onPickupCancelled()
        viewModel.retryLocation()
        if (!autoOpenDetail) {
            // Each call registers one more observer on countryLiveData for the current view
            // lifecycle.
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
        if (!viewModel.isMapEnabled()) {
            notifyParentStoreSelected(null, true)
        }
        setMapLoaded(true)
    }

    /** Set once a country change has reloaded the map's stores. */
    private var mapLoaded = false

    fun setMapLoaded(loaded: Boolean) {
        mapLoaded = loaded
    }


    /**
     * Returns early once the activity or view is gone, since the adapter needs a live context. At
     * most four predictions show: the list is cut to four first and nulls are dropped after, so
     * four results with one null show three. A non-empty list hides the tip, the no-results
     * message and the panel. An empty or null list hides the panel and shows the no-results
     * message unless isPickupMode is set.
     */
    override fun showAutocompleteResults(results: MutableList<AutocompletePrediction?>?) {
        if (activity == null || view == null || !isAdded ||
            requireActivity().isFinishing
        ) return

        if (results.orEmpty().isNotEmpty()) {
            val adapter = PlacePredictionAdapter(
                requireContext(),
                results!!.take(4).filterNotNull(),
                isSearchActive2,
                this
            )
            binding?.toolbarmap?.etSearch?.setAdapter(adapter)
            binding?.toolbarmap?.etSearch?.showDropDown()

            setLocationLabelVisible(false)
            setOverlayVisible(false)
            setPanelVisible(false)
        } else {
            setPanelVisible(false)
            setOverlayVisible(!isPickupMode)
        }
    }


    /**
     * Returns the search UI to rest: the text is cleared and the keyboard hidden, the landmark row
     * is closed, the box shows its hint again and the no-results message is hidden.
     */
    private fun clearSearchState() {
        clearSearchText()
        setSearchLandmarkVisible(false)
        setSearchBoxActive("", false)
        setOverlayVisible(false)
    }


    /**
     * Looks up a child fragment tagged ChangeCountryDialogFragment, dismisses it and removes it in
     * its own transaction; with no such fragment nothing happens. The cast assumes anything under
     * that tag is a BaseDialogFragment.
     */
    private fun dismissCountryDialog() {
        val dialog: Fragment? =
            this.childFragmentManager.findFragmentByTag("ChangeCountryDialogFragment")
        if (dialog != null) {
            (dialog as BaseDialogFragment).dismiss()
            val cft: FragmentTransaction = this.childFragmentManager.beginTransaction()
            cft.remove(dialog)
            cft.commit()
        }
    }


    /**
     * Logs proceed with the store's English name, id, formatted distance and the order mode's
     * name.
     */
    private fun logProceedClicked(store: Store) {
        viewModel.logMapStoreSelection(
            "ClickedOnProceed",
            null,
            store.nameEn,
            store.id,
            formatStoreDistance(store),
            null,
            StoreUtils.helper.orderModeName(orderMode)
        )
    }


    /**
     * Logs the icon popup at most once per selection, because the pending flag is cleared after
     * logging. The caller passes true for a status 1 store, which logs the offline popup; false
     * logs the order mode not available popup.
     */
    private fun logStoreIconClick(store: Store, isOpen: Boolean) {
        if (isStoreIconPopupPending) {
            viewModel.logMapStoreSelection(
                "ClickedOnStoreIcon",
                if (isOpen) "StoreIconStoreOfflinePopup" else "StoreIconOrderModeNotAvailablePopup",
                store.nameEn,
                store.id,
                formatStoreDistance(store),
                null,
                StoreUtils.helper.orderModeName(orderMode)
            )
            isStoreIconPopupPending = false
        }
    }


    /**
     * Logs the near-you landmark popup view only when passed true. Callers pass whether the search
     * error view was still hidden before they showed it, so repeated displays are not logged.
     */
    private fun logLocationNotAllowed(isDineIn: Boolean) {
        if (isDineIn) viewModel.logViewMode(
            "MapView", "ViewSelectLandmarkNearyouPopup", "LocationNotAllowed",
            StoreUtils.helper.orderModeName(orderMode), "MapStoreSelection"
        )
    }


    /**
     * True only while the fragment has a view, is added, and has a context and an activity that is
     * not finishing. Most UI and dialog steps return early on false so they never touch a detached
     * fragment.
     */
    fun isViewReady(): Boolean {
        if (view == null || !isAdded || context == null || activity == null ||
            requireActivity().isFinishing || requireActivity().isFinishing
        ) {
            return false
        }
        return true
    }


    /**
     * Starts the intent with request code 3; its result runs the general branch of
     * onActivityResult.
     */
    override fun launchIntent(i: Intent) {
        startActivityForResult(i, 3)
    }


    /**
     * Fills the not available popup. "#" in the not available text becomes the current mode's
     * label. If the store offers exactly one mode (first of the pair is 1), the second text names
     * that mode; otherwise it asks for another mode. The store list is refreshed afterwards.
     */
    fun orderModeCopy(store: Store) {
        binding?.orderMode?.statusText?.text = getString(R.string.not_available).replace(
            "#", StoreUtils.helper.orderModeLabel(orderMode, requireContext())
        )

        val orderModes = StoreUtils.helper.multipleOrderModesName(requireContext(), store)

        if (orderModes.first == 1) {
            binding?.orderMode?.orderModeText?.text =
                getString(R.string.only_order_mode_text).replace("#", orderModes.second)
        } else {
            binding?.orderMode?.orderModeText?.text =
                getString(R.string.please_select_another_order_mode)
        }

        updateStoreList()
    }


    /**
     * Active shows the overlay, the red four-corner background and the query as the label.
     * Inactive hides the overlay and puts back the white background, the search landmark label and
     * the hint.
     */
    fun setSearchBoxActive(originalQuery: String, active: Boolean) {
        val form = binding?.toolbarmap
        if (active) {
            // Active state - show the query on the label
            form?.overlay?.visibility = View.VISIBLE
            form?.panelBackground?.setBackgroundResource(R.drawable.map_red_drawable_4corner)
            form?.landmarkLabel?.text = originalQuery
        } else {
            // Inactive state - restore the search landmark label and hint
            form?.overlay?.visibility = View.GONE
            form?.panelBackground?.setBackgroundResource(R.drawable.drawable_white_4)
            form?.landmarkLabel?.text = getString(R.string.search_landmark)
            form?.etSearch?.hint = getString(R.string.search_landmark)
        }
    }


    /**
     * Redraws the map from every pickup store, without the permission dialog, once pickupList
     * holds stores; an empty list leaves the map unchanged.
     */
    fun onPickupListRefreshed() {
        if (::pickupList.isInitialized && !pickupList.isEmpty()) {
            showStoreList(true)
        }
    }


    /**
     * Opens the country sheet with the configured country validations; the cart flag tells the
     * sheet whether the cart holds items. Picking a country only sets isCountryChanged, which
     * notifyParentStoreSelected later passes to the host.
     */
    fun showCountryChangeDialog() {
        if (!isViewReady()) return

        val currentCountryIsoCode: String = PrefManager.getCurrentCountry()

        DialogHelper.showChangeCountrySheet(
            requireContext(),
            getString(R.string.change_country),
            getString(R.string.pickup_des_country_change),
            getString(R.string.done),
            AppComponent.getInstance().currencyHelper.getConfig()?.configModel?.contrySpecificValidation,
            !cartItems.isNullOrEmpty(),
            false,
            false,
            true,
            object : DialogHelper.CountrySelectionListener {
                override fun onCountrySelected(item: CountrySpecificValidation?) {
                    isCountryChanged = true
                }
            }
        )
    }


    /**
     * Swaps the map for the QR scanner. True shows the scanner and hides the map group and card
     * list; false reverses that. When showing with the view ready, the keyboard is hidden at once,
     * reopened after 50 ms if locationState's inputMode is above 0, and the search field takes
     * focus after 300 ms. Both delays run on the calling thread's looper through Handler().
     */
    fun setMapPanelVisible(show: Boolean) {
        binding?.scanQRView?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.mapGroupContainer?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.bottomStoreListView?.visibility = if (show) View.GONE else View.VISIBLE
        if (show && isViewReady()) {
            CommonUtils.hideKeyboard(requireActivity())
            locationState?.let {
                if (it.inputMode > 0) Handler().postDelayed({
                    showKeyboard()
                }, 50L)
                Handler().postDelayed({
                    binding?.toolbarmap?.etSearch?.requestFocusFromTouch()
                }, 300L)
            }
        }
    }


    /**
     * Hands the store, which may be null, and isCountryChanged to whichever of the four host
     * fragment types contains this one; any other parent receives nothing. isRefreshing becomes
     * true first, so showCountryChangeSheet stays quiet while the host takes over.
     */
    fun notifyParentStoreSelected(store: Store?, isPickup: Boolean) {
        isRefreshing = true

        val parent = parentFragment
        when (parent) {
            is DeliveryPickupFragment -> {
                parent.restoreStoreSelection(store, isPickup, isCountryChanged)
            }
            is CarhopFragment -> {
                parent.resetStoreSelection(store, isPickup, isCountryChanged)
            }
            is DineInFragment -> {
                parent.showStoreList(store, isPickup, isCountryChanged)
            }
            is DriveThruFragment -> {
                parent.showStoreList(store, isPickup, isCountryChanged)
            }
        }
    }


    /**
     * Opening logs search_landmark_click with the order mode and whether location permission is
     * held, then focuses the field and opens the keyboard; closing hides the keyboard. The search
     * bar itself is made visible in both cases.
     */
    fun setSearchLandmarkVisible(visible: Boolean) {
        if (!isViewReady()) return

        if (visible) {
            AnalyticsLogger.logEvent(
                "search_landmark_click",
                StoreUtils.helper.orderModeLabel(orderMode, requireContext()),
                getString(
                    if (PermissionHelper.hasPermission(
                            requireActivity(),
                            PermissionConstant.PermissionType.LOCATION
                        )
                    )
                        R.string.yes_event else R.string.no_event
                ),
                ""
            )
        }
        val form = binding?.toolbarmap
        form?.landmarkLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        form?.searchHint?.visibility = if (visible.not()) View.VISIBLE else View.GONE
        form?.searchBar?.visibility = View.VISIBLE

        // The watcher is removed before it is added, so it stays registered once however often
        // this runs.
        form?.etSearch?.removeTextChangedListener(searchTextWatcher)
        form?.etSearch?.addTextChangedListener(searchTextWatcher)

        if (visible) {
            form?.etSearch?.requestFocus()
            showKeyboard()
        } else hideKeyboard()

    }


    /**
     * After the field is emptied, the debounced watcher posts a blank query that searchPlaces does
     * not pass on.
     */
    fun clearSearchText() {

        hideKeyboard()
        binding?.toolbarmap?.etSearch?.setText("")
        setSearchBoxActive("", false)

    }


    /**
     * Opens driving directions through a Google Maps URL. With a current location the URL carries
     * both ends, for example saddr=24.5,54.3 and the store's point as daddr; without one, saddr
     * stays empty. A null destination does nothing, and a device with no app for the link is
     * ignored.
     */
    fun onNavigateClicked(location: com.torlevex.api.model.address.Location?) {
        val context = requireContext()
        val source = currentLocation
        if (source != null && location != null) {
            val sourceLatLng = "${source.latitude},${source.longitude}"
            val destLatLng = "${location.latitude},${location.longitude}"
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=$sourceLatLng&daddr=$destLatLng&mode=driving&dir_action=navigate")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No app can open the navigation link
            }
        } else if (location != null) {
            // Without a current location only the destination is passed
            val destLatLng = "${location.latitude},${location.longitude}"
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=&daddr=$destLatLng&mode=driving&dir_action=navigate")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No app can open the navigation link
            }
        }
    }


    /**
     * Centres on currentLocation only when checkLocationCountry puts it in the current country;
     * otherwise, or with no location, on the view model's default coordinates. All markers are
     * cleared and one current-location marker is placed at the chosen point. The camera then jumps
     * there at MAP_DEFAULT_ZOOM, but only while the activity and view exist.
     */
    fun moveCameraToLocation() {
        val validPair = currentLocation?.let {
            val locationPair = StoreUtils.helper.checkLocationCountry(it.latitude, it.longitude)
            if (locationPair.first == true) LatLng(it.latitude, it.longitude)
            else null
        }

        val finalPair = validPair ?: LatLng(viewModel.getDefaultLatitude().toDouble(), viewModel.getDefaultLongitude().toDouble())
        distanceFormatter?.clearMarkers()
        distanceFormatter?.addCurrentLocationMarker(
            requireContext(),
            finalPair.latitude,
            finalPair.longitude
        )

        if (activity != null && view != null) {
            map?.moveCamera(finalPair, MAP_DEFAULT_ZOOM)
        }
    }


    /**
     * Matches the picked type ignoring case: "store" gives 1, "dinein" 5, "carhop" 2 and
     * "drivethru" 3, and any other type keeps the current orderMode. The detail becomes
     * pendingAction before applyOrderModeAndLoadMenu copies it into deliveryInstructions for
     * carhop and dine-in.
     */
    fun onSubTypeSelected(model: AddressSubType, value: String) {
        pendingAction = value
        when {
            model.type.equals("store", true) -> orderMode = 1
            model.type.equals("dinein", true) -> orderMode = 5
            model.type.equals("carhop", true) -> orderMode = 2
            model.type.equals("drivethru", true) -> orderMode = 3
        }
        applyOrderModeAndLoadMenu()
        updateStoreList()
    }


    /**
     * The landmark search for the typed text; a cleared field (locate me, Not now, a closed search) searches for nothing,
     * and the picked suggestion's name the field takes (isSearchActive, set by the pick) is not searched again.
     */
    fun searchPlaces(query: String) {
        if (isSearchActive) isSearchActive = false
        else if (query.isNotBlank()) pickerListener?.searchPlaces(query)
    }


    /**
     * Called with the table or car detail from the detail sheet; it becomes the delivery
     * instructions, then the store list refreshes and the menu reloads.
     */
    fun onSearchTextChanged(query: String) {
        pendingAction = query
        updateStoreList()
        applyOrderModeAndLoadMenu()
    }


    /** The order-mode sheet's Proceed (ChooseOrderModeDialog): the mode picked and its table or car detail. */
    override fun onOrderModeSelected(orderMode: AddressSubType, detailInput: String) = onSubTypeSelected(orderMode, detailInput)

    /** The table or car detail sheet's Proceed (TableDetailDialog): the detail typed. */
    override fun onSubmit(detail: String) = onSearchTextChanged(detail)


    /**
     * Stores the country name that onItemClick sends with the choose_landmark event.
     */
    fun onCountrySelected(country: String) {
        countryName = country
    }


    /**
     * Logs only; the camera and the stores stay as they are.
     */
    fun onSearchLandmarkTapped() {
        val locationViewModel = viewModel
        val orderModeName = StoreUtils.helper.orderModeName(orderMode)
        locationViewModel.logViewMode(
            "MapView",
            "useMylocation",
            "SearchLandmark",
            orderModeName,
            "MapStoreSelection"
        )
    }


    /**
     * Animates to the point at zoom 15 when the map exists.
     */
    fun moveCameraToCoordinates(latitude: Double, longitude: Double) {
        map?.animateCameraTo(LatLng(latitude, longitude), 15f)
    }


    /** The map goes to a picked place (or the default point) and the stores near it load, as after a location fix. */
    fun moveCameraTo(latitude: Double, longitude: Double) {
        moveCameraToCoordinates(latitude, longitude)
        loadNearestStore(latitude, longitude)
    }


    /**
     * Starts a new locate: it marks the initial load, clears markers and makes this fragment the
     * map listener. With isPermitted false and no location permission, the my-location dot stays
     * off and the camera and nearest store lookup use the default point. Otherwise a device fix is
     * requested.
     */
    fun requestCurrentLocation(isPermitted: Boolean) {
        isInitialLoad = true
        distanceFormatter?.clearMarkers()
        map?.setListener(this@MapStoreSelectionFragment)

        if (!isPermitted && !PermissionHelper.hasPermission(activity, PermissionConstant.PermissionType.LOCATION)) {
            if (!PermissionHelper.hasPermission(activity, PermissionConstant.PermissionType.LOCATION)) {
                distanceFormatter?.clearMarkers()
                enableMyLocation(false)
                moveCameraTo(viewModel.getDefaultLatitude().toDouble(), viewModel.getDefaultLongitude().toDouble())
            }
        } else requestUserLocation()
    }

    /** Asks the device for its current location; the fix comes back to onLocationChanged (this screen is the listener). */
    private fun requestUserLocation() {
        // This fragment is passed as the listener.
        LocationUtils.getInstance(requireActivity()).requestLocation(this)
    }


    /**
     * Positive answer of the dialogs that receive this fragment as listener. It logs the refusal
     * as Pickup(Store) for mode 1 and Pickup(CarHop) for any other mode, then shows every pickup
     * store without reopening the dialog.
     */
    override fun onPositive() {
        viewModel.logLocationPermissionDenied(
            "UseMyLocation",
            if (orderMode == 1) "Pickup(Store)" else "Pickup(CarHop)",
            "MapStoreSelection"
        )
        if (::pickupList.isInitialized && !pickupList.isEmpty()) {
            showStoreList(true)
        }
    }


    fun onCancelled() {
    }


    /**
     * Status 1 disables proceed, 2 and 3 enable it, and any other status leaves the enabled state
     * unchanged. The label is chosen in priority order: temporarily unavailable for status 1, then
     * choose a different order mode when the mode is inactive, then place future order for status
     * 3, else proceed. onClick compares this label with the future order text, so the two must
     * stay in step.
     */
    private fun updateActionButtons() {
        if (selectedStore != null) {
            if (selectedStore!!.storeStatusType == 1) {
                binding?.btnProceed?.isEnabled = false
            } else if (selectedStore!!.storeStatusType == 3) {
                binding?.btnProceed?.isEnabled = true
            } else if (selectedStore!!.storeStatusType == 2) {
                binding?.btnProceed?.isEnabled = true
            }

            if (selectedStore!!.storeStatusType == 1) {
                binding?.btnProceed?.text = getString(com.kfc.oman.R.string.store_temp_unavailable_btn)
            } else if (!selectedStore!!.currentOrderModeActive) {
                binding?.btnProceed?.text = getString(com.kfc.oman.R.string.choose_a_different_order_mode)
            } else if (selectedStore!!.storeStatusType == 3) {
                binding?.btnProceed?.text = getString(com.kfc.oman.R.string.place_future_order)
            } else {
                binding?.btnProceed?.text = getString(com.kfc.oman.R.string.proceed)
            }
        } else {
            binding?.btnProceed?.isEnabled = false
            binding?.btnProceed?.text = getString(com.kfc.oman.R.string.proceed)
        }
    }


    /** The store panel follows the stores now shown: their count and list, and the proceed button for the store picked. */
    private fun updateBottomPanel() {
        updateStoreList()
        updateActionButtons()
    }


    /** No store stays picked. */
    private fun clearSelectedStore() {
        selectedStore = null
    }


    /** The previous store's selection leaves the panel: the proceed button takes the new store's state and label. */
    private fun clearSelectionUi() {
        updateActionButtons()
    }


    /**
     * Returns early if the fragment is detached or its activity is finishing. countryName becomes
     * the localized "you" text and isSearchActive2 becomes true, which keeps the search panel
     * hidden; hasPlaceSelected is cleared. The fix becomes currentLocation, the my-location dot
     * turns on and the camera jumps there at zoom 19. Inside the country, a known city is listed
     * directly and otherwise the nearest store is looked up. Outside, the no-store drawer and the
     * outside country message show.
     */
    override fun onLocationChanged(location: Location) {
        if (activity == null || view == null || !isAdded) return
        if (requireActivity().isFinishing) return

        countryName = getString(com.kfc.oman.R.string.you)
        isSearchActive2 = true
        hasPlaceSelected = false

        // apply changes the Location object that was passed in rather than a copy, so the caller's
        // object is rounded too.
        val normalizedLocation = location.apply {
            latitude = StoreUtils.helper.roundToFourDecimals(latitude)
            longitude = StoreUtils.helper.roundToFourDecimals(longitude)
        }

        this.currentLocation = normalizedLocation
        enableMyLocation(true)
        if (activity != null && view != null) {
            map?.moveCamera(
                LatLng(currentLocation!!.latitude, currentLocation!!.longitude),
                19f
            )
        }

        val pairs = StoreUtils.helper.checkLocationCountry(
            currentLocation!!.latitude, currentLocation!!.longitude)

        if (pairs.first) {

            // pendingRequestCode holds a city from the CITY_ID argument or an earlier lookup, so a
            // known city skips the nearest store request.
            if (pendingRequestCode != -1) {
                showNoStoreDrawer(false)
                binding?.searchError?.root?.visibility = View.GONE
                loadStoresForCity(pendingRequestCode)
            } else {
                loadNearestStore(normalizedLocation.latitude, normalizedLocation.longitude)
            }
        } else {
            // No stores are looked up outside the country: the loading ends here.
            hideProgress()
            showNoStoreDrawer(true)
            // The search error view is still hidden only on its first display, so the popup view
            // is logged once before it is made visible.
            logLocationNotAllowed(binding?.searchError?.root?.visibility == View.GONE)
            binding?.searchError?.root?.visibility = View.VISIBLE
            showOutsideCountryDrawer(pairs.second)
        }
    }


    /**
     * For pickup, it resets to the default location, reloads the flag image with a camera move and
     * reloads pickup stores. Otherwise it locates with isPermitted false, which falls back to the
     * default point when permission is missing.
     */
    private fun resetSelection(isPickup: Boolean) {
        map?.setListener(this)
        isRefreshing = false
        selectedStore = null
        clearSearchText()

        if (isPickup) {
            setDefaultLocation()
            loadHomeImage(true)
            viewModel.loadPickupStores()
        } else {
            requestCurrentLocation(false)
        }
    }


    override fun onPermissionResult(requestCode: Int) {
        // 100 is the location request code and 101 the camera request code, matching
        // onPermissionPrompt.
        if (!isViewReady()) return
        when (requestCode) {
            // location
            100 ->
                LocationUtils.getInstance(requireActivity()).requestLocation(this)
            // camera
            101 -> {
                // The scanner needs the activity to be alive and the camera permission present;
                // both are checked here before the scan title and message come from orderSettings.
                if (!requireActivity().isFinishing && PermissionHelper.hasPermission(requireActivity(), PermissionConstant.PermissionType.CAMERA)) {
                    binding?.scanQRView?.qrCodeView?.startScanner(activity,
                        orderSettings!!.isPermanentlyDenied,
                        CheckoutHelper.buildMapConfig(orderSettings!!.getScanTitle(), orderSettings!!.getScanMessage()))
                }
            }
        }
    }


    /**
     * -1 is below every radius step, so the next gesture refilter may take whichever step fits the
     * visible radius. The flag image is built from the home image URL and the current country. The
     * camera only moves when the toolbar's image view exists.
     */
    private fun loadHomeImage(isToMoveCamera: Boolean) {
        currentFilterLevel = -1
        binding?.toolbarmap?.imgCountryImage?.let {
            Glide.with(it.context)
                .load(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.homeImageUrl,
                    PrefManager.getCurrentCountry()))
                .into(it)
            if (isToMoveCamera)
                moveCameraToLocation()
        }
    }


    /**
     * Closes the status popup first. A different store replaces selectedStore, its id goes to
     * retryRequestCode so later rebuilds select it again, the one-time icon popup log is armed and
     * the selection is redrawn. Tapping the selected store again reopens the popup unless it is
     * open with an active mode, then refreshes the button. If the card list is hidden, the actions
     * come back and the default selection runs again.
     */
    override fun onStoreSelected(position: Int, store: Store) {
        updateStoreStatusView(false)

        if (selectedStore != null) {
            if (selectedStore!!.storeId != store.storeId) {
                isStoreIconPopupPending = true
                selectedStore = store
                retryRequestCode = store.storeId
                selectStore(position, store)
            } else {
                if (store.currentOrderModeActive && store.storeStatusType == 2) {
                }else{
                    updateStoreStatusView(true)
                }
                updateActionButtons()
            }
        } else {
            selectedStore = store
            retryRequestCode = store.storeId
            selectStore(position, store)
        }

        if (binding?.bottomStoreListView?.visibility == View.GONE) {
            setStoreActionsVisible(true)
            selectDefaultStore()
        }
    }


    /**
     * Replaces currentLocation with a new Location at the view model's default coordinates, so
     * later distances start from that point.
     */
    private fun setDefaultLocation() {
        currentLocation = Location("")
        currentLocation?.longitude =
            viewModel.defaultLongitude.toDouble()
        currentLocation?.latitude =
            viewModel.defaultLatitude.toDouble()
    }


    /**
     * For location, a grant opens the location sheet with a MapPermissionCallback, and a refusal
     * opens the permission dialog with this fragment as listener, whose positive answer is
     * onPositive. For the camera, the granted flag is passed on as isFromList, so that request
     * skips the rationale.
     */
    override fun onPermissionPrompt(requestCode: Int, granted: Boolean) {
        if (!isViewReady()) return
        when (requestCode) {
            // location
            100 -> {
                val activity = requireActivity()
                if (granted) {
                    val callback = MapPermissionCallback(this@MapStoreSelectionFragment, activity)
                    DialogHelper.showLocationSheet(activity,
                        callback,
                        StoreUtils.helper.orderModeName(orderMode), "MapStoreSelection")
                } else {
                    DialogHelper.showLocationPermissionDialog(activity,
                        this,
                        StoreUtils.helper.orderModeName(orderMode),
                        "MapStoreSelection")
                }
            }

            // camera
            101 -> {
                requestCameraPermission(granted)
            }
        }
    }


    /**
     * Runs from the first onMapReady. On the initial load it requests a fix when permission is
     * held, and otherwise shows every pickup store with the permission dialog. Later loads reuse
     * state: the list view reloads the pending city; a known location may show the change country
     * drawer; otherwise showDefaultLocation runs, with isMapMoved recording whether a location was
     * known.
     */
    private fun checkLocationAndLoad() {
        if (isInitialLoad) {
            if (PermissionHelper.hasPermission(requireActivity(), PermissionConstant.PermissionType.LOCATION)) {
                requestUserLocation()
            } else {
                showStoreList(false)
            }
        } else {
            if (isStoreListVisible) {
                loadStoresForCity(pendingRequestCode)
            } else if (currentLocation != null) {
                val validity = StoreUtils.helper.checkLocationCountry(
                    currentLocation!!.latitude, currentLocation!!.longitude)
                // The drawer needs first false, second true and the saved
                // SHOW_SERIVE_COUNTRY_ERROR_POPUP preference true; any other mix falls through to
                // the default location.
                if (!validity.first && validity.second &&
                    viewModel.repository.appComponent.prefManager.preferences
                        .getBoolean(SHOW_SERIVE_COUNTRY_ERROR_POPUP, false)
                ) {
                    showOutsideCountryDrawer(true)
                } else {
                    isMapMoved = true
                    showDefaultLocation()
                }
            } else {
                isMapMoved = false
                showDefaultLocation()
            }
        }
    }


    fun onPositionChanged(oldPosition: Int, newPosition: Int) {}


    /**
     * Passes on CheckoutHelper's answer on whether the raw text holds a country schema.
     */
    fun handleResult(rawResult: String, resultHandler: CountrySchemaCallback) {
        resultHandler.onResult(CheckoutHelper.hasCountrySchema(rawResult))
    }


    /**
     * Builds the list from every pickup store in all cities, with statuses for the current mode
     * and distances from currentLocation. Setting currentFilterLevel to maxSuggestions (0) marks
     * the all-stores level, so gestures stop refiltering. With isToRetain false, the location
     * permission dialog opens afterwards.
     */
    private fun showStoreList(isToRetain: Boolean) {
        if (!isViewReady()) return

        val context = requireContext()
        val activity = requireActivity()

        val orderModeData = StoreUtils.helper.updateStoreStatuses(
            StoreUtils.helper.collectStores(pickupList),
            currentLocation,
            context,
            orderMode,
            includeClosedStores
        )

        filteredStoreList = StoreUtils.helper.toStoreList(
            ArrayList<Store>().apply {
                addAll(orderModeData)
            }
        )

        currentFilterLevel = maxSuggestions

        distanceFormatter?.showStores(context, filteredStoreList)
        // The count above the panel (a tap on it lists the stores) follows the list shown.
        updateStoreList()
        if (!isToRetain) {
            DialogHelper.showLocationPermissionDialog(activity,
                this,
                StoreUtils.helper.orderModeName(
                    orderMode
                ), "MapStoreSelection")
        }
    }


    /**
     * The reason is kept for onCameraIdle, which refilters only after a gesture.
     */
    override fun onCameraMove(reason: AmericanaMap.CameraMoveReason) {
        cameraMoveReason = reason
    }


    /**
     * Keeps the map and configures it. Marker taps go to the controller through
     * MarkerClickListener, and a MapClusterHolder is built for this map. This fragment becomes the
     * map listener, and a camera move listener tracks zoom changes. The first call also runs
     * checkLocationAndLoad.
     */
    override fun onMapReady(b: AmericanaMap) {
        map = b
        val googleMap = b.googleMap
        googleMap?.setMinZoomPreference(15f)
        googleMap?.setMaxZoomPreference(30f)
        b.applyDefaultSettings()
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        // This second minimum replaces the earlier 15, so zoom is bounded to 6 through 30;
        // rotation and the compass are off.
        googleMap?.setMinZoomPreference(6f)

        distanceFormatter?.apply {
            this.americanaMap = b
            googleMap?.setOnMarkerClickListener(
                MarkerClickListener(this@apply)
            )

            this.americanaMap?.let {
                clusterHolder = MapClusterHolder(requireContext(), it)
            }
        }

        b.setListener(this)
        // Records the zoom on the first move and counts each later change. When the count reaches
        // zoomChangeThreshold, the view-more-stores message shows and the count restarts; with the
        // threshold at 0, every change shows it.
        val cameraMoveListener = object : AmericanaMap.OnCameraMoveListener {
            override fun onCameraMove(reason: AmericanaMap.CameraMoveReason) {
                cameraMoveReason = reason
                val zoomLevel = b.googleMap?.cameraPosition?.zoom ?: 0f
                if (this@MapStoreSelectionFragment.zoomLevel == 0f) {
                    this@MapStoreSelectionFragment.zoomLevel = zoomLevel
                } else if (this@MapStoreSelectionFragment.zoomLevel != zoomLevel) {
                    this@MapStoreSelectionFragment.zoomLevel = zoomLevel
                    ignored++
                    if (ignored >= zoomChangeThreshold) {
                        showMessage(getString(com.kfc.oman.R.string.select_city_view_more_stores))
                        ignored = 0
                    }
                }
            }
        }
        googleMap?.setOnCameraMoveStartedListener(CameraMoveStartedListener(cameraMoveListener))
        // checkLocationAndLoad runs from here only when isFirstLoad is true, and the flag is set
        // to false first so a later onMapReady does not run it again.
        if (isFirstLoad) {
            isFirstLoad = false
            checkLocationAndLoad()
        }
    }


    /** The outside-country drawer's texts are filled for the current country when it is shown. */
    private fun showOutsideCountryDrawer(visible: Boolean) {
        // False does nothing; the drawer is not hidden here.
        if (visible) showOutOfCountryMessage()
    }

    /**
     * Fills both out of country texts with the current country code in upper case, for example
     * "om" becomes "OM", using the localizer for the application context. An exception from the
     * first text is dropped.
     */
    private fun showOutOfCountryMessage() {
        val countryCode = PrefManager.getCurrentCountry().uppercase(Locale.getDefault())
        try {
            binding?.searchError?.messageText?.text =
                String.format(Localizer.getInstance(App.getAppContext()).getString(com.kfc.oman.R.string.the_location_that_you_are_looking_for_seems_outside_uae_do_you_want_to_change_country),
                    countryCode)
        } catch (e: Exception) {
        }



        binding?.searchError?.noResultsText?.text =
           String.format(Localizer.getInstance(App.getAppContext()).getString(com.kfc.oman.R.string.no_results_found_in_uae), countryCode)



    }


    /**
     * Forgets the preselected store, unmarks the selection, clears the search and locates again
     * with isPermitted true.
     */
    fun onDismissed() {
        retryRequestCode = -1
        selectedStore?.isSelected = false
        clearSearchState()
        requestCurrentLocation(true)
    }


    /**
     * Hiding also closes the status popup's open container, so no popup is left over the hidden
     * cards.
     */
    private fun setStoreActionsVisible(visible: Boolean) {
        binding?.bottomStoreListView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.btnProceed?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            binding?.orderMode?.openContainer?.visibility = View.GONE
        }
    }


    /** The no-results message (searchError): its Not now and Change country close it. */
    fun setOverlayVisible(visible: Boolean) {
        binding?.searchError?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /** The landmark tip above the map (its message and OK); the suggestions and a country change put it away. */
    fun setLocationLabelVisible(visible: Boolean) {
        binding?.infoContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /** The toolbar's search bar (the "Search landmark" box that opens the search row). */
    fun setSearchBarVisible(visible: Boolean) {
        binding?.toolbarmap?.searchBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /** The map's own controls (zoom buttons, compass, its my-location button); the screen has its own locate me. */
    fun setMapControlsVisible(visible: Boolean) {
        // Returns early while map is null, so the call made from onViewCreated before onMapReady
        // changes nothing.
        val settings = map?.googleMap?.uiSettings ?: return
        settings.setZoomControlsEnabled(visible)
        settings.isCompassEnabled = visible
        settings.setMyLocationButtonEnabled(visible)
    }


    fun setStoreListVisible(visible: Boolean) {
        binding?.rvStores?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /** The small loader beside locate me: the map and its controls stay in reach while the stores load. */
    fun setLoadingVisible(visible: Boolean) {
        binding?.mapLoader?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /** The loader goes with the screen's loading: the stores and order modes that a locate me waits for. */
    override fun hideProgress() {
        super.hideProgress()
        viewModel.loadingState.setStoreLoading(false)
        viewModel.loadingState.setOrderModeLoading(false)
    }


    /**
     * Stays hidden while isSearchActive2 is true, whatever is asked.
     */
    fun setPanelVisible(visible: Boolean) {
        binding?.toolbarmap?.panel?.visibility =
            if (visible && !isSearchActive2) View.VISIBLE else View.GONE
    }


    /**
     * Each time the drawer shows, no_store_drawer_view is logged with the page, order type, drawer
     * title and message.
     */
    fun showNoStoreDrawer(visible: Boolean) {
        binding?.countChangeBottomView?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            val orderTypeLabel = StoreUtils.helper.orderModeLabel(orderMode, requireContext())
            val drawerTitle = getString(R.string.no_store_available_event)
            // Only the first 99 characters of the message are sent to analytics.
            val noStoreMessage = getString(R.string.no_store_message_event).substring(0, 99)
            val bundle = BundleFactory.createBundle("page_type", "map_page", "order_type", orderTypeLabel)
            bundle.putString("title_of_the_drawer", drawerTitle)
            bundle.putString("message", noStoreMessage)
            FirebaseEventTracker.logEvent("no_store_drawer_view", "MapStoreSelection", bundle)
        }
    }


    /**
     * Stops the camera before the map and cards come back.
     */
    fun closeQrScanner() {
        binding?.scanQRView?.qrCodeView?.stopScanner()
        setMapPanelVisible(false)
    }


    /**
     * A place without coordinates is ignored. Otherwise it becomes currentLocation, and
     * currentFilterLevel goes to -1 so the next gesture may take any step. hasPlaceSelected and
     * isMapMoved make the city load draw stores around it with a landmark marker. The controller's
     * user location is updated without turning the dot on. moveCameraTo then animates there and
     * starts the nearest store lookup.
     */
    override fun onPlaceSelected(place: Place?) {
        val latLng = place?.latLng ?: return
        currentFilterLevel = -1
        currentLocation = Location("").apply {
            this.latitude = latLng.latitude
            this.longitude = latLng.longitude
        }
        hasPlaceSelected = true
        isMapMoved = true
        enableMyLocation(false)
        distanceFormatter?.clearMarkers()
        distanceFormatter?.addCurrentLocationMarker(requireContext(), latLng.latitude, latLng.longitude)
        val target = LatLng(latLng.latitude, latLng.longitude)
        if (activity != null && view != null) {
            map?.animateCameraTo(target, 15.0f)
        }
        moveCameraTo(latLng.latitude, latLng.longitude)
    }


    /**
     * False only hides the popup. True shows it for selectedStore: a store in status 2 with an
     * active mode gets the open card with its Arabic or English name. Any other store gets the
     * closed card, whose text depends on status 1, an inactive mode (orderModeCopy), status 3
     * (closed, with an all-closed banner), or otherwise the not available copy. Each branch logs
     * the icon popup at most once.
     */
    fun updateStoreStatusView(visible: Boolean) {
        val storeInfo = binding?.orderMode
        if (!visible) {
            binding?.orderMode?.openContainer?.visibility = View.GONE
            storeInfo?.openContainer?.visibility = View.GONE
            return
        }
        binding?.orderMode?.openContainer?.visibility = View.VISIBLE
        storeInfo?.openContainer?.visibility = View.VISIBLE
        val store = selectedStore ?: return
        if (store.storeStatusType == 2 && store.currentOrderModeActive) {
            storeInfo?.openStoreName?.text = if (viewModel.isArabic()) store.nameAr else store.nameEn
            storeInfo?.openButton?.setOnClickListener(this)
            storeInfo?.actionRow?.visibility = View.VISIBLE
            storeInfo?.root?.visibility = View.GONE
            return
        }
        storeInfo?.closedName?.text = if (viewModel.isArabic()) store.nameAr else store.nameEn
        storeInfo?.closedButton?.setOnClickListener(this)
        storeInfo?.actionRow?.visibility = View.GONE
        storeInfo?.root?.visibility = View.VISIBLE
        if (selectedStore == null) {
            storeInfo?.statusText?.text = StringUtils.replace(
                getString(R.string.not_available),
                "#",
                StoreUtils.helper.orderModeLabel(orderMode, requireContext())
            )
            return
        }
        if (store.storeStatusType == 1) {
            storeInfo?.statusText?.text = getString(R.string.store_offline)
            storeInfo?.statusText?.text = getString(R.string.store_temp_unavailable)
            logStoreIconClick(store, true)
            return
        }
        if (!store.currentOrderModeActive) {
            orderModeCopy(store)
            return
        }
        if (store.storeStatusType == 3) {
            if (this::filteredStoreList.isInitialized && filteredStoreList.isNotEmpty()) {
                // The banner only shows when every store in filteredStoreList has status 3; its
                // reopening time comes from the selected store.
                val allClosed = filteredStoreList.all { it.storeStatusType == 3 }
                if (allClosed) {
                    binding?.txtAllStoreClosedMsg?.visibility = View.VISIBLE
                    binding?.txtAllStoreClosedMsg?.let { tv ->
                        val closedMsg = getString(R.string.we_are_currently_closed_all_our_stores_will_reopen_at)
                        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        // The stored start time is parsed as UTC-style ISO text and shown as a
                        // 12-hour hour plus AM/PM, e.g. "2024-01-01T09:00:00Z" becomes "09 AM"
                        // before the closed message; a start time that fails to parse throws here.
                        val time = SimpleDateFormat("hh aa").format(sdf.parse(selectedStore!!.startTime))
                        tv.text = closedMsg + " " + time
                    }
                    if (isStoreIconPopupPending) {
                        viewModel.logMapStoreSelection(
                            "ClickedOnStoreIcon",
                            "StoreIconAllStoreClosedPopup",
                            store.nameEn,
                            store.id,
                            formatStoreDistance(store),
                            null,
                            StoreUtils.helper.orderModeName(orderMode)
                        )
                        isStoreIconPopupPending = false
                    }
                } else if (isStoreIconPopupPending) {
                    viewModel.logMapStoreSelection(
                        "ClickedOnStoreIcon",
                        "StoreIconStoreClosedPopup",
                        store.nameEn,
                        store.id,
                        formatStoreDistance(store),
                        null,
                        StoreUtils.helper.orderModeName(orderMode)
                    )
                    isStoreIconPopupPending = false
                }
            }
            storeInfo?.statusText?.text = getString(R.string.store_closed)
            storeInfo?.statusText?.text = getString(R.string.store_offline_dailog)
        } else {
            logStoreIconClick(store, false)
            orderModeCopy(store)
        }
    }


    /**
     * An id that is not an Int becomes null and matches no store. The found store is marked
     * selected before onStoreSelected runs, so tapping and preselection share one path.
     */
    fun selectStoreById(storeId: Any) {
        if (!this::filteredStoreList.isInitialized) return
        val index = filteredStoreList.indexOfFirst { it.storeId == (storeId as? Int) }
        if (index == -1) return
        filteredStoreList[index].isSelected = true
        onStoreSelected(index, filteredStoreList[index])
    }


    /**
     * This fragment receives the scan results and scanner mode 4 is set. The permanent denial
     * flag, scan title and scan message come from orderSettings, which must already exist.
     */
    fun startQrScanner() {
        binding?.scanQRView?.qrCodeView?.let { qrView ->
            qrView.listener = this
            qrView.mode = 4
            qrView.startScanner(
                activity,
                orderSettings!!.isPermanentlyDenied,
                CheckoutHelper.buildMapConfig(orderSettings!!.getScanTitle(), orderSettings!!.getScanMessage())
            )
        }
    }


    /**
     * Request 900 with RESULT_OK (-1) requests a fresh fix and stops there. Any other result,
     * including 102 and 3, resets to a neutral view. Progress is hidden, no store is selected and
     * the search panel is allowed again. The landmark tip shows with its message. Every pickup
     * store is drawn clustered, with statuses computed without a location, so no distances.
     * currentFilterLevel 0 keeps gestures from refiltering.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 900 && resultCode == -1) {
            LocationUtils.getInstance(requireActivity()).requestLocation(this)
            return
        }
        hideProgress()
        clearSelectedStore()
        isSearchActive2 = false
        binding?.txtMessage?.text = getString(R.string.search_landmark_message)
        val isShowing = binding?.infoContainer?.visibility == View.GONE
        binding?.infoContainer?.visibility = View.VISIBLE
        currentFilterLevel = defaultFilterLevel
        val collected = StoreUtils.helper.collectStores(pickupList)
        filteredStoreList = StoreUtils.helper.updateStoreStatuses(collected, null, requireContext(), orderMode, isScheduledOrder)
        distanceFormatter?.showClusteredStores(requireContext(), filteredStoreList)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback only logs the cast failure;
        // deliveryPickupListener then stays null.
        try {
            deliveryPickupListener = context as DeliveryPickupFragment.Callback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Refilters only when a gesture ends and the camera has settled. Programmatic moves keep the
     * list the code chose.
     */
    override fun onCameraIdle() {


        /**
         *
         * To apply store filtration on the zoom level
         */
        if (cameraMoveReason == AmericanaMap.CameraMoveReason.REASON_GESTURE) {
            val maxVisibleRadiusMeters = map?.let { americanaMap ->
                val googleMap = americanaMap.googleMap
                if (googleMap != null) {
                    val visibleRegion = googleMap.projection.visibleRegion
                    val widthResults = FloatArray(1)
                    val heightResults = FloatArray(1)
                    val farRight = visibleRegion.farRight
                    val farLeft = visibleRegion.farLeft
                    val nearRight = visibleRegion.nearRight
                    val nearLeft = visibleRegion.nearLeft
                    // Width across the middle of the visible region
                    Location.distanceBetween(
                        (farLeft.latitude + nearLeft.latitude) / 2, farLeft.longitude,
                        (farRight.latitude + nearRight.latitude) / 2, farRight.longitude,
                        widthResults
                    )
                    // Height along the middle of the visible region
                    Location.distanceBetween(
                        farRight.latitude, (farRight.longitude + farLeft.longitude) / 2,
                        nearRight.latitude, (nearRight.longitude + nearLeft.longitude) / 2,
                        heightResults
                    )
                    // Half of the diagonal of the visible region, in meters
                    (Math.sqrt(
                        Math.pow(widthResults[0].toDouble(), 2.0) + Math.pow(heightResults[0].toDouble(), 2.0)
                    ) / 2).roundToInt()
                } else {
                    0
                }
            }

            // Example: a visible span of 6 km by 8 km has a 10 km diagonal, giving a radius of
            // 5000 m and bucket 5. Refiltering runs only when the bucket differs from
            // lastZoomBucket and pickupList exists.
            if (maxVisibleRadiusMeters != null && lastZoomBucket != maxVisibleRadiusMeters / 1000 && this::pickupList.isInitialized) {

                val zoomBucket = maxVisibleRadiusMeters / 1000
                lastZoomBucket = zoomBucket
                val context = requireContext()
                var filterLevel = currentFilterLevel
                val stores = ArrayList<Store>()
                val nearbyStores = StoreUtils.helper.updateStoreStatuses(
                    StoreUtils.helper.getStoresByCity(pendingRequestCode, pickupList),
                    currentLocation, context, orderMode, includeClosedStores
                )
                // Level 0 means every store is already shown clustered, so gestures change nothing
                // until another path resets currentFilterLevel.
                if (filterLevel != minUpdateInterval) {
                    // With the field defaults storeLimit 5, retryLimit 7 and maxResults 10: bucket
                    // 6 or 7 takes the 7 step and 8 to 10 the 10 step. Above 10 but below the last
                    // city store's displacement divided by 1000, the whole city is used at level
                    // 100; beyond it, every pickup store at level 0. Each of the first three steps
                    // also needs the current level not above it, so zooming back in does not
                    // narrow a widened list.
                    if (zoomBucket > storeLimit || filterLevel > storeLimit) {
                        if (zoomBucket in storeLimit + 1..retryLimit && filterLevel <= retryLimit) {
                            stores.addAll(StoreUtils.helper.filterByDistance(retryLimit, nearbyStores).first)
                            filterLevel = retryLimit
                        } else if (zoomBucket in retryLimit + 1..maxResults && filterLevel <= maxResults) {
                            stores.addAll(StoreUtils.helper.filterByDistance(maxResults, nearbyStores).first)
                            filterLevel = maxResults
                        } else if (zoomBucket > maxResults && nearbyStores.isNotEmpty()
                            && zoomBucket < nearbyStores.last().displacement / 1000
                            && filterLevel <= defaultOrderMode
                        ) {
                            stores.addAll(nearbyStores)
                            filterLevel = defaultOrderMode
                        } else if (nearbyStores.isNotEmpty() && zoomBucket > nearbyStores.last().displacement / 1000) {
                            stores.addAll(
                                StoreUtils.helper.updateStoreStatuses(
                                    StoreUtils.helper.collectStores(pickupList),
                                    currentLocation, context, orderMode, includeClosedStores
                                )
                            )
                            filterLevel = minUpdateInterval
                        }
                    } else {
                        // Both the bucket and the current level are within storeLimit, so the
                        // nearest step applies.
                        stores.addAll(StoreUtils.helper.filterByDistance(storeLimit, nearbyStores).first)
                        filterLevel = storeLimit
                    }
                }
                val result = Pair(stores, filterLevel)

                // An empty result, for example when no branch matched, leaves the shown stores and
                // the level unchanged.
                if (!result.first.isEmpty()) {
                    filteredStoreList = result.first
                    Log.e(
                        "*****zoom+radios",
                        "radios $maxVisibleRadiusMeters store count " + filteredStoreList.size
                    )
                    currentFilterLevel = result.second

                    if (currentFilterLevel == minUpdateInterval) {
                        distanceFormatter?.showClusteredStores(requireContext(), filteredStoreList)
                    } else {
                        distanceFormatter?.showStores(requireContext(), filteredStoreList)
                    }

                    updateStoreList()

                }

            }
        }

    }


    /**
     * Every click first hides the no-store drawer and the status popup, then dispatches by view
     * id. The two location permission views both locate again with isPermitted true; every other
     * id goes through the chain below.
     */
    override fun onClick(view: View?) {
        showNoStoreDrawer(false)
        updateStoreStatusView(false)
        val id = view?.id
        if ((id != R.id.btn_loc_per_on_search) && id != R.id.cos_loc_per_search_root) {
            if ((id == R.id.imgDropDown) || (id == R.id.imgCountryImage) || (id == R.id.countryView)) {
                // Country switching from the dropdown or flag is only offered to logged-in users;
                // for others the click does nothing more.
                if (AppComponent.getInstance().prefManager.isLoggedIn()) {
                    showCountryChangeDialog()
                    viewModel.logViewMode(
                        "MapView",
                        "Clicked",
                        "CountryDropDown",
                        StoreUtils.helper.orderModeName(orderMode),
                        "MapStoreSelection"
                    )
                }
            } else if (id == R.id.txtSearchLandmark) {
                clearSearchText()
                setSearchLandmarkVisible(true)
                setPanelVisible(true)
                setSearchBarVisible(false)
                setOverlayVisible(false)
                viewModel.logViewMode(
                    "MapView",
                    "Clicked",
                    "SearchLandmark",
                    StoreUtils.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if ((id == R.id.btnStoreManually) || (id == R.id.txtSelectManually)) {
                // Select manually closes the scanner and hands the host the current selection,
                // which may be null, as a non-pickup choice.
                closeQrScanner()
                viewModel.logViewMode(
                    "MapView",
                    "Clicked",
                    "SelectManually",
                    StoreUtils.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
                notifyParentStoreSelected(selectedStore, false)
            } else if ((id == R.id.scanQR)) {
                setMapPanelVisible(true)
                viewModel.logViewMode(
                    "MapView",
                    "ClickedOnScanQR",
                    "StoreSelection",
                    StoreUtils.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if (id == R.id.iv_current_loc) {
                // Locate me forgets the chosen city and store, unmarks the selection and turns on
                // both loading flags; hideProgress clears them when the lookup ends.
                pendingRequestCode = -1
                retryRequestCode = -1
                selectedStore?.isSelected = false
                clearSearchText()
                viewModel.loadingState.setStoreLoading(true)
                viewModel.loadingState.setOrderModeLoading(true)
                requestCurrentLocation(true)

            } else if (id == R.id.btn_proceed) {
                // Proceed needs a selected store, since it is dereferenced with !!. An inactive
                // mode opens ChooseOrderModeDialog with the store and the current mode, and its
                // answer returns through onOrderModeSelected; pendingAction is cleared first so no
                // old detail carries over.
                if (!selectedStore!!.currentOrderModeActive) {
                    updateStoreStatusView(false)
                    dismissCountryDialog()
                    pendingAction = null
                    val orderMode = orderMode
                    val store = selectedStore!!
                    val dialog = ChooseOrderModeDialog()
                    ChooseOrderModeDialog.listener = this
                    val bundle = Bundle()
                    bundle.putInt("selectedOrderMode", orderMode)
                    bundle.putParcelable("store", store)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, ChooseOrderModeDialog.Tag::class.java.name)

                } else {

                    // Carhop (mode 2) first asks for the table or car detail in TableDetailDialog,
                    // whose answer comes back through onSubmit. Other modes log, apply the mode
                    // and load the menu immediately.
                    if (orderMode == 2) {
                        pendingAction = null
                        val orderMode = orderMode
                        val store = selectedStore
                        if (store != null) {
                            val dialog = TableDetailDialog()
                            TableDetailDialog.inputListener = this
                            val bundle = Bundle()
                            bundle.putInt("selectedOrderMode", orderMode)
                            bundle.putParcelable("store", store)
                            dialog.arguments = bundle
                            dialog.show(
                                childFragmentManager,
                                TableDetailDialog::class.java.name
                            )
                        }
                        logProceedClicked(selectedStore!!)

                    } else {
                        logProceedClicked(selectedStore!!)

                        applyOrderModeAndLoadMenu()

                        // The future order event is logged only when updateActionButtons set the
                        // place future order label. Its city name comes from the first pickup
                        // location sharing the store's cityId, and stays null if none does.
                        if (binding?.btnProceed?.text == getString(R.string.place_future_order)) {
                            val orderMode = StoreUtils.helper.orderModeLabel(
                                orderMode,
                                requireContext()
                            )
                            val storeName = selectedStore?.nameEn
                            val status =
                                when (selectedStore?.storeStatusType!!) {
                                    2 -> requireContext().getString(R.string.open_event)
                                    3 -> requireContext().getString(R.string.close_event)
                                    else -> requireContext().getString(R.string.offline_event)
                                }
                            val storeId = selectedStore?.storeId!!
                            val cityId = selectedStore!!.cityId
                            var cityName: String? = null
                            for (store in pickupList) {
                                if (store.cityId == cityId) {
                                    cityName = store.cityName
                                    break
                                }
                            }
                            val countryName = PrefManager.getCountryIsoAlpha3()
                            val ctaName = getString(R.string.future_order_event)

                            val bundle = BundleFactory.createBundle(
                                "page_type", "map_page",
                                "order_type", orderMode
                            )
                            bundle.apply {
                                putString("store_name", storeName)
                                putString("store_status", status)
                                putString("city_name", cityName)
                                putString("country_name", countryName)
                                putString("selected_cta", ctaName)
                                putInt("store_id", storeId)

                            }

                            FirebaseEventTracker.logEvent(
                                "place_future_order_click",
                                "MapStoreSelection",
                                bundle
                            )
                        }
                    }

                }
            } else if (id == R.id.tv_store_count) {
                // The list dialog gets the stores sorted by status, and that sorted list also
                // replaces filteredStoreList.
                if (this::filteredStoreList.isInitialized) {
                    val sortedStoreList =
                        StoreUtils.helper.sortStoresByStatus(filteredStoreList)
                    filteredStoreList = sortedStoreList
                    StoreListDialog.listener = this
                    val dialog = StoreListDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("List", sortedStoreList)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, StoreListDialog.Tag::class.java.name)
                }
                viewModel.logViewMode(
                    "MapView",
                    "ClickedOnStoreDropDown",
                    "StoreSelection",
                    StoreUtils.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if (id == R.id.imgClearIcon) {
                // With the field already empty, the clear icon closes the search row and panel;
                // with text in it, it only empties the field.
                if (binding?.toolbarmap?.etSearch?.text.toString().isEmpty()) {
                    clearSearchText()
                    setSearchLandmarkVisible(false)
                    setPanelVisible(false)
                } else {
                    binding?.toolbarmap?.etSearch?.setText("")
                    clearSearchText()
                }

                viewModel.logViewMode(
                    "MapView",
                    "Cross",
                    "SearchLandmark",
                    StoreUtils.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if ((id == R.id.imgCloselandmark)) {
               clearSearchText()
            } else if ((id == R.id.txtOkBtn)) {
                binding?.infoContainer?.visibility = View.GONE
            } else if ((id == R.id.imgClose) || (id == R.id.imgClose1)) {
               updateStoreStatusView(false)
            } else if ((id == R.id.backgroundOrderMode)) {
                updateStoreStatusView(false)
            } else if ((id == R.id.tv_popup_yes)) {
                // Yes on the no-results popup opens the country sheet; No just dismisses it. Both
                // reset the search.
                setOverlayVisible(false)
                showCountryChangeDialog()
                clearSearchState()

            } else if ((id == R.id.tv_popup_no)) {
                setOverlayVisible(false)
                clearSearchState()
            }

        } else {
            requestCurrentLocation(true)
        }

    }



    /**
     * Creates the map controller and the place search manager, and starts pickupList empty so it
     * is initialized before any reader. It builds two LocationViewModel instances, one scoped to
     * this fragment and one to the activity. The arguments may preset orderMode, autoOpenDetail,
     * the store to preselect (STORE_ID) and the city to list (CITY_ID); each stays -1 or false
     * when absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        distanceFormatter = StoreMapController(this)
        pickerListener = PlaceSearchManager(this)
        locationUtils = LocationUtils.getInstance(requireActivity())
        pickupList = ArrayList()
        viewModel = ViewModelProvider(
            this,
            ViewModelProviderFactory(AppConfigWrapper(AppComponent.getInstance())),
        ).get(LocationViewModel::class.java)
        locationViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProviderFactory(AppConfigWrapper(AppComponent.getInstance())),
        ).get(LocationViewModel::class.java)

        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey(TYPE_ORDERMODE)) {
                orderMode = bundle.getInt(TYPE_ORDERMODE, -1)
            }
            bundle.getBoolean(IS_FOR_CHECKOUT, false).also { autoOpenDetail = it }
            bundle.getBoolean(IS_FOR_CART, false)
            bundle.getBoolean(IS_FOR_SCAN, false)
            bundle.getBoolean(IS_MENU, false)
            bundle.getInt(STORE_ID, -1).also { retryRequestCode = it }
            bundle.getInt(CITY_ID, -1).also { pendingRequestCode = it }
            // This runs after the IS_FOR_CHECKOUT read, so "isAutoOpenDetail" decides
            // autoOpenDetail when present. When that key is absent, the IS_FOR_CHECKOUT value
            // stays.
            bundle.getBoolean("isAutoOpenDetail", autoOpenDetail).also { autoOpenDetail = it }
        }
    }


    /**
     * Inflates the layout and binds views by hand. Each required child is looked up, and a missing
     * one throws NullPointerException naming the resource. Some lookups only check that a view
     * exists and are discarded. The rest are wrapped into small bindings for the count drawer, the
     * order mode popup, the QR scanner, the search error and the toolbar, then into
     * MapStoreSelectionBinding, whose root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_map_based_delivery_pickup, container, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.arrowIcon)
            ?: missingView(view, R.id.arrowIcon)
        val backgroundOrderMode = ViewFinder.findChildViewById<View>(view, R.id.backgroundOrderMode)
            ?: missingView(view, R.id.backgroundOrderMode)
        ViewFinder.findChildViewById<Barrier>(view, R.id.bottomBarrier)
            ?: missingView(view, R.id.bottomBarrier)
        val bottomStoreListView = ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.bottomStoreListView)
            ?: missingView(view, R.id.bottomStoreListView)
        val btnProceed = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.btn_proceed)
            ?: missingView(view, R.id.btn_proceed)
        val countChangeBottomView = ViewFinder.findChildViewById<View>(view, R.id.countChangeBottomView)
            ?: missingView(view, R.id.countChangeBottomView)

        ViewFinder.findChildViewById<Space>(countChangeBottomView, R.id.bottomSpace)
            ?: missingView(countChangeBottomView, R.id.bottomSpace)
        // These casts expect the included roots to be ConstraintLayouts; any other root type
        // throws ClassCastException.
        val countChangeRoot = countChangeBottomView as ConstraintLayout
        ViewFinder.findChildViewById<AppCompatImageView>(countChangeBottomView, R.id.img)
            ?: missingView(countChangeBottomView, R.id.img)
        ViewFinder.findChildViewById<AppCompatTextView>(countChangeBottomView, R.id.txtDescription)
            ?: missingView(countChangeBottomView, R.id.txtDescription)
        ViewFinder.findChildViewById<AppCompatTextView>(countChangeBottomView, R.id.txtTitle)
            ?: missingView(countChangeBottomView, R.id.txtTitle)
        val countChangeBinding = CountChangeBottomViewBinding(countChangeRoot)

        val flMapContainer = ViewFinder.findChildViewById<FrameLayout>(view, R.id.fl_map_container)
            ?: missingView(view, R.id.fl_map_container)
        ViewFinder.findChildViewById<FrameLayout>(view, R.id.frameLayout)
            ?: missingView(view, R.id.frameLayout)
        ViewFinder.findChildViewById<FrameLayout>(view, R.id.frame_near_you)
            ?: missingView(view, R.id.frame_near_you)
        val infoContainer = ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.infoContainer)
            ?: missingView(view, R.id.infoContainer)
        ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.infoIcon)
            ?: missingView(view, R.id.infoIcon)
        val ivCurrentLoc = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.iv_current_loc)
            ?: missingView(view, R.id.iv_current_loc)
        val rootLayout = view as ConstraintLayout
        val mapGroupContainer = ViewFinder.findChildViewById<Group>(view, R.id.mapGroupContainer)
            ?: missingView(view, R.id.mapGroupContainer)
        val orderModeView = ViewFinder.findChildViewById<View>(view, R.id.orderMode)
            ?: missingView(view, R.id.orderMode)

        ViewFinder.findChildViewById<Barrier>(orderModeView, R.id.bottomBarrier)
            ?: missingView(orderModeView, R.id.bottomBarrier)
        ViewFinder.findChildViewById<ConstraintLayout>(orderModeView, R.id.bottomLayout)
            ?: missingView(orderModeView, R.id.bottomLayout)
        ViewFinder.findChildViewById<CardView>(orderModeView, R.id.card)
            ?: missingView(orderModeView, R.id.card)
        val detailView = ViewFinder.findChildViewById<ConstraintLayout>(orderModeView, R.id.detailView)
            ?: missingView(orderModeView, R.id.detailView)
        ViewFinder.findChildViewById<View>(orderModeView, R.id.divider)
            ?: missingView(orderModeView, R.id.divider)
        ViewFinder.findChildViewById<ConstraintLayout>(orderModeView, R.id.headerLayout)
            ?: missingView(orderModeView, R.id.headerLayout)
        val imgClose = ViewFinder.findChildViewById<AppCompatImageView>(orderModeView, R.id.imgClose)
            ?: missingView(orderModeView, R.id.imgClose)
        val imgClose1 = ViewFinder.findChildViewById<AppCompatImageView>(orderModeView, R.id.imgClose1)
            ?: missingView(orderModeView, R.id.imgClose1)
        val orderModeRoot = orderModeView as ConstraintLayout
        val orderModeNotAvailable =
            ViewFinder.findChildViewById<AppCompatTextView>(orderModeView, R.id.orderModeNotAvailable)
                ?: missingView(orderModeView, R.id.orderModeNotAvailable)
        val storeNameLayout = ViewFinder.findChildViewById<ConstraintLayout>(orderModeView, R.id.storeNameLayout)
            ?: missingView(orderModeView, R.id.storeNameLayout)
        val txtSelectOrderMode =
            ViewFinder.findChildViewById<AppCompatTextView>(orderModeView, R.id.txtSelectOrderMode)
                ?: missingView(orderModeView, R.id.txtSelectOrderMode)
        val txtStoreName = ViewFinder.findChildViewById<AppCompatTextView>(orderModeView, R.id.txtStoreName)
            ?: missingView(orderModeView, R.id.txtStoreName)
        val txtStoreName1 = ViewFinder.findChildViewById<AppCompatTextView>(orderModeView, R.id.txtStoreName1)
            ?: missingView(orderModeView, R.id.txtStoreName1)
        val orderModeBinding = StoreInfoBinding(
            detailView, imgClose, imgClose1, orderModeRoot,
            orderModeNotAvailable, storeNameLayout, txtSelectOrderMode, txtStoreName, txtStoreName1,
        )

        val rvStores = ViewFinder.findChildViewById<RecyclerView>(view, R.id.rv_stores)
            ?: missingView(view, R.id.rv_stores)
        val scanQR = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.scanQR)
            ?: missingView(view, R.id.scanQR)
        val scanQRView = ViewFinder.findChildViewById<View>(view, R.id.scanQRView)
            ?: missingView(view, R.id.scanQRView)

        ViewFinder.findChildViewById<Space>(scanQRView, R.id.bottomSpace)
            ?: missingView(scanQRView, R.id.bottomSpace)
        val btnStoreManually = ViewFinder.findChildViewById<AppCompatTextView>(scanQRView, R.id.btnStoreManually)
            ?: missingView(scanQRView, R.id.btnStoreManually)
        val qrCodeView = ViewFinder.findChildViewById<QRCodeReaderView>(scanQRView, R.id.qr_code_view)
            ?: missingView(scanQRView, R.id.qr_code_view)
        val scanQRRoot = scanQRView as ConstraintLayout
        ViewFinder.findChildViewById<AppCompatTextView>(scanQRView, R.id.txtOr)
            ?: missingView(scanQRView, R.id.txtOr)
        ViewFinder.findChildViewById<View>(scanQRView, R.id.whiteView)
            ?: missingView(scanQRView, R.id.whiteView)
        val scanQRBinding = QrScannerBinding(btnStoreManually, qrCodeView, scanQRRoot)

        val searchErrorView = ViewFinder.findChildViewById<View>(view, R.id.searchError)
            ?: missingView(view, R.id.searchError)
        val searchErrorBinding = NoLocationResultsBinding.bind(searchErrorView)
        val toolbarView = ViewFinder.findChildViewById<View>(view, R.id.toolbarmap)
            ?: missingView(view, R.id.toolbarmap)
        val toolbarBinding = ToolbarMapBinding.bind(toolbarView)
        val tvStoreCount = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_store_count)
            ?: missingView(view, R.id.tv_store_count)
        val txtAllStoreClosedMsg = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.txtAllStoreCLosedMsg)
            ?: missingView(view, R.id.txtAllStoreCLosedMsg)
        val txtMessage = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.txtMesage)
            ?: missingView(view, R.id.txtMesage)
        val txtOkBtn = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.txtOkBtn)
            ?: missingView(view, R.id.txtOkBtn)

        binding = MapStoreSelectionBinding(
            rootLayout, backgroundOrderMode, bottomStoreListView, btnProceed, countChangeBinding,
            flMapContainer, infoContainer, ivCurrentLoc, rootLayout,
            mapGroupContainer, orderModeBinding, rvStores, scanQR, scanQRBinding, searchErrorBinding, toolbarBinding,
            tvStoreCount, txtAllStoreClosedMsg, txtMessage, txtOkBtn,
        )
        return rootLayout
    }


    /**
     * Drops the cart items and controller so the fragment holds no map objects once destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cartItems = null
        distanceFormatter = null
        storeAdapter = null
    }


    /**
     * Clears the map's overlays and cancels the countdown together with the view. map becomes
     * null, so later calls skip it until the next onMapReady.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        map?.googleMap?.clear()
        countDownTimer?.cancel()
        countDownTimer = null
        map = null
    }


    /**
     * A picked prediction: its primary text becomes pickupType, the {noun} in the count line, and
     * the search label. fetchPlace asks for the place by its id. The cast expects the adapter to
     * hold AutocompletePrediction items. The choice is logged both as choose_landmark and as a map
     * view event.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        setPanelVisible(false)
        requestedSearchMode = "landmark"
        map?.setListener(this)
        val autoCompletePrediction = parent?.adapter?.getItem(position) as AutocompletePrediction
        pickupType = autoCompletePrediction.getPrimaryText(null).toString()
        isSearchActive = true
        pickerListener!!.fetchPlace(autoCompletePrediction.placeId)
        AnalyticsLogger.logEvent(
            "choose_landmark",
            StoreUtils.helper.orderModeLabel(orderMode, requireContext()),
            countryName,
            pickupType,
        )
        binding?.toolbarmap?.etSearch?.setSelection(pickupType.length)
        hideKeyboard()
        setSearchLandmarkVisible(false)
        setSearchBoxActive(pickupType, active = true)
        viewModel.logViewMode(
            "MapView",
            pickupType,
            "SearchLandmark",
            StoreUtils.helper.orderModeName(orderMode),
            "MapStoreSelection",
        )
    }


    /**
     * The camera is released whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        binding?.scanQRView?.qrCodeView?.stopScanner()
    }


    /**
     * Restarts the scanner only if it was visible; orderSettings must already exist, which
     * onViewCreated arranges.
     */
    override fun onResume() {
        super.onResume()
        binding?.scanQRView?.qrCodeView?.let { qrReaderView ->
            if (qrReaderView.visibility == View.VISIBLE) {
                qrReaderView.startScanner(
                    activity,
                    orderSettings!!.isPermanentlyDenied,
                    CheckoutHelper.buildMapConfig(orderSettings!!.getScanTitle(), orderSettings!!.getScanMessage())
                )
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }


    /**
     * Sets up the map and reads the map feature preferences. It wires click listeners, observes
     * the view model's LiveData and starts the pickup store and QR config loads. It also builds
     * the card list, opens with the search box at rest and logs the page view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isRefreshing = false
        setOverlayVisible(false)
        setMapControlsVisible(false)
        setStoreListVisible(false)

        // Initialize AmericanaMap
        binding?.apply {
            val mapFragment = SupportMapFragment.newInstance()
            // commitNow attaches the map fragment before returning; onMapReady arrives later
            // through MapReadyCallback.
            childFragmentManager.beginTransaction().replace(flMapContainer.id, mapFragment).commitNow()
            mapFragment.getMapAsync(MapReadyCallback(this@MapStoreSelectionFragment))
        }
        viewModel.run {
            // MIN_STORE becomes listLimit, the minimum count a radius step must yield; a missing
            // key gives 0.
            listLimit = repository.appComponent.prefManager.preferences.getInt("MIN_STORE", 0) ?: 5
            binding?.scanQR?.visibility =
                if (repository.appComponent.prefManager.preferences.getBoolean("MAP_ENABLE_QR", false) == true) View.VISIBLE else View.GONE
            binding?.toolbarmap?.destinationSearch?.visibility =
                if (repository.appComponent.prefManager.preferences.getBoolean("MAP_ENABLE_SEARCH_DESTINATION", false) == true) View.VISIBLE else View.GONE
            binding?.toolbarmap?.manualSearch?.visibility =
                if (repository.appComponent.prefManager.preferences.getBoolean("MAP_ENABLE_MANUAL_SEARCH", false) == true) View.VISIBLE else View.GONE
            // The toggle shows when either destination search or manual search is enabled.
            binding?.toolbarmap?.searchDestinationToggle?.visibility =
                if (repository.appComponent.prefManager.preferences.getBoolean("MAP_ENABLE_SEARCH_DESTINATION", false) == true
                    || repository.appComponent.prefManager.preferences.getBoolean("MAP_ENABLE_MANUAL_SEARCH", false) == true
                ) View.VISIBLE else View.GONE
            // The steps come as a list like "[a, b, c]"; missing entries default to 0
            val (limit, retry, max) = (repository.appComponent.prefManager.preferences.getString("MAP_STORE_STEP", "") ?: "").run {
                if (isBlank()) Triple(0, 0, 0)
                else {
                    // For example "[3, 5, 8]" gives 3, 5 and 8; "[4, 6]" gives 4, 6 and 0; a blank
                    // value gives zeros. A part that is not an integer throws
                    // NumberFormatException.
                    val parts = replace("[", "").replace("]", "").split(",")
                    when {
                        parts.size >= 3 -> Triple(
                            parts[0].trim().toInt(),
                            parts[1].trim().toInt(),
                            parts[2].trim().toInt()
                        )

                        parts.size == 2 -> Triple(
                            parts[0].trim().toInt(),
                            parts[1].trim().toInt(),
                            0
                        )

                        parts.size == 1 -> Triple(parts[0].trim().toInt(), 0, 0)
                        else -> Triple(0, 0, 0)
                    }
                }
            }
            // These replace the field defaults 5, 7 and 10, so with MAP_STORE_STEP absent every
            // radius step becomes 0.
            storeLimit = limit
            retryLimit = retry
            maxResults = max
            includeClosedStores = repository.appComponent.prefManager.preferences.getBoolean(
                "MAP_ENABLE_STORE_SHOW_OFFLINE",
                false
            ) ?: false
        }
        binding?.toolbarmap?.panelTrigger?.setOnClickListener(this)
        binding?.toolbarmap?.destinationSearch?.setOnClickListener(this)
        binding?.toolbarmap?.manualSearch?.setOnClickListener(this)
        binding?.toolbarmap?.searchClear?.setOnClickListener(this)
        binding?.toolbarmap?.searchSubmit?.setOnClickListener(this)
        binding?.toolbarmap?.searchIcon?.setOnClickListener(this)
        binding?.scanQR?.setOnClickListener(this)
        binding?.ivCurrentLoc?.setOnClickListener(this)
        binding?.toolbarmap?.filterButton?.setOnClickListener(this)
        binding?.toolbarmap?.clearButton?.setOnClickListener(this)
        binding?.toolbarmap?.etSearch?.setOnClickListener(this)
        binding?.toolbarmap?.etSearch?.onItemClickListener = this
        binding?.toolbarmap?.searchLandmark?.setOnClickListener(this)
        binding?.scanQRView?.btnStoreManually?.setOnClickListener(this)
        binding?.btnProceed?.setOnClickListener(this)
        binding?.tvStoreCount?.setOnClickListener(this)
        binding?.backButton?.setOnClickListener(this)
        binding?.orderMode?.actionRow?.setOnClickListener(this)
        binding?.orderMode?.openButton?.setOnClickListener(this)
        binding?.searchError?.popupYes?.setOnClickListener(this)
        binding?.searchError?.popupNo?.setOnClickListener(this)
        // Started with cacheDuration, which is 0.
        countDownTimer = StoreCountDown(this, cacheDuration)
        countDownTimer?.start()

        viewModel.cartLiveData
            .observe(viewLifecycleOwner, MapStoreSelectionFragmentCartObserver(this)::invoke)
        viewModel.loadingState.loading.observe(viewLifecycleOwner) { loading -> setLoadingVisible(loading) }
        viewModel.pickupListLiveData.observe(
            viewLifecycleOwner,
            MapStoreSelectionFragmentPickupListObserver(this)::invoke
        )

        viewModel.registeredAddressEvent.observe(
            viewLifecycleOwner,
            MapStoreSelectionFragmentRegisteredAddressObserver(this)::invoke
        )

        viewModel.failureEvent.observe(
            viewLifecycleOwner,
            MapStoreSelectionFragmentFailureObserver(this)::invoke
        )
        // The observers above are registered before the fetch starts, so a result posted by
        // loadPickupStores() reaches them.
        viewModel.loadPickupStores()

        // Its scan config and config errors feed the QR scanner start calls, which read
        // isPermanentlyDenied and the scan title and message.
        orderSettings = ViewModelProvider(this, DependencyProvider.getInstance().viewModelFactory)
            .get(DeliveryViewModel::class.java)
        orderSettings!!.timeoutData.observe(
            viewLifecycleOwner,
            MapStoreSelectionFragmentQrTimeoutObserver(this)::invoke
        )
        orderSettings!!.configErrors.observe(
            viewLifecycleOwner,
            MapStoreSelectionFragmentQrConfigErrorsObserver(this)::invoke
        )

        orderSettings!!.loadScanConfig()
        orderSettings!!.loadConfigErrors()


        // A horizontal list with a PagerSnapHelper below, so each swipe settles on one store card.
        binding?.rvStores?.layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.HORIZONTAL, false)

        val columns = viewModel.isArabic()
        val widthPixels = resources.displayMetrics.widthPixels
        val enableDirection =
            viewModel.repository.appComponent.prefManager.preferences.getBoolean("MAP_ENABLE_STORE_SHOW_DIRECTION", false)
                ?: false

        // Built with the view model's language flag and whether direction buttons are enabled;
        // this fragment receives its callbacks.
        storeAdapter = StoreListAdapter(
            columns,
            enableDirection,
            this
        )

        binding?.rvStores?.adapter = storeAdapter

        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvStores)
        setSearchBoxActive("", false)
        if (activity != null) {

            // Created only while an activity exists; setMapPanelVisible reads its inputMode.
            locationState = LoadingDialog(activity)

            // The task is posted to run after infoContainer's next layout pass.
            binding?.infoContainer?.post(DelayedFocusTask(this, 1))
        }

        map?.setListener(this)

        // Logs the page view with the current order mode's label, then the near-you popup view.
        FirebaseEventTracker.logEvent(
            "mapbased_page_view", "MapStoreSelection", BundleFactory.createBundle(
                "page_type", "map_page",
                "order_type", StoreUtils.helper.orderModeLabel(orderMode, requireContext())
            )

        )
        logLocationNotAllowed(true)
    }


    /**
     * Resets the search, hides the panel, marks the initial load and asks for a fresh device fix
     * without checking permission.
     */
    override fun onRetryLocation() {
        clearSearchState()
        setPanelVisible(false)
        isInitialLoad = true
        requestUserLocation()
    }


    /**
     * Returns early when the fragment is detached. It stores a computed distance on the first
     * store in filteredStoreList with that id and redraws its marker. With no cluster holder or an
     * empty one, the plain marker is replaced; otherwise the store goes through addStoreMarker.
     * The count and cards are refreshed afterwards.
     */
    fun onStoreDistanceCalculated(storeId: Int, distance: String) {
        if (!isAdded) return
        for (store in filteredStoreList) {
            if (store.storeId == storeId) {
                store.distance = distance
                val store1 = store
                distanceFormatter?.run {
                    val activity = requireContext()
                    if (clusterHolder?.hasNoMarkers() ?: true) {
                        removeMarker(store1.storeId)
                        addMarker(
                            store1.storeId,
                            createMarkerIcon(activity, store1),
                            LatLng(store1.location!!.latitude.toDouble(), store1.location!!.longitude.toDouble())
                        )
                    } else {
                        addStoreMarker(activity, store1)
                    }
                }
                break
            }
        }
        updateStoreList()
    }



    /**
     * Shows the change country sheet at most once per popup flag. The two-step checkout flow uses
     * the service flag and other flows use the country flag; when the flag is off, the camera goes
     * to the default location instead. Multi-country builds show the full sheet; otherwise a
     * multi-country-not-enabled sheet shows.
     */
    fun showCountryChangeSheet(isTwoStepCheckoutFlow: Boolean) {
        if (activity == null || view == null || !isAdded) return
        if (requireActivity().isFinishing) return

        val shouldShow = if (isTwoStepCheckoutFlow) {
            viewModel.getPopupFlag("SHOW_SERIVE_COUNTRY_ERROR_POPUP")
        } else {
            viewModel.getPopupFlag("SHOW_COUNTRY_ERROR_POPUP")
        }
        if (!shouldShow && !isTwoStepCheckoutFlow) {
            isMapMoved = true
            showDefaultLocation()
            return
        } else if (isTwoStepCheckoutFlow && !viewModel.getPopupFlag("SHOW_SERIVE_COUNTRY_ERROR_POPUP")) {
            isMapMoved = true
            showDefaultLocation()
            return
        } else {
            // The flag is cleared before the isRefreshing and view checks, so the chance to show
            // is used up even when the sheet does not appear.
            if (isTwoStepCheckoutFlow) viewModel.disableServiceCountryErrorPopup()
            else viewModel.disableCountryErrorPopup()
        }

        if (isRefreshing) return

        if (isViewReady()) {
            val currentActivity = requireContext()
            val header = getString(R.string.change_country)
            val content = String.format(
                getString(R.string.non_operational_country_msg),
                CheckoutHelper.findValidationByCode(
                    PrefManager.getCurrentCountry()
                )!!.fullCountryName
            )
            val btnConfirm = getString(R.string.done)
            val config: ConfigModel? = AppComponent.getInstance().currencyHelper.getConfig()?.configModel
            var countryList: List<CountrySpecificValidation>? =
                null
            if (config != null) {
                countryList = config.contrySpecificValidation
            }

            val hasCartItems = !cartItems.isNullOrEmpty()
            val listener =
                ChangeCountryCallback(this, 2)
            // With multi-country support and a country list, the list is saved to preferences when
            // non-empty and the full sheet is built; a null list shows nothing.
            if (PrefManager.getInstance().isMultiCountrySupported) {
                if (countryList != null) {
                    if (!countryList.isEmpty()) {
                        PrefManager.getInstance()
                            .saveCountrySpecificData(countryList)
                        PrefManager.saveCountryList(countryList)
                    }

                    val sortedList = ArrayList(countryList)

                    val bottomSheetDialog =
                        BottomSheetDialog(currentActivity, R.style.BottomSheetDialog)
                    bottomSheetDialog.setContentView(R.layout.bottomsheet_change_country)
                    val cancelButton: View = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!
                    val rlCountry = bottomSheetDialog.findViewById<RelativeLayout>(R.id.rl_country)
                    val bottomSheet =
                        bottomSheetDialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                    // The sheet container's own background is cleared so the layout's shape shows.
                    bottomSheet!!.setBackgroundResource(android.R.color.transparent)

                    cancelButton.setOnClickListener(DialogDismissListener(bottomSheetDialog, 2))

                    val behavior = BottomSheetBehavior.from<View>(
                        bottomSheetDialog.findViewById<View>(
                            R.id.design_bottom_sheet
                        )!!
                    )
                    // Opens fully expanded rather than at the peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED


                    // The current country must be present in the validations, since the lookup is
                    // dereferenced with !!.
                    val modelData = CheckoutHelper.findValidationByCode(
                        PrefManager.getCurrentCountry()
                    )!!


                    CountryChangeBinder.getInstance().bind(
                        rlCountry,
                        header,
                        content,
                        Localizer.getInstance(App.getAppContext()).getString(R.string.change_country),
                        Localizer.getInstance(App.getAppContext()).getString(R.string.not_now),
                        hasCartItems,
                        modelData.shortCountryName,
                        modelData.country,
                        DialogHelper.loadTickMarkJson(currentActivity),
                        PrefManager.getInstance().getHomeImageUrl(),
                        DialogHelper.createStyleMap(),
                        CountryChangeListener(
                            bottomSheetDialog,
                            hasCartItems,
                            listener,
                            countryList
                        )
                    )

                    bottomSheetDialog.show()
                }
            } else {
                DialogHelper.showMultiCountryNotEnabledSheet(
                    currentActivity,
                    NoOpSheetCallback(),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.mcne_title),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.mcne_msg),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.mcne_sub_msg),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.mcne_cta)
                )
            }
        }
    }


    /**
     * Returns early when the fragment is detached or its activity is finishing. It stops location
     * updates, clears markers and observes a fresh nearest store request for this view's
     * lifecycle, so every call adds its own observer.
     */
    fun loadNearestStore(latitude: Double, longitude: Double) {
        if (activity == null || view == null || !isAdded) return
        if (requireActivity().isFinishing) return

        locationUtils?.stopLocationUpdates()
        distanceFormatter?.clearMarkers()
        viewModel.fetchNearestStore(latitude, longitude)
            .observe(viewLifecycleOwner) { result: Event<Result<NearestStore>>? ->
                hideProgress()
                // hideProgress runs before this check, so an event that was already handled still
                // ends the loading.
                if (result == null || result.isAlreadyHandled) return@observe
                val content = result.data

                if (content.isSuccessful) {
                    val nearestStore = content.data
                    // A found area needs both cityId and areaId to be non-zero; either being 0
                    // shows the no-store drawer and error view instead.
                    val defaultStoreFound = nearestStore!!.cityId != 0 && nearestStore.areaId != 0

                    if (!defaultStoreFound) {
                        showNoStoreDrawer(true)
                        val shouldLogError = binding?.searchError?.root?.visibility == View.GONE
                        logLocationNotAllowed(shouldLogError)
                        binding?.searchError?.root?.visibility = View.VISIBLE

                    } else {
                        // A found city replaces any preset store and becomes pendingRequestCode,
                        // so later loads and refilters use that city.
                        retryRequestCode = -1
                        pendingRequestCode = nearestStore.cityId
                        showNoStoreDrawer(false)
                        loadStoresForCity(nearestStore.cityId)
                    }
                } else {
                    if (content.data != null) {
                        // A failed result with data shows its own message; without data a generic
                        // error shows.
                        showErrorMessage(content.msg)
                    } else {
                        showErrorMessage(
                            Localizer.getInstance(App.getAppContext()).getString(R.string.txt_something_went_wrong)
                        )
                    }
                }
            }

    }


    override fun showScanDialog(
        title: String,
        hint: String,
        positiveButton: String,
        negativeButton: String,
        callback: QRCodeReaderView.DialogCallback
    ) {
        // The reader's dialog callback is wrapped so DialogHelper's alert can answer it.
        DialogHelper.showQrAlertDialog(context, ReaderCallbackAdapter(callback), title, hint, positiveButton, negativeButton)
    }


    /**
     * Nothing is logged while orderSettings is null.
     */
    fun submitQrData(storeName: String, id: String, type: String, code: String) {
        if (orderSettings != null) {
            orderSettings!!.logQrEvent(storeName, id, type, code)
        }
    }


    /**
     * Builds the list for one city from pickupList, with statuses and distances from
     * currentLocation. It tries the radius steps in turn and takes the first that yields at least
     * listLimit stores, falling back to the whole city or to every pickup store. The list is then
     * sorted and drawn, with a store preselected when cards show.
     */
    fun loadStoresForCity(cityId: Int) {
        binding?.searchError?.root?.visibility = View.GONE
        val localData = pickupList
        val context = requireContext()

        val stores = ArrayList<Store>()
        val sameUomStores = StoreUtils.helper.updateStoreStatuses(
            StoreUtils.helper.getStoresByCity(cityId, localData),
            currentLocation,
            context,
            orderMode,
            includeClosedStores
        )
        var usedLevel: Int
        var usedFallback = false

        // Try to find enough stores within widening radius levels
        val firstResult = StoreUtils.helper.filterByDistance(storeLimit, sameUomStores)
        // Example with listLimit 5: if the storeLimit step yields 3 stores and the retryLimit step
        // yields 6, the list is those 6 and the level is retryLimit.
        if (firstResult.second >= listLimit) {
            stores.addAll(firstResult.first)
            usedLevel = storeLimit
        } else {
            val secondResult = StoreUtils.helper.filterByDistance(retryLimit, sameUomStores)
            if (secondResult.second >= listLimit) {
                stores.addAll(secondResult.first)
                usedLevel = retryLimit
            } else {
                val thirdResult = StoreUtils.helper.filterByDistance(maxResults, sameUomStores)
                if (thirdResult.second >= listLimit) {
                    stores.addAll(thirdResult.first)
                    usedLevel = maxResults
                } else {
                    // If fewer than listLimit city stores have status 2, the list becomes every
                    // pickup store at level 0. Otherwise the whole city is used at
                    // allStoresRadius, which is also 0.
                    val statusStores = sameUomStores.filter { it.storeStatusType == 2 }
                    if (statusStores.size < listLimit) {
                        // Too few stores in the city: fall back to all pickup stores
                        stores.addAll(
                            StoreUtils.helper.updateStoreStatuses(
                                StoreUtils.helper.collectStores(localData),
                                currentLocation,
                                context,
                                orderMode,
                                includeClosedStores
                            )
                        )
                        usedLevel = minUpdateInterval
                        usedFallback = true
                    } else {
                        stores.addAll(sameUomStores)
                        usedLevel = allStoresRadius
                    }
                }
            }
        }

        // Fallback lists keep the order updateStoreStatuses returns; others are sorted by distance
        // first, and then every list is reordered by status.
        if (!usedFallback && stores.size > 1) {
            stores.sortWith(StoreDistanceComparator())
        }

        Log.e("*******Store count", "store count->${stores.size}, radios->${usedLevel}")
        val finalStores = StoreUtils.helper.sortStoresByStatus(stores)

        val resultPair = Pair(finalStores, usedLevel)
        filteredStoreList = resultPair.first
        currentFilterLevel = resultPair.second

        filteredStoreList?.let { safeList ->
            if (safeList.isNotEmpty()) {
                // Level 0, which covers both the fallback and the whole-city case, hides the cards
                // and draws fallback markers. Other levels show the cards, preselect a store and
                // draw markers around currentLocation after a place pick, or plainly otherwise.
                val showNotAvailable = currentFilterLevel == minUpdateInterval
                binding?.rvStores?.visibility = if (!showNotAvailable) View.VISIBLE else View.GONE

                if (showNotAvailable) {
                    distanceFormatter?.showFallbackStores(requireContext(), safeList)
                } else {
                    selectDefaultStore()
                    if (hasPlaceSelected) {
                        distanceFormatter?.showStoresNearLocation(
                            safeList,
                            requireContext(),
                            currentLocation
                        )
                    } else {
                        distanceFormatter?.showStores(
                            requireContext(),
                            safeList
                        )
                    }

                    // Adds the landmark marker with id -1 at currentLocation when it lies in the
                    // country, else at the default point. A latitude or longitude of exactly 0.0
                    // skips the marker. The camera then fits every marker.
                    if (isMapMoved) {
                        var markerLatLng: LatLng? = null
                        var isAllowed = false

                        currentLocation?.let {
                            val check =
                                StoreUtils.helper.checkLocationCountry(it.latitude, it.longitude)
                            isAllowed = check.first

                            if (isAllowed) {
                                markerLatLng = LatLng(it.latitude, it.longitude)
                            }
                        }

                        if (!isAllowed) {
                            markerLatLng = LatLng(
                                viewModel.defaultLatitude.toDouble(),
                                viewModel.defaultLongitude.toDouble()
                            )
                        }

                        markerLatLng?.let { loc ->
                            distanceFormatter?.let { fmt ->
                                val ctx = requireContext()
                                if (loc.latitude != 0.0 && loc.longitude != 0.0) {
                                    fmt.addMarker(
                                        -1,
                                        StoreUtils.helper.drawableToBitmap(R.drawable.ic_map_landmark, ctx),
                                        LatLng(loc.latitude, loc.longitude)
                                    )
                                }
                                fmt.clusterHolder?.zoomToMarkers(fmt.markerMap, null)
                            }
                        }
                    }
                }
            } else {
                // An empty list hides the cards and shows the no-store drawer.
                binding?.rvStores?.visibility = if (false) View.VISIBLE else View.GONE
                showNoStoreDrawer(true)
            }
        }
    }

    fun onCountryLookup(isoCode: String, callback: SupportedCountryCallback) {
        // Country codes are compared ignoring case, so "om" and "OM" both match; an unknown code
        // answers null.
        callback.onResult(CheckoutHelper.isSupportedCountry(isoCode))
    }



    /**
     * Logs the change country click only; the switch itself runs elsewhere.
     */
    override fun onChangeCountryClicked() {
        viewModel.logViewMode(
            "MapView",
            "ChangeCountry",
            "SearchLandmark",
            StoreUtils.helper.orderModeName(orderMode),
            "MapStoreSelection"
        )
    }


    /**
     * Needs currentLocation and the controller; without either nothing happens. The controller's
     * userLocation is updated even when canEnable is false. Enabling turns on the map's
     * my-location layer, which Google Maps only allows with location permission, and hides its
     * built-in button because the screen has its own locate me.
     */
    fun enableMyLocation(canEnable: Boolean) {
        val locobj = currentLocation
        if (locobj != null) {
            val mapwrapper = distanceFormatter
            if (mapwrapper != null) {
                mapwrapper.userLocation = locobj
                if (canEnable) {
                    val americanaMap: AmericanaMap? = mapwrapper.americanaMap
                    if (americanaMap != null) {
                        val gMap: GoogleMap? = americanaMap.googleMap
                        gMap?.setMyLocationEnabled(true)
                        gMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
                    }
                }
            }
        }
    }


    /**
     * Opens this app's details page in system settings while the fragment is attached and its
     * activity is not finishing.
     */
    fun openAppSettings() {
        if (getActivity() != null && getView() != null && isAdded()) {
            if (requireActivity().isFinishing) {
                return
            }
            val context: Context = requireActivity()
            val i = Intent()
            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.fromParts("package", context.packageName, null)
            i.setData(uri)
            context.startActivity(i)
        }
    }


    /**
     * moveCameraToLocation may jump to currentLocation inside the country, but the closing
     * animation always goes to the default coordinates. The status popup is closed and the
     * controller's user location refreshed without turning the dot on.
     */
    fun showDefaultLocation() {
        moveCameraToLocation()
        updateStoreStatusView(false)
        enableMyLocation(false)
        val d1 = viewModel.getDefaultLatitude().toDouble()
        val d2 = viewModel.getDefaultLongitude().toDouble()
        moveCameraToCoordinates(d1, d2)
    }


    /**
     * Tags selectedStore with the mode's address type and subtype: store pickup, carhop,
     * drive-thru or dine-in. Carhop and dine-in also copy pendingAction into deliveryInstructions.
     * An unknown mode leaves the store untouched. Without network only an error shows. Otherwise a
     * store change is logged when a saved store exists, and the store's menu config is fetched for
     * its id and address type.
     */
    fun applyOrderModeAndLoadMenu() {
        val store = selectedStore
        val mode = orderMode
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode == 5) {
                        store?.addressType = "DINEIN"
                        selectedStore?.addressSubType = "DINEIN"
                        selectedStore?.deliveryInstructions = pendingAction
                    }
                } else {
                    store?.addressType = "DRIVETHRU"
                    selectedStore?.addressSubType = "DRIVETHRU"
                }
            } else {
                store?.addressType = "PICKUP"
                selectedStore?.addressSubType = "CARHOP"
                selectedStore?.deliveryInstructions = pendingAction
            }
        } else {
            store?.addressType = "PICKUP"
            selectedStore?.addressSubType = "STORE"
        }
        if (!DeviceUtils.isNetworkAvailable()) {
            showErrorMessage(getString(R.string.txt_no_internet))
        } else {
            // An empty sourceScreen becomes "map", which also makes selectStore log its store icon
            // event from then on.
            if (TextUtils.isEmpty(sourceScreen)) {
                sourceScreen = "map"
            }
            if (selectedStore != null) {
                val savedAddress: SavedAddress? = viewModel.repository.appComponent.prefManager.getSavedAddress()
                // change_store is logged from the saved store's id to the new one, even when both
                // ids are equal.
                if (savedAddress != null && savedAddress.store != null) {
                    val storeMode = StoreUtils.helper.orderModeLabel(orderMode, requireContext())
                    val fromId = savedAddress.store.storeId
                    val selectedStore2 = selectedStore
                    val toId = selectedStore2!!.storeId
                    val bundle = BundleFactory.createBundle(
                        "page_type",
                        "map_page",
                        "order_mode",
                        storeMode
                    )
                    bundle.putString("mode", sourceScreen)
                    bundle.putInt("switch_storeid_from", fromId)
                    bundle.putInt("switch_storeid_to", toId)
                    FirebaseEventTracker.logEvent(
                        "change_store",
                        "MapStoreSelection",
                        bundle
                    )
                }
            }
            val selected2 = selectedStore
            if (selected2 != null) {
                // The current menu config, this fragment and the store go to the closure with the
                // fetch result.
                val menuData = viewModel.getMenuConfig()
                val menuApiLiveData = viewModel.fetchMenuConfig(selected2.storeId, selected2.addressType)
                val CallMenuConfigApi = MapStoreSelectionFragmentCallMenuConfigAPIClosure(menuData, this, selected2)
                menuApiLiveData.observe(viewLifecycleOwner, CallMenuConfigApi::invoke)
            }
        }
    }


    fun onEmptyCallback() {}


    /**
     * A store with no positive displacement or no distance text has no distance yet, so pickupType
     * becomes the country name, the loader shows and selectDefaultStore runs. Otherwise the route
     * line is removed and the markers are redrawn. After that the cards scroll to the store, only
     * it is marked selected and the popup opens unless it is open with an active mode. The
     * selection is logged and saved.
     */
    fun selectStore(index: Int, store: Store) {
        if (!(store.displacement > 0.0f) || CartTextFormatter.isEmpty(store.distance)) {
            pickupType = PrefManager.getCountryName()
            setLoadingVisible(true)
            selectDefaultStore()
        } else {
            val mapwrapper = distanceFormatter
            if (mapwrapper != null) {
                val context = requireContext()
                val holder = mapwrapper.routeHolder
                val pl = holder.polyline
                pl?.remove()
                holder.polyline = null
                holder.routeLeg = null
                val clusterWrapper = mapwrapper.clusterHolder
                // With clustered markers, the controller highlights the store itself. Otherwise
                // the controller's previous store marker is rebuilt unselected, the new one
                // rebuilt and the camera fitted to all markers; with no previous store only the
                // new marker is rebuilt.
                if (clusterWrapper != null && !clusterWrapper.hasNoMarkers()) {
                    mapwrapper.showSelectedStore(context, store)
                } else {
                    val oldStore = mapwrapper.selectedStore
                    val refreshed = if (oldStore != null) {
                        oldStore.isSelected = false
                        mapwrapper.removeMarker(oldStore.storeId)
                        mapwrapper.addMarker(
                            oldStore.storeId,
                            mapwrapper.createStoreBitmap(context, oldStore),
                            LatLng(oldStore.location!!.latitude.toDouble(), oldStore.location!!.longitude.toDouble())
                        )
                        mapwrapper.removeMarker(store.storeId)
                        mapwrapper.addMarker(
                            store.storeId,
                            mapwrapper.createStoreBitmap(context, store),
                            LatLng(store.location!!.latitude.toDouble(), store.location!!.longitude.toDouble())
                        )
                        mapwrapper.clusterHolder?.zoomToMarkers(mapwrapper.markerMap, null)
                    } else {
                        null
                    }
                    if (refreshed == null) {
                        mapwrapper.removeMarker(store.storeId)
                        mapwrapper.addMarker(
                            store.storeId,
                            mapwrapper.createStoreBitmap(context, store),
                            LatLng(store.location!!.latitude.toDouble(), store.location!!.longitude.toDouble())
                        )
                    }
                }
            }
        }

        binding?.rvStores?.layoutManager?.scrollToPosition(index)

        if (this::filteredStoreList.isInitialized) {
            for (s in filteredStoreList) {
                s.isSelected = false
                if (s.storeId == store.storeId) {
                    s.isSelected = true
                }
            }

            storeAdapter?.notifyDataSetChanged()
        }

        // The popup opens when the mode is inactive or the status is not 2, so the user sees why
        // proceed differs.
        if (!store.currentOrderModeActive || store.storeStatusType != 2) {
            updateStoreStatusView(true)
        }

        clearSelectionUi()

        val isOpened = if (store.storeStatusType == 2) "yes" else "no"
        viewModel.logMapStoreSelection(
            "ViewMapView",
            null,
            store.nameEn,
            store.id,
            formatStoreDistance(store),
            isOpened,
            StoreUtils.helper.orderModeName(orderMode)
        )

        if (!CartTextFormatter.isEmpty(sourceScreen) && sourceScreen == "map") {
            viewModel.logMapStoreSelection(
                "ClickedOnStoreIcon",
                "StoreIcon",
                store.nameEn,
                store.id,
                formatStoreDistance(store),
                isOpened,
                StoreUtils.helper.orderModeName(orderMode)
            )
        }

        // Saved as SavedAddress JSON under saved_map_address; apply() writes the preference in the
        // background.
        val savedAddress = SavedAddress()
        savedAddress.store = store
        viewModel.repository.appComponent.prefManager.preferences.edit()
            .putString("saved_map_address", Gson().toJson(savedAddress))
            .apply()

        // The old scroll listener is removed before a new one is added, so repeated selections
        // keep one listener.
        storeScrollListener?.let { binding?.rvStores?.removeOnScrollListener(it) }
        storeScrollListener = MapStoreScrollListener(this).also { binding?.rvStores?.addOnScrollListener(it) }
    }


    override fun showMessage(title: String, message: String) {
        DialogHelper.showMessageDialog(context, title, message)
    }


    /**
     * Prefers the store whose id is retryRequestCode, marking it and unmarking the rest. When none
     * matches, the first store with status 2 and an active mode is selected. Both paths go through
     * selectStoreById, so onStoreSelected runs with its map and logging work. filteredStoreList
     * must already be initialized.
     */
    fun selectDefaultStore() {
        var defaultStoreSelected = false
        if (retryRequestCode != -1) {
            for (store in filteredStoreList) {
                if (store.storeId == retryRequestCode) {
                    store.isSelected = true
                    selectStoreById(store.storeId)
                    defaultStoreSelected = true
                } else {
                    store.isSelected = false
                }
            }
        }
        if (!defaultStoreSelected) {
            for (store in filteredStoreList) {
                if (store.storeStatusType == 2 && store.currentOrderModeActive) {
                    store.isSelected = true
                    selectStoreById(store.storeId)
                    break
                }
            }
        }
        updateStoreList()
    }


    /**
     * Shows one city's stores with a preset store to select; currentFilterLevel 100 marks the
     * whole city as shown. The list view simply reloads pickup stores. The map view takes the
     * first pickup location with that cityId, uses its localized city name as pickupType and marks
     * only the preset store. It then selects a default and draws the stores around
     * currentLocation. With no matching city the loader is turned off.
     */
    fun showStoresForCity(cityId: Int, storeId: Int, isListView: Boolean) {
        map?.removeCameraMoveListener(this)
        isRefreshing = false
        setStoreActionsVisible(false)
        updateStoreStatusView(false)
        retryRequestCode = storeId
        pendingRequestCode = cityId
        isStoreListVisible = isListView

        val context = requireContext()
        val label = StoreUtils.helper.orderModeLabel(orderMode, context)
        FirebaseEventTracker.logEvent(
            "mapbased_page_view",
            "MapStoreSelection",
            BundleFactory.createBundle("page_type", "map_page", "order_type", label)
        )
        binding?.backgroundOrderMode?.visibility = View.GONE
        currentFilterLevel = defaultOrderMode

        if (isStoreListVisible) {
            viewModel.loadPickupStores()
        } else {
            setLoadingVisible(true)
            
            // Filter locations by city selected
            val filteredLocations = ArrayList<PickupLocation>()
            for (loc in pickupList) {
                if (cityId == loc.cityId) {
                    filteredLocations.add(loc)
                }
            }

            if (!filteredLocations.isEmpty()) {
                val stores = filteredLocations[0].stores
                pickupType =
                    (if (viewModel.isArabic()) filteredLocations[0].cityNameAr else filteredLocations[0].cityName) ?: ""
                
                // The cast expects the location's stores to be an ArrayList; statuses and
                // distances are computed before the preset store is marked.
                filteredStoreList = StoreUtils.helper.updateStoreStatuses(
                    stores as ArrayList<Store>,
                    currentLocation,
                    requireContext(),
                    orderMode,
                    includeClosedStores
                )

                for (i in 0 until filteredStoreList.size) {
                    val store = filteredStoreList[i]
                    store.isSelected = retryRequestCode == store.storeId
                }

                selectDefaultStore()
                
                val mapwrapper = distanceFormatter
                if (mapwrapper != null) {
                    mapwrapper.showStoresNearLocation(filteredStoreList, requireContext(), currentLocation)
                }
            } else setLoadingVisible(false) // no stores of that city to list
        }
    }


    /** The store's menu config is set (just before this call) and its price config stored (fetchPriceConfig saved it): the
     *  menu cached under the old menu config is dropped, the carts load again and the store list is refreshed. */
    fun refreshPriceConfig() {
        viewModel.clearMenuCache()
        viewModel.openSettings()
        updateStoreList()
    }

    /**
     * Refreshes the count text, the adapter and the scroll position from filteredStoreList, which
     * is re-sorted by status each time.
     */
    fun updateStoreList() {
        // The pickup list can arrive before any store list was built from it (the map builds it
        // once it is ready), as other readers of the lateinit list allow for.
        if (!this::filteredStoreList.isInitialized) return
        val storeCountText = binding?.tvStoreCount

        if (storeCountText != null) {
            val countVal = filteredStoreList.size
            // Counts below 10 get a leading zero, for example 7 becomes "07"; parsing that back
            // gives 7 for the plural test.
            val formattedCount = if (countVal < 10) "0$countVal" else countVal.toString()
            val parsedCount = Integer.parseInt(formattedCount)
            
            // The template comes from MAP_STORE_NEAR_TEXT_AR or MAP_STORE_NEAR_TEXT_EN depending
            // on the app language, with an empty default.
            var nearByText = if (viewModel.repository.appComponent != null) {
                if (PrefManager.isArabicLanguage()) {
                    viewModel.repository.appComponent.prefManager.preferences.getString("MAP_STORE_NEAR_TEXT_AR", "")
                } else {
                    viewModel.repository.appComponent.prefManager.preferences.getString("MAP_STORE_NEAR_TEXT_EN", "")
                }
            } else {
                ""
            }

            // The plural suffix is written in parentheses inside the text
            if (viewModel.isArabic()) {
                // Arabic text drops the parenthesised part entirely, whatever the count.
                if (hasPluralPart(nearByText)) {
                    val plurlStr = nearByText!!.substring(
                        nearByText.indexOf("("),
                        nearByText.indexOf(")") + 1
                    )
                    nearByText = StringUtils.replace(nearByText, plurlStr, "")
                }
            } else {
                if (!CartTextFormatter.isEmpty(nearByText) && hasPluralPart(nearByText)) {
                    val plurlStr = nearByText!!.substring(
                        nearByText.indexOf("("),
                        nearByText.indexOf(")") + 1
                    )
                    // The whole parenthesised part is replaced. For "{numberOfStores} store(s)
                    // near {noun}" with pickupType "Mall", 1 store reads "01 store near Mall" and
                    // 12 stores read "12 stores near Mall".
                    nearByText = StringUtils.replace(nearByText, plurlStr, if (parsedCount == 1) "" else "s")
                }
            }

            val finalStr = StringUtils.replace(
                nearByText!!,
                "{numberOfStores}",
                if (countVal < 10) "0$countVal" else countVal.toString()
            )
            storeCountText.text = StringUtils.replace(finalStr, "{noun}", pickupType.trim())
        }
        
        filteredStoreList = StoreUtils.helper.sortStoresByStatus(filteredStoreList)
        
        val adapter = storeAdapter
        if (adapter != null) {
            adapter.stores.clear()
            adapter.stores.addAll(filteredStoreList)
            adapter.notifyDataSetChanged()
        }
        
        var selectedIndex = -1
        for (i in 0 until filteredStoreList.size) {
            if (filteredStoreList[i].isSelected) {
                selectedIndex = i
                break
            }
        }
        
        // Scrolls to the selected card, or to the first when none is selected.
        binding?.rvStores?.scrollToPosition(if (selectedIndex == -1) 0 else selectedIndex)
        // The stores are listed: the loading that led here ends.
        setLoadingVisible(false)
    }

    /**
     * True when an opening parenthesis exists and a closing one comes after the first opening:
     * "store(s)" gives true, while ")(" and null give false.
     */
    private fun hasPluralPart(text: String?): Boolean {
        if (text == null) return false
        val open = text.indexOf("(")
        return open >= 0 && text.indexOf(")") > open
    }



    companion object {
        @JvmStatic
        fun callMenuPriceConfigApi(
            savedType: MenuConfigModel,
            mapViewFragment: MapStoreSelectionFragment,
            store: Store
        ) {
            // Reads the stored price config, fetches the store's price config for its id and
            // address type, and observes the result for the fragment's view lifecycle. The
            // observing closure also gets the menu config and the store.
            val priceConfigModel: PriceConfigModel? = mapViewFragment.viewModel.getPriceConfig()
            mapViewFragment.viewModel.fetchPriceConfig(store.storeId, store.addressType)
                .observe(
                    mapViewFragment.viewLifecycleOwner,
                    MapStoreSelectionFragmentCallMenuPriceConfigApiClosure(
                        priceConfigModel,
                        mapViewFragment,
                        savedType,
                        store
                    )::invoke
                )
        }

        @JvmStatic
        fun processButtonClick(
            mapFragment: MapStoreSelectionFragment, currencyStatus: Boolean,
            saveMenuType: MenuConfigModel, selectedStore: Store
        ) {
            // With currencyStatus true and the popup enabled, a minimum amount dialog decides;
            // without the popup, the menu config is set, settings reloaded, the list refreshed and
            // the store registered. With currencyStatus false, the popup shows a temporary menu
            // change sheet. Without the popup, autoOpenDetail is cleared, requestedMode set to 1
            // and the store registered without setting the menu config.
            val showPopup = PrefManager.getInstance().isDpodPopupEnabled
            if (currencyStatus) {
                if (showPopup) {
                    DialogHelper.showMinimumAmountActionDialog(
                        mapFragment.requireActivity(),
                        MapStoreMenuChangeAction(saveMenuType, mapFragment, selectedStore),
                        mapFragment.viewModel.getAddressHint(),
                        mapFragment.viewModel.getStoreTitle(),
                        mapFragment.viewModel.getSearchHint(),
                        mapFragment.viewModel.getStoreSubtitle(),
                        true
                    )
                } else {
                    mapFragment.viewModel.setMenuConfig(saveMenuType)
                    mapFragment.viewModel.openSettings()
                    mapFragment.updateStoreList()
                    mapFragment.applyOrderMode(selectedStore)
                }
            } else {
                if (showPopup) {
                    DialogHelper.showTempMenuChangeSheet(
                        mapFragment.requireActivity(), TempMenuCallback(saveMenuType, mapFragment, selectedStore),
                        mapFragment.viewModel.getMenuChangeTitle(), mapFragment.viewModel.getMenuChangeMessage(),
                        mapFragment.viewModel.getConfirmText(), mapFragment.viewModel.getCancelText()
                    )
                } else {
                    mapFragment.autoOpenDetail = false
                    mapFragment.requestedMode = 1
                    mapFragment.updateStoreList()
                    mapFragment.applyOrderMode(selectedStore)
                }
            }
        }

        @JvmStatic
        fun formatStoreDistance(store: Store): String {
            return if (!CartTextFormatter.isEmpty(store.distance)) {
                val isApproxDistanceShowing = store.isApproxDistanceShowing
                val distance = store.distance!!.toLong()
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

        /**
         * Zoom used by moveCameraToLocation when jumping to the current or default point.
         */
        private const val MAP_DEFAULT_ZOOM = 19f

        /**
         * Preference key that checkLocationAndLoad reads directly; showCountryChangeSheet passes
         * the same name to getPopupFlag.
         */
        const val SHOW_SERIVE_COUNTRY_ERROR_POPUP = "SHOW_SERIVE_COUNTRY_ERROR_POPUP"
        private const val ARG_IS_TO_SHOW_STORE_DETAIL = "IS_TO_SHOW_STORE_DETAIL"
        private const val ARG_OPEN_MODE = "OPEN_MODE"

        /**
         * Puts "openMode" -1 and no TYPE_ORDERMODE, so onCreate leaves orderMode at -1, which
         * applyOrderMode treats as store pickup.
         */
        fun newInstance(): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            args.putInt("openMode", -1)
            fragment.arguments = args
            return fragment
        }

        /**
         * Like newInstance, and adds IS_TO_SHOW_STORE_DETAIL only when asked, so the key is either
         * true or absent.
         */
        fun newInstanceWithDetail(isToShowStoreDetail: Boolean): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            args.putInt("openMode", -1)
            if (isToShowStoreDetail) {
                args.putBoolean(ARG_IS_TO_SHOW_STORE_DETAIL, true)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * TYPE_ORDERMODE is read by onCreate into orderMode.
         */
        fun newInstanceForMode(mode: Int): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            args.putInt(TYPE_ORDERMODE, mode)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets the order mode like newInstanceForMode and adds IS_TO_SHOW_STORE_DETAIL only when
         * asked.
         */
        fun newInstanceForModeWithDetail(mode: Int, isToShowStoreDetail: Boolean): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            args.putInt(TYPE_ORDERMODE, mode)
            if (isToShowStoreDetail) {
                args.putBoolean(ARG_IS_TO_SHOW_STORE_DETAIL, true)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Argument keys that onCreate looks up; CITY_ID and STORE_ID preset the city to list and
         * the store to select.
         */
        const val IS_FOR_CHECKOUT = "isForCheckout"
        const val IS_FOR_CART = "isForCart"
        const val IS_FOR_SCAN = "IsForScan"
        const val TYPE_ORDERMODE = "selectedOrderMode"
        const val IS_MENU = "isMenu"
        const val CITY_ID = "CITY_ID"
        const val STORE_ID = "STORE_ID"
    }
}
