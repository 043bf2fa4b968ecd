package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment
import kotlin.jvm.internal.Ref

/**
 * kind selects the action. target and payload must have the types cast for that kind, or a
 * ClassCastException is thrown. Any kind other than 0 to 3 takes the last branch.
 */
class SwitchRunnable2(val kind: Int, val target: Any?, val payload: Any?) : Runnable{
    override fun run() {
        when(kind){
            0 -> {
                (target as AccessTokenAppIdPair) .let {pair ->
                    (payload as AppEventsList).let {
                        // Skipped while CrashShieldHandler reports this class as crashing. Failures go to
                        // handleThrowable and are not rethrown.
                        if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                            try {
                                AppEventStore.persistEvent(pair,it)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                            }
                        }
                    }
                }
            }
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
                (target as com.google.android.exoplayer2.audio.a.a_2).let{instance->
                    (payload as DecoderStats).let {packet->
                        instance.b.u(packet)
                    }
                }
            }
            3 -> {
                (target as com.google.android.exoplayer2.drm.b.a).let{downloadTask->
                    (payload as com.google.android.exoplayer2.drm.b).let {managerInstance->
                        managerInstance.A(downloadTask.a,downloadTask.b)
                    }
                }
            }
            else ->{
                (target as HomeLoyaltyFragment).let{fragment->
                    (payload as Ref.FloatRef).let {yPointRef ->
                        HomeLoyaltyFragment.A0(fragment, yPointRef)
                    }
                }

            }
        }

    }

}
