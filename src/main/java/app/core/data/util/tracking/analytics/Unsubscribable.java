/*
 * Contract for a subscription that can be cancelled and asked whether it was.
 */
package app.core.data.util.tracking.analytics;

public interface Unsubscribable {
    boolean isUnsubscribed();

    void unsubscribe();
}
