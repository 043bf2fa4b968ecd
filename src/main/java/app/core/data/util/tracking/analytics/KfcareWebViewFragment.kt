/*
 * Hosts a chatbot web view inside a child fragment. onCreate reads the "chatbot_url" argument, and
 * onCreateView inflates the layout and checks its required children. onViewCreated wires the
 * splash click, sets layout direction, builds request headers and places a HeaderWebView in the
 * web view container. setLoadingState toggles the loading and splash views through the binding,
 * which onDestroyView clears after resetting the status bar color. Because each view access is a
 * safe call, loading-state updates after the view is destroyed do nothing.
 */
package app.core.data.util.tracking.analytics

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.kfccare.model.KFCareWebViewLoader
import com.kfc.oman.R
import java.util.Locale
import java.util.TimeZone
import androidx.lifecycle.ViewModelProvider

class KfcareWebViewFragment : BaseFragment(), KFCareWebViewCallback, View.OnClickListener {

    var binding: FragmentLayoutBinding? = null

    override fun onEventReceived(what: Int, obj: Any?) {}

    // 2: loaded, 3: loading, 1: initial state
    override fun setLoadingState(state: Int) {
        // Any state other than 1, 2 or 3 changes nothing, and state 1 shows the splash without
        // hiding the loading view.
        if (state == 2) {
            binding?.loadingView?.visibility = View.GONE
        } else if (state == 3) {
            binding?.loadingView?.visibility = View.VISIBLE
        } else if (state == 1) {
            binding?.splashView?.visibility = View.VISIBLE
        }
    }

    var chatbotUrl: String? = null

    override fun onClick(view: View?) {
        // Only the splash view registers this listener, so tapping it goes back through the host
        // activity's back handling.
        if (activity != null)
            (activity as BaseActivity).onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when there are no arguments or no such key, and that null is passed on to
            // KFCareWebViewLoader.
            chatbotUrl = it.getString("chatbot_url", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_kfcare_webview, container, false)
        val rootLayout = view as ConstraintLayout
        // missingId is advanced before each lookup, so the exception below names the first
        // required child not found; for example, a missing cross view reports iv_kfcare_cross.
        var missingId = R.id.cons_kf_care_splash
        val splashLayout = ViewBindings.findChildViewById<View>(view, R.id.cons_kf_care_splash) as ConstraintLayout?
        if (splashLayout != null) {
            missingId = R.id.iv_kfcare_cross
            val crossView = ViewBindings.findChildViewById<View>(view, R.id.iv_kfcare_cross) as AppCompatImageView?
            if (crossView != null) {
                missingId = R.id.iv_splash_bg
                if (ViewBindings.findChildViewById<View>(view, R.id.iv_splash_bg) as AppCompatImageView? != null) {
                    missingId = R.id.webviewContainer
                    if (ViewBindings.findChildViewById<View>(view, R.id.webviewContainer) as FrameLayout? != null) {
                        // Only the splash layout and cross view are passed to the binding; the
                        // background image and web view container are only checked to exist.
                        binding = FragmentLayoutBinding(rootLayout, rootLayout, splashLayout, crossView)
                        return rootLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The status bar goes back to white only when the host is a HomeActivity.
        if (activity != null && activity is HomeActivity) {
            (activity as BaseActivity).setStatusBarColor(
                Localizer.getInstance(App.appContext).getColor(R.color.white), true
            )
        }
        // Clearing the binding releases the view hierarchy while the fragment itself may outlive
        // it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseActivity).applyLanguage(PrefManager.getAppLanguage())
        binding?.splashView?.setOnClickListener(this)
        binding?.loadingView?.visibility = View.VISIBLE
        binding?.root?.let { root ->
            val language = LanguageUtils.getPreferenceValue()
            if (ConfigHolder.instance == null)
                ConfigHolder.instance = ConfigHolder()
            // Left-to-right only when the stored language matches "En" through
            // StringUtils.equalsIgnoreCase; every other value gives right-to-left.
            root.layoutDirection =
                if (StringUtils.equalsIgnoreCase(
                        language,
                        "En",
                        true
                    )
                ) {
                    View.LAYOUT_DIRECTION_LTR
                } else {
                    View.LAYOUT_DIRECTION_RTL
                }
        }
        val addressHolder = AddressHolder(AppComponent.getInstance())
        val configRepository = ConfigRepositoryWrapper(addressHolder)
        val mViewModel = ViewModelProvider(this, configRepository).get(HomeViewModel::class.java)

        var headerMap: HashMap<String, String>? = null
        if (mViewModel != null) {
            // These headers travel with the loader to the child web view; osversion is the SDK
            // level as text, such as "33".
            headerMap = HashMap()
            headerMap["retrycount"] = "1"
            headerMap["Authorization"] = "Bearer " + PrefManager.getInstance().accessToken
            headerMap["Content-Type"] = "application/x-www-form-urlencoded"
            headerMap["language"] = PrefManager.getAppLanguage()
            headerMap["appversion"] = "10.6.6"
            headerMap["devicemodel"] = DeviceUtils.getDeviceModel()
            headerMap["osversion"] = Build.VERSION.SDK_INT.toString()
            headerMap["country"] = PrefManager.getCountryIsoCode().uppercase(Locale.getDefault())
            headerMap["deviceid"] = DeviceUtils.getDeviceId(App.appContext)
            headerMap["brand"] = "ACME"
            headerMap["devicetype"] = "ANDROID"
            headerMap["timezone"] = TimeZone.getDefault().id
            headerMap["channel"] = "acmeapp"
            headerMap["appbundle"] = "com.acme.store"
            headerMap["truecountry"] = "OMN".uppercase(Locale.getDefault())
        }
        val webViewLoader = KFCareWebViewLoader(chatbotUrl, "acmestore", headerMap as HashMap<String, String>)
        val webFragment: Fragment
        val bundle = Bundle()
        bundle.putParcelable("WebViewLoader", webViewLoader)
        webFragment = HeaderWebView()
        webFragment.setArguments(bundle)
        val FRAGMENT_TAG = HeaderWebView::class.java.simpleName
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // enter_animation runs when the web fragment enters and exit_animation when it is popped
        // off the back stack; the other two slots have no animation.
        transaction.setCustomAnimations(
            R.anim.enter_animation,
            0,
            0,
            R.anim.exit_animation
        )
        transaction.replace(R.id.webviewContainer, webFragment, FRAGMENT_TAG)
        // commit schedules the transaction rather than running it at once, so the child fragment
        // is not attached when this method returns.
        transaction.commit()
    }
}
