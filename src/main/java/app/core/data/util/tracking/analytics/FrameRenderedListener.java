/*
 * Receives MediaCodec frame-rendered callbacks and forwards them to a VideoFrameRenderer through
 * its FrameListener. Below API 30 the event is queued on the listener's handler. From API 30 on it
 * is handled directly, but only while this listener is still the renderer's current tunneling
 * listener.
 */
package app.core.data.util.tracking.analytics;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final com.google.android.exoplayer2.mediacodec.e adapter;
    public final com.google.android.exoplayer2.mediacodec.b.c listener;

    public FrameRenderedListener(com.google.android.exoplayer2.mediacodec.e adapter, com.google.android.exoplayer2.mediacodec.b.c listener) {
        this.adapter = adapter;
        this.listener = listener;
    }


    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The stored listener must be a VideoFrameRenderer.FrameListener, or this cast throws
        // ClassCastException.
        VideoFrameRenderer.FrameListener frameListener = (VideoFrameRenderer.FrameListener) this.listener;
        VideoFrameRenderer renderer = frameListener.this$0;
        if (PlatformInfo.sdkInt < 30) {
            Handler handler = frameListener.handler;
            // Message arguments are ints, so the 64-bit timestamp is split: the high 32 bits go in
            // arg1 and the low 32 in arg2, so 0x100000005 gives arg1 1 and arg2 5.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else if (frameListener == renderer.tunnelingListener) {
            // Long.MAX_VALUE is treated as the end-of-stream marker, not as a frame time.
            if (presentationTimeUs == Long.MAX_VALUE) {
                renderer.renderedEndOfStream = true;
                return;
            }
            try {
                renderer.prepareFrame(presentationTimeUs);
                renderer.onFrameAvailable();
                // getClass() on a null frameCounters throws NullPointerException before the notify
                // steps run.
                renderer.frameCounters.getClass();
                renderer.notifyFrameRendered();
                renderer.onBufferProcessed(presentationTimeUs);
            } catch (ExoPlaybackException e) {
                renderer.pendingPlaybackException = e;
            }
        }
    }
}
