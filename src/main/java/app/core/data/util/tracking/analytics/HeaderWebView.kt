package app.core.data.util.tracking.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.sydevan.me.ui.kfccare.model.KFCareWebViewLoader

/**
 * Hosts a WebView for the loader passed in the arguments and reports state changes and intercepted
 * link actions to its host.
 */
class HeaderWebView : Fragment(), WebViewCallback {

    private val logTag = "KFCareWebView"
    private var client: PageLoadClient? = null
    var loader: KFCareWebViewLoader? = null
        private set;

    companion object {
        // WebView states
        const val STATE_IDLE = 0

    }

    var binding: WebViewBinding? = null
    var listener: KFCareWebViewCallback? = null
    /** Set once the first finished load has sent the headers (WebViewChromeClient). */
    var firstLoadHandled = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the callback gets notified (the parent fragment, else the
        // activity). Otherwise every state change and action is silently dropped.
        val host = parentFragment ?: context
        if (host is KFCareWebViewCallback) {
            listener = host
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Activity? = activity
        // When our web view is requesting focus and it will have user input, make sure we dont push the activity
        // view like for usual views and only resize our frame.
        window?.window?.run { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container)

        if (arguments != null) {
            // Without arguments the loader stays null, and onViewCreated loads nothing.
            loader = arguments?.getParcelable("WebViewLoader")
        }

        return binding!!.root as ConstraintLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
        loader = null
        client = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The listener is still set here because onDestroy, which clears it, runs after
        // onDestroyView.
        listener?.setLoadingState(2)
        client?.listener = null
        loader?.headersList?.clear()
        loader = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader?.run {
            // A null or empty url reports STATE_IDLE and never creates the page client.
            if (url.isNullOrEmpty()) {
                listener?.setLoadingState(STATE_IDLE)
            } else {
                listener?.setLoadingState(3)
                (binding?.webView as WebView?)?.run {
                    settings.run {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }
                }

                client = PageLoadClient(this@HeaderWebView).also { (binding?.webView as WebView?)?.webViewClient = it }
                (binding?.webView as WebView?)?.webChromeClient = WebViewChromeClient(this@HeaderWebView)

                // The url is non-empty here, so both assertions hold.
                Log.d("$logTag Url", loader!!.url!!)

                (binding?.webView as WebView?)?.run {
                    loadUrl(loader!!.url!!)
                }
            }
        }
    }

    override fun onPageLoaded(view: WebView, url: String) {
        if (url.isBlank().not()) {
            val uri = Uri.parse(url)
            // Only non-http(s) schemes are intercepted. http, https and scheme-less URLs go
            // straight to loadUrl.
            if (uri.scheme != null && (uri.scheme!!.equals(
                    "https",
                    false
                ) || uri.scheme!!.equals("http", false)).not()
            ) {
                when {
                    url == "kfcme://back" -> {
                        // Back scheme, hand the back request over to the host
                        listener?.onEventReceived(4, null)
                        return
                    }
                    url == "kfcme://feedback" -> {
                        // Feedback scheme, hand the feedback request over to the host
                        listener?.onEventReceived(6, null)
                        return
                    }
                    // The parsed tel Uri is handed to the host, and the page never loads it.
                    uri.scheme!!.equals("tel", false) -> {
                        // User requested a phone call
                        listener?.onEventReceived(5, uri)
                        return
                    }
                }
            }

            // Custom schemes that match no branch, such as "mailto:", also end up here.
            view.loadUrl(url)
        }
    }

    override fun onPageChanged(page: Int) {
        listener?.setLoadingState(page)
    }
}
