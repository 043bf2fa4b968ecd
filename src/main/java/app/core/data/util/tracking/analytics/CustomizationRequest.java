package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;

/** A product's customization to save (or, when not customized, to delete) by CartSyncManager. */
public class CustomizationRequest {
    public Customization customization;
    public ProductDbDto product;
    public ConfigItemSelected selectedConfig;
    public boolean isCustomized;
    public float sellingPrice;
    public String customizationValue;
    public String customizationData;
}
