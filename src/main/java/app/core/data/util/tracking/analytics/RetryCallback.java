package app.core.data.util.tracking.analytics;

/**
 * Retry action of the error snackbar (CheckoutHelper.showCustomSnackbar).
 */
public interface RetryCallback {
    void onRetry();
}
