package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.ui.RewardsHistoryDetailsFragment

/**
 * Observer shared by several screens; [type] selects how the value is delivered.
 * Type 0: passes the value to [callback]
 * Type 1: HomeLoyaltyFragment.forwardRewardOfferDetails(callback, data)
 * Other: RewardsHistoryDetailsFragment.onVoucherDetailsEvent(callback, data)
 */
class RewardDetailsObserver(
    val callback: (Any?) -> Unit,
    val type: Int
) : LiveDataObserver {
    /**
     * Type 0 passes the value straight through. Types 1 and other hand the callback to the
     * fragment helpers, which decide whether it is called.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                callback.invoke(t)
            }
            1 -> {
                HomeLoyaltyFragment.forwardRewardOfferDetails(callback, t)
            }
            else -> {
                // Any type other than 0 or 1 ends here.
                RewardsHistoryDetailsFragment.onVoucherDetailsEvent(callback, t)
            }
        }
    }
}
