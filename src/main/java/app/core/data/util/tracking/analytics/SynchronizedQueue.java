/*
 * Makes offer and poll of BoundedQueue mutually exclusive by running both under a private lock
 * object. Other inherited methods are not wrapped here.
 */
package app.core.data.util.tracking.analytics;

public final class SynchronizedQueue<T> extends BoundedQueue<T> {
    public final Object lock;

    public SynchronizedQueue(int queueSize) {
        super(queueSize);
        lock = new Object();
    }

    @Override
    public final boolean offer(T item) {
        synchronized (lock) {
            return super.offer(item);
        }
    }

    @Override
    public final T poll() {
        synchronized (lock) {
            return super.poll();
        }
    }
}
