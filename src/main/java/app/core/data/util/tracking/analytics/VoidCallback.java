package app.core.data.util.tracking.analytics;

/**
 * Callback invoked without arguments.
 */
public interface VoidCallback {
    /**
     * A single abstract method, so a lambda or method reference fits.
     */
    void onDone();
}
