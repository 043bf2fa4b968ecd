/*
 * Base subscriber that records how many items it has asked for until a producer is attached, then
 * hands that demand to the producer. requestOne either adds to the stored demand or forwards one
 * request straight to the producer. setProducer flushes the stored demand, asks for unbounded
 * demand when none was recorded, or passes the producer up to the parent. Unsubscription state
 * lives in a SubscriptionGroup, which can be shared with the parent.
 */
package app.core.data.util.tracking.analytics;

public abstract class BackpressureSubscriber<T> implements Subscriber<T>, SubscriptionHandle {
    /**
     * Sentinel meaning no demand has been recorded yet.
     */
    public static final Long NOT_SET = Long.MIN_VALUE;
    public final BackpressureSubscriber<?> parent;
    public RequestProducer producer;
    public long requested;
    public final SubscriptionGroup subscriptions;

    public BackpressureSubscriber() {
        this.requested = NOT_SET.longValue();
        this.parent = null;
        this.subscriptions = new SubscriptionGroup();
    }

    public BackpressureSubscriber(BackpressureSubscriber<?> bsub, boolean shareSubscriptions) {
        this.requested = NOT_SET.longValue();
        this.parent = bsub;
        // Shares the parent's group only when asked to and when the parent is non-null, so
        // unsubscribing either one then affects both.
        this.subscriptions = shareSubscriptions && bsub != null ? bsub.subscriptions : new SubscriptionGroup();
    }

    public final void requestOne() {
        RequestProducer p;
        synchronized (this) {
            p = this.producer;
            if (p == null) {
                if (this.requested == NOT_SET.longValue()) {
                    this.requested = 1L;
                } else {
                    long r = this.requested + 1;
                    // Adding one to Long.MAX_VALUE wraps negative, so the demand is clamped and
                    // stays at the maximum.
                    if (r < 0) {
                        this.requested = Long.MAX_VALUE;
                    } else {
                        this.requested = r;
                    }
                }
            }
        }
        // The producer is called outside the lock, so its request never runs while this subscriber
        // is locked.
        if (p != null) {
            p.request(1L);
        }
    }

    public final void setProducer(RequestProducer p) {
        long toRequest;
        boolean passToSubscriber;
        synchronized (this) {
            toRequest = this.requested;
            this.producer = p;
            // With a parent and no recorded demand, the parent receives the producer and decides
            // the demand.
            passToSubscriber = this.parent != null && toRequest == NOT_SET.longValue();
        }
        if (passToSubscriber) {
            this.parent.setProducer(this.producer);
        } else if (toRequest == NOT_SET.longValue()) {
            // No demand was ever recorded; for example, if requestOne was never called, this calls
            // request(Long.MAX_VALUE).
            this.producer.request(Long.MAX_VALUE);
        } else {
            this.producer.request(toRequest);
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptions.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        this.subscriptions.unsubscribe();
    }
}
