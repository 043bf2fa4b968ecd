package app.core.data.util.tracking.analytics;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The app's connection to its messaging service: the intents waiting for the service to handle them. */
public final class AppServiceConnection {

    /** An intent handed to the service; its task completes once the service is done with it (or timed out). */
    public static final class BindRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
