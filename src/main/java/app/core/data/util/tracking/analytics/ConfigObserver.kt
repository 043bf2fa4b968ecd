package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment

/** Kind 0: the country config changed, so the carhop screen builds its order-mode tabs again. */
class ConfigObserver(private val target: Any, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (kind == 0) {
            (target as CarhopFragment).loadTabs()
        }
    }
}
