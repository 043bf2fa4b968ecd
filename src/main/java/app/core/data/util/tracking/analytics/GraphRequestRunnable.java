/*
 * Adapts the stored callback to a Runnable: run casts it to GraphRequest.f and calls its a method.
 */
package app.core.data.util.tracking.analytics;

import com.facebook.GraphRequest;

public final class GraphRequestRunnable implements Runnable {
    public final GraphRequest.b callback;

    public GraphRequestRunnable(GraphRequest.b callback, long current, long total) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((GraphRequest.f) this.callback).a();
    }
}
