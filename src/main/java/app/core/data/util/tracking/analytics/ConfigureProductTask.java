/*
 * An RxJava Action that, when run, asks CartSyncManager.updateProductTable to refresh the stored
 * row of one product, passing null as its second argument.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;

import io.reactivex.functions.Action;

/**
 * After a configurable product is added from the menu, updates the quantity of its product row.
 */
public final class ConfigureProductTask implements Action {
    public final CartSyncManager manager;
    public final ProductDbDto product;
    public final ConfigureCustomizationHelperUtil optionsData;
    public final ConfigurableDetailHelperUtil parsedData;

    /**
     * Takes the same product, options and parsed data as ConfigurableAddTask, without the quantity
     * change.
     */
    public ConfigureProductTask(CartSyncManager manager, ProductDbDto product, ConfigureCustomizationHelperUtil optionsData,
                                ConfigurableDetailHelperUtil parsedData) {
        this.manager = manager;
        this.product = product;
        this.optionsData = optionsData;
        this.parsedData = parsedData;
    }

    @Override
    public void run() {
        // Nothing here checks that the cart add has finished, so the caller must order this after
        // it.
        manager.updateProductTable(product, null);
    }
}
