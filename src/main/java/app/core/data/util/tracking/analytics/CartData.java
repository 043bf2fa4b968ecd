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
