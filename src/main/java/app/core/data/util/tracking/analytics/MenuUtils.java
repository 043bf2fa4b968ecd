package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.ArrayList;
import java.util.List;

/** Menu list helpers: store prices onto products, and the order of a category's sub-categories. */
public final class MenuUtils {
    private static final MenuUtils INSTANCE = new MenuUtils();

    public static MenuUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The store's price list prices the product (the price shown and the special price a menu row's add sells at) and
     * the options of its steps: the entry whose key is the menu key.
     */
    public static void applyPrices(ProductDbDto product, List<MenuPriceModel> prices) {
        if (product == null || product.getMenuKey() == null || prices == null) return;
        for (MenuPriceModel price : prices) {
            if (product.getMenuKey().equals(price.getKey())) {
                product.setOriginalPrice(price.getPrice());
                product.setSpecialPrice(price.getPrice());
            }
            if (product.getBundleProductOptions() == null) continue;
            for (BundleProductOptions step : product.getBundleProductOptions()) {
                if (step.getProductLinksList() == null) continue;
                for (ProductLinks option : step.getProductLinksList()) {
                    if (price.getKey() != null && price.getKey().equals(option.getMenuKey())) option.setPrice(price.getPrice());
                }
            }
        }
    }

    /**
     * Products keep their order; the sub-categories among them are grouped where the first one
     * stands: available ones first, then those limited to some service modes, then those not
     * available today.
     */
    public static List<ProductUiDto> groupProducts(List<ProductUiDto> products, List<ProductUiDto> available,
                                                   List<ProductUiDto> serviceLimited, List<ProductUiDto> unavailable) {
        List<ProductUiDto> grouped = new ArrayList<>();
        boolean subCategoriesAdded = false;
        for (ProductUiDto product : products) {
            if (product == null || product.getProductDbDto() == null
                    || !"SUB_CATEGORY".equalsIgnoreCase(product.getProductDbDto().getTypeId())) {
                grouped.add(product);
            } else if (!subCategoriesAdded) {
                subCategoriesAdded = true;
                grouped.addAll(available);
                grouped.addAll(serviceLimited);
                grouped.addAll(unavailable);
            }
        }
        return grouped;
    }
}
