/*
 * Abstract task carrying a timestamp, an expiry hook and a completion callback typed to the
 * subclass.
 */
package app.core.data.util.tracking.analytics;

public abstract class Subscriber2 extends BaseTask2 {
    public long timestamp;

    public interface SubscriberListener<S extends Subscriber2> {
        void onComplete(S s);
    }

    public abstract void onExpire();
}
