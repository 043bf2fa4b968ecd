/*
 * Runs the carhop ordering screen, where the user picks a store through city and store
 * autocomplete fields, a scanned store QR code, a typed store id, the device location or an
 * embedded store map, then types car details and proceeds. One LocationViewModel taken from the
 * activity supplies the store list, errors, banners, config and the registered-address result
 * through observers. A fragment-scoped DeliveryViewModel supplies the QR scanner's config, timeout
 * and camera-permission state. pickupState decides what showQrScannerView and
 * showManualStoreLayout leave visible, and selectedStore, set by every selection path, drives the
 * store detail list, the proceed button's look and the menu and price config checks run on
 * proceed. The companion's static handlers receive observed results and act on the fragment passed
 * to them, and the host activity must implement Callback or attaching throws.
 */
package com.sydevan.me.ui.home.location.addlocation

import app.core.data.util.tracking.analytics.LayoutReadyTask
import androidx.lifecycle.ViewModelProvider

import com.sydevan.me.ui.home.location.drivethru.QrCodeCallback
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.ui.adapter.PickupStoreAdapter
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView
import com.sydevan.me.ui.home.location.LocationBaseFragment
import com.sydevan.me.util.DialogHelper
import com.google.android.material.textfield.TextInputLayout
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.address.NearestStore
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.AddressTypeConfig
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.qr.model.QRConfigErrors
import com.torlevex.qr.ui.QRCodeReaderView
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.AppConfigWrapper
import androidx.core.app.ActivityCompat
import app.core.data.util.tracking.analytics.BannerAdapter
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.BaseViewModel
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.ConfigObserver
import app.core.data.util.tracking.analytics.ConfigRepository
import app.core.data.util.tracking.analytics.CountryPickerListener
import app.core.data.util.tracking.analytics.DeliveryViewModel
import app.core.data.util.tracking.analytics.DependencyProvider
import androidx.core.content.ContextCompat
import app.core.data.util.tracking.analytics.ErrorMessageObserver
import app.core.data.util.tracking.analytics.SharedScreenObserver
import app.core.data.util.tracking.analytics.EventTracker
import app.core.data.util.tracking.analytics.FavoritesObserver
import app.core.data.util.tracking.analytics.GeoFenceUtils
import app.core.data.util.tracking.analytics.LocationObserver
import com.sydevan.me.ui.home.location.DisabledTabTouchListener
import app.core.data.util.tracking.analytics.LiveDataObserver
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.LocationInfo
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.PermissionUtils
import app.core.data.util.tracking.analytics.OnStoreSelectListener
import app.core.data.util.tracking.analytics.PermissionStateObserver
import app.core.data.util.tracking.analytics.SupportedCountryCallback
import app.core.data.util.tracking.analytics.CountrySchemaCallback
import app.core.data.util.tracking.analytics.StoreListObserver
import app.core.data.util.tracking.analytics.CommonScreenObserver
import app.core.data.util.tracking.analytics.ViewModelProviderFactory

/**
 * Implements the listener interfaces of the store adapter, permission helper, dialogs, map store
 * picker, QR reader and both autocomplete views, so each of those components calls back into this
 * fragment directly.
 */
class CarhopFragment : LocationBaseFragment(), PickupStoreAdapter.StoreActionListener, PermissionUtils.PermissionCallback,
    DialogHelper.DialogActionListener, OnStoreSelectListener, LocationPermissionListener,
    QRCodeReaderView.ScanListener, KFCAutoCompleteView.AutoCompleteListener, DialogHelper.CountrySelectionListener {

    @JvmField
    var filteredPickupLocations: ArrayList<PickupLocation>? = null

    /**
     * Set in onAttach. It resolves drawables, colours and the sp conversion, so reading it before
     * attach throws an uninitialized-property error.
     */
    lateinit var hostContext: Context

    @JvmField
    var invalidStoreMessage: String? = null

    @JvmField
    var allPickupLocations: ArrayList<PickupLocation>? = null

    @JvmField
    var pendingIntent: Intent? = null

    @JvmField
    var mapStoreFragment: MapStoreSelectionFragment? = null

    @JvmField
    var isMapLoaded = false

    @BindView(R.id.btn_pickup_proceed)
    lateinit var btnPickupProceed: AppCompatButton

    @BindView(R.id.btn_use_my_current_location)
    lateinit var btnUseMyCurrentLocation: AppCompatTextView

    @BindView(R.id.cl_manual_container)
    lateinit var clManualContainer: ConstraintLayout

    @BindView(R.id.cl_pickup_container)
    lateinit var clPickupContainer: ConstraintLayout

    @BindView(R.id.cl_pickup_scroll_container)
    lateinit var clPickupScrollContainer: ConstraintLayout

    @BindView(R.id.cl_pickup_delivery_container)
    lateinit var cl_pickup_delivery_container: ConstraintLayout

    @JvmField
    @BindView(R.id.et_city_auto)
    var etCityAuto: KFCAutoCompleteView? = null

    @BindView(R.id.et_manual_store)
    lateinit var etManualStore: AppCompatEditText

    @JvmField
    @BindView(R.id.et_store_auto)
    var etStoreAuto: KFCAutoCompleteView? = null

    @BindView(R.id.frame_use_scan_qr)
    lateinit var frameUseScanQr: FrameLayout

    @BindView(R.id.iv_carhop)
    lateinit var ivCarhop: AppCompatImageView

    @BindView(R.id.iv_manual_input_store)
    lateinit var ivManualInputStore: AppCompatImageView

    @BindView(R.id.iv_pickup)
    lateinit var ivPickup: AppCompatImageView

    /**
     * The host activity, set in onAttach. onAttach throws when the host doesn't implement
     * Callback, so this is set whenever the fragment is attached.
     */
    lateinit var callback: Callback

    /**
     * Taken with the activity as owner, so every fragment of that activity that asks for a
     * LocationViewModel from the same owner shares this instance and its loaded data.
     */
    lateinit var viewModel: LocationViewModel

    @JvmField
    var selectedStore: Store? = null

    @BindView(R.id.ll_drop_down)
    lateinit var llDropDown: ConstraintLayout

    @BindView(R.id.ll_manual_input_container)
    lateinit var llManualInputContainer: LinearLayout

    @BindView(R.id.ll_type_pickup)
    lateinit var llTypePickup: ConstraintLayout

    @JvmField
    var isForCheckout = false

    @JvmField
    @BindView(R.id.frame_storemap_container)
    var mapViewContainer: FrameLayout? = null

    lateinit var storeAdapter: PickupStoreAdapter

    @JvmField
    @BindView(R.id.nested_scroll)
    var nestedScroll: NestedScrollView? = null

    @JvmField
    var errorDialog: Dialog? = null

    @JvmField
    var isForCart = false

    @JvmField
    @BindView(R.id.qr_code_view)
    var qrCodeView: QRCodeReaderView? = null

    @BindView(R.id.rb_pickup_pickup)
    lateinit var rbPickupPickup: AppCompatRadioButton

    @BindView(R.id.rv_banner)
    lateinit var rvBanner: RecyclerView

    @BindView(R.id.rv_stores)
    lateinit var rvStores: RecyclerView

    @BindView(R.id.mapViewContainer)
    lateinit var switchMapView: TextView

    @JvmField
    var cartItems: List<CartTable>? = null

    @BindView(R.id.til_delivery_instructions)
    lateinit var tilDeliveryInstructions: TextInputLayout

    @BindView(R.id.tv_delivery_instruction_title)
    lateinit var tvDeliveryInstructionTitle: AppCompatTextView

    @JvmField
    @BindView(R.id.tv_delivery_instructions)
    var tvDeliveryInstructions: AppCompatEditText? = null

    @BindView(R.id.tv_manual_store_label)
    lateinit var tvManualStoreLabel: TextView

    @BindView(R.id.tv_manual_submit)
    lateinit var tvManualSubmit: AppCompatTextView

    @BindView(R.id.tv_pickup_carhop_radio_subtitle)
    lateinit var tvPickupCarhopRadioSubtitle: AppCompatTextView

    @BindView(R.id.tv_pickup_carhop_radio_title)
    lateinit var tvPickupCarhopRadioTitle: AppCompatTextView

    @BindView(R.id.tv_pickup_delivery_instruction_helper)
    lateinit var tvPickupDeliveryInstructionHelper: AppCompatTextView

    @BindView(R.id.tv_pickup_delivery_instruction_max_counter)
    lateinit var tvPickupDeliveryInstructionMaxCounter: AppCompatTextView

    @BindView(R.id.tv_pickup_pickup_radio_subtitle)
    lateinit var tvPickupPickupRadioSubtitle: AppCompatTextView

    @BindView(R.id.tv_pickup_pickup_radio_title)
    lateinit var tvPickupPickupRadioTitle: AppCompatTextView

    @BindView(R.id.tv_scan_qr)
    lateinit var tvScanQr: AppCompatTextView

    @BindView(R.id.tv_store_detail_title)
    lateinit var tvStoreDetailTitle: AppCompatTextView

    @BindView(R.id.tv_store_manually_label)
    lateinit var tvStoreManuallyLabel: AppCompatTextView

    @BindView(R.id.tv_store_pickup_subtitle)
    lateinit var tvStorePickupSubtitle: AppCompatTextView

    @BindView(R.id.tv_store_pickup_title)
    lateinit var tvStorePickupTitle: AppCompatTextView

    @BindView(R.id.v_city_anchor)
    lateinit var vCityAnchor: View

    @BindView(R.id.v_pickup_delivery_instruction_anchor)
    lateinit var vPickupDeliveryInstructionAnchor: View

    @BindView(R.id.v_state_anchor)
    lateinit var vStateAnchor: View

    @JvmField
    var loadingDialog: LoadingDialog? = null

    // View state: 1 store list, 2 QR scanner, 3 manual entry, 4 list shown again after scanning
    @JvmField
    var pickupState = 0

    @JvmField
    var permissionViewModel: DeliveryViewModel? = null

    lateinit var bannerAdapter: BannerAdapter

    @JvmField
    var lastClickTime = 0L

    @JvmField
    val touchListener = DisabledTabTouchListener(this)

    @JvmField
    var isFirstLoad = true

    @JvmField
    var isUsingCurrentLocation = false

    @JvmField
    var isForScan = true

    @JvmField
    var selectionSource = "manual"

    @JvmField
    var pickupFlowType = -1

    @JvmField
    var selectedCityId = -1

    @JvmField
    var isMapSearchPending = false

    // When set, the next saved carhop address refreshes the store list once
    @JvmField
    var shouldRefresh = false

    // The names the saved carhop address is handed on by (feedback LiveDataObserver kind 5): the
    // screen's view model, which is also the activity's LocationViewModel that home observes.
    lateinit var carhopViewModel: LocationViewModel

    /**
     * The same instance as viewModel and carhopViewModel; all three are assigned together in
     * onViewCreated.
     */
    lateinit var locationViewModel: LocationViewModel

    // The store as saved with its car (saveDeliveryInstructions), the car the user typed
    @JvmField
    var store: Store? = null

    @JvmField
    var carDetails: String? = null

    // Where the car is parked, sent beside the car; this screen asks only for the car, so it stays null
    @JvmField
    var parkingDetails: String? = null

    // The screen this one was opened from, named as LocationViewModel.saveSelectedStore names it:
    // "Checkout", "Cart" or "Home"
    @JvmField
    var entrySource = "Home"

    /** What the host activity does for the carhop screen. */
    interface Callback : BaseListener {
        /**
         * The three open calls receive the screen's current checkout and cart flags;
         * onOrderModeSelected always passes false for isForScan.
         */
        fun openDeliveryPickup(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean)
        fun openDineIn(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean)
        fun openDriveThru(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean)
        fun openLocationScreen(isForCheckout: Boolean, isForCart: Boolean)
        fun openDefaultPickup(isForCheckout: Boolean, isForCart: Boolean)
        /**
         * Called with the tag "CarhopFragment" after a mode switch and by dismissScreen.
         */
        fun removeFragmentDelayed(tag: String)
        fun onLocationResult(option: Int, location: Location?)
        fun onHostReady()
        fun resetOrderFlow()
        fun onRefresh()
        fun onPositive()
        fun clearMenu()
        fun onStoreSelected(resturant: Store, isFromCart: Boolean, isSdmCall: Boolean, from: Int)
        /** After a country switch: the cart's applied offers (and the old country's menu) are dropped. */
        fun onCartCleared()
    }

    /**
     * Reads the launch flags from the arguments; a missing key leaves the field's default, so
     * isForScan stays true. entrySource prefers checkout over cart: with both flags true it
     * becomes "Checkout", with neither "Home".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter reports store checks and navigation taps back to this fragment through
        // StoreActionListener.
        storeAdapter = PickupStoreAdapter(this)
        if (getArguments() != null) {
            if (requireArguments().containsKey("isForCheckout")) {
                isForCheckout = requireArguments().getBoolean("isForCheckout", false)
            }
            if (requireArguments().containsKey("isForCart")) {
                isForCart = requireArguments().getBoolean("isForCart", false)
            }
            if (requireArguments().containsKey("isForPickStore")) requireArguments().getBoolean(
                "isForPickStore",
                false
            )
            // A present key with a false value turns the scanner off, so the screen starts on the
            // drop-down layout.
            if (requireArguments().containsKey("IS_FOR_SCAN")) {
                isForScan = requireArguments().getBoolean("IS_FOR_SCAN", false)
            }
            entrySource = if (isForCheckout) "Checkout" else if (isForCart) "Cart" else "Home"

        }

        // Initialize the banner adapter
        bannerAdapter = BannerAdapter()
        // Starts empty instead of null: onPickupLocationsLoaded clears and refills it with !!, and
        // resetStoreSelection tests whether it is empty.
        filteredPickupLocations = ArrayList<PickupLocation>()

    }

    /**
     * The view fields above are bound from this layout; every view named in them must exist in it.
     */
    override fun getContentLayoutRes(): Int = R.layout.fragment_delivery_pickup

    /**
     * Wires the screen in order: view models and their observers first, then the map-or-list
     * choice, the car details limit, the lists, the scan-or-manual layout, the autocomplete
     * listeners and the address-type switches. The loader is built last and handed to a task
     * posted after layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode shrinks the window for the soft keyboard instead of panning it;
        // onKeyboardHeightChanged adds its own padding on top of that.
        if (getActivity() != null && getActivity()!!.getWindow() != null) {
            getActivity()!!.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        val appComponent = AppComponent.getInstance()
        // The activity is the owner, so data held here, such as the loaded stores and the menu
        // config, outlives this fragment being replaced.
        viewModel = ViewModelProvider(
            requireActivity(), ViewModelProviderFactory(
                AppConfigWrapper(appComponent)
            )
        )
            .get(LocationViewModel::class.java)

        viewModel.setScreenName("Carhop")
        carhopViewModel = viewModel
        locationViewModel = viewModel

        // Permission ViewModel Init
        val serviceContainer = DependencyProvider.getInstance().viewModelFactory
        // Owned by this fragment, unlike viewModel, so its scan config and permanently-denied flag
        // start fresh for each new fragment instance.
        val permissionViewModel = ViewModelProvider(this, serviceContainer)
            .get(DeliveryViewModel::class.java)
        this.permissionViewModel = permissionViewModel

        // Observers are attached to the view lifecycle before the two loads below start, so the
        // first results are delivered to them and stop when the view is destroyed.
        permissionViewModel.timeoutData
            .observe(getViewLifecycleOwner(), CommonScreenObserver(this, 2))
        permissionViewModel.configErrors
            .observe(getViewLifecycleOwner(), PermissionStateObserver(this, 3))
        permissionViewModel.loadScanConfig()
        permissionViewModel.loadConfigErrors()

        // --- Bind Pickup ViewModel Observers ---
        viewModel.pickupListLiveData
            .observe(getViewLifecycleOwner(), StoreListObserver(this, 0))
        viewModel.failureEvent
            .observe(getViewLifecycleOwner(), FavoritesObserver(this, 3))
        viewModel.errorMessage
            .observe(getViewLifecycleOwner(), ErrorMessageObserver(this, 5))
        viewModel.registeredAddressEvent
            .observe(getViewLifecycleOwner(), com.sydevan.me.ui.feedback.LiveDataObserver(this, 5))

        // Load Pickup Specific Banners
        viewModel.loadMediums("PICKUP_BANNER_GROUP")
            .observe(getViewLifecycleOwner(), SharedScreenObserver(this, 4))

        // The map opens first only when it is both the default and enabled. Otherwise the list
        // path hides the map container, asks for the pickup stores and logs the list view.
        if (viewModel.isMapViewDefault() && viewModel.isMapEnabled()) {
            openStoreMap()
        } else {
            // Show list only
            updateMapSwitchVisibility()
            mapViewContainer!!.setVisibility(View.GONE)
            viewModel.loadPickupStores()
            viewModel.logViewMode(
                "ListView",
                "ViewListView",
                null,
                "CARHOP",
                "Carhop",
            )
        }
        val language = viewModel.getLanguage()
        ConfigHolder.getInstance()
        // Caps car details at 20 characters when the language is exactly "En" and at 10 otherwise;
        // the comparison is case-sensitive, so "en" gets 10.
        tvDeliveryInstructions!!.setFilters(
            arrayOf<InputFilter?>(
                InputFilter.LengthFilter(
                    if (language.equals("En")) 20 else 10
                )
            )
        )
        // The button stays enabled; updateProceedButton changes only its background, which looks
        // disabled until a store is shown and car details are typed.
        btnPickupProceed.setEnabled(true)

        updateProceedButton()

        rvStores.setLayoutManager(LinearLayoutManager(getActivity()))
        // Show list of pickup/carhop stores
        rvStores.setAdapter(storeAdapter)
        // Hidden until a store is picked; setSelectedStore shows it again.
        rvStores.setVisibility(View.GONE)

        EditTextUtils.setLocalizedText(
            Localizer.Companion, App.appContext,
            R.string.txt_store_pickup_title_carhop, tvStorePickupTitle
        )
        EditTextUtils.setLocalizedText(
            Localizer.Companion, App.appContext,
            R.string.txt_pickup_store_title, tvStoreDetailTitle
        )

        // --- Banner RecyclerView Setup ---
        rvBanner.setLayoutManager(
            LinearLayoutManager(
                rvBanner.getContext(), LinearLayoutManager.HORIZONTAL, false
            )
        )
        rvBanner.setAdapter(bannerAdapter)

        // isForScan picks the first layout: state 2 opens the scanner, while state 1 shows the
        // drop-downs with the banner and no manual id row.
        if (isForScan) {
            pickupState = 2
            startQrScanner()
        } else {
            pickupState = 1
            showManualStoreLayout()
        }

        // --- KFCAutoCompleteView Init ---
        val etCityAuto = this.etCityAuto!!
        // Both autocomplete views report to this fragment and carry their own view id, which
        // onAutoCompleteItemSelected and onAutoCompleteCleared switch on.
        etCityAuto.listener = this
        etCityAuto.viewId = etCityAuto.getId()
        val etStoreAuto = this.etStoreAuto!!
        etStoreAuto.listener = this
        etStoreAuto.viewId = etStoreAuto.getId()

        etCityAuto.setCountryFlag(
            CheckoutHelper.buildCountryFlagName(
                AppComponent.getInstance().prefManager.getHomeImageUrl(),
                PrefManager.getCountryIsoCode()
            )
        )

        // The scan entry shows only when the view model's config enables QR scanning.
        frameUseScanQr.setVisibility(if (viewModel.isScanQrEnabled()) View.VISIBLE else View.GONE)

        // Instruction
        this.tvDeliveryInstructions!!.addTextChangedListener(InstructionsTextWatcher(this))

        // Manual Store Input
        etManualStore.addTextChangedListener(ManualSubmitTextWatcher(tvManualSubmit))

        // The car details hint and the helper note both come from stored preferences rather than
        // string resources.
        tilDeliveryInstructions.setHint(viewModel.repository.appComponent.prefManager.getCarhopPlaceholder())
        tvPickupDeliveryInstructionHelper.setText(viewModel.repository.appComponent.prefManager.getCarhopNote())

        viewModel.getConfigLiveData()
            .observe(getViewLifecycleOwner(), ConfigObserver(this, 0))

        // Picks the PICKUP address-type config; when several match, the last one wins. Its
        // subtypes then grey out the store pickup row (STORE disabled) or hide the carhop row
        // (CARHOP disabled), and enabled subtypes change nothing.
        var pickupAddressTypeConfig: AddressTypeConfig? = null
        val addressTypeConfigs = PrefManager.getInstance().addressTypeConfigs
        if (addressTypeConfigs != null && addressTypeConfigs.size > 0) {
            for (schemaResponse in addressTypeConfigs) {
                if (schemaResponse.type == "PICKUP") {
                    pickupAddressTypeConfig = schemaResponse
                }
            }
        }
        if (pickupAddressTypeConfig != null) {
            for (addressSubType in pickupAddressTypeConfig.subType) {
                when (addressSubType.type) {
                    "STORE" -> if (!addressSubType.enable) {
                        rbPickupPickup.setEnabled(false)
                        tvPickupPickupRadioSubtitle.setEnabled(false)
                        tvPickupPickupRadioTitle.setEnabled(false)
                        ivPickup.setEnabled(false)
                        ivPickup.setAlpha(0.8f)
                        rbPickupPickup.setAlpha(0.8f)
                        tvPickupPickupRadioTitle.setAlpha(0.8f)
                        // The disabled views keep their touch listener here, so touches on the
                        // greyed row go to the shared handler.
                        ivPickup.setOnTouchListener(touchListener)
                        rbPickupPickup.setOnTouchListener(touchListener)
                        tvPickupPickupRadioTitle.setOnTouchListener(touchListener)
                        tvPickupPickupRadioSubtitle.setOnTouchListener(touchListener)
                    }

                    "CARHOP" -> if (!addressSubType.enable) {
                        // A disabled CARHOP subtype hides the carhop row's title, subtitle and
                        // icon rather than greying them.
                        tvPickupCarhopRadioSubtitle.setVisibility(View.GONE)
                        tvPickupCarhopRadioTitle.setVisibility(View.GONE)
                        ivCarhop.setVisibility(View.GONE)
                    }
                }
            }
        }

        // On the first view creation, startQrScanner above still sees this field null and opens
        // the scanner at once without the 50 ms delay.
        loadingDialog = LoadingDialog(getActivity())

        // SCAN QR
        clPickupContainer.post(LayoutReadyTask(loadingDialog))
    }

    /**
     * With the keyboard open, bottom padding equal to its height lets the drop-down row scroll
     * above it, and 100 ms later the scroll moves to that row. Typing a store id skips this so the
     * view isn't pulled away from the id field. On close, the padding returns to 20dp and the
     * scroll resets to the top. Without nestedScroll nothing happens.
     */
    override fun onKeyboardHeightChanged(keyboardHeightInPx: Int, orientation: Int) {
        Log.i(
            "DeliveryPickupFragment",
            "onKeyboardHeightChanged in pixels: " + keyboardHeightInPx + " " + (if (orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape")
        )
        if (nestedScroll != null) {
            if (keyboardHeightInPx > 0) {
                if (etManualStore.hasFocus()) {
                    return
                }
                // Make room for the keyboard below the content
                clPickupScrollContainer.setPadding(0, 0, 0, keyboardHeightInPx)

                // Scroll the drop-down section into view
                nestedScroll!!.postDelayed(
                    object : Runnable {
                        override fun run() {
                            nestedScroll!!.smoothScrollTo(0, llDropDown.getY().toInt())
                        }
                    },
                    100
                )
            } else {
                clPickupScrollContainer.setPadding(
                    0, 0, 0,
                    CommonUtils.dpToPx(20, App.appContext)
                )
                nestedScroll!!.smoothScrollTo(0, 0) // Reset scroll when keyboard is closed
            }
        }
    }

    /**
     * Only the background changes and the button stays clickable; proceed itself checks
     * selectedStore. Example: a shown store with car details of three spaces trims to empty and
     * gets the disabled look, and trimming also drops control characters.
     */
    fun updateProceedButton() {
        if (rvStores.getVisibility() == View.VISIBLE && !CartTextFormatter.isEmpty(
                tvDeliveryInstructions!!.text.toString().trim { it <= ' ' })
        ) {
            btnPickupProceed.setBackground(
                ContextCompat.getDrawable(
                    hostContext,
                    R.drawable.confirm_address_btn_enabled
                )
            )
        } else {
            btnPickupProceed.setBackground(
                ContextCompat.getDrawable(
                    hostContext,
                    R.drawable.confirm_address_btn_disabled
                )
            )
        }
    }

    // Sets the margins and text sizes of the manual store input row
    fun updateManualInputMargins(shouldAdjustMargins: Boolean) {
        // Both branches set the same 8dp margins and differ only in text size: true gives 14sp to
        // the submit text and the id field for the manual layout, while false gives 11sp to the
        // submit text only and leaves the field's size as it was for the scanner layout.
        val rowParams = this.llManualInputContainer.getLayoutParams() as ConstraintLayout.LayoutParams
        val linearParams = this.tvManualStoreLabel.getLayoutParams() as ConstraintLayout.LayoutParams

        if (shouldAdjustMargins) {
            // Set all margins to 8dp
            rowParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            rowParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            linearParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            linearParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            this.tvManualSubmit.setTextSize(
                CommonUtils.pxToSp(
                    getResources().getDimensionPixelSize(R.dimen.sp_14).toFloat(),
                    this.hostContext
                )
            )
            this.etManualStore.setTextSize(
                CommonUtils.pxToSp(
                    getResources().getDimensionPixelSize(R.dimen.sp_14).toFloat(),
                    this.hostContext
                )
            )
        } else {
            rowParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            rowParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            linearParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            linearParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_8))
            this.tvManualSubmit.setTextSize(
                CommonUtils.pxToSp(
                    getResources().getDimensionPixelSize(R.dimen.sp_11).toFloat(),
                    this.hostContext
                )
            )
        }

        // The edited params are set back so the new margins take effect on the next layout.
        this.llManualInputContainer.setLayoutParams(rowParams)
        this.tvManualStoreLabel.setLayoutParams(linearParams)
    }

    /**
     * Runs before onCreate and onViewCreated, so hostContext and callback are ready when those
     * need them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
        // The host activity must implement Callback. Attaching to anything else throws.
        if (context is Callback) {
            callback = context
        } else {
            throw IllegalStateException("Host must implement ILocationFragment")
        }
    }

    /**
     * Releases the scanner and both autocomplete views, unhooks and closes the loader and stops
     * location updates. The fragment can outlive its view, and onViewCreated builds a new loader
     * for a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.qrCodeView!!.release()
        // Clear autocomplete listeners & adapters
        etStoreAuto!!.release()
        etCityAuto!!.release()
        val loadingDialog = this.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.delegate = null
            loadingDialog.dismiss()
        }
        // Stops updates asked for through onPermissionResult or onActivityResult, so no fix
        // reaches onLocationChanged once the view is gone.
        LocationUtils.getInstance(requireActivity()).stop()
    }

    /**
     * Stops the camera when the screen leaves the foreground; onResume restarts it if the scanner
     * is still visible.
     */
    override fun onPause() {
        super.onPause()
        this.qrCodeView?.stopScanner()
    }

    /**
     * Returns at once unless isFragmentReady. Code 100 is the location request made in onNegative,
     * 101 the camera request, and other codes are ignored here.
     */
    override fun onRequestPermissionsResult(
        i: Int,
        strArr: Array<String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(i, strArr, iArr)
        if (!isFragmentReady) {
            return
        }
        if (i == 100) {
            PermissionUtils.handlePermissionResult(activity, i, strArr, iArr, this)
        } else if (i == 101) {
            // The flag is computed before the result is handled: no rationale to show after the
            // request counts as permanently denied, and that sends the next
            // requestCameraPermission to the app's settings page.
            permissionViewModel?.isPermanentlyDenied =
                !PermissionUtils.shouldShowRationale(activity, listOf(Manifest.permission.CAMERA))
            PermissionUtils.handlePermissionResult(activity, i, strArr, iArr, this)
        }
    }

    /**
     * The map toggle is shown only when the map is enabled in config.
     */
    fun updateMapSwitchVisibility() {
        if (viewModel.isMapEnabled()) {
            switchMapView.setVisibility(View.VISIBLE)
        } else {
            switchMapView.setVisibility(View.GONE)
        }
    }

    /**
     * The 200 ms delay lets focus settle on the field before the keyboard is asked for.
     */
    fun focusManualStoreInput() {
        etManualStore.requestFocus()
        etManualStore.setCursorVisible(true)

        // Force keyboard
        etManualStore.postDelayed(object : Runnable {
            override fun run() {
                showKeyboard()
            }
        }, 200)
    }

    /**
     * Leaves the scanner: stops the camera and shows the drop-downs, titles and car details, and
     * shows the proceed button only while the map is hidden. pickupState then picks the extra
     * part: 1 shows the banner without the manual row, 3 shows the manual row and focuses it, 4
     * shows the manual row without focus, and 2 changes neither.
     */
    fun showManualStoreLayout() {
        clPickupContainer.setBackgroundColor(
            ContextCompat.getColor(
                hostContext,
                R.color.colorBlueBackground
            )
        )
        hideKeyboard()
        qrCodeView!!.setVisibility(View.GONE)
        tvStorePickupTitle.setVisibility(View.VISIBLE)
        llDropDown.setVisibility(View.VISIBLE)
        tvDeliveryInstructionTitle.setVisibility(View.VISIBLE)
        cl_pickup_delivery_container.setVisibility(View.VISIBLE)
        if (mapViewContainer!!.getVisibility() == View.GONE) {
            btnPickupProceed.setVisibility(View.VISIBLE)
        }
        tvStorePickupSubtitle.setVisibility(View.VISIBLE)
        etManualStore.setEnabled(true)
        etManualStore.setFocusable(true)
        etManualStore.setFocusableInTouchMode(true)
        qrCodeView!!.stopScanner()
        if (pickupState == 1) {
            clManualContainer.setVisibility(View.GONE)
            rvBanner.setVisibility(View.VISIBLE)
        } else if (pickupState == 3) {
            clManualContainer.setVisibility(View.VISIBLE)
            rvBanner.setVisibility(View.GONE)
            focusManualStoreInput()
        } else if (pickupState == 4) {
            clManualContainer.setVisibility(View.VISIBLE)
            rvBanner.setVisibility(View.GONE)
        }

        // Height 0 undoes the wrap_content height that showQrScannerView sets on the scroll view.
        val scrollParams = nestedScroll!!.getLayoutParams()
        scrollParams.height = 0
        nestedScroll!!.setLayoutParams(scrollParams)
        // Update margins dynamically
        updateManualInputMargins(true)
        //--- KFC Autocomplete ---
        etCityAuto!!.resetDropDown()
        etStoreAuto!!.resetDropDown()
    }

    /**
     * Hands the store's location to the maps navigation helper with this fragment's activity.
     */
    override fun onStoreNavigate(store: com.torlevex.api.model.address.Location) {
        CheckoutHelper.openMapsNavigation(store, activity)
    }

    /**
     * Three paths. When permanently denied, this app's details page in settings opens with request
     * code 102, and onActivityResult refreshes the flag on return. When a rationale is due, the
     * system is asked directly with code 101. Otherwise the permission helper makes the request.
     */
    override fun requestCameraPermission(shouldShowRationale: Boolean) {
        if (permissionViewModel!!.isPermanentlyDenied) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", getActivity()!!.getPackageName(), null))
            startActivityForResult(intent, 102)
        } else if (shouldShowRationale) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                101
            )
        } else {
            PermissionUtils.requestCameraPermission(activity, this)
        }
    }

    /**
     * A location grant starts a location request whose fixes reach onLocationChanged. A camera
     * grant restarts the scanner only while the activity isn't finishing and the camera permission
     * is held.
     */
    override fun onPermissionResult(requestCode: Int) {
        if (!isFragmentReady) {
            return
        }
        if (requestCode == 100) {
            // Location Permission Granted successfully
            LocationUtils.getInstance(requireActivity()).requestLocation(this)
        } else if (requestCode == 101 && !activity!!.isFinishing() && PermissionUtils.hasCameraPermission(activity)) {
            // Camera Permission Granted successfully
            this.qrCodeView!!.startScanner(
                activity,
                permissionViewModel!!.isPermanentlyDenied,
                CheckoutHelper.buildMapConfig(
                    permissionViewModel!!.getScanTitle(),
                    permissionViewModel!!.getScanMessage()
                )
            )
        }
    }

    override fun onPermissionPrompt(option: Int, isSettingsEnabled: Boolean) {
        if (!isFragmentReady) {
            return
        }
        // While the map is on screen and attached, the prompt is handled by the map fragment and
        // nothing more happens here.
        if (mapStoreFragment != null && mapViewContainer != null && mapViewContainer!!.getVisibility() == View.VISIBLE && mapStoreFragment!!.isAdded()) {
            mapStoreFragment!!.onPermissionPrompt(option, isSettingsEnabled)
            return
        }
        // For option 100 (location), an enabled settings flag shows the permission dialog and
        // otherwise the location sheet; option 101 (camera) passes the flag to
        // requestCameraPermission as its rationale switch.
        if (option == 100) {
            if (isSettingsEnabled) {
                DialogHelper.showLocationPermissionDialog(
                    activity, this,
                    "CARHOP",
                    "Carhop"
                )
            } else {
                DialogHelper.showLocationSheet(
                    requireActivity(), this,
                    "CARHOP",
                    "Carhop"
                )
            }
        } else if (option == 101) {
            requestCameraPermission(isSettingsEnabled)
        }
    }

    /** The location prompt was turned down: the location permission is asked for. */
    override fun onNegative() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            100
        )
    }

    /**
     * Logs a denial only when the prompt came from a use-my-location tap; otherwise it does
     * nothing.
     */
    override fun onPositive() {
        if (this.isUsingCurrentLocation) {
            viewModel.logLocationPermissionDenied(
                "UseMyLocation",
                "Pickup(CarHop)", "Carhop"
            )
        }
    }

    /**
     * A non-null store is logged and passed to loadNearbyStores as a one-element list at position
     * 0, and the detail title and list are shown. Null hides both. In both cases the proceed look
     * is refreshed and the keyboard is hidden.
     */
    fun setSelectedStore(store: Store?) {
        this.selectedStore = store
        CommonUtils.hideKeyboard(requireActivity())
        if (store != null) {
            viewModel.logSelectStoreForPickup("Carhop")
            val selectedStores = ArrayList<Store?>()
            selectedStores.add(store)
            viewModel.loadNearbyStores(selectedStores, 0, "CARHOP")
            tvStoreDetailTitle.setVisibility(View.VISIBLE)
            rvStores.setVisibility(View.VISIBLE)
            updateProceedButton()
        } else {
            tvStoreDetailTitle.setVisibility(View.GONE)
            rvStores.setVisibility(View.GONE)
            updateProceedButton()
        }
        // Any non-null pick through this method marks the source as manual; onNearestStoreResult
        // sets "UseMyLocation" after its own selections.
        if (selectedStore != null) {
            selectionSource = "manual"
        }
    }

    /**
     * Drops the store without touching the autocomplete text, so callers clear the fields
     * themselves when needed.
     */
    fun clearSelectedStore() {
        this.selectedStore = null
        rvStores.visibility = View.GONE
        tvStoreDetailTitle.visibility = View.GONE
        updateProceedButton()
    }

    @OnClick(
        R.id.btn_pickup_proceed,
        R.id.tv_scan_qr,
        R.id.frame_use_scan_qr,
        R.id.iv_qr,
        R.id.ll_scan_qr,
        R.id.iv_back,
        R.id.iv_gps,
        R.id.frame_use_my_location,
        R.id.btn_use_my_current_location,
        R.id.et_manual_store,
        R.id.ll_use_my_location,
        R.id.tv_manual_submit,
        R.id.mapViewContainer,
        R.id.ll_manual_input_container,
    )
    /**
     * One handler for every bound click target; each branch below is keyed by the clicked view's
     * id.
     */
    fun onViewClicked(v: View) {
        when (v.getId()) {
            R.id.btn_pickup_proceed -> {
                // Proceed without a store does nothing. With one, the store's PICKUP menu config
                // is fetched and compared with the config held before the fetch.
                if (selectedStore != null) {
                    val finalOldConfig = viewModel.getMenuConfig()
                    viewModel.fetchMenuConfig(
                        selectedStore!!.storeId,
                        "PICKUP"
                    ).observe(getViewLifecycleOwner(), object : LiveDataObserver {
                        override fun onChanged(value: Any?) {
                            // The event's data is cast to a menu config and may be null.
                            val newConfig = (value as Event<*>).data as MenuConfigModel?

                            // Compare old vs new
                            val isDifferent =
                                finalOldConfig != null && !CartTextFormatter.isEmpty(finalOldConfig.getMenuConfigId()) && newConfig != null && !CartTextFormatter.isEmpty(
                                    newConfig.getMenuConfigId()
                                ) && !finalOldConfig.getMenuConfigId()
                                    .equals(newConfig.getMenuConfigId(), ignoreCase = true)

                            // Different only when both ids are non-empty and unequal ignoring
                            // case: old "A1" and new "a1" count as the same, and a null old or new
                            // config counts as unchanged. Only a difference with a non-empty cart
                            // goes through the confirm flow; otherwise the store's prices load
                            // straight away.
                            if (isDifferent && (cartItems != null && cartItems!!.size > 0)) {
                                handleMenuConfigChange(this@CarhopFragment, true, newConfig)
                            } else {
                                loadStoreMenu(this@CarhopFragment, newConfig)
                            }
                        }
                    })
                }
            }

            // Each scan entry point reopens the scanner in state 2 and logs the click.
            R.id.frame_use_scan_qr, R.id.tv_scan_qr, R.id.ll_scan_qr, R.id.iv_qr -> {
                pickupState = 2
                startQrScanner()
                viewModel.logLocationClick("Carhop")
            }

            // The keyboard is hidden before the host navigates back.
            R.id.iv_back -> {
                hideKeyboard()
                callback.navigateBack()
            }

            // Logs the switch from the list, then shows the map.
            R.id.mapViewContainer -> {
                viewModel.logViewMode(
                    "ListView",
                    "ClickedOnMapView", null,
                    "CARHOP",
                    "Carhop",
                )
                openStoreMap()
            }

            // Manual Input Store
            R.id.ll_manual_input_container, R.id.et_manual_store -> if (pickupState == 2) {
                // From the scanner, a tap on the id row moves to state 3, shows the manual layout
                // with the field focused and hides the submit label until an id is submitted. In
                // any other state the tap only focuses the field.
                pickupState = 3
                showManualStoreLayout()
                focusManualStoreInput()
                tvManualSubmit.setVisibility(View.GONE)
            } else {
                focusManualStoreInput()
            }

            // Every use-my-location target marks the flow and re-arms isFirstLoad, then the
            // permission helper reports back through this fragment's permission callbacks.
            R.id.iv_gps, R.id.btn_use_my_current_location, R.id.frame_use_my_location, R.id.ll_use_my_location -> {
                isUsingCurrentLocation = true
                isFirstLoad = true
                PermissionUtils.checkLocationPermission(activity, this)
            }

            // The submit label has three roles. With an enabled, non-blank field it submits the
            // typed id; when it reads "select from list" it leaves the scanner for the list;
            // otherwise it acts as "change" and clears the field for a new id.
            R.id.tv_manual_submit -> {
                if (etManualStore.isEnabled() && !CartTextFormatter.isEmpty(
                        etManualStore.getText().toString().trim()
                    )
                ) {
                    // The field locks and the label becomes "change" before the lookup, so even an
                    // unknown id leaves the field locked until change is tapped.
                    etManualStore.setEnabled(false)
                    tvManualSubmit.setText(getString(R.string.change))
                    tvManualSubmit.setVisibility(View.VISIBLE)
                    val s = etManualStore.getText().toString().trim()
                    // Looks the typed id up across allPickupLocations; a hit pairs the city as
                    // first with the store as second.
                    val pair = LocationViewModel.findPickupStoreById(s, allPickupLocations)
                    if (pair != null) {
                        // A store with null services gets neither a selection nor an error; carHop
                        // 1 selects it, and any other value logs an invalid id and shows the
                        // scanner view's not-carhop store error.
                        if ((pair.second as Store).services != null) {
                            if ((pair.second as Store).services!!.carHop == 1) {
                                // City text, city selection, store and store text are set in this
                                // order because selectCity clears the store, so setSelectedStore
                                // must come after it.
                                etCityAuto!!.setText((pair.first as PickupLocation).getLocalizedName())
                                selectCity(pair.first as PickupLocation)
                                setSelectedStore(pair.second as Store)
                                rvStores.setVisibility(View.VISIBLE)
                                etStoreAuto!!.setText((pair.second as Store).localizedName)
                                // Build store list for that city
                                etStoreAuto!!.setAutoCompleteList(
                                    ArrayList<Any?>(LocationViewModel.filterCarHopStores((pair.first as PickupLocation).stores))
                                )
                                updateProceedButton()
                                viewModel.logStoreIdEntry(
                                    (pair.second as Store).storeId,
                                    "Carhop",
                                    "ValidStoreID"
                                )
                            } else {
                                // The found store doesn't offer carhop, so its id is logged as 0.
                                viewModel.logStoreIdEntry(0, "Carhop", "InValidStoreID")
                                qrCodeView!!.showStoreError(
                                    1,
                                    0, 0, 0,
                                    getString(R.string.carhop),
                                    permissionViewModel!!.getScanTitle(),
                                    permissionViewModel!!.getScanMessage()
                                )
                            }
                        }
                    } else {
                        // No city holds the typed id, and the scanner view shows the invalid-store
                        // message.
                        viewModel.logStoreIdEntry(0, "Carhop", "InValidStoreID")
                        qrCodeView!!.showInvalidStoreError(invalidStoreMessage)
                    }
                    return
                }
                // The label text is compared with the localized string that showQrScannerView set,
                // so this branch only matches while that exact string is shown.
                if (tvManualSubmit.getText()
                        .equals(getString(R.string.select_from_list))
                ) {
                    // Switch to store list view
                    if (pickupState == 2) {
                        // Only from the scanner: state 4 shows the list layout with the manual row
                        // kept, and the label hides.
                        pickupState = 4
                        showManualStoreLayout()
                        tvManualSubmit.setVisibility(View.GONE)
                    }
                    return
                }

                // Reset the input for new store ID
                etManualStore.setText(null)
                // Reached when the label reads "change", or when the field is empty or locked: the
                // field empties and unlocks for a new id.
                etManualStore.setEnabled(true)
                // Make sure the EditText is focused and ready for input
                focusManualStoreInput()
                tvManualSubmit.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The keyboard is hidden first. A loader whose inputMode is above 0 delays opening the scanner
     * by 50 ms on the calling thread's looper; otherwise it opens at once.
     */
    fun startQrScanner() {
        CommonUtils.hideKeyboard(requireActivity())
        val loadingDialog = this.loadingDialog
        // Wait for a visible loader before opening the scanner
        if (loadingDialog != null && loadingDialog.inputMode > 0) {
            Handler().postDelayed({ showQrScannerView() }, 50)
        } else {
            showQrScannerView()
        }
    }

    /**
     * Resets the screen to the scanner: clears both autocomplete selections, the store list and
     * the typed id, hides the drop-downs, car details and proceed button, and sets the submit
     * label to "select from list", which onViewClicked checks later.
     */
    fun showQrScannerView() {
        clPickupContainer.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.white))
        this.qrCodeView!!.setVisibility(View.VISIBLE)
        rvBanner.setVisibility(View.GONE)
        tvStorePickupTitle.setVisibility(View.GONE)
        etStoreAuto!!.clearSelection()
        etCityAuto!!.clearSelection()
        etStoreAuto!!.setAutoCompleteList(null)
        llDropDown.setVisibility(View.GONE)
        tvStorePickupSubtitle.setVisibility(View.GONE)
        tvDeliveryInstructionTitle.setVisibility(View.GONE)
        cl_pickup_delivery_container.setVisibility(View.GONE)
        btnPickupProceed.setVisibility(View.GONE)
        etManualStore.setText(null)
        etManualStore.setEnabled(true)
        // The field stays enabled but can't take focus, so a tap goes to the click handler, which
        // switches to state 3, instead of opening the keyboard over the scanner.
        etManualStore.setFocusable(false)
        tvManualSubmit.setVisibility(View.VISIBLE)
        tvManualSubmit.setText(getString(R.string.select_from_list))
        clManualContainer.setVisibility(View.VISIBLE)
        clearSelectedStore()
        val qrCodeView = this.qrCodeView!!
        // The listener and mode are set before startScanner, so the reader reports to this
        // fragment from its first scan.
        qrCodeView.listener = this
        qrCodeView.mode = 1
        qrCodeView.startScanner(
            activity,
            permissionViewModel!!.isPermanentlyDenied,
            CheckoutHelper.buildMapConfig(
                permissionViewModel!!.getScanTitle(),
                permissionViewModel!!.getScanMessage()
            )
        )
        // wrap_content while scanning; showManualStoreLayout sets the height back to 0.
        val scrollParams = nestedScroll!!.getLayoutParams()
        scrollParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        nestedScroll!!.setLayoutParams(scrollParams)
        this.qrCodeView!!.setupScanner(activity)
        updateManualInputMargins(false)
    }

    /**
     * Resets the store first, then records the city id and gives the store autocomplete only the
     * city's carhop stores.
     */
    fun selectCity(city: PickupLocation) {
        // When city changes, clear the store selection
        etStoreAuto!!.clearSelection()
        clearSelectedStore()

        // Kept so openStoreMap can centre on this city even when no store is picked.
        selectedCityId = city.cityId

        etStoreAuto!!.setAutoCompleteList(ArrayList<Any?>(LocationViewModel.filterCarHopStores(city.stores)))
        viewModel.logSelectCityForPickup("Carhop")
    }

    /** Ends the screen's progress (the country switch's answer came). */
    fun hideLoader() = hideProgress()

    /**
     * Shown when a location lies outside the current country. The sheet preselects countryListItem
     * when given and the current country otherwise. With a null location the log uses list's
     * address, so list must then be non-null; with a location it uses the coordinates in English
     * format, e.g. 1.5 and 2.25 give "1.500000 2.250000".
     */
    fun showCountryChangeDialog(
        countrySpecificValidation: CountrySpecificValidation,
        countryListItem: CountrySpecificValidation?,
        list: LocationInfo?,
        location: Location?
    ) {
        this.pendingIntent = null
        hideProgress()
        val activity = getActivity()
        val title = getString(R.string.change_country)
        val message = String.format(
            getString(R.string.non_operational_country_msg),
            countrySpecificValidation.fullCountryName
        )
        // Every country the sheet can offer; picking one calls onCountrySelected on this fragment.
        val countries = ConfigRepository.getCountryList()
        val listener: DialogHelper.CountrySelectionListener = this
        if (location != null) {
            String.format(
                Locale.ENGLISH,
                "%f %f",
                location.getLatitude(),
                location.getLongitude()
            )
        }
        DialogHelper.showNonServiceablePickupSheet(
            requireActivity(),
            title,
            message,
            countries,
            countryListItem ?: countrySpecificValidation,
            listener,
            "Pickup(CarHop)"
        )
        if (location == null) {
            viewModel.logCountryChangePopup(
                "Pickup(CarHop)",
                list!!.address,
                "Carhop"
            )
            EventTracker.trackEvent(
                "UseMyLocation",
                "Pickup(CarHop)",
                "Change country popup-view",
                list.address,
                "Carhop",
                null, false, null, null, null, null
            )
        } else {
            viewModel.logCountryChangePopupWithLocation(
                location.getLatitude(),
                location.getLongitude(),
                "Pickup(CarHop)",
                "Carhop"
            )
            EventTracker.trackEvent(
                "UseMyLocation",
                "Pickup(CarHop)",
                "Change country popup-view", String.format(
                    Locale.ENGLISH,
                    "%f %f",
                    location.getLatitude(),
                    location.getLongitude()
                ), "Carhop",
                null, false, null, null, null, null
            )
        }
    }

    /**
     * A tap in the store list selects that store and reloads the list for its position, leaving
     * selectionSource unchanged.
     */
    override fun onStoreChecked(position: Int, model: Store) {
        this.selectedStore = model
        viewModel.loadNearbyStores(storeAdapter.stores, position, "CARHOP")
    }

    /**
     * Hides proceed and shows the map container. The first call creates the map fragment, and
     * later calls ask the existing one to show a city's stores, passing -1 for both city and store
     * when no city is picked.
     */
    fun openStoreMap() {
        btnPickupProceed.setVisibility(View.GONE)
        updateMapSwitchVisibility()
        mapViewContainer!!.setVisibility(View.VISIBLE)
        val fragment = mapStoreFragment
        if (fragment == null) {
            // Prefers the selected store's city over selectedCityId; the value named areaId holds
            // the selected store's id, or -1 without one.
            val cityId =
                if (selectedStore != null) selectedStore!!.cityId else selectedCityId
            val areaId =
                if (selectedStore != null) selectedStore!!.storeId else -1
            mapStoreFragment = createMapStoreFragment(
                2,
                cityId,
                areaId
            )
            showMapStoreFragment(mapStoreFragment!!)
        } else {
            // The store id is sent only with a picked city; without one both values go as -1.
            if (selectedCityId != -1) {
                fragment.showStoresForCity(
                    selectedCityId,
                    if (selectedStore != null) selectedStore!!.storeId else -1,
                    isMapSearchPending
                )
            } else {
                fragment.showStoresForCity(-1, -1, isMapSearchPending)
            }
        }
    }

    /**
     * Values from other views or of other item types are ignored.
     */
    override fun onAutoCompleteItemSelected(viewId: Int, selectedItem: Any?) {
        when (viewId) {
            R.id.et_city_auto -> {
                if (selectedItem is PickupLocation) {
                    val city = selectedItem
                    // selectCity sets the city's carhop stores, then setSelectedStore(null) hides
                    // the detail list and refreshes the button, and the same store list is set
                    // once more.
                    selectCity(city)

                    // Clear selected store
                    setSelectedStore(null)
                    // Load stores for selected city
                    etStoreAuto!!.setAutoCompleteList(
                        ArrayList<Any?>(LocationViewModel.filterCarHopStores(city.stores))
                    )
                }
            }

            R.id.et_store_auto -> {
                if (selectedItem is Store) {
                    selectedStore = selectedItem
                    // The pick shows the list only while the fragment is attached; otherwise just
                    // the field is set.
                    if (selectedStore != null && isAdded()) {
                        rvStores.setVisibility(View.VISIBLE)
                        setSelectedStore(selectedStore)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Clearing the store field drops the selection only when one exists and the fragment is
     * attached.
     */
    override fun onAutoCompleteCleared(viewId: Int) {
        when (viewId) {
            R.id.et_store_auto -> {
                if (selectedStore != null && isAdded()) {
                    clearSelectedStore()
                }
            }

            // Clearing the city empties the store choices, clears the store field and drops the
            // selected store, while selectedCityId keeps its last value.
            R.id.et_city_auto -> {
                etStoreAuto!!.setAutoCompleteList(null)
                etStoreAuto!!.clearSelection()
                // Clear stores and store address
                clearSelectedStore()
            }

            else -> {}
        }
    }

    /**
     * Both lookups answer synchronously through the given callback, without a network call from
     * this method.
     */
    fun fetchCountryDetails(query: String, callback: SupportedCountryCallback) {
        callback.onResult(CheckoutHelper.isSupportedCountry(query))
    }

    fun fetchAddressDetails(query: String, callback: CountrySchemaCallback) {
        callback.onResult(CheckoutHelper.hasCountrySchema(query))
    }

    /**
     * Shows a plain message dialog in this fragment's context.
     */
    override fun showMessage(title: String, message: String) {
        DialogHelper.showMessageDialog(context, title, message)
    }

    /**
     * Logs the click first. The country sheet opens only when a country is already selected, and
     * it is told whether the cart holds items.
     */
    override fun onChangeCountryClicked() {
        viewModel.logCountryChangeClick(
            "ChangeCountryOnPickup",
            "ClickOnChangeCountry"
        )
        if (AppComponent.getInstance().configRepository.getSelectedCountry() != null) {
            DialogHelper.showChangeCountrySheet(
                requireActivity(),
                getString(R.string.select_country),
                getString(R.string.pickup_des_country_change),
                getString(R.string.done),
                ConfigRepository.getCountries(AppComponent.getInstance().configRepository),
                cartItems != null && cartItems!!.size > 0,
                false,
                false,
                false,
                CountryPickerListener(this)
            )
        }
    }

    /**
     * Before a country switch: the current location's use ends and the picked city and store are dropped (the new
     * country's load again); the loader shows until the switch answers.
     */
    fun clearLocationState() {
        isUsingCurrentLocation = false
        selectedCityId = -1
        clearSelectedStore()
        showProgress()
    }

    /**
     * Clears the location state and shows progress, then fetches the chosen country by its code
     * upper-cased in the default locale. country must be non-null.
     */
    fun switchCountry(country: CountrySpecificValidation?) {
        clearLocationState()
        if (getView() != null) {
            // The observer is tied to the view's lifecycle, so the fetch is made only while a view
            // exists.
            viewModel.fetchCountryByCode(country!!.country.uppercase(Locale.getDefault()))
                .observe(viewLifecycleOwner, CountrySwitchObserver(0, this, country))
        }
    }

    /**
     * Returns from the map to the list: proceed shows, both autocomplete fields clear, the map
     * hides and the country flag is set again. Both flags must be non-null, and a list-view log
     * follows every path.
     */
    fun resetStoreSelection(
        store: Store?, isCity: Boolean?, isPickup: Boolean?
    ) {
        btnPickupProceed.setVisibility(View.VISIBLE)
        this.etStoreAuto!!.clearSelection()
        this.etCityAuto!!.clearSelection()
        mapViewContainer!!.setVisibility(View.GONE)
        updateMapSwitchVisibility()
        etCityAuto!!.setCountryFlag(
            CheckoutHelper.buildCountryFlagName(
                AppComponent.getInstance().prefManager.getHomeImageUrl(),
                PrefManager.getCountryIsoCode()
            )
        )
        // A true isCity asks the view model to refresh before the store handling below.
        if (isCity!!) {
            viewModel.triggerRefresh()
        }
        // A pickup reset keeps the given store and reloads the stores. Otherwise a non-empty city
        // list restores the store's city and its areaId on the autocomplete fields, and an empty
        // one keeps the store and reloads.
        if (isPickup!!) {
            if (store != null) {
                selectedStore = store
            }
            viewModel.loadPickupStores()
        } else {
            val locations = filteredPickupLocations
            if (locations != null && !locations.isEmpty()) {
                // Restore the given store's selection
                if (store != null) {
                    selectedStore = store
                    etCityAuto?.selectById(store.cityId)
                    etStoreAuto?.selectById(store.areaId)
                }
            } else {
                if (store != null) {
                    selectedStore = store
                }
                viewModel.loadPickupStores()
            }
        }
        viewModel.logViewMode(
            "ListView",
            "ViewListView",
            null,
            "CARHOP",
            "Carhop",
        )
    }

    /**
     * Succeeds only when the field holds text that isn't blank after trimming; then the untrimmed
     * text is stored on selectedStore, which must be non-null, and copied to store and carDetails.
     * Blank text returns false and changes nothing.
     */
    fun saveDeliveryInstructions(): Boolean {
        val tvDeliveryInstructions = this.tvDeliveryInstructions
        var isSuccess = false
        if (tvDeliveryInstructions != null && tvDeliveryInstructions.getText() != null && tvDeliveryInstructions.getText()
                .toString().trim { it <= ' ' }.length > 0
        ) {
            val deliveryInstruction: String = tvDeliveryInstructions.getText().toString()
            selectedStore!!.deliveryInstructions = deliveryInstruction
            store = selectedStore
            carDetails = deliveryInstruction
            isSuccess = true
        }
        return isSuccess
    }

    /**
     * Without a view, or while the scanner is up in state 2, the fix only hides progress.
     * Otherwise updates stop after this one fix and the current country's rules decide the next
     * step.
     */
    override fun onLocationChanged(location: Location) {
        if (getView() != null && location != null && pickupState != 2) {
            LocationUtils.getInstance(requireActivity()).stop()
            // No validation for the current country code means nothing further happens for this
            // fix.
            val validation = CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode())
            val latLng = LatLng(location.getLatitude(), location.getLongitude())
            if (validation != null) {
                // With polygon checks on and fence data present, a point inside fetches the
                // nearest store. Outside, the dialog preselects the country whose fence holds the
                // point, or the current one when none does.
                if (PrefManager.getInstance().isCountryPolygonEnabled() && validation.countryGeoFenceCoords != null) {
                    if (GeoFenceUtils.containsLocation(latLng, CheckoutHelper.getGeoFencePoints(validation))) {
                        viewModel.fetchNearestStore(location.getLatitude(), location.getLongitude())
                            .observe(getViewLifecycleOwner()) { onNearestStoreResult(this, location, it) }
                    } else if (CheckoutHelper.findValidationByLocation(latLng) != null) {
                        showCountryChangeDialog(validation, CheckoutHelper.findValidationByLocation(latLng), null, location)
                    } else {
                        showCountryChangeDialog(validation, validation, null, location)
                    }
                } else {
                    // Without polygon checks a geocode lookup decides, and its observer gets the
                    // validation and the fix.
                    viewModel.fetchGeocode(location.getLatitude(), location.getLongitude())
                        .observe(getViewLifecycleOwner(), LocationObserver(this, validation, location, 3))
                }
            }
        } else {
            hideProgress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isFragmentReady) {
            return
        }
        // 9001 with RESULT_OK means the location settings request was accepted, so
        // location is requested again. Any other result just hides the loader.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            LocationUtils.getInstance(requireActivity()).requestLocation(this)
        } else {
            hideProgress()
        }
        // 102 is the return from the app's settings page, and it refreshes the camera flag. Every
        // other code, 9001 included, is handed to the QR reader view.
        if (102 == requestCode) {
            permissionViewModel?.isPermanentlyDenied =
                !PermissionUtils.shouldShowRationale(activity, listOf(Manifest.permission.CAMERA))
        } else {
            qrCodeView!!.handleActivityResult(requestCode, data)
        }
    }

    /**
     * Restarts the camera when the scanner is on screen, paired with onPause.
     */
    override fun onResume() {
        super.onResume()
        val permissionViewModel = this.permissionViewModel
        if (qrCodeView!!.getVisibility() == View.VISIBLE && permissionViewModel != null) {
            qrCodeView!!.startScanner(
                activity,
                permissionViewModel.isPermanentlyDenied,
                CheckoutHelper.buildMapConfig(
                    permissionViewModel.getScanTitle(),
                    permissionViewModel.getScanMessage()
                )
            )
        }
        // The delegate is set again here because onDestroyView clears it; loadingDialog must exist
        // by now.
        loadingDialog!!.delegate = this
    }

    /**
     * Wraps the reader's dialog callback so the alert's buttons reach the scanner.
     */
    override fun showScanDialog(
        title: String,
        message: String,
        positiveLabel: String,
        negativeLabel: String,
        listener: QRCodeReaderView.DialogCallback
    ) {
        DialogHelper.showQrAlertDialog(context, QrCodeCallback(listener), title, message, positiveLabel, negativeLabel)
    }

    /**
     * Forwards QR events to the scan view model's logging, and does nothing when that model isn't
     * set yet.
     */
    fun onQrEvent(category: String, action: String, label: String, value: String) {
        permissionViewModel?.logQrEvent(category, action, label, value)
    }

    fun onPickupCancelled() {
    }

    fun onDialogDismissed() {
    }

    fun onScannerClosed() {
    }

    override fun getOrderMode(): String {
        return "CARHOP"
    }

    /**
     * The map container's visibility decides the mode name that base-class code reads.
     */
    override fun getViewModeName(): String {
        return if (mapViewContainer!!.getVisibility() == View.VISIBLE) "MapView" else "ListView"
    }

    /**
     * Picking CARHOP again keeps the screen. Other types open their screen with the current flags
     * and scanning off, then remove this one by tag; an unknown type only removes it. type must be
     * non-null.
     */
    override fun onOrderModeSelected(type: String?) {
        hideKeyboard()
        if (type!! == "CARHOP") {
            return
        }
        when (type) {
            "STORE" -> {
                callback.openDeliveryPickup(
                    this.isForCheckout,
                    this.isForCart,
                    false
                )
            }

            "DRIVETHRU" -> {
                callback.openDriveThru(
                    this.isForCheckout,
                    this.isForCart,
                    false
                )
            }

            "DELIVERY" -> {
                callback.openLocationScreen(
                    this.isForCheckout,
                    this.isForCart
                )
            }

            "DINEIN" -> {
                callback.openDineIn(
                    this.isForCheckout,
                    this.isForCart,
                    false
                )
            }
        }
        // Removing by tag after the new screen is asked for keeps the host from showing an empty
        // container in between.
        callback.removeFragmentDelayed("CarhopFragment")
    }

    /** Carhop is left: the screen is taken off the host. */
    fun dismissScreen() {
        hideKeyboard()
        callback.removeFragmentDelayed("CarhopFragment")
    }

    /** A new menu config was applied: the cached menu is dropped and progress shows until the store registers. */
    fun refreshCartState() {
        viewModel.clearMenuCache()
        showProgress()
    }

    /**
     * Only from the scanner: a retry moves to state 4 and the list layout with the manual row
     * kept.
     */
    fun onRetry() {
        if (pickupState == 2) {
            pickupState = 4
            showManualStoreLayout()
        }
    }

    /**
     * Builds the dialog only when none is open. Its negative button does nothing, so errorDialog
     * stays set until positive is pressed.
     */
    fun showNoStoreFoundDialog() {
        if (errorDialog == null) {
            errorDialog = DialogHelper.showNoStoreDialog(
                requireActivity(),
                getString(R.string.oops),
                getString(R.string.error_pick_up_no_store_found),
                getString(R.string.dismiss),
                object : DialogHelper.DialogActionListener {
                    override fun onNegative() {
                    }

                    override fun onPositive() {
                        // Clearing the field lets the next no-store result show the dialog again,
                        // and the city choice is cleared.
                        this@CarhopFragment.errorDialog = null
                        etCityAuto?.clearSelection()
                    }
                })
        }
    }

    /**
     * Progress hides only while a view exists and the fragment is added. Links without countryId
     * do nothing more.
     */
    override fun onDeepLinkReceived(intentKey: String) {
        if (getView() != null && isAdded) {
            hideProgress()
        }
        val intent = FirebaseEventTracker.parseDeepLink(intentKey)
        if (intent.hasExtra("countryId")) {
            val countryId = intent.getStringExtra("countryId")
            // The same country, ignoring case, leaves this screen and hands the intent to the view
            // model. A different country shows the list layout and a sheet whose pick stores the
            // intent as pendingIntent before switching.
            if (countryId != null && countryId.equals(
                    viewModel.getCountryCode(),
                    ignoreCase = true
                )
            ) {
                callback.navigateBack()
                viewModel.postIntent(intent)
            } else {
                // The current country must have a validation, since its full name goes into the
                // message below.
                pickupState = 1
                showManualStoreLayout()
                val countrySpecificValidation =
                    CheckoutHelper.findValidationByName(countryId)
                val currentValidation = CheckoutHelper.findValidationByCode(
                    viewModel.getCountryCode()
                )
                DialogHelper.showNonServiceablePickupSheet(
                    requireActivity(),
                    getString(R.string.change_country),
                    String.format(
                        getString(R.string.non_operational_country_msg),
                        currentValidation!!.fullCountryName
                    ),
                    ConfigRepository.getCountryList(),
                    countrySpecificValidation ?: currentValidation,
                    object : DialogHelper.CountrySelectionListener {
                        override fun onCountrySelected(item: CountrySpecificValidation?) {
                            this@CarhopFragment.pendingIntent = intent
                            switchCountry(item)
                        }
                    }, "Pickup(CarHop)"
                )
            }
        }
    }

    /**
     * Activities started for the QR reader or location flow return through onActivityResult with
     * request code 3.
     */
    override fun launchIntent(intent: Intent) {
        startActivityForResult(intent, 3)
    }

    override fun onCountrySelected(item: CountrySpecificValidation?) {
        switchCountry(item)
    }

    /**
     * Static handlers take the fragment as their first argument and read and write its fields
     * directly.
     */
    companion object {
        const val DEFAULT_INT = 0

        /**
         * Handles the nearest-store lookup from onLocationChanged. Success with data selects the
         * city and store by id in the autocomplete fields; with use-my-location, a zero city or
         * area id shows the no-store dialog and logs not serviceable, and two non-zero ids log
         * serviceable. Success without data and failure both show the server message or a generic
         * one, and only the first also logs not serviceable.
         */
        @JvmStatic
        fun onNearestStoreResult(
            fragment: CarhopFragment,
            location: Location,
            nearestStoreEvent: Event<*>?
        ) {
            fragment.hideProgress()
            // Progress ends before this check, so a skipped event still hides the loader.
            if (nearestStoreEvent == null || nearestStoreEvent.isAlreadyHandled) return

            // The event's data is cast to a Result, and a Result with no data yet successful still
            // counts as success here.
            val result = nearestStoreEvent.data as Result<*>
            if (result.isSuccessful()) {
                val nearestStore = result.getData() as NearestStore?
                if (nearestStore != null) {
                    fragment.etCityAuto?.selectById(nearestStore.cityId)
                    fragment.etStoreAuto?.selectById(nearestStore.areaId)

                    // Store is not serviceable
                    if (fragment.isUsingCurrentLocation && (nearestStore.cityId == 0 || nearestStore.areaId == 0)) {
                        fragment.showNoStoreFoundDialog()
                        fragment.viewModel.reverseGeocode(
                            5, "IsNotServiceable",
                            true,
                            LatLng(
                                location.getLatitude(),
                                location.getLongitude()
                            ), "Pickup(CarHop)"
                        )
                    }
                    // This runs only when the device location matched both a city and an area.
                    if (fragment.isUsingCurrentLocation && nearestStore.cityId != 0 && nearestStore.areaId != 0) {
                        fragment.viewModel.reverseGeocode(
                            5, "IsServiceable",
                            true,
                            LatLng(
                                location.getLatitude(),
                                location.getLongitude()
                            ), "Pickup(CarHop)"
                        )
                    }

                    // Set after the selections, so registerStore2 later sees "UseMyLocation"
                    // unless the user picks again.
                    fragment.selectionSource = "UseMyLocation"
                } else {
                    // A successful result with null data still reaches this branch. The server
                    // message is used when present; otherwise the generic message is shown.
                    if (result.getMsg() != null) {
                        // The server message is preferred, and the localized generic text covers a
                        // null message.
                        fragment.showErrorMessage(result.getMsg())
                    } else {
                        fragment.showErrorMessage(
                            Localizer.getInstance(App.appContext).getString(R.string.txt_something_went_wrong)
                        )
                    }

                    fragment.viewModel.reverseGeocode(
                        5, "IsNotServiceable",
                        true,
                        LatLng(
                            location.getLatitude(),
                            location.getLongitude()
                        ), "Pickup(CarHop)"
                    )
                }
            } else {
                if (result.getMsg() != null) {
                    fragment.showErrorMessage(result.getMsg())
                } else {
                    fragment.showErrorMessage(
                        Localizer.getInstance(App.appContext).getString(R.string.txt_something_went_wrong)
                    )
                }
            }
        }

        @JvmStatic
        fun setQrConfigErrors(
            fragment: CarhopFragment,
            errorsConfig: QRConfigErrors
        ) {
            fragment.qrCodeView!!.configErrors = errorsConfig
        }

        /** The config's QR wait time in ms, after which the scanner shows its scan help. */
        @JvmStatic
        fun onTextUpdated(fragment: CarhopFragment, waitTime: String) {
            // The text must be a whole number: "3000" becomes 3000, while text such as "3s" makes
            // toLong throw.
            fragment.qrCodeView!!.timeoutDelay = waitTime.toLong()
        }

        @JvmStatic
        fun setQrCodeValue(fragment: CarhopFragment, qrData: String?) {
            fragment.qrCodeView!!.showError(qrData)
        }

        /**
         * Ends progress and, for an event not yet handled, rebuilds both city lists. Example:
         * cities A (stores with carHop 0 and 1), B (carHop 0) and C (no stores) give
         * allPickupLocations A, B and filteredPickupLocations A.
         */
        @JvmStatic
        fun onPickupLocationsLoaded(
            fragment: CarhopFragment,
            pickupListEvent: Event<*>?
        ) {
            fragment.hideProgress()
            // Events already marked handled are skipped, so only a fresh result rebuilds the lists
            // or starts a location check.
            if (pickupListEvent != null && !pickupListEvent.isAlreadyHandled) {
                @Suppress("UNCHECKED_CAST")
                val list = pickupListEvent.data as MutableList<PickupLocation>
                if (PermissionUtils.isLocationPermissionGranted(fragment.activity)
                    && PermissionUtils.isLocationPermissionGranted(fragment.activity)
                    && fragment.isFirstLoad
                ) {
                    fragment.isFirstLoad = false
                    PermissionUtils.checkLocationPermission(fragment.activity, fragment)
                }
                fragment.filteredPickupLocations!!.clear()
                // Modifies the event's own list in place, so the data must be a mutable list.
                list.removeIf { it.stores.isNullOrEmpty() }
                fragment.allPickupLocations = ArrayList<PickupLocation>(list)
                // Keep only the locations that have at least one carhop store
                val carhopLocations: ArrayList<PickupLocation>
                // Each city is added once, at its first store with carHop 1, keeping the list
                // order.
                if (list.size > 0) {
                    carhopLocations = ArrayList<PickupLocation>()
                    for (location in list) {
                        for (store in location.stores!!) {
                            if (store.services?.carHop == 1) {
                                carhopLocations.add(location)
                                break
                            }
                        }
                    }
                } else {
                    // An empty list leaves filteredPickupLocations empty too, and the city
                    // autocomplete gets no choices.
                    carhopLocations = ArrayList<PickupLocation>(list)
                }
                fragment.filteredPickupLocations!!.addAll(carhopLocations)
                fragment.etCityAuto!!.setAutoCompleteList(
                    ArrayList<Any?>(
                        fragment.filteredPickupLocations!!
                    )
                )
            }
        }

        /**
         * Proceed calls this with isCheckout true. That path applies the new config and registers
         * the store either after a confirm dialog, clearing the menu cache, or at once, calling
         * openSettings instead. With isCheckout false, the popup sheet's negative button does the
         * same, keeping the old config when the new id is empty; without the popup the flags
         * switch to the cart flow and the store registers without applying the new config.
         */
        @JvmStatic
        fun handleMenuConfigChange(
            fragment: CarhopFragment,
            isCheckout: Boolean,
            newConfig: MenuConfigModel?
        ) {
            val isDpodPopupEnabled = PrefManager.getInstance().isDpodPopupEnabled()
            if (isCheckout) {
                if (isDpodPopupEnabled) {
                    DialogHelper.showMinimumAmountActionDialog(
                        fragment.requireActivity(),
                        object : DialogHelper.DialogActionListener {
                            override fun onNegative() {
                            }

                            // Config, cache clear, progress and registration run only on confirm;
                            // cancelling leaves the old config and the selected store
                            // unregistered.
                            override fun onPositive() {
                                fragment.viewModel.setMenuConfig(newConfig)
                                fragment.viewModel.clearMenuCache()
                                fragment.showProgress()
                                fragment.viewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource)
                            }
                        },
                        fragment.viewModel.getMenuChangeTitle(),
                        fragment.viewModel.getMenuChangeMessage(),
                        fragment.viewModel.getConfirmText(),
                        fragment.viewModel.getCancelText(),
                        true
                    )
                } else {
                    // Without the popup the new config is applied at once and the store registers
                    // straight away.
                    fragment.viewModel.setMenuConfig(newConfig)
                    fragment.viewModel.openSettings()
                    fragment.showProgress()
                    fragment.viewModel.registerStore2(
                        fragment.selectedStore,
                        1,
                        fragment.selectionSource
                    )
                }
            } else if (isDpodPopupEnabled) {
                DialogHelper.showTempMenuChangeSheet(
                    fragment.requireActivity(),
                    object : DialogHelper.DialogActionListener {
                        override fun onPositive() {
                        }

                        // In the sheet, the negative button is the one that applies the change.
                        override fun onNegative() {
                            if (newConfig != null && !CartTextFormatter.isEmpty(newConfig.getMenuConfigId())) {
                                fragment.viewModel.setMenuConfig(newConfig)
                            }
                            fragment.showProgress()
                            fragment.viewModel.clearMenuCache()
                            fragment.viewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource)
                        }
                    },
                    fragment.viewModel.getMenuChangeTitle(),
                    fragment.viewModel.getMenuChangeMessage(),
                    fragment.viewModel.getConfirmText(),
                    fragment.viewModel.getCancelText()
                )
            } else {
                // Switches to the cart flow with pickupFlowType 1 and registers the store under
                // the current config.
                fragment.isForCheckout = false
                fragment.isForCart = true
                fragment.pickupFlowType = 1
                fragment.showProgress()
                fragment.viewModel.registerStore2(
                    fragment.selectedStore,
                    1,
                    fragment.selectionSource
                )
            }
        }

        /**
         * The next step of proceed when the menu needs no confirmation: the store's PICKUP price
         * config is fetched, and the observer is given the price config held before the fetch and
         * the new menu config. selectedStore must be non-null.
         */
        @JvmStatic
        fun loadStoreMenu(
            fragment: CarhopFragment,
            newConfig: MenuConfigModel?
        ) {
            val oldPriceConfig = fragment.viewModel.getPriceConfig()
            fragment.viewModel.fetchPriceConfig(
                fragment.selectedStore!!.storeId,
                "PICKUP"
            )
                .observe(
                    fragment.viewLifecycleOwner,
                    CarhopPriceChangeObserver(
                        fragment,
                        oldPriceConfig,
                        newConfig
                    )
                )
        }
    }
}
