package app.core.data.util.tracking.analytics;

/**
 * What a web page (WebViewFragment) and the splash screen's fragments report to their activity;
 * each activity takes the events it has a use for.
 */
public interface NavigationCallbacks {
    /** 2 when a page starts loading, 3 when it has loaded. */
    default void onPaymentStep(int paymentStep) {
    }

    /** The payment page reached its success (true) or failure (false) url. */
    default void finishWithPaymentResult(boolean paymentSuccess) {
    }

    /** Passes a page event (2 or 3) on to the StaticPageFragment shown. */
    default void forwardPageEvent(int state) {
    }

    default void onPaymentCancelled() {
    }

    default void onConnectivityChanged(boolean connected) {
    }

    default void onFragmentDismissed() {
    }
}
