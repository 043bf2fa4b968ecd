package app.core.data.util.tracking.analytics

import android.view.View
import com.sydevan.me.MyFcmMessageListenerService
import com.sydevan.me.ui.home.menu.checkout.DeliveryTimeListener

/**
 * A step run after a delay; kind selects the action, and instance must have the type cast for it.
 * 1: the checkout went back to "now" delivery (DeliveryTimeListener), 4: the account was deleted
 * or the user logged out (MainViewModel), so the signed-in user's data and session go.
 */
class DeferredTask(private val instance: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = (instance as DeliveryTimeListener).f
                if (fragment.context == null) return
                fragment.selectedTime = null
                fragment.tvFoChange?.visibility = View.GONE
                fragment.isPaymentInProgress = false
                fragment.validatePaymentMethod()
            }
            4 -> {
                val prefManager = (instance as MainViewModel).userRepository.appData.prefManager
                prefManager.setLoggedIn(false)
                prefManager.clearUserData()
                MyFcmMessageListenerService.clearUserSession()
            }
        }
    }
}
