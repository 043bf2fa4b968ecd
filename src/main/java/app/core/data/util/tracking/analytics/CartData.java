package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.cartModel.FreeItems;

/**
 * The free items of the validated cart: as the user chose them, and as the server offered them.
 */
public final class CartData {
    public FreeItems freeItems;
    public FreeItems originalFreeItems;
    /** The free items offered before the latest choice, kept while the choice sheet is open. */
    public FreeItems freeItemsOld;
    /** The user's past orders once they arrived; the cart's coupon-exhaust notice needs them. */
    public com.torlevex.api.model.order.OrderHistoryResponse purchaseHistory;

    public com.torlevex.api.model.order.OrderHistoryResponse getPurchaseHistory() {
        return purchaseHistory;
    }

    public FreeItems getFreeItems() {
        return freeItems;
    }

    public void setFreeItems(FreeItems freeItems) {
        this.freeItems = freeItems;
    }

    public FreeItems getOriginalFreeItems() {
        return originalFreeItems;
    }

    public void setOriginalFreeItems(FreeItems originalFreeItems) {
        this.originalFreeItems = originalFreeItems;
    }
}
