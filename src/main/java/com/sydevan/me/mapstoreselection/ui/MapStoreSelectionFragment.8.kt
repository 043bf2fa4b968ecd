package com.sydevan.me.mapstoreselection.ui

import android.location.Location
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.NoOpSheetCallback
import com.sydevan.me.util.CountryChangeListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.address.NearestStore
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.qr.ui.QRCodeReaderView
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.ChangeCountryCallback
import app.core.data.util.tracking.analytics.CountryChangeBinder
import app.core.data.util.tracking.analytics.DialogDismissListener
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.FragmentBinding
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.ActionListener
import app.core.data.util.tracking.analytics.PopupManager
import app.core.data.util.tracking.analytics.OrderModeHelper
import app.core.data.util.tracking.analytics.ResultCallback
import app.core.data.util.tracking.analytics.StoreDistanceComparator
import app.core.data.util.tracking.analytics.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController

// Members used here and declared elsewhere in the class:
// fun logLocationNotAllowed(z: Boolean)
// fun isViewReady(): Boolean
// fun setListVisible(z: Boolean)
// fun showNoStoreDrawer(z: Boolean)
// fun showDefaultLocation()
// fun selectDefaultStore()
// Inherited from BaseFragment:
// fun clearCurrentStores()
// fun hideLoadingDialog()
// fun showErrorMessage(msg: String?)
class MapStoreSelectionFragment : BaseFragment(), View.OnClickListener, OnLocationListener, OnPlaceSelectedListener,
        OnStoreSelectListener, ActionListener, OnDismissListener,
        PopupManager.PopupListener, OnSelectionListener, AdapterView.OnItemClickListener, QRCodeReaderView.QrActionListener,
        LocationPermissionListener, DialogHelper.DialogActionListener, OnBackPressListener, AmericanaMap.MapListener {

    private lateinit var viewModel: LocationViewModel
    private var activityViewModel: LocationViewModel? = null
    private var binding: FragmentBinding? = null
    private lateinit var locationUtils: LocationUtils
    private var loadingDialog: LoadingDialog? = null

    private var orderSettings: DeliveryViewModel? = null
    private var pickupListener: DeliveryPickupFragment.OnPickupListener? = null
    private var cartItems: List<CartTable>? = null

    private var includeClosedStores: Boolean = false

    private var isMapMoved: Boolean = false
    private var isRefreshing: Boolean = false
    private var hasPlaceSelected: Boolean = false
    private var searchText: String? = null
    private var map: AmericanaMap? = null
    private var listAdapter: StoreListAdapter? = null
    private var distanceFormatter: StoreMapController? = null
    private lateinit var pickupList: ArrayList<PickupLocation>
    private var filteredStoreList: ArrayList<Store>? = null

    private var currentLocation: Location? = null
    private var isFirstLoad: Boolean = true
    private var selectedIndex: Int = -1
    private var cameraMoveReason: AmericanaMap.CameraMoveReason = AmericanaMap.CameraMoveReason.UnKnown
    private var orderMode: Int = -1
    private var pendingRequestCode: Int = -1
    private var retryRequestCode: Int = -1
    private var storeLimit: Int = 5
    private var retryLimit: Int = 7
    private var maxResults: Int = 10

    private val allStoresRadius = 0
    private val minUpdateInterval = 0
    private var listLimit: Int = 0
    private var currentFilterLevel: Int = 0

    private var pendingMessage: String? = null
    fun showCountryChangeSheet(isTwoStepCheckoutFlow: Boolean) {
        // Leave before touching the view model or dialogs if the fragment is detached or its
        // activity is finishing, because requireContext() and getString() below would throw, and a
        // dialog on a finishing activity cannot be shown.
        if (activity == null || view == null || !isAdded) return
        if (requireActivity().isFinishing) return

        // The two-step checkout flow reads its own popup flag, so each flow's country popup can be
        // shown and turned off separately.
        val shouldShow = if (isTwoStepCheckoutFlow) {
            viewModel.getPopupFlag("SHOW_SERIVE_COUNTRY_ERROR_POPUP")
        } else {
            viewModel.getPopupFlag("SHOW_COUNTRY_ERROR_POPUP")
        }
        // If the popup flag is off, no sheet is shown. The map is marked as moved and falls back
        // to the default location instead.
        if (!shouldShow && !isTwoStepCheckoutFlow) {
            isMapMoved = true
            showDefaultLocation()
            return
        } else if (isTwoStepCheckoutFlow && !viewModel.getPopupFlag("SHOW_SERIVE_COUNTRY_ERROR_POPUP")) {
            isMapMoved = true
            showDefaultLocation()
            return
        } else {
            // Clear the flag before showing anything so this popup appears at most once per flag.
            // It stays cleared even if the method returns early below because isRefreshing is set.
            if (isTwoStepCheckoutFlow) viewModel.disableServiceCountryErrorPopup()
            else viewModel.disableCountryErrorPopup()
        }

        // Checked only after the flag has been cleared, so a popup skipped while refreshing is not
        // offered again by this flag.
        if (isRefreshing) return

        if (isViewReady()) {
            val currentActivity = requireContext()
            val header = getString(R.string.change_country)
            val content = String.format(
                getString(R.string.non_operational_country_msg),
                CheckoutHelper.findValidationByCode(
                    PrefManager.getInstance().currentCountry
                ).fullCountryName
            )
            val btnConfirm = getString(R.string.done)
            val config: ConfigModel? = AppComponent.getInstance().configRepository.getConfig().configModel
            var countryList: List<CountrySpecificValidation>? =
                null
            if (config != null) {
                countryList = config.contrySpecificValidation
            }

            val hasCartItems = !cartItems.isNullOrEmpty()
            val listener =
                ChangeCountryCallback(this, 2)
            // The sheet is built only when countryList is non-null. With multi-country support on
            // and no config, nothing is shown.
            if (PrefManager.getInstance().isMultiCountrySupported) {
                if (countryList != null) {
                    // An empty list is not saved, so stored country data is kept rather than
                    // wiped. An empty list still reaches the sheet.
                    if (!countryList.isEmpty()) {
                        PrefManager.getInstance()
                            .saveCountrySpecificData(countryList)
                        PrefManager.getInstance().saveCountryList(countryList)
                    }

                    val sortedList = ArrayList(countryList)

                    val bottomSheetDialog =
                        BottomSheetDialog(currentActivity, R.style.BottomSheetDialog)
                    bottomSheetDialog.setContentView(R.layout.bottomsheet_change_country)
                    // These !! assume the bottomsheet_change_country layout and the Material
                    // dialog window contain these ids. If either is missing, this throws an NPE.
                    val cancelButton: View = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!
                    val rlCountry = bottomSheetDialog.findViewById<RelativeLayout>(R.id.rl_country)
                    val bottomSheet =
                        bottomSheetDialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet!!.setBackgroundResource(android.R.color.transparent)

                    cancelButton.setOnClickListener(DialogDismissListener(bottomSheetDialog, 2))

                    val behavior = BottomSheetBehavior.from<View>(
                        bottomSheetDialog.findViewById<View>(
                            R.id.design_bottom_sheet
                        )!!
                    )
                    // Open fully expanded so the sheet does not stop at its peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED


                    val modelData = CheckoutHelper.findValidationByCode(
                        PrefManager.getInstance().currentCountry
                    )


                    CountryChangeBinder.getInstance().bind(
                        rlCountry,
                        header,
                        content,
                        Localizer.builder.getInstance(App.getAppContext()).getString(R.string.change_country),
                        Localizer.builder.getInstance(App.getAppContext()).getString(R.string.not_now),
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
                    Localizer.builder.getInstance(App.getAppContext()).getString(R.string.mcne_title),
                    Localizer.builder.getInstance(App.getAppContext()).getString(R.string.mcne_msg),
                    Localizer.builder.getInstance(App.getAppContext()).getString(R.string.mcne_sub_msg),
                    Localizer.builder.getInstance(App.getAppContext()).getString(R.string.mcne_cta)
                )
            }
        }
    }

    fun loadNearestStore(latitude: Double, longitude: Double) {
        if (activity == null || view == null || !isAdded) return
        if (requireActivity().isFinishing) return

        // Location updates stop before the nearest-store request, so new location fixes do not
        // arrive while it is loading.
        locationUtils.stopLocationUpdates()
        // Old store results are cleared first, so the previous city's stores are not left on
        // screen while the new ones load.
        clearCurrentStores()
        viewModel.fetchNearestStore(latitude, longitude)
            .observe(viewLifecycleOwner) { result: Event<Result<NearestStore>>? ->
                hideLoadingDialog()
                // A handled Event is skipped, so a re-delivered LiveData value, for example after
                // the view is recreated, is not processed twice.
                if (result == null || result.isAlreadyHandled) return@observe
                val content = result.data

                if (content.isSuccessful) {
                    val nearestStore = content.data
                    // A cityId or areaId of 0 means no store serves this location. The !! assumes
                    // a successful result always carries data.
                    val defaultStoreFound = nearestStore!!.cityId != 0 && nearestStore.areaId != 0

                    if (!defaultStoreFound) {
                        showNoStoreDrawer(true)
                        // Log only when the no-store layout was hidden before this call, so repeat
                        // results for the same no-store state log once.
                        val shouldLogError = binding?.layoutNoStore?.visibility == View.GONE
                        logLocationNotAllowed(shouldLogError)
                        binding?.layoutNoStore?.visibility = View.VISIBLE

                    } else {
                        // A real city was found, so any pending retry code is reset and the city
                        // id becomes the pending request.
                        retryRequestCode = -1
                        pendingRequestCode = nearestStore.cityId
                        showNoStoreDrawer(false)
                        loadStoresForCity(nearestStore.cityId)
                    }
                } else {
                    // A failed result that still carries data shows the server's msg. Otherwise
                    // the generic localized error text is shown.
                    if (content.data != null) {
                        showErrorMessage(content.msg)
                    } else {
                        showErrorMessage(
                            Localizer.builder.getInstance(App.getAppContext()).getString(R.string.txt_something_went_wrong)
                        )
                    }
                }
            }

    }

    override fun showRequestDialog(
        title: String,
        hint: String,
        positiveButton: String,
        negativeButton: String,
        callback: QRCodeReaderView.RequestDialogCallback
    ) {
        DialogHelper.showQrAlertDialog(context, ReaderCallbackAdapter(callback), title, hint, positiveButton, negativeButton)
    }

    override fun submitQrData(storeName: String, id: String, type: String, code: String) {
        // QR data is dropped when no order settings view model is attached.
        if (orderSettings != null) {
            orderSettings!!.submitQrData(storeName, id, type, code)
        }
    }

    fun loadStoresForCity(cityId: Int) {
        binding?.layoutNoStore?.visibility = View.GONE
        val localData = pickupList
        val context = requireContext()

        val stores = ArrayList<Store>()
        // Stores are first narrowed to the given city, then by filterStoresByUom using the current
        // location, order mode and the closed-store setting. Every later tier works on this list.
        val sameUomStores = OrderModeHelper.helper.filterStoresByUom(
            OrderModeHelper.helper.filterStoresByCity(cityId, localData),
            currentLocation,
            context,
            orderMode,
            includeClosedStores
        )
        // Records which tier produced the list. It is stored in currentFilterLevel and later
        // decides how the list is shown.
        var usedLevel: Int
        var usedFallback = false

        // Try to find enough stores within widening radius levels
        val firstResult = OrderModeHelper.helper.filterStoresByRadius(storeLimit, sameUomStores)
        if (firstResult.second >= listLimit) {
            stores.addAll(firstResult.first)
            usedLevel = storeLimit
        } else {
            val secondResult = OrderModeHelper.helper.filterStoresByRadius(retryLimit, sameUomStores)
            if (secondResult.second >= listLimit) {
                stores.addAll(secondResult.first)
                usedLevel = retryLimit
            } else {
                val thirdResult = OrderModeHelper.helper.filterStoresByRadius(maxResults, sameUomStores)
                if (thirdResult.second >= listLimit) {
                    stores.addAll(thirdResult.first)
                    usedLevel = maxResults
                } else {
                    // Only stores with storeStatusType 2 count toward listLimit here, but if
                    // enough exist the whole same-UOM city list is used, not just those stores.
                    val statusStores = sameUomStores.filter { it.storeStatusType == 2 }
                    if (statusStores.size < listLimit) {
                        // Too few stores in the city: fall back to all pickup stores
                        stores.addAll(
                            OrderModeHelper.helper.filterStoresByUom(
                                OrderModeHelper.helper.getAllStores(localData),
                                currentLocation,
                                context,
                                orderMode,
                                includeClosedStores
                            )
                        )
                        // minUpdateInterval and allStoresRadius are both 0. Because of that, the
                        // fallback and the all-city-stores branches both compare equal to
                        // minUpdateInterval at the showNotAvailable check below.
                        usedLevel = minUpdateInterval
                        usedFallback = true
                    } else {
                        stores.addAll(sameUomStores)
                        usedLevel = allStoresRadius
                    }
                }
            }
        }

        // Fallback stores keep the order filterStoresByUom returned. Other results are sorted by
        // StoreDistanceComparator, and lists of 0 or 1 stores are not sorted.
        if (!usedFallback && stores.size > 1) {
            stores.sortWith(StoreDistanceComparator())
        }

        Log.e("*******Store count", "store count->${stores.size}, radios->${usedLevel}")
        val finalStores = OrderModeHelper.helper.prepareStoreList(stores)

        val resultPair = Pair(finalStores, usedLevel)
        filteredStoreList = resultPair.first
        currentFilterLevel = resultPair.second

        filteredStoreList?.let { safeList ->
            if (safeList.isNotEmpty()) {
                // When the tier level equals minUpdateInterval (0), the list is hidden and the map
                // shows fallback stores. Any other tier shows the list and picks a default store.
                val showNotAvailable = currentFilterLevel == minUpdateInterval
                setListVisible(!showNotAvailable)

                if (showNotAvailable) {
                    distanceFormatter?.showFallbackStores(requireContext(), safeList)
                } else {
                    selectDefaultStore()
                    // After a place search, stores are drawn relative to currentLocation.
                    // Otherwise they are drawn without a reference point.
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

                    if (isMapMoved) {
                        var markerLatLng: LatLng? = null
                        var isAllowed = false

                        // The user's position is used for the landmark marker only if
                        // checkLocationCountry allows it. Otherwise, or when there is no location,
                        // the view model's default coordinates are used.
                        currentLocation?.let {
                            val check =
                                OrderModeHelper.helper.checkLocationCountry(it.latitude, it.longitude)
                            isAllowed = check.first

                            if (isAllowed) {
                                markerLatLng = LatLng(it.latitude, it.longitude)
                            }
                        }

                        if (!isAllowed) {
                            markerLatLng = LatLng(
                                viewModel.defaultLat.toDouble(),
                                viewModel.defaultLng.toDouble()
                            )
                        }

                        markerLatLng?.let { loc ->
                            distanceFormatter?.let { fmt ->
                                val ctx = requireContext()
                                // A latitude or longitude of exactly 0.0 is treated as unset, so
                                // no landmark is added. The marker id -1 keeps it apart from store
                                // markers.
                                if (loc.latitude != 0.0 && loc.longitude != 0.0) {
                                    fmt.addMarker(
                                        -1,
                                        OrderModeHelper.helper.getMarkerIcon(R.drawable.ic_map_landmark, ctx),
                                        LatLng(loc.latitude, loc.longitude)
                                    )
                                }
                                // Clusters are refreshed even when no landmark was added, so the
                                // store markers added above are shown.
                                fmt.clusterHolder?.updateMarkers(fmt.markerMap, null)
                            }
                        }
                    }
                }
            } else {
                // An empty prepared list hides the list and shows the no-store drawer. A null list
                // does neither.
                setListVisible(false)
                showNoStoreDrawer(true)
            }
        }
    }
    /**
     * Any failure while reading config or matching reports false. The callback runs exactly once
     * in all cases.
     */
    override fun onCountryLookup(isoCode: String, callback: ResultCallback) {
        var exists = false
        try {
            val claspcountryList: List<CountrySpecificValidation>? = try {
                AppComponent.getInstance().configRepository.getConfig().configModel?.contrySpecificValidation
            } catch (e: Exception) { null }

            val list = (claspcountryList ?: emptyList())
                .filterNotNull()

            // Country codes are compared ignoring case, so "om" and "OM" both match.
            exists = list.any { it.country.equals(isoCode, true) }

        } catch (e: Exception) {
            exists = false
        }
        callback.onResult(exists)
    }


    override fun onChangeCountryClicked() {
        viewModel.trackEvent(
            "MapView",
            "ChangeCountry",
            "SearchLandmark",
            OrderModeHelper.helper.orderModeName(orderMode),
            "MapStoreSelection"
        )
    }
}
