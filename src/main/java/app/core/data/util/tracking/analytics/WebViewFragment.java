/*
 * Shows a web page described by a WebViewLoader and, for payments, watches navigation for the
 * result URLs. The loader comes from the arguments in onCreate, and the web view is created in
 * onCreateView. The page loads with its headers in onViewCreated. PaymentWebClient runs every page
 * start and redirect through checkPaymentResult. It reports page steps 2 and 3 and, once, the
 * payment outcome to the attached activity.
 */
package app.core.data.util.tracking.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kfc.oman.R;
import com.torlevex.webview.model.WebViewLoader;

/**
 * Loads the page of the "WebViewLoader" argument with its headers. For a payment page, reaching
 * the config's success or failure url ends the payment through the host (WebviewActivity).
 */
public class WebViewFragment extends BaseFragment {
    public WebView webView;
    public WebViewLoader loader;
    /**
     * Null when the activity does not implement NavigationCallbacks; every callback below is then
     * skipped.
     */
    public NavigationCallbacks host;
    /**
     * Set on the first reported outcome, so later matching URLs are ignored and
     * finishWithPaymentResult runs once at most.
     */
    public boolean resultSent;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof NavigationCallbacks) {
            host = (NavigationCallbacks) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null without arguments; nothing is then loaded and no result is checked.
            loader = getArguments().getParcelable("WebViewLoader");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = view.findViewById(R.id.wv);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client is installed before loadUrl, so even the first page start passes through
        // checkPaymentResult.
        webView.setWebViewClient(new PaymentWebClient());
        if (loader != null) {
            webView.loadUrl(loader.getUrl(), loader.getHeadersList());
        }
    }

    /** True and reported once when the url is the success or failure url of a payment page. */
    public boolean checkPaymentResult(String url) {
        // Returns false, and the URL loads normally, for non-payment pages, a null URL, an outcome
        // already sent, or no host.
        if (loader == null || !loader.isPayment() || url == null || resultSent || host == null) {
            return false;
        }
        // This is a prefix match, so a URL is a success when it is the success URL plus a path or
        // query. An empty success URL is skipped because every URL starts with it. Success is
        // checked first, so a URL matching both prefixes counts as success.
        if (!TextUtils.isEmpty(loader.getSuccessUrl()) && url.startsWith(loader.getSuccessUrl())) {
            resultSent = true;
            host.finishWithPaymentResult(true);
            return true;
        }
        if (!TextUtils.isEmpty(loader.getFailureUrl()) && url.startsWith(loader.getFailureUrl())) {
            resultSent = true;
            host.finishWithPaymentResult(false);
            return true;
        }
        return false;
    }

    public class PaymentWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Steps are reported only for pages that are not a result URL.
            if (!checkPaymentResult(url) && host != null) {
                host.onPaymentStep(2);
                host.forwardPageEvent(2);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including one that matched a result.
            if (host != null) {
                host.onPaymentStep(3);
                host.forwardPageEvent(3);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // True when a result URL was caught, so the WebView does not load it.
            return checkPaymentResult(url);
        }
    }
}
