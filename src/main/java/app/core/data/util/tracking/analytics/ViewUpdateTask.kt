/*
 * Applies a deferred update to a fragment. With type 0 the payload is a search string for
 * MapStoreSelectionFragment; with any other type it is an order-history page for
 * OrderSelectionFragment. The casts assume that target and payload match type, and throw
 * otherwise.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.ui.feedback.OrderSelectionFragment
import com.torlevex.api.model.order.OrderHistoryResponse

/**
 * Runnable that applies a pending update to one of two fragments, chosen by [type].
 */
class ViewUpdateTask(
    val target: BaseFragment,
    val payload: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as MapStoreSelectionFragment
                val value = payload as String
                
                if (fragment.isViewReady()) {
                    val searchActive = fragment.isSearchActive
                    // Text of three or more characters starts a place search unless a search is
                    // already active or the text equals one of four field names, ignoring case.
                    // For example, "Paris" searches, while "ab" only clears isSearchActive.
                    if (value.length > 2 && !searchActive) {
                        if (!value.equals("placeId", true) &&
                            !value.equals("placeTypes", true) &&
                            !value.equals("primaryText", true) &&
                            !value.equals("secondaryText", true)
                        ) {
                            fragment.countryName = value
                            val listener = fragment.pickerListener
                            listener?.searchPlaces(value)
                        }
                    } else {
                        fragment.isSearchActive = false
                    }
                }
            }
            else -> {
                val response = payload as OrderHistoryResponse
                val fragment = target as OrderSelectionFragment
                val paginationListener = fragment.paginationListener
                val presenter = fragment.presenter
                // Appends the new page to the presenter's items and refreshes the list, then
                // copies the response's loading flag to the pagination listener.
                presenter.items.addAll(response.orderList)
                presenter.notifyDataSetChanged()
                paginationListener.loading = response.isLoading
            }
        }
    }
}
