/*
 * Connects the scanning parts: startScanner checks camera permission, setupScanner posts a
 * DelayedLayoutTask, and initCamera builds a CameraSource around a BarcodeProcessor bound to this
 * view and gives it to the preview. Results come back through the DeepLinkHandler.Listener
 * callbacks, which hide the progress bar or show a message and clear isProcessing. stopScanner and
 * release tear down the timeout and the camera. The fields are public, and the static helpers take
 * the view as an argument, so other classes read and set this state directly.
 */
package com.torlevex.qr.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlevex.qr.camera.CameraSource;
import com.torlevex.qr.camera.CameraSourcePreview;
import com.torlevex.qr.model.QRConfigErrors;

import java.io.IOException;
import java.util.HashMap;

import app.core.data.util.tracking.analytics.DeepLinkHandler;

/**
 * Store QR scanner of the pickup screens: a camera preview behind a scan window. A frame with one
 * QR code holding a URL is resolved to the app deep link it carries and handed to the listener;
 * other frames get a message. Nothing is scanned until the host has camera permission.
 */
public class QRCodeReaderView extends RelativeLayout implements DeepLinkHandler.Listener {
    /**
     * Keys looked up in the config map given to startScanner for the title and message of the
     * permission dialog.
     */
    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_MESSAGE = "MESSAGE";
    private static final String TAG = "QRCodeReaderView";

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    public interface ScanListener {
        void requestCameraPermission(boolean permissionDenied);

        void showScanDialog(String title, String msg, String positiveLabel, String negativeLabel, DialogCallback callback);

        void launchIntent(Intent intent);

        void showMessage(String title, String message);

        void onDeepLinkReceived(String deepLink);
    }

    public ScanListener listener;
    public int mode;
    public QRConfigErrors configErrors;
    public HashMap<String, Object> configMap;
    /**
     * Cleared by each result callback, by handleActivityResult and by stopScanner, so that another
     * code can be handled afterwards.
     */
    public boolean isProcessing;
    public boolean isTimeoutScheduled;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    /**
     * Milliseconds, so 15000 is fifteen seconds.
     */
    public long timeoutDelay = 15000;
    public final View scanFrame;
    public int frameHeight;
    public int frameWidth;
    public final ScannerOverlay scannerOverlay;
    public boolean isFrameAdjusted;
    public final CameraSourcePreview cameraPreview;
    public final ProgressBar progressView;
    public final DeepLinkHandler deepLinkHandler = new DeepLinkHandler(this);
    public CameraSource cameraSource;

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added in drawing order: the preview at the bottom, the overlay over it,
        // then the frame view and the progress bar on top.
        cameraPreview = new CameraSourcePreview(context, null);
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scannerOverlay = new ScannerOverlay(context, null);
        addView(scannerOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 240 dp in pixels: at density 3.0 the side is 720 px, so the window keeps its physical
        // size across screen densities.
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        // A plain View with no background draws nothing; it only marks the size and centred
        // position of the scan window.
        scanFrame = new View(context);
        LayoutParams frameParams = new LayoutParams(side, side);
        frameParams.addRule(CENTER_IN_PARENT);
        addView(scanFrame, frameParams);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        addView(progressView, progressParams);
    }

    /**
     * Starts the camera once permission is held. Otherwise the listener asks for it, or, when it
     * was denied for good, offers the app settings.
     */
    public void startScanner(Activity activity, boolean permanentlyDenied, HashMap<String, Object> config) {
        // Stored before the permission check so the dialog below can read its title and message
        // from it.
        configMap = config;
        // Permission is checked on every call, so returning from settings with the camera granted
        // goes straight to setup.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setupScanner(activity);
        } else if (listener != null && permanentlyDenied) {
            // Missing config keys give an empty title and message through getConfigText.
            listener.showScanDialog(getConfigText(this, KEY_TITLE), getConfigText(this, KEY_MESSAGE), "Settings", "Cancel",
                    new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Checked again because release may have cleared the listener while
                            // the dialog was open.
                            if (listener != null) {
                                // Opens this package's details page in system settings, where the
                                // user can grant the camera permission.
                                listener.launchIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getContext().getPackageName(), null)));
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (listener != null) {
            // False tells the listener the permission was not permanently denied, so it can ask
            // again.
            listener.requestCameraPermission(false);
        }
    }

    /** The dine-in screen's name for setupScanner. */
    public void startScanner(Activity activity) {
        // Skips the permission check, so the caller must already hold camera permission.
        setupScanner(activity);
    }

    /** Sizes the preview to the scan window once it is laid out, then starts the camera. */
    public void setupScanner(Activity activity) {
        // For any Activity that is not a FragmentActivity nothing is posted, and the camera never
        // starts.
        if (activity instanceof FragmentActivity) {
            // post queues the task on the UI thread instead of running it now, which gives the
            // view a chance to be laid out first.
            post(new DelayedLayoutTask(this, (FragmentActivity) activity));
        }
    }

    public void initCamera(Activity activity) {
        // Reused across calls; stopScanner sets it to null, so the next start builds a fresh
        // source rather than one that was released.
        if (cameraSource == null) {
            cameraSource = new CameraSource(new BarcodeProcessor(this, null, null, null));
        }
        cameraPreview.cameraSource = cameraSource;
        cameraPreview.startPending = true;
        try {
            cameraPreview.startCamera();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    public void stopScanner() {
        // Removing the runnable keeps a timeout that is already scheduled from firing after the
        // scanner has stopped.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        isTimeoutScheduled = false;
        isProcessing = false;
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    public void release() {
        stopScanner();
        // Cleared after stopScanner; every use of the listener checks for null, so callbacks that
        // arrive later show nothing.
        listener = null;
    }

    /** Back from the browser or the settings screen: scanning may go on. */
    public void handleActivityResult(int requestCode, Intent data) {
        isProcessing = false;
        progressView.setVisibility(GONE);
    }

    public void showError(String message) {
        showMessage(getContext(), message);
    }

    public void showInvalidStoreError(String storeId) {
        showMessage(getContext(), getInvalidCodeMessage(this));
    }

    public void showStoreError(int deliveryMode, int pickupMode, int dineInMode, int carhopMode, String title,
                               String scanTitle, String scanMessage) {
        if (listener != null) {
            listener.showMessage(title, scanMessage);
        }
    }

    /**
     * Hides the spinner first, so an error never leaves it spinning. The title passed on is always
     * empty.
     */
    public void showMessage(Context context, String message) {
        progressView.setVisibility(GONE);
        if (listener != null) {
            listener.showMessage("", message);
        }
    }

    /**
     * The action is used twice: as the analytics event name and as the EventAction value.
     */
    public void logEvent(String action, String category, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", category);
        bundle.putString("EventAction", action);
        bundle.putString("EventLabel", label);
        FirebaseAnalytics.getInstance(getContext()).logEvent(action, bundle);
    }

    public static String getConfigText(QRCodeReaderView view, String key) {
        // A null map or a missing key gives an empty string; any other value is turned into text
        // with toString.
        Object value = view.configMap == null ? null : view.configMap.get(key);
        return value == null ? "" : value.toString();
    }

    public static String getInvalidCodeMessage(QRCodeReaderView view) {
        QRConfigErrors errors = view.configErrors;
        // Uses the built-in English text only when the config or its invalidQr is null; an empty
        // string from config is kept and shown as it is.
        return errors != null && errors.getInvalidQr() != null ? errors.getInvalidQr() : "This QR code is not valid";
    }

    public static String getMultipleCodesMessage(QRCodeReaderView view) {
        QRConfigErrors errors = view.configErrors;
        return errors != null && errors.getMultipleQr() != null ? errors.getMultipleQr() : "Please scan one QR code at a time";
    }

    @Override
    public void onEmptyUrl(boolean openInBrowser) {
        // The message is handed to the listener before the flag is cleared.
        showMessage(getContext(), getInvalidCodeMessage(this));
        isProcessing = false;
    }

    @Override
    public void onDeepLinkResolved(String deepLink, boolean openInBrowser) {
        // The spinner is hidden even when no listener remains to take the link.
        progressView.setVisibility(GONE);
        if (listener != null) {
            listener.onDeepLinkReceived(deepLink);
        }
        isProcessing = false;
    }

    @Override
    public void onUnresolvedLink(String url) {
        // The rejected URL is sent to analytics as the event label, under the InValidQR event
        // name.
        logEvent("InValidQR", "QRScan", url);
        showMessage(getContext(), getInvalidCodeMessage(this));
        isProcessing = false;
    }
}
