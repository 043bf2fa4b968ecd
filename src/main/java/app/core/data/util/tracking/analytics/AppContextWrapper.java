/*
 * ContextWrapper built with a null base, plus a static check that returns early when a Context is
 * already this wrapper or already has CompatResources.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {

    public static final Object LOCK = new Object();

    public static void checkResources(Context base) {
        if (base instanceof AppContextWrapper || base.getResources() instanceof CompatResources) {
            return;
        }
        base.getResources();
        int i = CompatVersion.level;
    }

    protected AppContextWrapper() {
        super(null);
    }
}
