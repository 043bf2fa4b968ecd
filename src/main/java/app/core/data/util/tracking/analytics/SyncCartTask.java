/*
 * Runs as an Rx Action. It reads the cart rows stored under the product's country key and trims
 * quantity from the end of that list until the rows sum to the requested quantity. It then
 * refreshes the product row, even when no rows were found.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

import io.reactivex.functions.Action;

/**
 * Brings the product's cart rows down to the new quantity: the latest rows give up their
 * quantity first, and a row left with none is deleted. Then the product row is updated.
 */
public final class SyncCartTask implements Action {
    public final CartSyncManager manager;
    public final ProductDbDto product;
    public final QuantityChange quantityChange;

    public SyncCartTask(CartSyncManager manager, ProductDbDto product, QuantityChange quantityChange) {
        this.manager = manager;
        this.product = product;
        this.quantityChange = quantityChange;
    }

    @Override
    public void run() {
        CartTableDao dao = manager.context.getDataManager().getDBManager().getCartTableDao();
        List<CartTable> carts = dao.getCartsByPrimaryId(CartSyncHelper.buildProductCountryKey(product));
        if (carts != null) {
            int total = 0;
            for (CartTable cart : carts) total += cart.getQuantity();
            // Example: rows of 2, 3 and 1 sum to 6, and a new quantity of 4 gives excess 2. The
            // last row gives up its 1 and is deleted, then the middle row drops to 2 and is
            // written back with insert.
            int excess = total - quantityChange.getQuantity();
            // A raised or unchanged quantity leaves excess at zero or below, so no row is added or
            // touched.
            for (int i = carts.size() - 1; i >= 0 && excess > 0; i--) {
                CartTable cart = carts.get(i);
                int taken = Math.min(excess, cart.getQuantity());
                excess -= taken;
                if (cart.getQuantity() - taken <= 0) {
                    dao.delete(cart.getId());
                } else {
                    cart.setQuantity(cart.getQuantity() - taken);
                    dao.insert(cart);
                }
            }
        }
        manager.updateProductTable(product, null);
    }
}
