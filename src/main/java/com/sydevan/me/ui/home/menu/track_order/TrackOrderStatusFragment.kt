/*
 * Drives an order-tracking screen for one order. The arguments built by newInstance supply the
 * order id and tracking context, onActivityCreated places a map fragment, and once the map is
 * ready the view model's order-details query fills the views through updateViewsFromOrder; a
 * refresh tap or an order update runs that query again. updateViewsFromOrder writes order-number
 * and payment text, picks labels by order type, redraws the store and delivery markers with a
 * route, then moves the status timeline forward by chaining showFoodReady into showOrderConfirmed.
 * A separate rating flow keeps a RatingFeedback record whose flags saveRatingFeedback never lowers
 * once they are 1, and that record decides whether the rating container shows. The fields order,
 * storeLatLng, map and ratingFeedback are shared state, and the map work assumes onMapReady has
 * already stored the map.
 */
package com.sydevan.me.ui.home.menu.track_order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sydevan.gms.map.AmericanaMap
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.CustomSpinner
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.OrderConstants
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.kfc.oman.R
import com.torlevex.api.db.entity.rating.RatingFeedback
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.order.OrderHistoryList

import java.util.ArrayList
import java.util.Locale

import app.core.data.util.tracking.analytics.OrderHistoryObserver
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.DependencyProvider
import androidx.core.content.ContextCompat
import app.core.data.util.tracking.analytics.LoadingDialog
import app.core.data.util.tracking.analytics.LocationPermissionListener
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.MapReadyCallback
import app.core.data.util.tracking.analytics.MapReadyListener
import app.core.data.util.tracking.analytics.RouteMarkers
import app.core.data.util.tracking.analytics.RatingDialogListener
import app.core.data.util.tracking.analytics.RatingViewModel
import app.core.data.util.tracking.analytics.ReasonsAdapter
import app.core.data.util.tracking.analytics.ScrollChangedListener
import app.core.data.util.tracking.analytics.TrackOrderStore
import app.core.data.util.tracking.analytics.TrackOrderViewModel
import app.core.data.util.tracking.analytics.TrackOrderViewModelFactory
import app.core.data.util.tracking.analytics.ViewFinder
import androidx.lifecycle.ViewModelProvider

/**
 * Order tracking screen. Shows the order's status steps, a small map with store and delivery
 * markers, payment details, and an inline rating and feedback form. The host activity must
 * implement Callback, or onAttach throws.
 */
class TrackOrderStatusFragment : BaseFragment(), MapReadyListener, ScrollChangedListener {

    @BindView(R.id.tv_header)
    lateinit var tvHeader: AppCompatTextView
    @BindView(R.id.tv_select_reason)
    lateinit var tvSelectReason: AppCompatTextView
    @BindView(R.id.rating_bar)
    lateinit var ratingBar: RatingBar
    @BindView(R.id.et_description)
    lateinit var etDescription: AppCompatEditText
    @BindView(R.id.tv_empty_des)
    lateinit var tvEmptyDes: AppCompatTextView
    @BindView(R.id.btn_send)
    lateinit var btnSend: AppCompatButton
    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: AppCompatTextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.cl_feedback_header_view)
    lateinit var clFeedbackHeaderView: ConstraintLayout
    @BindView(R.id.order_feedback_view)
    lateinit var feedbackView: ConstraintLayout
    @BindView(R.id.rl_toolbar)
    lateinit var rlToolbar: RelativeLayout
    @BindView(R.id.cl_order_process_container)
    lateinit var clOrderProcessContainer: ConstraintLayout
    @BindView(R.id.cl_order_status_info_container)
    lateinit var clOrderStatusInfoContainer: ConstraintLayout
    @BindView(R.id.cl_advance_container)
    lateinit var clAdvanceContainer: ConstraintLayout
    @BindView(R.id.cl_rating_container)
    lateinit var clRatingContainer: ConstraintLayout
    @BindView(R.id.dropdown_reason)
    lateinit var dropdownReason: CustomSpinner
    @BindView(R.id.fl_map_container)
    lateinit var flMapContainer: FrameLayout
    @BindView(R.id.tv_order_id)
    lateinit var tvOrderId: AppCompatTextView
    @BindView(R.id.tv_pay_mode_selected)
    lateinit var tvPayModeSelected: AppCompatTextView
    @BindView(R.id.tv_store_address)
    lateinit var tvStoreAddress: AppCompatTextView
    @BindView(R.id.tv_order_price)
    lateinit var tvOrderPrice: AppCompatTextView

    @BindView(R.id.iv_store_direction)
    lateinit var ivStoreDirection: AppCompatImageView
    @BindView(R.id.tv_sub_header)
    lateinit var tvSubHeader: AppCompatTextView
    @BindView(R.id.tv_payment_method_name)
    lateinit var tvPaymentMethodName: AppCompatTextView
    @BindView(R.id.tv_pickup_from_label)
    lateinit var tvPickupFromLabel: AppCompatTextView

    @BindView(R.id.tv_promise_msg)
    lateinit var tvPromiseMsg: AppCompatTextView

    @BindView(R.id.tv_delivery_title)
    lateinit var tvDeliveryTitle: AppCompatTextView

    @BindView(R.id.tv_delivery_desc)
    lateinit var tvDeliveryDesc: AppCompatTextView

    @BindView(R.id.iv_order_type)
    lateinit var ivOrderType: AppCompatImageView

    @BindView(R.id.tv_advance_order_date)
    lateinit var tvAdvanceOrderDate: AppCompatTextView

    @BindView(R.id.tv_advance_order_msg)
    lateinit var tvAdvanceOrderMsg: AppCompatTextView

    @BindView(R.id.cl_ordered_delivered_container)
    lateinit var clOrderedDeliveredContainer: ConstraintLayout

    @BindView(R.id.tv_current_status_label)
    lateinit var tvCurrentStatusLabel: TextView

    @BindView(R.id.view_order_status)
    lateinit var viewOrderStatus: ConstraintLayout

    @BindView(R.id.order_status_dropdown)
    lateinit var orderStatusDropdown: AppCompatImageView
    @BindView(R.id.view_dropdown)
    lateinit var viewDropdown: View

    @BindView(R.id.tv_order_detail_btn)
    lateinit var tvOrderDetailBtn: TextView

    @BindView(R.id.iv_dropdown)
    lateinit var ivDropdown: AppCompatImageView
    @BindView(R.id.feedback_bottom_view)
    lateinit var feedbackBottomView: ConstraintLayout
    @BindView(R.id.iv_back)
    lateinit var ivBack: AppCompatImageView
    @BindView(R.id.cl_expend_order_status)
    lateinit var clExpendOrderStatus: ConstraintLayout
    @BindView(R.id.cl_order_id_container)
    lateinit var clOrderIdContainer: ConstraintLayout
    @BindView(R.id.cl_store_address_container)
    lateinit var clStoreAddressContainer: ConstraintLayout
    @BindView(R.id.div_rate)
    lateinit var divRate: View
    @BindView(R.id.iv_rate_order)
    lateinit var ivRateOrder: AppCompatImageView
    @BindView(R.id.v_order_completed)
    lateinit var vOrderCompleted: View
    @BindView(R.id.iv_order_completed)
    lateinit var ivOrderCompleted: AppCompatImageView
    @BindView(R.id.tv_delivery_status_desc)
    lateinit var tvDeliveryStatusDesc: AppCompatTextView
    @BindView(R.id.iv_rider_status)
    lateinit var ivRiderStatus: ImageView
    @BindView(R.id.v_place_order)
    lateinit var vPlaceOrder: View
    @BindView(R.id.tv_order_placed_status)
    lateinit var tvOrderPlacedStatus: AppCompatTextView
    @BindView(R.id.tv_order_placed_status_desc)
    lateinit var tvOrderPlacedStatusDesc: AppCompatTextView
    @BindView(R.id.iv_order_placed)
    lateinit var ivOrderPlaced: ImageView
    @BindView(R.id.v_divider)
    lateinit var vDivider: View
    @BindView(R.id.iv_kfc_logo)
    lateinit var ivKfcLogo: AppCompatImageView
    @BindView(R.id.shimmer_layout)
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    @BindView(R.id.fl_click_collect)
    lateinit var flClickCollect: FrameLayout
    @BindView(R.id.tv_delivery_status)
    lateinit var tvDeliveryStatus: AppCompatTextView
    @BindView(R.id.tv_order_placed_title)
    lateinit var tvOrderPlacedTitle: AppCompatTextView
    @BindView(R.id.tv_order_preparation_title)
    lateinit var tvOrderPreparationTitle: AppCompatTextView
    @BindView(R.id.v_order_preparation)
    lateinit var vOrderPreparation: View
    @BindView(R.id.iv_order_logo)
    lateinit var ivOrderLogo: AppCompatImageView

    @BindView(R.id.iv_food_processing)
    lateinit var ivFoodProcessing: ImageView
    @BindView(R.id.tv_preparation_status)
    lateinit var tvPreparationStatus: AppCompatTextView
    @BindView(R.id.tv_preparation_status_desc)
    lateinit var tvPreparationStatusDesc: AppCompatTextView
    @BindView(R.id.v_advance_border)
    lateinit var vAdvanceBorder: View
    @BindView(R.id.iv_advance_label)
    lateinit var ivAdvanceLabel: AppCompatImageView
    @BindView(R.id.iv_pickup_store)
    lateinit var ivPickupStore: AppCompatImageView
    @BindView(R.id.tv_order_no)
    lateinit var tvOrderNo: AppCompatTextView
    @BindView(R.id.tv_order_complete_label)
    lateinit var tvOrderCompleteLabel: AppCompatTextView

    @BindView(R.id.tv_refresh)
    lateinit var tvRefresh: AppCompatTextView

    @BindView(R.id.iv_kiosk_order)
    lateinit var ivKioskOrder: AppCompatImageView



    /**
     * Host activity, set in onAttach; the status switch, the back button and the click handlers
     * route navigation, calls and home through it.
     */
    @JvmField
    var host: Callback? = null

    /**
     * Read from the "orderId" argument in onCreate; it keys both the order-details query and the
     * stored rating feedback.
     */
    private var orderId: String? = null
    private lateinit var viewModel: TrackOrderViewModel
    /**
     * Holds the markers currently on the map; its list is cleared before each redraw so that
     * zoomToMarkers counts only the markers for the current order state.
     */
    private val markerManager = RouteMarkers()
    /**
     * Either the parcelable "data" argument or, after a successful fetch, the latest order from
     * the server; most methods dereference it with !!, so they must run only after it is set.
     */
    @JvmField
    var order: OrderInfo? = null


    /**
     * Passed back to the host with the order id when the order has failed or been canceled, so the
     * host can open the right tracking view.
     */
    private var trackOrderFor: OrderConstants.TrackOrderFor? = null


    lateinit var ratingPresenter: RatingViewModel
    /**
     * Last rating state, either observed from the rating view model or created by
     * saveRatingFeedback; null means no record exists yet for this order.
     */
    private var ratingFeedback: RatingFeedback? = null

    /**
     * Null until onMapReady; updateViewsFromOrder reaches this through refreshOrderDetails, which
     * onMapReady starts.
     */
    private var map: AmericanaMap? = null
    /**
     * Store position built from the order on each update; showStoreMarker and the store-address
     * click both need it.
     */
    private var storeLatLng: LatLng? = null
    /**
     * Makes the status panel toggle only on the first successful load; later refreshes keep
     * whatever expand state the user chose.
     */
    private var initialStatusShown = false

    /**
     * Previous scroll value passed to onScrollChanged, used to tell a real scroll from the first
     * reported value.
     */
    private var scrollOffset = 0

    /**
     * Created and shown in onViewCreated; its delegate is attached in onResume and detached in
     * onStop, and the reference is dropped in onDestroy.
     */
    private var locationHelper: LoadingDialog? = null

    /**
     * Clears the empty-description error as soon as the user edits the text; it is added only
     * after a send attempt with a blank description.
     */
    private val descriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            tvEmptyDes.visibility = View.GONE
            etDescription.background = ContextCompat.getDrawable(requireContext(), R.drawable.rating_desc_bg)
        }
    }

    /** What the host activity does for the order status timeline. */
    interface Callback {
        fun onBackPressed()
        fun openTrackedOrder(orderFor: OrderConstants.TrackOrderFor?, orderId: String?)
        fun callNumber(mobile: String?)
        fun openRatingFeedback(rating: Float, orderInfo: OrderInfo?)
        fun openOrderDetails(orderId: String?)
        fun showHome()
    }

    /**
     * Collapses the open feedback panel when a negative scroll value follows a non-zero one.
     * Example: previous 40, now -5, panel visible, so it closes; the first report after the offset
     * is 0 never collapses it.
     */
    override fun onScrollChanged(scrollY: Int, maxY: Int) {

        if (scrollOffset != 0) {
            if (scrollY < 0) {
                if (feedbackBottomView != null && feedbackBottomView.visibility == View.VISIBLE) {
                    toggleFeedbackView()
                }
            }
        }
        scrollOffset = scrollY
    }

    /**
     * Gestures are turned off so the map acts as a fixed preview, and the progress shown here is
     * hidden when the first details result arrives.
     */
    override fun onMapReady(map: AmericanaMap) {
        this.map = map
        map.applyDefaultSettings()
        map.googleMap?.uiSettings?.setAllGesturesEnabled(false)
        showProgress()
        refreshOrderDetails()
        // This observes against the view's lifecycle, so it runs again on every order update
        // while the view is alive; a map that gets ready after the view is gone adds none.
        if (view != null) viewModel.orderUpdates.observe(viewLifecycleOwner) { refreshOrderDetails() }
    }

    /**
     * Each call starts a fresh details query observed with the fragment as owner. Success stores
     * the order and rebuilds every view; a failure with a failureResponse shows its message;
     * progress is hidden in every case.
     */
    private fun refreshOrderDetails() {
        viewModel.getOrderDetails(orderId)
            .observe(this) { result ->
                hideProgress()
                if (result.isSuccessful) {
                    order = result.data
                    updateViewsFromOrder()
                } else if (result.failureResponse != null) {
                    showErrorMessage(result.failureResponse!!.message)
                }
            }
    }

    /**
     * Rebuilds the screen from order and needs payment, store and store location to be present,
     * because they are dereferenced with !!. It resets the order-number views first so that a
     * refresh without any display number leaves them hidden.
     */
    fun updateViewsFromOrder() {
        tvOrderNo.visibility = View.GONE
        ivKioskOrder.visibility =  View.GONE
        if (!CartTextFormatter.isEmpty(order!!.orderDisplayNumber)) {
            tvOrderNo.visibility = View.VISIBLE
            tvOrderNo.text = CartTextFormatter.formatRedHighlight(
                tvOrderNo.context.getString(R.string.s_order_number),
                order!!.orderDisplayNumber!!
            )
        }else if(this.order?.kioskDisplayNumber != null && !CartTextFormatter.isEmpty(order?.kioskDisplayNumber)){
            tvOrderNo.visibility = View.VISIBLE
            ivKioskOrder.visibility =  View.VISIBLE
            tvOrderNo.text = CartTextFormatter.formatRedHighlight(
                tvOrderNo.context.getString(R.string.s_order_number),
                order!!.kioskDisplayNumber!!
            )
            if (PrefManager.isArabicLanguage()) {
                ivKioskOrder.setImageResource(R.drawable.ic_kiosk_ar)
            } else {
                ivKioskOrder.setImageResource(R.drawable.ic_kiosk_en)
            }
        }
        // Order reference text is set on every update, whether or not the country payment data
        // below is available.
        tvOrderId.text = CartTextFormatter.formatPriceWithCurrency(getString(R.string.s_order_id), order!!.uOrderRef)
        val countryConstants = CheckoutHelper.getCountryConstants()
        // Payment name and price are written only when the country constants carry a payment map;
        // otherwise those views keep their earlier text.
        if (countryConstants != null && countryConstants.paymentMethodHashmap != null) {
            val paymentMap = countryConstants.paymentMethodHashmap
            val payment = order!!.payment!!
            // When the order's payment group matches the method the user has selected, both the
            // method name and the group code are shown. Otherwise the group code is swapped for
            // its entry in the country map if one exists, or shown raw.
            if (payment.paymentMethodGroupId == viewModel.store.appComponent.prefManager.selectedPaymentMethodId) {
                tvPayModeSelected.visibility = View.VISIBLE
                tvPayModeSelected.text = CheckoutHelper.formatPaymentName(payment.name)
                tvPaymentMethodName.text = CheckoutHelper.formatPaymentName(payment.paymentGroupCode)
            } else {
                tvPayModeSelected.visibility = View.GONE
                var paymentGroupCode = payment.paymentGroupCode
                if (paymentMap != null) {
                    val mappedName = paymentMap[paymentGroupCode]
                    if (mappedName != null) {
                        paymentGroupCode = mappedName
                    }
                }
                tvPaymentMethodName.text = paymentGroupCode
            }
            // The separator sits before the price for English and after it for other languages, so
            // it reads correctly in both text directions.
            if (Locale.getDefault().language.equals("en", ignoreCase = true)) {
                tvOrderPrice.text = " : " + formatOrderPrice()
            } else {
                tvOrderPrice.text = formatOrderPrice() + " : "
            }
        }

        tvStoreAddress.text = order!!.store!!.storeAddress

        // Type-specific labels and icons are applied only when the order has an address; a type
        // outside these four keeps the layout defaults.
        if (order!!.address != null) {
            if (order!!.orderType.equals("PICKUP", ignoreCase = true)) {
                ivStoreDirection.setImageResource(R.drawable.ic_directions)
                tvDeliveryTitle.text = getString(R.string.ready_for_pickup)
                tvDeliveryDesc.text = getString(R.string.pickup_order_desc)
                ivRiderStatus.setImageResource(R.drawable.ic_ready_for_pickup)
            } else if (order!!.orderType.equals("DELIVERY", ignoreCase = true)) {
                tvPickupFromLabel.text = getString(R.string.store_address)
                ivStoreDirection.setImageResource(R.drawable.ic_supoort_call_green)
            }else if(order!!.orderType.equals("DINEIN", ignoreCase = true)){
                ivStoreDirection.setImageResource(R.drawable.ic_directions)
                tvDeliveryTitle.text = getString(R.string.ready_for_dine)
                tvDeliveryDesc.text = getString(R.string.pickup_order_desc)
                tvPickupFromLabel.text = getString(R.string.your_dine_store)
                ivRiderStatus.setImageResource(R.drawable.ic_ready_for_pickup)
            }else if(order!!.orderType.equals("DRIVETHRU", ignoreCase = true)){
                ivStoreDirection.setImageResource(R.drawable.ic_directions)
                tvDeliveryTitle.text = getString(R.string.ready_for_drive_thu)
                tvDeliveryDesc.text = getString(R.string.pickup_order_desc)
                tvPickupFromLabel.text = getString(R.string.pickup_your_drive_order)
                ivRiderStatus.setImageResource(R.drawable.ic_ready_for_pickup)
            }
        }

        //Map updates start from here
        markerManager.markers.clear()
        map?.googleMap?.clear()
        storeLatLng = LatLng(
            order!!.store!!.location!!.latitude!!.toDouble(), order!!.store!!.location!!.longitude!!.toDouble())
        if (order!!.address != null) {
            // Any type other than pickup, dine-in or drive-thru is treated as delivery: both
            // markers are placed and a route is drawn from the address to the store in the primary
            // color. The map!! call here relies on onMapReady having run.
            if (!order!!.orderType.equals("PICKUP", ignoreCase = true) && !order!!.orderType.equals("DINEIN", ignoreCase = true) && !order!!.orderType.equals("DRIVETHRU", ignoreCase = true)) {
                showStoreMarker()
                showDeliveryAddress()
                val storePosition = storeLatLng
                if (storePosition != null) {
                    val addressLatLng = LatLng(order!!.address!!.lat, order!!.address!!.lng)
                    map!!.drawRoute(
                        com.sydevan.gms.map.LatLng(addressLatLng.latitude, addressLatLng.longitude),
                        com.sydevan.gms.map.LatLng(storePosition.latitude, storePosition.longitude),
                        resources.getColor(R.color.colorPrimary, null)
                    )
                }
            } else {
                showStoreMarker()
            }
        }

        // The timeline steps chain together: ON_THE_WAY applies its own step and then
        // showFoodReady, which calls showOrderConfirmed. Example: READY marks food ready and order
        // confirmed as done and leaves the delivery step as it is. Statuses not listed change
        // nothing.
        when (order!!.status) {
            OrderInfo.OrderStatus.DELIVERED -> {
                tvRefresh.text = getString(R.string.home)
                clOrderedDeliveredContainer.visibility = View.VISIBLE
                clOrderProcessContainer.visibility = View.GONE
                // Uses the order's creation time, formatted as day, short month and year.
                tvDeliveryDesc.text = String.format(
                    Locale.ENGLISH, "%s %s ",
                    getString(R.string.deliver_on),
                    ViewFinder.formatDate(order!!.createdAt, "dd MMM yyyy")
                )


                //Map updates start from here
                markerManager.markers.clear()
                // Once the order is delivered, the map is redrawn with a single marker and no
                // route.
                map?.googleMap?.clear()

                // Delivered delivery orders show the home pin; every other type shows the store
                // pin.
                if (order!!.orderType.equals("DELIVERY", ignoreCase = true)) {
                    showDeliveryAddress()
                } else {
                    showStoreMarker()
                }
                //Map updates ends from here
            }
            OrderInfo.OrderStatus.ON_THE_WAY -> {
                tvDeliveryTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.track_order_status_enabled_text_size)
                        .toFloat()
                )
                tvDeliveryTitle.setTextColor(resources.getColor(R.color.colorTrackOrderEnabledText, null))

                // The title reads "on the way" only for DELIVERY; every other type gets the
                // ready-for-pickup text.
                tvDeliveryTitle.text = getString(
                    if (order!!.orderType.equals(
                            "DELIVERY",
                            ignoreCase = true
                        )
                    ) R.string.on_the_way else R.string.ready_for_pickup
                )
                tvDeliveryDesc.visibility = View.VISIBLE
                tvDeliveryStatus.visibility = View.GONE
                tvDeliveryStatusDesc.visibility = View.VISIBLE
                // Same delivery-like test as the map block, so these two branches always agree on
                // which types count as delivery.
                if (!order!!.orderType.equals("PICKUP", ignoreCase = true) && !order!!.orderType.equals("DINEIN", ignoreCase = true) && !order!!.orderType.equals("DRIVETHRU", ignoreCase = true)) {
                    tvDeliveryStatusDesc.text = getString(R.string.delivery_desc_status)
                    Glide.with(requireContext())
                        .load(R.drawable.ic_on_the_way_selected).into(ivRiderStatus)
                } else {
                    Glide.with(requireContext())
                        .load(R.drawable.ic_pick_selected).into(ivRiderStatus)
                    tvDeliveryStatusDesc.text = getString(R.string.pickup_order_desc)
                }
                showFoodReady()
            }
            OrderInfo.OrderStatus.READY -> showFoodReady()
            OrderInfo.OrderStatus.BEING_PREPARED -> {
                tvOrderPreparationTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.track_order_status_enabled_text_size)
                        .toFloat()
                )
                tvOrderPreparationTitle.setTextColor(
                    resources.getColor(R.color.colorTrackOrderEnabledText, null)
                )
                tvOrderPreparationTitle.setText(R.string.being_prepared)
                tvPreparationStatus.visibility = View.GONE
                tvPreparationStatusDesc.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(R.drawable.ic_being_prepared_selected).into(ivFoodProcessing)
                showOrderConfirmed()
            }
            OrderInfo.OrderStatus.CONFIRMED -> showOrderConfirmed()
            // A failed or canceled order leaves this screen: the host pops it and then opens the
            // tracked-order view for the same order.
            OrderInfo.OrderStatus.FAILURE, OrderInfo.OrderStatus.CANCELED -> {
                host?.onBackPressed()
                host?.openTrackedOrder(trackOrderFor, order!!.getOrderId())
            }
            else -> {
            }
        }



        // A non-zero advance time marks a scheduled order. It swaps the live process steps for the
        // advance panel and hides every rating and feedback view; getAdvanceTime returning null
        // throws here.
        if (order!!.getAdvanceTime()!! != 0L) {
            clAdvanceContainer.visibility = View.VISIBLE
            clOrderProcessContainer.visibility = View.GONE

            // Hide all feedback views
            feedbackView.visibility = View.GONE
            clRatingContainer.visibility = View.GONE
            divRate.visibility = View.GONE


            // Formats the scheduled time in the time zone stored in preferences, giving day, month
            // and year followed by a 12-hour clock time.
            tvAdvanceOrderDate.text = CheckoutHelper.formatDateInZone(
                "dd MMM yyyy | hh:mm a",
                viewModel.store.appComponent.prefManager.getTimeZoneId(),
                order!!.getAdvanceTime()!!
            )
            tvPromiseMsg.text = viewModel.store.appComponent.prefManager.advanceOrderPrepMsg
            tvAdvanceOrderMsg.text = viewModel.getOrderDisplayMessage(order!!.orderDisplayMessage)
            // These branches compare the order type exactly, with case mattering, unlike the
            // earlier checks; a type that matches none of them leaves the icon unchanged.
            when (order!!.orderType) {
                "DELIVERY" -> ivOrderType.setImageResource(R.drawable.ic_my_order)
                "PICKUP" -> {
                    // A pickup order whose address subtype is CARHOP, in any case, gets the
                    // car-hop icon; every other pickup order gets the pin.
                    if (order!!.address!=null && !CartTextFormatter.isEmpty(order!!.address!!.addressSubType) && order!!.address!!.addressSubType.equals("CARHOP",
                            ignoreCase = true)) {
                        ivOrderType.setImageResource(R.drawable.ic_carhop_order_type)
                    } else {
                        ivOrderType.setImageResource(R.drawable.ic_light_pin)
                    }
                }
                "DINEIN" -> {
                    ivOrderType.setImageResource(R.drawable.ic_light_dining)
                }
                "DRIVETHRU" -> {
                    ivOrderType.setImageResource(R.drawable.ic_drive_thru_order_type)
                }

            }
        }

        // Runs once per fragment instance because the flag is never reset, so it also survives the
        // view being recreated.
        if (!initialStatusShown) {
            initialStatusShown = true
            toggleOrderStatus()
        }
        // The click-collect banner shimmers while it is visible; onDestroyView stops the shimmer.
        if (viewModel.isClickCollectAvailable(order)) {
            flClickCollect.visibility = View.VISIBLE
            shimmerFrameLayout.startShimmer()
        } else {
            flClickCollect.visibility = View.GONE
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.track_order_status_fragment, container, false)
        // Binding must happen before any @BindView field is read; every lateinit view below comes
        // from this call.
        ButterKnife.bind(this, view)
        // Consume touches so they do not reach the views below this fragment
        view.setOnTouchListener { _, _ -> true }
        return view
    }

    /**
     * Sets up the view models, observers, reason dropdown and send-button state; the map setup
     * happens later, in onActivityCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null && activity?.window != null) {
            // Resize mode makes the layout shrink when the keyboard opens, so the feedback text
            // box can stay in view.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        tvToolbarTitle.text = getString(R.string.track_order)
        // Both view models are scoped to this fragment, so they outlive view recreation but not
        // the fragment itself.
        ratingPresenter = ViewModelProvider(
            this,
            DependencyProvider.getInstance().getRatingViewModelFactory()
        ).get(RatingViewModel::class.java)
        viewModel = ViewModelProvider(this, TrackOrderViewModelFactory(TrackOrderStore(AppComponent.getInstance()))).get(TrackOrderViewModel::class.java)
        viewModel.trackScreen("Track Order")
        viewModel.trackMapScreen("TrackOrderMap")
        // Events already handled are skipped, so an error is shown only once even if observers are
        // attached again.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.isAlreadyHandled) {
                hideProgress()
                showErrorMessage(event.data?.message)
            }
        }
        // The stored feedback for this order decides at start-up whether the rating form is shown
        // or the thanks state is applied.
        ratingPresenter.getRatingFeedback(orderId).observe(viewLifecycleOwner) { feedback ->
            if (feedback != null) {
                applyRatingFeedback(feedback)
            }
        }


        ratingBar.onRatingBarChangeListener = TrackOrderRatingListener(this)
        val constants = PrefManager.getInstance().constants
        // The reason dropdown is wired up only when the preferences hold a non-empty reason list;
        // otherwise the dropdown keeps no adapter.
        if (constants != null && constants.feedbackReasons != null
            && constants.feedbackReasons.getReasons() != null
        ) {
            val feedbackReasons = constants.feedbackReasons.getReasons()
            if (feedbackReasons != null && feedbackReasons.size > 0) {
                val reasonsList = ArrayList(feedbackReasons)
                val reasonAdapter = ReasonsAdapter(activity, reasonsList)
                dropdownReason.adapter = reasonAdapter
                dropdownReason.onItemSelectedListener = ReasonSelectedListener(this, reasonsList)
            }
        }
        // The send button starts with the disabled styling until a reason and a description are
        // both present.
        setSendButtonDisabled()
        etDescription.addTextChangedListener(DescriptionTextWatcher(this))

        locationHelper = LoadingDialog(activity)
        locationHelper!!.show()

        // Applies the same hiding rule here that toggleOrderStatus applies later, so the status
        // panel never appears when the view model says to hide it.
        if (viewModel.shouldHideStatusDetails()) {
            clExpendOrderStatus.visibility = View.GONE
            orderStatusDropdown.visibility = View.GONE
        }
        CommonUtils.disableTextSelection(etDescription)
    }

    /**
     * The Maps SDK is initialized before super.onCreate, ahead of the map fragment being created
     * in onActivityCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (context != null) {
            MapsInitializer.initialize(context!!.applicationContext)
        }
        super.onCreate(savedInstanceState)
        // The keys match the ones newInstance writes; "data" is optional and, when present, lets
        // order exist before the first fetch.
        if (arguments != null) {
            if (arguments!!.containsKey("data")) {
                order = arguments!!.getParcelable("data")
            }
            if (arguments!!.containsKey("orderId")) {
                orderId = arguments!!.getString("orderId")
            }
            if (arguments!!.containsKey("order_status")) {
                arguments!!.getString("order_status")
            }
            if (arguments!!.containsKey("order_for")) {
                // Cast to the enum type; a missing or null entry leaves trackOrderFor null, and
                // null is then passed on to the host.
                trackOrderFor = arguments!!.getSerializable("order_for") as OrderConstants.TrackOrderFor?
            }
        }
    }

    /**
     * While the fragment is resumed, the dialog's delegate forwards its two values into
     * onScrollChanged as scrollY and maxY.
     */
    override fun onResume() {
        super.onResume()
        if (locationHelper != null)
            locationHelper!!.delegate = LocationPermissionListener { height, orientation -> onScrollChanged(height, orientation) }
    }

    override fun onStop() {
        super.onStop()
        // Detaching the delegate here stops scroll callbacks from reaching a fragment that is no
        // longer started.
        locationHelper?.delegate = null
    }

    /**
     * The map fragment is placed through the child manager into the map container; committing with
     * state loss allowed avoids an exception if the state is already saved. The async callback
     * ends in onMapReady.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val childManager: FragmentManager = childFragmentManager
        val mapFragment = SupportMapFragment.newInstance()
        val transaction = childManager.beginTransaction()
        transaction.replace(R.id.fl_map_container, mapFragment, null)
        transaction.commitAllowingStateLoss()
        mapFragment.getMapAsync(MapReadyCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        locationHelper = null
    }

    /** A rating chosen in the host's rating prompt; with submit it is sent at once. */
    fun onRatingSelected(rating: Int, submit: Boolean) {
        // The listener is removed while the bar is set from code so that TrackOrderRatingListener
        // does not react to this change, and then it is put back.
        ratingBar.onRatingBarChangeListener = null
        ratingBar.rating = rating.toFloat()
        ratingBar.onRatingBarChangeListener = TrackOrderRatingListener(this)
        if (submit) {
            showProgress()
            // Progress stays visible until the observer passed here handles the result.
            ratingPresenter.submitRating(rating, order).observe(viewLifecycleOwner, OrderHistoryObserver(this, 14))
        }
    }

    /**
     * Fails fast when the context is not a Callback, so host is non-null for the whole life of the
     * attached fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            host = context
        } else {
            throw IllegalArgumentException("host must implement ITrackOrderStatusHost")
        }
    }

    /**
     * Stopping the shimmer with the view avoids leaving the animation running on a detached
     * layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer()
        }
    }

    @OnClick(
        R.id.btn_send,
        R.id.tv_select_reason,
        R.id.iv_back,
        R.id.cl_store_address_container,
        R.id.tv_refresh,
        R.id.view_dropdown,
        R.id.cl_feedback_header_view,
        R.id.fl_click_collect,
        R.id.tv_order_placed_title,
        R.id.tv_order_detail_btn
    )
    /**
     * One handler for all bound click targets, dispatching on the view id; a null view is ignored.
     */
    fun onViewClicked(view: View?) {
        if(view == null) return
        val id = view.id
        when (id) {
            R.id.iv_back -> host?.onBackPressed()
            R.id.tv_order_placed_title, R.id.view_dropdown ->
                toggleOrderStatus()
            R.id.cl_feedback_header_view ->
                toggleFeedbackView()
            R.id.tv_refresh -> {
                // Nothing happens until an order with a status has loaded. A delivered order sends
                // the user home; any other status refetches and plays the divider sweep.
                if (order?.status != null) {
                    if (order!!.status == OrderInfo.OrderStatus.DELIVERED) {
                        host?.showHome()
                    } else {
                        refreshOrderDetails()
                        // The divider slides one screen width, to the right in English and to the
                        // left otherwise, then reverses once: 700 ms each way, so 1400 ms in
                        // total.
                        val translateAnimation: Animation = TranslateAnimation(
                            0.0f,
                            if (Locale.getDefault().language.equals("en", ignoreCase = true)) CommonUtils.getScreenWidth()
                                .toFloat() else -CommonUtils.getScreenWidth().toFloat(), 0.0f, 0.0f
                        )
                        translateAnimation.repeatCount = 1
                        translateAnimation.repeatMode = Animation.REVERSE
                        translateAnimation.interpolator = LinearInterpolator()
                        translateAnimation.duration = 700L
                        translateAnimation.setAnimationListener(DividerAnimationListener(this))
                        vDivider.visibility = View.VISIBLE
                        vDivider.startAnimation(translateAnimation)
                    }
                }


            }
            // For delivery orders this calls the store's phone number; for other types it opens a
            // map view at the store coordinates labelled with the store's English name, which
            // needs storeLatLng to have been set.
            R.id.cl_store_address_container -> {
                var cl_store_dialog = order
                if(cl_store_dialog != null){
                    if(order?.orderType ==null) {
                        return
                    }
                    if (order!!.orderType.equals("DELIVERY", ignoreCase = true)) {
                        host?.callNumber(order!!.store!!.phone1)
                    } else if (storeLatLng != null) {
                        val uri: String = "http://maps.google.com/maps?q=loc:" + storeLatLng!!.latitude +
                            "," + storeLatLng!!.longitude +  " (" + order!!.store!!.nameEn + ")"
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri)
                        )
                        startActivity(intent)
                    }
                }

            }
            // The reason check comes first: while the label still shows the placeholder text, no
            // reason has been picked. Only when a reason exists is the description checked, and a
            // blank description turns the field's background to the error style.
            R.id.btn_send -> {
                var reasonSelected = true
                if (tvSelectReason.text.toString().trim { it <= ' ' }
                        .equals(getString(R.string.select_reason))) {
                    showMessage(getString(R.string.select_reason))
                    reasonSelected = false
                } else if (etDescription.text.toString().trim { it <= ' ' }.isEmpty()) {
                    tvEmptyDes.visibility = View.VISIBLE
                    etDescription.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.rating_desc_bg_error
                    )
                    // Adding the watcher makes the error state clear on the next edit of the
                    // description.
                    etDescription.addTextChangedListener(descriptionWatcher)
                    reasonSelected = false
                }
                // The feedback is logged to tracking first and then submitted with the trimmed
                // text and reason; the result goes to onRatingSubmitResult.
                if (reasonSelected) {
                    showProgress()
                    ratingPresenter.trackFeedbackSubmit(
                        ratingBar.rating.toInt(),
                        etDescription.text.toString().trim { it <= ' ' },
                        tvSelectReason.text.toString()
                            .trim { it <= ' ' },
                        order!!.uOrderRef, false
                    )
                    ratingPresenter.submitFeedback(
                        null,
                        etDescription.text.toString().trim { it <= ' ' },
                        tvSelectReason.text.toString()
                            .trim { it <= ' ' }, null,
                        order!!, true
                    ).observe(this) { event -> onRatingSubmitResult(event) }
                }
            }
            R.id.fl_click_collect -> {
                DialogHelper.showClickCollectDialog(
                    activity, ClickCollectDialogListener(this)
                )
            }
            // The reason label is only a face for the spinner, so a tap on it opens the spinner's
            // list.
            R.id.tv_select_reason -> dropdownReason.performClick()
            // Opens order details only once an order has loaded.
            R.id.tv_order_detail_btn -> if (order != null) {
            host!!.openOrderDetails(order!!.getOrderId())
        }
        }
    }

    /**
     * Ignores events that were already handled. Success needs both isSuccessful and status 200; it
     * opens the rating dialog with the current bar value and records the rating as given. A
     * failure with a response shows its message.
     */
    fun onRatingSubmitResult(event: Event<*>?) {
        if (event == null || event.isAlreadyHandled) {
            return
        }
        hideProgress()
        // The event payload is cast to Result, so callers must send Result data.
        val r = event.data as Result<*>
        if (r.isSuccessful && r.statusCode == 200) {
            val rating = ratingBar.rating.toInt()
            DialogHelper.showRatingDialog(
                activity, RatingDialogListener(this, rating), true
            )
            saveRatingFeedback(isSkipped = true, isFeedbackFilled = false)
        } else if (r.failureResponse != null) {
            showErrorMessage(r.failureResponse!!.message)
        }
    }

    /**
     * Only changes the button's look: the enabled style needs a chosen reason and a non-blank
     * description. The send click still runs its own checks.
     */
    fun updateSendButtonState() {
        if (!tvSelectReason.text.toString().trim { it <= ' ' }.equals(getString(R.string.select_reason))
            && etDescription.text.toString().trim { it <= ' ' }.length != 0
        ) {
            // Resources are read through Localizer with the application context, so this works
            // whichever activity context is attached.
            btnSend.setBackgroundDrawable(Localizer.getInstance(App.appContext).getDrawable(R.drawable.customize_btn_cont_bg))
            btnSend.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.white))
        } else {
            setSendButtonDisabled()
        }
    }

    private fun setSendButtonDisabled() {
        btnSend.setBackgroundDrawable(Localizer.getInstance(App.appContext).getDrawable(R.drawable.select_background))
        btnSend.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.login_select_text_color))
    }

    /**
     * Saves the rating state before showing any dialog, and updates the bar with its listener
     * detached. Ratings of 3 or less get a dialog whose two buttons only log the action; higher
     * ratings get a dialog handled by RatingDialogListener. Example: 3 takes the first branch, 4
     * the second.
     */
    fun onRatingChanged(rating: Int, isFeedbackFilled: Boolean) {
        saveRatingFeedback(isSkipped = true, isFeedbackFilled = isFeedbackFilled)
        ratingBar.onRatingBarChangeListener = null
        ratingBar.rating = rating.toFloat()
        ratingBar.onRatingBarChangeListener = TrackOrderRatingListener(this)
        if (isFeedbackFilled) {
            showFeedbackThanks()
        }
        if (rating <= 3) {
            DialogHelper.showRatingDialog(
                activity,
                object : DialogHelper.DialogActionListener {
                    override fun onPositive() {
                        ratingPresenter.trackRatingDialogAction(rating,"Cancel","TrackOrder")
                    }
                    override fun onNegative() {
                        ratingPresenter.trackRatingDialogAction(rating,"Cancel","TrackOrder")
                    }
                },
                false
            )
        } else {
            DialogHelper.showRatingDialog(
                activity, RatingDialogListener(this, rating), true
            )
        }
    }

    /**
     * Acts only while the dropdown arrow is visible; showFeedbackThanks hides the arrow, so after
     * feedback is done the panel can no longer be opened.
     */
    private fun toggleFeedbackView() {
        if (ivDropdown.visibility == View.VISIBLE) {
            if (feedbackBottomView.visibility == View.GONE) {
                feedbackBottomView.visibility = View.VISIBLE
                ivDropdown.animate().rotation(180f)
                setFeedbackMode(true)
                // Focus is posted so the text field is laid out and visible before it takes focus
                // and opens the keyboard.
                ivDropdown.post { focusDescription() }
            } else {
                hideKeyboard()
                feedbackBottomView.visibility = View.GONE
                ivDropdown.animate().rotation(0f)
                setFeedbackMode(false)
            }
        }
    }

    /**
     * Checks visibility again because the panel may have closed between posting this task and
     * running it.
     */
    private fun focusDescription() {
        if (feedbackBottomView != null && feedbackBottomView.visibility == View.VISIBLE) {
            etDescription.requestFocus()
            etDescription.isCursorVisible = true
            showKeyboard()
        }
    }

    /**
     * When the view model says to hide status details, this keeps the panel and its arrow hidden
     * instead of toggling; otherwise it flips the panel and turns the arrow to match.
     */
    private fun toggleOrderStatus() {
        if( viewModel.shouldHideStatusDetails()){
            clExpendOrderStatus.visibility = View.GONE
            orderStatusDropdown.visibility = View.GONE
        }else {
            if (clExpendOrderStatus.visibility == View.GONE) {
                clExpendOrderStatus.visibility = View.VISIBLE
                orderStatusDropdown.animate().rotation(180f)
            } else {
                hideKeyboard()
                orderStatusDropdown.animate().rotation(0f)
                clExpendOrderStatus.visibility = View.GONE
            }
        }
    }

    /**
     * A feedback flag of 1 switches to the thanks state; a rating flag of 1 alone only hides the
     * rating container; anything else shows it.
     */
    fun applyRatingFeedback(feedback: RatingFeedback) {
        ratingFeedback = feedback
        if (feedback.feedback == 1) {
            showFeedbackThanks()
            clRatingContainer.visibility = View.GONE
        } else if (feedback.rating == 1) {
            clRatingContainer.visibility = View.GONE
        } else {
            clRatingContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Creates a record keyed by orderId if none exists, raises the flags, then persists the
     * record. Example: flags 0 and 0, called with isSkipped true and isFeedbackFilled false, gives
     * feedback 0 and rating 1. Called with isFeedbackFilled true, it gives feedback 1 and rating
     * 1, since rating then copies the feedback flag.
     */
    fun saveRatingFeedback(isSkipped: Boolean, isFeedbackFilled: Boolean) {
        if (ratingFeedback == null) {
            ratingFeedback = RatingFeedback()
            ratingFeedback!!.setId(orderId)
        }

        //Feedback View Filled
        ratingFeedback!!.feedback = if (ratingFeedback!!.feedback == 1) ratingFeedback!!.feedback else if (isFeedbackFilled) 1 else 0

        //Check for the rating if in case rating is already set.
        ratingFeedback!!.rating = if (ratingFeedback!!.rating == 1) ratingFeedback!!.rating else if (ratingFeedback!!.feedback == 1) ratingFeedback!!.feedback else if (isSkipped) 1 else 0

        ratingPresenter.saveRatingFeedback(ratingFeedback)
    }

    /**
     * The thanks state hides the arrow, the panel and the rating container, and puts the support
     * contact into the subheader.
     */
    fun showFeedbackThanks() {
        ivDropdown.visibility = View.GONE
        feedbackBottomView.visibility = View.GONE
        ivDropdown.animate().rotation(0f)
        tvHeader.text = getString(R.string.thanks_feedback)
        tvSubHeader.text = String.format(getString(R.string.contact_shorty), PrefManager.instance.supportContact)
        clRatingContainer.visibility = View.GONE
    }

    /**
     * Enabled hides the toolbar, the order-id row, the status row, the rating container and the
     * kiosk badge, and sets 10dp top padding. Disabled restores 50dp padding and brings the rows
     * back.
     */
    fun setFeedbackMode(isEnabled: Boolean) {
        if (isEnabled) {
            rlToolbar.visibility = View.GONE
            clOrderIdContainer.visibility = View.GONE
            viewOrderStatus.visibility = View.GONE

            clRatingContainer.visibility = View.GONE
            ivKioskOrder.visibility = View.GONE

            clOrderStatusInfoContainer.setPadding(
                0, Localizer.getInstance(App.appContext).getDimensionPixelSize(R.dimen._10dp), 0, 0)
        } else {
            clOrderStatusInfoContainer.setPadding(
                0, Localizer.getInstance(App.appContext).getDimensionPixelSize(R.dimen._50dp), 0, 0)
            // When leaving feedback mode, advance orders keep the rating hidden; otherwise the
            // stored feedback decides, and with no record the rating container is shown.
            if (order != null && order!!.getAdvanceTime() != 0L) {
                clRatingContainer.visibility = View.GONE
            } else {
                if (ratingFeedback != null) {
                    applyRatingFeedback(ratingFeedback!!)
                } else {
                    clRatingContainer.visibility = View.VISIBLE
                }
            }
            viewOrderStatus.visibility = View.VISIBLE
            rlToolbar.visibility = View.VISIBLE
            clOrderIdContainer.visibility = View.VISIBLE
        }

    }

    /**
     * Marks the preparation step as done with a tick and the "done" label, then marks the earlier
     * confirmation step through showOrderConfirmed.
     */
    private fun showFoodReady() {
        tvOrderPreparationTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.track_order_status_disabled_text_size)
                .toFloat()
        )
        tvOrderPreparationTitle.text = getString(R.string.food_is_ready)
        tvOrderPreparationTitle.setTextColor(
            resources.getColor(R.color.colorTrackOrderEnabledText, null)
        )
        tvPreparationStatusDesc.visibility = View.INVISIBLE
        tvPreparationStatus.visibility = View.VISIBLE
        tvPreparationStatus.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_white_tick
            ), null, null, null
        )
        tvPreparationStatus.text = getString(R.string.done)
        tvPreparationStatus.isEnabled = true
        Glide.with(requireContext())
            .load(R.drawable.ic_being_prepared_selected).into(ivFoodProcessing)
        showOrderConfirmed()
    }

    /**
     * The last link in the chain: it marks the placed step as confirmed with a tick and changes no
     * other step.
     */
    private fun showOrderConfirmed() {
        tvOrderPlacedTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.track_order_status_disabled_text_size)
                .toFloat()
        )
        tvOrderPlacedTitle.text = getString(R.string.order_confirmed)

        tvOrderPlacedStatusDesc.visibility = View.INVISIBLE
        tvOrderPlacedStatus.visibility = View.VISIBLE
        tvOrderPlacedStatus.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_white_tick
            ), null, null, null
        )
        tvOrderPlacedStatus.isEnabled = true
    }
    /**
     * Adds the delivery-address pin labelled with the address tag and reframes the map; it needs
     * an address on the order.
     */
    private fun showDeliveryAddress() {
        val addressLatLng = LatLng(order!!.address!!.lat, order!!.address!!.lng)
        markerManager.addMarker(map,
            com.sydevan.gms.map.LatLng(addressLatLng.latitude, addressLatLng.longitude), order!!.address!!.tag, R.drawable.ic_home_address_pin)
        zoomToMarkers()
    }

    private fun showStoreMarker() {
        val storePosition = storeLatLng
        // Without a store position no marker is added and the camera is not moved.
        if(storePosition != null){
            markerManager.addMarker(map,
                com.sydevan.gms.map.LatLng(storePosition.latitude, storePosition.longitude), order!!.store!!.name, R.drawable.ic_store_marker)
            zoomToMarkers()
        }
    }

    /**
     * Does nothing with no markers. With one marker the zoom call gets 34f; with more, it gets an
     * 80dp value converted to pixels.
     */
    private fun zoomToMarkers() {
        if (markerManager.markers.size == 0) {
            return
        }
        if (markerManager.markers.size == 1) {
            markerManager.zoomTo(map, 34f)
        } else {
            val w = CommonUtils.dpToPx(80, App.appContext)
            markerManager.zoomTo(map, w)
        }
    }

    /**
     * Uses the English locale so the digits stay in Latin form whatever the device language; the
     * result starts with a space, followed by the formatted amount and the currency.
     */
    private fun formatOrderPrice(): String{
        return String.format(
            Locale.ENGLISH, " %s %s", CartTextFormatter.formatDecimal(
                order!!.payment!!.amount.toDouble()), CurrencyHelper.getCurrency()
        )
    }

    companion object {

        const val DEFAULT_STATE = 0

        /**
         * Builds the arguments that onCreate reads back: the order id, the tracking context and,
         * only when a status is given, its code under "order_status".
         */
        @JvmStatic
        fun newInstance(orderId: String?, status: OrderHistoryList.OrderStatus?, tof: OrderConstants.TrackOrderFor?): TrackOrderStatusFragment {
            val args = Bundle()
            args.putString("orderId", orderId)
            args.putSerializable("order_for", tof)
            if(status != null)
            {
                args.putString("order_status", status.getSt())
            }
            val trackStatusfragment = TrackOrderStatusFragment()
            trackStatusfragment.arguments = args
            return trackStatusfragment
        }
    }

}
