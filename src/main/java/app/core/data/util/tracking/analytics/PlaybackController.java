/*
 * Gets and sets playback parameters and reports the current playback position.
 */
package app.core.data.util.tracking.analytics;

public interface PlaybackController {
    PlaybackParams getPlaybackParameters();

    long getCurrentPosition();

    void setPlaybackParameters(PlaybackParams playbackParameters);
}
