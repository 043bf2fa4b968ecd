/*
 * Tracks the customization of one deal step or of a whole deal: a flag for whether bundle choices
 * differ from their defaults, a JSON customization string, display and cart summary objects, a
 * quantity, and lists of summaries for a whole deal. For bundle-type products, checkProduct
 * compares a detail helper's clone data set with its actual data set, encodes the clone's
 * selections as JSON and builds the summaries from the same data. The decode methods work the
 * other way: they parse the stored JSON and write selection flags back onto the clone data set in
 * place, so that list is state shared with the detail helper. getDealCustomization merges the
 * stored JSON of every step whose quantity is above zero into the "bundle" object of a parent JSON
 * shaped like the one getCommonParentJson builds, and returns a new instance for the deal.
 */
package com.torlevex.api.model.menu.utils.deal;

import android.util.Log;

import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.SubOption;
import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.LinkDescriptionBuilder;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.DescriptionBuilder;

/**
 * Object.clone is a shallow copy, so a clone made through clone() shares the summary objects and
 * lists with the instance it came from. The private constructor means instances come only from
 * getInstance, getDealCustomization or clone.
 */
public class DealCustomizationHelperUtil implements Cloneable {
    /**
     * Set by checkProduct when a bundle option in the clone data set no longer equals its match in
     * the actual data set. Instances built by getDealCustomization always carry true.
     */
    private boolean isCustomize;
    /**
     * JSON text whose shape depends on the producer: a single-step object keyed by product link id
     * or product id, or a parent object holding a "bundle" object for a whole deal. The decode
     * methods and the public encodeConfigureCustomizationObject read it back, so those shapes must
     * stay in step with the encoders.
     */
    private String customization;
    /**
     * Display summary. It is built with the current isCustomize value, so the added, removed and
     * default descriptions are filled in only when the step was changed.
     */
    private CustomizationDetailData customizationDetailData;
    /**
     * Cart summary. It is always built as if customized, so it carries descriptions even when the
     * step matches its defaults.
     */
    private CustomizationDetailData customizationDetailDataCart;
    /**
     * Number of times this step has been added. getDealCustomization sums it across links and also
     * uses it to decide which links take part.
     */
    private int qty;
    /**
     * Filled only by getDealCustomization: the parent product entry first, then one cloned display
     * summary for each included product link.
     */
    private List<CustomizationDetailData> customizationDetailDataList;
    /**
     * Cart counterpart of the display list. Entries after the first are the steps' own cart
     * objects, not copies.
     */
    private List<CustomizationDetailData> customizationDetailDataCartList;
    /**
     * Log tag shared by the debug calls in this class.
     */
    private static final String TAG = "DealCustomizationHelperUtil";

    public boolean isCustomize() {
        return isCustomize;
    }

    public void setCustomize(boolean customize) {
        isCustomize = customize;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public CustomizationDetailData getCustomizationDetailData() {
        return customizationDetailData;
    }

    public void setCustomizationDetailData(CustomizationDetailData customizationDetailData) {
        this.customizationDetailData = customizationDetailData;
    }

    public CustomizationDetailData getCustomizationDetailDataCart() {
        return customizationDetailDataCart;
    }

    public void setCustomizationDetailDataCart(CustomizationDetailData customizationDetailDataCart) {
        this.customizationDetailDataCart = customizationDetailDataCart;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Adds the amount to qty as is. No bounds are applied here.
     */
    public void increaseQty(int increaseQty) {
        qty = qty + increaseQty;
    }

    /**
     * Subtracts the amount from qty as is. No bounds are applied here.
     */
    public void decreaseQty(int decreaseQty) {
        qty = qty - decreaseQty;
    }

    public List<CustomizationDetailData> getCustomizationDetailDataList() {
        return customizationDetailDataList;
    }

    public void setCustomizationDetailDataList(List<CustomizationDetailData> customizationDetailDataList) {
        this.customizationDetailDataList = customizationDetailDataList;
    }

    public List<CustomizationDetailData> getCustomizationDetailDataCartList() {
        return customizationDetailDataCartList;
    }

    public void setCustomizationDetailDataCartList(List<CustomizationDetailData> customizationDetailDataCartList) {
        this.customizationDetailDataCartList = customizationDetailDataCartList;
    }

    /**
     * Only products whose type id equals "bundle", ignoring case, are processed. Any other type
     * leaves every field unchanged. getTypeId must not return null, since equalsIgnoreCase is
     * called on it.
     */
    public void checkProduct(DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealDetailHelperUtil) {
        if (dealListHelperUtil.getProductDbDto().getTypeId().equalsIgnoreCase("bundle")) {
            checkDealConfigureBundleProduct(dealListHelperUtil, dealDetailHelperUtil);
        }
    }

    /**
     * Overload for configurable detail helpers. It applies the same "bundle" type check before
     * delegating.
     */
    public void checkProduct(DealListHelperUtil dealListHelperUtil, DealConfigurableDetailHelperUtil dealConfigurableDetailHelperUtil) {
        if (dealListHelperUtil.getProductDbDto().getTypeId().equalsIgnoreCase("bundle")) {
            checkDealConfigureBundleProduct(dealListHelperUtil, dealConfigurableDetailHelperUtil);
        }
    }

    /**
     * Order matters: isCustomize is computed first because both the encoder and the display
     * summary take it. The cart summary is built with true so it always carries the descriptions.
     */
    private void checkDealConfigureBundleProduct(DealListHelperUtil dealListHelperUtil, DealConfigurableDetailHelperUtil dealConfigurableDetailHelperUtil) {
        this.isCustomize = checkConfigurableProductCustomizeOrNot(dealConfigurableDetailHelperUtil);
        this.customization = encodeConfigureCustomizationObject(this.isCustomize, dealListHelperUtil, dealConfigurableDetailHelperUtil);
        this.customizationDetailData = getConfigureCustomizationDataObject(this.isCustomize, dealListHelperUtil, dealConfigurableDetailHelperUtil);
        this.customizationDetailDataCart = getConfigureCustomizationDataObject(true, dealListHelperUtil, dealConfigurableDetailHelperUtil);
        Log.d(TAG, "checkDealConfigureBundleProduct: ");
    }

    /**
     * Compares every clone element with every actual element. Only pairs that are both
     * BundleProductOptions with the same id are compared with equals, and any mismatch gives true.
     * The loops never stop early. An empty clone list, or one without bundle options, returns
     * false.
     */
    private boolean checkConfigurableProductCustomizeOrNot(DealConfigurableDetailHelperUtil dealConfigurableDetailHelperUtil) {
        boolean isCustomize = false;
        List<IProductDetail> cloneDataSet = dealConfigurableDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualDataSet = dealConfigurableDetailHelperUtil.getActualDataSet();
        for (int i = 0; i < cloneDataSet.size(); i++) {
            for (int j = 0; j < actualDataSet.size(); j++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions && actualDataSet.get(j) instanceof BundleProductOptions) {
                    if (((BundleProductOptions) cloneDataSet.get(i)).getId() == ((BundleProductOptions) actualDataSet.get(j)).getId()) {
                        if (!((BundleProductOptions) cloneDataSet.get(i)).equals(((BundleProductOptions) actualDataSet.get(j)))) {
                            isCustomize = true;
                        }
                    }
                }
            }
        }
        return isCustomize;
    }

    /**
     * Same pairwise check as for configurable helpers, applied to the simple helper's two data
     * sets. For example, clone option 7 differing from actual option 7 gives true, while option 7
     * existing only on one side is never compared.
     */
    private boolean checkSimpleProductCustomizeOrNot(DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        boolean isCustomize = false;
        List<IProductDetail> cloneDataSet = dealSimpleDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualDataSet = dealSimpleDetailHelperUtil.getActualDataSet();
        for (int i = 0; i < cloneDataSet.size(); i++) {
            for (int j = 0; j < actualDataSet.size(); j++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions && actualDataSet.get(j) instanceof BundleProductOptions) {
                    if (((BundleProductOptions) cloneDataSet.get(i)).getId() == ((BundleProductOptions) actualDataSet.get(j)).getId()) {
                        if (!((BundleProductOptions) cloneDataSet.get(i)).equals(((BundleProductOptions) actualDataSet.get(j)))) {
                            isCustomize = true;
                        }
                    }
                }
            }
        }
        return isCustomize;
    }

    /**
     * Builds {"<key>": {"variants": {...}, "isDefault": bool, "items": {...}}}, where "items"
     * appears only when customized. In variants, each configurable option id maps to the id of its
     * selected option. For example, option 93 with selected option 12 gives {"93":12}. If two
     * options under one id are both selected, the later one wins because put replaces the key.
     */
    private String encodeConfigureCustomizationObject(boolean isCustomize, DealListHelperUtil dealListHelperUtil, DealConfigurableDetailHelperUtil dealConfigurableDetailHelperUtil) {
        List<IProductDetail> list = dealConfigurableDetailHelperUtil.getCloneDataSet();
        JSONObject customizationObject = new JSONObject();
        try {
            JSONObject itemObject = new JSONObject();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof ConfigurableProductOption) {
                    ConfigurableProductOption configurableProductOption = (ConfigurableProductOption) list.get(i);
                    for (int j = 0; j < configurableProductOption.getOptions().size(); j++) {
                        Option option = configurableProductOption.getOptions().get(j);
                        if (option.getIsSelected() == 1) {
                            itemObject.put(String.valueOf(configurableProductOption.getId()), option.getId());
                        }
                    }
                }
            }

            JSONObject bundleDetailObject = new JSONObject();
            JSONObject idObject = new JSONObject();
            idObject.put("variants", itemObject);
            // put replaces the value for an existing key, so the true written here is overwritten
            // with false when the step is customized.
            idObject.put("isDefault", true);
            if (isCustomize) {
                idObject.put("isDefault", false);
                JSONObject itemObjectBundle = new JSONObject();
                // Only bundle options are gathered from the mixed clone list. Configurable options
                // were already read into variants above.
                List<BundleProductOptions> bundleProductOptionsList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof BundleProductOptions) {
                        bundleProductOptionsList.add((BundleProductOptions) list.get(i));
                    }
                }

                for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                    BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(i);
                    JSONObject jsonObjectLinkDetails = new JSONObject();
                    // getProductLinksList is used here without a null check, so every bundle
                    // option in the clone list must have a link list.
                    for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                        ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(j);
                        JSONObject jsonObjectQty = new JSONObject();
                        // A link without sub-options contributes its selected value. A link with
                        // sub-options contributes the count of selected sub-options. For example,
                        // sub-options flagged [1, 1] give qty 2 and [1, 0] give 1, which is the
                        // encoding decodeConfigurableCustomization reads back.
                        int qty = 0;
                        if (productLinks.getSubOptionList() == null) {
                            qty = qty + productLinks.getSelected();
                        } else {
                            for (int k = 0; k < productLinks.getSubOptionList().size(); k++) {
                                if (productLinks.getSubOptionList().get(k).getSelected() == 1) {
                                    qty += 1;
                                }
                            }
                        }

                        // Links with qty 0 are left out, so only chosen links appear under their
                        // bundle option.
                        if (qty != 0) {
                            jsonObjectQty.put("qty", qty);
                            jsonObjectLinkDetails.put(String.valueOf(productLinks.getId()), jsonObjectQty);
                        }
                    }

                    // Every bundle option gets a key, even when none of its links are chosen. In
                    // that case the value is an empty object.
                    if (jsonObjectLinkDetails.length() != 0) {
                        itemObjectBundle.put(String.valueOf(bundleProductOptions.getId()), jsonObjectLinkDetails);
                    } else {
                        itemObjectBundle.put(String.valueOf(bundleProductOptions.getId()), new JSONObject());
                    }
                }
                idObject.put("items", itemObjectBundle);
            }
            // The outer key is the product link id when the helper sits on a deal step link.
            // Otherwise it is the product's own id.
            if (dealListHelperUtil.getProductLinks() != null) {
                customizationObject.put(String.valueOf(dealListHelperUtil.getProductLinks().getId()), idObject);
            } else {
                customizationObject.put(String.valueOf(dealListHelperUtil.getProductDbDto().getId()), idObject);
            }
        } catch (JSONException jsonException) {

        }

        // If a JSONException occurs, the method returns whatever was put before it, which can be
        // just "{}".
        return customizationObject.toString();
    }

    /**
     * When customized, builds {"<linkId>": {"items": {...}}, "isDefault": false}. Otherwise builds
     * {"<linkId>": {"qty": n}, "isDefault": true}. Here isDefault sits at the top level, not
     * inside the link object as in the configurable form. getProductLinks must not be null in
     * either branch.
     */
    private String encodeSimpleCustomizationObject(boolean isCustomize, DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        List<IProductDetail> cloneDataSet = dealSimpleDetailHelperUtil.getCloneDataSet();
        JSONObject customizationObject = new JSONObject();
        try {
            if (isCustomize) {
                List<BundleProductOptions> bundleProductOptionsList = new ArrayList<>();
                JSONObject itemObjectBundle = new JSONObject();
                for (int i = 0; i < cloneDataSet.size(); i++) {
                    if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                        bundleProductOptionsList.add((BundleProductOptions) cloneDataSet.get(i));
                    }
                }
                for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                    BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(i);
                    JSONObject jsonObjectLinkDetails = new JSONObject();
                    List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                    if (productLinksList != null) {
                        for (int j = 0; j < productLinksList.size(); j++) {
                            ProductLinks productLinks = productLinksList.get(j);
                            JSONObject jsonObjectQty = new JSONObject();
                            // Simple links have no sub-options, so the selected value is the
                            // quantity. A value above 1 is possible for stepper-style options.
                            int qty = productLinks.getSelected();
                            if (qty > 0) {
                                jsonObjectQty.put("qty", qty);
                                jsonObjectLinkDetails.put(String.valueOf(productLinks.getId()), jsonObjectQty);
                            }
                        }
                    }
                    // Unlike the configurable encoding, a bundle option with no chosen link is
                    // left out completely.
                    if (jsonObjectLinkDetails.length() > 0) {
                        itemObjectBundle.put(String.valueOf(bundleProductOptions.getId()), jsonObjectLinkDetails);
                    }
                }
                JSONObject productJson = new JSONObject();
                productJson.put("items", itemObjectBundle);
                customizationObject.put(String.valueOf(dealListHelperUtil.getProductLinks().getId()), productJson);
                customizationObject.put("isDefault", false);

            } else {
                JSONObject productJson = new JSONObject();
                // Quantity for a default pick. In stepper view it is the step's current qty plus
                // one, so qty 2 gives 3. Otherwise it is the bundle option's minimum when that is
                // above 1, so minimum 3 gives 3. In every other case it is 1.
                int selectedQty = 1;
                if (dealListHelperUtil.isStepperView()) {
                    selectedQty = dealListHelperUtil.getDealCustomizationHelperUtil().getQty() + 1;
                } else {
                    if (dealListHelperUtil.getBundleProductOptions() != null && dealListHelperUtil.getBundleProductOptions().getMinimumQty() > 1) {
                        selectedQty = dealListHelperUtil.getBundleProductOptions().getMinimumQty();
                    }
                }
                productJson.put("qty", selectedQty);
                customizationObject.put(String.valueOf(dealListHelperUtil.getProductLinks().getId()), productJson);
                customizationObject.put("isDefault", true);
            }
        } catch (JSONException e) {
        }
        return customizationObject.toString();
    }

    /**
     * Builds the parent skeleton, for example
     * {"id":5,"catId":2,"price":0,"typeId":"bundle","qty":0,"bundle":{}}. getDealCustomization and
     * the public encodeConfigureCustomizationObject both expect the "bundle" key to be present in
     * this object.
     */
    public String getCommonParentJson(ProductDbDto productDbDto) {
        JSONObject productJson = new JSONObject();
        try {
            productJson.put("id", productDbDto.getId());
            productJson.put("catId", productDbDto.getCatId());
            productJson.put("price", 0);
            productJson.put("typeId", productDbDto.getTypeId());
            productJson.put("qty", 0);
            productJson.put("bundle", new JSONObject());
        } catch (JSONException jsonException) {

        }
        return productJson.toString();
    }


    /**
     * Treats the stored customization as a parent JSON and writes bundle["<bundleOptionId>"] =
     * {"<linkId>": {"variants": {...}}} using the list helper's clone configurable options. The
     * result is "" when the stored text cannot be parsed. If "bundle" is missing, get throws, and
     * the parsed text is returned unchanged.
     */
    public String encodeConfigureCustomizationObject(DealListHelperUtil dealListHelperUtil) {
        List<ConfigurableProductOption> cloneConfigurableProductOptions = dealListHelperUtil.getCloneConfigurableProductOptions();
        JSONObject cJson, outerObject = null;
        try {
            outerObject = new JSONObject(getCustomization());
            JSONObject customizationStepJson = new JSONObject();
            // getOptions is used without a null check, so every configurable option must have an
            // option list. Only options flagged isSelected == 1 are written, keyed by their
            // configurable option id.
            for (int i = 0; i < cloneConfigurableProductOptions.size(); i++) {
                ConfigurableProductOption configurableProductOption = cloneConfigurableProductOptions.get(i);
                for (int j = 0; j < configurableProductOption.getOptions().size(); j++) {
                    Option option = configurableProductOption.getOptions().get(j);
                    if (option.getIsSelected() == 1) {
                        customizationStepJson.put(String.valueOf(configurableProductOption.getId()), option.getId());
                    }
                }
            }


            JSONObject productIdJson = new JSONObject();
            productIdJson.put("variants", customizationStepJson);

            JSONObject productJson = new JSONObject();
            productJson.put(String.valueOf(dealListHelperUtil.getProductLinks().getId()), productIdJson);

            cJson = (JSONObject) outerObject.get("bundle");
            // The entry for this bundle option is replaced, never merged, so variants stored for
            // it earlier are dropped.
            if (cJson.has(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()))) {
                cJson.remove(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()));
            }
            cJson.put(String.valueOf(dealListHelperUtil.getBundleProductOptions().getId()), productJson);
            Log.d(TAG, "encodeConfigureCustomizationObject: ");
        } catch (JSONException jsonException) {

        }

        return outerObject == null ? "" : outerObject.toString();
    }

    /**
     * Writes the stored "items" selections back onto the clone data set. Variants in the JSON are
     * not applied here. Afterwards, the configurable options already on the clone list are used to
     * pick the matching variant item. An empty customization returns at once and skips that step
     * too.
     */
    public void decodeConfigurableCustomization(DealConfigurableDetailHelperUtil dealConfigurableDetailHelperUtil, DealListHelperUtil dealListHelperUtil) {
        if(EmptyStringChecker.isEmpty(getCustomization())){return;}
        List<IProductDetail> cloneDataSet = dealConfigurableDetailHelperUtil.getCloneDataSet();
        try {
            JSONObject customizationObject = new JSONObject(getCustomization());
            final Iterator<String> keys = customizationObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The outer key only gates the lookup. The entry read is always the one keyed by
                // the product link id, so with several object-valued keys the same entry is
                // applied more than once. Because each pass resets first, the result is the same.
                if (customizationObject.get(key) instanceof JSONObject) {
                    // getProductLinks must not be null here. A NullPointerException is caught
                    // below, which skips the decode but still runs the variant lookup.
                    if (customizationObject.has(String.valueOf(dealListHelperUtil.getProductLinks().getId()))) {
                        JSONObject item = (JSONObject) customizationObject.get(String.valueOf(dealListHelperUtil.getProductLinks().getId()));
                        if (item.has("items")) {
                            JSONObject itemsJsonObject = (JSONObject) item.get("items");
                            /*-----------Reset CloneDataSet For Set Previous Customization Step - Start--------------*/
                            resetCloneDataSetForSetPreviousCustomization(cloneDataSet);
                            /*-----------Reset CloneDataSet For Set Previous Customization Step - End--------------*/
                            Iterator<String> itemKeys = itemsJsonObject.keys();
                            while (itemKeys.hasNext()) {
                                String itemKey = itemKeys.next();
                                JSONObject itemCustomizationObject = (JSONObject) itemsJsonObject.get(itemKey);
                                for (int i = 0; i < cloneDataSet.size(); i++) {
                                    if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                                        BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                                        // Keys are parsed with Integer.parseInt. A non-numeric key
                                        // throws, the broad catch below ends the decode at that
                                        // point, and selections applied before it stay in place.
                                        if (bundleProductOptions.getId() == Integer.parseInt(itemKey)) {
                                            List<ProductLinks> productLinks = bundleProductOptions.getProductLinksList();
                                            Iterator<String> productLinksIterator = itemCustomizationObject.keys();
                                            while (productLinksIterator.hasNext()) {
                                                String productLinksKey = productLinksIterator.next();
                                                JSONObject productLinksObject = (JSONObject) itemCustomizationObject.get(productLinksKey);
                                                for (int j = 0; j < productLinks.size(); j++) {
                                                    ProductLinks productLinks1 = productLinks.get(j);
                                                    if (productLinks1.getId() == (Integer.parseInt(productLinksKey))) {
                                                        if (productLinks1.getSubOptionList() == null) {
                                                            // The qty is cast to Integer, which is what
                                                            // JSONObject yields for small whole numbers parsed
                                                            // from text. For example, {"qty":2} sets selected to
                                                            // 2. A qty of another type throws ClassCastException
                                                            // into the catch.
                                                            productLinks1.setSelected((Integer) productLinksObject.get("qty"));
                                                        } else {
                                                            // qty counts the selected sub-options: 0 none, 1 the first, 2 both
                                                            int subOptionSelectType = (Integer) productLinksObject.get("qty");
                                                            List<SubOption> subOptionList = productLinks1.getSubOptionList();
                                                            // Values other than 0, 1 or 2 leave both sub-options
                                                            // at 0, the value the reset above gave them. A list
                                                            // with one sub-option treats 2 like 1.
                                                            if(subOptionList!=null && subOptionList.size()>0) {
                                                                SubOption subOption = subOptionList.get(0);
                                                                if (subOptionSelectType == 0) {
                                                                    subOption.setSelected(0);
                                                                } else if (subOptionSelectType == 1 || subOptionSelectType == 2) {
                                                                    subOption.setSelected(1);
                                                                }
                                                                if (subOptionList.size() > 1) {
                                                                    SubOption subOption1 = subOptionList.get(1);
                                                                    if (subOptionSelectType == 0 || subOptionSelectType == 1) {
                                                                        subOption1.setSelected(0);
                                                                    } else if (subOptionSelectType == 2) {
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
        } catch (Exception exception) {

        }
        // Runs after the try, even when decoding stopped part-way. The selected configurable
        // options on the clone list pick an item, and its sku is passed on to load that variant's
        // data. Nothing happens when no item matches.
        List<ConfigurableProductOption> configurableProductOptions = new ArrayList<>();
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                configurableProductOptions.add((ConfigurableProductOption) cloneDataSet.get(i));
            }
        }
        if (configurableProductOptions.size() > 0) {
            Item item = dealConfigurableDetailHelperUtil.getSelectedOptionItem(configurableProductOptions);
            if (null != item) {
                dealConfigurableDetailHelperUtil.getConfigItemSelectedData(item.getSku());
            }
        }
        Log.d(TAG, "decodeConfigurableCustomization: ");
    }

    /**
     * A link with a non-empty sub-option list has only its sub-options cleared, and its own
     * selected flag is left as is. A link whose sub-option list is null or empty has its selected
     * flag cleared. This mirrors how the encoder counts quantity for the two kinds of link.
     */
    private void resetCloneDataSetForSetPreviousCustomization(List<IProductDetail> cloneDataSet) {
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                if (bundleProductOptions != null) {
                    if (bundleProductOptions.getProductLinksList() != null) {
                        List<ProductLinks> productLinks = bundleProductOptions.getProductLinksList();
                        if (productLinks != null) {
                            for (int j = 0; j < productLinks.size(); j++) {
                                ProductLinks productLinks1 = productLinks.get(j);
                                if (productLinks1 != null) {
                                    if (productLinks1.getSubOptionList() != null && productLinks1.getSubOptionList().size() != 0) {
                                        List<SubOption> subOptions = productLinks1.getSubOptionList();
                                        if (subOptions != null) {
                                            for (int k = 0; k < subOptions.size(); k++) {
                                                SubOption subOption = subOptions.get(k);
                                                if (subOption != null) {
                                                    subOption.setSelected(0);
                                                }
                                            }
                                        }
                                    } else {
                                        productLinks1.setSelected(0);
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
     * Reads the stored customization directly. For each entry that has "items", every link of
     * every bundle option is cleared first, then each stored qty is applied to the link with the
     * matching option id and link id. A default entry with only "qty" leaves the data set
     * untouched.
     */
    public void decodeSimpleCustomization(DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil, DealListHelperUtil dealListHelperUtil) {
        if(EmptyStringChecker.isEmpty(customization)){return;}
        List<IProductDetail> cloneDataSet = dealSimpleDetailHelperUtil.getCloneDataSet();
        try {
            JSONObject customizationObject = new JSONObject(customization);
            final Iterator<String> keys = customizationObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each top-level value is cast to JSONObject. Any exception, including a failed
                // cast, is caught below and ends the loop, so only entries processed before it
                // take effect.
                JSONObject item = (JSONObject) customizationObject.get(key);
                // The reset runs only when stored items exist. Links left out by the encoder,
                // whose qty was 0, therefore come back as unselected.
                if (item.has("items")) {
                    for (int i = 0; i < cloneDataSet.size(); i++) {
                        if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                            BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                            if (bundleProductOptions != null) {
                                List<ProductLinks> productLinks = bundleProductOptions.getProductLinksList();
                                if (productLinks != null && productLinks.size() > 0) {
                                    for (int j1 = 0; j1 < productLinks.size(); j1++)
                                        productLinks.get(j1).setSelected(0);
                                }
                            }
                        }
                    }
                    JSONObject itemsJsonObject = (JSONObject) item.get("items");
                    Iterator<String> itemKeys = itemsJsonObject.keys();
                    while (itemKeys.hasNext()) {
                        String itemKey = itemKeys.next();
                        JSONObject itemCustomizationObject = (JSONObject) itemsJsonObject.get(itemKey);
                        for (int i = 0; i < cloneDataSet.size(); i++) {
                            if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                                BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                                if (bundleProductOptions.getId() == Integer.parseInt(itemKey)) {
                                    List<ProductLinks> productLinks = bundleProductOptions.getProductLinksList();
                                    Iterator<String> productLinksIterator = itemCustomizationObject.keys();
                                    while (productLinksIterator.hasNext()) {
                                        String productLinksKey = productLinksIterator.next();
                                        JSONObject productLinksObject = (JSONObject) itemCustomizationObject.get(productLinksKey);
                                        for (int j = 0; j < productLinks.size(); j++) {
                                            ProductLinks productLinks1 = productLinks.get(j);
                                            if (productLinks1.getId() == (Integer.parseInt(productLinksKey))) {
                                                // The stored qty becomes the selected value as is.
                                                // For stepper options this can exceed 1, for example
                                                // {"qty":3} sets 3.
                                                productLinks1.setSelected((Integer) productLinksObject.get("qty"));
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception exception) {

        }
        Log.d(TAG, "decodeSimpleCustomization: ");
    }

    /**
     * Builds the deal-level customization. The first list entries describe the parent product and
     * its price. Hidden bundle options are attached with qty 1 for each link. Then every visible
     * link whose step qty is above zero has its stored customization copied into parent["bundle"]
     * under its bundle option, and its summaries are appended. The returned instance is always
     * flagged customized and its qty is the sum of the included steps' quantities.
     */
    public DealCustomizationHelperUtil getDealCustomization(ProductDbDto productDbDtoVariant, ProductDbDto productDbDto, String customization, DealDetailHelperUtil dealDetailHelperUtil) {
        int qty = 0;
        JSONObject mainCustomizationObject = null;
        float selectedStepPrice = 0;
        // The option id chosen on the detail helper for the given variant product. It is stored on
        // both parent summaries.
        int optionId = dealDetailHelperUtil.getSelectedVariant(productDbDtoVariant);
        List<BundleProductOptions> bundleProductOptionsList = dealDetailHelperUtil.getProductDbDto().getBundleProductOptions();
        DealCustomizationHelperUtil dealCustomization = new DealCustomizationHelperUtil();
        selectedStepPrice = dealDetailHelperUtil.getTotalStepPrice();
        // The parent's selling price is its special original price plus the total of all step
        // prices. For example, 10.0 plus 2.5 gives 12.5, and the extra price is the 2.5
        // difference.
        float sellingPrice = productDbDto.getSpecialOriginalPrice() + selectedStepPrice;
        List<CustomizationDetailData> customizationDetailDataList = new ArrayList<>();
        // Display and cart use separate objects with equal values, so later changes to one list's
        // first entry do not reach the other list.
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        customizationDetailData.setTitle(productDbDto.getName());
        customizationDetailData.setSellingPrice(sellingPrice);
        customizationDetailData.setDefaultPrice(productDbDto.getSpecialOriginalPrice());
        customizationDetailData.setExtraPrice(sellingPrice - productDbDto.getSpecialOriginalPrice());
        customizationDetailData.setOptionId(optionId);
        customizationDetailDataList.add(customizationDetailData);

        List<CustomizationDetailData> customizationDetailDataCartList = new ArrayList<>();
        CustomizationDetailData customizationCart = new CustomizationDetailData();
        customizationCart.setTitle(productDbDto.getName());
        customizationCart.setSellingPrice(sellingPrice);
        customizationCart.setDefaultPrice(productDbDto.getSpecialOriginalPrice());
        customizationCart.setExtraPrice(sellingPrice - productDbDto.getSpecialOriginalPrice());
        customizationCart.setOptionId(optionId);
        customizationDetailDataCartList.add(customizationCart);

        try {
            // The customization passed in must parse and contain a "bundle" object. Otherwise a
            // JSONException skips the merge, and the result keeps only the parent list entries and
            // an empty customization string.
            mainCustomizationObject = new JSONObject(customization);
            JSONObject oJson = (JSONObject) mainCustomizationObject.get("bundle");

            /*--------------Attach Hide Product To Cart - Start-----------------*/
            for (int i = 0; i < dealDetailHelperUtil.getProductDbDto().getHideBundleProductOptions().size(); i++) {
                BundleProductOptions hideBundleProductOptions = dealDetailHelperUtil.getProductDbDto().getHideBundleProductOptions().get(i);
                JSONObject itemObjectBundle = new JSONObject();
                if (hideBundleProductOptions != null && hideBundleProductOptions.getProductLinksList() != null && hideBundleProductOptions.getProductLinksList().size() > 0) {
                    List<ProductLinks> productLinksList = hideBundleProductOptions.getProductLinksList();
                    for (int j = 0; j < productLinksList.size(); j++) {
                        ProductLinks productLinks = productLinksList.get(j);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("qty", 1);
                        itemObjectBundle.put(String.valueOf(productLinks.getId()), jsonObject);
                    }
                    if (itemObjectBundle.length() > 0) {
                        oJson.put(String.valueOf(hideBundleProductOptions.getId()), itemObjectBundle);
                    }
                }
            }
            /*--------------Attach Hide Product To Cart - End-----------------*/

            if (bundleProductOptionsList != null && bundleProductOptionsList.size() > 0) {

                for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                    BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(i);
                    JSONObject itemObjectBundle = new JSONObject();
                    if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null && bundleProductOptions.getProductLinksList().size() > 0) {
                        List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();

                        for (int j = 0; j < productLinksList.size(); j++) {
                            ProductLinks productLinks = productLinksList.get(j);
                            // A link takes part only when its step's qty is above zero. Its added
                            // customization must contain an entry keyed by the link id, or the
                            // link adds nothing to the JSON, the qty total or the lists.
                            if (productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty() > 0) {
                                DealCustomizationHelperUtil sampleDealCustomization = productLinks.getDealListHelperUtil().getAddedCustomization();
                                JSONObject sampleCustomizationObject = new JSONObject(sampleDealCustomization.getCustomization());
                                if (sampleCustomizationObject.has(String.valueOf(productLinks.getId()))) {
                                    JSONObject jsonObject = (JSONObject) sampleCustomizationObject.get(String.valueOf(productLinks.getId()));
                                    // Only entries that carry "qty", which are default simple
                                    // entries, get the step's qty written in. Customized entries
                                    // keep their "items" form, but their step qty still counts
                                    // toward the total. For example, two links with step qty 2 and
                                    // 1 give qty 3.
                                    if (jsonObject.has("qty")) {
                                        jsonObject.put("qty", productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty());
                                    }
                                    itemObjectBundle.put(String.valueOf(productLinks.getId()), jsonObject);
                                    qty = qty + productLinks.getDealListHelperUtil().getDealCustomizationHelperUtil().getQty();

                                    CustomizationDetailData sampleCustomizationDetailDataCart;
                                    // A copy is made so the step image and step name set below do
                                    // not change the step's own display summary. If cloning is not
                                    // supported, the step's own object is used and does get
                                    // changed.
                                    try {
                                         sampleCustomizationDetailDataCart = (CustomizationDetailData) sampleDealCustomization.getCustomizationDetailData().clone();
                                    }catch (CloneNotSupportedException cloneNotSupportedException){
                                         sampleCustomizationDetailDataCart = sampleDealCustomization.getCustomizationDetailData();
                                    }
                                    sampleCustomizationDetailDataCart.setStepImage(productLinks.getImage());
                                    sampleCustomizationDetailDataCart.setStepName(bundleProductOptions.getSubtitle());
                                    customizationDetailDataList.add(sampleCustomizationDetailDataCart);
                                    // The cart list receives the step's own cart summary object,
                                    // not a copy.
                                    customizationDetailDataCartList.add(sampleDealCustomization.getCustomizationDetailDataCart());
                                }
                            }

                        }

                        // Only bundle options with at least one included link are written. Each is
                        // keyed by its id in the "bundle" object, and put replaces any entry
                        // already there under that id.
                        if (itemObjectBundle.length() > 0) {
                            oJson.put(String.valueOf(bundleProductOptions.getId()), itemObjectBundle);
                        }
                    }
                }
            }
        } catch (JSONException jsonException) {

        }
        // The result is "" when the input could not be parsed. The quantity and both lists are set
        // either way.
        dealCustomization.setCustomization(mainCustomizationObject == null ? "" : mainCustomizationObject.toString());
        dealCustomization.setCustomize(true);
        dealCustomization.setQty(qty);
        dealCustomization.setCustomizationDetailDataList(customizationDetailDataList);
        dealCustomization.setCustomizationDetailDataCartList(customizationDetailDataCartList);
        return dealCustomization;
    }

    private DealCustomizationHelperUtil() {
    }

    /**
     * The only public way to get a blank instance, since the constructor is private.
     */
    public static DealCustomizationHelperUtil getInstance() {
        return new DealCustomizationHelperUtil();
    }

    /**
     * Builds a simple step's summary. The title always comes from the product link, so
     * getProductLinks must not be null. Descriptions are filled only when customized. Prices
     * always come from the helper's total and the link's price.
     */
    private CustomizationDetailData getSimpleCustomizationDataObject(boolean isCustomize, DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        customizationDetailData.setTitle(dealListHelperUtil.getProductLinks().getTitle());
        if (isCustomize) {
            List<BundleProductOptions> bundleProductOptionsList = new ArrayList<>();
            for (int i = 0; i < dealSimpleDetailHelperUtil.getCloneDataSet().size(); i++) {
                if (dealSimpleDetailHelperUtil.getCloneDataSet().get(i) instanceof BundleProductOptions) {
                    bundleProductOptionsList.add((BundleProductOptions) dealSimpleDetailHelperUtil.getCloneDataSet().get(i));
                }
            }
            String defaultDescription = "";
            String addedDescription = "";
            String removedDescription = "";
            String stepName = "";
            String stepImage = "";
            // stepName takes the first non-empty bundle option title. stepImage takes the image of
            // the first link whose selected value is exactly 1.
            for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(i);
                if (EmptyStringChecker.isEmpty(stepName)) {
                    stepName = bundleProductOptions.getTitle();
                }
                List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                if (productLinksList != null) {
                    for (int j = 0; j < productLinksList.size(); j++) {
                        ProductLinks productLinks = productLinksList.get(j);

                        if (productLinks.getSelected() == 1 && EmptyStringChecker.isEmpty(stepImage)) {
                            stepImage = productLinks.getImage();
                        }

                        // A stepper option, whose minimum or maximum is not 1, is judged by
                        // selection quantity, not by the selected flag. A default link brought to
                        // 0 counts as removed, and a non-default link raised above 0 counts as
                        // added. A default link with a raised quantity counts as neither.
                        if (isStepperView(bundleProductOptions)) {
                            if (productLinks.getDefaultValue() == 1 && productLinks.getSelectionQty() == 0) {
                                if (EmptyStringChecker.isEmpty(removedDescription)) {
                                    // The first entry is appended to a builder from BundleFactory.
                                    // Later entries are appended to a DescriptionBuilder seeded
                                    // with the text so far and ", ". The same pattern is used for
                                    // every description in this class.
                                    removedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(removedDescription));
                                } else {
                                    removedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(removedDescription, ", "));
                                }
                            } else if (productLinks.getDefaultValue() == 0 && productLinks.getSelectionQty() > 0) {
                                if (EmptyStringChecker.isEmpty(addedDescription)) {
                                    addedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(addedDescription));
                                } else {
                                    addedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(addedDescription, ", "));
                                }
                            }
                        } else {
                            // In single-choice options, a default link that is now unselected is
                            // removed, and a non-default link that is now selected is added.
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
                        }

                    }
                }
            }
            customizationDetailData.setAddedDescription(addedDescription);
            customizationDetailData.setRemovedDescription(removedDescription);
            customizationDetailData.setStepName(stepName);
            customizationDetailData.setStepImage(stepImage);
            // The default description comes from the actual data set, the state before the user's
            // changes, and lists every link selected there.
            List<BundleProductOptions> actualBundleProductOptionsList = new ArrayList<>();
            for (int i = 0; i < dealSimpleDetailHelperUtil.getActualDataSet().size(); i++) {
                if (dealSimpleDetailHelperUtil.getActualDataSet().get(i) instanceof BundleProductOptions) {
                    actualBundleProductOptionsList.add((BundleProductOptions) dealSimpleDetailHelperUtil.getActualDataSet().get(i));
                }
            }
            for (int i = 0; i < actualBundleProductOptionsList.size(); i++) {
                List<ProductLinks> productLinksList = actualBundleProductOptionsList.get(i).getProductLinksList();
                if (productLinksList != null) {
                    for (int j = 0; j < productLinksList.size(); j++) {
                        ProductLinks productLinks = productLinksList.get(j);
                        if (productLinks.getSelected() == 1) {
                            if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                defaultDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(defaultDescription));
                            } else {
                                defaultDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(defaultDescription, ", "));
                            }
                        }
                    }
                }
            }
            customizationDetailData.setDefaultDescription(defaultDescription);
        }
        float sellingPrice = dealSimpleDetailHelperUtil.getTotalPrice();
        float defaultPrice = dealListHelperUtil.getProductLinks().getPrice();
        customizationDetailData.setDefaultPrice(defaultPrice);
        // When the bundle option is an add-on, the extra price is the link's full price. Otherwise
        // it is the difference from the total. For example, a total of 7.5 and a link price of 5.0
        // give 2.5, or 5.0 for an add-on.
        if(dealListHelperUtil.getBundleProductOptions().getIsAddon() == 1){
            customizationDetailData.setExtraPrice(defaultPrice);
        }else{
            customizationDetailData.setExtraPrice(sellingPrice - defaultPrice);
        }
        customizationDetailData.setSellingPrice(sellingPrice);
        return customizationDetailData;
    }

    /**
     * Builds a configurable step's summary. The title and description come from the product link,
     * or from the product when there is no link. The subtitles list the configurable options and
     * the selected choices. Added, removed and default descriptions are filled only when
     * customized. The extra price is the helper's total minus its default price.
     */
    private CustomizationDetailData getConfigureCustomizationDataObject(boolean isCustomize, DealListHelperUtil dealListHelperUtil, DealConfigurableDetailHelperUtil dealConfigurableDetailHelperUtil) {
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        if (dealListHelperUtil.getProductLinks() != null) {
            customizationDetailData.setTitle(dealListHelperUtil.getProductLinks().getTitle());
        } else {
            customizationDetailData.setTitle(dealListHelperUtil.getProductDbDto().getName());
        }
        List<IProductDetail> cloneDataSet = dealConfigurableDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualDataSet = dealConfigurableDetailHelperUtil.getActualDataSet();

        String subTitle = "";
        String subTitleName = "";
        // subTitleName collects every configurable option's title and subTitle collects the titles
        // of the selected choices, both seeded with " | ". For example, options A and B, where B
        // has selected choice C, give A then B in subTitleName and C in subTitle.
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                ConfigurableProductOption configurableProductOption = (ConfigurableProductOption) cloneDataSet.get(i);
                if (EmptyStringChecker.isEmpty(subTitleName)) {
                    subTitleName = BundleFactory.newBuilder(subTitleName).append(configurableProductOption.getTitle()).toString();
                } else {
                    subTitleName = DescriptionBuilder.builderOf(subTitleName, " | ").append(configurableProductOption.getTitle()).toString();
                }
                for (int j = 0; j < configurableProductOption.getOptions().size(); j++) {
                    Option option = configurableProductOption.getOptions().get(j);
                    if (option.getIsSelected() == 1) {
                        if (EmptyStringChecker.isEmpty(subTitle)) {
                            subTitle = BundleFactory.newBuilder(subTitle).append(option.getTitle()).toString();
                        } else {
                            subTitle = DescriptionBuilder.builderOf(subTitle, " | ").append(option.getTitle()).toString();
                        }
                    }
                }
            }
        }
        customizationDetailData.setSubTitle(subTitle);
        customizationDetailData.setSubtitleName(subTitleName);
        if (isCustomize) {
            List<BundleProductOptions> bundleProductOptionsList = new ArrayList<>();
            for (int i = 0; i < cloneDataSet.size(); i++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                    bundleProductOptionsList.add((BundleProductOptions) cloneDataSet.get(i));
                }
            }
            String addedDescription = "";
            String removedDescription = "";
            for (int i = 0; i < bundleProductOptionsList.size(); i++) {
                BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(i);
                if (bundleProductOptions.getProductLinksList() != null) {
                    for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                        ProductLinks productLinks = bundleProductOptions.getProductLinksList().get(j);
                        // A link without sub-options is judged by its selected flag against its
                        // default value, as in the simple form.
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
                            // With sub-options, the first one stands for the link itself and the
                            // second one qualifies it. A default first sub-option that is no
                            // longer selected marks the link removed. A selected first sub-option
                            // that is not a default marks it added.
                            List<SubOption> subOptionList = productLinks.getSubOptionList();
                            if (subOptionList.size() > 0) {
                                SubOption subOption = subOptionList.get(0);
                                if (subOption.getDefaultValue() == 1 && subOption.getSelected() != 1) {
                                    if (EmptyStringChecker.isEmpty(removedDescription)) {
                                        removedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(removedDescription));
                                    } else {
                                        removedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(removedDescription, ", "));
                                    }
                                }
                                if (subOption.getSelected() == 1) {
                                    if (subOption.getDefaultValue() == 0) {
                                        if (EmptyStringChecker.isEmpty(addedDescription)) {
                                            addedDescription = LinkDescriptionBuilder.appendLink(productLinks, BundleFactory.newBuilder(addedDescription));
                                        } else {
                                            addedDescription = LinkDescriptionBuilder.appendLink(productLinks, DescriptionBuilder.builderOf(addedDescription, ", "));
                                        }

                                        // The second sub-option's title is attached after "(" to
                                        // the added text when it is selected and not a default.
                                        if (subOptionList.size() > 1) {
                                            subOption = subOptionList.get(1);
                                            if (subOption.getSelected() == 1 && subOption.getDefaultValue() == 0) {
                                                addedDescription = DescriptionBuilder.builderOf(addedDescription, "(").append(subOption.getTitle()).append(")").toString();
                                            }
                                        }

                                    } else {
                                        // When the first sub-option is a default one, the link
                                        // appears in the added text only through its second
                                        // sub-option, as the link title followed by that
                                        // sub-option's title in parentheses.
                                        if (subOptionList.size() > 1) {
                                            subOption = subOptionList.get(1);
                                            if (subOption.getSelected() == 1 && subOption.getDefaultValue() == 0) {
                                                if (EmptyStringChecker.isEmpty(addedDescription)) {
                                                    addedDescription = BundleFactory.newBuilder(addedDescription).append(productLinks.getTitle()).append("(").append(subOption.getTitle()).append(")").toString();
                                                } else {
                                                    addedDescription = DescriptionBuilder.builderOf(addedDescription, ", ").append(productLinks.getTitle()).append("(").append(subOption.getTitle()).append(")").toString();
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
            customizationDetailData.setAddedDescription(addedDescription);
            customizationDetailData.setRemovedDescription(removedDescription);

            List<BundleProductOptions> actualBundleProductOptionsList = new ArrayList<>();
            for (int i = 0; i < actualDataSet.size(); i++) {
                if (actualDataSet.get(i) instanceof BundleProductOptions) {
                    actualBundleProductOptionsList.add((BundleProductOptions) actualDataSet.get(i));
                }
            }
            String defaultDescription = "";
            for (int i = 0; i < actualBundleProductOptionsList.size(); i++) {
                BundleProductOptions actualBundleProductOptions = actualBundleProductOptionsList.get(i);
                if (actualBundleProductOptions.getProductLinksList() != null) {
                    for (int j = 0; j < actualBundleProductOptions.getProductLinksList().size(); j++) {
                        ProductLinks actualProductLinks = actualBundleProductOptions.getProductLinksList().get(j);
                        // The default description uses the actual data set. A link counts when it,
                        // or its first sub-option, is selected. A selected second sub-option's
                        // title is added in parentheses whatever its default value.
                        if (actualProductLinks.getSubOptionList() == null) {
                            if (actualProductLinks.getSelected() == 1) {
                                if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                    defaultDescription = LinkDescriptionBuilder.appendLink(actualProductLinks, BundleFactory.newBuilder(defaultDescription));
                                } else {
                                    defaultDescription = LinkDescriptionBuilder.appendLink(actualProductLinks, DescriptionBuilder.builderOf(defaultDescription, ", "));
                                }
                            }

                        } else {
                            List<SubOption> subOptionList = actualProductLinks.getSubOptionList();
                            if (subOptionList != null && subOptionList.size() > 0) {
                                SubOption subOption = subOptionList.get(0);
                                if (subOption.getSelected() == 1) {
                                    if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                        defaultDescription = LinkDescriptionBuilder.appendLink(actualProductLinks, BundleFactory.newBuilder(defaultDescription));
                                    } else {
                                        defaultDescription = LinkDescriptionBuilder.appendLink(actualProductLinks, DescriptionBuilder.builderOf(defaultDescription, ", "));
                                    }
                                }
                                if (subOptionList.size() > 1) {
                                    subOption = subOptionList.get(1);
                                    if (subOption.getSelected() == 1) {
                                        if (EmptyStringChecker.isEmpty(defaultDescription)) {
                                            // With no text yet, the title is attached after "("
                                            // alone. Otherwise ", (" comes first.
                                            defaultDescription = DescriptionBuilder.builderOf(defaultDescription, "(").append(subOption.getTitle()).append(")").toString();
                                        } else {
                                            defaultDescription = DescriptionBuilder.builderOf(defaultDescription, ", (").append(subOption.getTitle()).append(")").toString();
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
        // The extra price is the helper's total minus its default price. For example, a total of
        // 9.0 and a default of 7.0 give 2.0.
        float sellingPrice = dealConfigurableDetailHelperUtil.getTotalPrice();
        float defaultPrice = dealConfigurableDetailHelperUtil.getDefaultPrice();
        customizationDetailData.setDefaultPrice(defaultPrice);
        customizationDetailData.setExtraPrice(sellingPrice - defaultPrice);
        if(dealListHelperUtil.getProductLinks()!=null) {
            customizationDetailData.setSellingPrice(sellingPrice);
        }else{
            customizationDetailData.setSellingPrice(sellingPrice);
        }
        if (dealListHelperUtil.getProductLinks() != null) {
            customizationDetailData.setDesc(dealListHelperUtil.getProductLinks().getLongDesc());
        } else {
            customizationDetailData.setDesc(dealListHelperUtil.getProductDbDto().getLongDesc());
        }
        return customizationDetailData;
    }


    /**
     * An option counts as stepper view unless both its minimum and maximum quantities are 1. For
     * example, minimum 0 and maximum 3 give true, and minimum 1 and maximum 1 give false.
     */
    public boolean isStepperView(BundleProductOptions bundleProductOptions) {
        if(bundleProductOptions.getMinimumQty() != 1 || bundleProductOptions.getMaximumQty() != 1){
            return true;
        }
        return false;
    }

    /**
     * Copies the flag, the JSON string and both summary objects by reference. qty and the two
     * lists stay as they were on this instance.
     */
    public void setAllData(DealCustomizationHelperUtil dealCustomizationHelperUtil) {
        isCustomize = dealCustomizationHelperUtil.isCustomize;
        customization = dealCustomizationHelperUtil.customization;
        customizationDetailData = dealCustomizationHelperUtil.customizationDetailData;
        customizationDetailDataCart = dealCustomizationHelperUtil.customizationDetailDataCart;
        Log.d(TAG, "setAllData: ");
    }

    /**
     * Compares all seven fields, including qty and both lists, which matches the fields hashCode
     * uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DealCustomizationHelperUtil)) return false;
        DealCustomizationHelperUtil that = (DealCustomizationHelperUtil) o;
        return isCustomize() == that.isCustomize() && getQty() == that.getQty() && Objects.equals(getCustomization(), that.getCustomization()) && Objects.equals(getCustomizationDetailData(), that.getCustomizationDetailData()) && Objects.equals(getCustomizationDetailDataCart(), that.getCustomizationDetailDataCart()) && Objects.equals(getCustomizationDetailDataList(), that.getCustomizationDetailDataList()) && Objects.equals(getCustomizationDetailDataCartList(), that.getCustomizationDetailDataCartList());
    }

    /**
     * Every field is mutable, so the hash changes with qty or the JSON. An instance should not be
     * changed while it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isCustomize(), getCustomization(), getCustomizationDetailData(), getCustomizationDetailDataCart(), getQty(), getCustomizationDetailDataList(), getCustomizationDetailDataCartList());
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // The shallow copy from Object.clone works because the class implements Cloneable.
        return super.clone();
    }

    /**
     * Same order as the configurable flow: compute the flag, encode the JSON, build the display
     * summary, then build the cart summary as customized.
     */
    private void checkDealConfigureBundleProduct(DealListHelperUtil dealListHelperUtil, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        this.isCustomize = checkSimpleProductCustomizeOrNot(dealSimpleDetailHelperUtil);
        this.customization = encodeSimpleCustomizationObject(this.isCustomize, dealListHelperUtil, dealSimpleDetailHelperUtil);
        this.customizationDetailData = getSimpleCustomizationDataObject(this.isCustomize, dealListHelperUtil, dealSimpleDetailHelperUtil);
        this.customizationDetailDataCart = getSimpleCustomizationDataObject(true, dealListHelperUtil, dealSimpleDetailHelperUtil);
        Log.d(TAG, "checkDealConfigureBundleProduct: ");
    }
}
