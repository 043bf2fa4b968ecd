package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment

/** Kind 5: a message of the carhop screen's view model is shown; an empty one is not. */
class ErrorMessageObserver(private val target: Any, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val message = t as String?
        if (kind == 5 && !message.isNullOrEmpty()) {
            (target as CarhopFragment).showErrorMessage(message)
        }
    }
}
