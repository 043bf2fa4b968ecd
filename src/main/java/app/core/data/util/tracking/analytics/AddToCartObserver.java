/*
 * Handles the one-shot event carrying the product fetched for a favourite row. The progress is
 * hidden first, even for an empty or handled event. Then the fragment's quantity handler gets the
 * row's view, the product, the selected size and the add-on items, with a quantity one above their
 * current total.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;

import java.util.List;

/**
 * The full product fetched for a favourite's add-to-cart: the progress goes away and one more of
 * the product (with its selected size) goes into the cart.
 */
public final class AddToCartObserver implements Observer<Event<ProductDbDto>> {
    public final MyFavoriteProductFragment fragment;
    public final View view;
    public final int quantity;
    public final CustomizationTable selectedSize;
    public final List<CartTable> addOnTagsItems;

    public AddToCartObserver(MyFavoriteProductFragment fragment, View view, int quantity, CustomizationTable selectedSize,
                             List<CartTable> addOnTagsItems) {
        this.fragment = fragment;
        this.view = view;
        this.quantity = quantity;
        this.selectedSize = selectedSize;
        this.addOnTagsItems = addOnTagsItems;
    }

    @Override
    public void onChanged(Event<ProductDbDto> event) {
        fragment.hideProgress();
        // A null event, one already handled, or one without a product is skipped, so a handled
        // event never adds the product again.
        if (event != null && !event.isAlreadyHandled() && event.peekContent() != null) {
            // The new quantity is the total counted over addOnTagsItems plus one; for example, a
            // total of 2 gives 3.
            fragment.onQuantityChanged(view, new QuantityChange(CheckoutHelper.getTotalQuantity(addOnTagsItems) + 1, true),
                    event.getData(), selectedSize, addOnTagsItems);
        }
    }
}
