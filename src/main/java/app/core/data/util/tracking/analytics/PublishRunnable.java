/*
 * Uploads pending analytics events for one project and reports the result to an optional callback.
 * The whole run holds the client's lock. It migrates storage if needed, checks that the client is
 * active and that a project is known, fetches pending events per collection, and sends them in
 * slices of client.batchSize through publishToIngest and handleResponse. If events remain
 * afterwards and retry is enabled, it sleeps with exponential backoff and makes another pass, up
 * to client.maxAttempts passes. Before each stage it sets an error category with setErrorCategory.
 */
package app.core.data.util.tracking.analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PublishRunnable implements Runnable {
    public final AnalyticsClient client;
    public final AnalyticsProject project;
    public final AnalyticsCallback callback;

    public PublishRunnable(AppAnalyticsClient client, AnalyticsProject project, AppAnalyticsCallback callback) {
        this.client = client;
        this.project = project;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AnalyticsClient client = this.client;
        AnalyticsProject project = this.project;
        AnalyticsCallback callback = this.callback;

        // Locking on the client makes publish runs, and any other code that locks the client, take
        // turns over the pending events.
        synchronized (client) {
            try {
                // A migration failure is only logged, and publishing continues.
                client.migrateDBToSupportIngestIfNeeded(project);
            } catch (Exception e) {
                AnalyticsLog.log("Failed to migrateDBToSupportIngestIfNeeded " + e.getMessage());
            }

            AnalyticsClient.setErrorCategory(callback, "init_error");
            if (!client.isActive) {
                AnalyticsClient.handleFailure(callback, new IllegalStateException("The Keen library failed to initialize properly and is inactive"));
                return;
            }

            AnalyticsClient.setErrorCategory(callback, "invalid_param");
            // An explicit project is used first; the client's default is used only when none was
            // passed.
            if (project == null && client.defaultProject == null) {
                // This failure is reported to the caller's callback.
                AnalyticsClient.handleFailure(callback, new IllegalStateException("No project specified, but no default project found"));
                return;
            }

            if (project == null) {
                project = client.defaultProject;
            }

            boolean retry;
            try {
                int retryCount = 0;
                do {
                    String projectId = project.projectId;
                    AnalyticsClient.setErrorCategory(callback, "storage_error");
                    EventStore storage = (EventStore) client.eventStore;
                    // The result maps each collection name to its list of pending events; 10000 is
                    // passed as the limit.
                    Map eventMap = storage.getPendingEvents(10000, projectId);
                    Iterator iterator = eventMap.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String collection = (String) entry.getKey();
                        List events = (List) entry.getValue();
                        int totalEvents = events.size();

                        // Example: 250 events with batchSize 100 are sent as slices [0,100),
                        // [100,200) and [200,250); Math.min keeps the last slice within the list.
                        for (int startIndex = 0; startIndex < totalEvents; startIndex += client.batchSize) {
                            Object[] objArray = Arrays.copyOfRange(events.toArray(), startIndex, Math.min(totalEvents, client.batchSize + startIndex));
                            LinkedList batch = new LinkedList<>(Arrays.asList((Object[]) objArray.clone()));

                            AnalyticsClient.setErrorCategory(callback, "data_conversion");
                            ArrayList batchEvents = client.convertEvents(batch);

                            // A failing batch is only logged and its handleResponse is skipped, so
                            // the loop moves on to the next slice.
                            try {
                                String response = client.publishToIngest(project, callback, collection, batchEvents);
                                AnalyticsClient.setErrorCategory(callback, "data_conversion");
                                client.handleResponse(response, batch);
                            } catch (Exception e) {
                                AnalyticsLog.log("publishToIngest error occurred " + e.getMessage());
                            }
                        }
                    }

                    EventStore readStorage = (EventStore) client.eventStore;
                    // A limit of 1 is enough, because only whether the total is above zero
                    // matters.
                    Map readEventMap = readStorage.getPendingEvents(1, projectId);
                    Iterator readIterator = readEventMap.entrySet().iterator();
                    long totalEvents = 0L;

                    while (readIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) readIterator.next();
                        totalEvents += (long) ((List) entry.getValue()).size();
                    }

                    // The check against maxAttempts - 1 caps the passes at maxAttempts. With 3,
                    // passes run at retryCount 0, 1 and 2, and none follows the third.
                    retry = totalEvents > 0L && client.retryEnabled && retryCount < client.maxAttempts - 1;
                    if (retry) {
                        // The delay in seconds is retryBaseDelay times retryBackoffFactor to the
                        // power retryCount, then multiplied by 1000 for Thread.sleep. With base 1
                        // and factor 2 the sleeps are 1 s, then 2 s.
                        double delay = client.retryBaseDelay * Math.pow(client.retryBackoffFactor, Float.valueOf(String.valueOf(retryCount)));
                        Thread.sleep((long) (delay * 1000.0));
                        retryCount++;
                    }
                } while (retry);

                // Success is reported once the passes end, even if events remain after the last
                // attempt. Exceptions from onSuccess are swallowed, so they never reach
                // handleFailure.
                if (callback != null) {
                    try {
                        callback.onSuccess();
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                // Storage, conversion and interruption-while-sleeping exceptions all end the run
                // here and go to handleFailure.
                AnalyticsClient.handleFailure(callback, e);
            }
        }
    }
}
