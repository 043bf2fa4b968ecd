/*
 * Each get call creates a new, unstarted HandlerThread, named by passing threadIndex and a fixed
 * prefix to a helper.
 */
package app.core.data.util.tracking.analytics;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ObjectSupplier {
    public final int threadIndex;

    public HandlerThreadSupplier(int index) {
        threadIndex = index;
    }

    @Override
    public final Object get() {
        return new HandlerThread(com.google.android.exoplayer2.mediacodec.a.n(threadIndex, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
