package app.core.data.util.tracking.analytics;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Error end of a fire-and-forget background job: the failure is logged; kind names the job. */
public final class LogConsumer implements Consumer<Throwable> {
    public final int kind;

    public LogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LogConsumer", "background job " + kind + " failed", throwable);
    }
}
