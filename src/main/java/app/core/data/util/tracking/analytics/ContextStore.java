/*
 * Creates a BaseStore backed by a ContextProvider built from the given Android context.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

public final class ContextStore extends BaseStore {
    public ContextStore(Context context) {
        super(new ContextProvider(context));
    }
}
