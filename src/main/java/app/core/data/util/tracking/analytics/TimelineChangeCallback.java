/*
 * Event dispatched to each listener. Kinds 0 and 1 only call getClass on a store item holder,
 * which throws for null. Every other kind forwards the target holder's timeline to an ExoPlayer
 * listener, passing reason through unchanged.
 */
package app.core.data.util.tracking.analytics;

/** Listener event selected by {@code kind}; the default kind reports a timeline change. */
public final class TimelineChangeCallback implements ListenerHolder.Event {
    public final int kind;
    public final int reason;
    public final Object target;

    public TimelineChangeCallback(int reason, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
                ((StoreItemHolder) obj).getClass();
                return;
            default:
                // For the default kind, target must be a TimelineHolder or the cast throws.
                TimelineHolder holder = (TimelineHolder) this.target;
                com.google.android.exoplayer2.p.b listener = (com.google.android.exoplayer2.p.b) obj;
                int count = holder.timeline.o();
                com.google.android.exoplayer2.u timeline = holder.timeline;
                // Extra data is read from entry 0 only when the count is exactly 1; any other
                // count passes null.
                Object windowData = count == 1 ? timeline.m(0, new com.google.android.exoplayer2.u.c()).d : null;
                int changeReason = this.reason;
                // Both listener overloads are called, the one with extra data first.
                listener.onTimelineChanged(timeline, windowData, changeReason);
                listener.onTimelineChanged(timeline, changeReason);
                return;
        }
    }
}
