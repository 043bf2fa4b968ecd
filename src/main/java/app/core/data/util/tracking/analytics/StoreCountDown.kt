package app.core.data.util.tracking.analytics

import android.os.CountDownTimer
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment

/**
 * Ticks every second but acts only on finish.
 */
class StoreCountDown(
    private val mapStoreSelectionFragment: MapStoreSelectionFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    /**
     * Reloads pickup stores, then restarts the fragment's own timer, so refreshing repeats until
     * that timer is cleared.
     */
    override fun onFinish() {
        mapStoreSelectionFragment.viewModel!!.loadPickupStores()
        mapStoreSelectionFragment.countDownTimer?.start()
    }
}
