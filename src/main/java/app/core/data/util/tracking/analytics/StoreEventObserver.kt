package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.HomeFragment
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event

/** A store picked for pickup: home shows it and the menu of that store is loaded. */
class StoreEventObserver(val activity: HomeActivity, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        val event = value as Event<*>?
        if (event == null || event.isAlreadyHandled) return
        val frag = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
        if (frag is HomeFragment) frag.updateStoreView(event.data as Store?)
        activity.refreshMenuData()
    }
}
