package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.simple.SimpleCustomizationHelperUtil;
import com.torlevex.api.model.menu.utils.simple.SimpleDetailHelperUtil;

import io.reactivex.functions.Action;

/**
 * Adds an uncustomized simple product from the menu with its default selection, at the total
 * price of that selection. The cart line's JSON is built from the product.
 */
public final class SimpleAddTask implements Action {
    public final CartSyncManager manager;
    public final ProductDbDto product;
    public final SimpleCustomizationHelperUtil optionsData;
    public final QuantityChange quantityChange;
    public final SimpleDetailHelperUtil parsedData;

    public SimpleAddTask(CartSyncManager manager, ProductDbDto product, SimpleCustomizationHelperUtil optionsData,
                         QuantityChange quantityChange, SimpleDetailHelperUtil parsedData) {
        this.manager = manager;
        this.product = product;
        this.optionsData = optionsData;
        this.quantityChange = quantityChange;
        this.parsedData = parsedData;
    }

    @Override
    public void run() {
        manager.updateCartItem(parsedData.getTotalPrice(), product, quantityChange, null, null, 0, 0f, 0);
    }
}
