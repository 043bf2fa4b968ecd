package app.core.data.util.tracking.analytics

import androidx.fragment.app.FragmentActivity
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment

/**
 * Answer of the rate-us sheet shown after a rider rating: the positive button ("Sure") opens the store page,
 * "Later" only closes the sheet.
 */
class RatingSheetCallback(val activity: FragmentActivity, val fragment: RiderTrackingFeedbackFragment, val rating: Int) :
    DialogHelper.DialogActionListener {

    override fun onNegative() {
        fragment.viewModel?.trackFeedbackScreen("RateUs", fragment.screenName, fragment.orderInfo, "Cancel", null, rating.toString(), null)
    }

    override fun onPositive() {
        CommonUtils.openAppStore(activity)
        fragment.viewModel?.trackFeedbackScreen("RateUs", fragment.screenName, fragment.orderInfo, "PlayStore", null, rating.toString(), null)
    }
}
