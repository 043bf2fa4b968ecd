/*
 * Turns a menu product and its chosen customization into a cart-line JSON string held in itemJson,
 * and also fills the price, change-flag and description fields. initFromProduct or buildItemJson
 * first writes the base keys: id, catId, price, typeId, name, qty 0, and isDefault as the negation
 * of hasChanged. Then, depending on typeId, it calls the put helpers, which add "variants",
 * "items" or "bundle" sections to the same JSONObject. putMappedBundles is the only instance
 * helper because it reads the product field, which buildItemJson assigns first. JSONExceptions are
 * printed and swallowed throughout, so itemJson can hold a partly built object. resolveDescription
 * works apart from the JSON path and fills description.
 */
package app.core.data.util.tracking.analytics;

import android.util.Log;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.SubOption;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payload and description of a cart line's customization.
 */
public class CartItemBuilder {

    /**
     * Payload written by initFromProduct or buildItemJson. buildItemJson clears it on entry and
     * sets it again on exit.
     */
    public String itemJson;
    public String description;
    public float price;
    /**
     * Whether the line differs from the product's defaults. Payloads write isDefault as its
     * negation, except the bundle-link path in buildItemJson, which forces isDefault to false.
     */
    public boolean hasChanged;
    /**
     * Copied from the customization on the customized path and set to 1 on the bundle-link path.
     * initFromProduct and the plain path leave it unchanged.
     */
    public int addOnAdded;
    /**
     * Read only on buildItemJson's bundle-link path. There isIncreased decides whether the
     * selected link prices are added to or subtracted from price, so this field is assigned before
     * that path runs.
     */
    public QuantityChange quantityChange;
    public ProductDbDto product;
    public CustomizationTable table;
    public HashMap<Integer, ProductLinks> productLinks;
    /**
     * Variant resolved by buildSelection. It is set only when buildItemJson handles a bundle_group
     * product.
     */
    public ConfigItemSelected selectedItem;

    /**
     * Flags a change by comparing the first selected option in the product's first configurable
     * group with the first selected option in the given list's first group. For example, ids 12
     * and 15 give hasChanged true and isDefault false. Checking stops after that first pair. If
     * either list is null, or the product's group has no selected option, hasChanged is false.
     * When both lists are non-null, each needs at least one group.
     */
    public final void initFromProduct(final ProductDbDto product,
                                      final java.util.ArrayList<ConfigurableProductOption> configurableProductOptions,
                                      final int itemMainVarientOptionId) {
        this.product = product;
        boolean optionsChanged = false;
        if (product.getConfigurableProductOptions() != null && configurableProductOptions != null) {
            final List<Option> mainCartOption = product.getConfigurableProductOptions().get(0).getOptions();
            final List<Option> selectedOption = configurableProductOptions.get(0).getOptions();
            outer:
            for (final Option o : mainCartOption) {
                if (o.getIsSelected() == 1) {
                    for (final Option o2 : selectedOption) {
                        if (o2.getIsSelected() == 1) {
                            optionsChanged = (o.getId() != o2.getId());
                            break outer;
                        }
                    }
                }
            }
        }
        this.hasChanged = optionsChanged;

        // Price comes from the first item whose sel1Value equals itemMainVarientOptionId. With no
        // match, price keeps whatever value the field already held.
        for (final Item item : product.getItemsList()) {
            if (item.getSel1Value() == itemMainVarientOptionId) {
                price = item.getFinalSpecialPrice();
                break;
            }
        }

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", product.getId());
            jsonObject.put("catId", product.getCatId());
            jsonObject.put("price", price);
            jsonObject.put("typeId", product.getTypeId());
            jsonObject.put("name", product.getName());
            jsonObject.put("qty", 0);
            jsonObject.put("isDefault", !hasChanged);
            // Only configurable products, matched without regard to case, get a "variants"
            // section. It is built from the passed-in option list, not from the product's own
            // options.
            if ("configurable".equalsIgnoreCase(product.getTypeId())) {
                putConfigurableVariants(jsonObject, configurableProductOptions);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // itemJson is assigned even after a JSONException, holding whichever keys were put before
        // the failure.
        itemJson = jsonObject.toString();
    }

    /**
     * Rebuilds itemJson using the given price and change flag, which also overwrite the matching
     * fields. Which sections are added depends on typeId and on the inputs present. A
     * customization with hasChanged true takes precedence. Otherwise, non-null bundleProductLinks
     * select the link path. With neither, only the base keys are written.
     */
    public final void buildItemJson(final boolean hasChanged,
                                    final ProductDbDto product,
                                    final Customization customization,
                                    final float price,
                                    final HashMap<Integer, ProductLinks> bundleProductLinks) {
        itemJson = null;
        this.product = product;
        this.price = price;
        this.hasChanged = hasChanged;

        final JSONObject jsonObject = new JSONObject();
        try {
            // A bundle_group line reports its resolved variant item as id and the product as
            // parentId. When buildSelection finds no item, neither key is written.
            if ("bundle_group".equalsIgnoreCase(product.getTypeId())) {
                selectedItem = buildSelection(product, customization);

                if (selectedItem.getItem() != null) {
                    jsonObject.put("id", selectedItem.getItem().getId());
                    jsonObject.put("parentId", product.getId());
                }
            } else {
                jsonObject.put("id", product.getId());
            }

            jsonObject.put("catId", product.getCatId());
            jsonObject.put("price", price);
            // bundle_group is reported as typeId "bundle", while the switches below still branch
            // on the real type.
            jsonObject.put("typeId", product.getTypeId().equalsIgnoreCase("bundle_group") ? "bundle" : product.getTypeId());
            jsonObject.put("name", product.getName());
            jsonObject.put("qty", 0);
            jsonObject.put("isDefault", !hasChanged);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        if (customization != null && this.hasChanged) {
            addOnAdded = customization.getIsAddOnAdded();
            // The switches compare exact, case-sensitive type strings, unlike the equalsIgnoreCase
            // checks above. A type spelled differently therefore gets the base keys but no
            // section.
            switch (product.getTypeId()) {
                case "simple":
                    if (customization.getCustomizationUiDtoV1() != null && customization.getCustomizationUiDtoV1().getBundleProductOptions() != null) {
                        putBundleItems(this.hasChanged, customization.getCustomizationUiDtoV1().getBundleProductOptions(), jsonObject);
                    }
                    break;
                case "bundle":
                    if (customization.getCustomizationUiDtoV1() != null && customization.getCustomizationUiDtoV1().getBundleProductOptions() != null) {
                        putBundleSelections(jsonObject, customization.getCustomizationUiDtoV1().getBundleProductOptions());
                    }
                    break;
                // bundle_group adds both the selected variants and the bundle selections from the
                // customization.
                case "bundle_group":
                    if (customization.getCustomizationUiDtoV1() != null && customization.getCustomizationUiDtoV1().getConfigurableProductOptions() != null) {
                        putConfigurableVariants(jsonObject, customization.getCustomizationUiDtoV1().getConfigurableProductOptions());
                    }
                    if (customization.getCustomizationUiDtoV1() != null && customization.getCustomizationUiDtoV1().getBundleProductOptions() != null) {
                        putBundleSelections(jsonObject, customization.getCustomizationUiDtoV1().getBundleProductOptions());
                    }
                    break;
                case "configurable":
                    if (customization.getCustomizationUiDtoV1() != null && customization.getCustomizationUiDtoV1().getConfigurableProductOptions() != null) {
                        putConfigurableVariants(jsonObject, customization.getCustomizationUiDtoV1().getConfigurableProductOptions());
                    }
                    break;
            }
        } else if (bundleProductLinks != null) {
            // The link path uses the product's own option lists and merges the selected links from
            // bundleProductLinks into "bundle". A configurable type has no case in this switch, so
            // it only gets the price adjustment below.
            addOnAdded = 1;
            switch (product.getTypeId()) {
                case "simple":
                    putBundleItems(true, product.getBundleProductOptions(), jsonObject);
                    putMappedBundles(jsonObject, bundleProductLinks);
                    break;
                case "bundle":
                    putBundleSelections(jsonObject, product.getBundleProductOptions());
                    putMappedBundles(jsonObject, bundleProductLinks);
                    break;
                case "bundle_group":
                    putBundleSelections(jsonObject, product.getBundleProductOptions());
                    putMappedBundles(jsonObject, bundleProductLinks);
                    putConfigurableVariants(jsonObject, product.getConfigurableProductOptions());
                    break;
            }

            // Here updating the price of the product for bundles after adding some products.
            float bundlePrice = price;
            // Worked example: with price 10, one selected link at price 2 with selectionQty 3
            // gives a sum of 6. An increase then stores 16 and a decrease stores 4, and isDefault
            // becomes false either way.
            if (quantityChange.isIncreased()) {
                bundlePrice += sumSelectedPrices(bundleProductLinks);
            } else {
                bundlePrice -= sumSelectedPrices(bundleProductLinks);
            }
            this.price = bundlePrice;
            try {
                jsonObject.put("price", bundlePrice);
                jsonObject.put("isDefault", false);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        itemJson = jsonObject.toString();
    }

    /**
     * Adds price times selectionQty for each link whose selected flag is exactly 1; other links
     * add nothing, and an empty map gives 0. For example, a link with price 2, qty 3 and selected
     * 1 plus a link with price 5, qty 1 and selected 0 sum to 6.
     */
    public static float sumSelectedPrices(final HashMap<Integer, ProductLinks> bundlesItemMap){
        float sum = 0;
        for(final Map.Entry<Integer, ProductLinks> entry : bundlesItemMap.entrySet()){
            final ProductLinks productLinks = entry.getValue();
            if(productLinks.getSelected() == 1){
                final float selectionQty = productLinks.getSelectionQty();
                sum += (productLinks.getPrice() * selectionQty);
            }
        }
        return sum;
    }

    /**
     * Resolves which variant item matches the current option choices. Every item is indexed under
     * "sel1-sel2-sel3", so values 5, 8 and 0 give "5-8-0", and a later item replaces an earlier
     * one under the same key. The selection's sel values end up as those of the last item, which
     * serve as the fallback for any option group with nothing selected.
     */
    public static ConfigItemSelected buildSelection(final ProductDbDto product, final Customization customization) {
        final ConfigItemSelected configItemSelected = new ConfigItemSelected();
        configItemSelected.createHashMapForItems();
        final List<Item> items = product.getItemsList();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final Item item = items.get(i);
                configItemSelected.getHashMapForItems().put(item.getSel1Value() + "-" + item.getSel2Value()
                        + "-" + item.getSel3Value(), item);
                configItemSelected.setSel1Value(item.getSel1Value());
                configItemSelected.setSel2Value(item.getSel2Value());
                configItemSelected.setSel3Value(item.getSel3Value());
            }
        }
        // Choices come from the customization's option groups when it carries them, otherwise from
        // the product's own groups.
        final ArrayList<ConfigurableProductOption> configOptions = new ArrayList<>();
        if (customization != null &&
                customization.getCustomizationUiDtoV1() != null &&
                customization.getCustomizationUiDtoV1().getConfigurableProductOptions() != null) {
            configOptions.addAll(customization.getCustomizationUiDtoV1().getConfigurableProductOptions());
        } else {
            configOptions.addAll(product.getConfigurableProductOptions());
        }

        final Item optionItem = findSelectedItem(configItemSelected, configOptions);
        // On a match, the item, its final special price, its sku and its sel values are copied in.
        // Otherwise setItem is not called, and the sel values stay at the last item's.
        if (optionItem != null) {
            configItemSelected.setItem(optionItem);
            configItemSelected.setPrice(optionItem.getFinalSpecialPrice());
            configItemSelected.setSelectedItem(optionItem.getSku());
            configItemSelected.setSel1Value(optionItem.getSel1Value());
            configItemSelected.setSel2Value(optionItem.getSel2Value());
            configItemSelected.setSel3Value(optionItem.getSel3Value());
        }
        return configItemSelected;
    }

    /**
     * Builds the lookup key from the options marked selected in groups whose selIndex is 1, 2 or
     * 3; other groups are ignored. The inner loops do not stop at the first hit, so the last
     * selected option in a group wins. A position still at -1 falls back to the value stored in
     * configItemSelected, so selections 5 and 8 with a stored sel3 of 2 give "5-8-2". Returns null
     * when no item is indexed under the key.
     */
    public static Item findSelectedItem(final ConfigItemSelected configItemSelected,
                                        final List<ConfigurableProductOption> productConfigurableProductOptions) {
        int sel1Value = -1;
        int sel2Value = -1;
        int sel3Value = -1;
        for (int i = 0; i < productConfigurableProductOptions.size(); i++) {
            final ConfigurableProductOption co = productConfigurableProductOptions.get(i);
            if (co.getSelIndex() == 1) {
                for (int j = 0; j < co.getOptions().size(); j++) {
                    final Option option = co.getOptions().get(j);
                    if (option.getIsSelected() == 1) {
                        sel1Value = option.getId();
                    }
                }
            } else if (co.getSelIndex() == 2) {
                for (int j = 0; j < co.getOptions().size(); j++) {
                    final Option option = co.getOptions().get(j);
                    if (option.getIsSelected() == 1) {
                        sel2Value = option.getId();
                    }
                }
            } else if (co.getSelIndex() == 3) {
                for (int j = 0; j < co.getOptions().size(); j++) {
                    final Option option = co.getOptions().get(j);
                    if (option.getIsSelected() == 1) {
                        sel3Value = option.getId();
                    }
                }
            }
        }
        final String key = (sel1Value == -1 ? configItemSelected.getSel1Value() : sel1Value) + "-" +
                (sel2Value == -1 ? configItemSelected.getSel2Value() : sel2Value) + "-" +
                (sel3Value == -1 ? configItemSelected.getSel3Value() : sel3Value);

        return configItemSelected.getHashMapForItems().get(key);
    }

    // ------------------------------------------------------------------
    //  Option-selection helpers
    // ------------------------------------------------------------------

    public static void applyVariantSelections(final String variants,
                                              final List<ConfigurableProductOption> productConfigurableProductOptions) {
        // Marks options as selected from a string shaped like {"variants": {"<group id>": <option
        // id>}}, the same shape putConfigurableVariants writes. An empty string changes nothing.
        // Clearing runs before parsing, so a string that fails to parse or lacks "variants" leaves
        // every option deselected.
        if (!CartTextFormatter.isEmpty(variants)) {
            // Clear the selection of every option first.
            for (int i = 0; i < productConfigurableProductOptions.size(); i++) {
                final ConfigurableProductOption co = productConfigurableProductOptions.get(i);
                if (co != null && co.getOptions() != null) {
                    for (int j = 0; j < co.getOptions().size(); j++) {
                        final Option option = co.getOptions().get(j);
                        if (option != null) {
                            option.setIsSelected(0);
                        }
                    }
                }
            }
            try {
                final JSONObject jsonObject = new JSONObject(variants);
                if (jsonObject.has("variants")) {
                    final JSONObject jsonObject_temp = (JSONObject) jsonObject.get("variants");
                    final Iterator<String> keys = jsonObject_temp.keys();
                    while (keys.hasNext()) {
                        final String key = keys.next();
                        final int value = (int) jsonObject_temp.get(key);

                        for (int i = 0; i < productConfigurableProductOptions.size(); i++) {
                            final ConfigurableProductOption co = productConfigurableProductOptions.get(i);
                            // Group ids are compared by parsing the JSON key as an int. Within a
                            // matching group, only the first option with the given id is selected.
                            if (co == null || co.getId() != Integer.parseInt(key)) continue;
                            for (int j = 0; j < co.getOptions().size(); j++) {
                                final Option option = co.getOptions().get(j);
                                if (option != null && option.getId() == value) {
                                    option.setIsSelected(1);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "items" as {option id: {link id: {"qty": n}}} and forces isDefault to false, but only
     * when hasChanged is true; otherwise the object is untouched. An option limited to exactly one
     * pick (minimum and maximum qty 1) uses the link's selected flag as qty; any other option uses
     * selectionQty. For example, option 7 with link 31 selected gives {"7": {"31": {"qty": 1}}}.
     * Links with qty 0, and options with no written links, are omitted. "items" is written even if
     * it ends up empty.
     */
    public static void putBundleItems(final boolean hasChanged, final List<BundleProductOptions> listBundleProductOptions, final JSONObject jsonObject) {
        if (hasChanged) {
            try {
                jsonObject.put("isDefault", false);
                final JSONObject itemObj = new JSONObject();
                for (int i = 0; i < listBundleProductOptions.size(); i++) {
                    final BundleProductOptions bundleProductOptions = listBundleProductOptions.get(i);

                    final JSONObject childItemObj = new JSONObject();
                    final List<ProductLinks> productLinks = bundleProductOptions.getProductLinksList();

                    if (productLinks == null) continue;
                    for (int a = 0; a < productLinks.size(); a++) {
                        final ProductLinks pl = productLinks.get(a);
                        final JSONObject object = new JSONObject();
                        int selectedCount = 0;

                        if ((bundleProductOptions.getMinimumQty() == 1 && bundleProductOptions.getMaximumQty() == 1)) {
                            selectedCount += pl.getSelected();
                        } else {
                            selectedCount += pl.getSelectionQty();
                        }

                        if (selectedCount > 0) {
                            object.put("qty", selectedCount);
                            childItemObj.put(String.valueOf(pl.getId()), object);
                        }
                    }
                    if (childItemObj.length() > 0) {
                        itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                    }
                }
                jsonObject.put("items", itemObj);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "bundle" as {option id: {link id: {"qty": n}}}, replacing any existing "bundle" key.
     * Qty depends on the option's type. A radio link counts only when selected is 1, and then gets
     * qty 1. A stepper link gets its selectionQty. A checkbox link gets its selected value unless
     * it has sub-options. Options of any other type, and links whose qty is 0, are left out. An
     * option appears only once at least one of its links is written.
     */
    public static void putBundleSelections(final JSONObject jsonObject, final List<BundleProductOptions> listBundleProductOptions) {
        try {
            final JSONObject itemObj = new JSONObject();
            for (int i = 0; i < listBundleProductOptions.size(); i++) {
                final BundleProductOptions bundleProductOptions = listBundleProductOptions.get(i);

                if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null) {
                    final JSONObject childItemObj = new JSONObject();
                    for (int a = 0; a < bundleProductOptions.getProductLinksList().size(); a++) {
                        final ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(a);

                        if (productLinks != null && productLinks.getSelected() == 1 && "radio".equals(bundleProductOptions.getType())) {
                            final JSONObject object = new JSONObject();
                            final int selectedCount = productLinks.getSelected();
                            if (selectedCount > 0) {
                                object.put("qty", selectedCount);
                                childItemObj.put(String.valueOf(productLinks.getId()), object);
                                itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                            }
                        } else if (productLinks != null && productLinks.getSelectionQty() > 0 && "stepper".equals(bundleProductOptions.getType())) {
                            final JSONObject object = new JSONObject();
                            final int selectedCount = productLinks.getSelectionQty();
                            if (selectedCount > 0) {
                                object.put("qty", selectedCount);
                                childItemObj.put(String.valueOf(productLinks.getId()), object);
                                itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                            }
                        } else if (productLinks != null && productLinks.getSelected() > 0 && "checkbox".equals(bundleProductOptions.getType())) {
                            final JSONObject object = new JSONObject();
                            int selectedCount = productLinks.getSelected();
                            // For sub-options marked 0, 1, 1, the qty is 2. When none is selected,
                            // the qty stays 0 and the link is omitted.
                            if (productLinks.getSubOptionList() != null && productLinks.getSubOptionList().size() > 0) {
                                // With sub-options, qty is the 1-based position of the first selected one.
                                selectedCount = 0;
                                for (int tempCount = 0; tempCount < productLinks.getSubOptionList().size(); tempCount++) {
                                    final SubOption subOption = productLinks.getSubOptionList().get(tempCount);
                                    if (subOption != null && subOption.getSelected() == 1) {
                                        selectedCount = tempCount + 1;
                                        break;
                                    }
                                }
                            }

                            if (selectedCount > 0) {
                                object.put("qty", selectedCount);
                                childItemObj.put(String.valueOf(productLinks.getId()), object);
                                itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                            }
                        }
                    }
                }
            }
            jsonObject.put("bundle", itemObj);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "getCustomization: " + jsonObject.toString());
    }

    /**
     * Adds the links chosen through bundleProductLinks to "bundle". It walks the option list of
     * the product field, so product must already be set. Each link is looked up by id in the map
     * and skipped if the id is absent or the mapped link is not selected exactly 1. The qty rules
     * follow putBundleSelections but read from the mapped link, so a stepper link is written only
     * when it is also marked selected. The merged payload is also returned as a string.
     */
    public final String putMappedBundles(final JSONObject jsonObject, final HashMap<Integer, ProductLinks> bundleProductLinks) {
        try {
            final JSONObject itemObj = new JSONObject();
            for (int i = 0; i < product.getBundleProductOptions().size(); i++) {
                final BundleProductOptions bundleProductOptions = product.getBundleProductOptions().get(i);

                if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null) {
                    final JSONObject childItemObj = new JSONObject();

                    for (int a = 0; a < bundleProductOptions.getProductLinksList().size(); a++) {
                        if (bundleProductOptions.getProductLinksList().get(a) != null && bundleProductLinks.containsKey(bundleProductOptions.getProductLinksList().get(a).getId())) {
                            if (bundleProductLinks.get(bundleProductOptions.getProductLinksList().get(a).getId()) != null &&
                                    bundleProductLinks.get(bundleProductOptions.getProductLinksList().get(a).getId()).getSelected() == 1) {
                                final ProductLinks productLinks = bundleProductLinks.get(bundleProductOptions.getProductLinksList().get(a).getId());

                                if ("radio".equals(bundleProductOptions.getType())) {
                                    final JSONObject object = new JSONObject();
                                    final int selectedCount = productLinks.getSelected();
                                    if (selectedCount > 0) {
                                        object.put("qty", selectedCount);
                                        childItemObj.put(String.valueOf(productLinks.getId()), object);
                                        itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                                    }
                                } else if (productLinks.getSelectionQty() > 0 && "stepper".equals(bundleProductOptions.getType())) {
                                    final JSONObject object = new JSONObject();
                                    final int selectedCount = productLinks.getSelectionQty();
                                    if (selectedCount > 0) {
                                        object.put("qty", selectedCount);
                                        childItemObj.put(String.valueOf(productLinks.getId()), object);
                                        itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                                    }
                                } else if (productLinks.getSelected() > 0 && "checkbox".equals(bundleProductOptions.getType())) {
                                    final JSONObject object = new JSONObject();
                                    int selectedCount = productLinks.getSelected();

                                    if (productLinks.getSubOptionList() != null && productLinks.getSubOptionList().size() > 0) {
                                        // With sub-options, qty is the 1-based position of the first selected one.
                                        selectedCount = 0;
                                        for (int tempCount = 0; tempCount < productLinks.getSubOptionList().size(); tempCount++) {
                                            final SubOption subOption = productLinks.getSubOptionList().get(tempCount);
                                            if (subOption != null && subOption.getSelected() == 1) {
                                                selectedCount = tempCount + 1;
                                                break;
                                            }
                                        }
                                    }

                                    if (selectedCount > 0) {
                                        object.put("qty", selectedCount);
                                        childItemObj.put(String.valueOf(productLinks.getId()), object);
                                        itemObj.put(String.valueOf(bundleProductOptions.getId()), childItemObj);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Merging works per option id: a mapped option replaces the whole entry already under
            // that id instead of joining its links. For example, an existing option 7 holding link
            // 31 and a mapped option 7 holding link 40 leave option 7 with only link 40, while a
            // mapped option 9 is simply added.
            if (jsonObject.has("bundle")) {
                final JSONObject jsonObject_temp = (JSONObject) jsonObject.get("bundle");

                final Iterator keys = itemObj.keys();
                while (keys.hasNext()) {
                    final String key = (String) keys.next();
                    final JSONObject jsonObject_data = (JSONObject) itemObj.get(key);
                    jsonObject_temp.put(key, jsonObject_data);
                }
                jsonObject.put("bundle", jsonObject_temp);
            } else {
                jsonObject.put("bundle", itemObj);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        Log.d("vh2", "getCustomization: " + jsonObject.toString());
        return jsonObject.toString();

    }

    /**
     * Writes "variants" as {group id: option id} for each option marked selected. If a group has
     * several, the last one overwrites the earlier ones. The key is added only when something is
     * selected, so an existing "variants" value is kept when nothing qualifies.
     */
    public static void putConfigurableVariants(final JSONObject jsonObject, final List<ConfigurableProductOption> configurableProductOptions) {
        try {
            final JSONObject itemObj = new JSONObject();
            for (int i = 0; i < configurableProductOptions.size(); i++) {
                final ConfigurableProductOption co = configurableProductOptions.get(i);
                if (co != null && co.getOptions() != null) {
                    for (int j = 0; j < co.getOptions().size(); j++) {
                        final Option option = co.getOptions().get(j);
                        if (option != null && option.getIsSelected() == 1) {
                            itemObj.put(String.valueOf(co.getId()), option.getId());
                        }
                    }
                }
            }
            if (itemObj.length() > 0) {
                jsonObject.put("variants", itemObj);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "getCustomization: " + jsonObject.toString());
    }

    // ------------------------------------------------------------------
    //  Description
    // ------------------------------------------------------------------

    public final void resolveDescription(final ProductDbDto product, final Customization customization) {
        // Picks the description by priority. First comes the second customization summary, when a
        // customization is given and that summary is non-empty. Then comes the product's own
        // description, then the first summary. If all are empty, description stays null, and
        // clearing it first keeps an earlier result from surviving.
        description = null;
        final CharSequence[] summaries = CartTextFormatter.buildCustomizationSummaries(product, customization);

        if (customization != null && !CartTextFormatter.isEmpty(summaries[1])) {
            description = summaries[1].toString();
        } else if (!CartTextFormatter.isEmpty(product.getDescription())) {
            description = product.getDescription();
        } else if (!CartTextFormatter.isEmpty(summaries[0])) {
            description = summaries[0].toString();
        }
    }
}
