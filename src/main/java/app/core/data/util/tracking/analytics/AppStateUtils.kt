package app.core.data.util.tracking.analytics

import android.content.Context
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import java.util.Calendar

/** The user's session state as the app's analytics see it, and the cart purge window. */
object AppStateUtils {

    /** Reports whether a registered user or a guest is using the app (user property LoggedIn). */
    @JvmStatic
    fun syncUserState(context: Context) {
        val prefManager = PrefManager.getInstance()
        val registered = prefManager.isLoggedIn() && prefManager.getUserType() == 0
        App.analytics.setUserProperty("LoggedIn", if (registered) "user" else "guestuser")
    }

    /**
     * True once the daily purge hour (purgeTime, moved by offset hours) has passed since the cart
     * was last updated at cartTime.
     */
    @JvmStatic
    fun isPurgeTimeExceeded(purgeTime: Int, offset: Int, cartTime: Long): Boolean {
        val purge = Calendar.getInstance()
        purge.set(Calendar.HOUR_OF_DAY, 0)
        purge.set(Calendar.MINUTE, 0)
        purge.set(Calendar.SECOND, 0)
        purge.set(Calendar.MILLISECOND, 0)
        purge.add(Calendar.HOUR_OF_DAY, purgeTime + offset)
        if (purge.timeInMillis > System.currentTimeMillis()) purge.add(Calendar.DAY_OF_MONTH, -1)
        return cartTime < purge.timeInMillis
    }
}
