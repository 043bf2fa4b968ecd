package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.homeresponse.Product;

import java.util.List;

/** Prices home widget products from the menu price list: the entry whose key is the product's menu key. */
public final class PriceHelper {
    private static final PriceHelper INSTANCE = new PriceHelper();

    public static PriceHelper getInstance() {
        return INSTANCE;
    }

    public void applyPrice(Product product, List<MenuPriceModel> prices) {
        if (product.getMenuKey() == null || prices == null) return;
        for (MenuPriceModel price : prices) {
            if (product.getMenuKey().equals(price.getKey())) {
                product.setOriginalPrice(price.getPrice());
                return;
            }
        }
    }
}
