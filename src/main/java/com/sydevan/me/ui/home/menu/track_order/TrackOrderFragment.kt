/*
 * Shows a form for an order id and mobile number, checks both when submit is pressed, and asks the
 * repository for that order's status. The host activity receives the result through Callback.
 * Checks do not set errors directly: they post Events to the view model's LiveData, and observers
 * added in onViewCreated turn them into field errors or hide progress. A valid submit adds a fresh
 * ResultLiveData source to trackOrderResult, whose Event reaches handleCustomerOrderHistory. On
 * tablets the view also loads order history into the list, and row taps come back through
 * onTrackOrder. viewModel is only assigned in onViewCreated, so the handlers that use it depend on
 * that step having run.
 */
package com.sydevan.me.ui.home.menu.track_order

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.OrderConstants.TrackOrderFor
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kfc.oman.R
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.config.ValidationError
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.repo.OrderAdpRepo

import java.util.regex.Pattern

import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.OrderHistoryCallback
import app.core.data.util.tracking.analytics.OrderTrackAdapter
import app.core.data.util.tracking.analytics.OrderTrackItems
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.TrackOrderStore
import app.core.data.util.tracking.analytics.TrackOrderViewModel
import app.core.data.util.tracking.analytics.TrackOrderViewModelFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Implements OrderTrackListener so the adapter built in onCreate can report row taps back to
 * onTrackOrder.
 */
class TrackOrderFragment : BaseFragment(), OrderTrackAdapter.OrderTrackListener {
    @BindView(R.id.iv_back)
    lateinit var ivBack: AppCompatImageView

    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: AppCompatTextView

    @BindView(R.id.et_order_id)
    lateinit var etOrderId: TextInputEditText

    @BindView(R.id.til_order_id)

    lateinit var tilOrderId: TextInputLayout

    @BindView(R.id.et_country_code)
    lateinit var etCountryCode: AppCompatEditText

    @BindView(R.id.et_mobile_number)
    lateinit var etMobileNumber: TextInputEditText

    @BindView(R.id.til_mobile_num)
    lateinit var tilMobileNum: TextInputLayout

    @BindView(R.id.tv_recent_order_label)
    lateinit var tvRecentOrderLabel: AppCompatTextView

    @BindView(R.id.rv_order_track_list)
    lateinit var rvOrderTrackList: RecyclerView

    @BindView(R.id.cl_fill_order_info_container)
    lateinit var clFillOrderInfoContainer: ConstraintLayout

    @BindView(R.id.nested_scroll)
    lateinit var nestedScrollView: NestedScrollView

    @BindView(R.id.btn_submit)
    lateinit var btnSubmit: AppCompatButton

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TrackOrderViewModel
    /**
     * Built once in onCreate, so the same adapter and its orders survive view recreation and are
     * reattached to the new RecyclerView in onViewCreated.
     */
    lateinit var adapter: OrderTrackAdapter
    /**
     * Set in onAttach, before any click or result handler runs.
     */
    lateinit var host: Callback

    /** What the host activity does for the track-order screen. */
    interface Callback {
        fun onBackClicked()
        /**
         * Called from handleCustomerOrderHistory with TrackOrderFor.OTHER for canceled or failed
         * orders.
         */
        fun openTrackedOrder(orderFor: TrackOrderFor?, orderId: String?)
        /**
         * Receives orders in any other status, and also orders tapped in the list.
         */
        fun trackOtherOrder(orderHistoryResponse: OrderHistoryList)
    }

    /**
     * Attaching to a context that does not implement Callback throws, so host is always set
     * before any click or result handler can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            host = context
        } else {
            throw IllegalArgumentException("host must implement ITrackOrderHost")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with an empty OrderTrackItems; rows appear only after setOrders is called in the
        // tablet branch.
        adapter = OrderTrackAdapter(OrderTrackItems(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_track_order, container, false)
        ButterKnife.bind(this, view)
        // keep touches from reaching the screen underneath
        view.setOnTouchListener { _, _ -> true }
        return view
    }

    /**
     * The look for an incomplete form; updateSubmitStyle switches between this and
     * styleContinueButton.
     */
    fun styleSelectButton() {
        btnSubmit.setBackgroundDrawable(
            Localizer.getInstance(App.appContext).getDrawable(
                R.drawable.select_background
            )
        )
        btnSubmit.setTextColor(
            Localizer.getInstance(App.appContext).getColor(
                R.color.login_select_text_color
            )
        )
    }

    @OnClick(
        R.id.iv_back,
        R.id.btn_submit
    )
    /**
     * Bound by ButterKnife to both ids, so the branch is chosen by the clicked view's id.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                hideKeyboard()
                host.onBackClicked()
            }
            R.id.btn_submit -> {
                hideKeyboard()
                clearErrors()
                // The analytics event fires only for a non-empty order id, using the typed text as
                // its label, even if validation later fails.
                val text = etOrderId.text.toString()
                if (!CommonUtils.isEmpty(text)) {
                    val logBundle = BundleFactory.createBundle(
                        "EventAction", "click",
                        "EventLabel", text
                    )
                    App.firebaseAnalytics.logEvent(logBundle, "click_submit_track_order_sidemenu")
                }
                val orderId = etOrderId.text.toString()
                val mobileNumber = etMobileNumber.text.toString()
                // The country code comes from preferences, the same value shown in etCountryCode,
                // not from what that field currently contains.
                val countryCode = PrefManager.getDefaultCountryCallingCode()
                // Validation carries on after an order id error, so one press can flag both
                // fields.
                if (CommonUtils.isEmpty(orderId)) {
                    viewModel.orderIdError.value = Event(ValidationError.EMPTY_DATA)
                }
                val store = viewModel.store
                // Compiled from the regex in preferences on every press, so a change to that
                // preference applies on the next submit.
                val pattern = Pattern.compile(store.appComponent.prefManager.mobileNumberRegex)
                // matches() needs the whole string to fit the pattern. Empty text gives
                // EMPTY_DATA, text the pattern rejects gives INCORRECT_LENGTH, and otherwise the
                // result is null.
                val mobileError: ValidationError? = if (CommonUtils.isEmpty(mobileNumber)) {
                    ValidationError.EMPTY_DATA
                } else if (!pattern.matcher(mobileNumber).matches()) {
                    ValidationError.INCORRECT_LENGTH
                } else {
                    null
                }
                if (mobileError != null) {
                    viewModel.mobileNumberError.value = Event(mobileError)
                }
                val trackOrderResult = viewModel.trackOrderResult
                // A request is sent only when both checks pass; any failure goes to the else
                // branch instead.
                if (mobileError == null && !CommonUtils.isEmpty(orderId)) {
                    // replace the previous request so only the latest answer is forwarded
                    viewModel.trackOrderSource?.let { trackOrderResult.removeSource(it) }
                    val source = ResultLiveData<Result<OrderHistoryList>>()
                    store.orderRepo.getTrackOrderStatus(orderId, countryCode, mobileNumber, source)
                    viewModel.trackOrderSource = source
                    // A failed response is passed to handleFailureResponse, but an Event is still
                    // posted with its data, which may be null; handleCustomerOrderHistory ignores
                    // null data.
                    trackOrderResult.addSource(source) { response ->
                        if (response != null && !response.isSuccessful) handleFailureResponse(response.failureResponse)
                        trackOrderResult.value = Event(response?.data)
                    }
                } else {
                    // Posting false lets the searchComplete observer hide progress when no request
                    // was sent.
                    viewModel.searchComplete.value = Event(false)
                }
                // Earlier observers owned by this fragment are removed before a new one is added
                // on each submit press, so one observer calls handleCustomerOrderHistory; the
                // isAlreadyHandled check there stops a single result from being acted on more than once.
                trackOrderResult.removeObservers(this)
                // The fragment itself is the lifecycle owner here, so the observer lasts until the
                // fragment is destroyed, not just its view.
                trackOrderResult.observe(this) { event -> handleCustomerOrderHistory(event) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvToolbarTitle.text = getString(R.string.track_order)
        // Assigning filters replaces any filters already on the field, with the length limit taken
        // from preferences.
        etMobileNumber.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(PrefManager.getInstance().phoneLength)
        )

        etCountryCode.setText(PrefManager.getDefaultCountryCallingCode())
        rvOrderTrackList.layoutManager = LinearLayoutManager(
            activity
        )
        rvOrderTrackList.adapter = adapter
        // Turned off so the list scrolls together with the surrounding NestedScrollView instead of
        // on its own.
        rvOrderTrackList.isNestedScrollingEnabled = false
        etMobileNumber.addTextChangedListener(MobileNumberWatcher(this))
        etOrderId.addTextChangedListener(OrderIdWatcher(this))
        // provide() is called before the store and view model are built from
        // AppComponent.getInstance().
        DependencyProvider.provide()
        val trackOrderStore = TrackOrderStore(AppComponent.getInstance())
        // ViewModelProvider keyed on this fragment returns the same view model across
        // configuration changes; the factory only supplies the store when one is first created.
        viewModel = ViewModelProvider(this, TrackOrderViewModelFactory(trackOrderStore))
            .get(TrackOrderViewModel::class.java)
        viewModel.eventLabel = "Track Current Order"
        viewModel.setScreenName("TrackOrder")
        //region adjustLayoutDirectionBasedOnStoredLanguage
        var isMirrored = false
        val language = viewModel.getLanguage()
        // creates the shared instance if it does not exist yet
        ConfigHolder.getInstance()
        // Only "Ar", in any letter case, mirrors the layout, and only the mobile number field's
        // direction changes.
        if (language.equals("Ar", ignoreCase = true)) {
            isMirrored = true
        }
        tilMobileNum.layoutDirection = if (isMirrored) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        //endregion
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading != true) {
                hideProgress()
            }
        }
        // Runs each time the view is created on a tablet, so the history request is repeated after
        // recreation.
        if (DeviceUtils.isTabletDevice()) {
            val store = viewModel.store
            val resultLiveData = ResultLiveData<Any>()
            val dataManager = store.appComponent.adpDataManager
            OrderAdpRepo(dataManager).getOrderHistoryApi(1, 1, OrderHistoryCallback(resultLiveData))
            // The data is stored in the view model as it is; anything other than an
            // OrderHistoryResponse passes null to setOrders.
            resultLiveData.observe(this) { data ->
                viewModel.storeMyOrders(data)
                adapter.setOrders((data as? OrderHistoryResponse)?.orderList)
            }
        }

        viewModel.mobileNumberError.observe(this) { event -> handleMobileNumberError(event) }
        viewModel.orderIdError.observe(this) { event -> handleOrderIdError(event) }
        // Progress is hidden for any unhandled searchComplete Event, whatever its value.
        viewModel.searchComplete.observe(this) { event ->
            if (event != null && !event.isAlreadyHandled) {
                hideProgress()
            }
        }
        // The form starts empty, so it opens with the select look.
        styleSelectButton()
        // The order id field refuses the listed characters, with its
        // length capped by the maximum_order_no_chars resource.
        CommonUtils.setInputFilters(
            etOrderId,
            "\u00a3\u20a9\u00a4\u2661\u300a\u300b\u00a1\u00bf\u00a6\u00ac\u00a7\u20b9\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u20ac\u00a5\u00a2\u00b0\u00a9\u00ae\u2122\u2713[`~!@#_\$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014+-|{}\u3010\u3011[]\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]\"",
            resources.getInteger(R.integer.maximum_order_no_chars)
        )
        CommonUtils.disableTextSelection(etMobileNumber)
        CommonUtils.disableTextSelection(etOrderId)
    }

    /**
     * The Event's data is ignored, so every order id error shows the empty-order message. That
     * message is read from preferences under ORDER_NUMBER_EMPTY, with the localized resource as
     * the fallback.
     */
    fun handleOrderIdError(event: Event<*>?) {
        if (event != null && !event.isAlreadyHandled) {
            val prefManager = viewModel.store.appComponent.prefManager
            val defaultMessage = Localizer.getInstance(App.appContext).getString(R.string.empty_order_no)
            tilOrderId.error =
                prefManager.preferences.getString("ORDER_NUMBER_EMPTY", defaultMessage)
            etOrderId.requestFocus()
            logValidationError()
        }
    }

    /**
     * EMPTY_DATA shows emptyPhoneText. Any other value, including null data, shows
     * invalidPhoneText.
     */
    fun handleMobileNumberError(event: Event<*>?) {
        if (event != null && !event.isAlreadyHandled) {
            val error = event.data as ValidationError?
            val prefManager = viewModel.store.appComponent.prefManager
            tilMobileNum.error =
                if (error == ValidationError.EMPTY_DATA
                ) prefManager.emptyPhoneText else prefManager.invalidPhoneText
            etMobileNumber.requestFocus()
            logValidationError()
        }
    }

    /**
     * Progress is hidden for any unhandled Event, even when its data is null or has no status and
     * nothing else happens.
     */
    fun handleCustomerOrderHistory(event: Event<*>?) {
        if (event != null && !event.isAlreadyHandled) {
            hideProgress()
            val response = event.data as OrderHistoryList?
            if (response != null && response.status != null) {
                // Identity comparison on enum constants gives the same result as ==, since each
                // constant exists once.
                if (response.status === OrderHistoryList.OrderStatus.CANCELED ||
                    response.status === OrderHistoryList.OrderStatus.FAILURE
                ) {
                    host.openTrackedOrder(TrackOrderFor.OTHER, response.id)
                } else {
                    // Only orders that are not canceled or failed have their status stored before
                    // going to the host.
                    viewModel.storeOrderStatus(response, response.status)
                    host.trackOtherOrder(response)
                }
                // The fields are cleared only after a response with a status has been passed on,
                // so a failed lookup leaves the input for correction.
                etOrderId.setText(null)
                etMobileNumber.setText(null)
            }
        }
    }

    /**
     * Row taps go straight to the host, without storeOrderStatus being called.
     */
    override fun onTrackOrder(order: OrderHistoryList) {
        host.trackOtherOrder(order)
    }

    /**
     * Called at the start of every submit so errors from the previous press do not remain next to
     * fields that are now valid.
     */
    fun clearErrors() {
        tilOrderId.error = null
        tilMobileNum.error = null
    }

    fun updateSubmitStyle() {
        // Both fields need text. For example, order id "123" with an empty mobile number gives the
        // select look.
        if (!TextUtils.isEmpty(etOrderId.text) && !TextUtils.isEmpty(etMobileNumber.text)) styleContinueButton()
        else styleSelectButton()
    }

    /** A rejected order id or mobile number on the track-order form. */
    fun logValidationError() {
        // The label is the view model's eventLabel, set to "Track Current Order" in onViewCreated.
        FirebaseEventTracker.logEvent("TrackOrder", "ValidationError", BundleFactory.createBundle(
            "EventAction", "Error", "EventLabel", viewModel.eventLabel))
    }

    fun styleContinueButton() {
        btnSubmit.setBackgroundDrawable(
            Localizer.getInstance(App.appContext).getDrawable(
                R.drawable.customize_btn_cont_bg
            )
        )
        btnSubmit.setTextColor(
            Localizer.getInstance(App.appContext).getColor(
                R.color.white
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
