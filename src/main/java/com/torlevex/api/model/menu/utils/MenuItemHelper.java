/*
 * Works out which combinations of a product's first two configurable options, taken here as size
 * and crust, exist as concrete items. It does this by matching each candidate pair against the
 * items' sel1Value and sel2Value. getSizeCrustAvaliablityList builds, for each size id, a list of
 * copied options that carry the matching Item, or null when the pair is not sold.
 * getSizeAvaliablity then reads that map to attach to each size the item for a previously chosen
 * crust. The private lookups go through the selValue fields, which each call overwrites just
 * before reading them. The public getCustomized and getPreviously methods parse a stored
 * customization's "variants" JSON, which maps a configurable option id to the chosen value id, and
 * use it to restore earlier choices.
 */
package com.torlevex.api.model.menu.utils;

import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Resolves the availability of size and crust options of configurable products and their disabled lists.
 */
public class MenuItemHelper {


    /**
     * Set value as sel1value and sel2 value. If any thing is not properly set then it set with -1
     */
    private int selValue1 = -1, selValue2 = -1, selValue3 = -1;

    /**
     * Check the avaliablity of size and crust according to the configuration option index. To change the disable option index
     *
     * @return sub option
     */
    private List<Option> checkAvailablityWithCrust(int selectedIndex, Integer selectedValue, ProductDbDto itemDbDto,
            int index) {
        // Produces one copy of each value of the configurable option at the given index. Each copy
        // carries the item found for that value paired with selectedValue, and options with no
        // item are moved to the end.
        List<Option> options = new ArrayList<>();
        for (int j = 0; j
                < itemDbDto.getConfigurableProductOptions().get(index).getOptions().size(); j++) {
            Option option = itemDbDto.getConfigurableProductOptions().get(index).getOptions().get(j);
            itemDbDto.getConfigurableProductOptions().get(index).getSelIndex();

            // With two or more configurable options, the fixed value and this option's id fill
            // sel1 and sel2, in an order set by selectedIndex. With a single option, this option's
            // id is placed next to -1, so only one side of the pair is set.
            if (itemDbDto.getConfigurableProductOptions().size() > 1) {
                setSelValueId(selectedIndex, selectedValue, option.getId());
            } else {
                setSelValueId(selectedIndex, option.getId(), -1);
            }
            // The lookup reads the selValue fields set just above, so those two steps must stay in
            // this order.
            Item newItem = checkSizeCrustCombinationAvailablityInItems(itemDbDto.getItemsList());
            options.add(getOption(option, newItem));
        }
        return sortDisableOption(options);
    }

    /**
     * Check the the new selected sel1 and sel2 value us available in item list or not If yes then return item object else return null
     */
    private Item checkSizeCrustCombinationAvailablityInItems(List<Item> items) {
        // First item whose sel1Value and sel2Value both equal the current fields; a null list or
        // no match returns null.
        if (items != null) {
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getSel1Value() == selValue1 &&
                        items.get(j).getSel2Value() == selValue2) {
                    return items.get(j);
                }
            }
        }
        return null;
    }

    /**
     * Get the item with the sel1 value and sel2 value
     */
    private Item getCustomizevarientPrice(ProductDbDto itemDbDto, int selValue1, int selValue2) {
        // Same pair match as the lookup above, but it uses the parameters instead of the instance
        // fields, so it leaves the shared state untouched.
        if (itemDbDto.getItemsList() != null) {
            for (int i = 0; i < itemDbDto.getItemsList().size(); i++) {
                if (itemDbDto.getItemsList().get(i).getSel1Value() == selValue1 &&
                        itemDbDto.getItemsList().get(i).getSel2Value() == selValue2) {
                    return itemDbDto.getItemsList().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Return a copy of the option carrying the given item, which is null when the combination is unavailable
     */
    private Option getOption(Option option, Item newItem) {
        // Builds a new Option rather than changing the given one, so the product's own option
        // lists never gain an item. Only the fields listed here are copied, and the assets list is
        // shared.
        Option option1 = new Option();
        option1.setItem(newItem);
        option1.setId(option.getId());
        option1.setIsSelected(option.getIsSelected());
        option1.setName(option.getName());
        option1.setTitle(option.getTitle());
        option1.setAssets(option.getAssets());
        option1.setPosition(option.getPosition());
        return option1;
    }

    /**
     * Set the sel1 and sel2 value according to the selection index
     */
    private void setSelValueId(int i, Integer selectedValue, int j) {
        // Resets all fields first, so nothing from a previous lookup remains. Example: i = 1,
        // selectedValue = 10, j = 20 gives sel1 = 10 and sel2 = 20; any other i gives sel1 = 20
        // and sel2 = 10.
        selValue1 = -1;
        selValue2 = -1;
        selValue3 = -1;
        if (i == 1) {
            selValue1 = selectedValue;
            selValue2 = j;
        } else {
            selValue1 = j;
            selValue2 = selectedValue;
        }
    }

    /**
     * Get the item matching the customized variant
     *
     * @param itemDbDto Item
     * @param customizeItem all Item
     */
    public Item getCustomizeVariantAmout(ProductDbDto itemDbDto, HashMap<String, ProductTableDbDto> customizeItem) {
        // Finds the item for a previously stored customization. For two or more configurable
        // options it reads the "variants" map and places each value in sel1 or sel2, according to
        // the selIndex of the option whose id matches the key. Example: variants {"5":12,"7":30}
        // with option 5 at selIndex 1 and option 7 at another index gives sel1 = 12 and sel2 = 30,
        // which returns the item with sel1Value 12 and sel2Value 30.
        if (customizeItem != null) {
            List<ConfigurableProductOption> options = itemDbDto.getConfigurableProductOptions();
            if (options != null && itemDbDto.getConfigurableProductOptions().size() > 1) {
                try {
                    // Any failure inside the try returns null: no stored entry for the product,
                    // unparsable JSON, a value that is not an Integer, or a key that is not
                    // numeric.
                    JSONObject customizeJsomObject = (JSONObject) new JSONObject(customizeItem
                            .get(Utils.getProductAndParentId(itemDbDto))
                            .getCustomization().getCustomization()).get("variants");

                    Iterator<String> iterator = customizeJsomObject.keys();
                    int i = 0, sel1 = -1;
                    int sel2 = -1;
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        int varientOptionId = (Integer) customizeJsomObject.get(key);
                        // Each key is paired with whichever of the first two configurable options
                        // has that id, so the key order of the JSON does not matter.
                        for (int k = 0; key != null && k < 2; k++) {
                            if (Integer.parseInt(key) == itemDbDto.getConfigurableProductOptions().get(k).getId()) {
                                if (itemDbDto.getConfigurableProductOptions().get(k)
                                        .getSelIndex() == 1) {
                                    sel1 = varientOptionId;
                                } else {
                                    sel2 = varientOptionId;
                                }
                            }
                        }
                        i++;
                    }

                    // A side with no matching key stays -1, so the lookup only succeeds if some
                    // item has -1 in that position.
                    return getCustomizevarientPrice(itemDbDto, sel1, sel2);
                } catch (Exception e) {
                    return null;
                }
            } else if (itemDbDto.getConfigurableProductOptions() != null &&
                    itemDbDto.getConfigurableProductOptions().size() == 1) {
                // With a single configurable option, the stored value id is looked up in sel1,
                // with sel2 = -1.
                ProductTableDbDto stored = customizeItem.get(Utils.getProductAndParentId(itemDbDto));
                // A missing stored entry gives null, and a stored value that is not among option
                // 0's values gives -1 for sel1.
                return stored == null ? null : getCustomizevarientPrice(itemDbDto,
                        getPreviouslyCustomizedSizeId(stored.getCustomization(), itemDbDto, 0), -1);
            }
        }

        return null;
    }

    /**
     * Get the previously customized crust option
     *
     * @param configurableOptions configurable
     * @param items Item
     * @param previousObjectDto previously customized product
     */
    public Option getCustomizedCrustOption(List<ConfigurableProductOption> configurableOptions, List<Option> items,
            ProductTableDbDto previousObjectDto) {
        // previousObjectDto is dereferenced before the try, so passing null throws to the caller
        // instead of returning null.
        CustomizationTable customizationTable = previousObjectDto.getCustomization();
        if (customizationTable != null) {
            try {
                // Only the variant keyed by the second configurable option's id is used. Its value
                // id is then searched for in the given option list, and the first option with that
                // id is returned.
                JSONObject customizeJsomObject = (JSONObject) new JSONObject(customizationTable
                        .getCustomization()).get("variants");

                Iterator<String> iterator = customizeJsomObject.keys();

                while (iterator.hasNext()) {
                    String optionId = iterator.next();
                    int varientOptionId = (Integer) customizeJsomObject.get(optionId);
                    // With fewer than two configurable options, get(1) throws; the exception is
                    // swallowed and the method returns null.
                    if (optionId != null && Integer.valueOf(optionId) ==
                            configurableOptions.get(1).getId()) {
                        for (int i = 0; i < items.size(); i++) {
                            if (varientOptionId == items.get(i).getId()) {
                                return items.get(i);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * Get the previously customized size option
     *
     * @param configurableOptions configurable
     * @param previousObjectDto previously customized product
     */
    public Option getCustomizedSizeOption(List<ConfigurableProductOption> configurableOptions,
            ProductTableDbDto previousObjectDto) {
        // previousObjectDto must be non-null here as well, because the dereference happens outside
        // the try.
        CustomizationTable customizationTable = previousObjectDto.getCustomization();
        if (customizationTable != null) {
            try {
                // Looks for the variant keyed by the first configurable option's id and returns
                // that option's own value whose id equals the stored value. Parse or cast failures
                // end in null.
                JSONObject customizeJsomObject = (JSONObject) new JSONObject(customizationTable
                        .getCustomization()).get("variants");

                Iterator<String> iterator = customizeJsomObject.keys();

                while (iterator.hasNext()) {
                    String optionId = iterator.next();
                    int varientOptionId = (Integer) customizeJsomObject.get(optionId);
                    if (optionId != null && Integer.valueOf(optionId) ==
                            configurableOptions.get(0).getId()) {
                        for (int i = 0; i < configurableOptions.get(0).getOptions().size(); i++) {
                            if (varientOptionId ==
                                    configurableOptions.get(0).getOptions().get(i).getId()) {
                                return configurableOptions.get(0).getOptions().get(i);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * Check and get the deafult selected size value
     */
    public Option getDeafultSelectedSizeCrust(List<Option> sortedPrice) {
        // Returns the first option flagged with isSelected == 1; a null list or no flagged option
        // returns null.
        if (sortedPrice != null) {
            for (int i = 0; i < sortedPrice.size(); i++) {
                if (sortedPrice.get(i).getIsSelected() == 1) {
                    return sortedPrice.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Get the item of the option matching the sel1 and sel2 value
     */
    public Item getItemUsingSel1Sel2Value(int sel1Value, int sel2Value,
            List<Option> subOptionList, ProductDbDto item) {
        // Scans only the items already attached to the options, so it depends on lists built by
        // the availability methods. subOptionList must not be null.
        for (int j = 0; j < subOptionList.size(); j++) {
            if (subOptionList.get(j).getItem() != null &&
                    subOptionList.get(j).getItem().getSel1Value() == sel1Value &&
                    subOptionList.get(j).getItem().getSel2Value() == sel2Value) {
                return subOptionList.get(j).getItem();
            }
        }
        return null;
    }

    /**
     * Get the previously customized size id
     */
    public int getPreviouslyCustomizedSizeId(CustomizationTable customizationTable, ProductDbDto item, int pos) {
        // Returns the stored value id for the configurable option at pos, but only if that id is
        // one of that option's values. Example: variants {"5":12} with option 5 at pos holding a
        // value with id 12 returns 12; a stored 99 returns -1. Any parse failure also ends in -1.
        if (customizationTable != null) {
            try {
                JSONObject customizeJsomObject = (JSONObject) new JSONObject(customizationTable
                        .getCustomization()).get("variants");

                Iterator<String> iterator = customizeJsomObject.keys();

                while (iterator.hasNext()) {
                    String optionId = iterator.next();
                    int variantOptionId = (Integer) customizeJsomObject.get(optionId);
                    if (optionId != null &&
                            Integer.valueOf(optionId) ==
                                    item.getConfigurableProductOptions().get(pos).getId()) {
                        for (int i = 0; i < item.getConfigurableProductOptions().get(pos).getOptions().size(); i++) {
                            if (variantOptionId == item
                                    .getConfigurableProductOptions()
                                    .get(pos).getOptions().get(i).getId()) {
                                return variantOptionId;
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return -1;
    }

    /**
     * Get the avaliable size
     *
     * @param item object
     * @param subOptionHashMap sub option
     * @param previouslyselMaxSize previous data
     */
    public List<Option> getSizeAvaliablity(ProductDbDto item,
            HashMap<Integer, List<Option>> subOptionHashMap, Option previouslyselMaxSize) {
        List<Option> allSubOption = new ArrayList<>();
        // An empty list is returned when the product, its configurable options, or the first
        // option's values are missing or empty.
        if (item != null &&
                item.getConfigurableProductOptions() != null &&
                item.getConfigurableProductOptions().size() > 0 &&
                item.getConfigurableProductOptions().get(0).getOptions() != null &&
                item.getConfigurableProductOptions().get(0).getOptions().size() > 0) {
            for (int k = 0; k < item.getConfigurableProductOptions().get(0).getOptions().size(); k++) {
                Option productOption = item.getConfigurableProductOptions().get(0).getOptions().get(k);

                // Requires subOptionHashMap to hold a list for every size id, as
                // getSizeCrustAvaliablityList builds it; a missing key throws. A size whose list
                // has no crust with the previous crust's id is left out of the result entirely.
                if (item.getConfigurableProductOptions().size() > 1 && previouslyselMaxSize != null) {
                    List<Option> sel2Options = subOptionHashMap.get(productOption.getId());
                    for (int l = 0; l < sel2Options.size(); l++) {
                        if (sel2Options.get(l).getId() == previouslyselMaxSize.getId()) {
                            // Use the item of the previously selected crust for this size
                            allSubOption.add(getOption(productOption, sel2Options.get(l).getItem()));
                            break;
                        }
                    }
                } else {
                    // Writes the shared fields directly instead of going through setSelValueId,
                    // always putting the size id in sel1.
                    selValue1 = productOption.getId();
                    selValue2 = -1;
                    // Without a second option or previous selection, sel2 is -1
                    Item newItem = checkSizeCrustCombinationAvailablityInItems(item.getItemsList());
                    allSubOption.add(getOption(productOption, newItem));
                }
            }
        }
        return allSubOption;
    }

    /**
     * Set the size and crust options
     *
     * @param item objct
     */
    public HashMap<Integer, List<Option>> getSizeCrustAvaliablityList(ProductDbDto item) {
        // Each key is a value id of the first configurable option. Its list holds the second
        // option's values, each carrying the item for that size and crust, with sold combinations
        // first.
        HashMap<Integer, List<Option>> subOptionHashMap = new HashMap<>();
        if (item.getConfigurableProductOptions() != null &&
                item.getConfigurableProductOptions().size() > 0 &&
                item.getConfigurableProductOptions().get(0).getOptions() != null) {
            for (int k = 0; k < item.getConfigurableProductOptions().get(0).getOptions().size(); k++) {
                int selectedValue1 = item.getConfigurableProductOptions().get(0).getOptions().get(k).getId();
                List<Option> subOptions;
                // With a single configurable option, checkAvailablityWithCrust ignores
                // selectedValue1. Every entry then lists that option's values, each matched on its
                // own id with -1 on the other side.
                if (item.getConfigurableProductOptions().size() > 1) {
                    subOptions = checkAvailablityWithCrust(item.getConfigurableProductOptions().get(0).
                                    getSelIndex(),
                            selectedValue1, item, 1);
                } else {
                    subOptions = checkAvailablityWithCrust(item.getConfigurableProductOptions()
                                    .get(0).getSelIndex(),
                            selectedValue1, item, 0);
                }
                subOptionHashMap.put(selectedValue1, subOptions);
            }
        }
        return subOptionHashMap;
    }

    /**
     * Move the options without an item behind those with one
     *
     * @param options list of option
     */
    public List<Option> sortDisableOption(List<Option> options) {
        // Swaps the list in place and returns the same list, so after the loops every option with
        // an item comes before every option without one. Example: [A(null), B(item), C(item)]
        // becomes [B, A, C] when i = 0, then [B, C, A] when i = 1.
        int i, j, k;
        Option temp;
        for (i = 0; i < options.size(); i++) {
            j = i + 1;
            for (k = j; k < options.size(); k++) {
                if (options.get(i).getItem() == null && options.get(k).getItem() != null) {
                    temp = options.get(i);
                    options.set(i, options.get(k));
                    options.set(k, temp);
                }
            }
        }
        return options;
    }
}
