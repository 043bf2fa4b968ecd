package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;

import io.reactivex.functions.Action;

/**
 * Adds an uncustomized configurable product from the menu with its selected option, at the
 * default price of its variant. The cart line's JSON is built from the product's options.
 */
public final class ConfigurableAddTask implements Action {
    public final CartSyncManager manager;
    public final ProductDbDto product;
    public final ConfigureCustomizationHelperUtil optionsData;
    public final QuantityChange quantityChange;
    public final ConfigurableDetailHelperUtil parsedData;

    public ConfigurableAddTask(CartSyncManager manager, ProductDbDto product, ConfigureCustomizationHelperUtil optionsData,
                               QuantityChange quantityChange, ConfigurableDetailHelperUtil parsedData) {
        this.manager = manager;
        this.product = product;
        this.optionsData = optionsData;
        this.quantityChange = quantityChange;
        this.parsedData = parsedData;
    }

    @Override
    public void run() {
        manager.updateCartItem(parsedData.getDefaultPrice(), product, quantityChange, null, null, 0, 0f, 0);
    }
}
