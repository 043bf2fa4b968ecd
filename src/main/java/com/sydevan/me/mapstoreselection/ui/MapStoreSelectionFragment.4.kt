package com.sydevan.me.mapstoreselection.ui

import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.AdapterView
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.util.DialogHelper
import com.google.android.libraries.places.api.model.Place
import com.kfc.oman.R
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.qr.ui.QRCodeReaderView
import java.text.DateFormat
import java.text.SimpleDateFormat
import app.core.data.util.tracking.analytics.ActionListener
import app.core.data.util.tracking.analytics.AnalyticsTracker2
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.PickupViewModel
import app.core.data.util.tracking.analytics.PopupManager
import app.core.data.util.tracking.analytics.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.StoreUtils
import app.core.data.util.tracking.analytics.StringUtils

class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener,
    OnPlaceSelectedListener,
    OnStoreSelectListener, ActionListener, OnDismissListener, PopupManager.PopupListener,
    OnSelectionListener,
    AdapterView.OnItemClickListener, QRCodeReaderView.OnScanListener, LocationPermissionListener,
    DialogHelper.DialogActionListener,
    OnBackPressListener, AmericanaMap.OnCameraChangeListener {

    //region ViewModels & Dependencies

    lateinit var viewModel: PickupViewModel
    var locationViewModel: PickupViewModel? = null
    var orderSettings: DeliveryViewModel? = null

    //endregion

    //region Views & Bindings
    var binding: FragmentBinding? = null
    //endregion

    //region Map
    var map: AmericanaMap? = null
    var cameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    var distanceFormatter: StoreMapController? = null
    //endregion

    //region Host & Listener
    var deliveryPickupListener: DeliveryPickupFragment.PickupHost? = null
    //endregion

    //region Location
    var currentLocation: Location? = null
    var countryName: String? = null
    var isMapMoved = false
    var hasPlaceSelected = false
    //endregion

    //region Store Data
    lateinit var pickupList: ArrayList<PickupLocation>
    lateinit var filteredStoreList: ArrayList<Store>
    var storeAdapter: StoreListAdapter? = null
    var selectedStore: Store? = null
    //endregion

    //region Flags & State
    var isSearchActive2 = false
    /**
     * Passed to the store status update so statuses reflect a scheduled order rather than ordering
     * now.
     */
    var isScheduledOrder = false
    var isStoreIconPopupPending = false
    /**
     * -1 means no order mode has been chosen yet.
     */
    var orderMode = -1
    val defaultFilterLevel = 0
    var currentFilterLevel = 0
    //endregion


    fun setOverlayVisible(visible: Boolean) {
        binding?.overlayBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPanelVisible(visible: Boolean) {
        // The panel stays hidden while a search is active, even when asked to show it.
        binding?.panelBinding?.panel?.root?.visibility =
            if (visible && !isSearchActive2) View.VISIBLE else View.GONE
    }

    fun showNoStoreDrawer(visible: Boolean) {
        binding?.drawerBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            val orderTypeLabel = StoreUtils.orderModeLabel(orderMode, requireContext())
            val drawerTitle = getString(R.string.no_store_available_event)
            // Only the first 99 characters of the message are sent to analytics; a message shorter
            // than 99 characters throws StringIndexOutOfBoundsException.
            val noStoreMessage = getString(R.string.no_store_message_event).substring(0, 99)
            val bundle = BundleFactory.create("page_type", "map_page", "order_type", orderTypeLabel)
            bundle.putString("title_of_the_drawer", drawerTitle)
            bundle.putString("message", noStoreMessage)
            AnalyticsTracker2.logEvent("no_store_drawer_view", "MapStoreSelection", bundle)
        }
    }

    override fun closeQrScanner() {
        binding?.qrBinding?.reader?.stopScanning()
        // Stopping the reader comes first so the camera is released before the panel is hidden.
        setMapPanelVisible(false)
    }

    override fun onPlaceSelected(place: Place?) {
        val latLng = place?.latLng ?: return
        // A filter level of -1 sets this apart from the default level 0 that a reset restores.
        currentFilterLevel = -1
        // A bare Location carries the chosen place's coordinates so the rest of the fragment
        // treats a searched place like a device fix.
        currentLocation = Location("").apply {
            this.latitude = latLng.latitude
            this.longitude = latLng.longitude
        }
        hasPlaceSelected = true
        isMapMoved = true
        // The my-location layer is turned off so the searched place stays on screen and is not
        // replaced by the device position.
        enableMyLocation(false)
        distanceFormatter?.clearMarkers()
        distanceFormatter?.addCurrentLocationMarker(requireContext(), latLng.latitude, latLng.longitude)
        val target = LatLng(latLng.latitude, latLng.longitude)
        // The camera animates only while the fragment is attached and has a view; moveCameraTo
        // still runs either way.
        if (activity != null && view != null) {
            map?.animateCamera(target, 15.0f)
        }
        moveCameraTo(latLng.latitude, latLng.longitude)
    }

    fun updateStoreStatusView(visible: Boolean) {
        val storeInfo = binding?.storeInfoBinding
        if (!visible) {
            binding?.storeInfoContainer?.visibility = View.GONE
            storeInfo?.openContainer?.visibility = View.GONE
            return
        }
        binding?.storeInfoContainer?.visibility = View.VISIBLE
        storeInfo?.openContainer?.visibility = View.VISIBLE
        val store = selectedStore ?: return
        // Status 2 with the current order mode active counts as open: the open row is shown and
        // the closed card hidden, and nothing further is logged.
        if (store.storeStatusType == 2 && store.isCurrentOrderModeActive()) {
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
        // The early return above means a selected store is always present here, so this branch
        // never runs.
        if (selectedStore == null) {
            storeInfo?.statusText?.text = StringUtils.replace(
                getString(R.string.not_available),
                "#",
                StoreUtils.orderModeLabel(orderMode, requireContext())
            )
            return
        }
        if (store.storeStatusType == 1) {
            storeInfo?.statusText?.text = getString(R.string.store_offline)
            storeInfo?.statusDetail?.text = getString(R.string.store_temp_unavailable)
            logStoreIconClick(store, true)
            return
        }
        if (!store.isCurrentOrderModeActive()) {
            updateOrderModeText(store)
            return
        }
        if (store.storeStatusType == 3) {
            // The all-stores-closed message needs the filtered list; if it was never built or is
            // empty, only the single-store closed text below is set.
            if (this::filteredStoreList.isInitialized && filteredStoreList.isNotEmpty()) {
                val allClosed = filteredStoreList.all { it.storeStatusType == 3 }
                if (allClosed) {
                    binding?.closedMessage?.visibility = View.VISIBLE
                    binding?.closedMessage?.let { tv ->
                        val closedMsg = getString(R.string.we_are_currently_closed_all_our_stores_will_reopen_at)
                        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        // The stored start time is parsed as UTC-style ISO text and shown as hour
                        // plus AM/PM, e.g. "2024-01-01T09:00:00Z" becomes "09 AM" before the
                        // closed message; a start time that fails to parse throws here.
                        val time = SimpleDateFormat("HH aa").format(sdf.parse(selectedStore!!.startTime))
                        tv.text = closedMsg + " " + time
                    }
                    // The pending flag makes the store icon click log once per tap, whichever
                    // closed popup applies, and is cleared right after logging.
                    if (isStoreIconPopupPending) {
                        viewModel.logMapStoreSelection(
                            "ClickedOnStoreIcon",
                            "StoreIconAllStoreClosedPopup",
                            store.nameEn,
                            store.id,
                            formatStoreDistance(store),
                            null,
                            StoreUtils.orderModeName(orderMode)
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
                        StoreUtils.orderModeName(orderMode)
                    )
                    isStoreIconPopupPending = false
                }
            }
            storeInfo?.statusText?.text = getString(R.string.store_closed)
            storeInfo?.statusDetail?.text = getString(R.string.store_offline_dailog)
        } else {
            logStoreIconClick(store, false)
            updateOrderModeText(store)
        }
    }

    override fun selectStoreById(storeId: Any) {
        if (!this::filteredStoreList.isInitialized) return
        // Only Int ids can match; an id of any other type compares as null and matches only stores
        // whose storeId is null.
        val index = filteredStoreList.indexOfFirst { it.storeId == (storeId as? Int) }
        if (index == -1) return
        // The store is marked selected before onStoreChecked so the handler sees it already
        // selected.
        filteredStoreList[index].setSelected(true)
        onStoreChecked(index, filteredStoreList[index])
    }

    fun startQrScanner() {
        binding?.qrBinding?.reader?.let { qrView ->
            qrView.listener = this
            // Scan mode 4 is passed to the reader as is, with the scanner switch and a config
            // built from the order settings' language and country codes.
            qrView.scanMode = 4
            qrView.startScanning(
                activity,
                orderSettings!!.isScannerEnabled(),
                CheckoutHelper.buildMapConfig(orderSettings!!.getLanguageCode(), orderSettings!!.getCountryCode())
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 900 with RESULT_OK (-1) asks for a fresh location and skips the reset below; any
        // other result clears the selection and restores the full store list at the default filter
        // level.
        if (requestCode == 900 && resultCode == -1) {
            LocationUtils.getInstance(requireActivity()).requestLocation(this)
            return
        }
        hideProgress()
        clearSelectedStore()
        isSearchActive2 = false
        binding?.landmarkMessage?.text = getString(R.string.search_landmark_message)
        // The flag is true when the landmark container is currently hidden, read before the
        // container is forced visible on the next lines.
        val isShowing = binding?.landmarkContainer?.visibility == View.GONE
        updateLandmarkView(isShowing)
        binding?.landmarkContainer?.visibility = View.VISIBLE
        currentFilterLevel = defaultFilterLevel
        // The filtered list is rebuilt from every pickup location with no reference location, so
        // map clusters show all stores again.
        val collected = StoreUtils.collectStores(StoreUtils, pickupList)
        filteredStoreList = StoreUtils.updateStoreStatuses(collected, null, requireContext(), orderMode, isScheduledOrder)
        distanceFormatter?.showClusteredStores(requireContext(), filteredStoreList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement PickupHost only logs the cast failure;
        // deliveryPickupListener then stays null.
        try {
            deliveryPickupListener = context as DeliveryPickupFragment.PickupHost
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
