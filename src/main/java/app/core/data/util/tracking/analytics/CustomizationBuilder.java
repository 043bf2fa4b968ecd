package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.COnfigItemSelected;
import com.sydevan.me.data.model.CustomizationData;
import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the rows of a product's customization screen: its configurable options, then the bundle
 * options of the selected item (or of the product itself), with the choices saved in the cart's
 * customization put back; and prices a set of choices.
 */
public class CustomizationBuilder {
    public final ProductDbDto product;
    public final Customization customization;
    public final List<Cart> cart;
    public final int itemIndex;
    public final boolean isEdit;
    /** Every bundle option by its position, shown or not; dependent steps are added from here. */
    public final Map<Integer, BundleProductOptions> bundleOptionsByPosition = new HashMap<>();
    public COnfigItemSelected selectedConfig;

    public CustomizationBuilder(ProductDbDto product, Customization customization, List<Cart> cart, int itemIndex, boolean isEdit) {
        this.product = product;
        this.customization = customization;
        this.cart = cart;
        this.itemIndex = itemIndex;
        this.isEdit = isEdit;
    }

    /** Builds the product's customisation rows with the cart line's picks put back (buildCustomizationData). */
    public CustomizationData build() {
        return buildCustomizationData();
    }

    public CustomizationData buildCustomizationData() {
        CustomizationUiDto saved = customization == null ? null : customization.getCustomizationUiDtoV1();
        selectedConfig = new COnfigItemSelected();
        selectedConfig.setSelectedItem(saved != null ? saved.getSelectedItem() : product.getSelectedItem());

        List<CustomizationDetailRawInterface> rows = new ArrayList<>();
        List<ConfigurableProductOption> configurable = saved != null && saved.getConfigurableProductOptions() != null
                ? saved.getConfigurableProductOptions() : product.getConfigurableProductOptions();
        rows.addAll(configurable);

        List<BundleProductOptions> options;
        Item item = findItem(selectedConfig.getSelectedItem());
        if (item != null) {
            options = copies(item.getBundleProductOptions());
        } else {
            options = copies(product.getBundleProductOptions());
        }
        if (saved != null && saved.getBundleProductOptions() != null && options != null) {
            syncBundleOptions(options, saved.getBundleProductOptions());
        }
        rows.addAll(buildCustomizationDetails(options));

        Map<Integer, CustomizationDetailRawInterface> byPosition = new HashMap<>(bundleOptionsByPosition);
        HashMap<String, Item> items = new HashMap<>();
        if (product.getItemsList() != null) {
            for (Item each : product.getItemsList()) {
                items.put(String.valueOf(each.getSku()), each);
            }
        }
        CustomizationData data = new CustomizationData();
        data.setCustomizationData(rows);
        data.setActualProductsMap(byPosition);
        data.setItemHashMap(items);
        data.setcOnfigItemSelected(selectedConfig);
        return data;
    }

    /** The product's item with the sku, or null. */
    public Item findItem(int sku) {
        if (product.getItemsList() == null) return null;
        for (Item item : product.getItemsList()) {
            if (item.getSku() == sku) return item;
        }
        return null;
    }

    /** Puts the choices of source onto the options of target at the same position (links matched by id). */
    public void syncBundleOptions(List<BundleProductOptions> target, List<BundleProductOptions> source) {
        if (target == null || source == null) return;
        for (BundleProductOptions option : target) {
            for (BundleProductOptions chosen : source) {
                if (chosen.getPosition() != option.getPosition() || option.getProductLinksList() == null
                        || chosen.getProductLinksList() == null) continue;
                for (ProductLinks link : option.getProductLinksList()) {
                    for (ProductLinks chosenLink : chosen.getProductLinksList()) {
                        if (chosenLink.getId() == link.getId()) {
                            link.setSelected(chosenLink.getSelected());
                            link.setSelectionQty(chosenLink.getSelectionQty());
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers every option by position and gives the rows shown: a dependent step is shown only
     * once one of its links is chosen; the others are added when the step they depend on is.
     */
    public List<CustomizationDetailRawInterface> buildCustomizationDetails(List<BundleProductOptions> options) {
        List<CustomizationDetailRawInterface> rows = new ArrayList<>();
        if (options == null) return rows;
        for (BundleProductOptions option : options) {
            bundleOptionsByPosition.put(option.getPosition(), option);
            if (option.getIsDependent() != 1 || hasChoice(option)) {
                rows.add(option);
            }
        }
        return rows;
    }

    /**
     * The price of the rows as chosen: [regular total, special total]. The base is the selected
     * item's (or the product's) original price; each chosen link adds its price, a stepper link
     * once per unit. The special total is 0 unless a special price below the original applies.
     */
    public List<Float> calculatePrices(List<?> rows) {
        Item item = selectedConfig == null ? null : findItem(selectedConfig.getSelectedItem());
        float original = item != null ? item.getOriginalPrice() : product.getOriginalPrice();
        float special = item != null ? item.getSpecialPrice() : product.getSpecialPrice();
        float extras = 0f;
        if (rows != null) {
            for (Object row : rows) {
                if (!(row instanceof BundleProductOptions)) continue;
                BundleProductOptions option = (BundleProductOptions) row;
                if (option.getProductLinksList() == null) continue;
                for (ProductLinks link : option.getProductLinksList()) {
                    if ("stepper".equals(option.getType())) {
                        extras += link.getPrice() * link.getSelectionQty();
                    } else if (link.getSelected() == 1) {
                        extras += link.getPrice();
                    }
                }
            }
        }
        float specialTotal = special > 0f && special < original ? special + extras : 0f;
        return Arrays.asList(original + extras, specialTotal);
    }

    /**
     * Copies of the options: the rows' picks (a radio row writes into the option it shows) stay
     * off the product, whose options remain the defaults that Reset and the summaries build from.
     */
    private static List<BundleProductOptions> copies(List<BundleProductOptions> options) {
        if (options == null) return null;
        List<BundleProductOptions> copies = new ArrayList<>();
        for (BundleProductOptions option : options) {
            try {
                copies.add((BundleProductOptions) option.clone());
            } catch (CloneNotSupportedException e) {
                copies.add(option);
            }
        }
        return copies;
    }

    private static boolean hasChoice(BundleProductOptions option) {
        if (option.getProductLinksList() == null) return false;
        for (ProductLinks link : option.getProductLinksList()) {
            if (link.getSelected() == 1 || link.getSelectionQty() > 0) return true;
        }
        return false;
    }
}
