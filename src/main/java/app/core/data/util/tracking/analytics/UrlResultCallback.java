/*
 * Reports whether a scanned URL resolved: a resolved one reaches the handler's listener as
 * deepLink with the browser flag, an unresolved one as the raw url.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

/**
 * Hands the outcome of DeepLinkHandler.handleUri for one scanned URL to the handler's listener.
 */
public class UrlResultCallback {
    public final DeepLinkHandler handler;
    public final Context context;
    public final String url;
    public final boolean openInBrowser;
    /**
     * The constructor leaves this unset; whatever is stored here before onResult(true) is what the
     * listener receives.
     */
    public String deepLink;

    public UrlResultCallback(DeepLinkHandler handler, Context context, String url, boolean openInBrowser) {
        this.handler = handler;
        this.context = context;
        this.url = url;
        this.openInBrowser = openInBrowser;
    }

    public void onResult(boolean resolved) {
        // With no listener on the handler, the outcome is dropped.
        if (handler.listener == null) {
            return;
        }
        if (resolved) {
            handler.listener.onDeepLinkResolved(deepLink, openInBrowser);
        } else {
            handler.listener.onUnresolvedLink(url);
        }
    }
}
