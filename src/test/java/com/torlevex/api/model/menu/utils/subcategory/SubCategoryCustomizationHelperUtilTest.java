/*
 * Builds a deal customization with SubCategoryCustomizationHelperUtil for one product and checks
 * the name given to the second step. The product already has quantity 1, a customization keyed by
 * its id and empty detail data, and the deal's category has a name.
 */
package com.torlevex.api.model.menu.utils.subcategory;

import static org.junit.Assert.assertEquals;

import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.CategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryCustomizationHelperUtilTest {

    @Test
    public void aDealNamesItsFirstStepWithTheLocalizedText() {
        ProductDbDto product = new ProductDbDto();
        product.setId(7);
        SubCategoryListHelperUtil listHelper = new SubCategoryListHelperUtil();
        listHelper.getSubCategoryCustomizationHelperUtil().setQty(1);
        // The customization JSON is keyed by the product's id, 7 here, matching setId above.
        listHelper.getAddedCustomization().setCustomization("{\"7\":{}}");
        listHelper.getAddedCustomization().setCustomizationDetailData(new CustomizationDetailData());
        product.setSubCategoryListHelperUtil(listHelper);
        // The deal holds two texts, and the step name expected below uses the first of them.
        SubCategoryDetailHelperUtil deal = new SubCategoryDetailHelperUtil("first", "second");
        CategoryModel category = new CategoryModel();
        category.setName("Pizza deal");
        deal.setCategoryModel(category);

        SubCategoryCustomizationHelperUtil built = SubCategoryCustomizationHelperUtil.getInstance()
                .getDealCustomization(5f, Collections.singletonList(product), "{\"subItem\":[]}", deal);

        // Index 1 is the second step of the built list, so the list must hold at least two steps
        // for this to pass.
        assertEquals("Select first pizza", built.getCustomizationDetailDataList().get(1).getStepName());
    }
}
