/*
 * Callable that defers RequestLoader.load, using the key, context, load request and position
 * captured at construction, until an executor or caller invokes call.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextTask implements Callable {
    public final String key;
    public final Context context;
    public final LoadRequest source;
    public final int position;

    public ContextTask(String key, Context context, LoadRequest source, int position) {
        this.key = key;
        this.context = context;
        this.source = source;
        this.position = position;
    }

    @Override
    public final Object call() throws Exception {
        return RequestLoader.load(this.key, this.context, this.source, this.position);
    }
}
