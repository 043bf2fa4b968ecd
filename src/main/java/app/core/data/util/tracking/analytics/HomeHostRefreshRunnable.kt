package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeFragment

class HomeHostRefreshRunnable(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        // The type code decides how target is cast, so a mismatched pair fails with a
        // ClassCastException when run. (The release build merged library runnables into this
        // class as types 0, 2 and others; their classes exist nowhere in the app.)
        when (type) {
            1 -> (target as HomeFragment).hostController.refresh()
        }
    }
}
