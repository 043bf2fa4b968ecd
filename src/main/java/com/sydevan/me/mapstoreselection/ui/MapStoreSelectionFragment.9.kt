package com.sydevan.me.mapstoreselection.ui

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.DialogHelper
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.kfc.oman.R
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.qr.ui.QRCodeReaderView
import app.core.data.util.tracking.analytics.AnalyticsTracker2
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.MenuConfigObserver
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.ActionListener
import app.core.data.util.tracking.analytics.PickupViewModel
import app.core.data.util.tracking.analytics.PopupManager
import app.core.data.util.tracking.analytics.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.StoreScrollListener
import app.core.data.util.tracking.analytics.StoreUtils
import app.core.data.util.tracking.analytics.StringUtils

class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener,
    OnPlaceSelectedListener, OnStoreSelectListener, ActionListener, OnDismissListener, PopupManager.PopupListener,
    OnSelectionListener, AdapterView.OnItemClickListener, QRCodeReaderView.g, LocationPermissionListener,
    DialogHelper.DialogActionListener, OnBackPressListener, AmericanaMap.a {
    var ignored = 0
    var includeClosedStores = false
    var isStoreListVisible = false
    var isRefreshing = false
    var countryName: String? = null
    lateinit var viewModel: PickupViewModel
    var binding: FragmentBinding? = null
    var map: AmericanaMap? = null
    var storeAdapter: app.core.data.util.tracking.analytics.StoreListAdapter? = null

    var cameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    /**
     * The user location is always handed to the controller when known. The map's my-location layer
     * is enabled only when canEnable is true, and the built-in location button stays hidden.
     */
    fun enableMyLocation(canEnable: Boolean) {
        val locobj = currentLocation
        if (locobj != null) {
            val mapwrapper = distanceFormatter
            if (mapwrapper != null) {
                mapwrapper.userLocation = locobj
                if (canEnable) {
                    val americanaMap: AmericanaMap? = mapwrapper.map
                    if (americanaMap != null) {
                        val gMap: GoogleMap? = americanaMap.googleMap
                        gMap?.setMyLocationEnabled(true)
                        gMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
                    }
                }
            }
        }
    }

    override fun openAppSettings() {
        // Runs only while the fragment is attached, has a view and its activity is not finishing,
        // so startActivity has a live context.
        if (getActivity() != null && getView() != null && isAdded()) {
            if (requireActivity().isFinishing) {
                return
            }
            val context: Context = requireActivity()
            val i = Intent()
            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            // A "package:" URI opens this app's own details page in system settings.
            val uri = Uri.fromParts("package", context.packageName, null)
            i.setData(uri)
            context.startActivity(i)
        }
    }

    /**
     * Store details and the my-location layer are cleared before the camera moves to the view
     * model's default coordinates.
     */
    fun showDefaultLocation() {
        moveCameraToLocation()
        hideStoreDetails()
        enableMyLocation(false)
        val d1 = viewModel.getDefaultLat().toDouble()
        val d2 = viewModel.getDefaultLng().toDouble()
        moveCameraToCoordinates(d1, d2)
    }

    var currentLocation: Location? = null
    lateinit var pickupList: ArrayList<PickupLocation>
    lateinit var filteredStoreList: ArrayList<Store>
    var selectedStore: Store? = null
    var orderMode = -1
    var pendingRequestCode = -1
    var retryRequestCode = -1
    val defaultOrderMode: Int = ORDER_MODE_DEFAULT
    var pendingAction: String? = null
    var pickupType: String = ""
    var currentFilterLevel = 0
    var sourceScreen: String = ""
    var distanceFormatter: StoreMapController? = null

    /**
     * Mapping: mode 1 gives PICKUP/STORE, 2 gives PICKUP/CARHOP, 3 gives DRIVETHRU, and 5 gives
     * DINEIN. Modes 2 and 5 also copy pendingAction into deliveryInstructions. Any other mode
     * leaves the store's types unchanged.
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
        // Without a connection only an error is shown; no analytics event is logged and no menu
        // config is fetched.
        if (!DeviceUtils.isInternetAvailable()) {
            showError(getString(R.string.txt_no_internet))
        } else {
            if (TextUtils.isEmpty(sourceScreen)) {
                sourceScreen = "map"
            }
            if (selectedStore != null) {
                // The change_store event needs a previously saved store to report the switch from
                // its id to the new one. It is skipped when nothing was saved yet.
                val savedAddress: SavedAddress? = viewModel.repository.appComponent.prefManager.getSavedAddress()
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
                    AnalyticsTracker2.logEvent(
                        "change_store",
                        "MapStoreSelection",
                        bundle
                    )
                }
            }
            val selected2 = selectedStore
            if (selected2 != null) {
                val menuData = viewModel.getMenuConfig()
                val menuApiLiveData = viewModel.fetchMenuConfig(selected2.getStoreId(), selected2.getAddressType())
                val CallMenuConfigApi = MapStoreSelectionFragmentCallMenuConfigAPIClosure(menuData, this, selected2)
                // The observer is tied to viewLifecycleOwner, so the menu result is dropped if the
                // view is destroyed first.
                menuApiLiveData.observe(viewLifecycleOwner, MenuConfigObserver(CallMenuConfigApi, 0))
            }
        }
    }

    override fun onEmptyCallback() {}

    /**
     * Falls back to selectDefaultStore when the tapped store has no positive displacement or no
     * distance text, so a store without a computed distance never gets its own marker or route
     * handling here.
     */
    fun selectStore(index: Int, store: Store) {
        if (!(store.displacement > 0.0f) || CartTextFormatter.isEmpty(store.distance)) {
            pickupType = viewModel.defaultCountry
            setLoadingVisible(true)
            selectDefaultStore()
        } else {
            val mapwrapper = distanceFormatter
            if (mapwrapper != null) {
                val context = requireContext()
                // Any route drawn for the previous selection is removed and its leg dropped before
                // the new store is shown.
                val holder = mapwrapper.routeHolder
                val pl = holder.polyline
                pl?.remove()
                holder.polyline = null
                holder.routeLeg = null
                val clusterWrapper = mapwrapper.clusterHolder
                if (clusterWrapper != null && !clusterWrapper.isClustered()) {
                    mapwrapper.showSelectedStore(context, store)
                } else {
                    // Markers are removed and re-added rather than updated, so each one gets a
                    // fresh bitmap. The old store's isSelected is cleared first, so its bitmap is
                    // drawn unselected.
                    val oldStore = mapwrapper.selectedStore
                    val refreshed = if (oldStore != null) {
                        oldStore.isSelected = false
                        mapwrapper.removeMarker(oldStore.storeId)
                        mapwrapper.addMarker(
                            oldStore.storeId,
                            mapwrapper.createStoreBitmap(context, oldStore),
                            LatLng(oldStore.location.latitude, oldStore.location.longitude)
                        )
                        mapwrapper.removeMarker(store.storeId)
                        mapwrapper.addMarker(
                            store.storeId,
                            mapwrapper.createStoreBitmap(context, store),
                            LatLng(store.location.latitude, store.location.longitude)
                        )
                        // The cluster holder is refreshed from the marker map so the re-added
                        // markers appear in the clustered view.
                        mapwrapper.clusterHolder?.refresh(mapwrapper.markerMap, null)
                    } else {
                        null
                    }
                    // Runs only when no store was selected before; then only the new store's
                    // marker is redrawn.
                    if (refreshed == null) {
                        mapwrapper.removeMarker(store.storeId)
                        mapwrapper.addMarker(
                            store.storeId,
                            mapwrapper.createStoreBitmap(context, store),
                            LatLng(store.location.latitude, store.location.longitude)
                        )
                    }
                }
            }
        }

        binding?.recyclerView?.layoutManager?.scrollToPosition(index)

        // filteredStoreList is lateinit and is set only by showStoresForCity, so this guard avoids
        // an exception when a store is picked before any city was loaded. Afterwards exactly the
        // stores matching this id are flagged.
        if (this::filteredStoreList.isInitialized) {
            for (s in filteredStoreList) {
                s.isSelected = false
                if (s.getStoreId() == store.storeId) {
                    s.isSelected = true
                }
            }

            storeAdapter?.notifyDataSetChanged()
        }

        // The status view is shown unless the store is both open (status type 2) and active for
        // the current order mode.
        if (!store.isCurrentOrderModeActive || store.storeStatusType != 2) {
            updateStoreStatusView(true)
        }

        clearSelectionUi()

        val isOpened = if (store.storeStatusType == 2) "yes" else "no"
        viewModel.logMapStoreSelection(
            "ViewMapView",
            null,
            store.getNameEn(),
            store.getId(),
            formatStoreDistance(store),
            isOpened,
            StoreUtils.helper.orderModeName(orderMode)
        )

        // The extra "ClickedOnStoreIcon" event is logged only when the selection came from the
        // map.
        if (!CartTextFormatter.isEmpty(sourceScreen) && sourceScreen == "map") {
            viewModel.logMapStoreSelection(
                "ClickedOnStoreIcon",
                "StoreIcon",
                store.getNameEn(),
                store.getId(),
                formatStoreDistance(store),
                isOpened,
                StoreUtils.helper.orderModeName(orderMode)
            )
        }

        // The chosen store is persisted as a SavedAddress JSON under "saved_map_address",
        // overwriting any earlier value.
        val cartHelper = viewModel.getCartHelper()
        val savedAddress = SavedAddress()
        savedAddress.store = store
        cartHelper.appComponent.prefManager.preferences.edit()
            .putString("saved_map_address", Gson().toJson(savedAddress))
            .apply()

        binding?.recyclerView?.addOnScrollListener(StoreScrollListener(this))
    }

    override fun showMessage(title: String, message: String) {
        DialogHelper.showMessageDialog(getContext(), title, message)
    }

    fun selectDefaultStore() {
        var defaultStoreSelected = false
        // A retryRequestCode of -1 means no store id was requested. This loop does not break, so
        // every other store is also deselected.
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
        // Fallback picks only the first store that is open (status type 2) and active for the
        // order mode. If none qualifies, nothing is selected.
        if (!defaultStoreSelected) {
            for (store in filteredStoreList) {
                if (store.storeStatusType == 2 && store.isCurrentOrderModeActive) {
                    store.isSelected = true
                    selectStoreById(store.storeId)
                    break
                }
            }
        }
        // Runs whether or not a store was selected, so the count text and list always reflect
        // filteredStoreList.
        updateStoreList()
    }

    fun showStoresForCity(cityId: Int, storeId: Int, isListView: Boolean) {
        // The camera listener is detached first so camera moves made while reloading do not
        // trigger this fragment's handling.
        map?.removeCameraMoveListener(this)
        isRefreshing = false
        setDetailVisible(false)
        hideStoreDetails()
        // The requested store and city ids are kept so that selectDefaultStore and later reloads
        // can reuse them.
        retryRequestCode = storeId
        pendingRequestCode = cityId
        isStoreListVisible = isListView

        val context = requireContext()
        val label = StoreUtils.helper.orderModeLabel(orderMode, context)
        AnalyticsTracker2.logEvent(
            "mapbased_page_view",
            "MapStoreSelection",
            BundleFactory.createBundle("page_type", "map_page", "order_type", label)
        )
        // 8 is View.GONE.
        binding?.overlayView?.visibility = 8
        currentFilterLevel = defaultOrderMode

        if (isStoreListVisible) {
            viewModel.loadPickupStores()
        } else {
            setLoadingVisible(true)
            
            // Filter locations by city selected
            val filteredLocations = ArrayList<PickupLocation>()
            // Only the first location matching the city is used below. If none matches, the list
            // and map are left as they were.
            for (loc in pickupList) {
                if (cityId == loc.cityId) {
                    filteredLocations.add(loc)
                }
            }

            if (!filteredLocations.isEmpty()) {
                val stores = filteredLocations[0].stores
                pickupType =
                    if (viewModel.isArabicMode()) filteredLocations[0].cityNameAr else filteredLocations[0].cityName
                
                filteredStoreList = StoreUtils.helper.updateStoreStatuses(
                    stores as ArrayList<Store>,
                    currentLocation,
                    requireContext(),
                    orderMode,
                    includeClosedStores
                )

                // Selection flags are preset from the requested store id before selectDefaultStore
                // confirms or replaces the choice.
                for (i in 0 until filteredStoreList.size) {
                    val store = filteredStoreList[i]
                    store.isSelected = retryRequestCode == store.storeId
                }

                selectDefaultStore()
                
                val mapwrapper = distanceFormatter
                if (mapwrapper != null) {
                    mapwrapper.showStoresNearLocation(filteredStoreList, requireContext(), currentLocation)
                }
            }
        }
    }

    fun updateStoreList() {
        val storeCountText = binding?.storeCountText

        if (storeCountText != null) {
            val countVal = filteredStoreList.size
            // Counts below ten are zero-padded, for example 7 gives "07", and the string is parsed
            // back to 7 for the plural check.
            val formattedCount = if (countVal < 10) "0$countVal" else countVal.toString()
            val parsedCount = Integer.parseInt(formattedCount)
            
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
            if (viewModel.isArabicMode()) {
                val plurlStr = nearByText!!.substring(
                    nearByText.indexOf("("),
                    nearByText.indexOf(")") + 1
                )
                nearByText = StringUtils.replace(nearByText, plurlStr, "")
            } else {
                if (!CartTextFormatter.isEmpty(nearByText)) {
                    val plurlStr = nearByText!!.substring(
                        nearByText.indexOf("("),
                        nearByText.indexOf(")") + 1
                    )
                    nearByText = StringUtils.replace(nearByText, plurlStr, if (parsedCount == 1) "" else "s")
                }
            }

            // The {numberOfStores} and {noun} placeholders are filled with the padded count and
            // the trimmed city or country name.
            val finalStr = StringUtils.replace(
                nearByText!!,
                "{numberOfStores}",
                if (countVal < 10) "0$countVal" else countVal.toString()
            )
            storeCountText.text = StringUtils.replace(finalStr, "{noun}", pickupType.trim())
        }
        
        // Sorting happens after the count text is built and before the adapter is refilled, so the
        // list shows the sorted order.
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
        
        // Scrolls to the first selected store, or to the top when none is selected.
        binding?.recyclerView?.scrollToPosition(if (selectedIndex == -1) 0 else selectedIndex)
    }

}
