/*
 * Splits a category's products into a list of bundle steps and answers selection and price
 * questions about those steps and about subcategory and option lists. Callers set the category,
 * and optionally a parent category, through the setters before calling createDynamicBundleData,
 * which rebuilds the shared step list. getTotalStepPrice, resetProductData and the step getters
 * then work on that list and on the per-product helper objects hung off each ProductDbDto. The
 * remaining lookups (selected subcategory, selected option, size selection, price copying) use
 * only their arguments and do not touch the instance state.
 */
package com.torlevex.api.model.menu.utils.subcategory;

import android.util.Log;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.SubCategoryModel;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.DescriptionBuilder;

public class SubCategoryDetailHelperUtil {





    //================================================================================
    // variable declaration
    //================================================================================
    private final static String TAG = SubCategoryDetailHelperUtil.class.getSimpleName();




    /**
     * Set through its setter; none of the methods shown here reads it.
     */
    private SubCategoryModel subCategoryModel;
    /**
     * Supplies the products copied into every step and the fallback step-repeat count; it must be
     * set before createDynamicBundleData runs, or getCategoryModel() returns null and the call
     * fails.
     */
    private CategoryModel categoryModel;
    /**
     * Optional; when set and its step repeat passes the emptiness check, its value decides the
     * step count instead of the category's own.
     */
    private CategoryModel parentCategoryModel;

    /**
     * Rebuilt in place by createDynamicBundleData; the getter returns this same instance, so a
     * caller holding it sees the rebuilt contents.
     */
    private ArrayList<SubCategoryStepModel> subCategoryStepModelList = new ArrayList<>();


    /**
     * Subtitles for the steps: the first goes on step 0 and the second on every later step.
     */
    private String firstPizzaTitle, secondPizzaTitle;


    //================================================================================
    // variable declaration End
    //================================================================================


    //================================================================================
    // Constructor
    //================================================================================


    public SubCategoryDetailHelperUtil(String firstPizzaTitle, String secondPizzaTitle) {
        this.firstPizzaTitle = firstPizzaTitle;
        this.secondPizzaTitle = secondPizzaTitle;

    }

    //================================================================================
    // Constructor End
    //================================================================================



    //===============================================================================
    // Public  Method
    //===============================================================================

    public void createDynamicBundleData() {
        // Starts at 1, so a category with no usable step repeat on either model still gets two
        // steps, because the loop below runs numberOfSteps + 1 times.
        SubCategoryStepModel subCategoryStepModel = null;
        int numberOfSteps = 1;

        // the parent category's step repeat takes precedence over the category's own
        if (this.parentCategoryModel != null && !EmptyStringChecker.t(this.parentCategoryModel.getStepRepeat()))
            numberOfSteps = Integer.parseInt(this.parentCategoryModel.getStepRepeat());
        else if (!EmptyStringChecker.t(this.getCategoryModel().getStepRepeat()))
            numberOfSteps = Integer.parseInt(this.getCategoryModel().getStepRepeat());


        // Clearing first means repeated calls replace the steps rather than appending duplicates.
        this.subCategoryStepModelList.clear();

        // Stamps every product with the owning category's id before the products are handed to the
        // steps.
        for (int i = 0; i < this.getCategoryModel().getProducts().size(); i++)
            this.getCategoryModel().getProducts().get(i).setCatId(this.getCategoryModel().getId());


        // A shallow copy: the list is new but the ProductDbDto objects are the same ones held by
        // the category, so per-product state set through a step is visible through the category
        // too.
        List<ProductDbDto> productDbDtoList = new ArrayList<>(this.getCategoryModel().getProducts());
        // Produces numberOfSteps + 1 steps with ids 0..numberOfSteps; for example a step repeat of
        // "2" gives three steps with ids 0, 1 and 2.
        for (int productSize = 0; productSize < numberOfSteps + 1; productSize++) {

            subCategoryStepModel = new SubCategoryStepModel();
            subCategoryStepModel.setId(productSize);


            // The one copied list made above is passed to every step in this loop.
            subCategoryStepModel.setProductDbDtoCloneList(productDbDtoList);

            if (productSize == 0) {// first Step
                subCategoryStepModel.setSubTitle(this.firstPizzaTitle);
            } else {// secondpart
                subCategoryStepModel.setSubTitle(this.secondPizzaTitle);
            }

            this.subCategoryStepModelList.add(subCategoryStepModel);

        }

    }

    public CategoryModel getCategoryModel() {
        return this.categoryModel;
    }

    /**
     * Adds up the prices of the given products: the first product contributes its default price
     * and each later one its free-item price, and every product also adds its extra price. For
     * example, with a default price of 10, a free-item price of 2 and extras of 1 and 0.5, two
     * products give 10 + 1 + 2 + 0.5 = 13.5.
     */
    public float getFreeItemTotalPrice(List<ProductDbDto> productDbDtoList) {

        float fr_pr = 0;
        // Any null along the getter chains, including a null list or a product whose helper was
        // cleared by resetProductData, ends in the catch below and returns 0 for the whole sum,
        // not just for the failing product.
        try {


            for (int amountIndex = 0; amountIndex < productDbDtoList.size(); amountIndex++) {


                float additionalItemPrice = 0;
                additionalItemPrice = amountIndex == 0 ? productDbDtoList.get(amountIndex).getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData().getDefaultPrice() : productDbDtoList.get(amountIndex).getSubCategoryListHelperUtil().getFreeItemPrice();
                fr_pr = fr_pr + additionalItemPrice + productDbDtoList.get(amountIndex).getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData().getExtraPrice();

            }
        } catch (NullPointerException e) {
            return 0;
        }
        return fr_pr;
    }

    public CategoryModel getParentCategoryModel() {
        return parentCategoryModel;
    }

    /**
     * Returns the subcategory whose id matches and whose selected flag is 1; a matching id that is
     * not selected gives null, just as no match does.
     */
    public SubCategoryModel getSelectedOptionWithSelected(int subCategoryModelId, CategoryModel category_model) {

        if (category_model != null && category_model.getSubcategories() != null && category_model.getSubcategories().size() > 0) {
            List<SubCategoryModel> subcategorymodels = category_model.getSubcategories();

            for (int opt = 0; opt < subcategorymodels.size(); opt++) {
                if (subCategoryModelId == subcategorymodels.get(opt).getId() && subcategorymodels.get(opt).getSelected() == 1) {
                    return subcategorymodels.get(opt);

                }
            }
        }
        return null;
    }


    /**
     * Returns the id of the first subcategory flagged as selected. Returns 0 when nothing is
     * selected or the model or its list is missing, so a caller cannot tell "none" from a selected
     * subcategory whose id is 0.
     */
    public int getSelectedVariant(CategoryModel category_model) {

        if (category_model != null && category_model.getSubcategories() != null && category_model.getSubcategories().size() > 0) {

            for (int opt = 0; opt < category_model.getSubcategories().size(); opt++) {
                SubCategoryModel subCategoryModel = category_model.getSubcategories().get(opt);
                if (subCategoryModel != null && subCategoryModel.getSelected() == 1)
                    return subCategoryModel.getId();

            }
        }
        return 0;
    }

    /**
     * Returns the first entry with selected == 1, or null; the list itself must be non-null.
     */
    public SubCategoryModel getSelectionOption(List<SubCategoryModel> productDbList) {

        for (int opt = 0; opt < productDbList.size(); opt++) {
            if (productDbList.get(opt).getSelected() == 1) {
                return productDbList.get(opt);

            }
        }
        return null;
    }

    /**
     * Sums the extra customization prices of the step's products that have a quantity above zero.
     * Products missing any helper in the chain add nothing, and a null step or null product list
     * gives 0.
     */
    public float getStepExtraPrice(SubCategoryStepModel subCategoryStepModel) {
        float stepExtraPrice = 0;


        if (subCategoryStepModel != null) {
            List<ProductDbDto> productDbDtoList = subCategoryStepModel.getProductDbDtoList();

            if (productDbDtoList != null) {

                for (int stepProductIndex = 0; stepProductIndex < productDbDtoList.size(); stepProductIndex++) {
                    ProductDbDto productDbDto = productDbDtoList.get(stepProductIndex);
                    if (productDbDto != null && productDbDto.getSubCategoryListHelperUtil() != null) {
                        if (productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil() != null) {

                            if (productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty() > 0) {


                                if (productDbDto.getSubCategoryListHelperUtil().getAddedCustomization() != null && productDbDto.getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData() != null) {
                                    stepExtraPrice = stepExtraPrice + productDbDto.getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData().getExtraPrice();
                                    Log.d(TAG, "getStepExtraPrice: ");

                                }

                            }
                        }
                    }
                }

            }
        }
        return stepExtraPrice;


    }

    /**
     * True when the quantities of all the step's products add up to at least the step's minimum.
     * For example, a minimum of 2 with quantities 1, 0 and 1 gives 2 >= 2, so true. The step must
     * not be null.
     */
    public boolean getStepMinimumSelectedDone(SubCategoryStepModel subCategoryStepModel) {// bundle
        boolean boolean_minimum_qty_done = false;
        int minimum_qty = 0;


        for (int stepProductIndex = 0; stepProductIndex < subCategoryStepModel.getProductDbDtoList().size(); stepProductIndex++) {
            ProductDbDto productDbDto = subCategoryStepModel.getProductDbDtoList().get(stepProductIndex);
            if (productDbDto != null && productDbDto.getSubCategoryListHelperUtil() != null) {

                // Products whose list helper is null are skipped and add nothing to the count.
                minimum_qty = minimum_qty + productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty();
            }
        }


        if (minimum_qty >= subCategoryStepModel.getMinimumQty()) {
            boolean_minimum_qty_done = true;
        }


        return boolean_minimum_qty_done;


    }

    /**
     * The loop does not stop at the first hit, so when several products have a quantity above
     * zero, the last one in list order is returned; null when none has.
     */
    public ProductDbDto getStepSelectedProductObject(List<ProductDbDto> productDbDtoList) {// bundle
        ProductDbDto productDbDto_obj = null;

        for (int stepProductIndex = 0; stepProductIndex < productDbDtoList.size(); stepProductIndex++) {
            ProductDbDto productDbDto = productDbDtoList.get(stepProductIndex);
            if (productDbDto != null && productDbDto.getSubCategoryListHelperUtil() != null) {
                if (productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty() > 0) {
                    //added
                    productDbDto_obj = productDbDto;
                }
            }
        }


        return productDbDto_obj;


    }


    public ArrayList<SubCategoryStepModel> getSubCategoryStepModelList() {
        return subCategoryStepModelList;
    }

    /**
     * Builds a label from the titles of every option flagged as selected, across all configurable
     * option groups of the product, in list order. Returns the initial empty string when the
     * product, its groups or its options are absent.
     */
    public String getSubTitle(ProductDbDto p) {
        String sub_title = "";

        if (p != null && p.getConfigurableProductOptions() != null && p.getConfigurableProductOptions().size() > 0) {
            for (int cProdIndex = 0; cProdIndex < p.getConfigurableProductOptions().size(); cProdIndex++) {
                ConfigurableProductOption c_pr_opt = p.getConfigurableProductOptions().get(cProdIndex);
                if (c_pr_opt != null && c_pr_opt.getOptions() != null && c_pr_opt.getOptions().size() > 0) {
                    for (int c_pr_opt_Index = 0; c_pr_opt_Index < c_pr_opt.getOptions().size(); c_pr_opt_Index++) {
                        Option option = c_pr_opt.getOptions().get(c_pr_opt_Index);
                        if (option != null && option.getIsSelected() == 1) {
                            // The first title found starts the label; each later title is appended
                            // through DescriptionBuilder with " | " as the separator.
                            if (EmptyStringChecker.t(sub_title)) {
                                sub_title = BundleFactory.newBuilder(sub_title).append(option.getTitle()).toString();
                            } else {
                                sub_title = DescriptionBuilder.builderOf(sub_title, " | ").append(option.getTitle()).toString();
                            }
                        }
                    }
                }
            }
        }

        return sub_title;
    }

    /**
     * Currently just the combined step price; kept as its own entry point for the total.
     */
    public float getTotalPrice() {
        float current_price = getTotalStepPrice();

        return current_price;
    }

    /**
     * Walks every step built by createDynamicBundleData. It adds the extra price of each product
     * that has a quantity above zero and customization data, then adds the single highest special
     * original price among those same products once. For example, step 0 with a product at 12 plus
     * an extra of 1 and step 1 with a product at 10 plus an extra of 2 give (1 + 2) + 12 = 15.
     */
    public float getTotalStepPrice() {
        float option_price = 0;
        float max_item_price = 0;

        for (int subCategoryStepListIndex = 0; subCategoryStepListIndex < getSubCategoryStepModelList().size(); subCategoryStepListIndex++) {
            SubCategoryStepModel subCategoryStepModel = getSubCategoryStepModelList().get(subCategoryStepListIndex);
            // Steps that are null or have an empty product list contribute nothing to either part
            // of the sum.
            if (subCategoryStepModel != null && subCategoryStepModel.getProductDbDtoList() != null && subCategoryStepModel.getProductDbDtoList().size() > 0) {

                List<ProductDbDto> productDbDtoList = subCategoryStepModel.getProductDbDtoList();

                if (productDbDtoList != null) {

                    for (int subCategoryStepProductListIndex = 0; subCategoryStepProductListIndex < productDbDtoList.size(); subCategoryStepProductListIndex++) {

                        ProductDbDto productDbDto = productDbDtoList.get(subCategoryStepProductListIndex);

                        if (productDbDto != null && productDbDto.getSubCategoryListHelperUtil() != null && productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil() != null) {


                            if (productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty() > 0) {


                                // A product with a quantity but without customization data is left
                                // out of the extra sum and is also not a candidate for the maximum
                                // base price.
                                if (productDbDto.getSubCategoryListHelperUtil().getAddedCustomization() != null && productDbDto.getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData() != null) {
                                    option_price = option_price + productDbDto.getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData().getExtraPrice();
                                    // only the most expensive selected product counts towards the base price
                                    if (max_item_price == 0) {
                                        max_item_price = productDbDto.getSpecialOriginalPrice();
                                    } else if (max_item_price < productDbDto.getSpecialOriginalPrice()) {
                                        max_item_price = productDbDto.getSpecialOriginalPrice();
                                    }
                                    Log.d(TAG, "getTotalStepPrice: ");

                                }

                            }
                        }
                    }
                }

            }
        }

        // Returns 0 when no step has a counted product, since both running values start at 0.
        return option_price + max_item_price;
    }

    /**
     * Zeroes the deal quantity of every non-null product link in the given bundle option, so no
     * link in it counts as added afterwards; a null option or link list does nothing.
     */
    public void removeAllAddedProductForCurrentStep(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions != null) {
            List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
            if (productLinksList != null) {
                for (int productLinkIndex = 0; productLinkIndex < productLinksList.size(); productLinkIndex++) {
                    ProductLinks productLinks = productLinksList.get(productLinkIndex);
                    if (productLinks != null) {
                        productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().setQty(0);
                    }

                }
            }
        }
    }

    /**
     * Detaches the list helper from every product in every step. Because the steps share product
     * objects with the category, the category's products lose their helpers too. After this, the
     * step price methods skip those products and getFreeItemTotalPrice returns 0.
     */
    public void resetProductData() {
        if (this.getSubCategoryStepModelList() != null) {
            List<SubCategoryStepModel> subCategoryStepModelList_tmp = this.getSubCategoryStepModelList();
            if (subCategoryStepModelList_tmp != null && subCategoryStepModelList_tmp.size() > 0) {
                for (int subCategoryStepModelListIndex = 0; subCategoryStepModelListIndex < subCategoryStepModelList_tmp.size(); subCategoryStepModelListIndex++) {
                    SubCategoryStepModel subCategoryStepModel = subCategoryStepModelList_tmp.get(subCategoryStepModelListIndex);
                    if (subCategoryStepModel != null && subCategoryStepModel.getProductDbDtoList() != null && subCategoryStepModel.getProductDbDtoList().size() > 0) {
                        List<ProductDbDto> productDbDtoList_tmp = subCategoryStepModel.getProductDbDtoList();
                        for (int subCategoryStepModelIndex = 0; subCategoryStepModelIndex < productDbDtoList_tmp.size(); subCategoryStepModelIndex++) {
                            ProductDbDto productDbDto = productDbDtoList_tmp.get(subCategoryStepModelIndex);
                            if (productDbDto != null) {
                                productDbDto.setSubCategoryListHelperUtil(null);
                            }


                        }
                    }
                }
            }
        }

    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public void setParentCategoryModel(CategoryModel categoryModel) {
        this.parentCategoryModel = categoryModel;
    }

    /**
     * Makes the given subcategory the only selected one: the entry with the same id gets 1 and
     * every other entry gets 0. If no id matches, this leaves all entries unselected.
     */
    public void setSizeSelection(SubCategoryModel subCategoryModel, CategoryModel category_model) {

        if (category_model != null && category_model.getSubcategories() != null && category_model.getSubcategories().size() > 0) {
            List<SubCategoryModel> subcategorymodels = category_model.getSubcategories();

            for (int opt = 0; opt < subcategorymodels.size(); opt++) {
                // The argument is dereferenced for each entry, so it must not be null whenever the
                // list has entries.
                if (subCategoryModel.getId() == subcategorymodels.get(opt).getId()) {

                    subcategorymodels.get(opt).setSelected(1);

                } else {
                    subcategorymodels.get(opt).setSelected(0);
                }
            }
        }

    }

    public void setSubCategoryModel(SubCategoryModel subCategoryModel) {
        this.subCategoryModel = subCategoryModel;
    }

    /**
     * Returns the first option flagged as selected, or null; the list must not be null.
     */
    public Option getSelectedOptionWithOutSelected(List<Option> optionList) {

        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getIsSelected() == 1) {
                return optionList.get(i);
            }
        }
        return null;
    }

    /**
     * Applies the per-bundle-option price update below to each of the product's bundle options;
     * nothing happens when the product has none.
     */
    public void updatePriceValueForOriginalSpecial(ProductDbDto productDbDto) {

        List<BundleProductOptions> bundleProductOptionsList = productDbDto.getBundleProductOptions();

        if (bundleProductOptionsList != null && bundleProductOptionsList.size() > 0) {
            for (int borderProductOptionIndex = 0; borderProductOptionIndex < bundleProductOptionsList.size(); borderProductOptionIndex++) {

                BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(borderProductOptionIndex);
                updatePriceValueForOriginalSpecial(bundleProductOptions);
            }

        }
    }

    /**
     * For each product link whose type is "configurable" (any letter case), overwrites every
     * item's original and special price with the item's current price, so later reads of either
     * price give the same value. Links of any other type are left unchanged.
     */
    public void updatePriceValueForOriginalSpecial(BundleProductOptions bundleProductOptions) {

        if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null && bundleProductOptions.getProductLinksList().size() > 0) {
            for (int productLinkIndex = 0; productLinkIndex < bundleProductOptions.getProductLinksList().size(); productLinkIndex++) {
                ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(productLinkIndex);

                if (productLinks != null && productLinks.getTypeId().equalsIgnoreCase("configurable") && productLinks.getItemsList() != null && productLinks.getItemsList().size() > 0) {
                    for (int itemListIndex = 0; itemListIndex < productLinks.getItemsList().size(); itemListIndex++) {
                        Item item = productLinks.getItemsList().get(itemListIndex);
                        if (item != null) {
                            // updating price
                            item.setOriginalPrice(item.getPrice());
                            item.setSpecialPrice(item.getPrice());

                        }
                    }

                }
            }
        }
    }

    /**
     * Looks up a subcategory by id alone, ignoring its selected flag, unlike
     * getSelectedOptionWithSelected; returns null when the id is absent or the list is missing or
     * empty.
     */
    public SubCategoryModel getSelectedOptionWithOutSelected(int options, CategoryModel category_model) {

        if (category_model != null && category_model.getSubcategories() != null && category_model.getSubcategories().size() > 0) {
            List<SubCategoryModel> subcategorymodels = category_model.getSubcategories();
            for (int opt = 0; opt < subcategorymodels.size(); opt++) {
                if (options == subcategorymodels.get(opt).getId()) {
                    return subcategorymodels.get(opt);
                }
            }
        }
        return null;
    }

}
