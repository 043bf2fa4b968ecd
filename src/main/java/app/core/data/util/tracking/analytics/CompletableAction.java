package app.core.data.util.tracking.analytics;

import io.reactivex.functions.Consumer;

/** Kind 4: a failed banner step of the home widgets is dropped; the widgets were already posted. */
public final class CompletableAction implements Consumer<Throwable> {
    public final int kind;

    public CompletableAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
    }
}
