/*
 * Contract for a sink that takes screen names and event batches, and reports readiness.
 */
package app.core.data.util.tracking.analytics;

public interface AnalyticsSink {
    void sendScreen(String screenName);

    void sendEvents(AnalyticsEvent... events);

    boolean isReady();
}
