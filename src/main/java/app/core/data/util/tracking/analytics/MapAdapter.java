/*
 * Adapts an IndexedArrayMap to MapCollectionHelper by forwarding each operation to the wrapped
 * map.
 */
package app.core.data.util.tracking.analytics;

import java.util.Map;

public final class MapAdapter extends MapCollectionHelper<Object, Object>
{
    public final IndexedArrayMap map;

    public MapAdapter(IndexedArrayMap index) {
        map = index;
    }

    @Override
    public final int indexOfKey(Object obj) {
        return map.indexOfKey(obj);
    }

    @Override
    public final int indexOfValue(Object obj) {
        return map.indexOfValue(obj);
    }

    @Override
    public final Object getEntry(int index, int offset) {
        // Each entry occupies two adjacent array slots, read at (index << 1) + offset; index 3
        // with offset 1 reads slot 7.
        return map.array[(index << 1) + offset];
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        return map.setValueAt(index, value);
    }

    @Override
    public final void putEntry(Object k, Object v) {
        map.put(k, v);
    }

    @Override
    public final void removeAt(int index) {
        map.removeAt(index);
    }

    @Override
    public final void clearMap() {
        map.clear();
    }

    @Override
    public final int getSize() {
        return map.size;
    }

    @Override
    public final Map<Object, Object> getMap() {
        // Returns the wrapped map itself, so changes made through it show up in this adapter, and
        // the reverse.
        return map;
    }
}
