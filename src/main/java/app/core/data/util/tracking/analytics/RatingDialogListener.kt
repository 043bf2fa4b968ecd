package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.track_order.TrackOrderStatusFragment
import com.sydevan.me.util.DialogHelper

/**
 * The thanks dialog after a good rating of a tracked order: the store button opens the app's store
 * page, the other one closes; both are logged with the rating.
 */
class RatingDialogListener(private val fragment: TrackOrderStatusFragment, private val rating: Int) :
    DialogHelper.DialogActionListener {
    override fun onNegative() {
        fragment.ratingPresenter.trackRatingDialogAction(rating, "Cancel", "TrackOrder")
    }

    override fun onPositive() {
        CommonUtils.openAppStore(fragment.requireActivity())
        fragment.ratingPresenter.trackRatingDialogAction(rating, "PlayStore", "TrackOrder")
    }
}
