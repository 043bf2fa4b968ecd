/*
 * Deal variant of SimpleDetailHelperUtil that works on the inherited productLinks, actualDataSet
 * and cloneDataSet fields. createRequireData clears both lists, stores the link, and then fills
 * the lists either through the inherited no-argument loader or from the steps held by the link's
 * deal list helper. getTotalPrice then prices the link from the cloned steps.
 */
package com.torlevex.api.model.menu.utils.deal;

import android.util.Log;

import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.utils.simple.SimpleDetailHelperUtil;

import java.util.List;

public class DealSimpleDetailHelperUtil extends SimpleDetailHelperUtil {

    private static final String TAG = "DealSimpleDetailHelperUtil";

    /**
     * Starts from the link's own price and adds price times selected count for each selected link
     * in the cloned steps whose default value is not 1. For example, base 5.0 plus a link at 1.0
     * selected twice gives 7.0, while a default link adds nothing.
     */
    @Override
    public float getTotalPrice() {
        float totalPrice = productLinks.getPrice();
        if (cloneDataSet != null) {
            for (int j = 0; j < cloneDataSet.size(); j++) {
                if (cloneDataSet.get(j) instanceof BundleProductOptions) {
                    BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(j);
                    if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null) {
                        List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                        for (int i = 0; i < productLinksList.size(); i++) {
                            ProductLinks productLinks = productLinksList.get(i);
                            if (productLinks.getSelected() > 0) {
                                if (productLinks.getDefaultValue() != 1) {
                                    totalPrice = totalPrice + (productLinks.getPrice() * productLinks.getSelected());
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
     * Puts each step of the helper's clone list as-is into actualDataSet and a fresh clone into
     * cloneDataSet. If cloning throws, that step lands only in actualDataSet, so the two lists can
     * differ in length.
     */
    private void getBundleActualAndCloneData(DealListHelperUtil dealListHelperUtil) {
        if (dealListHelperUtil.getCloneBundleProductOptions() != null) {
            for (int i = 0; i < dealListHelperUtil.getCloneBundleProductOptions().size(); i++) {
                BundleProductOptions cloneBundleProductOptions = dealListHelperUtil.getCloneBundleProductOptions().get(i);
                actualDataSet.add(cloneBundleProductOptions);
                try {
                    BundleProductOptions cloneBundleProductOptions1 = (BundleProductOptions) cloneBundleProductOptions.clone();
                    cloneDataSet.add(cloneBundleProductOptions1);
                } catch (CloneNotSupportedException e) {
                }
            }
        }
    }


    private void setProductLinks(ProductLinks productLinks) {
        this.productLinks = productLinks;
    }

    /**
     * Clearing both lists first keeps repeated calls from piling up steps. When isFromSimpleScreen
     * is false, productLinks must carry a non-null deal list helper, as its clone steps are read
     * directly.
     */
    public void createRequireData(boolean isFromSimpleScreen, ProductLinks productLinks) {
        actualDataSet.clear();
        cloneDataSet.clear();
        setProductLinks(null);
        setProductLinks(productLinks);
        if (isFromSimpleScreen) {
            getBundleActualAndCloneData();
        } else {
            getBundleActualAndCloneData(productLinks.getDealListHelperUtil());
        }
        Log.d("TAG", "createRequireData: ");

    }
}
