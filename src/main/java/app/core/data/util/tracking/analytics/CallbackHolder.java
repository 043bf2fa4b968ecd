/*
 * Holds Callback, a nested interface that declares no methods.
 */
package app.core.data.util.tracking.analytics;

public interface CallbackHolder {
    interface Callback {
    }
}
