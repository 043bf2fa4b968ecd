package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;

import java.util.List;

/**
 * Result of the background merge of product rows into a category's list: the merged list is shown
 * and cached, as the synchronous merge of category 5000 does.
 */
public final class ProductMergeObserver implements Observer<Event<List<ProductUiDto>>> {
    public final MenuListFragment fragment;
    public final boolean isFullProducts;

    public ProductMergeObserver(MenuListFragment fragment, boolean isFullProducts) {
        this.fragment = fragment;
        this.isFullProducts = isFullProducts;
    }

    @Override
    public void onChanged(Event<List<ProductUiDto>> event) {
        if (event == null || event.isAlreadyHandled() || fragment.getView() == null) {
            return;
        }
        List<ProductUiDto> merged = event.getData();
        fragment.refresh(merged);
        fragment.cachedItems.clear();
        fragment.cachedItems.addAll(merged);
        fragment.adapter.submitFilteredList(fragment.displayedItems, fragment.productMap);
        if (isFullProducts) {
            fragment.stopShimmer();
            fragment.setShimmerVisible(false);
        }
    }
}
