/*
 * Declares two callbacks: one receives a new int state, and the other receives a WebView and a
 * URL.
 */
package app.core.data.util.tracking.analytics;

import android.webkit.WebView;

public interface WebViewCallback {
    void onPageChanged(int newState);

    void onPageLoaded(WebView view, String url);
}
