package com.sydevan.me.mapstoreselection.ui

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.DialogHelper
import com.kfc.oman.R
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.qr.ui.QRCodeReaderView
import kotlin.math.roundToInt
import app.core.data.util.tracking.analytics.ActionListener
import app.core.data.util.tracking.analytics.AnalyticsTracker2
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.ChooseOrderModeDialog
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OrderModeHelper
import app.core.data.util.tracking.analytics.PickupViewModel
import app.core.data.util.tracking.analytics.PopupListener
import app.core.data.util.tracking.analytics.StoreListDialog
import app.core.data.util.tracking.analytics.StoreMapManager
import app.core.data.util.tracking.analytics.StorePicker
import app.core.data.util.tracking.analytics.TableDetailDialog

class MapStoreSelectionFragment : BaseFragment(),
    View.OnClickListener,
    ActionListener,
    OnDismissListener,
    OnSelectionListener,
    OnLocationListener,
    OnPlaceSelectedListener,
    StorePicker.OnStoreSelectListener,
    PopupListener,
    AdapterView.OnItemClickListener,
    QRCodeReaderView.g,
    LocationPermissionListener,
    DialogHelper.DialogActionListener,
    OnBackPressListener,
    AmericanaMap.CameraListener {

    lateinit var viewModel: PickupViewModel
    var binding: FragmentBinding? = null
    var selectedStore: Store? = null
    var map: AmericanaMap? = null

    var isOrderModeSelected = false
    var includeClosedStores = false
    var pendingAction: String? = null
    var currentLocation: Location? = null
    var orderMode = -1
    var pendingRequestCode: Int = -1
    var retryRequestCode: Int = -1
    var storeMapManager: StoreMapManager? = null
    lateinit var filteredStoreList: ArrayList<Store>
    lateinit var pickupList: ArrayList<PickupLocation>
    var currentFilterLevel = 0
    var lastZoomBucket = 0
    var cameraMoveReason: AmericanaMap.CameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    var storeLimit = 5
    var retryLimit = 7
    var maxResults = 10
    val defaultOrderMode: Int
    val minUpdateInterval: Int


    override fun onCameraIdle() {


        /**
         *
         * To apply store filtration on the zoom level
         */
        if (cameraMoveReason == AmericanaMap.CameraMoveReason.REASON_GESTURE) {
            // Only gesture-driven camera moves reach this point; the value is null when no map is
            // attached and 0 when the Google map is not ready yet. Example: a 6000 m wide by 8000
            // m high region gives a diagonal of 10000 m, so the radius is 5000.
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

            // Filtering runs only when the radius crosses into a new whole-kilometre bucket, so
            // small pans and zooms inside the same bucket are ignored. pickupList must already be
            // loaded, otherwise the lateinit read would throw.
            if (maxVisibleRadiusMeters != null && lastZoomBucket != maxVisibleRadiusMeters / 1000 && this::pickupList.isInitialized) {

                // Integer division puts the radius into kilometre buckets, for example 5000 m
                // gives 5 and 7999 m gives 7.
                val zoomBucket = maxVisibleRadiusMeters / 1000
                lastZoomBucket = zoomBucket
                val context = requireContext()
                var filterLevel = currentFilterLevel
                val stores = ArrayList<Store>()
                val nearbyStores = OrderModeHelper.helper.getStoresWithDisplacement(
                    OrderModeHelper.helper.getStoreList(pendingRequestCode, pickupList),
                    currentLocation, context, orderMode, includeClosedStores
                )
                // Once the filter level has reached minUpdateInterval (all stores, clustered), no
                // further zoom changes the list, so stores stays empty and nothing is redrawn.
                if (filterLevel != minUpdateInterval) {
                    // Bucket and level are compared against the radius tiers storeLimit,
                    // retryLimit and maxResults (5, 7 and 10 by default). A level above storeLimit
                    // also enters this branch, so zooming back in does not fall back to the
                    // smallest tier.
                    if (zoomBucket > storeLimit || filterLevel > storeLimit) {
                        // With the defaults, buckets 6 and 7 select the retryLimit tier, but only
                        // if the current level does not already exceed that tier.
                        if (zoomBucket in storeLimit + 1..retryLimit && filterLevel <= retryLimit) {
                            stores.addAll(OrderModeHelper.helper.getStoresWithinRadius(retryLimit, nearbyStores).first)
                            filterLevel = retryLimit
                        } else if (zoomBucket in retryLimit + 1..maxResults && filterLevel <= maxResults) {
                            stores.addAll(OrderModeHelper.helper.getStoresWithinRadius(maxResults, nearbyStores).first)
                            filterLevel = maxResults
                        } else if (zoomBucket > maxResults && nearbyStores.isNotEmpty()
                            && zoomBucket < nearbyStores.last().displacement / 1000
                            && filterLevel <= defaultOrderMode
                        ) {
                            stores.addAll(nearbyStores)
                            filterLevel = defaultOrderMode
                        } else if (nearbyStores.isNotEmpty() && zoomBucket > nearbyStores.last().displacement / 1000) {
                            stores.addAll(
                                OrderModeHelper.helper.getStoresWithDisplacement(
                                    OrderModeHelper.helper.getAllStores(OrderModeHelper.helper, pickupList),
                                    currentLocation, context, orderMode, includeClosedStores
                                )
                            )
                            filterLevel = minUpdateInterval
                        }
                    } else {
                        // Small radii always fall back to the storeLimit tier.
                        stores.addAll(OrderModeHelper.helper.getStoresWithinRadius(storeLimit, nearbyStores).first)
                        filterLevel = storeLimit
                    }
                }
                // If no tier matched, stores is empty and the level is discarded by the check
                // below, so the old list and level stay in place.
                val result = Pair(stores, filterLevel)

                if (!result.first.isEmpty()) {
                    filteredStoreList = result.first
                    Log.e(
                        "*****zoom+radios",
                        "radios $maxVisibleRadiusMeters store count " + filteredStoreList.size
                    )
                    currentFilterLevel = result.second

                    // The all-stores level is drawn with clustering, and every smaller tier draws
                    // individual markers.
                    if (currentFilterLevel == minUpdateInterval) {
                        storeMapManager?.showClusteredStores(requireContext(), filteredStoreList)
                    } else {
                        storeMapManager?.showStores(requireContext(), filteredStoreList)
                    }

                    updateStoreList()

                }

            }
        }

    }

    override fun onClick(view: View?) {
        // Any click first hides the no-store drawer and the store status view, whichever control
        // was tapped.
        showNoStoreDrawer(false)
        updateStoreStatusView(false)
        val id = view?.id
        // The two location search controls skip all branches below and go straight to the map
        // search.
        if ((id != R.id.btn_loc_per_on_search) && id != R.id.cos_loc_per_search_root) {
            if ((id == R.id.imgDropDown) || (id == R.id.imgCountryImage) || (id == R.id.countryView)) {
                // The country picker opens only for a signed-in user; for a guest the click does
                // nothing.
                if (AppComponent.instance().session.currentUser() != null) {
                    showCountryChangeDialog()
                    viewModel.logEvent(
                        "MapView",
                        "Clicked",
                        "CountryDropDown",
                        OrderModeHelper.helper.orderModeName(orderMode),
                        "MapStoreSelection"
                    )
                }
            } else if (id == R.id.txtSearchLandmark) {
                clearSearchText()
                setSearchLandmarkVisible(true)
                setPanelVisible(true)
                setSearchBarVisible(false)
                setOverlayVisible(false)
                viewModel.logEvent(
                    "MapView",
                    "Clicked",
                    "SearchLandmark",
                    OrderModeHelper.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if ((id == R.id.btnStoreManually) || (id == R.id.txtSelectManually)) {
                closeQrScanner()
                viewModel.logEvent(
                    "MapView",
                    "Clicked",
                    "SelectManually",
                    OrderModeHelper.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
                notifyParentStoreSelected(selectedStore, false)
            } else if ((id == R.id.scanQR)) {
                setMapPanelVisible(true)
                viewModel.logEvent(
                    "MapView",
                    "ClickedOnScanQR",
                    "StoreSelection",
                    OrderModeHelper.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if (id == R.id.iv_current_loc) {
                // Clearing both request codes makes the next store lookup start from the current
                // location instead of a previously chosen place.
                pendingRequestCode = -1
                retryRequestCode = -1
                selectedStore?.selected = false
                clearSearchText()
                viewModel.loadingState.setStoreLoading(true)
                viewModel.loadingState.setOrderModeLoading(true)
                requestCurrentLocation(true)

            } else if (id == R.id.btn_proceed) {
                // selectedStore must be non-null here, otherwise this throws. If the store does
                // not offer the current order mode, the user is asked to choose another mode
                // before going further.
                if (!selectedStore!!.isCurrentOrderModeActive) {
                    updateStoreStatusView(false)
                    dismissCountryDialog()
                    pendingAction = null
                    val orderMode = orderMode
                    val store = selectedStore!!
                    val dialog = ChooseOrderModeDialog()
                    // The dialog reports back through a static listener, so it must be set before
                    // show().
                    ChooseOrderModeDialog.listener = this
                    val bundle = Bundle()
                    bundle.putInt("selectedOrderMode", orderMode)
                    bundle.putParcelable("store", store)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, ChooseOrderModeDialog.Tag::class.java.name)

                } else {

                    // Order mode 2 opens the table details dialog first, instead of loading the
                    // menu directly.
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
                                TableDetailDialog.EmptyHolder::class.java.name
                            )
                        }
                        // The proceed event is logged even when selectedStore is null and no
                        // dialog was shown, in which case the !! throws.
                        logProceedClicked(selectedStore!!)

                    } else {
                        logProceedClicked(selectedStore!!)

                        applyOrderModeAndLoadMenu()

                        // The future-order analytics event fires only when the proceed button
                        // shows the future-order label.
                        if (binding?.txtProceed?.text == getString(R.string.future_order)) {
                            val orderMode = OrderModeHelper.helper.orderModeLabel(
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
                            // The city name is taken from the first pickup location with a
                            // matching cityId and stays null if none matches. pickupList must be
                            // initialized here.
                            for (store in pickupList) {
                                if (store.cityId == cityId) {
                                    cityName = store.cityName
                                    break
                                }
                            }
                            val countryName = PrefManager.getInstance().countryIsoAlpha3
                            val ctaName = getString(R.string.future_order_event)

                            val bundle = BundleFactory.build(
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

                            AnalyticsTracker2.trackEvent(
                                "place_future_order_click",
                                "MapStoreSelection",
                                bundle
                            )
                        }
                    }

                }
            } else if (id == R.id.tv_store_count) {
                // Without a loaded store list, the dialog is skipped, but the click is still
                // logged.
                if (this::filteredStoreList.isInitialized) {
                    val sortedStoreList =
                        OrderModeHelper.helper.sortStoresByStatus(filteredStoreList)
                    // The sorted list replaces the field, so later reads see the status order used
                    // in the dialog.
                    filteredStoreList = sortedStoreList
                    StoreListDialog.listener = this
                    val dialog = StoreListDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("List", sortedStoreList)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, StoreListDialog.Tag::class.java.name)
                }
                viewModel.logEvent(
                    "MapView",
                    "ClickedOnStoreDropDown",
                    "StoreSelection",
                    OrderModeHelper.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if (id == R.id.imgClearIcon) {
                // A first tap on an empty field closes the landmark search and its panel. A tap
                // while text is present only clears the text and keeps the search open.
                if (binding?.layoutSearch?.edtSearch?.text.toString().isEmpty()) {
                    clearSearchText()
                    setSearchLandmarkVisible(false)
                    setPanelVisible(false)
                } else {
                    binding?.layoutSearch?.edtSearch?.setText("")
                    clearSearchText()
                }

                viewModel.logEvent(
                    "MapView",
                    "Cross",
                    "SearchLandmark",
                    OrderModeHelper.helper.orderModeName(orderMode),
                    "MapStoreSelection"
                )
            } else if ((id == R.id.imgCloselandmark)) {
               clearSearchText()
            } else if ((id == R.id.txtOkBtn)) {
                binding?.layoutOkPopup?.visibility = View.GONE
            } else if ((id == R.id.imgClose) || (id == R.id.imgClose1)) {
               updateStoreStatusView(false)
            } else if ((id == R.id.backgroundOrderMode)) {
                updateStoreStatusView(false)
            } else if ((id == R.id.tv_popup_yes)) {
                setOverlayVisible(false)
                showCountryChangeDialog()
                clearSearchState()

            } else if ((id == R.id.tv_popup_no)) {
                setOverlayVisible(false)
                clearSearchState()
            }

        } else {
            searchLocationOnMap()
        }

    }

}
