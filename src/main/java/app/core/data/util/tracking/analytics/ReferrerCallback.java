package app.core.data.util.tracking.analytics;

/** The install referrer callback of the CleverTap set-up: the SDK state it reports the referrer to. */
public class ReferrerCallback {
    public final SdkState state;

    public ReferrerCallback(SdkState state) {
        this.state = state;
    }
}
