package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.Calendar;

/**
 * Base of the app's repositories: holds the AppComponent they read from, and builds the keys
 * under which products and cart rows are stored.
 */
public class CartSyncHelper {
    public final AppComponent appComponent;

    public CartSyncHelper(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** Key of a product row and of its cart rows: productId#COUNTRY, as setPrimaryId builds it. */
    public static String buildCountryKey(int productId) {
        return productId + "#" + PrefManager.getInstance().getCountryIsoCode().toUpperCase();
    }

    /** Key of the cart rows of the product; the same key as buildCountryKey of its id. */
    public static String buildProductCountryKey(ProductDbDto product) {
        return buildCountryKey(product.getId());
    }

    /** Key of the product in the cart map: productId#parentId. */
    public static String buildProductKey(ProductDbDto product) {
        return product.getId() + "#" + product.getParentId();
    }

    /** A cached price config stays in use until the current time passes its expiry time. */
    public static boolean isPriceConfigValid(PriceConfigModel priceConfigModel) {
        return Calendar.getInstance().getTimeInMillis() <= priceConfigModel.getExpiryTime();
    }
}
