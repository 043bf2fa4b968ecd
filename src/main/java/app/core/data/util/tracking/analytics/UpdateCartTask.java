package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

import io.reactivex.functions.Action;

/**
 * Adds one of the item to the cart: a row of the same product with the same customization gets
 * one more, otherwise a new row is inserted; then the product row carries the new quantity.
 */
public final class UpdateCartTask implements Action {
    public final CartSyncManager manager;
    public final ProductDbDto product;
    public final CartItemBuilder request;
    public final int isDiscountItem;
    public final float discount;
    public final int loyaltyCouponStatus;

    public UpdateCartTask(CartSyncManager manager, ProductDbDto product, CartItemBuilder request, int isDiscountItem,
                          float discount, int loyaltyCouponStatus) {
        this.manager = manager;
        this.product = product;
        this.request = request;
        this.isDiscountItem = isDiscountItem;
        this.discount = discount;
        this.loyaltyCouponStatus = loyaltyCouponStatus;
    }

    /**
     * Runs under the manager's lock, as UpdateBundleTask does: the product row's quantity is
     * counted after the cart row is written, and no count taken before the write replaces it.
     */
    @Override
    public void run() {
        synchronized (manager) {
            addToCart();
            manager.updateProductFromCustomized(request);
        }
    }

    private void addToCart() {
        CartTableDao dao = manager.context.getDataManager().getDBManager().getCartTableDao();
        List<CartTable> carts = dao.getCartsByPrimaryId(CartSyncHelper.buildProductCountryKey(product));
        if (carts != null && !CartTextFormatter.isEmpty(request.itemJson)) {
            for (CartTable cart : carts) {
                if (!CartTextFormatter.isEmpty(cart.getCustomization())
                        && CartSyncManager.isJsonEqual(request.itemJson, cart.getCustomization())) {
                    cart.setQuantity(cart.getQuantity() + 1);
                    dao.insert(cart);
                    return;
                }
            }
        }
        manager.insertCartItem(product, request, isDiscountItem, discount, loyaltyCouponStatus);
    }
}
