/*
 * Shows a web page inside a WebView under a toolbar with a title and a back icon. onAttach
 * captures the host activity, which must implement ContactLessWebHost. onCreate reads the
 * "web_link" and "title" arguments. onViewCreated then applies the app language, sets the layout
 * direction, enables JavaScript and DOM storage, installs ContactLessWebClient and loads the link,
 * and the back icon hands control back to the host.
 */
package com.sydevan.me.ui.home.contactless

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sydevan.me.data.preference.PrefManager
import com.kfc.oman.R

import app.core.data.util.tracking.analytics.AddressHolder
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseActivity
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper
import app.core.data.util.tracking.analytics.HomeViewModel
import androidx.lifecycle.ViewModelProvider

class ContactLessWebFrament: BaseFragment() {

    @BindView(R.id.iv_back)
    lateinit var ivBack: AppCompatImageView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.cl_static_container)
    lateinit var clStaticContainer: ConstraintLayout

    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: AppCompatTextView
    @BindView(R.id.wv)
    lateinit var webview: WebView
    @JvmField
    var host: ContactLessWebHost? = null
    @JvmField
    var webLink: String? = null
    @JvmField
    var title: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContactLessWebHost) {
            this.host = context
        } else {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values stay null without an arguments bundle: a null title leaves the toolbar empty
        // and a null link is loaded as an empty string.
        if (arguments != null) {
            webLink = arguments?.getString("web_link")
            title = arguments?.getString("title")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contactless_webview, container, false)
        // Must run before onViewCreated, which reads the lateinit views and would throw if they
        // were unbound.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked() {
        this.host!!.onBackClicked()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            PrefManager.getInstance()
            (activity as BaseActivity).applyLanguage(PrefManager.getAppLanguage())
        }
        tvToolbarTitle.text = title
        if (activity != null) {
            PrefManager.getInstance()
            (activity as BaseActivity).applyLanguage(PrefManager.getAppLanguage())
        }
        webview.webViewClient = WebViewClient()
        val language = PrefManager.getLanguage()
        // Only a stored language equal to "En" ignoring case ("en", "EN") gives left-to-right; any
        // other value, such as "ar", mirrors the container to right-to-left.
        clStaticContainer.layoutDirection = if (language.equals("En", ignoreCase = true)) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
        webview.settings.domStorageEnabled = true
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = ContactLessWebClient()
        val repo = ConfigRepositoryWrapper(AddressHolder(AppComponent.getInstance()))
        val viewModel = ViewModelProvider(this, repo).get(HomeViewModel::class.java)
        webview.loadUrl(webLink ?: "")
    }


    /**
     * Keeps navigation inside this WebView and logs load, SSL and HTTP errors under the "Web" tag;
     * page start just defers to the base class.
     */
    inner class ContactLessWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
        /**
         * Loading the URL into the same view and returning true stops the WebView from handing the
         * link to another app; a null URL is loaded as an empty string.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            Log.d("Web", "onReceivedError: " + url)
            view!!.loadUrl(url ?: "")
            return true
        }


        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Log.d("Web", "onReceivedError: " + error)
        }


        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The base implementation cancels the load, so a page with a certificate error is not
            // shown, only logged.
            super.onReceivedSslError(view, handler, error)
            Log.d("Web", "onReceivedError: " + error)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.d("Web", "onReceivedError: " + errorResponse)
        }



    }
    /**
     * Declares nothing of its own; onBackClicked, called by onViewClicked, comes through
     * BaseListener.
     */
    interface ContactLessWebHost : BaseListener {

    }

    companion object {
        @JvmField
        val DEFAULT_ERROR_CODE = 0
    }

}
