/*
 * Runnable holding one deferred call, run when posted; the receiver and action depend on mode as
 * the class comment states.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity
import com.google.android.exoplayer2.drm.DefaultDrmSession

/**
 * mode picks the cast for obj: 0 HomeActivity, 1 FirebaseEventTracker, anything else
 * DefaultDrmSession.
 */
class DeferredAction2(private val obj: Any?, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // HomeActivity refresh
                val activity = obj as HomeActivity
                activity.refreshLayout()
                // refreshLayout always runs; the default fragment opens only if the activity is
                // not finishing and its view model reports saved addresses.
                if (!activity.isFinishing && activity.homeViewModel != null && activity.homeViewModel!!.hasSavedAddresses()) {
                    activity.openDefaultFragment()
                }
            }
            1 -> {
                // AnalyticsTracker flush
                val tracker = obj as FirebaseEventTracker
                // The flush is skipped while CrashShieldHandler flags FirebaseEventTracker, and
                // any Throwable from it goes to that handler instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(FirebaseEventTracker::class.java)) {
                    try {
                        tracker.flushEvents()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, FirebaseEventTracker::class.java)
                    }
                }
            }
            else -> {
                (obj as DefaultDrmSession).b(null)
            }
        }
    }
}
