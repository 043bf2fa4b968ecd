/*
 * Holds the bundle options of one product in two parallel lists: an actual list of the source
 * objects and a clone list of copies that the UI edits. The options come from a ProductDbDto when
 * one is set, and otherwise from productLinks. createRequireData or resetCloneObject fills both
 * lists. The stepper helpers and getTotalPrice then read the clone list, while
 * SimpleCustomizationHelperUtil compares the two lists to detect a customization. setCustomization
 * writes a saved JSON customization back onto the clone list.
 */
package com.torlevex.api.model.menu.utils.simple;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.List;

public class SimpleDetailHelperUtil {

    private static final String TAG = SimpleDetailHelperUtil.class.getSimpleName();

    /**
     * Fallback source used whenever productDbDto is null. Nothing in this class sets it, so it is
     * protected.
     */
    protected ProductLinks productLinks;

    /**
     * Copies that receive user selections; the actual list keeps the original objects for
     * comparison and for the default description.
     */
    protected List<IProductDetail> cloneDataSet = new ArrayList<>();
    protected List<IProductDetail> actualDataSet = new ArrayList<>();

    private ProductDbDto productDbDto;

    /**
     * With both productDbDto and productLinks null this throws.
     */
    private List<BundleProductOptions> getBundleProductOptions() {

        return productDbDto != null ? productDbDto.getBundleProductOptions() : productLinks.getBundleProductOptions();
    }

    /**
     * True if any selected actual link has the clone link's id, meaning the clone link was part of
     * the original selection.
     */
    public boolean checkDefaultSelectionWithActualList(ProductLinks cloneProductLinks, List<ProductLinks> actualProductLinks) {
        boolean result = false;
        for (int i = 0; i < actualProductLinks.size(); i++) {
            if (actualProductLinks.get(i).getSelected() == 1) {
                if (actualProductLinks.get(i).getId() == cloneProductLinks.getId()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Both lists are cleared before loading, so calling this again replaces the old product's
     * options instead of appending to them.
     */
    public void createRequireData(ProductDbDto productDbDto) {
        actualDataSet.clear();
        cloneDataSet.clear();
        setProductDbDto(null);
        setProductDbDto(productDbDto);
        getBundleActualAndCloneData();
    }

    // Actual data
    public List<IProductDetail> getActualDataSet() {
        return actualDataSet;
    }

    /**
     * Adds each option to the actual list and a clone() copy to the clone list. Options whose
     * clone throws CloneNotSupportedException go into the actual list only, so the two lists can
     * then differ in length.
     */
    public void getBundleActualAndCloneData() {

        List<BundleProductOptions> bundleProductOptionsList = getBundleProductOptions();
        if (bundleProductOptionsList == null) {
            return;
        }
        BundleProductOptions bundleProductOptions;
        for (int i = 0; i < bundleProductOptionsList.size(); i++) {
            bundleProductOptions = (BundleProductOptions) bundleProductOptionsList.get(i);

            actualDataSet.add(bundleProductOptions);
            try {
                cloneDataSet.add((BundleProductOptions) bundleProductOptions.clone());
            } catch (CloneNotSupportedException exception) {
            }
        }
    }

    // Cloned data
    public List<IProductDetail> getCloneDataSet() {
        return cloneDataSet;
    }


    /**
     * The base price: the product's special original price, or the link price on the deal path.
     */
    public float getDefaultPrice() {
        return productDbDto != null ? productDbDto.getSpecialOriginalPrice() : productLinks.getPrice();
    }

    public ProductDbDto getProductDbDto() {
        return productDbDto;
    }

    /**
     * Sums selectionQty over an option's links, skipping null entries. The option must have a
     * non-null link list.
     */
    public int getSelectedQtyStepper(BundleProductOptions bundleProductOptions) {
        int selectedQty = 0;

        ProductLinks productLinks;
        for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
            productLinks = (ProductLinks) (bundleProductOptions.getProductLinksList().get(j));
            if (productLinks == null) {
                continue;
            }
            selectedQty = selectedQty + productLinks.getSelectionQty();
        }
        return selectedQty;
    }

    /**
     * Adds price × selected for each selected non-default link in the clone list, because default
     * links are already in the base price. Example: base 8.0 plus one extra link at 1.5 gives 9.5.
     * Stepper counts in selectionQty are not used here.
     */
    public float getTotalPrice() {
        float totalPrice = getDefaultPrice();

        if (cloneDataSet != null) {
            for (int i = 0; i < cloneDataSet.size(); i++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions) {

                    BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                    if (bundleProductOptions == null || bundleProductOptions.getProductLinksList() == null) {
                        continue;
                    }
                    ProductLinks productLinks;
                    List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                    for (int j = 0; j < productLinksList.size(); j++) {
                        productLinks = (ProductLinks) productLinksList.get(j);
                        if (productLinks.getSelected() > 0 && productLinks.getDefaultValue() != 1) {
                            totalPrice = totalPrice + (productLinks.getPrice() * productLinks.getSelected());
                        }
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * Reached only when the summed quantity exactly equals the maximum. For example, max 3 with
     * quantities 1 and 2 gives true, and a total above 3 gives false.
     */
    public boolean isMaxLimitStepper(BundleProductOptions bundleProductOptions) {
        boolean isMaxLimit = false;

        int selectedQty = 0;
        int maxStepperQty = bundleProductOptions.getMaximumQty();
        ProductLinks productLinks;

        for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
            productLinks = (ProductLinks) (bundleProductOptions.getProductLinksList().get(j));
            if (productLinks == null) {
                continue;
            }

            selectedQty = selectedQty + productLinks.getSelectionQty();
        }
        if (maxStepperQty == selectedQty) {
            isMaxLimit = true;
        }

        return isMaxLimit;
    }

    /**
     * True while the summed stepper quantity is below the option's minimum; for example, min 2
     * with a total of 1 gives true.
     */
    public boolean isMinLimitStepper(BundleProductOptions bundleProductOptions) {
        boolean isMinLimit = false;

        int selectedQty = 0;
        int minStepperQty = bundleProductOptions.getMinimumQty();
        ProductLinks productLinks;

        for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
            productLinks = (ProductLinks) bundleProductOptions.getProductLinksList().get(j);
            if (productLinks == null) {
                continue;
            }
            selectedQty = selectedQty + productLinks.getSelectionQty();
        }
        if (minStepperQty > selectedQty) {
            isMinLimit = true;
        }
        return isMinLimit;
    }

    /**
     * Discards all edits by rebuilding both lists from the current source product.
     */
    public void resetCloneObject() {
        cloneDataSet.clear();
        actualDataSet.clear();
        getBundleActualAndCloneData();
    }

    /**
     * Replaces the list reference itself, so later clears by this class also empty the caller's
     * list.
     */
    public void setActualDataSet(List<IProductDetail> actualDataSet) {
        this.actualDataSet = actualDataSet;
    }

    /**
     * Decodes into this object's clone list. The returned helper has no fields set until a
     * checkProduct call runs on it.
     */
    public SimpleCustomizationHelperUtil setCustomization(String customizationData) {
        SimpleCustomizationHelperUtil simpleCustomizationHelperUtil = SimpleCustomizationHelperUtil.getInstance();
        simpleCustomizationHelperUtil.decodeConfigurableCustomization(this, customizationData);
        return simpleCustomizationHelperUtil;
    }

    public void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
    }

    /**
     * Radio-style selection: only the link at index tag is marked selected, and an out-of-range
     * tag leaves every link unselected.
     */
    public void setSelectedAsPerPosition(int tag, List<ProductLinks> productLinksList) {

        for (int i = 0; i < productLinksList.size(); i++) {
            productLinksList.get(i).setSelected(i == tag ? 1 : 0);
        }
    }
}
