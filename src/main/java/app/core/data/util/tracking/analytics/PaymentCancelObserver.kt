package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity
import com.torlevex.api.model.base.Result

/** Outcome of cancelling a card payment: a failure's message is shown. */
class PaymentCancelObserver(val activity: HomeActivity, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        val result = value as Result<*>? ?: return
        if (!result.isSuccessful) activity.showMessage(result.failureResponse?.message)
    }
}
