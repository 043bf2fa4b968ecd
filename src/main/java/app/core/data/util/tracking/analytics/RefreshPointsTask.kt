package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeFragment

/** Shows the member's point balance on the home screen again, once the widgets are redrawn. */
class RefreshPointsTask(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        val balance = fragment.authResponse?.memberDetailModel?.pointMetrics?.pointBalance ?: return
        fragment.updatePoints(balance)
    }
}
