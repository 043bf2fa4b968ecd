package com.sydevan.me.mapstoreselection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.me.util.DialogHelper
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.qr.ui.QRCodeReaderView
import app.core.data.util.tracking.analytics.AnalyticsLogger
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.ActionListener
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CountChangeBottomViewBinding
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.LocationRepository
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.MapCountDownTimer
import app.core.data.util.tracking.analytics.MapStoreSelectionBinding
import app.core.data.util.tracking.analytics.NoLocationResultsBinding
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OnDismissListener
import app.core.data.util.tracking.analytics.OnLocationListener
import app.core.data.util.tracking.analytics.OnPlaceSelectedListener
import app.core.data.util.tracking.analytics.OnSelectionListener
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.PopupManager
import app.core.data.util.tracking.analytics.QrScannerBinding
import app.core.data.util.tracking.analytics.StoreInfoBinding
import app.core.data.util.tracking.analytics.StoreListAdapter
import app.core.data.util.tracking.analytics.StoreMapController
import app.core.data.util.tracking.analytics.StoreUtils
import app.core.data.util.tracking.analytics.ToolbarMapBinding
import app.core.data.util.tracking.analytics.ViewFinder
import app.core.data.util.tracking.analytics.ViewModelProviderFactory
import app.core.data.util.tracking.analytics.ViewModelProviderUtils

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
    QRCodeReaderView.OnQRCodeReadListener,
    LocationPermissionListener,
    DialogHelper.DialogActionListener,
    OnBackPressListener,
    AmericanaMap.MapListener {

    companion object {
        const val IS_FOR_CHECKOUT = "isForCheckout"
        const val IS_FOR_CART = "isForCart"
        const val IS_FOR_SCAN = "IsForScan"
        const val TYPE_ORDERMODE = "selectedOrderMode"
        const val IS_MENU = "isMenu"
        const val CITY_ID = "CITY_ID"
        const val STORE_ID = "STORE_ID"
    }

    var distanceFormatter: StoreMapController? = null
    var pickerListener: PopupManager? = null

    var isSearchActive: Boolean = false
    lateinit var pickupType: String
    var countDownTimer: MapCountDownTimer? = null
    var countryName: String? = null
    var locationUtils: LocationUtils? = null
    lateinit var viewModel: LocationViewModel
    lateinit var locationViewModel: LocationViewModel
    var binding: MapStoreSelectionBinding? = null
    var map: AmericanaMap? = null

    var autoOpenDetail = false
    var cartItems: List<CartTable>? = null
    var storeAdapter: StoreListAdapter? = null
    var pickupList: ArrayList<PickupLocation>? = null

    var requestedMode: String? = null

    var orderMode = -1
    var retryRequestCode = -1
    var pendingRequestCode = -1

    var isInitialLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        distanceFormatter = StoreMapController(this)
        pickerListener = PopupManager(this)
        locationUtils = LocationUtils(requireContext())
        pickupList = ArrayList()
        // This instance is scoped to this fragment and is cleared with it.
        viewModel = ViewModelProviderUtils.of(
            this,
            ViewModelProviderFactory(LocationRepository(AppComponent.getInstance())),
        ).get(LocationViewModel::class.java)
        // This instance is scoped to the activity, so other fragments in the same activity that
        // ask the same way share it and its state.
        locationViewModel = ViewModelProviderUtils.ofActivity(
            requireActivity(),
            ViewModelProviderFactory(LocationRepository(AppComponent.getInstance())),
        ).get(LocationViewModel::class.java)

        val bundle = arguments
        if (bundle != null) {
            // The containsKey check leaves orderMode at its field default of -1 when no mode is
            // passed. Because getInt also falls back to -1, a missing key gives the same value
            // either way.
            if (bundle.containsKey(TYPE_ORDERMODE)) {
                orderMode = bundle.getInt(TYPE_ORDERMODE, -1)
            }
            bundle.getBoolean(IS_FOR_CHECKOUT, false).also { autoOpenDetail = it }
            bundle.getBoolean(IS_FOR_CART, false)
            bundle.getBoolean(IS_FOR_SCAN, false)
            bundle.getBoolean(IS_MENU, false)
            // The STORE_ID argument is kept in retryRequestCode, and CITY_ID below in
            // pendingRequestCode. Both stay -1 when the key is missing, the same as their field
            // defaults.
            bundle.getInt(STORE_ID, -1).also { retryRequestCode = it }
            bundle.getInt(CITY_ID, -1).also { pendingRequestCode = it }
            // This runs after the IS_FOR_CHECKOUT read, so "isAutoOpenDetail" always decides
            // autoOpenDetail. When that key is absent, the default false overwrites whatever
            // IS_FOR_CHECKOUT set.
            bundle.getBoolean("isAutoOpenDetail", false).also { autoOpenDetail = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_map_based_delivery_pickup, container, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The result is discarded, and the lookup only checks that the layout contains this view.
        // Inflation therefore fails at once with a clear message instead of later at first use.
        // The other lookups whose results are not kept serve the same purpose.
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
        // An unchecked cast: it throws ClassCastException if the root of the included count-change
        // layout is not a ConstraintLayout. The casts for the order-mode view, the scan view and
        // the fragment root below follow the same rule.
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
        // The inflated root must be a ConstraintLayout. It is passed to the binding twice, once as
        // the root and once in a second slot.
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

        // The argument order must match the MapStoreSelectionBinding constructor exactly, because
        // many arguments share a type and a swap would still compile.
        binding = MapStoreSelectionBinding(
            rootLayout, backgroundOrderMode, bottomStoreListView, btnProceed, countChangeBinding,
            flMapContainer, infoContainer, ivCurrentLoc, rootLayout,
            mapGroupContainer, orderModeBinding, rvStores, scanQR, scanQRBinding, searchErrorBinding, toolbarBinding,
            tvStoreCount, txtAllStoreClosedMsg, txtMessage, txtOkBtn,
        )
        return rootLayout
    }

    /**
     * These fields are released only when the fragment itself is destroyed, not when its view is.
     * They therefore survive a view being torn down and created again.
     */
    override fun onDestroy() {
        super.onDestroy()
        cartItems = null
        distanceFormatter = null
        storeAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The markers and shapes on the map are cleared before the reference is dropped. The map
        // is set to null here rather than in onDestroy because it belongs with the view, which is
        // created again when the fragment returns from the back stack.
        map?.googleMap?.clear()
        // The timer is cancelled and nulled with the view, so that no timer outlives the view it
        // was started for.
        countDownTimer?.cancel()
        countDownTimer = null
        map = null
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        setPanelVisible(false)
        // Marks the pending location as coming from a landmark search. The fetched place then
        // comes back through the listener registered on the map on the next line.
        requestedMode = "landmark"
        map?.setListener(this)
        // The cast to a non-null type is a precondition: it throws if parent or its adapter is
        // null, or if the item at position is not an AutocompletePrediction, so this listener only
        // works with an adapter of predictions.
        val autoCompletePrediction = parent?.adapter?.getItem(position) as AutocompletePrediction
        // A null style argument returns the primary text without span styling.
        pickupType = autoCompletePrediction.getPrimaryText(null).toString()
        isSearchActive = true
        // The `!!` relies on onCreate having run, since pickerListener is assigned there and never
        // set to null in this class.
        pickerListener!!.fetchPlace(autoCompletePrediction.placeId)
        AnalyticsLogger.logEvent(
            "choose_landmark",
            StoreUtils.orderModeLabel(orderMode, requireContext()),
            countryName,
            pickupType,
        )
        // Puts the cursor at the end of the landmark text. pickupType holds the same text shown in
        // the box, so its length is a valid position: for example, a name 12 characters long
        // places the cursor at index 12.
        binding?.toolbarmap?.etSearch?.setSelection(pickupType.length)
        // The keyboard is hidden and the suggestion list is closed before the search box is marked
        // active, so that the box shows the chosen name in its active state.
        hideKeyboard()
        setSearchLandmarkVisible(false)
        setSearchBoxActive(pickupType, active = true)
        viewModel.trackScreenEvent(
            "MapView",
            pickupType,
            "SearchLandmark",
            StoreUtils.orderModeName(orderMode),
            "MapStoreSelection",
        )
    }

    override fun onPause() {
        super.onPause()
        // The camera is stopped on every pause, so the QR preview never holds the camera while the
        // fragment is not in the foreground.
        binding?.scanQRView?.qrCodeView?.stopCamera()
    }
}
