/*
 * Callable that, synchronized on cleverTapApi.b.o.l, assigns the given template renderer to
 * cleverTapApi.b.o.i. It then calls cleverTapApi.b.o.b with the context, the extras and an id: the
 * notificationId extra when the extras hold one, else -1000.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.CleverTapAPI;

import java.util.concurrent.Callable;

public final class NotificationRenderTask implements Callable {

    public final CleverTapAPI cleverTapApi;
    public final NotificationRenderer templateRenderer;
    public final Bundle extras;
    public final Context context;

    public NotificationRenderTask(CleverTapAPI cleverTapApi, TemplateRenderer templateRenderer, Bundle extras, Context context) {
        this.cleverTapApi = cleverTapApi;
        this.templateRenderer = templateRenderer;
        this.extras = extras;
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        // Every task of this class locks this same object, so no other task can change i between
        // the assignment and the call.
        synchronized (cleverTapApi.b.o.l) {
            cleverTapApi.b.o.i = this.templateRenderer;
            if (this.extras != null && this.extras.containsKey("notificationId")) {
                cleverTapApi.b.o.b(this.context, this.extras, this.extras.getInt("notificationId"));
            } else {
                cleverTapApi.b.o.b(this.context, this.extras, -1000);
            }
            return null;
        }
    }
}
