package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.search.SearchItemFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;

import java.util.List;

/**
 * The full product (its steps and add-ons) fetched for a search row whose add-ons were asked for:
 * the progress goes away and the product opens at its add-ons, as a menu row's fetched product
 * opens its detail (ProductDetailObserver).
 */
public final class AddOnResultObserver implements Observer<Event<ProductDbDto>> {
    public final SearchItemFragment fragment;
    public final View view;
    public final int position;
    public final CustomizationTable customization;
    public final List<CartTable> addRemReq;

    public AddOnResultObserver(SearchItemFragment fragment, View view, int position, CustomizationTable customization,
                               List<CartTable> addRemReq) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
        this.customization = customization;
        this.addRemReq = addRemReq;
    }

    @Override
    public void onChanged(Event<ProductDbDto> event) {
        fragment.hideProgress();
        if (event != null && !event.isAlreadyHandled() && event.peekContent() != null) {
            ProductDbDto product = event.getData();
            fragment.cartViewModel.postCartCustomization(product, null, null);
            fragment.host.openProductAddons(product);
        }
    }
}
