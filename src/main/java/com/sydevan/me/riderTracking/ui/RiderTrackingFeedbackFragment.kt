package com.sydevan.me.riderTracking.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import app.core.data.util.tracking.analytics.FragmentRiderTrackingFeedbackBinding

/**
 * Shown when a rider-tracked order is delivered: the order's final status, and a rating that is
 * sent at once when it is 4 or 5 stars, while 1 to 3 stars open the host's feedback screen.
 */
class RiderTrackingFeedbackFragment : RiderTrackingBaseFragment() {

    /** What the host does for the delivered-order screen. */
    interface Callback {
        fun openRatingFeedback(rating: Float, orderInfo: OrderInfo?)
    }

    /** A low rating, handed on for the written feedback. */
    interface FeedbackListener {
        fun onLowRating(rating: Float, orderInfo: OrderInfo?)
    }

    var host: Callback? = null
    var binding: FragmentRiderTrackingFeedbackBinding? = null
    var orderStatusModel: RiderTrackingOrderStatusModel? = null
    var feedbackListener: FeedbackListener? = object : FeedbackListener {
        override fun onLowRating(rating: Float, orderInfo: OrderInfo?) {
            host?.openRatingFeedback(rating, orderInfo)
        }
    }
    var feedbackViewModel: RiderTrackingFeedbackViewModel? = null
    val screenName = "RiderTrackingFeedback"
    var ratingDone = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? Callback
    }

    override fun onWebViewStatus(webViewStatus: String?) {
        showMessage(webViewStatus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // One view while the screen lives: the host sets the rating on it while the feedback screen is over it (onRatingSelected)
        if (binding == null) binding = FragmentRiderTrackingFeedbackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedbackViewModel = ViewModelProvider(this).get(RiderTrackingFeedbackViewModel::class.java)
        binding!!.ratingLayout.ratingBar.onRatingBarChangeListener = RiderRatingListener(0, this)
        viewModel?.riderLoginLiveData?.observe(viewLifecycleOwner, Observer {
            RiderTrackingFeedbackFragmentRiderLoginObserver(this).invoke(it)
        })
        viewModel?.orderStatusModelLiveData?.observe(viewLifecycleOwner, Observer {
            RiderTrackingFeedbackFragmentRiderStatusObserver(this).invoke(it)
        })
        orderInfo?.let {
            viewModel?.trackFeedbackScreen("View", screenName, it, null, it.status?.name, null, it.orderType)
            viewModel?.fetchRiderOrderStatus(it.getOrderId())
        }
        hideLoader() // the loader the status screen showed while handing the delivered order over
        updateFeedbackViews(this)
    }

    /** Shows the driver and status of the delivered order. */
    fun showOrderStatus() {
        val model = orderStatusModel ?: return
        binding?.statusLayout?.statusView?.visibility = View.VISIBLE
        showMessage(model.driverName)
    }

    /** The host's rating prompt answered: the rating bar is locked once a rating is sent. */
    fun updateRatingState(rated: Boolean, submitted: Boolean) {
        ratingDone = rated && submitted
        binding?.ratingLayout?.ratingBar?.setIsIndicator(ratingDone)
    }

    fun submitRating() {
        val rating = binding?.ratingLayout?.ratingBar?.rating?.toInt() ?: return
        showLoading()
        feedbackViewModel?.submitRating(rating, orderInfo)?.observe(viewLifecycleOwner, Observer {
            RiderTrackingFeedbackFragmentSubmitRatingClosure(this).invoke(it)
        })
    }

    fun submitUserFeedback() {
        val rating = binding?.ratingLayout?.ratingBar?.rating?.toInt() ?: return
        showLoading()
        feedbackViewModel?.submitUserFeedback(rating, orderInfo)?.observe(viewLifecycleOwner, Observer {
            RiderTrackingFeedbackFragmentSubmitUserFeedbackClosure(this).invoke(it)
        })
    }

    fun showLoading() = showProgress()

    fun hideLoader() = hideProgress()

    fun showError(message: String?) = showMessage(message)

    fun showFeedbackResult(rated: Boolean, feedbackSent: Boolean) {
        updateRatingState(rated || ratingDone, true)
        updateFeedbackViews(this)
    }

    fun resetFeedbackForm() {
        binding?.ratingLayout?.ratingBar?.rating = 0f
    }

    companion object {
        /** The rating stays open until a rating has been sent. */
        @JvmStatic
        fun updateFeedbackViews(fragment: RiderTrackingFeedbackFragment) {
            fragment.binding?.ratingLayout?.ratingBar?.setIsIndicator(fragment.ratingDone)
        }
    }
}
