package app.core.data.util.tracking.analytics;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Success end of an Rx list: the items are added to target (kind 2: the location event's results). */
public final class ListAppender implements Consumer<List> {
    public final List target;
    public final int kind;

    public ListAppender(List target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(List items) {
        target.addAll(items);
    }
}
