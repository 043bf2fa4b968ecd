package app.core.common.shared.support.util

import app.core.data.util.tracking.analytics.HomeStoreObserver
import app.core.data.util.tracking.analytics.LiveDataObserver
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.HomeFragment
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Result

/**
 * Outcome of registering a store. HomeActivity's kind: home shows the store, a failure's message is shown.
 * Home's location check (HomeFragment and its validation result): HomeStoreObserver applies the validated store.
 */
class StoreRegistrationObserver private constructor(val target: Any, val validation: Result<*>?) : LiveDataObserver {
    constructor(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : this(activity, null)
    constructor(fragment: HomeFragment, validation: Result<*>) : this(fragment as Any, validation)

    override fun onChanged(value: Any?) {
        if (target is HomeFragment) {
            HomeStoreObserver(target, validation).onChanged(value)
            return
        }
        val activity = target as HomeActivity
        val result = value as Result<*>? ?: return
        if (result.isSuccessful) {
            val frag = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
            if (frag is HomeFragment) frag.updateStoreView(result.data as Store?)
        } else {
            activity.showMessage(result.failureResponse?.message)
        }
    }
}
