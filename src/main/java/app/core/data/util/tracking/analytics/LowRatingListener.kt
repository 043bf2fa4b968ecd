package app.core.data.util.tracking.analytics

import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment
import com.sydevan.me.util.DialogHelper

/** Answer of the thank-you sheet shown after a low rider rating: the rating is only reported. */
class LowRatingListener(val fragment: RiderTrackingFeedbackFragment, val rating: Int) :
    DialogHelper.DialogActionListener {

    override fun onPositive() {
        fragment.viewModel?.trackFeedbackScreen("RateUs", fragment.screenName, fragment.orderInfo, "GotIt", null, rating.toString(), null)
    }

    override fun onNegative() {
    }
}
