package app.core.data.util.tracking.analytics

import androidx.fragment.app.FragmentManager
import com.kfc.oman.R
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.HomeFragment

/** Tells the home screen it is visible again whenever a back-stack change leaves it on top. */
class BackStackListener(val activity: HomeActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragment is HomeFragment) {
            fragment.onScreenVisible(true)
        }
    }
}
