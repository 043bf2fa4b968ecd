/*
 * Removes a product from the cart as an RxJava Action, on whatever scheduler the caller subscribes
 * it on. It looks up the cart rows under the product's country key and deletes them by id in one
 * call. Then it asks CartSyncManager to update the product row.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;

/**
 * Deletes every cart row of the product and updates its product row to quantity 0.
 */
public final class RemoveCartTask implements Action {
    public final int type;
    public final CartSyncManager manager;
    public final ProductDbDto product;

    public RemoveCartTask(int type, CartSyncManager manager, ProductDbDto product) {
        this.type = type;
        this.manager = manager;
        this.product = product;
    }

    @Override
    public void run() {
        CartTableDao dao = manager.context.getDataManager().getDBManager().getCartTableDao();
        List<CartTable> carts = dao.getCartsByPrimaryId(CartSyncHelper.buildProductCountryKey(product));
        // With no matching rows, the delete is skipped.
        if (carts != null && !carts.isEmpty()) {
            List<Integer> ids = new ArrayList<>();
            for (CartTable cart : carts) ids.add(cart.getId());
            dao.deleteCart(ids);
        }
        // This runs even when nothing was deleted, so the product row is updated in every case.
        manager.updateProductTable(product, false);
    }
}
