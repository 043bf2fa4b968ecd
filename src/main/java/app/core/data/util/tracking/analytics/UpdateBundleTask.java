package app.core.data.util.tracking.analytics;

import io.reactivex.functions.Action;

/**
 * Updates the product row of an item added with its customization.
 */
public final class UpdateBundleTask implements Action {
    public final CartSyncManager manager;
    public final CartItemBuilder request;

    public UpdateBundleTask(CartSyncManager manager, CartItemBuilder request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (manager) { // see UpdateCartTask
            manager.updateProductFromCustomized(request);
        }
    }
}
