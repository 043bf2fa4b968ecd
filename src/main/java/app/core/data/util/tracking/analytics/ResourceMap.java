/*
 * Keeps ResourceCache entries keyed by string. clearAll first calls clear on every cached entry
 * and then empties the map, so each cache is cleared before it is dropped.
 */
package app.core.data.util.tracking.analytics;

import java.util.HashMap;

public final class ResourceMap {
    public final HashMap<String, ResourceCache> entries = new HashMap<>();

    public void clearAll() {
        final HashMap<String, ResourceCache> entries_ = entries;
        for (final ResourceCache entry : entries_.values()) {
            entry.clear();
        }
        entries_.clear();
    }
}
