/*
 * Abstract ConcurrentMap that forwards its four atomic operations unchanged to the map returned by
 * delegate(). The remaining Map methods come from ForwardingMap.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap<K,V> extends ForwardingMap<K,V> implements ConcurrentMap<K,V> {

    /**
     * Narrowed to ConcurrentMap so the atomic calls below can be made on the delegate directly.
     */
    @Override
    public abstract ConcurrentMap<K,V> delegate();

    @Override
    public V putIfAbsent(K key, V value) {
        return delegate().putIfAbsent(key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return delegate().remove(key, value);
    }

    @Override
    public V replace(K key, V value) {
        return delegate().replace(key, value);
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return delegate().replace(key, oldValue, newValue);
    }

}
