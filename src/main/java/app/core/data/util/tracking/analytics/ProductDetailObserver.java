package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;

/**
 * Product detail fetched for a tapped menu row: the progress goes away and the product's detail
 * screen opens.
 */
public final class ProductDetailObserver implements Observer<Event<ProductDbDto>> {
    public final MenuListFragment fragment;

    public ProductDetailObserver(MenuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<ProductDbDto> event) {
        fragment.hideProgress();
        if (event != null && !event.isAlreadyHandled() && event.peekContent() != null) {
            ProductDbDto product = event.getData();
            fragment.viewModel.postCartCustomization(product, null, null);
            fragment.listener.openProductDetail(product);
        }
    }
}
