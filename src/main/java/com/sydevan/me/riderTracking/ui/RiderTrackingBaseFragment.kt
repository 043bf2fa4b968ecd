/*
 * Holds the shared setup for rider-tracking fragments. onCreate reads the order, order id,
 * web-view status and tracking target from the arguments. onViewCreated then builds the
 * RiderTrackingViewModel, observes its failures and reads the rider-tracking config. The helpers
 * load a header Lottie animation or image from a relative media url, and fill in the order number,
 * payment method and amount. bindOrderSummary uses both orderInfo from onCreate and viewModel from
 * onViewCreated. onDestroy sets viewModel and config back to null.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.FailureResponse
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.riderTracking.repo.RiderTrackingRepo
import com.sydevan.me.util.CustomTypefaceSpan
import com.sydevan.me.util.GlideWrapper
import com.sydevan.me.util.OrderConstants
import com.kfc.oman.R
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingMediaDetail

import java.util.HashMap
import java.util.Locale

import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.RiderTrackingViewModel
import app.core.data.util.tracking.analytics.RiderTrackingViewModelFactory
import app.core.data.util.tracking.analytics.FunctionObserver
import app.core.data.util.tracking.analytics.LottieFailureListener
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.res.ResourcesCompat

/**
 * onCreate is final, so subclasses can't change how arguments are parsed. They must implement
 * onWebViewStatus.
 */
abstract class RiderTrackingBaseFragment : BaseFragment() {

    /** What the host activity does for the rider tracking screens. */
    interface Callback : BaseListener {
        fun showMessage(message: String?)
        fun toggleLoader(show: Boolean)
        fun openRiderFeedback(orderInfo: OrderInfo?)
        fun showOrderStatus(orderId: String?, navigateToHome: Boolean, isFromCart: Boolean)
        fun showOrderDetails(orderInfo: OrderInfo?)
        fun openRiderTracking(info: OrderInfo?, from: OrderConstants.TrackOrderFor)
        fun openRiderTrackingMap(orderInfo: OrderInfo?, from: OrderConstants.TrackOrderFor, model: RiderTrackingOrderStatusModel)
        override fun onBackClicked()
    }

    /**
     * Comes from the "data" order first. A separate "orderId" argument replaces it if present.
     */
    var orderId: String? = null
    var viewModel: RiderTrackingViewModel? = null
    var config: RiderTrackingConfigModel? = null
    var trackOrderFor: OrderConstants.TrackOrderFor? = null
    var orderInfo: OrderInfo? = null
    /**
     * Holds the status taken out of the "data" order in onCreate, and is the only place it is kept
     * after that.
     */
    var webViewStatus: String? = null

    /**
     * Nothing in this class calls this. Subclasses decide when and how to act on the status
     * captured in onCreate.
     */
    abstract fun onWebViewStatus(webViewStatus: String?)

    /** A failed rider-tracking request: its message is shown. */
    fun handleFailure(failureResponse: FailureResponse?) {
        showMessage(failureResponse?.message)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays null, trackOrderFor included, because its default is
        // only applied inside this block.
        arguments?.let {
            if (it.containsKey("data")) {
                val data = it.getParcelable<Parcelable>("data")
                // A "data" parcel that is not an OrderInfo makes this cast throw
                // ClassCastException.
                orderInfo = data as OrderInfo?
                webViewStatus = data?.webViewStatus
                // Must run after the status is copied out: swapping the two lines would lose it.
                // Afterwards orderInfo.webViewStatus reads as null.
                orderInfo?.webViewStatus = null
                orderId = orderInfo?.getOrderId()
            }
            if (it.containsKey("orderId")) {
                orderId = it.getString("orderId")
            }
            // A missing "order_for" key defaults to SELF. A key present with a null value leaves
            // trackOrderFor null.
            this.trackOrderFor = if (it.containsKey("order_for")) {
                it.getSerializable("order_for") as OrderConstants.TrackOrderFor?
            } else {
                OrderConstants.TrackOrderFor.SELF
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, bindOrderSummary takes its no-viewModel path.
        viewModel = null
        config = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider gives back the existing instance for this fragment if there is one.
        // The factory and repo are only used when none exists yet.
        viewModel = ViewModelProvider(
            this,
            RiderTrackingViewModelFactory(
                RiderTrackingRepo(
                    DependencyProvider.getInstance().getAppComponent()
                )
            )
        ).get(
            RiderTrackingViewModel::class.java
        )

        // Observed with the view's lifecycle, so failures stop being delivered once the view is
        // destroyed.
        viewModel?.failureResponseLiveData?.observe(
            viewLifecycleOwner,
            FunctionObserver(RiderTrackingBaseFragmentSetUpViewModelAndObserversClosure(this), 0)
        )

        // config is read only once, here, and stays null until the view is created.
        config = viewModel?.getRiderTrackingConfig()
    }

    fun loadMedia(
        riderTrackingHeaderLottie: LottieAnimationView,
        riderTrackingHeaderImage: AppCompatImageView,
        mediaDetail: RiderTrackingMediaDetail
    ) {
        // The image view stays visible under the Lottie view, so it is still in place if the
        // animation fails.
        riderTrackingHeaderLottie.visibility = View.VISIBLE
        riderTrackingHeaderImage.visibility = View.VISIBLE
        if (!mediaDetail.url.isNullOrEmpty()) {
            if (mediaDetail.isLottie()) {
                riderTrackingHeaderLottie.cancelAnimation()
                // The media url is relative and is joined to baseUrl with no separator added. It
                // also serves as the animation's cache key.
                riderTrackingHeaderLottie.setAnimationFromUrl(
                    PrefManager.getInstance().baseUrl + mediaDetail.url,
                    mediaDetail.url
                )
                riderTrackingHeaderLottie.setBackgroundResource(R.drawable.bg_rider_tracking_header)
                riderTrackingHeaderLottie.playAnimation()
                // The listener gets both views so that a failed animation load can switch to the
                // image view.
                riderTrackingHeaderLottie.setFailureListener(LottieFailureListener(this, riderTrackingHeaderLottie, riderTrackingHeaderImage))
            } else {
                riderTrackingHeaderLottie.cancelAnimation()
                // Non-Lottie media are shown only in the image view, with placeholder_bg used both
                // while loading and on error.
                riderTrackingHeaderLottie.visibility = View.GONE
                val imageRequest = GlideWrapper.ImageRequest()
                imageRequest.imageName = mediaDetail.url
                imageRequest.imageUrl = PrefManager.getInstance().baseUrl + mediaDetail.url
                imageRequest.errorDrawable = Localizer.getInstance(App.getAppContext()).getDrawable(R.drawable.placeholder_bg)
                imageRequest.placeholder = Localizer.getInstance(App.getAppContext()).getDrawable(R.drawable.placeholder_bg)
                imageRequest.useEtagCache = true
                imageRequest.fallbackUrl = "EXPLORE_MENU"
                imageRequest.apiType = 0
                imageRequest.into(riderTrackingHeaderImage)
            }
        } else {
            // A null or empty url skips loading and shows the static placeholder.
            showPlaceholder(riderTrackingHeaderLottie, riderTrackingHeaderImage)
        }
    }

    fun bindOrderSummary(
        receiptOrderNumber: AppCompatTextView, riderTrackingPayment: AppCompatTextView,
        riderTrackingPaymentDetails: AppCompatTextView, receiptAmountText: AppCompatTextView
    ) {
        // If orderInfo is null, no views are touched.
        orderInfo?.let { orderInfo ->
            val orderText =
                Localizer.getInstance(App.getAppContext()).getString(R.string.rider_tracking_order_no)
            // For example, orderText "Order No", country "om" and uOrderRef "123" give "Order No
            // OM-123".
            receiptOrderNumber.text = String.format(
                Locale.ENGLISH,
                "%s %s-%s", orderText, orderInfo.country?.uppercase(Locale.ROOT), orderInfo.uOrderRef
            )
            try {
                // A missing font throws at `!!`. The catch below then keeps the plain text.
                val rubikMedium = ResourcesCompat.getFont(App.getAppContext(), R.font.rubik_medium)!!
                val rubikSemiBold = ResourcesCompat.getFont(App.getAppContext(), R.font.rubik_semi_bold)!!
                val value = SpannableStringBuilder(receiptOrderNumber.text.toString())
                value.setSpan(
                    CustomTypefaceSpan(rubikMedium),
                    0,
                    orderText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The second span starts one past orderText to skip the space. In "Order No
                // OM-123" medium covers 0–8 and semi-bold covers 9–15.
                value.setSpan(
                    CustomTypefaceSpan(rubikSemiBold), orderText.length + 1,
                    receiptOrderNumber.text.toString().length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                receiptOrderNumber.text = value
            } catch (e: Exception) {
                // the plain order number text stays when the fonts can't be applied
            }
            val localization = CheckoutHelper.getCountryConstants()
            val payment = orderInfo.payment
            // If the country constants, their payment map or the payment is missing, none of the
            // three payment views is updated and they keep their old content.
            if (localization != null && localization.paymentMethodHashmap != null && payment != null) {
                val localizePayment = localization.paymentMethodHashmap
                if (viewModel != null) {
                    // If the order's payment group matches the saved selected payment method, both
                    // lines are shown with formatted names. Otherwise the name line is hidden and
                    // the details get the localized "NAME:" form.
                    if (payment.paymentMethodGroupId == viewModel!!.repository.appComponent.prefManager.selectedPaymentMethodId) {
                        riderTrackingPayment.visibility = View.VISIBLE
                        riderTrackingPayment.text = CheckoutHelper.formatPaymentName(payment.name)
                        // The group code is used first, and the payment name only when the code is
                        // null.
                        payment.paymentGroupCode?.let {
                            riderTrackingPaymentDetails.text =
                                CheckoutHelper.formatPaymentName(it)
                        } ?: run {
                            riderTrackingPaymentDetails.text =
                                CheckoutHelper.formatPaymentName(payment.name)
                        }
                    } else {
                        riderTrackingPayment.visibility = View.GONE
                        payment.paymentGroupCode?.let {
                            riderTrackingPaymentDetails.text = formatPaymentMethod(
                                it,
                                localizePayment
                            )
                        } ?: run {
                            riderTrackingPaymentDetails.text = formatPaymentMethod(
                                payment.name,
                                localizePayment
                            )
                        }
                    }
                } else {
                    // With no viewModel, before onViewCreated or after onDestroy, the same
                    // hidden-name form as the non-matching case is used.
                    riderTrackingPayment.visibility = View.GONE
                    payment.paymentGroupCode?.let {
                        riderTrackingPaymentDetails.text = formatPaymentMethod(
                            it,
                            localizePayment
                        )
                    } ?: run {
                        riderTrackingPaymentDetails.text =
                            formatPaymentMethod(payment.name, localizePayment)
                    }
                }
                // The formatted amount is followed by the currency after one space, always in the
                // ENGLISH locale.
                receiptAmountText.text = String.format(
                    Locale.ENGLISH, "%s %s",
                    CartTextFormatter.formatDecimal(payment.amount.toDouble()),
                    CurrencyHelper.getCurrency()
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * It is static, so it can be used wherever both views are at hand. It stops and hides the
         * animation and shows the image view with the placeholder background.
         */
        fun showPlaceholder(
            riderTrackingHeaderLottie: LottieAnimationView,
            riderTrackingHeaderImage: AppCompatImageView
        ) {
            riderTrackingHeaderLottie.cancelAnimation()
            riderTrackingHeaderLottie.visibility = View.GONE
            riderTrackingHeaderImage.visibility = View.VISIBLE
            riderTrackingHeaderImage.setBackgroundResource(R.drawable.placeholder_bg)
        }

        // Without a localization map the payment method is returned unchanged
        fun formatPaymentMethod(paymentMethod: String, localizePayment: HashMap<String, String>?): String {
            if (localizePayment == null) return paymentMethod
            // A method not in the map keeps its own text. With {"CASH"→"Cash"}, "CASH" gives
            // "CASH:" and "CARD" gives "CARD:". A null map, handled above, gives "CARD" with no
            // colon.
            val localizedPayment = localizePayment[paymentMethod] ?: paymentMethod
            return "${localizedPayment.uppercase()}:"
        }
    }
}
