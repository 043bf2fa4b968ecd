/*
 * An Rx Action that, when run, updates the cart with a quantity change of one for the product,
 * priced at its final price.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import io.reactivex.functions.Action;

/**
 * Puts one of a suggested product into the cart, at its final price.
 */
public final class AddToCartAction implements Action {
    public final CartManager cartManager;
    public final ProductDbDto product;

    public AddToCartAction(CartManager cartManager, ProductDbDto product) {
        this.cartManager = cartManager;
        this.product = product;
    }

    @Override
    public void run() {
        // A new CartSyncManager is built on every run, and the final price is read when the action
        // runs rather than at construction.
        new CartSyncManager(cartManager.app).updateCartItem(product.getFinalPrice(), product, new QuantityChange(1, true),
                null, null, 0, 0f, 0);
    }
}
