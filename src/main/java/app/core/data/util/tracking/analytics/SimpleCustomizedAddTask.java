/*
 * An RxJava Action that, when run, makes one cart update through the manager, priced at the
 * customization table's selling price, with the product, the quantity change and the table itself,
 * and the remaining arguments left null or zero.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import io.reactivex.functions.Action;

/**
 * Adds a simple product from the menu with its saved customization, at the customization's
 * selling price.
 */
public final class SimpleCustomizedAddTask implements Action {
    public final CartSyncManager manager;
    public final ProductDbDto product;
    public final CustomizationTable table;
    public final QuantityChange quantityChange;

    public SimpleCustomizedAddTask(CartSyncManager manager, ProductDbDto product, CustomizationTable table,
                                   QuantityChange quantityChange) {
        this.manager = manager;
        this.product = product;
        this.table = table;
        this.quantityChange = quantityChange;
    }

    @Override
    public void run() {
        // The table goes in as the fourth argument, where SimpleAddTask passes null, so this
        // update carries the saved customization.
        manager.updateCartItem(table.getSellingPrice(), product, quantityChange, table, null, 0, 0f, 0);
    }
}
