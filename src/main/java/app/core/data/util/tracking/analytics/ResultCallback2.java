/*
 * Callback with a single method that receives an EncoderState.
 */
package app.core.data.util.tracking.analytics;

public interface ResultCallback2 {
    void onResult(EncoderState encoderState);
}
