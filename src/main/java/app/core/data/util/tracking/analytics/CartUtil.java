package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The customization of a cart line, read back from the line's cart JSON (CartItemBuilder writes the
 * picks as "bundle", or "items" for a simple product: option id -> link id -> {"qty"}), so that
 * editing the line opens the customize screen with its picks.
 */
public final class CartUtil {
    /** The object it is made with; buildCustomization does not read it. */
    public final Object source;

    public CartUtil(Object source) {
        this.source = source;
    }

    /**
     * The product's bundle options with the line's picks marked: a picked link is selected with its
     * quantity and every other link cleared. Null when the line carries no picks (a default line).
     */
    public Customization buildCustomization(ProductDbDto product, CustomizationTable customizationTable, CartTable cartTable) {
        if (product == null || cartTable == null || CartTextFormatter.isEmpty(cartTable.getCustomization())
                || product.getBundleProductOptions() == null) {
            return null;
        }
        JSONObject picks;
        try {
            JSONObject line = new JSONObject(cartTable.getCustomization());
            picks = line.has("bundle") ? line.optJSONObject("bundle") : line.optJSONObject("items");
        } catch (JSONException e) {
            return null;
        }
        if (picks == null) return null;
        List<BundleProductOptions> options = new ArrayList<>();
        for (BundleProductOptions option : product.getBundleProductOptions()) {
            BundleProductOptions copy;
            try {
                copy = (BundleProductOptions) option.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
            JSONObject picked = picks.optJSONObject(String.valueOf(copy.getId()));
            if (copy.getProductLinksList() != null) {
                for (ProductLinks link : copy.getProductLinksList()) {
                    JSONObject pick = picked == null ? null : picked.optJSONObject(String.valueOf(link.getId()));
                    int qty = pick == null ? 0 : pick.optInt("qty");
                    link.setSelected(qty > 0 ? 1 : 0);
                    link.setSelectionQty(qty);
                }
            }
            options.add(copy);
        }
        Customization customization = new Customization();
        customization.getCustomizationUiDtoV1().setSelectedItem(product.getSelectedItem());
        customization.getCustomizationUiDtoV1().setBundleProductOptions(options);
        customization.getCustomizationUiDtoV1().setTypeId(product.getTypeId());
        customization.getCustomizationUiDtoV1().setSellingPrice(cartTable.getSellingPrice());
        if (customizationTable != null) {
            customization.setCustomizationTableProductId(customizationTable.getProductId());
            customization.setIsAddOnAdded(customizationTable.getIsAddOnAdded());
        }
        return customization;
    }
}
