/*
 * Logs a map-view analytics event when the store list starts settling after a swipe, passing the
 * fragment's order mode as a readable name. onScrolled only calls the default.
 */
package app.core.data.util.tracking.analytics

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment

class MapStoreScrollListener(val fragment: MapStoreSelectionFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // SETTLING is reached once the list moves on by itself after the finger lifts, so a swipe
        // logs once rather than on every onScrolled call.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Log.d("scroll", "settling")
            fragment.viewModel.logViewMode(
                "MapView",
                "SwipeStores",
                "StoreSelection",
                StoreUtils.helper.orderModeName(fragment.orderMode),
                "MapStoreSelection"
            )
        }
    }


}
