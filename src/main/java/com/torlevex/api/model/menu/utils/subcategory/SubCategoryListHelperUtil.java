/*
 * Tracks the choices for one product inside a sub-category step: the product's configurable
 * options (originals plus cloned working copies whose selection flags get edited), a map from
 * "sel1-sel2-sel3" keys to purchasable items, and customization state held in
 * SubCategoryCustomizationHelperUtil. A saved customization is JSON shaped {"<productId>":
 * {"variants": {"<optionId>": <chosenOptionId>}}}. setCustomizeString stores it,
 * decodeCustomizationProduct writes it into the working selections, and checkNeedToUpdate and
 * isSameVariants compare it with them. The expected order is initData, then prepareData, which
 * fills the option lists and builds configItemSelected. Only after that can the item lookup, price
 * and selection methods run.
 */
package com.torlevex.api.model.menu.utils.subcategory;

import android.util.Log;

import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;
import com.torlevex.api.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class SubCategoryListHelperUtil {


    private static final String TAG = "SubCategoryListHelperUtil";
    /**
     * Working copies of the product's options. Decoding, selection and item lookup read and write
     * isSelected flags on these, not on actualConfigurableProductOptions.
     */
    private final List<ConfigurableProductOption> cloneConfigurableProductOptions = new ArrayList<>();
    private final List<ConfigurableProductOption> actualConfigurableProductOptions = new ArrayList<>();
    private ProductDbDto productDbDto;
    private SubCategoryStepModel subCategoryStepModel;
    private CategoryModel categoryModel;
    private CategoryModel parentCategoryModel;
    /**
     * Built by getConfigItemSelected; holds the item map and the current sel1/sel2/sel3 values.
     * getItem and getSelectedOptionItem dereference it, so it must be built first.
     */
    private ConfigItemSelected configItemSelected;
    private boolean isNeedToShowUpdate;
    private SubCategoryCustomizationHelperUtil subCategoryCustomizationHelperUtil =
            SubCategoryCustomizationHelperUtil.getInstance();

    /**
     * Snapshot taken by decodeCustomizationString or updateAddedCustomization. When cloning fails
     * in decodeCustomizationString, it is the same object as subCategoryCustomizationHelperUtil.
     */
    private SubCategoryCustomizationHelperUtil addedCustomization
            = SubCategoryCustomizationHelperUtil.getInstance();

    /**
     * Appends each non-null option to the originals list and a clone of it to the working list.
     * Nothing is cleared here, so initData must run first or a second call duplicates entries. An
     * option whose clone throws is kept only in the originals, so the two lists can differ in
     * length and index i need not match.
     */
    private void getActualCloneVariants() {
        if (productDbDto != null) {
            List<ConfigurableProductOption> configurableProductOptions =
                    productDbDto.getConfigurableProductOptions();
            if (configurableProductOptions != null) {
                for (int i = 0; i < configurableProductOptions.size(); i++) {
                    ConfigurableProductOption configurableProductOption =
                            configurableProductOptions.get(i);
                    if (configurableProductOption != null) {
                        actualConfigurableProductOptions.add(configurableProductOption);
                        try {
                            cloneConfigurableProductOptions.add(
                                    (ConfigurableProductOption) configurableProductOption.clone());
                        } catch (CloneNotSupportedException e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the saved customization names, for some working option, a choice that
     * exists but is not currently selected. E.g. variants {"12": 40}, with option 12's choice 40
     * flagged 0, gives true. A missing product key, a saved id matching no choice, or a JSON error
     * leaves false. productDbDto must be set.
     */
    public boolean checkNeedToUpdate() {
        boolean result = false;
        if (!EmptyStringChecker.isEmpty(
                getSubCategoryCustomizationHelperUtil().getCustomization()) && productDbDto.getTypeId()
                .equalsIgnoreCase("configurable")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(
                        getSubCategoryCustomizationHelperUtil().getCustomization());
                if (!jsonObject.has(String.valueOf(productDbDto.getId()))) {
                    return result;
                }
                JSONObject itemObject = (JSONObject) jsonObject.get(String.valueOf(productDbDto.getId()));
                JSONObject jVariants = (JSONObject) itemObject.get("variants");

                for (int i = 0; i < cloneConfigurableProductOptions.size(); i++) {
                    ConfigurableProductOption configurableProductOption =
                            cloneConfigurableProductOptions.get(i);
                    Iterator<String> keys = jVariants.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Keys are option ids as strings and values are choice ids read as ints,
                        // so keys go through Integer.parseInt before comparing.
                        int value = (int) jVariants.get(key);

                        if (configurableProductOption.getId() == Integer.parseInt(key)) {
                            final List<Option> options = configurableProductOption.getOptions();
                            for (int j = 0; j < options.size(); j++) {
                                Option option = options.get(j);
                                if (option.getId() == value) {
                                    if (option.getIsSelected() != 1) {
                                        result = true;
                                    }
                                    // Stops at the matching choice, so only that choice decides
                                    // the result for this variant.
                                    break;

                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {

            }
        }
        return result;
    }


    /**
     * Writes a saved customization into the working options. For each option whose id appears in
     * the variants object, the choice with the saved id gets isSelected 1 and every other choice
     * 0. Options without a variant entry keep their flags, and a saved id matching no choice
     * clears all of that option's choices. This instance's working list is used whatever product
     * is passed; only its id and type are read.
     */
    public void decodeCustomizationProduct(final String jsonData, final ProductDbDto productDbD) {
        if (!EmptyStringChecker.isEmpty(jsonData) && productDbD.getTypeId()
                .equalsIgnoreCase("configurable")) {
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(jsonData);
                if (jsonObject.has(String.valueOf(productDbD.getId()))) {
                    JSONObject itemObject = (JSONObject) jsonObject.get(String.valueOf(productDbD.getId()));
                    JSONObject jVariants = (JSONObject) itemObject.get("variants");

                    for (int i = 0; i < cloneConfigurableProductOptions.size(); i++) {
                        ConfigurableProductOption configurableProductOption =
                                cloneConfigurableProductOptions.get(i);
                        Iterator<String> keys = jVariants.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            int value = (int) jVariants.get(key);

                            if (configurableProductOption.getId() == Integer.parseInt(key)) {
                                final List<Option> options = configurableProductOption.getOptions();

                                for (int j = 0; j < options.size(); j++) {
                                    Option option = options.get(j);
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
            } catch (JSONException e) {

            }
        }
        Log.d(TAG, "decodeCustomizationString: ");
    }

    /**
     * Restores one cart entry. productItem holds a "subItem" array, and element indexOfJsonObject
     * is used only if its "id" equals the product's id and the product is configurable. The
     * element is applied to the working options and run through a fresh configurable detail helper
     * to rebuild the customize flag and detail data. Those values may then be replaced from
     * jsonData, and the result is snapshotted into addedCustomization. A short array or an id
     * mismatch does nothing; a JSON error stops at the failing step.
     */
    public synchronized void decodeCustomizationString(final String jsonData,
                                                       final int indexOfJsonObject, final String productItem,
                                                       final ProductDbDto productDbD) {
        if (!EmptyStringChecker.isEmpty(productItem)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(productItem);
                JSONArray jItemsArray = (JSONArray) jsonObject.get("subItem");
                if (jItemsArray.length() > indexOfJsonObject) {
                    JSONObject jsonObject1 = (JSONObject) jItemsArray.get(indexOfJsonObject);
                    if (((int) jsonObject1.get("id")) == productDbD.getId()) {
                        if (productDbD.getTypeId().equalsIgnoreCase("configurable")) {
                            JSONObject finalJsonObject = new JSONObject();
                            // Wraps the element under its product id so it has the shape
                            // decodeCustomizationProduct reads and setCustomizeString stores.
                            finalJsonObject.put(String.valueOf(productDbD.getId()), jsonObject1);
                            decodeCustomizationProduct(finalJsonObject.toString(), productDbD);
                            SubCategoryConfigurableDetailHelperUtil configurableDetailFragment =
                                    new SubCategoryConfigurableDetailHelperUtil();
                            configurableDetailFragment.createRequireData(true, productDbD);

                            final ConfigureCustomizationHelperUtil configureCustomizationHelperUtil = configurableDetailFragment.setCustomization(jsonObject1.toString());
                            configureCustomizationHelperUtil.checkProduct(productDbD,
                                    configurableDetailFragment);
                            configureCustomizationHelperUtil.getCustomizationDetailData().setExtraPrice(configureCustomizationHelperUtil
                                    .getCustomizationDetailData().getExtraPrice());
                            // These three values come from the detail helper first; the block
                            // below may replace them.
                            subCategoryCustomizationHelperUtil.setCustomize(configureCustomizationHelperUtil.isCustomize());
                            subCategoryCustomizationHelperUtil.setCustomizationDetailData(configureCustomizationHelperUtil.getCustomizationDetailData());
                            subCategoryCustomizationHelperUtil.setCustomizationDetailDataCart(configureCustomizationHelperUtil.getCustomizationDetailDataCart());

                            try {
                                if (!EmptyStringChecker.isEmpty(jsonData)) {
                                    List<CustomizationDetailData> customizationModels =
                                            Utils.getCustomizationDetailDataList(jsonData);
                                    // The detail list runs one ahead of subItem: subItem 0 pairs
                                    // with list entry 1, so entry 0 is never read here. A missing
                                    // entry throws, is caught below, and the values from the
                                    // detail helper stay.
                                    CustomizationDetailData selectedProductCustomizationModel = customizationModels.get(indexOfJsonObject +
                                            1);
                                    // Counts as customized when the entry adds or removes
                                    // something or costs extra. Empty descriptions with extra
                                    // price 0.5 still give true; empty descriptions with price 0
                                    // give false.
                                    if (!EmptyStringChecker.isEmpty(selectedProductCustomizationModel.getAddedDescription()) || !EmptyStringChecker.isEmpty(selectedProductCustomizationModel.getRemovedDescription()) || selectedProductCustomizationModel.getExtraPrice() > 0) {
                                        subCategoryCustomizationHelperUtil.setCustomize(true);
                                    } else {
                                        subCategoryCustomizationHelperUtil.setCustomize(false);
                                    }
                                    subCategoryCustomizationHelperUtil.setCustomizationDetailData(selectedProductCustomizationModel);
                                    // The same entry object serves as both detail data and cart
                                    // data.
                                    subCategoryCustomizationHelperUtil.setCustomizationDetailDataCart(selectedProductCustomizationModel);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                addedCustomization =
                                        (SubCategoryCustomizationHelperUtil)
                                                subCategoryCustomizationHelperUtil.clone();
                                Log.d(TAG, "decodeCustomizationString: ");
                            } catch (CloneNotSupportedException e) {
                                // Without a clone, the snapshot and the live state are one object,
                                // so later edits show in both.
                                addedCustomization = subCategoryCustomizationHelperUtil;
                            }
                            Log.d(TAG, "decodeCustomizationString: ");
                        }
                    }
                }
            } catch (JSONException e) {

            }
        }
        Log.d(TAG, "decodeCustomizationString: ");
    }

    public List<ConfigurableProductOption> getActualConfigurableProductOptions() {
        return actualConfigurableProductOptions;
    }

    public SubCategoryCustomizationHelperUtil getAddedCustomization() {
        return addedCustomization;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public List<ConfigurableProductOption> getCloneConfigurableProductOptions() {
        return cloneConfigurableProductOptions;
    }

    /**
     * Rebuilds configItemSelected from scratch on each call, discarding any earlier selection.
     * Every item is keyed by its three sel values joined with "-", and the current sel values are
     * overwritten per item, so they end as the last item's. E.g. items (5,7,0) then (6,7,0) give
     * keys "5-7-0" and "6-7-0" and current values 6, 7, 0. Items sharing all three values keep
     * only the later one.
     */
    public ConfigItemSelected getConfigItemSelected() {
        configItemSelected = new ConfigItemSelected();
        configItemSelected.createHashMapForItems();
        if (productDbDto != null && productDbDto.getItemsList() != null) {
            for (int i = 0; i < productDbDto.getItemsList().size(); i++) {
                final Item item1 = productDbDto.getItemsList().get(i);
                configItemSelected.getHashMapForItems()
                        .put((item1.getSel1Value() + "-" + item1.getSel2Value() + "-" +
                                        item1.getSel3Value()),
                                item1);
                configItemSelected.setSel1Value(item1.getSel1Value());
                configItemSelected.setSel2Value(item1.getSel2Value());
                configItemSelected.setSel3Value(item1.getSel3Value());
            }
        }
        return configItemSelected;
    }

    /**
     * Resolves the item for the working selections and returns its getPrice. A null item or any
     * other exception yields 0. The lookup also moves configItemSelected, exactly as
     * getSelectedOptionItem does.
     */
    public float getConfigItemSelectedPrice() {
        float price = 0f;
        try {
            final Item selectedOptionItem = getSelectedOptionItem(getCloneConfigurableProductOptions());
            price = selectedOptionItem.getPrice();
        } catch (Exception e) {

        }
        return price;
    }

    /**
     * Derives a price from the DisOnDuplStps setting, with the parent category's value taking
     * precedence over the category's; if neither is set, the result is 0. A value containing "%"
     * is a percentage off the special original price: "25%" on 8.0 gives a discount of 2.0 and a
     * price of 6.0. Any other value is the price itself, e.g. "3.5" gives 3.5. Text that fails to
     * parse, such as "10.5%", gives 0.
     */
    public float getFreeItemPrice() {
        float freeItemPrice = 0f;
        String toCompare;

        try {
            if (parentCategoryModel != null && !EmptyStringChecker.isEmpty(parentCategoryModel.getDisOnDuplStps())) {
                toCompare = parentCategoryModel.getDisOnDuplStps();
            } else if (!EmptyStringChecker.isEmpty(categoryModel.getDisOnDuplStps())) {
                toCompare = categoryModel.getDisOnDuplStps();
            } else {
                return freeItemPrice;
            }

            if (toCompare.contains("%")) {
                // Only the text before the first "%" is parsed, and it must be an integer.
                int discountPercentage = Integer.parseInt(toCompare.substring(0,
                        toCompare.indexOf("%")));
                float originalPrice = productDbDto.getSpecialOriginalPrice();
                float discount = (originalPrice * discountPercentage) / 100;
                freeItemPrice = originalPrice - discount;
            } else {
                freeItemPrice = Float.parseFloat(toCompare);
            }

        } catch (NumberFormatException e) {

        }
        return freeItemPrice;
    }

    /**
     * Looks up the item reached by switching this option's slot to the choice at position while
     * keeping the other two current sel values. E.g. selIndex 2, choice id 9 and current values 5,
     * 7, 0 give key "5-9-0". Returns null when the option or its choices are null, position is out
     * of range, or no item has that key. configItemSelected must already be built.
     */
    public Item getItem(final ConfigurableProductOption configurableProductOption,
                        final int position) {

        if (configurableProductOption != null && configurableProductOption.getOptions() != null
                && configurableProductOption.getOptions().size() > position) {
            String key = "";
            Item itemTemp;
            if (configurableProductOption.getSelIndex() == 1) {
                key =
                        configurableProductOption.getOptions().get(position).getId() + "-" +
                                configItemSelected.getSel2Value() + "-" +
                                configItemSelected.getSel3Value();
            } else if (configurableProductOption.getSelIndex() == 2) {
                key =
                        configItemSelected.getSel1Value() + "-" +
                                configurableProductOption.getOptions().get(position).getId() + "-" +
                                configItemSelected.getSel3Value();
            } else if (configurableProductOption.getSelIndex() == 3) {
                key =
                        configItemSelected.getSel1Value() + "-" +
                                configItemSelected.getSel2Value() + "-" +
                                configurableProductOption.getOptions().get(position).getId();
            }
            itemTemp = configItemSelected.getHashMapForItems().get(key);
            return itemTemp;
        }
        return null;
    }

    public ProductDbDto getProductDbDto() {
        return productDbDto;
    }

    /**
     * Returns the first choice flagged 1, or null when none is.
     */
    public Option getSelectedOption(final List<Option> options) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getIsSelected() == 1) {
                return options.get(i);
            }
        }
        return null;
    }

    /**
     * Resolves the item for the current choices. Each option's selected id fills the slot given by
     * its selIndex (if several are flagged, the last wins); slots with no selection keep
     * configItemSelected's values. On a hit, the item, its final special price, its SKU and its
     * sel values are stored in configItemSelected. On a miss, only the sel values move, taken from
     * the working list rather than the argument, and null is returned. E.g. current 5-7-0 with
     * choice 9 selected in slot 2 tries "5-9-0".
     */
    public Item getSelectedOptionItem(final List<ConfigurableProductOption> configurableProductOptionList) {
        int sel1 = -1;
        int sel2 = -1;
        int sel3 = -1;
        for (int t = 0; t < configurableProductOptionList.size(); t++) {
            final ConfigurableProductOption configurableProductOption = configurableProductOptionList.get(t);
            if (configurableProductOption.getSelIndex() == 1) {
                for (int i = 0; i < configurableProductOption.getOptions().size(); i++) {
                    Option option = configurableProductOption.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        sel1 = option.getId();
                    }
                }
            } else if (configurableProductOption.getSelIndex() == 2) {
                for (int i = 0; i < configurableProductOption.getOptions().size(); i++) {
                    Option option = configurableProductOption.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        sel2 = option.getId();
                    }
                }
            } else if (configurableProductOption.getSelIndex() == 3) {
                for (int i = 0; i < configurableProductOption.getOptions().size(); i++) {
                    Option option = configurableProductOption.getOptions().get(i);
                    if (option.getIsSelected() == 1) {
                        sel3 = option.getId();
                    }
                }
            }
        }

        // Items are keyed as "sel1-sel2-sel3"; unselected positions fall back to the current selection
        String key = (sel1 == -1 ? configItemSelected.getSel1Value() : sel1) + "-" +
                (sel2 == -1 ? configItemSelected.getSel2Value() : sel2) + "-" +
                (sel3 == -1 ? configItemSelected.getSel3Value() : sel3);
        Item itemTemp;
        itemTemp = configItemSelected.getHashMapForItems().get(key);

        if (itemTemp != null) {
            configItemSelected.setItem(itemTemp);
            configItemSelected.setPrice(itemTemp.getFinalSpecialPrice());
            configItemSelected.setSelectedItem(itemTemp.getSku());
            configItemSelected.setSel1Value(itemTemp.getSel1Value());
            configItemSelected.setSel2Value(itemTemp.getSel2Value());
            configItemSelected.setSel3Value(itemTemp.getSel3Value());
        } else {
            // No item exists for this combination, but the chosen ids are still recorded, so
            // getItem and later lookups start from them.
            for (int t = 0; t < getCloneConfigurableProductOptions().size(); t++) {
                final ConfigurableProductOption configurableProductOption = getCloneConfigurableProductOptions().get(t);
                Option option = null;
                for (int i = 0; i < configurableProductOption.getOptions().size(); i++) {
                    if (configurableProductOption.getOptions().get(i).getIsSelected() == 1) {
                        option = configurableProductOption.getOptions().get(i);
                        break;
                    }
                }

                if (option != null) {
                    if (configurableProductOption.getSelIndex() == 1) {
                        configItemSelected.setSel1Value(option.getId());
                    } else if (configurableProductOption.getSelIndex() == 2) {
                        configItemSelected.setSel2Value(option.getId());
                    } else if (configurableProductOption.getSelIndex() == 3) {
                        configItemSelected.setSel3Value(option.getId());
                    }
                }
            }
        }
        return itemTemp;
    }

    public SubCategoryCustomizationHelperUtil getSubCategoryCustomizationHelperUtil() {
        return subCategoryCustomizationHelperUtil;
    }

    public SubCategoryStepModel getSubCategoryStepModel() {
        return subCategoryStepModel;
    }

    /**
     * Sums the quantity held by each listed product's own customization helper; an empty list
     * gives 0. Every product must carry a SubCategoryListHelperUtil, and this instance's own state
     * is not read.
     */
    public int getTotalSelectedQty(final List<ProductDbDto> productDbDtoList) {
        int totalSelQty = 0;
        for (int i = 0; i < productDbDtoList.size(); i++) {
            final ProductDbDto productDbDto1 = productDbDtoList.get(i);
            final SubCategoryListHelperUtil subCategoryListHelperUtil1 =
                    productDbDto1.getSubCategoryListHelperUtil();
            final SubCategoryCustomizationHelperUtil subCategoryCustomizationHelperUtil1 =
                    subCategoryListHelperUtil1.getSubCategoryCustomizationHelperUtil();
            final int qty1 = subCategoryCustomizationHelperUtil1.getQty();
            totalSelQty += qty1;
        }
        return totalSelQty;
    }

    /**
     * Stores the models and empties both option lists. configItemSelected and the customization
     * helpers are left as they were, and prepareData must follow to refill the lists.
     */
    public void initData(final CategoryModel parentCategoryModel,
                         final CategoryModel categoryModel,
                         final SubCategoryStepModel subCategoryStepModel,
                         final ProductDbDto productDbDto) {
        this.parentCategoryModel = parentCategoryModel;
        this.subCategoryStepModel = subCategoryStepModel;
        cloneConfigurableProductOptions.clear();
        actualConfigurableProductOptions.clear();
        this.categoryModel = categoryModel;
        this.productDbDto = productDbDto;
    }

    public boolean isNeedToShowUpdate() {
        return isNeedToShowUpdate;
    }

    /**
     * Gives false when the product is configurable, a customization is saved, and some working
     * option has no saved choice that is currently selected. A missing product key, an option
     * without a variant entry, or a null option (which stops the scan) leaves that option
     * unmatched. So absence counts as a mismatch here, unlike in checkNeedToUpdate. An empty
     * working list or no saved customization gives true.
     */
    public boolean isSameVariants(final ProductDbDto productDbDto1) {
        final List<ConfigurableProductOption> cloneConfigurableProductOptions1 =
                getCloneConfigurableProductOptions();
        if (cloneConfigurableProductOptions1 != null && !EmptyStringChecker.isEmpty(
                getSubCategoryCustomizationHelperUtil().getCustomization()) && productDbDto1.getTypeId()
                .equalsIgnoreCase("configurable")) {
            boolean[] isMatched = new boolean[cloneConfigurableProductOptions1.size()];
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(
                        getSubCategoryCustomizationHelperUtil().getCustomization());

                if (jsonObject.has(String.valueOf(productDbDto1.getId()))) {
                    JSONObject itemObject = (JSONObject) jsonObject.get(String.valueOf(productDbDto1.getId()));
                    JSONObject jVariants = (JSONObject) itemObject.get("variants");
                    for (int i = 0; i < cloneConfigurableProductOptions1.size(); i++) {
                        final ConfigurableProductOption configurableProductOption =
                                cloneConfigurableProductOptions1.get(i);
                        if (configurableProductOption == null) {
                            break;
                        }

                        Iterator<String> keys = jVariants.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            int value = (int) jVariants.get(key);

                            if (configurableProductOption.getId() != Integer.parseInt(key)) {
                                continue;
                            }

                            List<Option> configurableOptions = configurableProductOption.getOptions();
                            if (configurableOptions == null) {
                                break;
                            }

                            for (int j = 0; j < configurableOptions.size(); j++) {
                                Option option = configurableOptions.get(j);
                                if (option != null && option.getId() == value) {
                                    if (option.getIsSelected() == 1) {
                                        isMatched[i] = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {

            }

            // Every working option must have matched; a single false entry decides the result.
            for (int i = 0; i < isMatched.length; i++) {
                if (!isMatched[i]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any bound other than 1 calls for a quantity stepper; with both defaults of 1 this is false.
     * The step model must be set.
     */
    public boolean isStepper() {
        return getSubCategoryStepModel().getMinimumQty() != 1 ||
                getSubCategoryStepModel().getMaximumQty() != 1;
    }

    /**
     * True only when at least 2 must be picked and the product has nothing to choose: a
     * configurable product lacking items or options, or a simple product lacking bundle options.
     * Other types give false. E.g. minimum 2 with a simple product and no bundle options gives
     * true.
     */
    public boolean isStepperView() {
        return getSubCategoryStepModel().getMinimumQty() > 1 && (productDbDto.getTypeId()
                .equalsIgnoreCase("configurable") ? (productDbDto.getItemsList() == null ||
                productDbDto.getItemsList().size() <= 0 ||
                productDbDto.getConfigurableProductOptions() == null ||
                productDbDto.getConfigurableProductOptions().size() <= 0) : (productDbDto.getTypeId()
                .equalsIgnoreCase("simple") &&
                (productDbDto.getBundleProductOptions() == null ||
                        productDbDto.getBundleProductOptions().size() <= 0)));
    }

    /**
     * For configurable products, builds a detail helper with flag false and has the customization
     * helper check this product against it; other types only log.
     */
    public void prepareCustomization() {
        if (productDbDto.getTypeId().equalsIgnoreCase("configurable")) {
            SubCategoryConfigurableDetailHelperUtil configurableDetailFragment =
                    new SubCategoryConfigurableDetailHelperUtil();
            configurableDetailFragment.createRequireData(false, productDbDto);
            getSubCategoryCustomizationHelperUtil().checkProduct(this,
                    configurableDetailFragment);
        }
        Log.d(TAG, "addConfigurableProduct: ");
    }

    /**
     * The order matters: the lists must exist and configItemSelected must be built before
     * getSelectedOptionItem reads its map and sel values. That call then moves the sel values to
     * the resolved item.
     */
    public void prepareData() {
        if (productDbDto.getTypeId().equalsIgnoreCase("configurable")) {
            getActualCloneVariants();
            getConfigItemSelected();
            getSelectedOptionItem(cloneConfigurableProductOptions);
        }
    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    /**
     * Stores element indexOfJsonObject of the "subItem" array as this product's customization,
     * wrapped under the product id, when its "id" matches. Its "qty" becomes the quantity,
     * defaulting to 1. A short array or an id mismatch changes nothing; an exception stops at the
     * failing step.
     */
    public synchronized void setCustomizeString(final int indexOfJsonObject, final String productItem) {
        if (!EmptyStringChecker.isEmpty(productItem)) {
            final ProductDbDto productDbD = productDbDto;
            JSONObject jsonObject;
            JSONObject jItem;
            try {
                jsonObject = new JSONObject(productItem);
                JSONArray jItemsArray = (JSONArray) jsonObject.get("subItem");
                if (jItemsArray.length() > indexOfJsonObject) {
                    jItem = (JSONObject) jItemsArray.get(indexOfJsonObject);
                    if (((int) jItem.get("id")) == productDbD.getId()) {
                        JSONObject finalJsonObject = new JSONObject();
                        finalJsonObject.put(String.valueOf(productDbD.getId()), jItem);
                        subCategoryCustomizationHelperUtil.setCustomization(
                                finalJsonObject.toString());
                        if (jItem.has("qty")) {
                            int tempQty = (int) jItem.get("qty");
                            subCategoryCustomizationHelperUtil.setQty(tempQty);
                        } else {
                            subCategoryCustomizationHelperUtil.setQty(1);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public void setNeedToShowUpdate(boolean needToShowUpdate) {
        isNeedToShowUpdate = needToShowUpdate;
    }

    public void setSubCategoryCustomizationHelperUtil(
            final SubCategoryCustomizationHelperUtil subCategoryCustomizationHelperUtil1) {
        this.subCategoryCustomizationHelperUtil = subCategoryCustomizationHelperUtil1;
    }

    public void setSubCategoryStepModel(
            final SubCategoryStepModel subCategoryStepModel) {
        this.subCategoryStepModel = subCategoryStepModel;
    }

    /**
     * Snapshots the live customization into addedCustomization. If cloning fails, the previous
     * snapshot stays, whereas decodeCustomizationString then shares the live object.
     */
    public void updateAddedCustomization() {
        try {
            addedCustomization =
                    (SubCategoryCustomizationHelperUtil)
                            getSubCategoryCustomizationHelperUtil().clone();
            Log.d(TAG, "UpdateAddedCustomization: ");
        } catch (CloneNotSupportedException e) {

        }
    }

    /**
     * Overwrites the working selections with the stored customization; options without a saved
     * variant keep their flags. productDbDto must be set.
     */
    public void updateCloneOptionFromCustomization() {
        final String customization = getSubCategoryCustomizationHelperUtil().getCustomization();
        decodeCustomizationProduct(customization, productDbDto);
    }

    /**
     * Flags only the choice at position, e.g. position 1 of three gives 0, 1, 0. A position
     * outside the list clears every choice.
     */
    public void updateOptionSelection(final List<Option> options, final int position) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setIsSelected((i == position) ? 1 : 0);
        }
    }
}
