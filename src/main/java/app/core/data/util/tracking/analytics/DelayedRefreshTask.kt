package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity

/** Reloads the home screen once the delay is over (HomeActivity.refreshAfterDelay). */
class DelayedRefreshTask(val activity: HomeActivity, val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.refreshHome()
    }
}
