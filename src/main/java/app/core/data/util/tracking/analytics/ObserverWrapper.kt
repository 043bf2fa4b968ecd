package app.core.data.util.tracking.analytics

import com.sydevan.me.deleteaccount.ui.DeleteAccountBottomsheet
import androidx.lifecycle.Observer

// Forwards changes to the callback; the type selects how the callback is invoked.
class ObserverWrapper(
    @JvmField val callback: (Any?) -> Unit, @JvmField val observerType: Int
) : Observer<Any?> {
    /**
     * Type 0 calls the callback directly; any other type routes through the loyalty helper with
     * the same callback and value.
     */
    override fun onChanged(t: Any?) {
        when(observerType) {
            0 -> {
                DeleteAccountBottomsheet.NONE
                callback(t)
            }
            else -> callback(t)
        }
    }
}
