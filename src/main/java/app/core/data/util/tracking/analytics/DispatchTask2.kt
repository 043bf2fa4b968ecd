/*
 * A Runnable that carries one of several deferred calls, chosen by kind, with target and arg cast
 * to the types that kind needs; a kind paired with other types fails with a ClassCastException
 * when run. Kinds 0 to 4 are a task run, a rider-tracking status, a success callback and two media
 * player notifications; any other kind passes an Exception to an error handler.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.riderTracking.ui.RiderTrackingWebViewFragment

class DispatchTask2(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val scheduler = target as androidx.appcompat.app.e.a
                val task = arg as Runnable
                // finally makes a() on the target run even when the task throws; the exception
                // still propagates.
                try {
                    task.run()
                } finally {
                    scheduler.a()
                }
            }
            1 -> {
                val fragment = target as RiderTrackingWebViewFragment
                val status = arg as String
                val defaultState = RiderTrackingWebViewFragment.DEFAULT_STATE
                // A status is applied only when the fragment's host is ready; otherwise nothing
                // happens and pendingStatus keeps its value. Once the host is ready, pendingStatus
                // is cleared even for a status that is not listed.
                if (fragment.isHostReady) {
                    when (status) {
                        "ONHOLD" -> fragment.onOnHoldStatus(false)
                        "DELIVERED" -> fragment.onDeliveredStatus(false)
                        "THANK_YOU" -> fragment.onThankYouStatus(false)
                        "EXPIRED" -> fragment.onExpiredStatus(false)
                        "OOPS" -> fragment.onOopsStatus(false)
                        "UNASSIGNED" -> fragment.onUnassignedStatus(false)
                    }
                    fragment.pendingStatus = null
                }
            }
            2 -> {
                (target as SuccessCallbackHolder).callback.onSuccess(arg)
            }
            3 -> {
                val dispatcher = target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher
                val holder = arg as com.google.android.exoplayer2.decoder.DecoderCounters
                synchronized(holder) {}
                val level = AnalyticsConstants.LEVEL
                // The dispatcher's listener is private in ExoPlayer 2.19; its public disabled()
                // hands the counters to onAudioDisabled on the listener's handler.
                dispatcher.disabled(holder)
            }
            4 -> {
                // The released session is reported with the window index and media period held by
                // the dispatcher.
                val drmEvent = target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                (arg as com.google.android.exoplayer2.drm.DrmSessionEventListener).onDrmSessionReleased(drmEvent.windowIndex, drmEvent.mediaPeriodId)
            }
            else -> {
                val errorHandler = target as TrackerHolder.ErrorHandler
                val error = arg as Exception
                val level = AnalyticsConstants.LEVEL
                errorHandler.handler.onError(error)
            }
        }
    }
}
