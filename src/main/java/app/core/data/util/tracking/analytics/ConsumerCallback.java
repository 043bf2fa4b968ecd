/*
 * Delivers a value to a listener by kind: kind 0 passes the owning PeriodInfo's playbackError to
 * the value's onPlayerError, and any other kind only casts the value to StoreItemHolder.
 */
package app.core.data.util.tracking.analytics;

public final class ConsumerCallback implements ListenerHolder.ValueCallback {
    public final Object owner;
    public final int kind;

    public ConsumerCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PeriodInfo periodInfo = (PeriodInfo) this.owner;
                ((com.google.android.exoplayer2.p.b) obj).onPlayerError(periodInfo.playbackError);
                return;
            default:
                ((StoreItemHolder) obj).getClass();
                return;
        }
    }
}
