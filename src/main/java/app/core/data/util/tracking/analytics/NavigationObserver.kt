package app.core.data.util.tracking.analytics

import com.kfc.oman.R
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.torlevex.api.model.base.Event

/**
 * Opens the screen the home activity is asked for by number (MainViewModel.navigationEvent):
 * 2 login, 3 checkout, 4 and 5 adding a phone number.
 */
class NavigationObserver(val activity: HomeActivity, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        val event = value as Event<*>?
        if (event == null || event.isAlreadyHandled) return
        when (event.data as Int) {
            2 -> activity.openOnBoardingForCheckout(activity.mainViewModel.getProfileVia(), false)
            3 -> activity.replaceFragment(R.id.fl_full_menu_container, CheckOutFragment(), CheckOutFragment::class.java.simpleName)
            4, 5 -> activity.openAddNumber(false)
        }
    }
}
