package app.core.data.util.tracking.analytics

import android.view.View
import com.sydevan.me.ui.home.HomeActivity

/** Hides the native display card once its time is over (kind 2: the home activity's card). */
class DelayedViewTask(val kind: Int, val target: Any, val view: View?) : Runnable {
    override fun run() {
        (target as HomeActivity).dismissNativeDisplay()
    }
}
