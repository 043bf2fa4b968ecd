package app.core.data.util.tracking.analytics;

/** A home widget holder that plays media and is paused and stopped with its screen. */
public interface PlaybackCallbacks {
    void onPause();

    void onStop();
}
