/*
 * Saves a pending cart change. It fetches the cart rows that share the product's key, then either
 * folds this row into a matching row or rewrites this row with the pending values. Database access
 * goes through the presenter's AppComponent, and each run ends by passing the pending item back to
 * the presenter through updateProductFromPending.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

public final class CartItemSaveTask implements Action {
    public final CartSyncManager presenter;
    public final PendingCartItem pendingItem;
    public final CartTable cartTable;

    public CartItemSaveTask(CartSyncManagerImpl presenter,PendingCartItem pendingItem,CartTable cartTable) {
        this.presenter = presenter;
        this.pendingItem = pendingItem;
        this.cartTable = cartTable;
    }

    @Override public void run() {
        CartSyncManager cartSyncManager = this.presenter;
        // This is only a null check on the presenter, and it throws NullPointerException before
        // any database work is done.
        cartSyncManager.getClass();
        PendingCartItem item = this.pendingItem;
        ProductDbDto productDbDto = item.product;
        AppComponent appComponent = cartSyncManager.context;
        // Rows come from the DAO keyed by CartSyncHelper.buildProductCountryKey of the pending
        // product, so only rows with that same key can be merge candidates.
        List<CartTable> cartsByPrimaryId =appComponent.adpDataManager.getDBManager().getCartTableDao().getCartsByPrimaryId(CartSyncHelper.buildProductCountryKey(productDbDto));
        boolean merged = false;
        // A null or empty result skips both the insert and the delete, but the presenter is still
        // notified at the end.
        if (cartsByPrimaryId != null && cartsByPrimaryId.size() > 0) {
            int i = 0;
            while (true) {
                if (i < cartsByPrimaryId.size()) {
                    CartTable existing = cartsByPrimaryId.get(i);
                    // Merge into another cart row that has the same customization.
                    if (existing.getId() != this.cartTable.getId() && !CartTextFormatter.isEmpty(item.customization) && !CartTextFormatter.isEmpty(existing.getCustomization()) && CartSyncManager.jsonEquals(item.customization, existing.getCustomization())) {
                        // Example: if the matching row holds 2 and this row holds 3, the match is
                        // saved with 5 and this row is deleted below.
                        existing.setQuantity(existing.getQuantity() + this.cartTable.getQuantity());
                        appComponent.adpDataManager.getDBManager().getCartTableDao().insert(existing);
                        merged = true;
                        // The search stops at the first match, so any later matching rows stay
                        // untouched.
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // With no match, this row keeps its id and is overwritten with the pending item's
            // values before it is saved.
            if (!merged) {
                this.cartTable.setCustomization(item.customization);
                this.cartTable.setCustomizationData(item.customizationData);
                this.cartTable.setCustomization(item.updatedCustomization);
                this.cartTable.setSellingPrice(item.sellingPrice);
                appComponent.adpDataManager.getDBManager().getCartTableDao().insert(this.cartTable);
            } else {
                appComponent.adpDataManager.getDBManager().getCartTableDao().deleteCart(this.cartTable.getId());
            }
        }
        // This runs whether or not any rows were found or merged.
        cartSyncManager.updateProductFromPending(item);
    }
}
