/*
 * Indexed, id-keyed access to lists of Cue items, with lookup from an id back to its index.
 */
package app.core.data.util.tracking.analytics;

import java.util.List;

public interface ItemSource {
    int size();

    long getIdAt(int index);

    List<Cue> getItems(long itemId);

    int findIndex(long itemId);
}
