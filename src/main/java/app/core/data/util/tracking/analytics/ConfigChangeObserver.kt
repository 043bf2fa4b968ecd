package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment
import com.torlevex.api.model.onboarding.UserModel

/**
 * Observer of a screen's user or config live data; kind picks the screen. 9: the welcome screen's guest user
 * (a guest session is in place, the welcome is done); 13: My addresses, whose list follows a new config.
 */
class ConfigChangeObserver(val target: Any, val kind: Int) : LiveDataObserver {

    override fun onChanged(value: Any?) {
        when (kind) {
            9 -> {
                val fragment = target as SplashVideoFragment
                if (value as UserModel? != null) {
                    fragment.hideLoading()
                    fragment.host!!.onWelcomeDismissed()
                }
            }
            13 -> (target as MyAddressesFragment).viewModel.refreshAddresses()
        }
    }
}
