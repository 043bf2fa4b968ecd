/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that kind
 * expects, so a mismatched or null value throws at the cast. Kinds 0 and 1 pass Facebook app event
 * work to AppEventStore.persistEvents and GpsAraTriggersManager under a CrashShieldHandler guard,
 * 2 and 3 forward ExoPlayer audio and DRM callbacks, and any other value scrolls a
 * HomeLoyaltyFragment's scroll view. The work runs on whichever thread calls run().
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.SessionEventsState
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment
import kotlin.jvm.internal.Ref

class SwitchRunnable2(val kind: Int, val target: Any?, val payload: Any?) : Runnable{
    override fun run() {
        // kind, target and payload are fixed at construction, so each instance always runs the
        // same branch on the same objects.
        when(kind){
            // Kind 0 persists the pair's session events through AppEventStore, with AppEventQueue
            // as the class for the crash check.
            0 -> {
                (target as AccessTokenAppIdPair) .let {pair ->
                    (payload as SessionEventsState).let {
                        // Skipped while CrashShieldHandler reports this class as crashing. Failures go to
                        // handleThrowable and are not rethrown.
                        if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                            try {
                                AppEventStore.persistEvents(pair, it)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                            }
                        }
                    }
                }
            }
            // Same guard as kind 0, keyed on GpsAraTriggersManager instead of AppEventQueue.
            1 -> {
                (target as  String).let { appId->
                    (payload as AppEvent).let {appEvent->
                        if (!CrashShieldHandler.isObjectCrashing(GpsAraTriggersManager::class.java)) {
                            try {
                                GpsAraTriggersManager.b(appId,appEvent)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, GpsAraTriggersManager::class.java)
                            }
                        }
                    }
                }
            }
            // Unlike kinds 0 and 1, this kind and kind 3 have no CrashShieldHandler wrapper, so exceptions
            // propagate.
            2 -> {
                (target as AudioRendererEventListener.EventDispatcher).let{instance->
                    (payload as DecoderCounters).let {packet->
                        // The dispatcher's listener is private in ExoPlayer 2.19; its public
                        // enabled() hands the counters to onAudioEnabled on the listener's handler.
                        instance.enabled(packet)
                    }
                }
            }
            // The dispatcher's windowIndex and mediaPeriodId go straight to the payload listener's
            // onDrmKeysLoaded, on the calling thread instead of through a handler.
            3 -> {
                (target as DrmSessionEventListener.EventDispatcher).let{downloadTask->
                    (payload as DrmSessionEventListener).let {managerInstance->
                        managerInstance.onDrmKeysLoaded(downloadTask.windowIndex, downloadTask.mediaPeriodId)
                    }
                }
            }
            else ->{
                (target as HomeLoyaltyFragment).let{fragment->
                    (payload as Ref.FloatRef).let {yPointRef ->
                        // Stop its current scrolling, then scroll to the target position.
                        fragment.mBinding.nsScrollview.fling(0)
                        // x stays 0; toInt truncates toward zero, so a position of 120.9f scrolls
                        // to y 120.
                        fragment.mBinding.nsScrollview.smoothScrollTo(0, yPointRef.element.toInt())
                    }
                }

            }
        }

    }

}
