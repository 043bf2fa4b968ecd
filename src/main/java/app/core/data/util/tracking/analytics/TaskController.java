package app.core.data.util.tracking.analytics;

import java.util.Set;

/**
 * @param <T> The type of item
 */
public interface TaskController<T extends MapMarkerItem> {

    /**
     * Start the tasks.
     */
    void start();

    /**
     * Pause the tasks.
     */
    void pause();

    /**
     * Resume the tasks.
     */
    void resume();

    /**
     * Stop the tasks.
     */
    void stop();

    /**
     * Set the items.
     */
    void setItems(Set<? extends MarkerCluster<T>> items);

    /**
     * Clear all the items.
     */
    void clearItems();

    /**
     * Release resources.
     */
    void release();

    /**
     * Add a listener.
     */
    void addListener(ClusterManager.Listener<T> listener);

    /**
     * Refresh the results.
     */
    void refresh();

}
