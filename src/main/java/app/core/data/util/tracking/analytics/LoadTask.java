/*
 * Wraps one FontLoader.load call as a Callable, holding the key, context, query options and
 * timeout in final fields.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable {

    public final String key;
    public final Context context;
    public final FontQuery options;
    public final int timeoutMillis;

    public LoadTask(String key, Context context, FontQuery options, int timeoutMillis) {
        this.key = key;
        this.context = context;
        this.options = options;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() throws Exception {
        FontLoader.Result result;
        // Catching Throwable turns any failure in load, Errors included, into a Result object, so
        // call returns a result instead of throwing.
        try {
            result = FontLoader.load(key, context, options, timeoutMillis);
        } catch (Throwable e) {
            // failed load is reported with result code -3
            result = new FontLoader.Result(-3);
        }
        return result;
    }
}
