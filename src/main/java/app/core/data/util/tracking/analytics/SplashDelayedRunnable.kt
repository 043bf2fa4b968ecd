package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment

/** A delayed step of the welcome screen; kind 2: a logged-in user's video has played, the welcome is done. */
class SplashDelayedRunnable(val fragment: SplashVideoFragment, val kind: Int) : Runnable {

    override fun run() {
        if (kind == 2) {
            fragment.host?.onWelcomeDismissed()
        }
    }
}
