package app.core.data.util.tracking.analytics;

import io.reactivex.functions.Consumer;

/** Error end of an Rx subscription: the error is printed and the stream ends. */
public final class ErrorLogger implements Consumer<Throwable> {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
