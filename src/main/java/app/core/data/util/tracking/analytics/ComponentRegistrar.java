/*
 * A component factory that names the registrar classes it depends on and builds its component from
 * a Context.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import java.util.List;

public interface ComponentRegistrar<T> {
    List<Class<? extends ComponentRegistrar<?>>> getDependencies();

    T create(Context context);
}
