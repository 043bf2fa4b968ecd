package app.core.data.util.tracking.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrolia.sdk.common.NSPaginationListener
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment

/** Loads the next page of deals once the deals list has scrolled to its end (DealsAndOffersFragment.nsScrollview). */
class DealsScrollListener(val fragment: DealsAndOffersFragment, layoutManager: LinearLayoutManager) :
    NSPaginationListener(layoutManager) {

    override fun loadMoreItems() {
        fragment.loadDeals(false)
    }
}
