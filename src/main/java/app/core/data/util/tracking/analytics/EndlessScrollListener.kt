/*
 * Calls onLoadMore once when a downward scroll shows the last item; loading then blocks further
 * calls until code outside this class sets it back to false.
 */
package app.core.data.util.tracking.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener() {
    var loading = false
    var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (dy > 0 ) { //check for scroll down
            if (!loading && previousTotal != -1) {
                // Example: first visible 40 plus 10 visible reaches a total of 50, so a load
                // starts; previousTotal of -1 turns loading off.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                    && firstVisibleItem >= 0
                ) {
                    loading = true
                    onLoadMore()
                }
            }
        }
    }

    abstract fun onLoadMore()


}
