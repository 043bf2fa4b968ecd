package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.HomeFragment
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Result

/** Outcome of registering the selected store: home shows the store, a failure's message is shown. */
class StoreRegistrationObserver(val activity: HomeActivity, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        val result = value as Result<*>? ?: return
        if (result.isSuccessful) {
            val frag = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
            if (frag is HomeFragment) frag.updateStoreView(result.data as Store?)
        } else {
            activity.showMessage(result.failureResponse?.message)
        }
    }
}
