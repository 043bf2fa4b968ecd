package com.sydevan.me.mapstoreselection.ui

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.r
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.util.DialogHelper
import com.google.android.gms.maps.SupportMapFragment
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.address.Store
import com.torlevex.qr.ui.QRCodeReaderView
import java.util.ArrayList
import app.core.data.util.tracking.analytics.ActionListener
import app.core.common.shared.support.base.AnalyticsTracker
import app.core.common.shared.support.base.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.DelayedFocusTask
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.common.shared.support.base.MapReadyCallback
import app.core.common.shared.support.base.MapStoreHelper
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.PickupViewModel
import app.core.data.util.tracking.analytics.PopupManager
import app.core.common.shared.support.base.StoreCountDown
import app.core.common.shared.support.base.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.StringUtils
import app.core.data.util.tracking.analytics.ViewModelLoader

class MapStoreSelectionFragment : BaseFragment(),
    View.OnClickListener,
    OnLocationListener,
    OnPlaceSelectedListener,
    OnStoreSelectListener,
    ActionListener,
    OnDismissListener,
    PopupManager.PopupListener,
    OnSelectionListener,
    AdapterView.OnItemClickListener,
    QRCodeReaderView.OnCodeReadListener,
    LocationPermissionListener,
    DialogHelper.DialogActionListener,
    OnBackPressListener,
    AmericanaMap.CameraMoveListener {
    lateinit var viewModel: PickupViewModel
    var locationViewModel: PickupViewModel? = null
    var binding: FragmentBinding? = null
    var map: AmericanaMap? = null
    var autoOpenDetail: Boolean = false
    val cacheDuration = 0L
    var storeAdapter: StoreListAdapter? = null
    lateinit var filteredStoreList: ArrayList<Store>
    var cartItems: List<CartTable>? = null
    var orderMode: Int = -1

    var isInitialLoad = true
    var storeLimit = 5
    var retryLimit = 7
    var maxResults = 10
    var listLimit = 0
    var isRefreshing = false
    var includeClosedStores = false
    var countDownTimer: StoreCountDown? = null


    var orderSettings: DeliveryViewModel? = null

    var countryName: String? = null
    var locationUtils: LocationUtils? = null
    var currentLocation: Location? = null
    var cameraMoveReason: AmericanaMap.CameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    var locationState: LoadingDialog? = null
    var distanceFormatter: StoreMapController? = null

    override fun onResume() {
        super.onResume()
        binding?.qrScanner?.qrReaderView?.let { qrReaderView ->
            if (qrReaderView.visibility == View.VISIBLE) {
                // Scanning is restarted only if the scanner was left visible, using the current
                // delivery mode and a locale built from the language and country codes.
                qrReaderView.startScanning(
                    activity,
                    orderSettings!!.isDeliveryMode(),
                    StringUtils.joinLocale(orderSettings!!.getLanguageCode(), orderSettings!!.getCountryCode())
                )
            }
            // The dialog listener is re-bound only when the QR reader view exists, because this
            // line sits inside that let block.
            locationState?.listener = this
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isRefreshing = false
        setOverlayVisible(false)
        setMapControlsVisible(false)
        setStoreListVisible(false)

        // Initialize AmericanaMap
        binding?.apply {
            val mapFragment = SupportMapFragment.newInstance()
            // commitNow() attaches the map fragment synchronously, so getMapAsync on the next line
            // runs on a fragment that is already added to the container.
            childFragmentManager.beginTransaction().replace(mapContainer.id, mapFragment).commitNow()
            mapFragment.getMapAsync(MapReadyCallback(this@MapStoreSelectionFragment))
        }
        viewModel.run {
            // The ?: 5 fallback applies only when the preference chain is null. A stored
            // preferences object without "MIN_STORE" yields 0, not 5.
            listLimit = repository.appComponent?.preferences?.sharedPreferences?.getInt("MIN_STORE", 0) ?: 5
            binding?.qrEntry?.visibility =
                if (repository.appComponent?.preferences?.sharedPreferences?.getBoolean("MAP_ENABLE_QR", false) == true) View.VISIBLE else View.GONE
            binding?.formBinding?.destinationSearch?.visibility =
                if (repository.appComponent?.preferences?.sharedPreferences?.getBoolean("MAP_ENABLE_SEARCH_DESTINATION", false) == true) View.VISIBLE else View.GONE
            binding?.formBinding?.manualSearch?.visibility =
                if (repository.appComponent?.preferences?.sharedPreferences?.getBoolean("MAP_ENABLE_MANUAL_SEARCH", false) == true) View.VISIBLE else View.GONE
            // The toggle is shown when either destination search or manual search is enabled, so
            // it stays in step with the two buttons set just above.
            binding?.formBinding?.searchDestinationToggle?.visibility =
                if (repository.appComponent?.preferences?.sharedPreferences?.getBoolean("MAP_ENABLE_SEARCH_DESTINATION", false) == true
                    || repository.appComponent?.preferences?.sharedPreferences?.getBoolean("MAP_ENABLE_MANUAL_SEARCH", false) == true
                ) View.VISIBLE else View.GONE
            // The steps come as a list like "[a, b, c]"; missing entries default to 0
            val (limit, retry, max) = (repository.appComponent?.preferences?.sharedPreferences?.getString("MAP_STORE_STEP", "") ?: "").run {
                // A blank or absent "MAP_STORE_STEP" sets all three step values to 0, which
                // replaces the field defaults of 5, 7 and 10 rather than keeping them.
                if (isBlank()) Triple(0, 0, 0)
                else {
                    // Brackets are stripped before splitting, so "[3, 5, 8]" gives storeLimit 3,
                    // retryLimit 5 and maxResults 8. Any entry that is not a whole number makes
                    // toInt() throw and aborts view setup.
                    val parts = replace("[", "").replace("]", "").split(",")
                    when {
                        // Entries beyond the third are ignored; only the first three are read.
                        parts.size >= 3 -> Triple(
                            parts[0].trim().toInt(),
                            parts[1].trim().toInt(),
                            parts[2].trim().toInt()
                        )

                        // Two entries such as "[4, 6]" give maxResults 0.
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
            storeLimit = limit
            retryLimit = retry
            maxResults = max
            includeClosedStores = repository.appComponent?.preferences?.sharedPreferences?.getBoolean(
                "MAP_ENABLE_STORE_SHOW_OFFLINE",
                false
            ) ?: false
        }
        binding?.formBinding?.panel?.panelTrigger?.setOnClickListener(this)
        binding?.formBinding?.destinationSearch?.setOnClickListener(this)
        binding?.formBinding?.manualSearch?.setOnClickListener(this)
        binding?.formBinding?.searchClear?.setOnClickListener(this)
        binding?.formBinding?.searchSubmit?.setOnClickListener(this)
        binding?.formBinding?.searchIcon?.setOnClickListener(this)
        binding?.qrEntry?.setOnClickListener(this)
        binding?.myLocationButton?.setOnClickListener(this)
        binding?.filterButton?.setOnClickListener(this)
        binding?.clearButton?.setOnClickListener(this)
        binding?.formBinding?.searchBox?.setOnClickListener(this)
        binding?.formBinding?.searchInput?.onItemClickListener = this
        binding?.formBinding?.searchLandmark?.setOnClickListener(this)
        binding?.qrScanner?.scanButton?.setOnClickListener(this)
        binding?.recenterButton?.setOnClickListener(this)
        binding?.backButton?.setOnClickListener(this)
        binding?.bottomPanel?.storeInfoView?.setOnClickListener(this)
        binding?.bottomPanel?.storeInfoClose?.setOnClickListener(this)
        // cacheDuration is a constant 0, so the countdown is always started with a zero duration.
        countDownTimer = StoreCountDown(this, cacheDuration)
        countDownTimer?.start()

        AppComponent.get().storeRepository
            .storeLiveData
            .observe(viewLifecycleOwner, Observer(MapStoreSelectionFragmentObserverDataClosure(this)))
        viewModel.messageLiveData.observe(
            viewLifecycleOwner,
            Observer(MapStoreSelectionFragmentObserverDataClosure2(this))
        )

        viewModel.pickupListLiveData.observe(
            viewLifecycleOwner,
            Observer(MapStoreSelectionFragmentObserverDataClosure3(this))
        )

        viewModel.statusLiveData.observe(
            viewLifecycleOwner,
            Observer(MapStoreSelectionFragmentObserverDataClosure4(this))
        )
        // The observers above are registered before the fetch starts, so a result posted by
        // fetchStores() reaches them.
        viewModel.fetchStores()

        // orderSettings is only assigned here. onResume dereferences it with !!, so a visible
        // scanner in onResume before this point would throw.
        orderSettings = ViewModelLoader(this, DependencyProvider.getInstance().serviceContainer())
            .get(DeliveryViewModel::class.java)
        orderSettings!!.deliveryParamsLiveData.observe(
            viewLifecycleOwner,
            Observer(MapStoreSelectionFragmentObserverDataClosure5(this))
        )
        orderSettings!!.locationLiveData.observe(
            viewLifecycleOwner,
            Observer(MapStoreSelectionFragmentObserverDataClosure6(this))
        )

        // The delivery params and location observers are attached before both fetches, for the
        // same reason as the store fetch.
        orderSettings!!.fetchDeliveryParams()
        orderSettings!!.fetchLocation()


        binding?.storeList?.layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.HORIZONTAL, false)

        // The adapter's first argument is the RTL flag from the view model, even though the local
        // is named columns.
        val columns = viewModel.isRtl()
        val widthPixels = getDisplayMetrics().widthPixels
        val enableDirection =
            viewModel.repository.appComponent?.preferences?.sharedPreferences?.getBoolean("MAP_ENABLE_STORE_SHOW_DIRECTION", false)
                ?: false

        storeAdapter = StoreListAdapter(
            columns,
            enableDirection,
            this
        )

        binding?.storeList?.adapter = storeAdapter

        // A snap helper makes the horizontal store list settle on one card after a fling.
        val snapHelper: SnapHelper = r()
        snapHelper.attachToRecyclerView(binding?.storeList)
        setSearchBoxActive("", false)
        // The loading dialog and the delayed focus task need a host activity. Without one,
        // locationState stays null and its later uses are skipped through safe calls.
        if (activity != null) {

            locationState = LoadingDialog(activity)

            binding?.infoContainer?.post(DelayedFocusTask(this, 1))
        }

        setupMapListeners()

        AnalyticsTracker.logEvent(
            "mapbased_page_view", "MapStoreSelection", BundleFactory.create(
                "page_type", "map_page",
                "order_type", MapStoreHelper.getOrderType(orderMode, requireContext())
            )

        )
        // This is logged on every view creation with true, alongside the page view event.
        logLocationNotAllowed(true)
    }

    /**
     * Resetting isInitialLoad lets the location result that follows be treated like the first one
     * after the screen opens.
     */
    override fun onRetryLocation() {
        clearSearchState()
        setPanelVisible(false)
        isInitialLoad = true
        requestUserLocation()
    }

    override fun onStoreDistanceCalculated(storeId: Int, distance: String) {
        // Distance results can arrive after the fragment is detached, and requireContext() below
        // would then throw.
        if (!isAdded) return
        // Only the first store with a matching id is updated, because the loop breaks after it. An
        // id with no match still refreshes the list.
        for (store in filteredStoreList) {
            if (store.storeId == storeId) {
                store.distance = distance
                val store1 = store
                distanceFormatter?.run {
                    val activity = requireContext()
                    // A null or empty cluster holder means markers are plain map markers. The old
                    // marker is removed and re-added so its icon shows the new distance; otherwise
                    // the store goes through the cluster path.
                    if (clusterHolder?.isEmpty() ?: true) {
                        removeMarker(store1.storeId)
                        addMarker(
                            store1.storeId,
                            createMarkerIcon(activity, store1),
                            LatLng(store1.location.latitude, store1.location.longitude)
                        )
                    } else {
                        addStoreMarker(activity, store1)
                    }
                }
                break
            }
        }
        // The list is refreshed after every distance result, so adapter cards pick up the distance
        // text just written to the store.
        updateStoreList()
    }

}
