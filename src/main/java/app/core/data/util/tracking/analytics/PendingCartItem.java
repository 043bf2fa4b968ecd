package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductDbDto;

/**
 * A cart line waiting to be saved: the product, its customization JSON and description, and its
 * price.
 */
public class PendingCartItem {
    public ProductDbDto product;
    public String customization;
    public String itemJson;
    public String description;
    public float price;
    public boolean hasChanged;
}
