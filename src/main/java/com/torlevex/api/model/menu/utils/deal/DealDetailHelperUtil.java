/*
 * Holds one deal model (ProductDbDto), set by createRequireData, and works on its bundle steps,
 * each a BundleProductOptions with a list of ProductLinks whose chosen quantity is read through
 * the link's deal list helper and its customization helper. The methods decide whether a step
 * meets its minimum quantity, add up customization selling prices times quantity, and reorder
 * links. A link that has reached its constraint's max limit with zero quantity is moved to the end
 * of its step. resetProductData restores the order from the position that
 * updatePriceValueForOriginalSpecial records. Other methods split hidden steps from visible ones
 * and read or set the selected option of the model's configurable option groups. The no-argument
 * methods need createRequireData first, and several are synchronized on this instance.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.DescriptionBuilder;

public class DealDetailHelperUtil {
    private static final String TAG = "DealDetailHelperUtil";
    /**
     * The deal model used by every method that takes no model argument; it is assigned only
     * through createRequireData.
     */
    private ProductDbDto productDbDto;

    /**
     * Orders links by ascending position. updatePriceValueForOriginalSpecial sets each position to
     * the link's list index, so sorting with this restores that order, e.g. positions 2, 0, 1
     * become 0, 1, 2.
     */
    public static class OriginalProductSortCompare implements Comparator<ProductLinks> {

        @Override
        public int compare(ProductLinks product, ProductLinks product1) {
            int one = product.getPosition();
            int second = product1.getPosition();
            if (one < second) {
                return -1;
            } else if (one > second) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    /**
     * Collections.sort is stable, so when this comparator pushes the one matching link to the end,
     * every other link keeps its relative order.
     */
    public static class DisableProductSortCompare implements Comparator<ProductLinks> {
        private ProductLinks disableProductLinks;

        // declaring the constructor
        public DisableProductSortCompare(ProductLinks disableProductJsonObject) {
            this.disableProductLinks = disableProductJsonObject;
        }

        // The disabled product sorts after all others
        @Override
        public int compare(ProductLinks jsonObject1, ProductLinks jsonObject2) {
            // The matching link maps to 0 and any other link to 1, and the higher key ranks first.
            // For example, compare(other, disabled) gives 1 against 0 and returns -1, so the other
            // link comes first.
            int one, second;
            if (jsonObject1.getId() == disableProductLinks.getId()) {
                one = 0;
            } else {
                one = 1;
            }
            if (jsonObject2.getId() == disableProductLinks.getId()) {
                second = 0;
            } else {
                second = 1;
            }
            if (one > second) {
                return -1;
            } else if (one < second) {
                return 1;
            } else {
                return 0;
            }

        }

    }

    /**
     * Collects each link that has a constraint, has reached its max limit (judged with this
     * helper), and has zero quantity. It then re-sorts the step's list once per collected link, so
     * each one ends up behind the links that were not collected.
     */
    public synchronized void checkAndSortDisableProduct(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null) {
            // Links are collected first and sorted only after the loop, so the list is not
            // reordered while it is being walked by index. Links with no helper or no constraint
            // are never collected.
            HashMap<ProductLinks, BundleProductOptions> hashMap = new HashMap<>();
            for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                ProductLinks productLink = bundleProductOptions.getProductLinksList().get(j);
                if (productLink != null) {
                    if (productLink.getDealListHelperUtil() != null) {
                        //1. Check disable product constraint
                        Constraint constraint = productLink.getDealListHelperUtil().checkProductConstraint();
                        if (constraint != null) {
                            if (productLink.getDealListHelperUtil().isMaxLimitAdded(constraint, this) && productLink.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty() == 0) {
                                hashMap.put(productLink, bundleProductOptions);
                            }
                        }
                    }
                }
            }
            // Iteration order of a HashMap is unspecified, so when several links qualify, their
            // final order among themselves depends on that order: each sort moves only its own key
            // to the end.
            for (Map.Entry<ProductLinks, BundleProductOptions> me : hashMap.entrySet()) {
                // Every entry maps to the same step passed in, so this flags that step as sorted
                // once any link qualified.
                me.getValue().sortingStatus = true;
                sortProductList(me.getKey(), me.getValue().getProductLinksList());
            }
        }
    }

    /**
     * Sorts the given list in place; only links whose id matches disableProductLinks move.
     */
    public void sortProductList(ProductLinks disableProductLinks, List<ProductLinks> productLinksList) {
        Collections.sort(productLinksList, new DisableProductSortCompare(disableProductLinks));
    }

    /**
     * Returns true at the first non-null link with quantity above zero, and false for a null step,
     * a null list or no such link. Each non-null link must carry a deal list helper here, as it is
     * used without a check.
     */
    public boolean checkAnyProductAddedForThisStep(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions != null) {
            if (bundleProductOptions.getProductLinksList() != null) {
                for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                    ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(j);
                    if (productLinks != null) {
                        if (productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sets the quantity of every non-null link in the step to zero; like the check above, each
     * such link must carry a deal list helper.
     */
    public void removeAllAddedProductForCurrentStep(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions != null) {
            if (bundleProductOptions.getProductLinksList() != null) {
                for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                    ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(j);
                    if (productLinks != null) {
                        productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().setQty(0);
                    }
                }
            }
        }
    }

    /**
     * Returns the first option flagged selected (isSelected 1), or null when none is; optionList
     * itself must be non-null.
     */
    public Option getSelectedOptionWithOutSelected(List<Option> optionList) {
        Option option = null;
        for (int j = 0; j < optionList.size(); j++) {
            if (optionList.get(j).getIsSelected() == 1) {
                option = optionList.get(j);
                break;
            }
        }
        return option;
    }

    /**
     * Applies the per-step position and price update below to every step of the given model, in
     * list order.
     */
    public void updatePriceValueForOriginalSpecial(ProductDbDto productModel) {
        List<BundleProductOptions> bundleProductOptionsList = productModel.getBundleProductOptions();
        if (bundleProductOptionsList != null && bundleProductOptionsList.size() > 0) {
            for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                updatePriceValueForOriginalSpecial(bundleProductOptionsList.get(i));
            }
        }
    }

    /**
     * Searches only the first configurable option group for an option with this id, whether or not
     * it is selected. It returns null when the model has no groups, the first group has no
     * options, or no id matches.
     */
    public Option getSelectedOptionWithOutSelected(int optionId, ProductDbDto productDbDto) {
        Option option = null;
        if (productDbDto != null && productDbDto.getConfigurableProductOptions() != null && productDbDto.getConfigurableProductOptions().size() > 0) {
            List<ConfigurableProductOption> productOptionList = productDbDto.getConfigurableProductOptions();
            if (productOptionList.get(0).getOptions() != null) {
                List<Option> optionList = ((ConfigurableProductOption) productDbDto.getConfigurableProductOptions().get(0)).getOptions();
                for (int j = 0; j < optionList.size(); j++) {
                    if (optionId == optionList.get(j).getId()) {
                        option = optionList.get(j);
                        break;
                    }
                }
            }
        }
        return option;
    }

    /**
     * Records each non-null link's list index as its position, which OriginalProductSortCompare
     * later uses to restore this order; links [A, B, C] get 0, 1, 2. For links of type
     * "configurable" (case ignored), each item's current price is copied into both its original
     * and special price. getTypeId must not be null here.
     */
    public void updatePriceValueForOriginalSpecial(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions != null) {
            if (bundleProductOptions.getProductLinksList() != null && bundleProductOptions.getProductLinksList().size() > 0) {
                List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                for (int j = 0; j < productLinksList.size(); j++) {
                    ProductLinks productLinks = productLinksList.get(j);
                    if (productLinks != null) {
                        productLinks.setPosition(j);
                        if (productLinks.getTypeId().equalsIgnoreCase("configurable")) {
                            if (productLinks.getItemsList() != null && productLinks.getItemsList().size() > 0) {
                                List<Item> itemList = productLinks.getItemsList();
                                for (int k = 0; k < itemList.size(); k++) {
                                    Item subItem = itemList.get(k);
                                    if (subItem != null) {
                                        subItem.setOriginalPrice(subItem.getPrice());
                                        subItem.setSpecialPrice(subItem.getPrice());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the per-step disabled-product sort over every step of the stored model, in step order;
     * it does nothing if the model or its step list is null.
     */
    public synchronized void checkAndSortDisableProduct() {
        if (productDbDto != null) {
            if (productDbDto.getBundleProductOptions() != null) {
                List<BundleProductOptions> originalStepList = productDbDto.getBundleProductOptions();
                for (int i = 0; i < originalStepList.size(); i++) {
                    BundleProductOptions bundleProductOptions = originalStepList.get(i);
                    checkAndSortDisableProduct(bundleProductOptions);
                }
            }
        }
    }

    private void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
    }

    /**
     * Finds the first stored step with the same id as the argument and gives it the argument's
     * link list. It needs the stored model and its step list to be non-null whenever the argument
     * is non-null.
     */
    public void updateStepData(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions != null) {
            for (int j = 0; j < productDbDto.getBundleProductOptions().size(); j++) {
                BundleProductOptions optionsData = productDbDto.getBundleProductOptions().get(j);
                if (optionsData.getId() == bundleProductOptions.getId()) {
                    optionsData.setProductLinksList(bundleProductOptions.getProductLinksList());
                    break;
                }
            }
        }
    }

    /**
     * Returns true only when the model, its step list, every step and every step's link list are
     * non-null. An empty step list therefore counts as loaded.
     */
    public boolean checkAllStepsLoad() {
        if (productDbDto != null) {
            if (productDbDto.getBundleProductOptions() != null) {
                for (int j = 0; j < productDbDto.getBundleProductOptions().size(); j++) {
                    BundleProductOptions bundleProductOptions = productDbDto.getBundleProductOptions().get(j);
                    if (bundleProductOptions == null) {
                        return false;
                    }
                    if (bundleProductOptions.getProductLinksList() == null) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The loop does not stop at a match, so this returns the last link with quantity above zero,
     * e.g. quantities [1, 0, 2] yield the third link. It returns null when none is chosen, and
     * links without a helper are skipped.
     */
    public ProductLinks getStepSelectedProductObject(List<ProductLinks> productLinksList) {
        ProductLinks selectedProductLink = null;
        for (int j = 0; j < productLinksList.size(); j++) {
            ProductLinks productLinks = productLinksList.get(j);
            if (productLinks != null && productLinks.getDealListHelperUtil() != null) {
                if (productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty() > 0) {
                    selectedProductLink = productLinks;
                }
            }
        }
        return selectedProductLink;
    }

    /**
     * Picks the step by index: an index at or past the step count, or a null model, gives false,
     * and stepPosition must not be negative. Add-on steps always count as complete. Otherwise
     * quantities of links with a helper are summed and compared with the step minimum, e.g.
     * quantities 1 and 1 against a minimum of 2 give true.
     */
    public synchronized boolean getCurrentStepCompleteOrNot(int stepPosition) {
        BundleProductOptions bundleProductOptions = null;
        if (productDbDto != null && productDbDto.getBundleProductOptions() != null) {
            List<BundleProductOptions> originalStepList = productDbDto.getBundleProductOptions();
            if (originalStepList.size() > stepPosition) {
                bundleProductOptions = originalStepList.get(stepPosition);
            }
        }
        if (bundleProductOptions == null)
            return false;
        if (bundleProductOptions.getIsAddon() == 1)
            return true;
        int selected = 0;
        if (bundleProductOptions.getProductLinksList() != null) {
            for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(j);
                if (productLinks != null) {
                    if (productLinks.getDealListHelperUtil() != null)
                        selected = selected + productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();
                }
            }
        }
        return selected >= bundleProductOptions.getMinimumQty();
    }

    /**
     * Unlike the method above, a null step or a null link list gives false even for an add-on
     * step. When called from a deal update, an add-on step passes only once isAddonSelected is
     * set, and otherwise it falls through to the quantity sum. Any other call lets an add-on step
     * pass at once.
     */
    public synchronized boolean getStepMinimumSelectedDone(boolean isFromDealUpdate, BundleProductOptions bundleProductOptions) {
        int selected = 0;
        if (bundleProductOptions != null) {
            if (bundleProductOptions.getProductLinksList() != null) {
                if (isFromDealUpdate) {
                    if (bundleProductOptions.getIsAddon() == 1 && bundleProductOptions.isAddonSelected)
                        return true;
                } else {
                    if (bundleProductOptions.getIsAddon() == 1)
                        return true;
                }
                for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                    ProductLinks childProduct = bundleProductOptions.getProductLinksList().get(j);
                    if (childProduct != null) {
                        if (childProduct.getDealListHelperUtil() != null)
                            selected = selected + childProduct.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();
                    }
                }
                return selected >= bundleProductOptions.getMinimumQty();
            }
        }
        return false;
    }

    /**
     * Builds a new list of the steps whose isHidden is 0, leaving the input untouched; every
     * element of the input must be non-null.
     */
    public List<BundleProductOptions> getFilterBundleOption(List<BundleProductOptions> list) {
        List<BundleProductOptions> optionsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsHidden() == 0) {
                optionsList.add(list.get(i));
            }
        }
        return optionsList;
    }

    /**
     * Splits the model's steps into visible and hidden lists and stores both back on the model. It
     * returns early once a non-empty hidden list exists, so the already filtered visible list is
     * not split again. When nothing was hidden, a repeat call only rebuilds the same visible list.
     */
    public void setFilterOriginalBundleOption(ProductDbDto productDbDto1) {
        List<BundleProductOptions> bundleProductOptions, hideBundleProductOptions;
        if (productDbDto1.getHideBundleProductOptions() != null && productDbDto1.getHideBundleProductOptions().size() > 0) {
            return;
        }
        bundleProductOptions = new ArrayList<>();
        hideBundleProductOptions = new ArrayList<>();
        for (int i = 0; i < productDbDto1.getBundleProductOptions().size(); i++) {
            if (productDbDto1.getBundleProductOptions().get(i).getIsHidden() == 0) {
                bundleProductOptions.add(productDbDto1.getBundleProductOptions().get(i));
            } else {
                hideBundleProductOptions.add(productDbDto1.getBundleProductOptions().get(i));
            }
        }
        productDbDto1.setHideBundleProductOptions(hideBundleProductOptions);
        productDbDto1.setBundleProductOptions(bundleProductOptions);
    }

    /**
     * Same lookup as getSelectedOptionWithOutSelected by id, but an option with the matching id
     * that is not selected yields null, because the loop only stops on a selected match.
     */
    public Option getSelectedOptionWithSelected(int optID, ProductDbDto productDbDto) {
        Option option = null;
        if (productDbDto != null && productDbDto.getConfigurableProductOptions() != null && productDbDto.getConfigurableProductOptions().size() > 0) {
            List<ConfigurableProductOption> productOptionList = productDbDto.getConfigurableProductOptions();
            if (productOptionList.get(0).getOptions() != null) {
                List<Option> optionList = ((ConfigurableProductOption) productDbDto.getConfigurableProductOptions().get(0)).getOptions();
                for (int j = 0; j < optionList.size(); j++) {
                    if (optID == optionList.get(j).getId()) {
                        if (optionList.get(j).getIsSelected() == 1) {
                            option = optionList.get(j);
                            break;
                        }
                    }
                }
            }
        }
        return option;
    }

    public ProductDbDto getProductDbDto() {
        return productDbDto;
    }

    /**
     * In the first configurable option group, marks the option with the given id as selected and
     * every other one as not selected; if no id matches, all become unselected. option must be
     * non-null once that group has options.
     */
    public void setSizeSelection(Option option, ProductDbDto productDbDto) {
        if (productDbDto != null && productDbDto.getConfigurableProductOptions() != null && productDbDto.getConfigurableProductOptions().size() > 0) {
            if (productDbDto.getConfigurableProductOptions().get(0).getOptions() != null) {
                List<Option> optionList = (productDbDto.getConfigurableProductOptions().get(0)).getOptions();
                for (int i = 0; i < optionList.size(); i++) {
                    if (option.getId() == optionList.get(i).getId()) {
                        optionList.get(i).setIsSelected(1);
                    } else {
                        optionList.get(i).setIsSelected(0);
                    }
                }
            }
        }
    }

    /**
     * Stores the model that getTotalPrice, getTotalStepPrice, updateStepData and the other
     * no-argument methods read; those need this call to have run first.
     */
    public void createRequireData(ProductDbDto productDbDto) {
        setProductDbDto(null);
        setProductDbDto(productDbDto);
    }

    /**
     * For each step with links, restores the original order by position and clears
     * isAddonSelected. It then drops every link's deal list helper, which held the link's quantity
     * and customization. Methods that guard against a null helper then count those links as not
     * chosen.
     */
    public void resetProductData() {
        if (productDbDto != null) {
            List<BundleProductOptions> bundleProductOptions = productDbDto.getBundleProductOptions();
            if (bundleProductOptions != null && bundleProductOptions.size() > 0) {
                for (int i = 0; i < bundleProductOptions.size(); i++) {
                    BundleProductOptions cloneBundleProductOptions = bundleProductOptions.get(i);
                    if (cloneBundleProductOptions != null) {
                        if (cloneBundleProductOptions.getProductLinksList() != null && cloneBundleProductOptions.getProductLinksList().size() > 0) {
                            Collections.sort(cloneBundleProductOptions.getProductLinksList(), new OriginalProductSortCompare());
                            cloneBundleProductOptions.isAddonSelected = false;
                            List<ProductLinks> productLinksList = cloneBundleProductOptions.getProductLinksList();
                            for (int j = 0; j < productLinksList.size(); j++) {
                                ProductLinks productLinks = productLinksList.get(j);
                                if (productLinks != null) {
                                    productLinks.setDealListHelperUtil(null);
                                }

                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Adds selling price times quantity for each link in the step that has quantity above zero and
     * customization detail data. For example, quantity 2 at selling price 1.5 adds 3.0, and links
     * without that data add nothing.
     */
    public float getStepExtraPrice(BundleProductOptions bundleProductOptions) {
        float extraPrice = 0.0f;
        if (bundleProductOptions != null) {
            if (bundleProductOptions.getProductLinksList() != null) {
                for (int i = 0; i < bundleProductOptions.getProductLinksList().size(); i++) {
                    ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(i);
                    if (productLinks != null) {
                        if (productLinks.getDealListHelperUtil() != null) {
                            if (productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil() != null) {
                                int qty = productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();
                                if (qty > 0) {
                                    if (productLinks.getDealListHelperUtil().getAddedCustomization() != null) {
                                        if (productLinks.getDealListHelperUtil().getAddedCustomization().getCustomizationDetailData() != null) {
                                            extraPrice = extraPrice + (productLinks.getDealListHelperUtil().getAddedCustomization().getCustomizationDetailData().getSellingPrice() * productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty());
                                            Log.d(TAG, "getStepExtraPrice: ");
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        return extraPrice;
    }

    /**
     * Does the same sum as getStepExtraPrice over every step of the stored model; the model and
     * its step list must be set, as they are used without a null check.
     */
    public float getTotalStepPrice() {
        float totalPrice = 0.0f;
        for (int j = 0; j < productDbDto.getBundleProductOptions().size(); j++) {
            BundleProductOptions bundleProductOptions = productDbDto.getBundleProductOptions().get(j);
            if (bundleProductOptions != null) {
                if (bundleProductOptions.getProductLinksList() != null && bundleProductOptions.getProductLinksList().size() > 0) {
                    if (bundleProductOptions.getProductLinksList() != null) {
                        List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                        for (int i = 0; i < productLinksList.size(); i++) {
                            ProductLinks productLinks = productLinksList.get(i);
                            if (productLinks != null) {
                                if (productLinks.getDealListHelperUtil() != null) {
                                    if (productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil() != null) {
                                        int qty = productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();
                                        if (qty > 0) {
                                            if (productLinks.getDealListHelperUtil().getAddedCustomization() != null) {
                                                if (productLinks.getDealListHelperUtil().getAddedCustomization().getCustomizationDetailData() != null) {
                                                    totalPrice = totalPrice + (productLinks.getDealListHelperUtil().getAddedCustomization().getCustomizationDetailData().getSellingPrice() * productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty());
                                                    Log.d(TAG, "getTotalStepPrice: ");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
        return totalPrice;
    }

    /**
     * The sum of all step customizations plus the model's special original price, e.g. 3.0 from
     * steps and 10.0 base give 13.0.
     */
    public float getTotalPrice() {
        float totalPrice = getTotalStepPrice();
        return totalPrice + productDbDto.getSpecialOriginalPrice();
    }

    /**
     * Walks every option group and folds in the title of each selected option. While the running
     * title is empty the title goes through BundleFactory.newBuilder; after that, each one goes
     * through DescriptionBuilder.builderOf with the " | " separator. It returns an empty string
     * when nothing is selected.
     */
    public String getSubTitle(ProductDbDto productDbDto) {
        String title = "";
        if (productDbDto != null && productDbDto.getConfigurableProductOptions() != null && productDbDto.getConfigurableProductOptions().size() > 0) {
            for (int j = 0; j < productDbDto.getConfigurableProductOptions().size(); j++) {
                ConfigurableProductOption configurableProductOption = productDbDto.getConfigurableProductOptions().get(j);
                if (configurableProductOption != null && configurableProductOption.getOptions() != null && configurableProductOption.getOptions().size() > 0) {
                    for (int k = 0; k < configurableProductOption.getOptions().size(); k++) {
                        Option option = configurableProductOption.getOptions().get(k);
                        if (option != null) {
                            if (option.getIsSelected() == 1) {
                                if (EmptyStringChecker.isEmpty(title)) {
                                    title = BundleFactory.newBuilder(title).append(option.getTitle()).toString();
                                } else {
                                    title = DescriptionBuilder.builderOf(title, " | ").append(option.getTitle()).toString();
                                }
                            }
                        }
                    }
                }
            }

        }
        return title;
    }

    /**
     * Returns the id of the first selected option found, scanning groups and then their options in
     * list order, or 0 when the model has no groups or nothing is selected.
     */
    public int getSelectedVariant(ProductDbDto productDbModel) {
        int optionId = 0;
        if (productDbModel != null && productDbModel.getConfigurableProductOptions() != null && productDbModel.getConfigurableProductOptions().size() > 0) {
            for (int j = 0; j < productDbModel.getConfigurableProductOptions().size(); j++) {
                ConfigurableProductOption configurableProductOption = productDbModel.getConfigurableProductOptions().get(j);
                if (configurableProductOption != null && configurableProductOption.getOptions() != null && configurableProductOption.getOptions().size() > 0) {
                    for (int i = 0; i < configurableProductOption.getOptions().size(); i++) {
                        Option option = configurableProductOption.getOptions().get(i);
                        if (option != null) {
                            if (option.getIsSelected() == 1) {
                                return option.getId();
                            }
                        }
                    }
                }
            }
        }
        return optionId;
    }

}
