/*
 * Hooks activity start and resume into AppLinkManager: each of those two events fetches an
 * instance through AppLinkManager.b.a() and, only when that result is non-null, passes the current
 * activity to it. Every other lifecycle callback does nothing.
 */
package app.core.data.util.tracking.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.appevents.internal.AppLinkManager

class AppLinkLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        AppLinkManager.b.a()?.a(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        AppLinkManager.b.a()?.a(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
