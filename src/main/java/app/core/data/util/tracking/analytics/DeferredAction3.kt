/*
 * Runs one of four actions on target, chosen by kind and using argument as input. Kind 0 hands a
 * pending result to a receiver and ignores argument. Kind 1 delivers the message in argument and
 * logs and rethrows playback errors. Kind 2 applies a new timeline to a media source. Any other
 * kind moves a spherical view onto a new SurfaceTexture.
 */
package app.core.data.util.tracking.analytics

import android.graphics.SurfaceTexture
import android.view.Surface
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.k
import com.google.android.exoplayer2.q
import com.google.android.exoplayer2.source.m
import com.google.android.exoplayer2.source.n
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

// Deferred task; the kind selects which action runs on the target.
class DeferredAction3(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Target must be both a ResultCallback and a ResultReceiver, or the second cast
                // throws.
                val callback = target as AsyncTasks.ResultCallback
                (callback as AsyncTasks.ResultReceiver).deliverResult()
            }
            1 -> with ((target as k)){
                val message = argument as q
                try {
                    synchronized(message) {}
                    try {
                        message.a.o(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    ErrorLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The logged ExoPlaybackException is wrapped in RuntimeException, so the
                    // failure still reaches the thread running this task.
                    throw RuntimeException(e)
                }
            }
            2 -> with ((target as m)){
                val timeline = argument as PlaybackTimeline
                // -9223372036854775807L marks an unset time.
                B = if (u == null) timeline else PlaybackTimeline.UnsetTimeline(-9223372036854775807L)
                C = timeline.getDurationUs()
                D = I == -1L && timeline.getDurationUs() == -9223372036854775807L
                E = if (D) 7 else 1
                (j as n).s(timeline.isSeekable(), D, C)
                // x() is called only while y is false.
                if (!y) {
                    x()
                }
            }
            else -> {
                val view = target as SphericalGLSurfaceView
                val texture = argument as SurfaceTexture
                val old = view.j
                val oldSurface = view.k
                val newSurface = Surface(texture)
                view.j = texture
                view.k = newSurface
                // Every listener gets the new surface before the old texture and surface are
                // released.
                for (listener in view.a) {
                    listener.g(newSurface)
                }
                // The safe calls skip release on the first swap, when no earlier texture or
                // surface exists.
                old?.release()
                oldSurface?.release()
            }
        }
    }
}
