/*
 * Takes a scanned string on the main thread and routes it. A string beginning with "http" goes to
 * the view's `DeepLinkHandler`, an empty string to the listener's `onEmptyUrl`, and anything else
 * to the invalid-code message. Before routing, it copies configuration values from
 * `view.configMap` into the handler's fields. Without a listener or handler on the view, it only
 * clears `view.isProcessing` so scanning can resume.
 */
package com.torlevex.qr.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

import app.core.data.util.tracking.analytics.DeepLinkHandler;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.UrlResultCallback;

public final class UrlHandlerTask implements Runnable {
    /**
     * `BarcodeProcessor` always passes false here.
     */
    public final boolean openInBrowser;
    public final QRCodeReaderView view;
    public final String url;

    public UrlHandlerTask(QRCodeReaderView qRCodeReaderView, String str, boolean z) {
        this.view = qRCodeReaderView;
        this.url = str;
        this.openInBrowser = z;
    }

    @Override
    public void run() {
        if (this.view.listener != null && this.view.deepLinkHandler != null) {
            // The progress view is shown only when present, so the task still runs without it.
            if (this.view.progressView != null) {
                this.view.progressView.setVisibility(View.VISIBLE);
                this.view.progressView.animate();
            }
            DeepLinkHandler handler = this.view.deepLinkHandler;
            Context context = this.view.getContext();
            HashMap<String, Object> hashMap = this.view.configMap;
            // Each key is copied only when present, leaving the handler's earlier value in place
            // otherwise. The casts assume the map holds a `String`, a `Boolean` or a `String[]` as
            // read, and throw `ClassCastException` if not.
            if (hashMap != null && hashMap.containsKey("CURRENT_COUNTRY")) {
                handler.currentCountry = (String) hashMap.get("CURRENT_COUNTRY");
            }
            if (hashMap != null && hashMap.containsKey("DEEPLINK_SCHEME")) {
                handler.deeplinkScheme = (String) hashMap.get("DEEPLINK_SCHEME");
            }
            if (hashMap != null && hashMap.containsKey("IS_PIZZAHUT")) {
                handler.isPizzahut = (Boolean) hashMap.get("IS_PIZZAHUT");
            }
            if (hashMap != null && hashMap.containsKey("BRAND")) {
                handler.brand = (String) hashMap.get("BRAND");
            }
            if (hashMap != null && hashMap.containsKey("BRAND")) {
                handler.brand = (String) hashMap.get("BRAND");
            }
            if (hashMap != null && hashMap.containsKey("ADJUST_ASSOCIATE_DOMAIN")) {
                handler.adjustAssociateDomain = (String) hashMap.get("ADJUST_ASSOCIATE_DOMAIN");
            }
            if (hashMap != null && hashMap.containsKey("MOB_URLS")) {
                handler.mobUrls = (String[]) hashMap.get("MOB_URLS");
            }
            String scannedUrl = this.url;
            // `EmptyStringChecker.isEmpty` decides the empty case.
            boolean isEmptyUrl = EmptyStringChecker.isEmpty(scannedUrl);
            boolean inBrowser = this.openInBrowser;
            if (isEmptyUrl) {
                // The handler's listener is cast to `QRCodeReaderView`, so whatever listener is
                // set there must be that type.
                DeepLinkHandler.Listener listener = handler.listener;
                if (listener != null) {
                    ((QRCodeReaderView) listener).onEmptyUrl(inBrowser);
                }
            } else if (scannedUrl.startsWith("http") || scannedUrl.startsWith("https")) {
                // Any string beginning with "http", including "https", takes this branch.
                String currentCountry = handler.currentCountry;
                UrlResultCallback callback = new UrlResultCallback(handler, context, scannedUrl, inBrowser);
                try {
                    String normalizedUrl = DeepLinkHandler.normalizeUrl(scannedUrl);
                    // The handler gets two parsed forms of the normalised URL, one as written and
                    // one lowercased, plus the current country and a callback.
                    handler.handleUri(Uri.parse(normalizedUrl), Uri.parse(normalizedUrl.toLowerCase()), currentCountry, callback);
                } catch (UnsupportedOperationException e) {
                    // An `UnsupportedOperationException` from normalising or handling is reported
                    // to the callback as a false result instead of propagating.
                    callback.onResult(false);
                }
            } else {
                // Text that is not a web address gets the invalid-code message.
                this.view.showMessage(context, QRCodeReaderView.getInvalidCodeMessage(this.view));
                // Reopens the gate so the next detection batch can be handled.
                this.view.isProcessing = false;
            }
        } else {
            // Without a listener or deep-link handler, the scan is dropped and scanning resumes.
            this.view.isProcessing = false;
        }
    }
}
