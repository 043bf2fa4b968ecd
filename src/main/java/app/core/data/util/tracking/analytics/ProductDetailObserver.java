/*
 * Handles the product lookup started by tapping a menu row. Progress is hidden on every emission.
 * A fresh event that holds a product has that product posted to the fragment's view model as cart
 * customization, with the other two arguments null. The detail screen then opens through the
 * fragment's listener.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;

import java.util.List;

/**
 * Product detail fetched for a tapped menu row: the progress goes away and the product's detail
 * screen opens.
 */
public final class ProductDetailObserver implements Observer<Event<ProductDbDto>> {
    public final MenuListFragment fragment;
    public final View view;
    public final int position;
    public final CustomizationTable customization;
    public final List<CartTable> cartItems;

    public ProductDetailObserver(MenuListFragment fragment, View view, int position, CustomizationTable customization,
                                 List<CartTable> cartItems) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
        this.customization = customization;
        this.cartItems = cartItems;
    }

    @Override
    public void onChanged(Event<ProductDbDto> event) {
        // Hiding the progress comes before the checks, so a null, already-handled or empty event
        // still ends the spinner.
        fragment.hideProgress();
        // peekContent tests for a product without consuming the event. getData then takes it, so a
        // later delivery of the same event is ignored.
        if (event != null && !event.isAlreadyHandled() && event.peekContent() != null) {
            ProductDbDto product = event.getData();
            fragment.viewModel.postCartCustomization(product, null, null);
            fragment.listener.openProductDetail(product);
        }
    }
}
