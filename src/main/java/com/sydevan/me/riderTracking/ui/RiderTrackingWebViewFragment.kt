/*
 * Shows a rider tracking web page for one order inside a WebView and turns the status strings it
 * reports into navigation calls on the host activity. onAttach takes the host as Callback,
 * onCreate reads the order, target and tracking model from the arguments, and onViewCreated builds
 * the view model, the refresh debounce and the tracking URL, then loads the page. The web clients'
 * status messages go through dispatchStatus to the per-status handlers. A handler that fires while
 * the fragment is not resumed stores its status name in pendingStatus, and onResume posts that
 * name back through a PendingStatusRunnable.
 */
package com.sydevan.me.riderTracking.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.riderTracking.repo.RiderTrackingRepo
import app.core.data.util.tracking.analytics.BaseActivity
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.FragmentRiderTrackingWebViewBinding
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.SharedScreenObserver
import app.core.data.util.tracking.analytics.FunctionObserver
import com.sydevan.me.shared.PendingStatusRunnable
import app.core.data.util.tracking.analytics.RiderTrackingViewModel
import app.core.data.util.tracking.analytics.RiderTrackingViewModelFactory
import com.sydevan.me.shared.RiderTrackingWebChromeClient
import com.sydevan.me.shared.RiderTrackingWebViewClient
import androidx.lifecycle.ViewModelProvider
import com.sydevan.me.util.OrderConstants
import com.sydevan.me.util.OrderConstants.TrackOrderFor
import com.kfc.oman.R
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import java.util.Locale

class RiderTrackingWebViewFragment : BaseFragment(), View.OnClickListener {


    private var trackingUrl: String? = null
    private var authorization: String? = null
    /**
     * Set on the first EXPIRED message so the rider login and both observers are started at most
     * once per fragment instance.
     */
    private var loginRequested = false
    var host: Callback? = null
    var orderInfo: OrderInfo? = null
    private var orderFor: OrderConstants.TrackOrderFor? = null
    private var orderStatus: RiderTrackingOrderStatusModel? = null
    private var binding: FragmentRiderTrackingWebViewBinding? = null
    var viewModel: RiderTrackingViewModel? = null
    /**
     * Holds one status name such as "DELIVERED"; a later deferred status overwrites an earlier
     * one, and applyPendingStatus clears it.
     */
    var pendingStatus: String? = null

    /**
     * Starts at 0, so the first refresh tap always passes the debounce check.
     */
    private var lastClickTime = 0L
    /**
     * Refresh window in seconds; 5 unless the tracking config supplies debounceTime in
     * onViewCreated.
     */
    private var debounceTimeSeconds: Long = 5

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** What the host activity does for the web tracking page. */
    interface Callback : BaseListener {
        fun openRiderFeedback(orderInfo: OrderInfo?)
        fun openTrackOrderStatus(info: OrderInfo, from: TrackOrderFor?)
        fun callNumber(mobile: String?)
        override fun onBackClicked()
        fun showOrderStatus(orderId: String?, navigateToHome: Boolean, isFromCart: Boolean)
        fun toggleLoader(show: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting the host here makes a host that does not implement Callback fail
        // at attach time rather than later, at the first callback.
        host = if (context is Callback) {
            context
        } else {
            throw IllegalStateException("Host must implement IRiderTrackingWebViewHost")
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                handleBack()
            }

            R.id.tv_refresh -> {
                // With a 5 second window, a tap at 12000 ms after one at 9000 ms is ignored (3000
                // is not above 5000). The time is stored before the network check, so a tap made
                // while offline also starts a new window.
                if (System.currentTimeMillis() - lastClickTime > debounceTimeSeconds * 1000) {
                    lastClickTime = System.currentTimeMillis()

                    if (!DeviceUtils.isNetworkAvailable()) {
                        showMessage(getString(R.string.txt_no_internet))
                        return
                    }

                    loadTrackingPage()

                }
            }
        }
    }

    /**
     * Each argument is optional and a missing key leaves its field null; without a trackId in
     * RiderTrackingModel no URL is built and loadTrackingPage does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                orderInfo = bundle.getParcelable("data")
            }

            if (bundle.containsKey("order_for")) {
                orderFor = bundle.getSerializable("order_for") as TrackOrderFor?
            }

            if (bundle.containsKey("RiderTrackingModel")) {
                orderStatus = bundle.getParcelable("RiderTrackingModel")
            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRiderTrackingWebViewBinding.inflate(inflater, container, false)
        // binding is only non-null between here and onDestroyView, which every `binding!!` in this
        // class relies on.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
        // Once host is cleared, every host?. call in the status handlers does nothing.
        host = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The stored status is posted to the WebView's message queue rather than handled inline in
        // onResume.
        pendingStatus?.let {
            binding!!.webView.post(
                PendingStatusRunnable(
                    1,
                    this@RiderTrackingWebViewFragment, it
                )
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.refreshButton.visibility = View.VISIBLE
        binding!!.toolbar.titleView.text =
            Localizer.getInstance(App.getAppContext()).getString(R.string.track_order)
        binding!!.toolbar.backButton.setOnClickListener(this)
        binding!!.toolbar.refreshButton.setOnClickListener(this)

        val factory = RiderTrackingViewModelFactory(
            RiderTrackingRepo(DependencyProvider.getInstance().getAppComponent())
        )


        viewModel = ViewModelProvider(this, factory).get(RiderTrackingViewModel::class.java)

        // Becomes "Bearer " plus the stored access token, or null when no login data is stored or
        // the token is empty.
        authorization = viewModel?.let {
            val model: RiderTrackingLoginModel? =
                it.repository.appComponent.prefManager.riderTrackingWebViewData


            if (model != null && !TextUtils.isEmpty(model.accessToken))
                "Bearer " + model.accessToken
            else
                null
        }

        viewModel?.logScreen("RiderTrackingWebView")

        if (orderInfo != null) {
            viewModel?.trackOrderView(
                "RiderTrackingWebView",
                "TrackOrder",
                "ALMPPage",
                "View",
                null
            )
        }

        // For example, a configured debounceTime of 3 gives a 3000 ms refresh window.
        viewModel?.getRiderTrackingConfig()?.debounceTime?.let {
            debounceTimeSeconds = it.toLong();
        }

        // The clients are attached before loadTrackingPage, so the first load already reports back
        // to this fragment.
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.webViewClient = RiderTrackingWebViewClient(this)
        binding!!.webView.webChromeClient = RiderTrackingWebChromeClient(this)

       orderStatus?.trackId?.let {
           trackingUrl = viewModel?.let { model ->
               String.format(
                   "https://%s.tracking.example/tr/%s?ln=%s",
                   "almp",
                   it,
                   PrefManager.getLanguage().lowercase(Locale.ROOT)
               )
           }
       }

        loadTrackingPage()


    }

    fun loadTrackingPage() {
        // Returns before showProgress, so a missing URL never leaves a progress indicator showing.
        val url = trackingUrl ?: return

        showProgress()

        if (viewModel != null) {

            val postData: MutableMap<String, String> = HashMap()
            postData["language"] = PrefManager.getLanguage()
            postData["brand"] = "examplebrand".uppercase(Locale.ROOT)
            postData["country"] = viewModel!!.defaultCountry
            // The map overload of WebView.loadUrl sends these entries as extra HTTP request
            // headers, not as a request body.
            binding!!.webView.loadUrl(url, postData)
        } else {
            binding!!.webView.loadUrl(url)
        }


    }

    /**
     * True only while the fragment is attached, added and still has a view; the status handlers
     * bail out otherwise.
     */
    val isHostReady: Boolean
        get() = activity != null && view != null && isAdded

    /** Replays a status stored while paused; it stays pending until the host is ready. */
    fun applyPendingStatus(status: String) {
        if (!isHostReady) return
        when (status) {
            "ONHOLD" -> onOnHoldStatus(false)
            "DELIVERED" -> onDeliveredStatus(false)
            "THANK_YOU" -> onThankYouStatus(false)
            "EXPIRED" -> onExpiredStatus(false)
            "OOPS" -> onOopsStatus(false)
            "UNASSIGNED" -> onUnassignedStatus(false)
        }
        // Also reached for unrecognised names and after handlers that returned early, so a pending
        // status is dropped after one attempt. The handlers get false here, so a replay is never
        // stored again.
        pendingStatus = null
    }

    /**
     * Reapplies the saved language to the activity before telling the host; the cast needs the
     * activity to be a BaseActivity.
     */
    fun handleBack() {
        if (activity != null) {
            (activity as BaseActivity).applyLanguage(PrefManager.getLanguage())
        }

        host?.onBackClicked()
    }

    fun dispatchStatus(message: String) {
        // The progress indicator is hidden for every message, even one that matches no branch.
        hideProgress()

        // Matching is by substring and the first branch wins, so a message containing both
        // "DELIVERED" and "EXPIRED" is treated as delivered. This dispatcher has no THANK_YOU
        // branch.
        when {
            message.contains("DELIVERED") -> {
                onDeliveredStatus(true)
            }

            message.contains("EXPIRED") -> {

                // EXPIRED does not open a screen here. It logs the rider in and observes the login
                // and order status results. The observers are tied to viewLifecycleOwner, so they
                // stop when the view is destroyed.
                if (!loginRequested && activity != null && view != null && isAdded) {

                    loginRequested = true


                    viewModel?.loginModelLiveData?.observe(
                        viewLifecycleOwner,
                        SharedScreenObserver(RiderTrackingWebViewFragmentRiderLoginObserver(this), 0)
                    )

                    viewModel?.loginRider()

                    viewModel?.orderStatusModelLiveData?.observe(
                        viewLifecycleOwner,
                        FunctionObserver(RiderTrackingWebViewFragmentRiderStatusObserver(this), 1)
                    )
                }

            }

            message.contains("ONHOLD") -> {
                onOnHoldStatus(true)
            }

            message.contains("UNASSIGNED") -> {
                onUnassignedStatus(true)
            }

            message.contains("OOPS") -> {
                onOopsStatus(true)
            }

        }
    }





    /**
     * All status handlers follow one pattern: they need orderInfo and a ready host. When resumed
     * they hide the loader and navigate. Otherwise only a live trigger (true) stores the status
     * for replay, and a replayed call that is still not resumed is dropped.
     */
    fun onDeliveredStatus(isTriggered: Boolean) {
        val orderInfo = this.orderInfo ?: return
        if (!isHostReady) return

        if (isResumed) {
            host?.toggleLoader(false)
            host?.openRiderFeedback(orderInfo)
        } else if (isTriggered) {
            pendingStatus = "DELIVERED"
        }
    }

    fun onThankYouStatus(isTriggered: Boolean) {
        val orderInfo = this.orderInfo
        if (orderInfo != null) {
            if (!isHostReady) {
                return
            }

            if (isResumed) {
                host?.toggleLoader(false)
                // Navigates with navigateToHome true and isFromCart false.
                host?.showOrderStatus(orderInfo.id, true, false)
            } else if (isTriggered) {
                pendingStatus = "THANK_YOU"
            }
        } else {
            // Without order info, thank-you is handled as expired.
            onExpiredStatus(isTriggered)
        }
    }

    fun onExpiredStatus(isTriggered: Boolean) {
        val orderInfo = this.orderInfo ?: return
        if (!isHostReady) return

        if (isResumed) {
            host?.toggleLoader(false)

            // The status is written onto the same OrderInfo object that came from the arguments,
            // before it is handed to the host, so the status screen can read the cause.
            orderInfo.webViewStatus = "EXPIRED"
            host?.openTrackOrderStatus(orderInfo, orderFor)
        } else if (isTriggered) {
            pendingStatus = "EXPIRED"
        }
    }

    /**
     * Same flow as onExpiredStatus, marking the order UNASSIGNED.
     */
    fun onUnassignedStatus(isTriggered: Boolean) {
        val orderInfo = this.orderInfo ?: return
        if (!isHostReady) return

        if (isResumed) {
            host?.toggleLoader(false)
            orderInfo.webViewStatus = "UNASSIGNED"
            host?.openTrackOrderStatus(orderInfo, orderFor)
        } else if (isTriggered) {
            pendingStatus = "UNASSIGNED"
        }
    }

    /**
     * Same flow as onExpiredStatus, marking the order ONHOLD.
     */
    fun onOnHoldStatus(isTriggered: Boolean) {
        val orderInfo = this.orderInfo ?: return
        if (!isHostReady) return

        if (isResumed) {
            host?.toggleLoader(false)
            orderInfo.webViewStatus = "ONHOLD"
            host?.openTrackOrderStatus(orderInfo, orderFor)
        } else if (isTriggered) {
            pendingStatus = "ONHOLD"
        }
    }



    /**
     * Same flow as onExpiredStatus, marking the order OOPS.
     */
    fun onOopsStatus(isTriggered: Boolean) {
        val orderInfo = this.orderInfo ?: return
        if (!isHostReady) return

        if (isResumed) {
            host?.toggleLoader(false)
            orderInfo.webViewStatus = "OOPS"

            host?.openTrackOrderStatus(orderInfo, orderFor)
        } else if (isTriggered) {
            pendingStatus = "OOPS"
        }
    }

}
