package com.sydevan.me.mapstoreselection.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.util.DialogHelper
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.config.AddressSubType
import com.torlevex.permissionutil.constants.PermissionConstant
import com.torlevex.qr.ui.QRCodeReaderView
import app.core.data.util.tracking.analytics.ActionListener
import lib.core.common.shared.base.support.AnalyticsTracker
import lib.core.common.shared.base.support.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.LocationPermissionListener
import lib.core.common.shared.base.support.LocationViewModel
import lib.core.common.shared.base.support.MapHelper
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.PermissionHelper
import app.core.data.util.tracking.analytics.PopupManager
import lib.core.common.shared.base.support.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.StoreUtils

class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener,
    OnPlaceSelectedListener, OnStoreSelectListener, ActionListener, OnDismissListener, PopupManager.PopupListener,
    OnSelectionListener, AdapterView.OnItemClickListener, QRCodeReaderView.OnQRCodeReadListener,
    LocationPermissionListener, DialogHelper.DialogActionListener, OnBackPressListener,
    AmericanaMap.OnMapReadyCallback {

    private lateinit var viewModel: LocationViewModel
    private lateinit var locationViewModel: LocationViewModel
    private var binding: FragmentBinding? = null

    private var map: AmericanaMap? = null
    private var currentLocation: Location? = null

    private var cartItems: List<CartTable>? = null

    private var isInitialLoad = true

    private var orderMode: Int = -1

    private var lastQuery: String? = null

    private var pendingAction: String? = null

    private var distanceFormatter: StoreMapController? = null
    private var includeClosedStores: Boolean = false
    private var countryName: String? = null
    private var isCountryChanged = false
    private var mapHelper: MapHelper? = null
    private var isRefreshing = false
    private var isPickupMode = false

    private var requestedMode: Int = -1
    private var autoOpenDetail = false
    private var storeAdapter: StoreListAdapter? = null

    private var cameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    private lateinit var pickupList: ArrayList<PickupLocation>

    private var locationState: LoadingDialog? = null
    private var locationUtils: LocationUtils? = null

    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val originalQuery = s.toString()
            onSearchTextChanged(originalQuery)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val maxSuggestions = 0

    fun orderModeCopy(store: Store) {
        // The "#" in the string resource is swapped for the current order mode's label.
        binding?.storeInfo?.statusText?.text = getString(R.string.not_available).replace(
            "#", StoreUtils.getOrderModeLabel(orderMode, requireContext())
        )

        val orderModes = StoreUtils.getMultipleOrderModesName(requireContext(), store)

        // When the store supports exactly one other order mode, its name is shown; otherwise the
        // user is asked to choose another mode.
        if (orderModes.first == 1) {
            binding?.storeInfo?.orderModeText?.text =
                getString(R.string.only_order_mode_text).replace("#", orderModes.second)
        } else {
            binding?.storeInfo?.orderModeText?.text =
                getString(R.string.please_select_another_order_mode)
        }

        refreshUi()
    }

    fun setSearchBoxActive(originalQuery: String, active: Boolean) {
        val form = binding?.form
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
            form?.searchInput?.hint = getString(R.string.search_landmark)
        }
    }

    override fun onPickupListRefreshed() {
        // The lateinit list is checked for initialisation first, because reading it before
        // assignment would throw.
        if (::pickupList.isInitialized && !pickupList.isEmpty()) {
            showPickupList(true)
        }
    }

    fun showCountryChangeDialog() {
        if (!isViewReady()) return

        val currentCountryIsoCode: String = PrefManager.getCurrentCountry()

        DialogHelper.showChangeCountrySheet(
            requireContext(),
            getString(R.string.change_country),
            getString(R.string.pickup_des_country_change),
            getString(R.string.done),
            AppComponent.instance().configRepository.config().configModel?.contrySpecificValidation,
            !cartItems.isNullOrEmpty(),
            false,
            false,
            true
        ) {
            // Only the sheet's callback sets this flag; it is later passed to the parent with the
            // chosen store.
            isCountryChanged = true
        }
    }

    fun setMapPanelVisible(show: Boolean) {
        // The QR scanner and the map panel with the drawer are shown in turn, never together.
        binding?.qrScanner?.scannerView?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.mapPanelGroup?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.drawer?.drawerView?.visibility = if (show) View.GONE else View.VISIBLE
        if (show && isViewReady()) {
            CommonUtils.hideKeyboard(requireActivity())
            locationState?.let {
                // Reopening the keyboard after 50 ms waits for the hideKeyboard call above to
                // finish first; it only happens when the loading state has made at least one
                // request.
                if (it.requestCount > 0) Handler().postDelayed({
                    showSearchKeyboard()
                }, 50L)
                // Focus comes after a longer 300 ms delay, so it lands once the keyboard from the
                // 50 ms post is already up.
                Handler().postDelayed({
                    binding?.form?.searchInput?.requestFocusFromTouch()
                }, 300L)
            }
        }
    }

    fun notifyParentStoreSelected(store: Store, isPickup: Boolean) {
        // Set before handing off so this fragment knows a selection is being applied while the
        // parent updates.
        isRefreshing = true

        val parent = parentFragment
        // Only these four parent types are told about the store; under any other parent the
        // selection goes nowhere.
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

    fun setSearchLandmarkVisible(visible: Boolean) {
        if (!isViewReady()) return

        if (visible) {
            AnalyticsTracker.logEvent(
                "search_landmark_click",
                StoreUtils.getOrderModeLabel(orderMode, requireContext()),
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
        val form = binding?.form
        form?.landmarkLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        // The hint and the landmark layout are always opposite each other, while the search bar is
        // shown in both states.
        form?.searchHint?.visibility = if (visible.not()) View.VISIBLE else View.GONE
        form?.searchBar?.visibility = View.VISIBLE

        // Each call adds the watcher again, so repeated calls register it more than once and a
        // single edit then fires onSearchTextChanged once per registration.
        form?.searchInput?.addTextChangedListener(searchTextWatcher)

        if (visible) {
            form?.searchInput?.requestFocus()
            showSearchKeyboard()
        } else resetSearchLandmark()

    }

    fun clearSearchText() {

        resetSearchLandmark()
        binding?.form?.searchInput?.setText("")
        setSearchBoxActive("", false)

    }

    /**
     * The destination comes from the store's address model, not android.location.Location, so the
     * two types are written out in full here.
     */
    override fun onNavigateClicked(location: com.torlevex.api.model.address.Location?) {
        val context = requireContext()
        val source = currentLocation
        // With a known current location both saddr and daddr are filled; otherwise saddr is left
        // empty and the maps app picks the start point itself.
        if (source != null && location != null) {
            val sourceLatLng = "${source.latitude},${source.longitude}"
            val destLatLng = "${location.latitude},${location.longitude}"
            // ActivityNotFoundException is swallowed, so a device with nothing to handle the link
            // just ignores the tap.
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

    fun moveCameraToLocation() {
        val validPair = currentLocation?.let {
            val locationPair = StoreUtils.checkLocationCountry(it.latitude, it.longitude)
            // A fix that lies outside the supported country (first of the pair not true) is
            // dropped, so the camera never centres on a position the store list cannot serve.
            if (locationPair.first == true) LatLng(it.latitude, it.longitude)
            else null
        }

        // Falls back to the view model's default coordinates when there is no location or it
        // failed the country check, so finalPair is never null.
        val finalPair = validPair ?: LatLng(viewModel.getDefaultLatitude().toDouble(), viewModel.getDefaultLongitude().toDouble())
        distanceFormatter?.clearMarkers()
        distanceFormatter?.addCurrentLocationMarker(
            requireContext(),
            finalPair.latitude,
            finalPair.longitude
        )

        // The camera only moves while the fragment is attached and has a view, although the
        // markers above are updated either way.
        if (activity != null && view != null) {
            map?.moveCamera(finalPair, MAP_DEFAULT_ZOOM)
        }
    }

    override fun onSubTypeSelected(model: AddressSubType, value: String) {
        pendingAction = value
        when {
            // Maps the sub-type to the numeric order mode: store 1, carhop 2, drivethru 3, dinein
            // 5. An unmatched type keeps the previous orderMode but still reloads below.
            model.type.equals("store", true) -> orderMode = 1
            model.type.equals("dinein", true) -> orderMode = 5
            model.type.equals("carhop", true) -> orderMode = 2
            model.type.equals("drivethru", true) -> orderMode = 3
        }
        applyOrderModeAndLoadMenu()
        refreshUi()
    }

    /**
     * Called on every keystroke through searchTextWatcher, so each character triggers a UI refresh
     * and a menu reload.
     */
    override fun onSearchTextChanged(query: String) {
        pendingAction = query
        refreshUi()
        applyOrderModeAndLoadMenu()
    }

    override fun onCountrySelected(country: String) {
        countryName = country
    }

    override fun onSearchLandmarkTapped() {
        val locationViewModel = viewModel
        val orderModeName = StoreUtils.getOrderModeName(orderMode)
        locationViewModel.logMapViewEvent(
            "MapView",
            "useMylocation",
            "SearchLandmark",
            orderModeName,
            "MapStoreSelection"
        )
    }

    fun requestCurrentLocation(isPermitted: Boolean) {
        isInitialLoad = true
        setMapInteractive(false)
        distanceFormatter?.clearMarkers()
        map?.setListener(this@MapStoreSelectionFragment)

        // Only when both the passed flag is false and the runtime permission check fails does the
        // map fall back to the default coordinates; either one being true goes on to request the
        // user's location.
        if (!isPermitted && !PermissionHelper.hasPermission(activity, PermissionConstant.PermissionType.LOCATION)) {
            // This repeats the outer permission check, so inside this branch it is always true.
            if (!PermissionHelper.hasPermission(activity, PermissionConstant.PermissionType.LOCATION)) {
                resetMapMarkers()
                enableMyLocation(false)
                moveCameraTo(viewModel.getDefaultLatitude().toDouble(), viewModel.getDefaultLongitude().toDouble())
            }
        } else requestUserLocation()
    }

    override fun onPositive() {
        viewModel.logLocationPermissionDenied(
            "UseMyLocation",
            if (orderMode == 1) "Pickup(Store)" else "Pickup(CarHop)",
            "MapStoreSelection"
        )
        if (::pickupList.isInitialized && !pickupList.isEmpty()) {
            showPickupList(true)
        }
    }

    override fun onCancelled() {
    }

    companion object {
        /**
         * Close street-level zoom, used whenever the camera centres on the chosen location.
         */
        private const val MAP_DEFAULT_ZOOM = 19f
    }
}
