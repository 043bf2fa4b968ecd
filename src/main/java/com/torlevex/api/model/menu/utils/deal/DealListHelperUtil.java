/*
 * Holds the per-product state of one product link inside one step of a deal bundle, and converts
 * between that state and a JSON customization string. initData binds the step, product link and
 * product record and empties the option lists. prepareData then fills them by product type:
 * configurable products get their option groups plus clones and a map from "sel1-sel2-sel3" keys
 * to items, and simple products get their bundle steps plus clones. setCustomizeString and
 * decodeCustomizationString read the JSON nested under "bundle", step position and product id, and
 * write quantity, selection flags and priced customization onto the clones and the current
 * customization object. The check and is methods compare clone selections, item prices, quantities
 * and constraints against that stored customization or against other product links.
 */
package com.torlevex.api.model.menu.utils.deal;

import android.util.Log;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.others.Constraint;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;
import com.torlevex.api.model.menu.utils.simple.SimpleCustomizationHelperUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

/**
 * Other instances are reached through ProductLinks.getDealListHelperUtil(), as in
 * checkProductConstraint, getTotalSelectedQty and isMaxLimitAdded, so state read there lives on
 * the helper attached to each link, not on this one.
 */
public class DealListHelperUtil {
    /**
     * The bundle step this product appears in; isStepper, isStepperView and isStepperViewQty read
     * its minimum and maximum quantity, so it must be set before they are called.
     */
    private BundleProductOptions bundleProductOptions;
    /**
     * Clones of the product's option groups; decodeCustomizationProduct, checkNeedToUpdate,
     * isSameVariants and the miss path of getSelectedOptionItem read or write selection flags
     * through this list rather than through actualConfigurableProductOptions.
     */
    private final List<ConfigurableProductOption> cloneConfigurableProductOptions = new ArrayList<>();
    /**
     * The option groups as taken from productLinks, in the same order as the clones unless a
     * clone() call failed and that clone was skipped, in which case indexes in the two lists stop
     * lining up.
     */
    private final List<ConfigurableProductOption> actualConfigurableProductOptions = new ArrayList<>();
    /**
     * The customization being edited: setCustomizeString writes its JSON string and quantity, and
     * decodeCustomizationString writes its customize flag and detail data.
     */
    private DealCustomizationHelperUtil dealCustomizationHelperUtil = DealCustomizationHelperUtil.getInstance();
    /**
     * Snapshot of dealCustomizationHelperUtil taken by clone() in UpdateAddedCustomization and
     * decodeCustomizationString; when cloning fails in decodeCustomizationString it is set to the
     * same object, so later edits then show in both.
     */
    private DealCustomizationHelperUtil addedCustomization = DealCustomizationHelperUtil.getInstance();
    /**
     * Only stored and returned here, through setNeedToShowUpdate and isNeedToShowUpdate.
     */
    private boolean isNeedToShowUpdate;
    private ProductLinks productLinks;
    private ProductDbDto productDbDto;
    /**
     * Item lookup built by getConfigItemSelected; getItem and getSelectedOptionItem dereference
     * it, so getConfigItemSelected, or prepareData for a configurable product, must run first.
     */
    private ConfigItemSelected configItemSelected;
    /**
     * Bundle steps and their clones filled by getActualCloneSteps; these two fields are not final,
     * so the setters can swap in caller lists, which initData then clears in place.
     */
    private List<BundleProductOptions> actualBundleProductOptions = new ArrayList<>();
    private List<BundleProductOptions> cloneBundleProductOptions = new ArrayList<>();

    /**
     * Returns true when any option group of the given product contains an option with the same id
     * as targetOption. Null groups, null option lists and null options are skipped, and a product
     * with no option groups gives false; targetOption must not be null.
     */
    private boolean checkOptionExistOrNot(Option targetOption, ProductLinks productLinks) {
        List<ConfigurableProductOption> configurableProductOptions = productLinks.getConfigurableProductOptions();
        if (configurableProductOptions != null) {
            for (int j = 0; j < configurableProductOptions.size(); j++) {
                ConfigurableProductOption configurableProductOption = configurableProductOptions.get(j);
                if (configurableProductOption != null && configurableProductOption.getOptions() != null) {
                    for (int k = 0; k < configurableProductOption.getOptions().size(); k++) {
                        Option option = configurableProductOption.getOptions().get(k);
                        if (option != null && option.getId() == targetOption.getId()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * For a simple product, adds each non-null bundle step of productLinks to
     * actualBundleProductOptions and a clone of it to cloneBundleProductOptions. It appends
     * without clearing, so two calls without initData between them double both lists; a step whose
     * clone() throws lands only in the actual list.
     */
    private void getActualCloneSteps() {
        if (productLinks != null) {
            List<BundleProductOptions> bundleProductOptions = productLinks.getBundleProductOptions();
            if (bundleProductOptions != null) {
                for (int j = 0; j < bundleProductOptions.size(); j++) {
                    BundleProductOptions bundleProductOption = bundleProductOptions.get(j);
                    if (bundleProductOption != null) {
                        actualBundleProductOptions.add(bundleProductOption);
                        try {
                            BundleProductOptions bundleProductOptionCloned = (BundleProductOptions) bundleProductOption.clone();
                            cloneBundleProductOptions.add(bundleProductOptionCloned);
                        } catch (CloneNotSupportedException e) {
                            // ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * Does for the configurable option groups of productLinks what getActualCloneSteps does for
     * bundle steps, also appending without clearing and skipping only the clone when clone()
     * throws.
     */
    private void getActualCloneVariants() {
        if (productLinks != null) {
            List<ConfigurableProductOption> configurableProductOptions = productLinks.getConfigurableProductOptions();
            if (configurableProductOptions != null) {
                for (int j = 0; j < configurableProductOptions.size(); j++) {
                    ConfigurableProductOption configurableProductOption = configurableProductOptions.get(j);
                    if (configurableProductOption != null) {
                        actualConfigurableProductOptions.add(configurableProductOption);
                        try {
                            ConfigurableProductOption configurableProductOptionCloned = (ConfigurableProductOption) configurableProductOption.clone();
                            cloneConfigurableProductOptions.add(configurableProductOptionCloned);
                        } catch (CloneNotSupportedException e) {
                            // ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces addedCustomization with a clone of the current customization; if clone() throws,
     * the previous snapshot stays.
     */
    public void UpdateAddedCustomization() {
        try {
            addedCustomization = (DealCustomizationHelperUtil) getDealCustomizationHelperUtil().clone();
            Log.d(TAG, "UpdateAddedCustomization: ");
        } catch (CloneNotSupportedException e) {
            // ignored
        }
    }

    /**
     * Returns true when the stored customization picks, for some option group, an option not
     * currently selected in the clones. The customization is read as {productId: {"variants":
     * {groupId: optionId}}}; for example {"42": {"variants": {"93": 7}}}, with product id 42 and a
     * clone group 93 whose option 7 has isSelected 0, gives true. An empty customization, a
     * non-configurable product or no entry for the product id gives false; productLinks must be
     * set when the customization is non-empty.
     */
    public boolean checkNeedToUpdate() {
        boolean needToUpdate = false;
        if (!EmptyStringChecker.isEmpty(getDealCustomizationHelperUtil().getCustomization()) && productLinks.getTypeId().equalsIgnoreCase("configurable")) {
            try {
                JSONObject jsonObject = new JSONObject(getDealCustomizationHelperUtil().getCustomization());
                if (!jsonObject.has(String.valueOf(productLinks.getId())))
                    return false;
                jsonObject = (JSONObject) jsonObject.get(String.valueOf(productLinks.getId()));
                jsonObject = (JSONObject) jsonObject.get("variants");
                // Each clone group is checked against every variants key, and only the key equal
                // to the group id counts; the break stops at the first option whose id matches the
                // stored value.
                for (int j = 0; j < cloneConfigurableProductOptions.size(); j++) {
                    ConfigurableProductOption configurableProductOption = cloneConfigurableProductOptions.get(j);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        int value = (int) jsonObject.get(key);
                        if (configurableProductOption.getId() == Integer.parseInt(key)) {
                            List<Option> options = configurableProductOption.getOptions();
                            for (int k = 0; k < options.size(); k++) {
                                Option option = options.get(k);
                                if (option.getId() == value) {
                                    if (option.getIsSelected() != 1) {
                                        needToUpdate = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException, such as from a missing "variants" key, returns whatever had
                // been found before it.
                return needToUpdate;
            }
        }
        return needToUpdate;
    }

    /**
     * Finds the constraint whose id equals this product link's id, reading the list from the
     * helper attached to productLinks rather than from this object's productDbDto. Returns the
     * first match, or null when there is none or the list is null.
     */
    public Constraint checkProductConstraint() {
        if (productLinks.getDealListHelperUtil().getProductDbDto().getConstraintList() != null) {
            List<Constraint> constraintList = productLinks.getDealListHelperUtil().getProductDbDto().getConstraintList();
            for (int j = 0; j < constraintList.size(); j++) {
                if (constraintList.get(j).getId() == productLinks.getId()) {
                    return constraintList.get(j);
                }
            }
        }
        return null;
    }

    /**
     * Returns false as soon as an option selected in this helper's clones has no option with the
     * same id anywhere in productLinksSelected's option groups, and true otherwise, including when
     * there are no clone groups. Each non-null clone group must have a non-null option list.
     */
    public boolean checkProductHasSameVariants(ProductLinks productLinksSelected) {
        List<ConfigurableProductOption> cloneConfigurableProductOptions = getCloneConfigurableProductOptions();
        if (cloneConfigurableProductOptions != null) {
            for (int i = 0; i < cloneConfigurableProductOptions.size(); i++) {
                ConfigurableProductOption configurableProductOption = cloneConfigurableProductOptions.get(i);
                if (configurableProductOption != null)
                    for (int j = 0; j < configurableProductOption.getOptions().size(); j++) {
                        Option option = configurableProductOption.getOptions().get(j);
                        if (option != null && option.getIsSelected() == 1 && !checkOptionExistOrNot(option, productLinksSelected)) {
                            return false;
                        }
                    }
            }
        }
        return true;
    }

    /**
     * Resolves the other helper's selected item from its clones, which also updates that helper's
     * configItemSelected. It then compares prices with the item of the same id in this product's
     * item list, taken from productLinks or else from productDbDto. Returns false only when such
     * an item exists and its price differs by exact float comparison; a missing selected item or
     * item list gives true.
     */
    public boolean checkSameItemPrice(DealListHelperUtil otherDealListHelperUtil) {
        Item otherDealListSelectedItem = otherDealListHelperUtil.getSelectedOptionItem(otherDealListHelperUtil.getCloneConfigurableProductOptions());
        List<Item> myItemList = null;
        if (getProductLinks() != null && getProductLinks().getItemsList() != null)
            myItemList = getProductLinks().getItemsList();
        else if (getProductDbDto() != null && getProductDbDto().getItemsList() != null) {
            myItemList = getProductDbDto().getItemsList();
        }
        if (otherDealListSelectedItem != null && myItemList != null) {
            for (int i = 0; i < myItemList.size(); i++) {
                if (myItemList.get(i).getId() == otherDealListSelectedItem.getId()) {
                    if (myItemList.get(i).getPrice() != otherDealListSelectedItem.getPrice()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Writes selection flags into the clone groups from a string shaped {productId: {"variants":
     * {groupId: optionId}}}. In each group named in variants, the option with the stored id gets
     * isSelected 1 and all others 0, while groups not named keep their flags; for example {"42":
     * {"variants": {"93": 7}}} selects option 7 in group 93 for product 42. Only configurable
     * products are handled, and a missing product entry or a JSONException leaves the flags as
     * they were.
     */
    public void decodeCustomizationProduct(String product, ProductLinks productLinks) {
        if (!EmptyStringChecker.isEmpty(product) && productLinks.getTypeId().equalsIgnoreCase("configurable")) {
            try {
                JSONObject jsonObject = new JSONObject(product);
                if (jsonObject.has(String.valueOf(productLinks.getId()))) {
                    jsonObject = (JSONObject) jsonObject.get(String.valueOf(productLinks.getId()));
                    jsonObject = (JSONObject) jsonObject.get("variants");
                    for (int j = 0; j < cloneConfigurableProductOptions.size(); j++) {
                        ConfigurableProductOption configurableProductOption = cloneConfigurableProductOptions.get(j);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            int value = (int) jsonObject.get(key);
                            if (configurableProductOption.getId() == Integer.parseInt(key)) {
                                List<Option> options = configurableProductOption.getOptions();
                                for (int k = 0; k < options.size(); k++) {
                                    Option option = options.get(k);
                                    if (option.getId() == value) {
                                        option.setIsSelected(1);
                                    } else {
                                        option.setIsSelected(0);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        Log.d(TAG, "decodeCustomizationString: ");
    }

    /**
     * Loads a saved customization for one product at one bundle step, from JSON shaped {"bundle":
     * {position: {productId: {...}}}}. A configurable product first has its clone selections
     * decoded from the position-level object, then a configurable detail helper prices the
     * product's own object; a simple product goes through a simple detail helper. In both cases
     * the customize flag and both detail data objects are copied onto dealCustomizationHelperUtil,
     * then snapshotted into addedCustomization. A missing "bundle" key ends in an ignored
     * JSONException, while a missing position or product id does nothing.
     */
    public synchronized void decodeCustomizationString(int bundlePosition, String product, ProductLinks productLink) {
        if (!EmptyStringChecker.isEmpty(product)) {
            try {
                JSONObject jsonObject = new JSONObject(product);
                jsonObject = (JSONObject) jsonObject.get("bundle");
                if (jsonObject.has(String.valueOf(bundlePosition))) {
                    jsonObject = (JSONObject) jsonObject.get(String.valueOf(bundlePosition));
                    if (jsonObject.has(String.valueOf(productLink.getId()))) {
                        JSONObject bundleJsonObject = jsonObject;
                        jsonObject = (JSONObject) jsonObject.get(String.valueOf((productLink).getId()));
                        if ((productLink).getTypeId().equalsIgnoreCase("configurable")) {
                            // The position-level object is passed because
                            // decodeCustomizationProduct looks up the product id itself.
                            decodeCustomizationProduct(bundleJsonObject.toString(), productLink);
                            DealConfigurableDetailHelperUtil dealDetailHelperUtil = new DealConfigurableDetailHelperUtil();
                            dealDetailHelperUtil.createRequireData(true, productLink);
                            ConfigureCustomizationHelperUtil configurableCustomizationHelperUtil =
                                    dealDetailHelperUtil.setCustomization(jsonObject.toString());
                            configurableCustomizationHelperUtil.checkProduct(productLink, dealDetailHelperUtil);
                            // Folds the default price into the extra price, so a default of 5.0
                            // and an extra of 1.5 become an extra price of 6.5; the simple branch
                            // has no such step.
                            configurableCustomizationHelperUtil.getCustomizationDetailData().setExtraPrice(configurableCustomizationHelperUtil.getCustomizationDetailData().getDefaultPrice() +
                                    configurableCustomizationHelperUtil.getCustomizationDetailData().getExtraPrice());
                            getDealCustomizationHelperUtil().setCustomize(configurableCustomizationHelperUtil.isCustomize());
                            getDealCustomizationHelperUtil().setCustomizationDetailData(configurableCustomizationHelperUtil.getCustomizationDetailData());
                            getDealCustomizationHelperUtil().setCustomizationDetailDataCart(configurableCustomizationHelperUtil.getCustomizationDetailDataCart());
                            try {
                                addedCustomization = (DealCustomizationHelperUtil) getDealCustomizationHelperUtil().clone();
                                Log.d(TAG, "decodeCustomizationString: ");
                            } catch (CloneNotSupportedException e) {
                                // The fallback shares the live object instead of a copy.
                                addedCustomization = getDealCustomizationHelperUtil();
                            }

                            Log.d(TAG, "decodeCustomizationString: ");
                        } else if (productLink.getTypeId().equalsIgnoreCase("simple")) {
                            DealSimpleDetailHelperUtil dealDetailHelperUtil = new DealSimpleDetailHelperUtil();
                            dealDetailHelperUtil.createRequireData(true, productLink);
                            SimpleCustomizationHelperUtil simpleCustomizationHelperUtil =
                                    dealDetailHelperUtil.setCustomization(jsonObject.toString());
                            simpleCustomizationHelperUtil.checkProduct(productLink, dealDetailHelperUtil);
                            getDealCustomizationHelperUtil().setCustomize(simpleCustomizationHelperUtil.isCustomize());
                            getDealCustomizationHelperUtil().setCustomizationDetailData(simpleCustomizationHelperUtil.getCustomizationDetailData());
                            getDealCustomizationHelperUtil().setCustomizationDetailDataCart(simpleCustomizationHelperUtil.getCustomizationDetailDataCart());
                            try {
                                addedCustomization = (DealCustomizationHelperUtil) getDealCustomizationHelperUtil().clone();
                                Log.d(TAG, "decodeCustomizationString: ");
                            } catch (CloneNotSupportedException e) {
                                addedCustomization = getDealCustomizationHelperUtil();
                            }
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        Log.d(TAG, "decodeCustomizationString: ");
    }

    /**
     * Returns the live list, not a copy, as do the other list getters below, so a caller that
     * edits it changes this helper's state.
     */
    public List<BundleProductOptions> getActualBundleProductOptions() {
        return actualBundleProductOptions;
    }

    public List<ConfigurableProductOption> getActualConfigurableProductOptions() {
        return actualConfigurableProductOptions;
    }

    public DealCustomizationHelperUtil getAddedCustomization() {
        return addedCustomization;
    }

    public BundleProductOptions getBundleProductOptions() {
        return bundleProductOptions;
    }

    public List<BundleProductOptions> getCloneBundleProductOptions() {
        return cloneBundleProductOptions;
    }

    public List<ConfigurableProductOption> getCloneConfigurableProductOptions() {
        return cloneConfigurableProductOptions;
    }

    /**
     * Rebuilds configItemSelected from scratch on each call. Every item of productLinks is put in
     * the map under its "sel1-sel2-sel3" key, and items sharing a key overwrite earlier ones. The
     * three sel values end at those of the last item in the list, which then serve as defaults for
     * dimensions with no selection; a null link or item list adds nothing to the map.
     */
    public ConfigItemSelected getConfigItemSelected() {
        configItemSelected = new ConfigItemSelected();
        configItemSelected.createHashMapForItems();
        if (productLinks != null)
            if (productLinks.getItemsList() != null) {
                for (int i = 0; i < productLinks.getItemsList().size(); i++) {
                    Item item = productLinks.getItemsList().get(i);
                    String itemkey = item.getSel1Value() + "-" + item.getSel2Value() + "-" + item.getSel3Value(); // 100-200-300
                    configItemSelected.getHashMapForItems().put(itemkey, item);
                    configItemSelected.setSel1Value(item.getSel1Value());
                    configItemSelected.setSel2Value(item.getSel2Value());
                    configItemSelected.setSel3Value(item.getSel3Value());
                }

            }
        return configItemSelected;
    }

    /**
     * Price of the item matching the current clone selections, or 0 when none matches, because
     * calling getPrice on a null item throws and any exception is caught. This reads getPrice,
     * while getSelectedOptionItem stores getFinalSpecialPrice as the chosen price.
     */
    public float getConfigItemSelectedPrice() {
        try {
            return getSelectedOptionItem(getCloneConfigurableProductOptions()).getPrice();
        } catch (Exception e) {
            return 0F;
        }
    }

    public DealCustomizationHelperUtil getDealCustomizationHelperUtil() {
        return dealCustomizationHelperUtil;
    }

    /**
     * Finds the item that choosing the option at position in the given group would give, keeping
     * the other two dimensions at configItemSelected's current values. For example a group with
     * selIndex 2 whose option at position 0 has id 20, with stored sel1 10 and sel3 30, looks up
     * "10-20-30". A selIndex outside 1 to 3 gives an empty key that no key built by
     * getConfigItemSelected matches; a null group, null options or a position past the end gives
     * null, and position must not be negative.
     */
    public Item getItem(ConfigurableProductOption configurableProductOption, int position) {
        if (configurableProductOption != null && configurableProductOption.getOptions() != null && configurableProductOption.getOptions().size() > position) {
            String itemKey;
            if (configurableProductOption.getSelIndex() == 1) {
                itemKey = configurableProductOption.getOptions().get(position).getId() + "-" + configItemSelected.getSel2Value() + "-" +
                        configItemSelected.getSel3Value();

            } else if (configurableProductOption.getSelIndex() == 2) {
                itemKey = configItemSelected.getSel1Value() + "-" + configurableProductOption.getOptions().get(position).getId() + "-" +
                        configItemSelected.getSel3Value();
            } else if (configurableProductOption.getSelIndex() == 3) {
                itemKey = configItemSelected.getSel1Value() + "-" + configItemSelected.getSel2Value() + "-" +
                        configurableProductOption.getOptions().get(position).getId();
            } else
                itemKey = "";

            return configItemSelected.getHashMapForItems().get(itemKey);
        }
        return null;
    }

    public ProductDbDto getProductDbDto() {
        return productDbDto;
    }

    public ProductLinks getProductLinks() {
        return productLinks;
    }

    /**
     * Returns the first option flagged isSelected 1, or null; options must not be null.
     */
    public Option getSelectedOption(List<Option> options) {
        for (int x = 0; x < options.size(); x++) {
            if (options.get(x).getIsSelected() == 1)
                return options.get(x);
        }
        return null;
    }

    /**
     * Builds the item key from the selected option of each dimension: groups with selIndex 1, 2 or
     * 3 supply sel1, sel2 or sel3, and when several options in a group are flagged the last one
     * wins. Dimensions with no selection fall back to configItemSelected, so with 11 selected in
     * the selIndex 1 group, 22 in the selIndex 2 group and no third group, the key is "11-22-"
     * plus the stored sel3. On a hit configItemSelected takes the item, its special price, sku and
     * sel values; on a miss its sel values come from the first selected option per clone group,
     * and null is returned.
     */
    public Item getSelectedOptionItem(List<ConfigurableProductOption> configurableProductOptions) {
        String itemKey;
        int sel1Value = -1, sel2Value = -1, sel3Value = -1;
        for (int i1 = 0; i1 < configurableProductOptions.size(); i1++) {
            ConfigurableProductOption configurableProductOption1 = configurableProductOptions.get(i1);
            if (configurableProductOption1.getSelIndex() == 1 && configurableProductOption1.getOptions() != null) {
                for (int i = 0; i < configurableProductOption1.getOptions().size(); i++) {
                    Option option = configurableProductOption1.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        sel1Value = option.getId();
                    }
                }
            } else if (configurableProductOption1.getSelIndex() == 2 && configurableProductOption1.getOptions() != null) {
                for (int i = 0; i < configurableProductOption1.getOptions().size(); i++) {
                    Option option = configurableProductOption1.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        sel2Value = option.getId();
                    }
                }
            } else if (configurableProductOption1.getSelIndex() == 3 && configurableProductOption1.getOptions() != null) {
                for (int i = 0; i < configurableProductOption1.getOptions().size(); i++) {
                    Option option = configurableProductOption1.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        sel3Value = option.getId();
                    }
                }
            }
        }
        // -1 marks a dimension with no selection, so an option whose id is -1 is treated the same
        // way.
        if (sel1Value == -1)
            sel1Value = configItemSelected.getSel1Value();
        if (sel2Value == -1)
            sel2Value = configItemSelected.getSel2Value();
        if (sel3Value == -1)
            sel3Value = configItemSelected.getSel3Value();
        itemKey = sel1Value + "-" + sel2Value + "-" + sel3Value;

        Item selectedItem = configItemSelected.getHashMapForItems().get(itemKey);
        if (selectedItem != null) {
            configItemSelected.setItem(selectedItem);
            configItemSelected.setPrice(selectedItem.getFinalSpecialPrice());
            configItemSelected.setSelectedItem(selectedItem.getSku());
            configItemSelected.setSel1Value(selectedItem.getSel1Value());
            configItemSelected.setSel2Value(selectedItem.getSel2Value());
            configItemSelected.setSel3Value(selectedItem.getSel3Value());
        } else {
            // The miss path reads this helper's clones, not the list passed in, and every clone
            // group needs a non-null option list here.
            for (int x = 0; x < getCloneConfigurableProductOptions().size(); x++) {
                ConfigurableProductOption configurableProductOption = getCloneConfigurableProductOptions().get(x);
                Option firstOption = null;
                for (int i = 0; i < configurableProductOption.getOptions().size(); i++) {
                    Option option = configurableProductOption.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        firstOption = option;
                        break;
                    }
                }
                if (firstOption != null) {
                    if (configurableProductOption.getSelIndex() == 1)
                        configItemSelected.setSel1Value(firstOption.getId());
                    else if (configurableProductOption.getSelIndex() == 2)
                        configItemSelected.setSel2Value(firstOption.getId());
                    else if (configurableProductOption.getSelIndex() == 3)
                        configItemSelected.setSel3Value(firstOption.getId());
                }
            }
        }
        return selectedItem;
    }

    /**
     * Sums the current customization quantity from each product's helper; an empty list gives 0,
     * and every product needs a helper with a customization.
     */
    public int getTotalSelectedQty(List<ProductLinks> products) {
        int selectedStepQty = 0;
        for (int y = 0; y < products.size(); y++) {
            ProductLinks productLinksTemp = products.get(y);
            selectedStepQty += productLinksTemp.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();
        }
        return selectedStepQty;
    }

    /**
     * Binds this helper to a product and empties all four option lists, while both customization
     * helpers, configItemSelected and isNeedToShowUpdate keep their values. prepareData must
     * follow to refill the lists.
     */
    public void initData(ProductDbDto productDbDto, BundleProductOptions bundleProductOption, ProductLinks productLinks) {
        this.bundleProductOptions = bundleProductOption;
        cloneConfigurableProductOptions.clear();
        actualConfigurableProductOptions.clear();
        actualBundleProductOptions.clear();
        cloneBundleProductOptions.clear();
        this.productLinks = productLinks;
        this.productDbDto = productDbDto;
    }


    /**
     * Adds up the quantities above 0 of every product link, across all bundle steps of the detail
     * helper's product, whose id equals the constraint id. It returns true only when the total
     * equals the maximum exactly: with a maximum of "3", quantities 1 and 2 give true, while 1, 2
     * and 1 give 4 and false. A maximum that is not an integer string throws
     * NumberFormatException, and a missing product or step list counts as 0.
     */
    public boolean isMaxLimitAdded(Constraint constraint, DealDetailHelperUtil dealDetailHelperUtil) {
        int totalAddedProduct = 0;
        if (dealDetailHelperUtil != null && dealDetailHelperUtil.getProductDbDto() != null && dealDetailHelperUtil.getProductDbDto().getBundleProductOptions() != null) {
            List<BundleProductOptions> bundleProductOptionsList = dealDetailHelperUtil.getProductDbDto().getBundleProductOptions();
            for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                List<ProductLinks> productLinksList = bundleProductOptionsList.get(i).getProductLinksList();
                if (productLinksList != null) {
                    for (int j = 0; j < productLinksList.size(); j++) {
                        ProductLinks productLinksParam = productLinksList.get(j);
                        if (productLinksParam != null && productLinksParam.getId() == constraint.getId()) {
                            if (productLinksParam.getDealListHelperUtil() != null && productLinksParam.getDealListHelperUtil().getDealCustomizationHelperUtil() != null && productLinksParam.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty() > 0)
                                totalAddedProduct = totalAddedProduct + productLinksParam.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();
                        }
                    }
                }
            }
        }
        return totalAddedProduct == Integer.parseInt(constraint.getMaximum());
    }

    public boolean isNeedToShowUpdate() {
        return isNeedToShowUpdate;
    }

    /**
     * Returns true only when, for every clone group, the stored variants name an option of that
     * group that is currently selected; a group the variants do not mention leaves its slot false.
     * With at least one clone group, a customization without an entry for this product id gives
     * false. An empty customization, a non-configurable product, or a null or empty clone list
     * gives true. A null group stops the scan, and any exception is swallowed, leaving the unset
     * slots false.
     */
    public boolean isSameVariants(ProductLinks productLinksFromOriginalPos) {
        List<ConfigurableProductOption> configurableProductOptions = getCloneConfigurableProductOptions();
        if (configurableProductOptions != null && !EmptyStringChecker.isEmpty(getDealCustomizationHelperUtil().getCustomization()) && productLinksFromOriginalPos.getTypeId().equalsIgnoreCase("configurable")) {
            boolean[] result = new boolean[configurableProductOptions.size()];
            try {
                JSONObject jsonObject = new JSONObject(getDealCustomizationHelperUtil().getCustomization());
                if (jsonObject.has(String.valueOf(productLinksFromOriginalPos.getId()))) {
                    jsonObject = (JSONObject) jsonObject.get(String.valueOf(productLinksFromOriginalPos.getId()));
                    jsonObject = (JSONObject) jsonObject.get("variants");
                    for (int j = 0; j < configurableProductOptions.size(); j++) {
                        ConfigurableProductOption configurableProductOption = configurableProductOptions.get(j);
                        if (configurableProductOption == null)
                            break;
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            int value = (int) jsonObject.get(key);
                            if (configurableProductOption.getId() == Integer.parseInt(key)) {
                                List<Option> options = configurableProductOption.getOptions();
                                if (options == null)
                                    break;
                                for (int k = 0; k < options.size(); k++) {
                                    Option option = options.get(k);
                                    if (option != null && option.getId() == value) {
                                        if (option.getIsSelected() == 1) {
                                            result[j] = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Ignore it
            }
            for (boolean b : result) {
                if (!b)
                    return false;
            }
        }
        return true;
    }

    /**
     * True unless the step's minimum and maximum quantity are both 1; for example a minimum of 1
     * and a maximum of 3 gives true.
     */
    public boolean isStepper() {
        return getBundleProductOptions().getMinimumQty() != 1 || getBundleProductOptions().getMaximumQty() != 1;
    }

    /**
     * Only steps with a minimum above 1 qualify. A configurable product then counts when it has no
     * items or no option groups, and a simple product when its step does not hold exactly one
     * product link; other types give false.
     */
    public boolean isStepperView() {
        if (getBundleProductOptions().getMinimumQty() > 1) {
            if (productLinks.getTypeId().equalsIgnoreCase("configurable")) {
                return productLinks.getItemsList() == null || productLinks.getItemsList().size() <= 0 || productLinks.getConfigurableProductOptions() == null || productLinks.getConfigurableProductOptions().size() <= 0;
            } else if (productLinks.getTypeId().equalsIgnoreCase("simple")) {
                return getBundleProductOptions().getProductLinksList().size() != 1;
            }
        }
        return false;
    }

    /**
     * Same as isStepperView, except that a simple product counts when the product link itself has
     * no bundle steps, rather than by the step's product link count.
     */
    public boolean isStepperViewQty()  {
        if (getBundleProductOptions().getMinimumQty() > 1) {
            if (productLinks.getTypeId().equalsIgnoreCase("configurable")) {
                return productLinks.getItemsList() == null || productLinks.getItemsList().size() <= 0 || productLinks.getConfigurableProductOptions() == null || productLinks.getConfigurableProductOptions().size() <= 0;
            }
            else if(productLinks.getTypeId().equalsIgnoreCase("simple")){
                return productLinks.getBundleProductOptions() == null || productLinks.getBundleProductOptions().size() <= 0;
            }
        }

        return false;

    }
    /**
     * Builds a detail helper of the product's type, calling createRequireData with false where
     * decodeCustomizationString passes true, and lets the current customization check this helper
     * against it; other types only log.
     */
    public void prepareCustomization() {
        if (productLinks.getTypeId().equalsIgnoreCase("configurable")) {
            DealConfigurableDetailHelperUtil dealDetailHelperUtil1 = new DealConfigurableDetailHelperUtil();
            dealDetailHelperUtil1.createRequireData(false, productLinks);
            getDealCustomizationHelperUtil().checkProduct(this, dealDetailHelperUtil1);
        } else if (productLinks.getTypeId().equalsIgnoreCase("simple")) {
            DealSimpleDetailHelperUtil dealDetailHelperUtil2 = new DealSimpleDetailHelperUtil();
            dealDetailHelperUtil2.createRequireData(false, productLinks);
            getDealCustomizationHelperUtil().checkProduct(this, dealDetailHelperUtil2);
        }
        Log.d(TAG, "addConfigurableProduct: ");
    }

    /**
     * Order matters for configurable products: the clones must exist before getSelectedOptionItem
     * reads them, and getConfigItemSelected must first build the item map it looks up. Simple
     * products only get their bundle steps copied; run initData first, since both copy methods
     * append.
     */
    public void prepareData() {
        if (productLinks.getTypeId().equalsIgnoreCase("configurable")) {
            getActualCloneVariants();
            getConfigItemSelected();
            getSelectedOptionItem(cloneConfigurableProductOptions);
        } else if (productLinks.getTypeId().equalsIgnoreCase("simple")) {
            getActualCloneSteps();
        }
    }

    public void setActualBundleProductOptions(List<BundleProductOptions> actualBundleProductOptions) {
        this.actualBundleProductOptions = actualBundleProductOptions;
    }

    public void setBundleProductOptions(BundleProductOptions bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    public void setCloneBundleProductOptions(List<BundleProductOptions> cloneBundleProductOptions) {
        this.cloneBundleProductOptions = cloneBundleProductOptions;
    }

    /**
     * Stores the position-level object as the customization string and the product's "qty" as the
     * quantity, defaulting to 1 when "qty" is absent. For example {"bundle": {"0": {"42": {"qty":
     * 2}}}} at position 0 for product 42 stores {"42": {"qty": 2}} and quantity 2. Any exception
     * is swallowed, and a missing position or product id leaves both values unchanged.
     * updateCloneOptionFromCustomization, checkNeedToUpdate and isSameVariants later read this
     * stored string.
     */
    public synchronized void setCustomizeString(int bundlePosition, String product) {
        if (!EmptyStringChecker.isEmpty(product)) {
            try {
                JSONObject jsonObject = new JSONObject(product);
                jsonObject = (JSONObject) jsonObject.get("bundle");
                if (jsonObject.has(String.valueOf(bundlePosition))) {
                    jsonObject = (JSONObject) jsonObject.get(String.valueOf(bundlePosition));
                    if (jsonObject.has(String.valueOf(productLinks.getId()))) {
                        dealCustomizationHelperUtil.setCustomization(jsonObject.toString());
                        jsonObject = (JSONObject) jsonObject.get(String.valueOf(productLinks.getId()));
                        if (jsonObject.has("qty")) {
                            int qty = (int) jsonObject.get("qty");
                            getDealCustomizationHelperUtil().setQty(qty);
                        } else {
                            getDealCustomizationHelperUtil().setQty(1);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void setDealCustomizationHelperUtil(DealCustomizationHelperUtil dealCustomizationHelperUtil) {
        this.dealCustomizationHelperUtil = dealCustomizationHelperUtil;
    }

    public void setNeedToShowUpdate(boolean needToShowUpdate) {
        isNeedToShowUpdate = needToShowUpdate;
    }

    public void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
    }

    /**
     * Reapplies the stored customization's variant choices to the clone groups, using the
     * product-id-keyed string that setCustomizeString stores.
     */
    public void updateCloneOptionFromCustomization() {
        decodeCustomizationProduct(getDealCustomizationHelperUtil().getCustomization(), productLinks);
    }

    /**
     * Radio-style selection: only the option at position gets isSelected 1, and a position outside
     * the list leaves every option at 0.
     */
    public void updateOptionSelection(List<Option> options, int position) {
        for (int i = 0; i < options.size(); i++) {
            if (i == position)
                options.get(i).setIsSelected(1);
            else options.get(i).setIsSelected(0);
        }
    }

    /**
     * Log tag for the Log.d calls above, taken from the class's simple name.
     */
    private static final String TAG = DealListHelperUtil.class.getSimpleName();
}
