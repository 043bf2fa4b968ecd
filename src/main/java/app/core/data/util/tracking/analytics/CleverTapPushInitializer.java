/*
 * Holds the push handler, context and instance config handed to it, and creates the app's
 * notification channels as soon as it is built.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public final class CleverTapPushInitializer implements CleverTapInitializer {

    public final Context context;
    public final CleverTapInstanceConfig config;
    public final com.clevertap.android.sdk.pushnotification.b pushHandler;

    public CleverTapPushInitializer(com.clevertap.android.sdk.pushnotification.b pushHandler, Context context, CleverTapInstanceConfig config) {
        this.context = context;
        this.config = config;
        this.pushHandler = pushHandler;
        // Runs inside the constructor, so channels exist before any later use of this object.
        NotificationChannelInitializer.create(context);
    }


}
