package app.core.data.util.tracking.analytics;

import io.reactivex.functions.Action;

/** Completion end of a fire-and-forget background job that needs no follow-up; kind names the job. */
public final class CompleteAction implements Action {
    public final int kind;

    public CompleteAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
