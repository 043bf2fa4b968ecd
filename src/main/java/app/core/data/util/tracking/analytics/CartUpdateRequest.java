package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.ConfigurableProductOption;

import java.util.ArrayList;

/**
 * A variant picked on a menu row: the cart line JSON, price and changed flag that
 * {@link CartItemBuilder#initFromProduct} builds for the pick, with the row's current
 * customization and the picked option's title.
 */
public class CartUpdateRequest extends CartItemBuilder {
    public CustomizationTable customizationTable;
    public String optionTitle;

    public final void setProduct(ProductDbDto product, ArrayList<ConfigurableProductOption> options, int optionId) {
        initFromProduct(product, options, optionId);
    }
}
