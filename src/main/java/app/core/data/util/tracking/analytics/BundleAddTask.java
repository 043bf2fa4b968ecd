package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import io.reactivex.functions.Action;

/**
 * Kind 0: adds one of a bundle (or bundle group) from the menu, with its saved customization when
 * one is given (at its selling price), else with the bundle's defaults at the product's final price.
 */
public final class BundleAddTask implements Action {
    public final CartSyncManager manager;
    public final int kind;
    public final ProductDbDto product;
    public final CustomizationTable table;

    public BundleAddTask(CartSyncManager manager, int kind, ProductDbDto product, CustomizationTable table) {
        this.manager = manager;
        this.kind = kind;
        this.product = product;
        this.table = table;
    }

    @Override
    public void run() {
        float price = table != null ? table.getSellingPrice() : product.getFinalPrice();
        manager.updateCartItem(price, product, new QuantityChange(1, true), table, null, 0, 0f, 0);
    }
}
