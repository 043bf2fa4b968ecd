package app.core.data.util.tracking.analytics;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error end of the app's fire-and-forget background jobs: the failure is only logged, so the
 * caller goes on. kind tells which job it belongs to in the log.
 */
public class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("ErrorConsumer", "background job " + kind + " failed", throwable);
    }
}
