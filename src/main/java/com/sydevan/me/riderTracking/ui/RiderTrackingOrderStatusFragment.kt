/*
 * Shows the status screen for one order during rider tracking: a media header, a three-step
 * progress block (placed, being prepared, out for delivery), an order summary and a map with store
 * and delivery markers and a route, on which all gestures are turned off. onViewCreated wires the
 * click listeners, observes the view model's order status, loads the order, starts the map
 * asynchronously and, when the hold status is "ONHOLD", schedules one ping on the main looper. The
 * order is either taken from orderInfo or fetched by orderId through OrderAdpRepo. Each status
 * passes through updateStatusViews, which either redraws the step views or hands control to the
 * host: feedback, order status or live tracking. The host is held from onAttach to onDestroy,
 * while binding, and the pending ping, live only from onCreateView to onDestroyView.
 */
package com.sydevan.me.riderTracking.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.sydevan.me.util.OrderConstants
import com.google.android.gms.maps.SupportMapFragment
import com.kfc.oman.R
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.riderTracking.model.RiderTrackingMediaDetail
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import com.torlevex.api.repo.OrderAdpRepo
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.CartSyncHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ContextStrings
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.DriverCallHelper
import app.core.data.util.tracking.analytics.DriverPhoneCallback
import app.core.data.util.tracking.analytics.FragmentRiderTrackingOrderStatusBinding
import app.core.data.util.tracking.analytics.FunctionObserver
import app.core.data.util.tracking.analytics.HideOnAnimationEnd
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.MapReadyCallback
import app.core.data.util.tracking.analytics.MapReadyListener
import app.core.data.util.tracking.analytics.OrderDetailsCallback
import app.core.data.util.tracking.analytics.PingRunnable
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.RiderTrackingViewModel
import app.core.data.util.tracking.analytics.RouteMarkers
import java.util.Locale

/**
 * Serves as the click listener for the four buttons wired in onViewCreated and as the
 * MapReadyListener, so the map callback lands in onMapReady.
 */
class RiderTrackingOrderStatusFragment : RiderTrackingBaseFragment(),
    View.OnClickListener, MapReadyListener {
    /**
     * Set in onAttach and cleared in onDestroy; every use goes through ?. so host calls made after
     * onDestroy do nothing.
     */
    var host: RiderTrackingBaseFragment.Callback? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! reads in this class
     * assume they run inside that window.
     */
    var binding: FragmentRiderTrackingOrderStatusBinding? = null
    /**
     * Created together with pingRunnable in onViewCreated and cleared together with it by
     * cancelPing.
     */
    var pingHandler: Handler? = null
    var pingRunnable: PingRunnable? = null
    /**
     * Kept after the first onMapReady so that loadOrderDetails can run onMapReady again once order
     * data arrives.
     */
    var map: AmericanaMap? = null
    /**
     * Assigned in onMapReady only when the order has a store location and never reset to null, so
     * a later order without a location keeps the earlier value.
     */
    var storeLocation: LatLng? = null
    /**
     * Read for the rider's name, phone and status name; while it is null the description, the
     * analytics values and the call button all take their fallback branches.
     */
    var orderStatusModel: RiderTrackingOrderStatusModel? = null
    /**
     * Time in epoch millis of the last accepted refresh tap; starting at 0 lets the first tap
     * through.
     */
    var lastRefreshTime: Long = 0
    /**
     * Last status sent to analytics; it starts at NONE, so the first trackStatusChange with any
     * other status logs a "View" event.
     */
    var currentStatus: OrderInfo.OrderStatus? = OrderInfo.OrderStatus.NONE
    /**
     * Markers currently drawn; onMapReady empties the list, and its size picks the zoom mode in
     * zoomToRouteBounds.
     */
    val routeMarkers: RouteMarkers = RouteMarkers()
    /**
     * One-shot gate for callLoginApiAndDriveDetail: the method sets it to false, and
     * resumeOrderTracking sets it back to true.
     */
    var shouldCallLogin: Boolean = true
    /**
     * Minimum gap between accepted refresh taps; it stays 5 unless config.debounceTime replaces it
     * at the end of onViewCreated.
     */
    var refreshDebounceSeconds: Long = 5

    /**
     * The call button passes null here in every case where no rider can be called.
     */
    public override fun onWebViewStatus(message: String?) {
        host?.showMessage(message)
    }

    /**
     * Runs only while shouldCallLogin is true and the network is up; offline, the flag stays true,
     * so a later call can still start the flow.
     */
    fun callLoginApiAndDriveDetail() {
        if (shouldCallLogin && DeviceUtils.isNetworkAvailable()) {
            shouldCallLogin = false
            // Both observers are removed before they are added again, so repeated runs never stack
            // duplicate observers on the same LiveData.
            viewModel?.loginModelLiveData?.removeObservers(this.viewLifecycleOwner)
            viewModel?.orderStatusModelLiveData?.removeObservers(this.viewLifecycleOwner)
            // The login observer is registered before loginRider starts the request.
            viewModel?.loginModelLiveData?.observe(
                this.viewLifecycleOwner,
                FunctionObserver(RiderTrackingOrderStatusFragmentRiderLoginObserver(this), 2)
            )

            viewModel?.loginRider() // its answer asks for the rider status (RiderTrackingOrderStatusFragmentRiderLoginObserver)

            viewModel?.orderStatusModelLiveData?.observe(
                this.viewLifecycleOwner,
                FunctionObserver(
                    RiderTrackingOrderStatusFragmentRiderStatusObserver(this), 1
                )
            )
        }
    }

    /**
     * Follows one of two paths. If orderInfo is already known, it requests the order status,
     * passing true as the last argument when online and false when offline. If not, it fetches the
     * full order details by orderId and sends the result to the closure observed below.
     */
    fun getOrderDetails() {
        val info = this.orderInfo
        if (info != null) {
            if (DeviceUtils.isNetworkAvailable()) {
                viewModel?.fetchOrderStatus(info.id, false, true)
            } else {
                this.showMessage(this.getString(R.string.txt_no_internet))
                viewModel?.fetchOrderStatus(info.id, false, false)
            }

            // The step views are drawn at once from the cached status, without waiting for the
            // fetch; a null status is drawn as CONFIRMED.
            this.updateStatusViews(
                info.status ?: OrderInfo.OrderStatus.CONFIRMED
            )
        } else {
            // The loader shown here is hidden in loadOrderDetails.
            this.showProgress()

            val evmOrderDetails: RiderTrackingViewModel? = viewModel
            if (evmOrderDetails != null) {
                // Failures go to the view model's shared failureResponseLiveData, while successes
                // go to the fresh ResultLiveData created below.
                val evmOrderDetailsLoadingError = evmOrderDetails.failureResponseLiveData
                val contextOrderSyncRider: CartSyncHelper = evmOrderDetails.repository
                // A new ResultLiveData is created on each call, and only this request's
                // OrderDetailsCallback is given it.
                val evmOrderDetailsSuccessEvent: ResultLiveData<OrderInfo> =
                    ResultLiveData<OrderInfo>()
                OrderAdpRepo(
                    contextOrderSyncRider.appComponent.adpDataManager
                ).getOrderDetails(
                    this.orderId,
                    OrderDetailsCallback(evmOrderDetailsSuccessEvent, evmOrderDetailsLoadingError)
                )
                evmOrderDetailsSuccessEvent.observe(
                    viewLifecycleOwner, FunctionObserver(
                        RiderTrackingOrderStatusFragmentGetOrderDetailsClosure(this), 1
                    )
                )
            }
        }
    }

    /** The order has loaded: the loader ends, its status is asked for and the map, ready before it, draws its store and route. */
    fun loadOrderDetails() {
        hideProgress()
        // If orderInfo is still null at this point, the method only hides the loader; the status
        // fetch and the map drawing are skipped.
        if (orderInfo == null) return
        getOrderDetails()
        // map is null if the map callback has not arrived yet; in that case the callback itself
        // calls onMapReady later, and that run draws with orderInfo already set.
        map?.let { onMapReady(it) }
    }

    /**
     * Used when the config has no media entry for the status; the placeholder is shown in the
     * header's animation view and image view.
     */
    fun showDefaultHeader() {
        val header = binding!!.header
        RiderTrackingBaseFragment.showPlaceholder(header.lottieHeader, header.ivHeader)
    }

    fun showStatusMedia(status: OrderInfo.OrderStatus) {
        val statusMediaDetail = this.config?.media

        var detail: RiderTrackingMediaDetail? = null
        // Only ON_THE_WAY uses the onTheWay media; every other status, CONFIRMED included, uses
        // beingPrepared.
        when (status) {
            OrderInfo.OrderStatus.ON_THE_WAY -> detail = statusMediaDetail?.onTheWay
            else -> detail = statusMediaDetail?.beingPrepared
        }

        // A null config, a null media block or a missing entry all lead to the default header.
        if (detail != null) {
            this.showMediaHeader(detail)
        } else {
            this.showDefaultHeader()
        }
    }

    /**
     * Logs a "View" event only when the order's status differs from currentStatus and then stores
     * it. For example, two ON_THE_WAY updates in a row log once. A null order status differs from
     * NONE, so it is logged once and stored as null.
     */
    fun trackStatusChange() {
        val order = this.orderInfo
        if (order != null && this.currentStatus != order.status) {
            viewModel?.trackOrderEvent(
                order.status.toString(),
                "View",
                order,
                this.buildRiderMessage(),
                this.hasDriverPhone()
            )
            this.currentStatus = order.status
        }
    }

    /**
     * Fills {riderName} in the localized is_on_his_way text; with driverName "X", the result is
     * the template with "X" in that place. Returns null when there is no model or no driver name,
     * but an empty name still produces text.
     */
    fun buildRiderMessage(): String? {
        val model = this.orderStatusModel
        if (model != null) {
            val driverName = model.driverName
            if (driverName != null) {
                val template =
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.is_on_his_way)
                return template.replace("{riderName}", driverName)
            }
        }
        return null
    }

    /**
     * Returns the string "true" or "false" for the analytics call; only null is checked, so an
     * empty phone number counts as "true".
     */
    fun hasDriverPhone(): String {
        val model = this.orderStatusModel
        if (model != null && model.driverPhone != null) {
            return "true"
        }
        return "false"
    }

    /** The next ping: see [resumeOrderTracking]. */
    fun onPingTick() = resumeOrderTracking(this)

    /**
     * Guards host navigation, so that no screen change starts after the fragment has lost its
     * activity or its view.
     */
    fun canUpdateUi(): Boolean {
        return this.activity != null && this.view != null && this.isAdded
    }

    /**
     * Moves the camera only while the order is CONFIRMED. With no markers it does nothing; with
     * one marker it passes 34f; with two or more it passes 80 dp converted to pixels.
     */
    fun zoomToRouteBounds() {
        val order = this.orderInfo
        if (order != null && order.status != null && order.status == OrderInfo.OrderStatus.CONFIRMED) {
            val routeMarkers = this.routeMarkers
            if (routeMarkers.markers.size == 0) {
                return
            }
            if (routeMarkers.markers.size == 1) {
                routeMarkers.zoomTo(this.map, 34f)
            } else {
                routeMarkers.zoomTo(
                    this.map,
                    CommonUtils.dpToPx(80, App.appContext)
                )
            }
        }
    }

    /**
     * Hands the header's animation view and image view to loadMedia together with the chosen media
     * detail.
     */
    fun showMediaHeader(detail: RiderTrackingMediaDetail) {
        val header = binding!!.header
        this.loadMedia(header.lottieHeader, header.ivHeader, detail)
    }

    /**
     * Always makes the call button visible, even when the text that follows stays generic.
     */
    fun setStatusDescription() {
        val statusBlock = binding!!.status
        statusBlock.callDriverButton.visibility = View.VISIBLE

        val model = this.orderStatusModel

        // The generic delivery_desc_status text is kept when the model is missing or the driver
        // name is null or empty. For example, a null status name with driverName "X" gives the
        // filled is_on_his_way text instead.
        var desc = Localizer.getInstance(App.appContext)
            .getString(R.string.delivery_desc_status)

        if (model != null) {
            val orderStatusName = model.orderStatusName
            val driverName = model.driverName
            // An on-hold order keeps the generic delivery text even when a rider is known
            val isOnHold = orderStatusName != null && !orderStatusName.isEmpty() && orderStatusName == "ONHOLD"
            if (!isOnHold && driverName != null && !driverName.isEmpty()) {
                desc = Localizer.getInstance(App.appContext)
                    .getString(R.string.is_on_his_way)
                    .replace("{riderName}", driverName)
            }
        }

        statusBlock.deliveryDescription.text = desc
    }

    /**
     * CONFIRMED, BEING_PREPARED and ON_THE_WAY redraw the steps. COMPLETED and DELIVERED open
     * feedback, and DRIVER_ACCEPTED and ON_HOLD go to cancelPingAndRequest. Every other status is
     * drawn as BEING_PREPARED through showConfirmedStatus.
     */
    fun updateStatusViews(status: OrderInfo.OrderStatus) {
        when (status) {
            // The header layout is shown with its image and animation hidden, and the call button
            // is hidden too. Only the first step is active; the other two are grey and carry the
            // disabled button background.
            OrderInfo.OrderStatus.CONFIRMED -> {
                val header = binding!!.header
                header.headerLayout.visibility = View.VISIBLE

                header.ivHeader.visibility = View.GONE
                header.lottieHeader.visibility = View.GONE

                val statusBlock = binding!!.status
                statusBlock.callDriverButton.visibility = View.GONE

                statusBlock.orderStepTitle.text = ContextStrings.resolve(
                    App.appContext,
                    "getAppContext(...)",
                    Localizer.Companion,
                    App.appContext,
                    R.string.order_placed
                )

                statusBlock.orderStepDescription.visibility = View.VISIBLE
                statusBlock.orderStepDescription.text =
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.order_placed_desc_text)

                statusBlock.orderStepButton.visibility = View.GONE

                statusBlock.preparingIcon.setBackgroundResource(R.drawable.ic_being_prepared_unselected)

                statusBlock.preparingTitle.setTextColor(
                    Localizer.getInstance(App.appContext)
                        .getColor(R.color.c_A9BDD0)
                )
                statusBlock.preparingTitle.text =
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.being_prepared)

                statusBlock.preparingDescription.visibility = View.GONE

                statusBlock.preparingButton.visibility = View.VISIBLE
                statusBlock.preparingButton.text =
                    Localizer.getInstance(App.appContext).getString(R.string.next)

                // When the fragment has no context, the button background is set to null instead
                // of the drawable.
                val context = this.context
                statusBlock.preparingButton.background =
                    if (context != null) ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_disabled_next_btn
                    ) else null

                statusBlock.deliveryIcon.setBackgroundResource(R.drawable.ic_on_the_way_unselcted)

                statusBlock.deliveryTitle.setTextColor(
                    Localizer.getInstance(App.appContext)
                        .getColor(R.color.c_A9BDD0)
                )
                statusBlock.deliveryTitle.text =
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.out_for_delivery)

                statusBlock.deliveryDescription.visibility = View.GONE

                statusBlock.deliveryButton.visibility = View.VISIBLE
                statusBlock.deliveryButton.text =
                    Localizer.getInstance(App.appContext).getString(R.string.later)
                statusBlock.deliveryButton.setTextColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.white)
                )

                val buttonContext = this.context
                statusBlock.deliveryButton.background =
                    if (buttonContext != null) ContextCompat.getDrawable(
                        buttonContext,
                        R.drawable.bg_disabled_next_btn
                    ) else null
            }

            OrderInfo.OrderStatus.BEING_PREPARED -> this.showConfirmedStatus(status)

            // All three steps are shown as reached: the first two carry "done" buttons on the
            // enabled background, and the third shows its description instead of a button.
            OrderInfo.OrderStatus.ON_THE_WAY -> {
                val header = binding!!.header
                header.headerLayout.visibility = View.VISIBLE
                header.ivHeader.visibility = View.VISIBLE
                header.lottieHeader.visibility = View.VISIBLE
                this.showStatusMedia(status)

                val statusBlock = binding!!.status

                statusBlock.orderStepTitle.text =
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.order_confirmed)
                statusBlock.orderStepDescription.visibility = View.GONE

                statusBlock.orderStepButton.visibility = View.VISIBLE
                statusBlock.orderStepButton.text =
                    Localizer.getInstance(App.appContext).getString(R.string.done)

                val context = this.context
                statusBlock.orderStepButton.background =
                    if (context != null) ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_enabled_next_btn
                    ) else null

                statusBlock.preparingIcon.setBackgroundResource(R.drawable.ic_being_prepared_selected)

                statusBlock.preparingTitle.text = ContextStrings.resolve(
                    App.appContext,
                    "getAppContext(...)",
                    Localizer.Companion,
                    App.appContext,
                    R.string.food_is_ready
                )
                statusBlock.preparingTitle.setTextColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.black)
                )

                statusBlock.preparingButton.visibility = View.VISIBLE
                statusBlock.preparingDescription.visibility = View.GONE
                statusBlock.preparingButton.text =
                    Localizer.getInstance(App.appContext).getString(R.string.done)

                val buttonContext = this.context
                statusBlock.preparingButton.background =
                    if (buttonContext != null) ContextCompat.getDrawable(
                        buttonContext,
                        R.drawable.bg_enabled_next_btn
                    ) else null

                statusBlock.deliveryIcon.setBackgroundResource(R.drawable.ic_on_the_way_selected)

                statusBlock.deliveryTitle.setTextColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.black)
                )
                statusBlock.deliveryTitle.visibility = View.VISIBLE
                statusBlock.deliveryTitle.text =
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.out_for_delivery)

                statusBlock.deliveryButton.visibility = View.GONE
                statusBlock.deliveryDescription.visibility = View.VISIBLE

                // Fills the delivery description made visible just above and shows the call button
                // again, which the other branches hide.
                this.setStatusDescription()
            }

            // The order service names a delivered order DELIVERED (the rider service says so too).
            OrderInfo.OrderStatus.COMPLETED, OrderInfo.OrderStatus.DELIVERED -> {
                // Feedback opens only while the view is alive; the host loader is switched on
                // before the screen changes.
                val completedOrder = this.orderInfo
                if (completedOrder != null && this.canUpdateUi()) {
                    host?.toggleLoader(true)
                    host?.openRiderFeedback(completedOrder)
                }
            }

            OrderInfo.OrderStatus.DRIVER_ACCEPTED -> this.cancelPingAndRequest()
            OrderInfo.OrderStatus.ON_HOLD -> this.cancelPingAndRequest()

            else -> this.showConfirmedStatus(OrderInfo.OrderStatus.BEING_PREPARED)
        }
    }

    /**
     * With an order and a live view, switches on the host loader and asks the host to show the
     * order status for info.id, with the flags true and false.
     */
    fun cancelPingAndRequest() {
        val info = this.orderInfo
        if (info != null && this.canUpdateUi()) {
            host?.toggleLoader(true)
            host?.showOrderStatus(info.id, true, false)
        }
    }

    /**
     * Draws the "confirmed, being prepared" state: step one is done, step two is active with its
     * description, and step three is grey with a disabled next button. The status argument only
     * picks the header media.
     */
    fun showConfirmedStatus(status: OrderInfo.OrderStatus) {
        val header = binding!!.header
        header.headerLayout.visibility = View.VISIBLE
        header.ivHeader.visibility = View.VISIBLE
        header.lottieHeader.visibility = View.VISIBLE
        this.showStatusMedia(status)

        val statusBlock = binding!!.status

        statusBlock.callDriverButton.visibility = View.GONE

        statusBlock.orderStepTitle.text = ContextStrings.resolve(
            App.appContext,
            "getAppContext(...)",
            Localizer.Companion,
            App.appContext,
            R.string.order_confirmed
        )
        statusBlock.orderStepDescription.visibility = View.GONE

        statusBlock.orderStepButton.visibility = View.VISIBLE
        statusBlock.orderStepButton.text =
            Localizer.getInstance(App.appContext).getString(R.string.done)

        val context = this.context
        statusBlock.orderStepButton.background =
            if (context != null) ContextCompat.getDrawable(
                context,
                R.drawable.bg_enabled_next_btn
            ) else null

        statusBlock.preparingIcon.setBackgroundResource(R.drawable.ic_being_prepared_selected)

        statusBlock.preparingTitle.text = ContextStrings.resolve(
            App.appContext,
            "getAppContext(...)",
            Localizer.Companion,
            App.appContext,
            R.string.being_prepared
        )
        statusBlock.preparingTitle.setTextColor(
            Localizer.getInstance(App.appContext).getColor(R.color.black)
        )

        statusBlock.preparingButton.visibility = View.GONE

        statusBlock.preparingDescription.visibility = View.VISIBLE
        statusBlock.preparingDescription.text =
            Localizer.getInstance(App.appContext)
                .getString(R.string.being_prepared_desc)

        statusBlock.deliveryIcon.setBackgroundResource(R.drawable.ic_on_the_way_unselcted)

        statusBlock.deliveryTitle.setTextColor(
            Localizer.getInstance(App.appContext)
                .getColor(R.color.c_A9BDD0)
        )
        statusBlock.deliveryTitle.text =
            Localizer.getInstance(App.appContext)
                .getString(R.string.out_for_delivery)

        statusBlock.deliveryButton.visibility = View.VISIBLE
        statusBlock.deliveryButton.text =
            Localizer.getInstance(App.appContext).getString(R.string.next)
        statusBlock.deliveryButton.setTextColor(
            Localizer.getInstance(App.appContext).getColor(R.color.white)
        )

        val buttonContext = this.context
        statusBlock.deliveryButton.background =
            if (buttonContext != null) ContextCompat.getDrawable(
                buttonContext,
                R.drawable.bg_disabled_next_btn
            ) else null

        statusBlock.deliveryDescription.visibility = View.GONE
    }

    /**
     * Acts only when both the handler and the runnable are set: it removes the pending tick and
     * drops both references, so a later schedule starts from nothing.
     */
    fun cancelPing() {
        val handler = this.pingHandler
        if (handler != null) {
            val runnable = this.pingRunnable
            if (runnable != null) {
                handler.removeCallbacks(runnable)
                this.pingHandler = null
                this.pingRunnable = null
            }
        }
    }

    /**
     * Fills the summary's order number, payment mode, order mode and price views through
     * bindOrderSummary.
     */
    fun setupTrackingInfo() {
        val summary = binding!!.summary
        this.bindOrderSummary(
            summary.tvOrderNo,
            summary.tvPayModeSelected,
            summary.tvOrderMode,
            summary.tvOrderPrice
        )
    }

    /**
     * Adds the store marker only when storeLocation and the store's localized name are present,
     * using a fixed icon resource id. The zoom still runs when the name is null, as long as the
     * store exists.
     */
    fun drawStoreMarker() {
        if (this.storeLocation != null) {
            val orderInfo = this.orderInfo
            if (orderInfo != null && orderInfo.store != null) {
                val store = orderInfo.store
                if (store != null) {
                    val localizedName = store.localizedName
                    if (localizedName != null) {
                        this.routeMarkers.addMarker(
                            this.map, this.storeLocation!!, localizedName,
                            2131231598
                        )
                    }
                }

                this.zoomToRouteBounds()
            }
        }
    }

    /**
     * Each call resets the camera, turns off all gestures and clears both the marker list and the
     * map, so the second run from loadOrderDetails redraws from nothing.
     */
    override fun onMapReady(googleMap: AmericanaMap) {
        this.map = googleMap
        googleMap.clearCamera()

        googleMap.googleMap?.uiSettings?.setAllGesturesEnabled(false)

        val currentMap = this.map
        // The list is cleared together with the map; otherwise zoomToRouteBounds would count
        // markers that are no longer drawn.
        routeMarkers.markers.clear()
        currentMap?.googleMap?.clear()

        val orderInfo = this.orderInfo
        if (orderInfo != null && orderInfo.store != null && orderInfo.store!!.location != null
        ) {
            this.storeLocation = LatLng(
                orderInfo.store!!.location!!.latitude.toDouble(),
                orderInfo.store!!.location!!.longitude.toDouble()
            )
        }

        val orderInfo2 = this.orderInfo
        val orderType = orderInfo2?.orderType
        if (orderType != null) {
            // Matching ignores case, so "pickup" also counts; these order types show only the
            // store. An order with a null orderType draws nothing.
            if (orderType.equals("PICKUP", ignoreCase = true) ||
                orderType.equals("DINEIN", ignoreCase = true) ||
                orderType.equals("DRIVETHRU", ignoreCase = true)
            ) {
                this.drawStoreMarker()
            } else {
                val orderInfo4 = this.orderInfo
                // A delivery is drawn only when both ends are known; a missing address or store
                // location leaves the map empty.
                if (orderInfo4 != null && orderInfo4.address != null && this.storeLocation != null) {
                    this.drawStoreMarker()

                    val orderInfo3 = this.orderInfo
                    if (orderInfo3 != null) {
                        this.routeMarkers
                            .addMarker(
                                this.map,
                                LatLng(
                                    orderInfo3.address!!.lat, orderInfo3.address!!
                                        .lng
                                ), orderInfo3.address!!.tag, 2131231505
                            )
                    }

                    // This second zoom sees two markers. For a CONFIRMED delivery, drawStoreMarker
                    // first zooms with one marker at 34f, and this call then zooms again using the
                    // 80 dp padding.
                    zoomToRouteBounds()

                    val orderInfo5 = this.orderInfo
                    if (orderInfo5 != null && orderInfo5.address != null) {
                        val latitude = orderInfo5.address!!.lat
                        val info3 = this.orderInfo
                        val latLng = if (info3 != null && info3.address != null) LatLng(
                            latitude,
                            info3.address!!.lng
                        ) else null
                        if (latLng != null) {
                            val routeMap = this.map
                            if (routeMap != null) {
                                // The route runs from the store to the delivery address in
                                // colorPrimary.
                                routeMap.drawRoute(
                                    this.storeLocation!!, latLng,
                                    resources.getColor(R.color.colorPrimary, null)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The activity context must implement RiderTrackingBaseFragment.Callback; otherwise attaching
     * throws IllegalStateException.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RiderTrackingBaseFragment.Callback) {
            host = context
        } else {
            throw IllegalStateException(
                "Host must implement IRiderTrackingStatusHost"
            )
        }
    }

    /**
     * The back button always reaches the host, even with no order, but the details button needs an
     * order. Each button logs its analytics event before acting.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                val info0 = this.orderInfo
                if (info0 != null) {
                    viewModel?.trackOrderEvent(
                        info0.status.toString(),
                        "ClickedOnBackButton",
                        info0,
                        this.buildRiderMessage(),
                        this.hasDriverPhone()
                    )
                }
                host?.onBackClicked()
            }

            R.id.tv_order_detail -> {
                val info0 = this.orderInfo

                if (info0 != null) {
                    viewModel?.trackOrderEvent(
                        info0.status.toString(),
                        "ClickedOnDetails",
                        info0,
                        this.buildRiderMessage(),
                        this.hasDriverPhone()
                    )
                    host?.showOrderDetails(info0)
                }
            }

            R.id.tv_refresh -> {
                // With a 5 s gap and the last accepted tap at 10 000 ms, a tap at 14 000 ms is
                // ignored because 4 000 is not greater than 5 000, while a tap at 15 001 ms
                // passes.
                if (System.currentTimeMillis() - lastRefreshTime > refreshDebounceSeconds * 1000) {
                    // The time is stored before the network check, so an offline tap also starts a
                    // new waiting period.
                    lastRefreshTime = System.currentTimeMillis()

                    if (!DeviceUtils.isNetworkAvailable()) {
                        showMessage(getString(R.string.txt_no_internet))
                        return
                    }

                    val info = this.orderInfo
                    if (info != null) {
                        val refreshLayout = binding!!.summary.vSeparator
                        // The separator sweeps one screen width, to the right when the default
                        // language is "en" and to the left otherwise, then plays back (repeatCount
                        // 1, REVERSE) at 700 ms per pass.
                        val animation: Animation = TranslateAnimation(
                            0f,
                            if (Locale.getDefault().language.equals("en", ignoreCase = true)
                            ) CommonUtils.getScreenWidth()
                                .toFloat() else -CommonUtils.getScreenWidth()
                                .toFloat(),
                            0f, 0f
                        )
                        animation.repeatCount = 1
                        animation.repeatMode = Animation.REVERSE
                        animation.interpolator = LinearInterpolator()
                        animation.duration = 700

                        animation.setAnimationListener(HideOnAnimationEnd(refreshLayout))

                        refreshLayout.visibility = View.VISIBLE
                        refreshLayout.startAnimation(animation)

                        viewModel?.fetchOrderStatus(
                            info.id,
                            true,
                            true
                        )

                        // While on hold, a refresh also restarts the login and driver flow unless
                        // config.nextPingTime is 0 or less; a null nextPingTime runs it too.
                        // shouldCallLogin still gates that flow.
                        if (this.webViewStatus != null && this.webViewStatus == "ONHOLD") {
                            val nextPing = this.config?.nextPingTime

                            if (nextPing != null) {
                                if (nextPing.toInt() > 0) this.callLoginApiAndDriveDetail()
                            } else {
                                this.callLoginApiAndDriveDetail()
                            }
                        }

                        viewModel?.trackOrderEvent(
                            info.status.toString(),
                            "ClickedOnRefresh",
                            info,
                            this.buildRiderMessage(),
                            this.hasDriverPhone()
                        )
                    }
                }
            }

            // Logs the event, then places a call only if the status name is not "ONHOLD" and both
            // the driver name and phone are non-empty. Every other case reports null to the host
            // through onWebViewStatus.
            R.id.iv_call_drive -> {
                val info = this.orderInfo
                if (info != null) {
                    viewModel?.trackOrderEvent(
                        info.status.toString(),
                        "ClickedOnCallButton",
                        info,
                        this.buildRiderMessage(),
                        this.hasDriverPhone()
                    )
                }

                val model = this.orderStatusModel
                if (model == null || model.orderStatusName == null || model.orderStatusName!!
                        .isEmpty() || model.orderStatusName != "ONHOLD"
                ) {
                    if (model != null && model.driverName != null && !model.driverName!!.isEmpty()) {
                        if (model.driverPhone != null && !model.driverPhone!!
                                .isEmpty()
                        ) {
                            DriverCallHelper.call(
                                requireContext(),
                                model,
                                DriverPhoneCallback(
                                    model, this
                                )
                            )
                        } else {
                            onWebViewStatus(null)
                        }
                    } else {
                        onWebViewStatus(null)
                    }
                } else {
                    onWebViewStatus(null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root itself.
        binding = FragmentRiderTrackingOrderStatusBinding.inflate(inflater, container, false)
        return binding?.getRoot() as View
    }

    override fun onDestroy() {
        super.onDestroy()
        this.host = null
    }

    /**
     * The pending ping is removed before the binding is dropped, so no tick fires after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.cancelPing()
        this.binding = null
    }

    /**
     * The four buttons send their clicks to onClick, and the screen is logged before any data work
     * starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.backButton.setOnClickListener(this)
        binding!!.summary.refreshButton.setOnClickListener(this)
        binding!!.status.callDriverButton.setOnClickListener(this)
        binding!!.toolbar.orderDetailButton.setOnClickListener(this)
        viewModel?.logScreen("RiderTrackingOrderStatus")

        // The status observer is registered before getOrderDetails starts the first request.
        viewModel?.orderStatusLiveData?.observe(
            this.viewLifecycleOwner,
            FunctionObserver(RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure(this), 2)
        )

        this.getOrderDetails()

        // The map loads in a child fragment; MapReadyCallback later leads to onMapReady, which may
        // come before or after the order data.
        val mapFragment = SupportMapFragment.newInstance()
        this.childFragmentManager.beginTransaction()
            .replace(R.id.fl_map_container, mapFragment).commit()

        mapFragment.getMapAsync(MapReadyCallback(this))

        // The extra info block is always hidden on this screen.
        binding!!.status.extraInfo.visibility = View.GONE

        this.setupTrackingInfo()

        // While the order is on hold, poll again after the configured ping time (30 s by default)
        if (this.webViewStatus != null && this.webViewStatus == "ONHOLD") {
            // Any earlier schedule is cancelled first, so only one ping is ever pending.
            this.cancelPing()
            this.pingHandler = Handler(Looper.getMainLooper())
            this.pingRunnable = PingRunnable(this, 0)

            val config = this.config
            val nextPingTime = config?.nextPingTime
            if (config != null && nextPingTime != null) {
                // nextPingTime 15 gives a 15 000 ms delay; 0 or a negative value schedules
                // nothing; a null config or nextPingTime falls back to 30 000 ms. Only one
                // postDelayed is made here.
                val intValue = nextPingTime.toInt()
                if (intValue > 0) {
                    this.pingHandler?.postDelayed(this.pingRunnable!!, (intValue * 1000).toLong())
                }
            } else {
                this.pingHandler?.postDelayed(this.pingRunnable!!, 30000L)
            }
        }

        // Taps before this line use the default of 5 seconds; afterwards config.debounceTime
        // replaces it.
        val debounceTime = this.config?.debounceTime
        if (debounceTime != null) {
            refreshDebounceSeconds = debounceTime.toLong()
        }
    }


    companion object {
        const val DEFAULT_CODE = 0

        // Records the current status, allows the driver login call again and, when no hold
        // status is set, asks the host to open live tracking for the order.
        @JvmStatic
        fun resumeOrderTracking(fragment: RiderTrackingOrderStatusFragment) {
            fragment.trackStatusChange()
            fragment.shouldCallLogin = true
            // With any hold status set, such as "ONHOLD", the tick only logs the status and
            // re-arms the login gate.
            if (fragment.webViewStatus == null) {
                val info = fragment.orderInfo
                if (info != null && fragment.canUpdateUi()) {
                    fragment.host?.toggleLoader(true)
                    // The loader is switched on even when trackOrderFor is null, but the host
                    // opens tracking only with a non-null value.
                    fragment.trackOrderFor?.let { fragment.host?.openRiderTracking(info, it) }
                }
            }
        }
    }
}
