/*
 * Works out how a "simple" product's bundle options have been customized and records the result in
 * three forms: a JSON customization string, a CustomizationDetailData for display, and a second
 * CustomizationDetailData for the cart. It reads the clone and actual option lists held by a
 * SimpleDetailHelperUtil: the clone list carries the current selections and the actual list the
 * original ones. checkProduct must run before the getters, which otherwise return null or false.
 * decodeConfigurableCustomization goes the other way, writing quantities from a saved JSON string
 * back onto the clone list. matchTwoCustomization compares two such strings.
 */
package com.torlevex.api.model.menu.utils.simple;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.utils.deal.DealSimpleDetailHelperUtil;
import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.LinkDescriptionBuilder;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.DescriptionBuilder;

public class SimpleCustomizationHelperUtil {

    /**
     * True when at least one clone option differs from the actual option with the same id; set by
     * checkSimpleProduct and reused for the JSON and the display data.
     */
    private boolean isCustomize;

    /**
     * JSON string built by encodeSimpleCustomizationObject; null until a checkProduct overload has
     * run on a "simple" product.
     */
    private String customization;

    /**
     * Display data built with the computed isCustomize flag, so it has no descriptions when
     * nothing changed.
     */
    private CustomizationDetailData customizationDetailData;
    /**
     * Cart data is always built as customized, so it always carries added, removed and default
     * descriptions whatever isCustomize is.
     */
    private CustomizationDetailData customizationDetailDataCart;

    private static final String TAG = SimpleCustomizationHelperUtil.class.getSimpleName();

    /**
     * Null products and any type other than "simple" leave every field untouched, so earlier
     * results stay in place.
     */
    public void checkProduct(ProductDbDto productDbDto, SimpleDetailHelperUtil simpleDetailHelperUtil) {

        if (productDbDto == null) {
            return;
        }

        if ("simple".equals(productDbDto.getTypeId())) {
            checkSimpleProduct(productDbDto, simpleDetailHelperUtil);
        }
    }

    /**
     * The steps must run in this order: the JSON string and the display data both read
     * isCustomize, which is only set by the first step.
     */
    public void checkSimpleProduct(ProductDbDto productDbDto, SimpleDetailHelperUtil simpleDetailHelperUtil) {

        if (simpleDetailHelperUtil == null) {
            return;
        }
        setCustomize(checkSimpleProductCustomizeOrNot(simpleDetailHelperUtil));

        setCustomization(encodeSimpleCustomizationObject(isCustomize(), productDbDto, simpleDetailHelperUtil, null));

        setCustomizationDetailData(getSimpleCustomizationDataObject(isCustomize(), productDbDto, simpleDetailHelperUtil, null));

        // Passing true here forces the full description pass even when no option changed.
        setCustomizationDetailDataCart(getSimpleCustomizationDataObject(true, productDbDto, simpleDetailHelperUtil, null));
    }

    /**
     * Deal variant: the product comes from a ProductLinks rather than a ProductDbDto, and the deal
     * helper is passed wherever a SimpleDetailHelperUtil is expected. Unlike the other overload, a
     * null productLinks throws instead of returning.
     */
    public void checkProduct(ProductLinks productLinks, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        if ("simple".equals(productLinks.getTypeId())) {
            checkSimpleProduct(productLinks, dealSimpleDetailHelperUtil);
        }
    }

    /**
     * A null productDbDto makes the encoder and the data builder fall back to productLinks for id,
     * type and title, and sets catId to 0.
     */
    private void checkSimpleProduct(ProductLinks productLinks, DealSimpleDetailHelperUtil dealSimpleDetailHelperUtil) {
        if (dealSimpleDetailHelperUtil == null) {
            return;
        }
        setCustomize(checkSimpleProductCustomizeOrNot(dealSimpleDetailHelperUtil));
        setCustomization(encodeSimpleCustomizationObject(isCustomize(), null, dealSimpleDetailHelperUtil, productLinks));
        setCustomizationDetailData(getSimpleCustomizationDataObject(isCustomize(), null, dealSimpleDetailHelperUtil, productLinks));
        setCustomizationDetailDataCart(getSimpleCustomizationDataObject(true, null, dealSimpleDetailHelperUtil, productLinks));

    }

    /**
     * Instances come only from getInstance, each a fresh object with empty state.
     */
    private SimpleCustomizationHelperUtil() {
    }

    /**
     * Both strings are parsed with Gson and the parsed trees are compared, not the raw text, so
     * formatting differences do not make two customizations differ.
     */
    public static boolean checkConfigureProductCustomization(String json1, String json2) {
        JsonParser parser = new JsonParser();
        JsonElement el1Json = parser.parse(json1);
        JsonElement el2Json = parser.parse(json2);
        return el1Json.equals(el2Json);
    }

    /**
     * Returns true as soon as any clone/actual pair with the same id fails equals. Entries that
     * are not BundleProductOptions are ignored, and empty lists give false. The nested loop
     * compares every clone entry with every actual entry, so the cost is the product of the two
     * list sizes.
     */
    private boolean checkSimpleProductCustomizeOrNot(SimpleDetailHelperUtil simpleDetailHelperUtil) {
        if (simpleDetailHelperUtil == null) {
            return false;
        }

        boolean isDifferent = false;
        List<IProductDetail> cloneDataSet = simpleDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualDataSet = simpleDetailHelperUtil.getActualDataSet();

        for (int i = 0; i < cloneDataSet.size(); i++) {
            for (int j = 0; j < actualDataSet.size(); j++) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions && actualDataSet.get(j) instanceof BundleProductOptions
                        && ((BundleProductOptions) cloneDataSet.get(i)).getId() == ((BundleProductOptions) actualDataSet.get(j)).getId()) {
                    if (!((BundleProductOptions) cloneDataSet.get(i)).equals((BundleProductOptions) actualDataSet.get(j))) {
                        isDifferent = true;
                    }
                }
            }
        }
        return isDifferent;
    }

    /**
     * Builds the customization JSON. Either productDbDto or productLinks must be non-null, and
     * simpleDetailHelperUtil must be non-null. Example output when customized:
     * {"id":5,"catId":2,"price":0,"typeId":"simple","qty":0,"isDefault":false,"items":{"12":{"40":{"qty":2}}}},
     * where 12 is an option id and 40 is a link id.
     */
    private String encodeSimpleCustomizationObject(boolean customiseOrNot,
                                                   ProductDbDto productDbDto,
                                                   SimpleDetailHelperUtil simpleDetailHelperUtil,
                                                   ProductLinks productLinks) {

        List<IProductDetail> cloneDataSet = simpleDetailHelperUtil.getCloneDataSet();

        JSONObject masterObject = new JSONObject();
        try {
            masterObject.put("id", productDbDto != null ? productDbDto.getId() : productLinks.getId());
            masterObject.put("catId", productDbDto != null ? productDbDto.getCatId() : 0);
            masterObject.put("price", 0);
            masterObject.put("typeId", productDbDto != null ? productDbDto.getTypeId() : productLinks.getTypeId());
            masterObject.put("qty", 0);
            masterObject.put("isDefault", true);
            // When nothing is customized, the string keeps isDefault true and has no "items" key.
            if (customiseOrNot) {

                masterObject.put("isDefault", false);
                JSONObject subMasterObject;
                JSONObject innerMasterObject;
                List<BundleProductOptions> bundleProductOptionsList = new ArrayList<>();

                for (int i = 0; i < simpleDetailHelperUtil.getCloneDataSet().size(); i++) {
                    if (simpleDetailHelperUtil.getCloneDataSet().get(i) instanceof BundleProductOptions) {
                        bundleProductOptionsList.add((BundleProductOptions) simpleDetailHelperUtil.getCloneDataSet().get(i));
                    }
                }
                subMasterObject = new JSONObject();

                for (int j = 0; j < bundleProductOptionsList.size(); j++) {
                    innerMasterObject = new JSONObject();

                    BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(j);

                    List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                    JSONObject jsonObjectMaster = null;
                    if (productLinksList == null) {
                        continue;
                    }

                    for (int i = 0; i < productLinksList.size(); i++) {


                        ProductLinks productLinksLocal = productLinksList.get(i);

                        jsonObjectMaster = new JSONObject();
                        int selectionQty = 0;

                        // Stepper options store their count in selectionQty, while checkbox and
                        // radio options use the selected flag (0 or 1) as the quantity.
                        if (isStepperView(bundleProductOptions)) {
                            selectionQty = productLinksLocal.getSelectionQty();
                        } else {
                            // Checkbox and radio view
                            selectionQty = productLinksLocal.getSelected();
                        }

                        selectionQty += 0;
                        // Only links with a positive quantity are written. For example, links 40
                        // (qty 2) and 41 (qty 0) give {"40":{"qty":2}}.
                        if (selectionQty > 0) {
                            jsonObjectMaster.put("qty", selectionQty);
                            innerMasterObject.put(String.valueOf(productLinksLocal.getId()), jsonObjectMaster);
                        }
                    }

                    // Options with no selected link are left out of "items" entirely, so an
                    // unselected option and an option with no link list encode the same way.
                    if (innerMasterObject.length() > 0) {
                        subMasterObject.put(String.valueOf(bundleProductOptions.getId()), innerMasterObject);
                    }
                }
                masterObject.put("items", subMasterObject);
            }
        } catch (JSONException e) {
        }
        // If a JSONException is thrown, the string holds whatever keys were put before it.
        return masterObject.toString();
    }

    /**
     * Each call returns a new helper, so results from one product never leak into another.
     */
    public static SimpleCustomizationHelperUtil getInstance() {
        return new SimpleCustomizationHelperUtil();
    }

    /**
     * Builds display data. The title comes from the product name, or from the link title on the
     * deal path. Descriptions are filled only when customiseOrNot is true, but the price fields
     * are always set.
     */
    private CustomizationDetailData getSimpleCustomizationDataObject(boolean customiseOrNot,
                                                                     ProductDbDto productDbDto,
                                                                     SimpleDetailHelperUtil simpleDetailHelperUtil,
                                                                     ProductLinks productLinks) {
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();

        customizationDetailData.setTitle(productDbDto != null ? productDbDto.getName() : productLinks.getTitle());
        List<BundleProductOptions> bundleProductOptionsList = null;
        if (customiseOrNot) {
            bundleProductOptionsList = new ArrayList<>();

            for (int i = 0; i < simpleDetailHelperUtil.getCloneDataSet().size(); i++) {
                if (simpleDetailHelperUtil.getCloneDataSet().get(i) instanceof BundleProductOptions) {
                    bundleProductOptionsList.add((BundleProductOptions) simpleDetailHelperUtil.getCloneDataSet().get(i));
                }
            }

            // On the deal path the image starts empty, so the first selected link's image is used
            // instead.
            String stepImage = productDbDto != null ? productDbDto.getImage() : "";
            String stepAddedDescription = "";// this is for one level of customization
            String stepRemovedDescription = "";// this is for one level of customization
            String stepName = ""; // this is for one level of customization

            for (int j = 0; j < bundleProductOptionsList.size(); j++) {
                // Getting
                // from
                // clone
                // object


                BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(j);

                // stepName takes the first non-empty option subtitle and then stays fixed.
                if (EmptyStringChecker.isEmptyString(stepName)) {
                    stepName = bundleProductOptions.getSubtitle();
                }

                List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();

                if (productLinksList == null) {
                    continue;
                }
                for (int i = 0; i < productLinksList.size(); i++) {

                    ProductLinks productLinksLocal = productLinksList.get(i);

                    // The image falls back to the first selected link: a stepper link with qty
                    // above 0, or a checkbox/radio link with selected == 1.
                    if (EmptyStringChecker.isEmptyString(stepImage)) {
                        if (isStepperView(bundleProductOptions)) {
                            if (productLinksLocal.getSelectionQty() > 0) {
                                stepImage = productLinksLocal.getImage();
                            }
                        } else {
                            // Checkbox and radio view
                            if (productLinksLocal.getSelected() == 1) {
                                stepImage = productLinksLocal.getImage();
                            }
                        }
                    }

                    // Removed means a default link (defaultValue 1) that is now unselected; added
                    // means a non-default link that is now selected. A default link that is still
                    // selected appears in neither list. The first entry starts from a fresh
                    // BundleFactory builder, and later ones pass the accumulated text and ", " to
                    // DescriptionBuilder.
                    if (isStepperView(bundleProductOptions)) {
                        if (productLinksLocal.getDefaultValue() == 1 && productLinksLocal.getSelectionQty() == 0) {
                            if (EmptyStringChecker.isEmptyString(stepRemovedDescription)) {
                                stepRemovedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        BundleFactory.newBuilder(stepRemovedDescription));
                            } else {
                                stepRemovedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        DescriptionBuilder.builderOf(stepRemovedDescription, ", "));
                            }
                        } else if (productLinksLocal.getDefaultValue() == 0
                                && productLinksLocal.getSelectionQty() > 0) {
                            if (EmptyStringChecker.isEmptyString(stepAddedDescription)) {
                                stepAddedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        BundleFactory.newBuilder(stepAddedDescription));
                            } else {
                                stepAddedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        DescriptionBuilder.builderOf(stepAddedDescription, ", "));
                            }
                        }

                    } else {
                        // Checkbox and radio view

                        if (productLinksLocal.getDefaultValue() == 1 && productLinksLocal.getSelected() == 0) {
                            if (EmptyStringChecker.isEmptyString(stepRemovedDescription)) {
                                stepRemovedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        BundleFactory.newBuilder(stepRemovedDescription));
                            } else {
                                stepRemovedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        DescriptionBuilder.builderOf(stepRemovedDescription, ", "));
                            }
                        } else if (productLinksLocal.getDefaultValue() == 0 && productLinksLocal.getSelected() == 1) {

                            if (EmptyStringChecker.isEmptyString(stepAddedDescription)) {
                                stepAddedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        BundleFactory.newBuilder(stepAddedDescription));
                            } else {
                                stepAddedDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        DescriptionBuilder.builderOf(stepAddedDescription, ", "));
                            }
                        }
                    }

                }
            }

            // These four values come from the clone list, that is, the current selections.
            customizationDetailData.setAddedDescription(stepAddedDescription);
            customizationDetailData.setRemovedDescription(stepRemovedDescription);
            customizationDetailData.setStepName(stepName);
            customizationDetailData.setStepImage(stepImage);

            // Actual data
            List<BundleProductOptions> actualBundleProductOptionsList = new ArrayList<>();
            // The default description is built from the actual, unedited list, so it shows the
            // original selection.
            for (int i = 0; i < simpleDetailHelperUtil.getActualDataSet().size(); i++) {
                if (simpleDetailHelperUtil.getActualDataSet().get(i) instanceof BundleProductOptions) {
                    actualBundleProductOptionsList.add((BundleProductOptions) simpleDetailHelperUtil.getActualDataSet().get(i));
                }
            }

            String defaultDescription = "";
            for (int j = 0; j < actualBundleProductOptionsList.size(); j++) {

                BundleProductOptions bundleProductOptions = actualBundleProductOptionsList.get(j);

                List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                if (productLinksList == null) {
                    continue;
                }
                for (int i = 0; i < productLinksList.size(); i++) {

                    ProductLinks productLinksLocal = productLinksList.get(i);

                    // Here every option type is checked through the selected flag, including
                    // stepper options.
                    if (productLinksLocal.getSelected() == 1) {
                        if (EmptyStringChecker.isEmptyString(defaultDescription)) {
                            defaultDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                    BundleFactory.newBuilder(defaultDescription));
                        } else {
                            defaultDescription = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                    DescriptionBuilder.builderOf(defaultDescription, ", "));
                        }
                    }
                }
            }

            customizationDetailData.setDefaultDescription(defaultDescription);
        }


        // When the customization only removes defaults, or only keeps them, the added description
        // is empty. It is then replaced by a list of every currently selected link.
        // bundleProductOptionsList is non-null here because customiseOrNot guarantees the earlier
        // branch assigned it.
        if (customiseOrNot && EmptyStringChecker.isEmptyString(customizationDetailData.getAddedDescription())) {


            String description = "";
            for (int j = 0; j < bundleProductOptionsList.size(); j++) {
                // Getting
                // from
                // clone
                // object


                BundleProductOptions bundleProductOptions = bundleProductOptionsList.get(j);

                List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();

                if (productLinksList == null) {
                    continue;
                }
                for (int i = 0; i < productLinksList.size(); i++) {

                    ProductLinks productLinksLocal = productLinksList.get(i);

                    // Stepper links count as selected when qty is above 0, and checkbox/radio
                    // links when selected == 1. Default links are included too, unlike in the
                    // added/removed pass.
                    if (isStepperView(bundleProductOptions)) {
                        if (productLinksLocal.getSelectionQty() > 0) {
                            if (EmptyStringChecker.isEmptyString(description)) {
                                description = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        BundleFactory.newBuilder(description));
                            } else {
                                description = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        DescriptionBuilder.builderOf(description, ", "));
                            }
                        }

                    } else {
                        // Checkbox and radio view

                        if (productLinksLocal.getSelected() == 1) {

                            if (EmptyStringChecker.isEmptyString(description)) {
                                description = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        BundleFactory.newBuilder(description));
                            } else {
                                description = LinkDescriptionBuilder.appendLink(productLinksLocal,
                                        DescriptionBuilder.builderOf(description, ", "));
                            }
                        }
                    }

                }
            }
            // If nothing is selected at all, the empty added description is kept.
            if (!EmptyStringChecker.isEmptyString(description)) {
                customizationDetailData.setAddedDescription(description);

            }
        }

        // Example: defaultPrice 8.0 and totalPrice 9.5 give extraPrice 1.5 and sellingPrice 9.5.
        // getTotalPrice reads the clone list, so the prices follow the current selections.
        float totalPrice = simpleDetailHelperUtil.getTotalPrice();
        float defaultPrice = simpleDetailHelperUtil.getDefaultPrice();
        customizationDetailData.setDefaultPrice(defaultPrice);
        customizationDetailData.setExtraPrice(totalPrice - defaultPrice);
        customizationDetailData.setSellingPrice(totalPrice);
        return customizationDetailData;
    }

    /**
     * First clears every clone link's quantity, then applies the "qty" values from the JSON's
     * "items" object. Keys must be numeric option and link ids, as produced by
     * encodeSimpleCustomizationObject. Any exception is swallowed, so a failure partway leaves the
     * options cleared or only partly restored.
     */
    public void decodeConfigurableCustomization(SimpleDetailHelperUtil simpleDetailHelperUtil, String jsonString) {
        List<IProductDetail> cloneDataSet = simpleDetailHelperUtil.getCloneDataSet();

        Iterator itrOptionsId, itrProductLinkId;
        try {
            JSONObject jsonObject2 = new JSONObject(jsonString);
            JSONObject jsonObject3;
            // Only the "items" key matters. The inner loop reuses itrOptionsId, so once "items"
            // has been handled the outer loop ends on the exhausted inner iterator.
            for (itrOptionsId = jsonObject2.keys(); itrOptionsId.hasNext(); ) {
                String responseString = itrOptionsId.next().toString();
                if (responseString.equals("items")) {
                    JSONObject optionsJsonObj = null;
                    JSONObject productLinksIds = null;
                    // The reset happens first, so links that are missing from the JSON end up
                    // unselected, not left with their old values.
                    for (int i = 0; i < cloneDataSet.size(); i++) {
                        if (cloneDataSet.get(i) instanceof BundleProductOptions) {


                            BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                            if (bundleProductOptions == null) {
                                continue;
                            }


                            List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                            if (productLinksList == null || productLinksList.size() <= 0) {
                                continue;
                            }
                            for (int j = 0; j < productLinksList.size(); j++) {
                                ProductLinks productLinks = productLinksList.get(j);
                                if (isStepperView(bundleProductOptions)) {
                                    productLinks.setSelectionQty(0);
                                } else {
                                    productLinks.setSelected(0);
                                }

                            }
                        }
                    }


                    // Re-parsing through toString gives a standalone JSONObject for the option
                    // map.
                    optionsJsonObj = new JSONObject(jsonObject2.get("items").toString());
                    for (itrOptionsId = optionsJsonObj.keys(); itrOptionsId.hasNext(); ) {

                        String optionsJsonObjName = itrOptionsId.next().toString();


                        productLinksIds = (JSONObject) optionsJsonObj.get(optionsJsonObjName);// bundle
                        // product
                        // links


                        for (int i = 0; i < cloneDataSet.size(); i++) {
                            if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                                BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                                // A non-numeric option key throws NumberFormatException, which
                                // stops the whole decode.
                                if (bundleProductOptions.getId() == Integer.parseInt(optionsJsonObjName)) {

                                    List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();

                                    for (itrProductLinkId = productLinksIds.keys(); itrProductLinkId.hasNext(); ) {
                                        String responseLinkId = (String) itrProductLinkId.next();

                                        jsonObject3 = (JSONObject) productLinksIds.get(responseLinkId);// bundle
                                        // product
                                        // links
                                        for (int k = 0; k < productLinksList.size(); k++) {
                                            ProductLinks productLinks = productLinksList.get(k);
                                            if (productLinks.getId() == Integer.parseInt(responseLinkId)) {
                                                // The cast needs the value to be an Integer. Any
                                                // other type throws, is caught below, and keeps only
                                                // the updates made so far.
                                                int tmpInclusivePrice2 = (int) jsonObject3.get("qty");
                                                // The value goes to selectionQty for steppers and to
                                                // the selected flag otherwise, mirroring the
                                                // encoder.
                                                if (isStepperView(bundleProductOptions)) {

                                                    productLinks.setSelectionQty(tmpInclusivePrice2);

                                                } else {

                                                    productLinks.setSelected(tmpInclusivePrice2);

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
        } catch (Exception json) {

        }
    }

    public String getCustomization() {
        return customization;
    }

    public CustomizationDetailData getCustomizationDetailData() {
        return customizationDetailData;
    }

    public CustomizationDetailData getCustomizationDetailDataCart() {
        return customizationDetailDataCart;
    }


    public boolean isCustomize() {
        return isCustomize;
    }

    /**
     * An option counts as checkbox/radio only when its minimum and maximum are both 1. For
     * example, min 0 max 1 or min 0 max 3 are treated as steppers.
     */
    public boolean isStepperView(BundleProductOptions bundleProductOptions) {
        if (bundleProductOptions.getMinimumQty() == 1 && bundleProductOptions.getMaximumQty() == 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only "simple" types are compared; every other type returns false. A null typeId throws.
     */
    public boolean matchTwoCustomization(String typeId, String customization1, String customization2) {
        boolean result = false;
        if (typeId.equals("simple")) {
            result = checkConfigureProductCustomization(customization1, customization2);
        }
        return result;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public void setCustomizationDetailData(CustomizationDetailData customizationDetailData) {
        this.customizationDetailData = customizationDetailData;
    }

    public void setCustomizationDetailDataCart(CustomizationDetailData customizationDetailDataCart) {
        this.customizationDetailDataCart = customizationDetailDataCart;
    }


    public void setCustomize(boolean customize) {
        isCustomize = customize;
    }
}
