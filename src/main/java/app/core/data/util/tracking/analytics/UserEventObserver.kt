package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.HomeFragment

/** The user's profile was reloaded: home shows the signed-in state again. */
class UserEventObserver(val activity: HomeActivity, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        val frag = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
        if (frag is HomeFragment) frag.refreshUser()
    }
}
