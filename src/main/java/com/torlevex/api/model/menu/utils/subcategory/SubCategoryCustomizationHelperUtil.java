/*
 * Builds and reads back the JSON customization string and the display summaries for a menu product
 * or a deal item, by comparing a working copy of its options (the clone data set) with the
 * unchanged copy (the actual data set). The checkProduct overloads send configurable products down
 * the configurable path and bundle deal items down the simple path. Each path fills isCustomize,
 * then customization, then the two CustomizationDetailData objects, because the encoding and the
 * summary both depend on the customized flag. The decode methods go the other way and write saved
 * quantities back into the clone data set. getDealCustomization merges several products' saved
 * strings into one deal entry with per-step summary lists.
 */
package com.torlevex.api.model.menu.utils.subcategory;

import android.util.Log;

import com.kfc.oman.R;
import com.sydevan.me.App;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.SubOption;
import com.torlevex.api.model.menu.utils.deal.DealListHelperUtil;
import com.torlevex.api.model.menu.utils.deal.DealSimpleDetailHelperUtil;
import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.LinkDescriptionBuilder;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.DescriptionBuilder;
import app.core.data.util.tracking.analytics.Localizer;

/**
 * A mutable holder for one product's customization state. Instances come from getInstance or from
 * getDealCustomization, and the check, encode and decode methods read and overwrite the fields in
 * place. Cloneable gives a shallow copy through clone.
 */
public class SubCategoryCustomizationHelperUtil implements Cloneable {

    private static final String TAG = SubCategoryCustomizationHelperUtil.class.getSimpleName();
    /**
     * True when at least one bundle option in the clone data set differs from the bundle option
     * with the same id in the actual data set. It decides whether the saved JSON carries an
     * "items" object and whether customizationDetailData carries the added, removed and default
     * descriptions.
     */
    private boolean isCustomize;
    /**
     * The JSON string keyed by product id, as produced by the encode methods and parsed by the
     * decode methods. It can also be replaced wholesale through setCustomization or setAllData.
     */
    private String customization;
    /**
     * The summary for display. Its added, removed and default descriptions are filled only when
     * isCustomize was true at check time.
     */
    private CustomizationDetailData customizationDetailData;
    /**
     * The same summary built with the customized flag forced to true, so the cart copy always
     * carries the added, removed and default descriptions even for an unchanged product.
     */
    private CustomizationDetailData customizationDetailDataCart;

    /**
     * Item count for this customization. It changes only through setQty, increaseQty and
     * decreaseQty, with no lower or upper bound.
     */
    private int qty;

    /**
     * Used only for deal entries built by getDealCustomization: index 0 is the deal header and the
     * later entries are the chosen products' summaries, in list order.
     */
    private List<CustomizationDetailData> customizationDetailDataList;
    /**
     * The cart-side counterpart of customizationDetailDataList, built in step with it, so both
     * lists have the same length and order.
     */
    private List<CustomizationDetailData> customizationDetailDataCartList;

    /**
     * Runs the configurable path. The flag has to be computed first because the encoding and the
     * display summary take it as an argument, while the cart summary passes true whatever the flag
     * is.
     */
    private void checkDealConfigureBundleProduct(SubCategoryListHelperUtil subCategoryListHelperUtil, SubCategoryConfigurableDetailHelperUtil subCategoryConfigurableDetailHelperUtil) {
        isCustomize = checkConfigurableProductCustomizeOrNot(subCategoryConfigurableDetailHelperUtil);
        customization = encodeConfigureCustomizationObject(isCustomize, subCategoryListHelperUtil, subCategoryConfigurableDetailHelperUtil);
        customizationDetailData = getConfigureCustomizationDataObject(isCustomize, subCategoryListHelperUtil, subCategoryConfigurableDetailHelperUtil);
        // Both summaries read the same clone and actual data sets, so they agree on title and
        // prices and differ only in whether the descriptions are filled.
        customizationDetailDataCart = getConfigureCustomizationDataObject(true, subCategoryListHelperUtil, subCategoryConfigurableDetailHelperUtil);
        Log.d(TAG, "checkDealConfigureBundleProduct: ");
    }

    /**
     * Encodes the clone data set as {productId: {variants, isDefault}}, and adds "items" when
     * customized. For example, size option 5 with selected value 12 and bundle option 7 with link
     * 30 picked twice gives {"<id>": {"variants": {"5": 12}, "isDefault": false, "items": {"7":
     * {"30": {"qty": 2}}}}}. An uncustomized product keeps isDefault true and has no "items".
     */
    private String encodeConfigureCustomizationObject(boolean customize, SubCategoryListHelperUtil subCategoryListHelperUtil, SubCategoryConfigurableDetailHelperUtil subCategoryConfigurableDetailHelperUtil) {
        List<IProductDetail> cloneDataSet = subCategoryConfigurableDetailHelperUtil.getCloneDataSet();
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject rootVariantObj = new JSONObject();
            // Only ConfigurableProductOption entries feed "variants"; bundle options are handled
            // further down.
            for (int i = 0; i < cloneDataSet.size(); i++) {
                if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                    ConfigurableProductOption productOption = (ConfigurableProductOption) cloneDataSet.get(i);
                    for (int j = 0; j < productOption.getOptions().size(); j++) {
                        Option option = productOption.getOptions().get(j);
                        // When several values of one option are marked selected, each put
                        // overwrites the last, so only the last selected value stays under that
                        // option id.
                        if (option.getIsSelected() == 1) {
                            rootVariantObj.put(String.valueOf(productOption.getId()), option.getId());
                        }
                    }
                }
            }

            JSONObject productObj = new JSONObject();
            productObj.put("variants", rootVariantObj);
            // isDefault starts true and is flipped to false only inside the customized branch.
            productObj.put("isDefault", true);
            if (customize) {
                JSONObject itemsObj = new JSONObject();
                List<BundleProductOptions> bundleProductOptions = new ArrayList<>();
                // Bundle options are collected first, then walked in their order in the clone data
                // set.
                for (int i = 0; i < cloneDataSet.size(); i++) {
                    if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                        bundleProductOptions.add((BundleProductOptions) cloneDataSet.get(i));
                    }
                }
                for (int i = 0; i < bundleProductOptions.size(); i++) {
                    BundleProductOptions bundleProductOption = bundleProductOptions.get(i);
                    JSONObject bundleObj = new JSONObject();
                    // getProductLinksList is iterated without a null check here, unlike in the
                    // summary and reset methods.
                    for (int j = 0; j < bundleProductOption.getProductLinksList().size(); j++) {
                        ProductLinks productLinks = bundleProductOption.getProductLinksList().get(j);
                        JSONObject productLinkObj = new JSONObject();
                        int selectedQty = 0;
                        // A link without sub options stores its own selected count. A link with
                        // sub options stores how many sub options are selected, for example two of
                        // two selected gives qty 2. decodeConfigurableCustomization reads that
                        // count back into the first two sub options.
                        if (productLinks.getSubOptionList() == null) {
                            selectedQty += productLinks.getSelected();
                        } else {
                            for (int k = 0; k < productLinks.getSubOptionList().size(); k++) {
                                if (productLinks.getSubOptionList().get(k).getSelected() == 1) {
                                    selectedQty++;
                                }
                            }
                        }
                        // Links with a count of zero are left out, so a bundle key maps only to
                        // links that were picked.
                        if (selectedQty != 0) {
                            productLinkObj.put("qty", selectedQty);
                            bundleObj.put(String.valueOf(productLinks.getId()), productLinkObj);
                        }
                    }

                    // Every bundle option gets a key, even one with nothing selected (as an empty
                    // object). The simple encoder instead drops such options.
                    if (bundleObj.length() != 0) {
                        itemsObj.put(String.valueOf(bundleProductOption.getId()), bundleObj);
                    } else {
                        itemsObj.put(String.valueOf(bundleProductOption.getId()), new JSONObject());
                    }
                }
                productObj.put("items", itemsObj);
                productObj.put("isDefault", false);
            }
            // The whole entry is keyed by the product id as a string, which is the key
            // decodeConfigurableCustomization looks up later.
            rootObj.put(String.valueOf(subCategoryListHelperUtil.getProductDbDto().getId()), productObj);
        } catch (JSONException e) {
            // ignored: whatever was built so far is returned
        }
        // On a JSONException the partly built rootObj is still serialised, so the caller may get
        // an object without this product's key.
        return rootObj.toString();
    }


    /**
     * @param subCategoryListUtil             -> SubCategoryListHelperUtil
     * @param subCategoryDetailsHelperUtil -> SubCategoryConfigurableDetailHelperUtil
     */

    public void checkProduct(SubCategoryListHelperUtil subCategoryListUtil, SubCategoryConfigurableDetailHelperUtil subCategoryDetailsHelperUtil) {
        // Does nothing when either helper is null, and the flags and summaries keep their previous
        // values.
        if (subCategoryListUtil != null && subCategoryDetailsHelperUtil != null) {
            // Matching on typeId is case-insensitive. Any type other than "configurable" leaves
            // the state untouched.
            if (subCategoryListUtil.getProductDbDto().getTypeId().equalsIgnoreCase("configurable")) {
                checkDealConfigureBundleProduct(subCategoryListUtil, subCategoryDetailsHelperUtil);
            }
        }
    }


    /**
     * Unlike the configurable overload there is no null check here, and only a typeId of "bundle"
     * (in any case) triggers the simple path.
     */
    public void checkProduct(DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        if (dealListHelperUtil.getProductDbDto().getTypeId().equalsIgnoreCase("bundle")) {
            checkDealConfigureBundleProduct(dealListHelperUtil, dealSimpleDetailHelperUtil);
        }
    }

    /**
     * Simple-path counterpart of the configurable check, with the same order: flag first, then
     * encoding, display summary, and a cart summary with the flag forced to true.
     */
    private void checkDealConfigureBundleProduct(DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        isCustomize = checkSimpleProductCustomizeOrNot(dealSimpleDetailHelperUtil);
        customization = encodeSimpleCustomizationObject(isCustomize, dealListHelperUtil, dealSimpleDetailHelperUtil);
        customizationDetailData = getSimpleCustomizationDataObject(isCustomize, dealListHelperUtil, dealSimpleDetailHelperUtil);
        customizationDetailDataCart = getSimpleCustomizationDataObject(true, dealListHelperUtil, dealSimpleDetailHelperUtil);
        Log.d(TAG, "checkDealConfigureBundleProduct: ");
    }

    /**
     * Rewrites the stored customization string for one deal slot. It replaces the entry for this
     * list helper's bundle option inside the existing "bundle" object with {productId:
     * {"variants": {...}}}, and returns the result without storing it. The current customization
     * must already contain a "bundle" object.
     */
    public String encodeConfigureCustomizationObject(DealListHelperUtil dealListHelperUtil) {
        List<ConfigurableProductOption> cloneConfigurableProductOptions = dealListHelperUtil.getCloneConfigurableProductOptions();
        JSONObject rootObj = null;
        try {
            // If the stored string is not valid JSON, rootObj stays null and the method returns an
            // empty string.
            rootObj = new JSONObject(getCustomization());
            JSONObject rootVariantObj = new JSONObject();
            // Selected option values are gathered per configurable option id. As in the other
            // encoder, a second selected value of the same option overwrites the first.
            for (int i = 0; i < cloneConfigurableProductOptions.size(); i++) {
                ConfigurableProductOption productOption = cloneConfigurableProductOptions.get(i);
                for (int j = 0; j < productOption.getOptions().size(); j++) {
                    Option option = productOption.getOptions().get(j);
                    if (option.getIsSelected() == 1) {
                        rootVariantObj.put(String.valueOf(productOption.getId()), option.getId());
                    }
                }
            }

            JSONObject bundleOptionObj = new JSONObject();
            JSONObject productObj = new JSONObject();
            JSONObject variantObj = new JSONObject();
            variantObj.put("variants", rootVariantObj);
            productObj.put(String.valueOf(dealListHelperUtil.getProductDbDto().getId()), variantObj);
            // This wrapper is built but only productObj is written into the "bundle" object below.
            bundleOptionObj.put(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()), productObj);

            // replace the entry of this bundle option inside the existing "bundle" object
            JSONObject bundleObj = (JSONObject) rootObj.get("bundle");
            // If "bundle" is missing, get throws JSONException; rootObj is already parsed by then,
            // so the original string comes back unchanged.
            if (bundleObj.has(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()))) {
                bundleObj.remove(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()));
            }
            // After removal the bundle option id is mapped to the new product entry, so any
            // earlier product chosen for this slot is dropped.
            bundleObj.put(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()), productObj);
            Log.d(TAG, "encodeConfigureCustomizationObject: ");
        } catch (JSONException e) {
            // ignored: whatever was built so far is returned
        }
        return rootObj == null ? "" : rootObj.toString();
    }

    /**
     * Clears every pick in the bundle options before saved quantities are applied, so links absent
     * from the saved JSON end up unselected. A link with no sub options, or with an empty list,
     * has its own selected count zeroed; otherwise each of its sub options is zeroed and the
     * link's own count is left as is.
     */
    private void resetCloneDataSetForSetPreviousCustomization(List<IProductDetail> cloneDataSet) {
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                BundleProductOptions bundleProductOption = (BundleProductOptions) cloneDataSet.get(i);
                if (bundleProductOption != null && bundleProductOption.getProductLinksList() != null) {
                    List<ProductLinks> productLinksList = bundleProductOption.getProductLinksList();
                    if (productLinksList != null) {
                        for (int j = 0; j < productLinksList.size(); j++) {
                            ProductLinks productLink = productLinksList.get(j);
                            if (productLink != null) {
                                // A null or empty sub option list both go to the link-level reset.
                                if (productLink.getSubOptionList() == null || (productLink.getSubOptionList() != null && productLink.getSubOptionList().size() == 0)) {
                                    productLink.setSelected(0);
                                } else {
                                    List<SubOption> subOptionList = productLink.getSubOptionList();
                                    if (subOptionList != null) {
                                        for (int k = 0; k < subOptionList.size(); k++) {
                                            SubOption subOption = subOptionList.get(k);
                                            if (subOption != null) { subOption.setSelected(0);}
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

    /**
     * Private, so instances come only from getInstance, getDealCustomization and clone.
     */
    private SubCategoryCustomizationHelperUtil() {
    }


    /**
     * Returns true when some bundle option in the clone data set has the same id as one in the
     * actual data set but compares unequal to it through BundleProductOptions.equals. It returns
     * false for a null helper, for data sets with no bundle options, or when every matched pair is
     * equal.
     */
    private boolean checkConfigurableProductCustomizeOrNot(SubCategoryConfigurableDetailHelperUtil subCategoryConfigurableDetailHelperUtil) {
        if (subCategoryConfigurableDetailHelperUtil != null) {
            List<IProductDetail> cloneDataSet = subCategoryConfigurableDetailHelperUtil.getCloneDataSet();
            List<IProductDetail> actualDataSet = subCategoryConfigurableDetailHelperUtil.getActualDataSet();

            boolean configCustomize = false;
            // Every clone entry is compared with every actual entry, so the cost grows with the
            // product of the two sizes. Non-bundle entries are skipped by the instanceof checks.
            for (int i = 0; i < cloneDataSet.size(); i++) {
                for (int j = 0; j < actualDataSet.size(); j++) {
                    if (cloneDataSet.get(i) instanceof BundleProductOptions && actualDataSet.get(j) instanceof BundleProductOptions) {
                        // Ids are compared with ==, so they are primitive or otherwise compared by
                        // value here. A clone option whose id has no match in the actual set never
                        // counts as a change.
                        if (((BundleProductOptions) cloneDataSet.get(i)).getId() == ((BundleProductOptions) actualDataSet.get(j)).getId() && !cloneDataSet.get(i).equals((BundleProductOptions) actualDataSet.get(j))) {
                            configCustomize = true;
                        }
                    }
                }
            }
            return configCustomize;
        } else {
            return false;
        }
    }

    /**
     * Same comparison as the configurable check, but with no null check on the helper, so a null
     * argument fails at the first call.
     */
    private boolean checkSimpleProductCustomizeOrNot(DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        List<IProductDetail> cloneDataSet = dealSimpleDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualDataSet = dealSimpleDetailHelperUtil.getActualDataSet();

        boolean configCustomize = false;
        for (int i = 0; i < cloneDataSet.size(); i++) {
            for (int j = 0; j < actualDataSet.size(); j++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions && actualDataSet.get(j) instanceof BundleProductOptions) {
                    if (((BundleProductOptions) cloneDataSet.get(i)).getId() == ((BundleProductOptions) actualDataSet.get(j)).getId() && !cloneDataSet.get(i).equals((BundleProductOptions) actualDataSet.get(j))) {
                        configCustomize = true;
                    }
                }
            }
        }
        return configCustomize;

    }

    /**
     * Encodes a deal item. When customized, the form is {productId: {"items": {bundleId: {linkId:
     * {"qty": n}}}}}. When not, it is {productId: {"qty": q}}, where q is one more than the
     * quantity held by the list helper's deal customization helper; for example a held quantity of
     * 2 encodes qty 3.
     */
    private String encodeSimpleCustomizationObject(boolean isCustomize, DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        List<IProductDetail> cloneDataSet = dealSimpleDetailHelperUtil.getCloneDataSet();

        JSONObject rootObj = new JSONObject();
        try {
            if (isCustomize) {
                List<BundleProductOptions> bundleProductOptions = new ArrayList<>();
                JSONObject itemsObj = new JSONObject();
                for (int i = 0; i < cloneDataSet.size(); i++) {
                    if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                        bundleProductOptions.add((BundleProductOptions) cloneDataSet.get(i));
                    }
                }

                for (int i = 0; i < bundleProductOptions.size(); i++) {
                    BundleProductOptions bundleProductOption = bundleProductOptions.get(i);
                    JSONObject bundleObj = new JSONObject();

                    List<ProductLinks> productLinksList = bundleProductOption.getProductLinksList();
                    if (productLinksList != null) {
                        for (int j = 0; j < productLinksList.size(); j++) {
                            ProductLinks productLink = productLinksList.get(j);

                            JSONObject productLinkObj = new JSONObject();
                            int selectedQty = 0;
                            // Only the link's own selected count is used; sub options are not
                            // consulted on this path.
                            selectedQty += productLink.getSelected();

                            // Zero or negative counts are dropped, and a bundle option with no
                            // positive link is omitted entirely.
                            if (selectedQty > 0) {
                                productLinkObj.put("qty", selectedQty);
                                bundleObj.put(String.valueOf(productLink.getId()), productLinkObj);
                            }
                        }
                    }


                    if (bundleObj.length() > 0) {
                        itemsObj.put(String.valueOf(bundleProductOption.getId()), bundleObj);
                    }
                }
                // When customized there is no "qty" key in the product entry, only "items".
                JSONObject dearObj = new JSONObject();
                dearObj.put("items", itemsObj);
                rootObj.put(String.valueOf(dealListHelperUtil.getProductDbDto().getId()), dearObj);
            } else {
                JSONObject dealObj = new JSONObject();
                // getDealCustomizationHelperUtil is called without a null check.
                dealObj.put("qty", dealListHelperUtil.getDealCustomizationHelperUtil().getQty() + 1);
                rootObj.put(String.valueOf(dealListHelperUtil.getProductDbDto().getId()), dealObj);
            }
        } catch (JSONException e) {
            // ignored: whatever was built so far is returned
        }
        return rootObj.toString();
    }

    /**
     * Builds the summary of a configurable product from the clone data set (current picks) and the
     * actual data set (starting picks). The title, subtitles and prices are always set; the added,
     * removed and default descriptions only when isCustomizeDataNeed is true. Prices come from the
     * detail helper: for example a total of 5.5 and a selected configuration priced 4.0 give
     * default price 4.0, extra price 1.5 and selling price 5.5.
     */
    private CustomizationDetailData getConfigureCustomizationDataObject(boolean isCustomizeDataNeed, SubCategoryListHelperUtil subCategoryListHelperUtil, SubCategoryConfigurableDetailHelperUtil subCategoryConfigurableDetailHelperUtil) {
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        customizationDetailData.setTitle(subCategoryListHelperUtil.getProductDbDto().getName());

        List<IProductDetail> cloneDataSet = subCategoryConfigurableDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualDataSet = subCategoryConfigurableDetailHelperUtil.getActualDataSet();

        // excludeNameLoop collects the titles of selected option values and descriptionLoop the
        // titles of the options themselves, both in clone-data-set order.
        String excludeNameLoop = "";
        String descriptionLoop = "";

        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                ConfigurableProductOption productOption = (ConfigurableProductOption) cloneDataSet.get(i);

                // The first title starts the string through BundleFactory; later titles go through
                // DescriptionBuilder with " | " passed as the separator.
                if(EmptyStringChecker.isEmpty(descriptionLoop)){
                    descriptionLoop = BundleFactory.newBuilder(descriptionLoop).append(productOption.getTitle()).toString();
                }else{;
                    descriptionLoop = DescriptionBuilder.builderOf(descriptionLoop, " | ").append(productOption.getTitle()).toString();
                }

                for (int j = 0; j < productOption.getOptions().size(); j++) {
                    Option option = productOption.getOptions().get(j);
                    if (option.getIsSelected() == 1) {

                        if(EmptyStringChecker.isEmpty(excludeNameLoop)){
                            excludeNameLoop = BundleFactory.newBuilder(excludeNameLoop).append(option.getTitle()).toString();
                        }else{
                            excludeNameLoop = DescriptionBuilder.builderOf(excludeNameLoop, " | ").append(option.getTitle()).toString();
                        }

                    }
                }
            }
        }

        // The selected value titles go to subTitle and the option titles to subtitleName.
        customizationDetailData.setSubTitle(excludeNameLoop);
        customizationDetailData.setSubtitleName(descriptionLoop);

        // Only this block compares picks with defaults, so a summary built with false leaves the
        // three descriptions at whatever CustomizationDetailData starts with.
        if (isCustomizeDataNeed) {
            List<BundleProductOptions> cloneDataSetBundleProduct = new ArrayList<>();

            for (int i = 0; i < cloneDataSet.size(); i++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                    cloneDataSetBundleProduct.add((BundleProductOptions) cloneDataSet.get(i));
                }
            }
            // Both strings are built from the clone data set only. The actual data set is used
            // below, for the default description.
            String addedDescription = "";
            String removedDescription = "";
            for (int i = 0; i < cloneDataSetBundleProduct.size(); i++) {
                if (cloneDataSetBundleProduct.get(i).getProductLinksList() != null) {
                    for (int j = 0; j < cloneDataSetBundleProduct.get(i).getProductLinksList().size(); j++) {
                        ProductLinks productLinks = cloneDataSetBundleProduct.get(i).getProductLinksList().get(j);
                        // A link without sub options is removed when it is on by default and its
                        // selected count is 0, and added when it is off by default and its count
                        // is 1. Any other pair, such as default 1 with count 2, is listed in
                        // neither.
                        if (productLinks.getSubOptionList() == null) {
                            if (productLinks.getDefaultValue() == 1 && productLinks.getSelected() == 0) {

                                if (EmptyStringChecker.isEmpty(removedDescription)) {
                                    removedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(removedDescription));
                                } else {
                                    removedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(removedDescription, ", "));
                                }

                            } else if (productLinks.getDefaultValue() == 0 && productLinks.getSelected() == 1) {

                                if (EmptyStringChecker.isEmpty(addedDescription)) {
                                    addedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(addedDescription));
                                } else {
                                    addedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(addedDescription, ", "));
                                }

                            }
                        } else {
                            // With sub options only the first two are read. The first one decides
                            // whether the link is added or removed; the second only adds a
                            // "(title)" suffix when it is selected and not a default.
                            if (productLinks.getSubOptionList().size() > 0) {
                                SubOption subOption = productLinks.getSubOptionList().get(0);
                                // Any selected value other than 1 counts as not selected here, so
                                // a default first sub option with value 0 or 2 puts the link in
                                // the removed text.
                                if (subOption.getDefaultValue() == 1 && subOption.getSelected() != 1) {

                                    if (EmptyStringChecker.isEmpty(removedDescription)) {
                                        removedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(removedDescription));
                                    } else {
                                        removedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(removedDescription, ", "));
                                    }
                                }

                                if (subOption.getSelected() == 1) {
                                    // A non-default first sub option adds the link title. A
                                    // selected non-default second sub option is then appended with
                                    // "(" passed as the separator and ")" after it, giving text
                                    // such as a link title followed by "(" and the second title.
                                    if (subOption.getDefaultValue() == 0) {

                                        addedDescription = EmptyStringChecker.isEmpty(addedDescription) ? LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(addedDescription)) : LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(addedDescription, ", "));

                                        if (productLinks.getSubOptionList().size() > 1) {
                                            SubOption subOption2 = productLinks.getSubOptionList().get(1);
                                            if (subOption2.getSelected() == 1 && subOption2.getDefaultValue() == 0) {
                                                addedDescription = DescriptionBuilder.builderOf(addedDescription, "(").append(subOption2.getTitle()).append(")").toString();
                                            }
                                        }
                                    } else {
                                        // When the first sub option was already a default, the
                                        // link is listed as added only if the second sub option is
                                        // a new pick; then its title and "(second title)" are
                                        // written together.
                                        if (productLinks.getSubOptionList().size() > 1) {
                                            SubOption subOption2 = productLinks.getSubOptionList().get(1);
                                            if (subOption2.getSelected() == 1 && subOption2.getDefaultValue() == 0) {
                                                if (EmptyStringChecker.isEmpty(addedDescription)) {
                                                    addedDescription = BundleFactory.newBuilder(addedDescription).append(productLinks.getTitle()).append("(").append(subOption2.getTitle()).append(")").toString();
                                                } else {
                                                    addedDescription = DescriptionBuilder.builderOf(addedDescription, ", ").append(productLinks.getTitle()).append("(").append(subOption2.getTitle()).append(")").toString();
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
            // An empty string here means nothing was added or removed in the clone data set.
            customizationDetailData.setAddedDescription(addedDescription);
            customizationDetailData.setRemovedDescription(removedDescription);


            // The default description lists what the unchanged actual data set has selected, so it
            // shows the starting picks next to the added and removed ones.
            List<BundleProductOptions> actualDataSetBundleProduct = new ArrayList<>();

            for (int i = 0; i < actualDataSet.size(); i++) {
                if (actualDataSet.get(i) instanceof BundleProductOptions) {
                    actualDataSetBundleProduct.add((BundleProductOptions) actualDataSet.get(i));
                }
            }

            String defaultDescription = "";
            for (int i = 0; i < actualDataSetBundleProduct.size(); i++) {
                BundleProductOptions bundleProductOption = actualDataSetBundleProduct.get(i);
                if (bundleProductOption.getProductLinksList() != null) {
                    for (int j = 0; j < bundleProductOption.getProductLinksList().size(); j++) {
                        ProductLinks productLink = bundleProductOption.getProductLinksList().get(j);

                        // A link without sub options is listed when its selected count is exactly
                        // 1.
                        if (productLink.getSubOptionList() == null) {
                            if (productLink.getSelected() == 1) {
                                if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                    defaultDescription = LinkDescriptionBuilder.appendLink(productLink, BundleFactory.newBuilder(defaultDescription));
                                } else {
                                    defaultDescription = LinkDescriptionBuilder.appendLink(productLink, DescriptionBuilder.builderOf(defaultDescription, ", "));
                                }
                            }

                        } else {
                            List<SubOption> subOptionList = productLink.getSubOptionList();
                            if (subOptionList != null && subOptionList.size() > 0) {


                                // A link with sub options is listed when its first sub option is
                                // selected.
                                if (subOptionList.get(0).getSelected() == 1) {
                                    if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                        defaultDescription = LinkDescriptionBuilder.appendLink(productLink, BundleFactory.newBuilder(defaultDescription));
                                    } else {
                                        defaultDescription = LinkDescriptionBuilder.appendLink(productLink, DescriptionBuilder.builderOf(defaultDescription, ", "));
                                    }
                                }

                                // A selected second sub option adds its title in parentheses as a
                                // separate entry after the link.
                                if (subOptionList.size() > 1) {
                                    SubOption subOption1 = subOptionList.get(1);
                                    if (subOption1.getSelected() == 1) {

                                        if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                            // If the text is still empty (the first sub option was
                                            // not selected), "(" is passed as the separator
                                            // argument; otherwise ", (" is passed.
                                            defaultDescription = DescriptionBuilder.builderOf(defaultDescription, "(").append(subOption1.getTitle()).append(")").toString();
                                        } else {
                                            defaultDescription = DescriptionBuilder.builderOf(defaultDescription, ", (").append(subOption1.getTitle()).append(")").toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            customizationDetailData.setDefaultDescription(defaultDescription);
        }
        // getConfigItemSelected is called without a null check, so a configuration item must be
        // selected before this method runs.
        float sellingPrice = subCategoryConfigurableDetailHelperUtil.getTotalPrice();
        float configureCost = subCategoryConfigurableDetailHelperUtil.getConfigItemSelected().getPrice();

        customizationDetailData.setDefaultPrice(configureCost);
        // The extra price is the difference between the total and the configuration price, and is
        // negative if the total is lower.
        customizationDetailData.setExtraPrice(sellingPrice - configureCost);
        customizationDetailData.setSellingPrice(sellingPrice);
        customizationDetailData.setDesc(subCategoryListHelperUtil.getProductDbDto().getLongDesc());
        return customizationDetailData;
    }

    /**
     * Returns a fresh instance on every call, with no sharing between callers.
     */
    public static SubCategoryCustomizationHelperUtil getInstance() {
        return new SubCategoryCustomizationHelperUtil();
    }

    /**
     * Reflects the last check or the last setCustomize call, whichever came later.
     */
    public boolean isCustomize() {
        return isCustomize;
    }

    /**
     * May be null before any check, encode or setter has run; the decode methods return early for
     * an empty value through EmptyStringChecker.
     */
    public String getCustomization() {
        return customization;
    }


    /**
     * Builds the summary of a bundle deal item. Added and removed rules match the link-level rules
     * of the configurable summary, but sub options are ignored. The step name and step image come
     * from the first bundle option and selected link that provide them. Prices use the product's
     * special original price as the base: total 7.0 against a base of 6.0 gives extra price 1.0.
     */
    private CustomizationDetailData getSimpleCustomizationDataObject(boolean isCustomizeDataNeed, DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        customizationDetailData.setTitle(dealListHelperUtil.getProductDbDto().getName());
        // The getCloneDataSet and getActualDataSet calls below repeat on every loop pass, so both
        // data sets have to stay the same while this runs.
        if (isCustomizeDataNeed) {
            List<BundleProductOptions> cloneDataSetBundleProduct = new ArrayList<>();

            for (int i = 0; i < dealSimpleDetailHelperUtil.getCloneDataSet().size(); i++) {
                if (dealSimpleDetailHelperUtil.getCloneDataSet().get(i) instanceof BundleProductOptions) {
                    cloneDataSetBundleProduct.add((BundleProductOptions) dealSimpleDetailHelperUtil.getCloneDataSet().get(i));
                }
            }
            String addedDescription = "";
            String removedDescription = "";
            String stepName = "";
            String stepImage = "";
            for (int i = 0; i < cloneDataSetBundleProduct.size(); i++) {
                BundleProductOptions bundleProductOption = cloneDataSetBundleProduct.get(i);
                // stepName stays at the first bundle option title that is not empty, as judged by
                // EmptyStringChecker; later titles are ignored.
                if(EmptyStringChecker.isEmpty(stepName)){
                    stepName = bundleProductOption.getTitle();
                }
                List<ProductLinks> productLinksList = bundleProductOption.getProductLinksList();
                if (productLinksList != null) {
                    for (int j = 0; j < productLinksList.size(); j++) {
                        ProductLinks pl = productLinksList.get(j);

                        // stepImage takes the image of the first link with a selected count of 1
                        // whose image is not empty. If an image is empty, the next selected link
                        // can still set it.
                        if (pl.getSelected() == 1 && EmptyStringChecker.isEmpty(stepImage)) {
                            stepImage = pl.getImage();
                        }

                        // Same rule as the configurable path: default on with count 0 is removed,
                        // default off with count 1 is added, anything else is in neither list.
                        if (pl.getDefaultValue() == 1 && pl.getSelected() == 0) {
                            if (EmptyStringChecker.isEmpty(removedDescription)) {
                                removedDescription = LinkDescriptionBuilder.appendLink(pl, BundleFactory.newBuilder(removedDescription));
                            } else {
                                removedDescription = LinkDescriptionBuilder.appendLink(pl, DescriptionBuilder.builderOf(removedDescription, ", "));
                            }
                        } else if (pl.getDefaultValue() == 0 && pl.getSelected() == 1) {
                            if (EmptyStringChecker.isEmpty(addedDescription)) {
                                addedDescription = LinkDescriptionBuilder.appendLink(pl, BundleFactory.newBuilder(addedDescription));
                            } else {
                                addedDescription = LinkDescriptionBuilder.appendLink(pl, DescriptionBuilder.builderOf(addedDescription, ", "));
                            }
                        }
                    }
                }
            }

            // The step name and image are set only in the customized branch, so a summary built
            // with false keeps the defaults of CustomizationDetailData.
            customizationDetailData.setAddedDescription(addedDescription);
            customizationDetailData.setRemovedDescription(removedDescription);
            customizationDetailData.setStepName(stepName);
            customizationDetailData.setStepImage(stepImage);

            List<BundleProductOptions> actualDataSetBundleProduct = new ArrayList<>();

            for (int i = 0; i < dealSimpleDetailHelperUtil.getActualDataSet().size(); i++) {
                if (dealSimpleDetailHelperUtil.getActualDataSet().get(i) instanceof BundleProductOptions) {
                    actualDataSetBundleProduct.add((BundleProductOptions) dealSimpleDetailHelperUtil.getActualDataSet().get(i));
                }
            }

            // Only links with a selected count of exactly 1 in the actual data set are listed,
            // joined with ", " passed as the separator.
            String defaultDescription = "";
            for (int i = 0; i < actualDataSetBundleProduct.size(); i++) {
                List<ProductLinks> actualProductLinksList = actualDataSetBundleProduct.get(i).getProductLinksList();
                if (actualProductLinksList != null) {
                    for (int j = 0; j < actualProductLinksList.size(); j++) {
                        ProductLinks pl = actualProductLinksList.get(j);

                        if (pl.getSelected() == 1) {
                            if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                defaultDescription = LinkDescriptionBuilder.appendLink(pl, BundleFactory.newBuilder(defaultDescription));
                            } else {
                                defaultDescription = LinkDescriptionBuilder.appendLink(pl, DescriptionBuilder.builderOf(defaultDescription, ", "));
                            }
                        }

                    }
                }
            }

            customizationDetailData.setDefaultDescription(defaultDescription);
        }
        // The selling price is the detail helper's running total; the base comes from the product
        // record rather than from a selected configuration.
        float sellingPrice = dealSimpleDetailHelperUtil.getTotalPrice();
        float configureCost = dealListHelperUtil.getProductDbDto().getSpecialOriginalPrice();

        customizationDetailData.setDefaultPrice(configureCost);
        customizationDetailData.setExtraPrice(sellingPrice - configureCost);
        customizationDetailData.setSellingPrice(sellingPrice);
        return customizationDetailData;
    }

    /**
     * Returns the stored object itself, so changes made by callers (for example the step name set
     * in getDealCustomization) show up here.
     */
    public CustomizationDetailData getCustomizationDetailData() {
        return customizationDetailData;
    }

    /**
     * Filled by the check methods with the descriptions always included, whatever isCustomize is.
     */
    public CustomizationDetailData getCustomizationDetailDataCart() {
        return customizationDetailDataCart;
    }

    /**
     * Setting this does not re-encode the customization string or rebuild the summaries.
     */
    public void setCustomize(boolean customize) {
        isCustomize = customize;
    }

    /**
     * The string is stored as given; it is only parsed later, by a decode method or
     * encodeConfigureCustomizationObject.
     */
    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public void setCustomizationDetailData(CustomizationDetailData customizationDetailData) {
        this.customizationDetailData = customizationDetailData;
    }

    public void setCustomizationDetailDataCart(CustomizationDetailData customizationDetailDataCart) {
        this.customizationDetailDataCart = customizationDetailDataCart;
    }

    /**
     * Adds to the count without bounds; a negative argument lowers it.
     */
    public void increaseQty(int qty) {
        this.qty += qty;
    }

    /**
     * Nothing stops qty from going below zero.
     */
    public void decreaseQty(int qty) {
        this.qty -= qty;
    }

    public int getQty() {
        return this.qty;
    }

    /**
     * Copies four fields by reference, so both instances then share the same
     * CustomizationDetailData objects. Qty and the two lists are not copied.
     */
    public void setAllData(SubCategoryCustomizationHelperUtil subCategoryCustomizationHelperUtil) {
        this.isCustomize = subCategoryCustomizationHelperUtil.isCustomize;
        this.customization = subCategoryCustomizationHelperUtil.customization;
        this.customizationDetailData = subCategoryCustomizationHelperUtil.customizationDetailData;
        this.customizationDetailDataCart = subCategoryCustomizationHelperUtil.customizationDetailDataCart;
    }

    /**
     * Object.clone gives a shallow copy: the primitive fields are duplicated, but the detail
     * objects and the lists are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * Restores saved picks into the clone data set of a configurable product, then asks the detail
     * helper to reload the configuration item that matches the selected option values. Only
     * "items" is read back; the variant selections come from whatever the configurable options in
     * the clone data set already hold. An empty or null customization string returns at once, with
     * no reset and no reload.
     */
    public void decodeConfigurableCustomization(SubCategoryConfigurableDetailHelperUtil subCategoryConfigurableDetailHelperUtil, SubCategoryListHelperUtil subCategoryListHelperUtil) {
        if (EmptyStringChecker.isEmpty(getCustomization())) {
            return;
        }
        // The clone data set is changed in place, so every view holding this list sees the
        // restored picks.
        List<IProductDetail> cloneDataSet = subCategoryConfigurableDetailHelperUtil.getCloneDataSet();
        try {
            JSONObject rootObj = new JSONObject(getCustomization());
            // The work inside depends only on this product's own key, so each JSON-object entry of
            // the root runs the same reset and the same reapply, which gives the same result as
            // running it once.
            Iterator<String> iterator = rootObj.keys();
            while (iterator.hasNext()) {

                Object object = rootObj.get(iterator.next());
                if (object instanceof JSONObject) {
                    // A saved string with no key for this product id leaves the clone data set
                    // untouched.
                    if (rootObj.has(String.valueOf(subCategoryListHelperUtil.getProductDbDto().getId()))) {
                        JSONObject productOpt = (JSONObject) rootObj.get(String.valueOf(subCategoryListHelperUtil.getProductDbDto().getId()));
                        // A product saved without "items" (an uncustomized one) keeps its current
                        // picks, because the reset below only happens when items exist.
                        if (productOpt.has("items")) {
                            JSONObject item = (JSONObject) productOpt.get("items");
                            // Resetting first means any link missing from the saved JSON ends up
                            // unselected instead of keeping a stale pick.
                            resetCloneDataSetForSetPreviousCustomization(cloneDataSet);
                            Iterator<String> iteratorItems = item.keys();
                            while (iteratorItems.hasNext()) {
                                String bundleKey = iteratorItems.next();
                                // Keys are parsed with Integer.parseInt. A non-numeric key throws
                                // NumberFormatException, which the catch below swallows, and keeps
                                // whatever was applied before it.
                                JSONObject bundleOptionObj = (JSONObject) item.get(bundleKey);
                                for (int j = 0; j < cloneDataSet.size(); j++) {
                                    if (cloneDataSet.get(j) instanceof BundleProductOptions) {
                                        BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(j);
                                        // Saved bundle ids that match no bundle option in the
                                        // clone data set are silently ignored, and so are link ids
                                        // further down.
                                        if (bundleProductOptions.getId() == (Integer.parseInt(bundleKey))) {
                                            List<ProductLinks> linksList = bundleProductOptions.getProductLinksList();
                                            Iterator<String> productLinksIterator = bundleOptionObj.keys();
                                            while (productLinksIterator.hasNext()) {
                                                String productLinksKey = productLinksIterator.next();
                                                JSONObject linksRootObj = (JSONObject) bundleOptionObj.get(productLinksKey);
                                                for (int k = 0; k < linksList.size(); k++) {
                                                    ProductLinks productLinks = linksList.get(k);
                                                    if (productLinks.getId() == (Integer.parseInt(productLinksKey))) {
                                                        // A link without sub options takes the saved qty as
                                                        // its selected count. The value is cast straight to
                                                        // Integer, so a non-integer qty throws and ends
                                                        // decoding.
                                                        if (productLinks.getSubOptionList() == null) {
                                                            productLinks.setSelected((Integer) linksRootObj.get("qty"));
                                                        } else {
                                                            // The saved qty counts selected sub options: 0
                                                            // clears both, 1 selects only the first, 2 selects
                                                            // both. Any other value leaves them as the reset
                                                            // made them, so a qty of 3 leaves both unselected.
                                                            int qty = (Integer) linksRootObj.get("qty");
                                                            List<SubOption> subOptionList = productLinks.getSubOptionList();
                                                            if (subOptionList != null && subOptionList.size() > 0) {
                                                                SubOption subOption0 = subOptionList.get(0);
                                                                if (qty == 0) {
                                                                    subOption0.setSelected(0);
                                                                } else if (qty == 1) {
                                                                    subOption0.setSelected(1);
                                                                } else if (qty == 2) {
                                                                    subOption0.setSelected(1);
                                                                }

                                                                // A second sub option is touched only when the list
                                                                // has one; any sub options after the second keep
                                                                // their reset value of 0.
                                                                if (subOptionList.size() > 1) {
                                                                    SubOption subOption1 = subOptionList.get(1);
                                                                    if (qty == 0) {
                                                                        subOption1.setSelected(0);
                                                                    } else if (qty == 1) {
                                                                        subOption1.setSelected(0);
                                                                    } else if (qty == 2) {
                                                                        subOption1.setSelected(1);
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
                        }
                    }

                }
            }
        } catch (Exception e) {
            // ignored: selections decoded so far are kept
        }
        // This runs even when parsing failed, so the configuration lookup always reflects the
        // current clone data set.
        List<ConfigurableProductOption> configurableProductOption = new ArrayList<>();
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                configurableProductOption.add((ConfigurableProductOption) cloneDataSet.get(i));
            }
        }
        if (configurableProductOption.size() > 0) {
            // No configuration item is reloaded when the helper finds no item for the selected
            // options.
            Item selectedOptionItem = subCategoryConfigurableDetailHelperUtil.getSelectedOptionItem(configurableProductOption);
            if (selectedOptionItem != null) {
                subCategoryConfigurableDetailHelperUtil.getConfigItemSelectedData(selectedOptionItem.getSku());
            }
        }
        Log.d(TAG, "decodeConfigurableCustomization: ");
    }


    /**
     * Restores saved link counts into a deal item's clone data set. For every root entry with
     * "items", all link counts in every bundle option are zeroed and then set from the saved qty
     * of matching bundle and link ids. Sub options are not touched. Empty or null customization
     * strings return at once.
     */
    public void decodeSimpleCustomization(DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil, DealListHelperUtil dealListHelperUtil) {
        if (EmptyStringChecker.isEmpty(this.customization)) {
            return;
        }
        List<IProductDetail> cloneDataSet = dealSimpleDetailHelperUtil.getCloneDataSet();
        try {
            JSONObject rootObj = new JSONObject(this.customization);
            Iterator<String> iterator = rootObj.keys();
            while (iterator.hasNext()) {
                // Each root value is cast to JSONObject, so a non-object value such as a bare
                // number throws, and decoding stops there through the catch.
                JSONObject productOpt = (JSONObject) rootObj.get(iterator.next());
                // An entry without "items" (the uncustomized {"qty": n} form) is skipped, and no
                // reset happens for it.
                if (productOpt.has("items")) {
                    // The reset runs for each root entry that has items, so with several such
                    // entries only the last one's picks remain.
                    for (int i = 0; i < cloneDataSet.size(); i++) {
                        if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                            BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);

                            if (bundleProductOptions != null) {
                                List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                                if (productLinksList != null && productLinksList.size() > 0) {
                                    for (int j = 0; j < productLinksList.size(); j++) {
                                        ProductLinks pl = productLinksList.get(j);
                                        pl.setSelected(0);
                                    }
                                }
                            }

                        }
                    }
                    JSONObject item = (JSONObject) productOpt.get("items");

                    Iterator<String> iteratorItems = item.keys();
                    while (iteratorItems.hasNext()) {
                        String bundleKey = iteratorItems.next();

                        JSONObject bundleOptionObj = (JSONObject) item.get(bundleKey);
                        for (int j = 0; j < cloneDataSet.size(); j++) {

                            if (cloneDataSet.get(j) instanceof BundleProductOptions) {
                                BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(j);

                                // Bundle and link keys are matched by Integer.parseInt; unknown
                                // ids are skipped and non-numeric ids end decoding.
                                if (bundleProductOptions.getId() == (Integer.parseInt(bundleKey))) {
                                    List<ProductLinks> linksList = bundleProductOptions.getProductLinksList();
                                    Iterator<String> productLinksIterator = bundleOptionObj.keys();
                                    while (productLinksIterator.hasNext()) {
                                        String productLinksKey = productLinksIterator.next();
                                        JSONObject linksRootObj = (JSONObject) bundleOptionObj.get(productLinksKey);
                                        for (int k = 0; k < linksList.size(); k++) {
                                            ProductLinks productLinks = linksList.get(k);
                                            if ((productLinks.getId()) == (Integer.parseInt(productLinksKey))) {
                                                // The saved qty becomes the link's selected count as
                                                // is, so a saved 2 restores as 2.
                                                productLinks.setSelected((Integer) linksRootObj.get("qty"));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignored: selections decoded so far are kept
        }
        Log.d(TAG, "decodeSimpleCustomization: ");
    }


    /**
     * Returns the empty deal skeleton {"catId": id, "qty": 0, "price": 0, "subItem": []}, the form
     * getDealCustomization expects as its customization argument. A JSONException leaves out the
     * keys not yet written.
     */
    public String getCommonParentJson(float amount, CategoryModel categoryModel) {
        JSONObject rootObj = new JSONObject();
        try {
            rootObj.put("catId", categoryModel.getId());
            rootObj.put("qty", 0);
            rootObj.put("price", 0);

            // subItem starts empty; getDealCustomization appends one object per chosen product.
            JSONArray subItemArray = new JSONArray();
            rootObj.put("subItem", subItemArray);
        } catch (JSONException e) {
            // ignored: whatever was built so far is returned
        }

        return rootObj.toString();
    }

    /**
     * Builds a new helper for a whole deal. The first entry of each summary list is a header
     * titled with the parent category name (or the category name when there is no parent), priced
     * at actualFirstProductFinalAmount. After it come the summaries of every product in
     * productDbDtoList whose quantity is above zero, and each one is also appended to the
     * "subItem" array of the given JSON. The result is always marked customized, and its qty is
     * the sum of the chosen quantities.
     */
    public SubCategoryCustomizationHelperUtil getDealCustomization(float actualFirstProductFinalAmount, List<ProductDbDto> productDbDtoList, String customization, SubCategoryDetailHelperUtil subCategoryListHelperUtilDealType) {

        // The variant comes from the parent category model when there is one, otherwise from the
        // category model, and is stored as the option id on both header entries.
        int optionId = subCategoryListHelperUtilDealType.getSelectedVariant(subCategoryListHelperUtilDealType.getParentCategoryModel() != null ? subCategoryListHelperUtilDealType.getParentCategoryModel() : subCategoryListHelperUtilDealType.getCategoryModel());

        // A new instance is used so that this helper's own state is not changed.
        SubCategoryCustomizationHelperUtil subCategoryCustomizationHelperUtil = new SubCategoryCustomizationHelperUtil();

        List<CustomizationDetailData> customizationDetailDataList = new ArrayList<>();

        // The header carries only the title, the selling price and zero default and extra prices;
        // no descriptions are set.
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        if (subCategoryListHelperUtilDealType.getParentCategoryModel() != null) {
            customizationDetailData.setTitle(subCategoryListHelperUtilDealType.getParentCategoryModel().getName());
        } else {
            customizationDetailData.setTitle(subCategoryListHelperUtilDealType.getCategoryModel().getName());
        }

        customizationDetailData.setSellingPrice(actualFirstProductFinalAmount);
        customizationDetailData.setDefaultPrice(0.0f);
        customizationDetailData.setExtraPrice(0.0f);

        customizationDetailData.setOptionId(optionId);

        customizationDetailDataList.add(customizationDetailData);

        List<CustomizationDetailData> customizationDetailDataCartList = new ArrayList<>();

        // The cart header is a separate object with the same values, so changes to one list do not
        // reach the other.
        CustomizationDetailData customizationDetailDataCart = new CustomizationDetailData();
        if (subCategoryListHelperUtilDealType.getParentCategoryModel() != null) {
            customizationDetailDataCart.setTitle(subCategoryListHelperUtilDealType.getParentCategoryModel().getName());
        } else {
            customizationDetailDataCart.setTitle(subCategoryListHelperUtilDealType.getCategoryModel().getName());
        }
        customizationDetailDataCart.setSellingPrice(actualFirstProductFinalAmount);

        customizationDetailDataCart.setDefaultPrice(0.0f);
        customizationDetailDataCart.setExtraPrice(0.0f);

        customizationDetailDataCart.setOptionId(optionId);

        customizationDetailDataCartList.add(customizationDetailDataCart);

        // totalQty sums the quantity of every product included. For example, quantities 1, 0 and 2
        // give 3, and two subItem entries are written.
        int totalQty = 0;
        JSONObject rootObj = null;
        try {
            // The customization argument must parse as an object with a "subItem" array; otherwise
            // the JSONException leaves rootObj null or partly filled and no products are added.
            rootObj = new JSONObject(customization);
            JSONArray subItemArray = (JSONArray) rootObj.get("subItem");
            for (int i = 0; i < productDbDtoList.size(); i++) {
                ProductDbDto productDbDto = productDbDtoList.get(i);
                // Products with a quantity of zero or less are skipped entirely and add nothing to
                // the lists, the JSON or the total.
                if (productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty() > 0) {
                    SubCategoryCustomizationHelperUtil subCategoryCustomizationHelperUtil1 = productDbDto.getSubCategoryListHelperUtil().getAddedCustomization();

                    // Each chosen product's saved string is parsed again, and its entry under the
                    // product's own id becomes the subItem object. A product whose string lacks
                    // that key throws, which ends the loop.
                    JSONObject addedCustomizationObj = new JSONObject(subCategoryCustomizationHelperUtil1.getCustomization());
                    JSONObject childObj = (JSONObject) addedCustomizationObj.get(String.valueOf(productDbDto.getId()));
                    // The product entry is given its count, category, type and id so that the
                    // subItem stands alone without the key it had in the product's own string.
                    childObj.put("qty", productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty());
                    childObj.put("catId", productDbDto.catId);
                    childObj.put("typeId", productDbDto.getTypeId());
                    childObj.put("id", productDbDto.getId());
                    totalQty += productDbDto.getSubCategoryListHelperUtil().getSubCategoryCustomizationHelperUtil().getQty();
                    // The step image and name are written onto the added customization's own
                    // detail object, which is then shared with this deal's lists.
                    subCategoryCustomizationHelperUtil1.getCustomizationDetailData().setStepImage(productDbDto.getImage());

                    // The step name depends on the position in productDbDtoList, not on how many
                    // products were added before. If the product at index 0 has a quantity of
                    // zero, no entry gets the first-step name.
                    if (i == 0) {
                        subCategoryCustomizationHelperUtil1.getCustomizationDetailData().setStepName(Localizer.getInstance(App.getAppContext()).getString(R.string.select_first_pizza));
                    } else {
                        subCategoryCustomizationHelperUtil1.getCustomizationDetailData().setStepName(Localizer.getInstance(App.getAppContext()).getString(R.string.select_second_pizza));
                    }
                    customizationDetailDataList.add(subCategoryCustomizationHelperUtil1.getCustomizationDetailData());
                    customizationDetailDataCartList.add(subCategoryCustomizationHelperUtil1.getCustomizationDetailDataCart());

                    CustomizationDetailData customData = productDbDto.getSubCategoryListHelperUtil().getAddedCustomization().getCustomizationDetailData();

                    // The product at index 0 is priced at its default plus extra price, for
                    // example 4.0 plus 1.5 gives 5.5. Every later product is priced at its
                    // free-item price from the list helper.
                    if (i == 0) {
                        childObj.put("price", customData.getDefaultPrice() + customData.getExtraPrice());
                    } else {
                        childObj.put("price", productDbDtoList.get(i).getSubCategoryListHelperUtil().getFreeItemPrice());
                    }
                    // The subItem array is the one held inside rootObj, so this put updates the
                    // JSON serialised below.
                    subItemArray.put(childObj);
                    Log.d(TAG, "addToCartDealTypeProduct: ");
                }
            }
        } catch (JSONException e) {
            // ignored: the quantity counted so far is kept
        }
        // An unparsable customization argument leaves rootObj null and stores an empty string; a
        // failure later on stores whatever was built up to that point.
        subCategoryCustomizationHelperUtil.setCustomization(rootObj == null ? "" : rootObj.toString());
        // The deal entry counts as customized whatever products were chosen, even when none were.
        subCategoryCustomizationHelperUtil.setCustomize(true);
        subCategoryCustomizationHelperUtil.setQty(totalQty);
        subCategoryCustomizationHelperUtil.setCustomizationDetailDataList(customizationDetailDataList);
        subCategoryCustomizationHelperUtil.setCustomizationDetailDataCartList(customizationDetailDataCartList);

        return subCategoryCustomizationHelperUtil;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubCategoryCustomizationHelperUtil)) return false;
        SubCategoryCustomizationHelperUtil that = (SubCategoryCustomizationHelperUtil) o;
        // Equality covers the flag, qty, the customization string, both detail objects and both
        // lists, matching the fields used in hashCode. All of them are mutable, so an instance
        // kept in a hash-based collection must not be changed while stored there.
        return isCustomize() == that.isCustomize() && getQty() == that.getQty() && Objects.equals(getCustomization(), that.getCustomization()) && Objects.equals(getCustomizationDetailData(), that.getCustomizationDetailData()) && Objects.equals(getCustomizationDetailDataCart(), that.getCustomizationDetailDataCart()) && Objects.equals(getCustomizationDetailDataList(), that.getCustomizationDetailDataList()) && Objects.equals(getCustomizationDetailDataCartList(), that.getCustomizationDetailDataCartList());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isCustomize(), getCustomization(), getCustomizationDetailData(), getCustomizationDetailDataCart(), getQty(), getCustomizationDetailDataList(), getCustomizationDetailDataCartList());
    }

    /**
     * Replaces the count outright, unlike increaseQty and decreaseQty, which adjust it.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Null unless this instance came from getDealCustomization or the setter was called.
     */
    public List<CustomizationDetailData> getCustomizationDetailDataList() {
        return customizationDetailDataList;
    }

    public List<CustomizationDetailData> getCustomizationDetailDataCartList() {
        return customizationDetailDataCartList;
    }

    /**
     * The list is stored by reference, so later changes by the caller show up here.
     */
    public void setCustomizationDetailDataList(List<CustomizationDetailData> customizationDetailDataList) {
        this.customizationDetailDataList = customizationDetailDataList;
    }

    public void setCustomizationDetailDataCartList(List<CustomizationDetailData> customizationDetailDataCartList) {
        this.customizationDetailDataCartList = customizationDetailDataCartList;
    }
}
