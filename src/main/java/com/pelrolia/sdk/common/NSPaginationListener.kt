/*
 * Triggers the next page load when a RecyclerView nested in a NestedScrollView is scrolled to its
 * bottom. Subclasses implement loadMoreItems and must manage isLoading and page.
 */
package com.pelrolia.sdk.common

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

abstract class NSPaginationListener(val layoutManager: LinearLayoutManager) : NestedScrollView.OnScrollChangeListener
{

    // Set true here before loading; the subclass must reset it, and a page of -1 stops further
    // loads.
    var isLoading = false
    var page = 0

    // Requests the next page once the end of the list has scrolled into view.
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // True when the scroll offset reaches the last child's height minus the viewport height.
        val atScrollEnd = v.getChildAt(v.childCount - 1)?.let { scrollY >= it.measuredHeight - v.measuredHeight } == true

        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && atScrollEnd && !isLoading && page != -1 && scrollY > 0){
            isLoading = true
            loadMoreItems()
        }
    }

    abstract fun loadMoreItems()

}
