/*
 * Both public methods build the same Firebase bundle through cartBundle and differ only in the
 * event name; each logs under the "Menu" screen with one item.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.ArrayList;

/**
 * Firebase's cart events for a product whose quantity changed: add_to_cart when it went up,
 * remove_from_cart when it went to zero. A customized product is priced by its customization.
 */
public final class CartAnalyticsTracker {
    private CartAnalyticsTracker() {
    }

    public static void sendCartUpdate(ProductDbDto product, CustomizationTable customization, String currency) {
        FirebaseEventTracker.logEvent("add_to_cart", "Menu", cartBundle(product, customization, currency));
    }

    public static void removeFromCart(ProductDbDto product, CustomizationTable customization, String currency) {
        FirebaseEventTracker.logEvent("remove_from_cart", "Menu", cartBundle(product, customization, currency));
    }

    private static Bundle cartBundle(ProductDbDto product, CustomizationTable customization, String currency) {
        // A customization's selling price takes precedence over the product's own selling price.
        float price = customization != null ? customization.getSellingPrice() : product.getSellingPrice();
        Bundle item = new Bundle();
        item.putString("item_id", String.valueOf(product.getId()));
        item.putString("item_name", product.getName());
        item.putString("item_category", String.valueOf(product.getCatId()));
        item.putDouble("price", price);
        item.putLong("quantity", product.getQty());
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(item);
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        // Quantity is floored at one, so a removal logged at quantity 0 still reports one unit's
        // price: price 12.5 at quantity 3 gives 37.5, and at quantity 0 gives 12.5.
        bundle.putDouble("value", price * Math.max(product.getQty(), 1));
        bundle.putParcelableArrayList("items", items);
        return bundle;
    }
}
