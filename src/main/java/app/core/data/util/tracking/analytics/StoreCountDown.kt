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
    /** Once the store cache duration has run out, the pickup stores are loaded again. */
    override fun onFinish() {
        mapStoreSelectionFragment.viewModel!!.loadPickupStores()
    }
}
