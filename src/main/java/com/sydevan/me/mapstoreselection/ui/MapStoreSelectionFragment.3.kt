package com.sydevan.me.mapstoreselection.ui

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.DialogHelper
import com.bumptech.glide.Glide
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.permissionutil.constants.PermissionConstant
import com.torlevex.qr.ui.QRCodeReaderView
import java.util.ArrayList
import java.util.Locale

import app.core.data.util.tracking.analytics.ActionListener
import app.shared.core.common.base.components.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.shared.core.common.base.components.CameraMoveStartedListener
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.shared.core.common.base.components.Localizer
import app.core.data.util.tracking.analytics.MapClusterHolder
import app.shared.core.common.base.components.MarkerClickListener
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.shared.core.common.base.components.OrderModeHelper
import app.shared.core.common.base.components.PermissionCallback
import app.core.data.util.tracking.analytics.PermissionHelper
import app.core.data.util.tracking.analytics.PickupViewModel
import app.core.data.util.tracking.analytics.PopupManager
import app.core.data.util.tracking.analytics.ResultHandler2
import app.shared.core.common.base.components.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController

@Suppress("NAME_SHADOWING")
class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener,
    OnPlaceSelectedListener, OnStoreSelectListener, ActionListener, OnDismissListener,
    PopupManager.PopupListener, OnSelectionListener, AdapterView.OnItemClickListener,
    QRCodeReaderView.OnQRCodeReadListener,
    LocationPermissionListener, DialogHelper.DialogActionListener, OnBackPressListener,
    AmericanaMap.OnMapReadyListener {

    private var storeAdapter: StoreListAdapter? = null
    private lateinit var pickupList: ArrayList<PickupLocation>
    private var filteredStoreList: ArrayList<Store>? = null
    private var selectedStore: Store? = null
    private var locationUtils: LocationUtils? = null
    private var currentLocation: Location? = null
    private var map: AmericanaMap? = null
    private var binding: FragmentBinding? = null
    private var isInitialLoad = true
    private var orderMode = -1
    private var isSearchActive2 = false
    private var pickerListener: PopupManager? = null
    private var orderSettings: DeliveryViewModel? = null
    private var zoomLevel = 0f
    private var ignored = 0
    private val maxSuggestions = 0
    private var includeClosedStores = false
    private lateinit var viewModel: PickupViewModel
    private lateinit var locationViewModel: PickupViewModel
    private var distanceFormatter: StoreMapController? = null
    private var requestedMode = -1
    private var hasPlaceSelected = false
    private var cameraMoveReason: AmericanaMap.CameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    private var isMapMoved = false
    private var isStoreListVisible = false
    private var countryName: String? = null
    private var retryRequestCode = -1
    private var pendingRequestCode = -1
    private var currentFilterLevel = 0
    private var isRefreshing = false
    private var isFirstLoad = true
    private var autoOpenDetail = false
    private var isStoreIconPopupPending = false
    // Number of zoom changes before the "view more stores" hint is shown
    private val zoomChangeThreshold = 0


    private fun updateActionButtons() {
        if (selectedStore != null) {
            // Status 1 disables proceeding; statuses 2 and 3 enable it; any other status leaves
            // the enabled state as it was.
            if (selectedStore!!.storeStatusType == 1) {
                binding?.proceedButton?.isEnabled = false
            } else if (selectedStore!!.storeStatusType == 3) {
                binding?.proceedButton?.isEnabled = true
            } else if (selectedStore!!.storeStatusType == 2) {
                binding?.proceedButton?.isEnabled = true
            }

            // Label priority: status 1 first, then an inactive current order mode, then status 3
            // for future orders, else the plain proceed label.
            if (selectedStore!!.storeStatusType == 1) {
                binding?.proceedButton?.text = getString(com.kfc.oman.R.string.store_temp_unavailable_btn)
            } else if (!selectedStore!!.isCurrentOrderModeActive) {
                binding?.proceedButton?.text = getString(com.kfc.oman.R.string.choose_a_different_order_mode)
            } else if (selectedStore!!.storeStatusType == 3) {
                binding?.proceedButton?.text = getString(com.kfc.oman.R.string.place_future_order)
            } else {
                binding?.proceedButton?.text = getString(com.kfc.oman.R.string.proceed)
            }
        } else {
            // With no store selected, proceeding is always disabled.
            binding?.proceedButton?.isEnabled = false
            binding?.proceedButton?.text = getString(com.kfc.oman.R.string.proceed)
        }
    }

    override fun onLocationChanged(location: Location) {
        if (activity == null || view == null || !isAdded) return
        if (requireActivity().isFinishing) return

        countryName = getString(com.kfc.oman.R.string.you)
        isSearchActive2 = true
        hasPlaceSelected = false

        // apply mutates the Location passed in, so the caller's object also ends up with the
        // rounded coordinates; normalizedLocation and location are the same instance.
        val normalizedLocation = location.apply {
            // Coordinates are rounded to four decimals before they are stored, used for the camera
            // and used for the country check, so all three work from the same values.
            latitude = OrderModeHelper.helper.roundToFourDecimals(latitude)
            longitude = OrderModeHelper.helper.roundToFourDecimals(longitude)
        }

        this.currentLocation = normalizedLocation
        enableMyLocation(true)
        if (activity != null && view != null) {
            map?.moveCamera(
                LatLng(currentLocation!!.latitude, currentLocation!!.longitude),
                19f
            )
        }

        // first tells whether the point is inside the allowed country; second is passed on to the
        // outside-country drawer to decide how it is shown.
        val pairs = OrderModeHelper.helper.checkLocationCountry(
            currentLocation!!.latitude, currentLocation!!.longitude)

        if (pairs.first) {

            // A pending request code means an earlier selection is waiting, so it is restored
            // instead of loading stores around the new position.
            if (pendingRequestCode != -1) {
                showNoStoreDrawer(false)
                binding?.outsideCountryContainer?.visibility = View.GONE
                restoreSelection(pendingRequestCode)
            } else {
                loadStoresAt(normalizedLocation.latitude, normalizedLocation.longitude)
            }
        } else {
            showNoStoreDrawer(true)
            // The visibility is read before it is changed below, so the log call learns whether
            // the outside-country container was hidden until now.
            logLocationNotAllowed(binding?.outsideCountryContainer?.visibility == View.GONE)
            binding?.outsideCountryContainer?.visibility = View.VISIBLE
            showOutsideCountryDrawer(pairs.second)
        }
    }

    /**
     * Clears the current selection and search, hides header and footer, then either loads pickup
     * locations around the default position or asks for the device location.
     */
    private fun resetSelection(isPickup: Boolean) {
        map?.setListener(this)
        isRefreshing = false
        selectedStore = null
        clearSearchText()

        viewModel.uiState.setHeaderVisible(false)
        viewModel.uiState.setFooterVisible(false)

        // Pickup mode sets the default location before loading the home image, because the image
        // step may move the camera to it.
        if (isPickup) {
            setDefaultLocation()
            loadHomeImage(true)
            viewModel.fetchPickupLocations()
        } else {
            requestCurrentLocation(false)
        }
    }

    override fun onPermissionResult(requestCode: Int) {
        // 100 is the location request code and 101 the camera request code, matching
        // onPermissionDecision.
        if (!isViewReady()) return
        when (requestCode) {
            // location
            100 ->
                LocationUtils.getInstance(requireActivity()).requestLocation(this)
            // camera
            101 -> {
                // Scanning starts only if the activity is not finishing and camera permission is
                // held at this moment.
                if (!requireActivity().isFinishing && PermissionHelper.hasPermission(requireActivity(), PermissionConstant.PermissionType.CAMERA)) {
                    binding?.qrScannerLayout?.qrCodeReaderView?.startScanning(activity,
                        orderSettings!!.isQrScanEnabled(),
                        CommonUtils.buildScanUrl(orderSettings!!.getScanBaseUrl(), orderSettings!!.getScanQuery()))
                }
            }
        }
    }

    private fun loadHomeImage(isToMoveCamera: Boolean) {
        // -1 marks the filter level as reset while the home image is shown.
        currentFilterLevel = -1
        binding?.headerLayout?.homeImage?.let {
            Glide.with(it.context)
                .load(CommonUtils.buildImageUrl(AppComponent.getInstance().prefManager.homeImageUrl,
                    PrefManager.getCurrentCountry()))
                .into(it)
            // The camera moves only when the image view exists, since this happens inside the let
            // block.
            if (isToMoveCamera)
                moveCameraToLocation()
        }
    }

    override fun onStoreSelected(position: Int, store: Store) {
        updateStoreStatusView(false)

        // Picking a different store marks a store icon popup as pending and remembers its id in
        // retryRequestCode for a later retry.
        if (selectedStore != null) {
            if (selectedStore!!.storeId != store.storeId) {
                isStoreIconPopupPending = true
                selectedStore = store
                retryRequestCode = store.storeId
                selectStore(position, store)
            } else {
                // Re-tapping the selected store shows the status view unless the store is open
                // (status 2) in the active order mode.
                if (store.isCurrentOrderModeActive && store.storeStatusType == 2) {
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

        // If the detail panel is hidden, it is shown together with the proceed button.
        if (binding?.storeDetailLayout?.visibility == View.GONE) {
            setStoreActionsVisible(true)
            selectDefaultStore()
        }
    }

    private fun setDefaultLocation() {
        // The provider name is empty because this Location is built from the view model's default
        // coordinates, not from a location provider.
        currentLocation = Location("")
        currentLocation?.longitude =
            viewModel.defaultLng.toDouble()
        currentLocation?.latitude =
            viewModel.defaultLat.toDouble()
    }

    override fun onPermissionDecision(requestCode: Int, granted: Boolean) {
        if (!isViewReady()) return
        when (requestCode) {
            // location
            100 -> {
                val activity = requireActivity()
                // With permission granted, the user is next asked to turn on location services;
                // otherwise the permission dialog is shown again.
                if (granted) {
                    val callback = PermissionCallback(this@MapStoreSelectionFragment, activity)
                    DialogHelper.showLocationServiceDialog(activity,
                        callback,
                        OrderModeHelper.helper.getOrderModeName(orderMode), "MapStoreSelection")
                } else {
                    DialogHelper.showLocationPermissionDialog(activity,
                        this,
                        OrderModeHelper.helper.getOrderModeName(orderMode),
                        "MapStoreSelection")
                }
            }

            // camera
            101 -> {
                requestCameraPermission(granted)
            }
        }
    }

    private fun checkLocationAndLoad() {
        // On the first load, a granted location permission leads to a location request; without it
        // the store list is shown from the default data and the permission dialog follows.
        if (isInitialLoad) {
            if (PermissionHelper.hasPermission(requireActivity(), PermissionConstant.PermissionType.LOCATION)) {
                requestUserLocation()
            } else {
                showStoreList(false)
            }
        } else {
            if (isStoreListVisible) {
                restoreSelection(pendingRequestCode)
            } else if (currentLocation != null) {
                val validity = OrderModeHelper.helper.checkLocationCountry(
                    currentLocation!!.latitude, currentLocation!!.longitude)
                // The outside-country drawer is shown only when the point is outside, the check's
                // second value is true, and the stored preference asks for the popup; otherwise
                // the map falls back to the default location.
                if (!validity.first && validity.second &&
                    viewModel.repository.localDataSource.prefManager.preferences
                        .getBoolean(SHOW_SERIVE_COUNTRY_ERROR_POPUP, false)
                ) {
                    showOutsideCountryDrawer(true)
                } else {
                    // isMapMoved records whether a known current location existed when falling
                    // back to the default location.
                    isMapMoved = true
                    showDefaultLocation()
                }
            } else {
                isMapMoved = false
                showDefaultLocation()
            }
        }
    }

    override fun onPositionChanged(oldPosition: Int, newPosition: Int) {}

    override fun handleResult(rawResult: String, resultHandler: ResultHandler2) {
        resultHandler.onResult(CommonUtils.parseQrResult(rawResult))
    }

    private fun showStoreList(isToRetain: Boolean) {
        if (!isViewReady()) return

        val context = requireContext()
        val activity = requireActivity()

        // Stores are taken from pickupList, filtered by current location, order mode and whether
        // closed stores are included, then copied into a new list.
        val orderModeData = OrderModeHelper.helper.filterStores(
            OrderModeHelper.helper.extractStores(OrderModeHelper.helper, pickupList),
            currentLocation,
            context,
            orderMode,
            includeClosedStores
        )

        filteredStoreList = OrderModeHelper.helper.toStoreList(
            ArrayList<Store>().apply {
                addAll(orderModeData)
            }
        )

        // The filter level is set to maxSuggestions once the filtered list is built.
        currentFilterLevel = maxSuggestions

        distanceFormatter?.showStores(context, filteredStoreList)
        // isToRetain false means the list is shown as a fallback, so the location permission
        // dialog is offered as well.
        if (!isToRetain) {
            DialogHelper.showLocationPermissionDialog(activity,
                this,
                OrderModeHelper.helper.getOrderModeName(
                    orderMode
                ), "MapStoreSelection")
        }
    }

    override fun onMapReady(b: AmericanaMap) {
        map = b
        val googleMap = b.googleMap
        googleMap?.setMinZoomPreference(15f)
        googleMap?.setMaxZoomPreference(30f)
        b.applyDefaultSettings()
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        // This later call replaces the 15f minimum set above, so the minimum zoom in effect is 6f.
        googleMap?.setMinZoomPreference(6f)

        distanceFormatter?.apply {
            val context = requireContext()
            this.americanaMap = b
            googleMap?.setOnMarkerClickListener(
                MarkerClickListener(this@apply)
            )

            this.americanaMap?.let {
                clusterHolder = MapClusterHolder(context, it)
            }
        }

        b.setListener(this)
        val cameraMoveListener = object : AmericanaMap.OnCameraMoveListener {
            override fun onCameraMove(reason: AmericanaMap.CameraMoveReason) {
                cameraMoveReason = reason
                // A missing camera position reads as zoom 0f, which is also the "not yet recorded"
                // value of the field.
                val zoomLevel = b.googleMap?.cameraPosition?.zoom ?: 0f
                // The first reading only records the zoom; only later changes to a different level
                // count towards the hint.
                if (this@MapStoreSelectionFragment.zoomLevel == 0f) {
                    this@MapStoreSelectionFragment.zoomLevel = zoomLevel
                } else if (this@MapStoreSelectionFragment.zoomLevel != zoomLevel) {
                    this@MapStoreSelectionFragment.zoomLevel = zoomLevel
                    // The counter resets to 0 each time the hint is shown, so the hint repeats
                    // once per threshold's worth of zoom changes.
                    ignored++
                    if (ignored >= zoomChangeThreshold) {
                        showMoreStoresMessage(getString(com.kfc.oman.R.string.select_city_view_more_stores))
                        ignored = 0
                    }
                }
            }
        }
        // The move listener is attached only on camera move start, so cameraMoveReason holds the
        // reason of the latest gesture or programmatic move.
        googleMap?.setOnCameraMoveStartedListener(CameraMoveStartedListener(cameraMoveListener))
        // checkLocationAndLoad runs from here only when isFirstLoad is false, and the flag is set
        // to true first so a later onMapReady does not run it again.
        if (!isFirstLoad) {
            isFirstLoad = true
            checkLocationAndLoad()
        }
    }

    private fun showOutOfCountryMessage() {
        // The country code is upper-cased with the default locale before it is inserted into both
        // messages.
        val countryCode = PrefManager.getCurrentCountry().uppercase(Locale.getDefault())
        // A failure while formatting the outside-country message is swallowed and the previous
        // text stays in place.
        try {
            binding?.outsideCountryLayout?.messageText?.text =
                String.format(Localizer.getInstance(App.getAppContext()).getString(com.kfc.oman.R.string.the_location_that_you_are_looking_for_seems_outside_uae_do_you_want_to_change_country),
                    countryCode)
        } catch (e: Exception) {
        }



        binding?.outsideCountryLayout?.noResultsText?.text =
           String.format(Localizer.getInstance(App.getAppContext()).getString(com.kfc.oman.R.string.no_results_found_in_uae), countryCode)



    }

    /**
     * Dismissing clears the retry id and the selection flag, brings header and footer back, and
     * requests the location again.
     */
    override fun onDismissed() {
        retryRequestCode = -1
        selectedStore?.isSelected = false

        viewModel.uiState.setHeaderVisible(true)
        clearSearchState()
        viewModel.uiState.setFooterVisible(true)
        requestCurrentLocation(true)
    }

    private fun setStoreActionsVisible(visible: Boolean) {
        binding?.storeDetailLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.proceedButton?.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding the actions also hides the store info view; showing them leaves it unchanged.
        if (!visible) {
            binding?.storeInfoView?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Preference key read in checkLocationAndLoad; its value must stay as is to match what was
         * stored.
         */
        const val SHOW_SERIVE_COUNTRY_ERROR_POPUP = "SHOW_SERIVE_COUNTRY_ERROR_POPUP"
        private const val ARG_IS_TO_SHOW_STORE_DETAIL = "IS_TO_SHOW_STORE_DETAIL"
        private const val ARG_OPEN_MODE = "OPEN_MODE"

        fun newInstance(): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            // -1 is the open mode used when no specific mode is requested.
            args.putInt("openMode", -1)
            fragment.arguments = args
            return fragment
        }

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

        fun newInstanceForMode(mode: Int): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            args.putInt("openMode", mode)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceForModeWithDetail(mode: Int, isToShowStoreDetail: Boolean): MapStoreSelectionFragment {
            val fragment = MapStoreSelectionFragment()
            val args = Bundle()
            args.putInt(ARG_OPEN_MODE, mode)
            if (isToShowStoreDetail) {
                args.putBoolean(ARG_IS_TO_SHOW_STORE_DETAIL, true)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
