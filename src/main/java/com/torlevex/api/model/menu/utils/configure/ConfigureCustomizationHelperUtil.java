/*
 * Converts a configurable product's option and bundle selections, held in a helper's clone data
 * set, into a JSON customization string and display data, and restores such a string back into the
 * helper's selections. A caller gets an instance from getInstance, calls one of the checkProduct
 * overloads, and then reads the encoded string, the detail data and the cart detail data through
 * the getters. Encoding and display building both read the helper's clone data set, which holds
 * the current selections, and compare it against the actual data set, which holds the defaults.
 * Decoding works the other way: it clears the clone selections, applies the JSON, and then has the
 * helper look up the item that matches the chosen variants. The fields hold the results of the
 * most recent checkProduct call until another call or a setter replaces them.
 */
package com.torlevex.api.model.menu.utils.configure;

import android.util.Log;

import com.google.gson.JsonParser;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.SubOption;
import com.torlevex.api.model.menu.utils.deal.DealConfigurableDetailHelperUtil;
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

/**
 * Each instance keeps the results of one product check in its fields, so callers reuse an instance
 * only for one product at a time.
 */
public class ConfigureCustomizationHelperUtil {
    private static final String TAG = "ConfigureCustomizationHelperUtil";
    /**
     * Set only by the two-argument checkProduct overloads or setCustomize; the four-argument
     * overload leaves it as it was.
     */
    private boolean isCustomize;
    /**
     * Display data built with the customize flag, so the added, removed and default descriptions
     * are filled only when the product differs from its defaults.
     */
    private CustomizationDetailData customizationDetailData;
    /**
     * Always built as if customized, so the description fields are filled even for a product left
     * at its defaults.
     */
    private CustomizationDetailData customizationDetailDataCart;
    /**
     * Holds the JSON produced by encodeConfigureCustomizationObject;
     * decodeConfigurableCustomization takes such a string as its input.
     */
    private String customization;

    /**
     * Takes no action when the helper is null, so the fields keep whatever an earlier call stored.
     */
    private void checkConfigureProduct(ProductDbDto product, ConfigurableDetailHelperUtil configurableDetailHelperUtil) {
        if (configurableDetailHelperUtil == null) {
            return;
        }
        // The flag has to be computed first because both the JSON and the main detail data depend
        // on it; the cart copy ignores it and passes true.
        isCustomize = checkConfigurableProductCustomizeOrNot(configurableDetailHelperUtil);
        customization = encodeConfigureCustomizationObject(isCustomize, product, configurableDetailHelperUtil, null);
        customizationDetailData = getConfigureCustomizationDataObject(isCustomize, product, configurableDetailHelperUtil, null);
        customizationDetailDataCart = getConfigureCustomizationDataObject(true, product, configurableDetailHelperUtil, null);
    }

    /**
     * Only products whose type id is exactly "configurable" are processed; a null product or any
     * other type leaves the fields unchanged.
     */
    public void checkProduct(ProductDbDto product, ConfigurableDetailHelperUtil configurableDetailHelperUtil) {
        if (product != null && "configurable".equals(product.getTypeId())) {
            checkConfigureProduct(product, configurableDetailHelperUtil);
        }
    }

    /**
     * Unlike the ProductDbDto overload there is no null check on the product here, so the caller
     * must pass a non-null link.
     */
    public void checkProduct(ProductLinks product, DealConfigurableDetailHelperUtil configurableDetailHelperUtil) {
        if ("configurable".equals(product.getTypeId())) {
            checkConfigureProduct(product, configurableDetailHelperUtil);
        }
    }

    /**
     * Same order of steps as the ProductDbDto variant, but the link supplies the id, type and
     * title, and the product argument goes in as null, so the encoder writes a catId of 0.
     */
    private void checkConfigureProduct(ProductLinks product, DealConfigurableDetailHelperUtil configurableDetailHelperUtil) {
        if (configurableDetailHelperUtil == null) {
            return;
        }
        isCustomize = checkConfigurableProductCustomizeOrNot(configurableDetailHelperUtil);
        customization = encodeConfigureCustomizationObject(isCustomize, null, configurableDetailHelperUtil, product);
        customizationDetailData = getConfigureCustomizationDataObject(isCustomize, null, configurableDetailHelperUtil, product);
        customizationDetailDataCart = getConfigureCustomizationDataObject(true, null, configurableDetailHelperUtil, product);
    }

    /**
     * Used to preselect variants, such as a first and a last choice, before encoding; product must
     * be non-null because its type id is read directly.
     */
    public void checkProduct(ConfigurableDetailHelperUtil configurableDetailHelperUtil, ProductDbDto product, Option optionOne, Option lastOption) {
        if ("configurable".equals(product.getTypeId())) {
            checkConfigureProduct(configurableDetailHelperUtil, product, optionOne, lastOption);
        }
    }

    /**
     * Prepares the helper's data, applies the two given options to their groups, resolves the
     * matching item, and then encodes the result as a default, uncustomized selection.
     */
    private void checkConfigureProduct(ConfigurableDetailHelperUtil configurableDetailHelperUtil, ProductDbDto product, Option optionOne, Option lastOption) {
        if (configurableDetailHelperUtil == null) {
            return;
        }
        // Must run before the clone data set is read, since the selection loop below works on the
        // data it prepares.
        configurableDetailHelperUtil.createRequireData(product);
        List<IProductDetail> cloneDataSet = configurableDetailHelperUtil.getCloneDataSet();
        // For each configurable option group, the group's selection changes only if it contains
        // the id of optionOne or lastOption; groups containing neither keep their current
        // selection.
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                ConfigurableProductOption option = (ConfigurableProductOption) cloneDataSet.get(i);
                if (option != null && option.getOptions() != null) {
                    List<Option> options = option.getOptions();
                    // Presence is checked across the whole group first, so a group is never
                    // cleared unless one of the given ids is actually in it.
                    boolean optionOneIsPresent = false;
                    boolean lastOptionIsPresent = false;
                    for (int l = 0; l < options.size(); l++) {
                        if (options.get(l) != null && optionOne != null && options.get(l).getId() == optionOne.getId()) {
                            optionOneIsPresent = true;
                        }
                        if (options.get(l) != null && lastOption != null && options.get(l).getId() == lastOption.getId()) {
                            lastOptionIsPresent = true;
                        }
                    }
                    // Selects optionOne and deselects its siblings; null entries are skipped and
                    // keep their state.
                    if (optionOneIsPresent) {
                        for (int j = 0; j < options.size(); j++) {
                            if (options.get(j) != null && optionOne != null && options.get(j).getId() == optionOne.getId()) {
                                options.get(j).setIsSelected(1);
                            } else if (options.get(j) != null) {
                                options.get(j).setIsSelected(0);
                            }
                        }
                    }
                    // This pass runs after the optionOne pass, so when both ids are in one group
                    // lastOption wins: for a group of ids 10, 11 and 12, with optionOne 11 and
                    // lastOption 12, only 12 ends up selected.
                    if (lastOptionIsPresent) {
                        for (int j = 0; j < options.size(); j++) {
                            if (options.get(j) != null && lastOption != null && options.get(j).getId() == lastOption.getId()) {
                                options.get(j).setIsSelected(1);
                            } else if (options.get(j) != null) {
                                options.get(j).setIsSelected(0);
                            }
                        }
                    }
                }
            }
        }

        // Collects the configurable groups in data set order so the helper can find the item
        // matching the current selections.
        List<ConfigurableProductOption> optionList = new ArrayList<>();
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                optionList.add((ConfigurableProductOption) cloneDataSet.get(i));
            }
        }
        // With no configurable groups, or when no item matches, the helper's selected item data is
        // not refreshed.
        if (optionList.size() > 0) {
            Item string = configurableDetailHelperUtil.getSelectedOptionItem(optionList);
            int sku = 0;
            if (string != null) {
                sku = string.getSku();
                configurableDetailHelperUtil.getConfigItemSelectedData(sku);
            }
        }

        // Always encoded as not customized, so the JSON has no "items" and marks "isDefault" true;
        // the cart copy still passes true so its descriptions get filled.
        customization = encodeConfigureCustomizationObject(false, product, configurableDetailHelperUtil, null);
        customizationDetailData = getConfigureCustomizationDataObject(false, product, configurableDetailHelperUtil, null);
        customizationDetailDataCart = getConfigureCustomizationDataObject(true, product, configurableDetailHelperUtil, null);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private ConfigureCustomizationHelperUtil() {
    }

    /**
     * Returns true if any bundle option in the clone set differs, by equals, from the bundle
     * option with the same id in the actual set; a null helper gives false.
     */
    private boolean checkConfigurableProductCustomizeOrNot(ConfigurableDetailHelperUtil configurableDetailHelperUtil) {
        if (configurableDetailHelperUtil == null) {
            return false;
        }
        List<IProductDetail> cloneConfigureProductDetail = configurableDetailHelperUtil.getCloneDataSet();
        List<IProductDetail> actualConfigureProductDetails = configurableDetailHelperUtil.getActualDataSet();
        boolean isCustomize = false;

        // Compares every clone entry against every actual entry, so the cost grows with the
        // product of the two sizes; entries that are not bundle options, and ids with no partner,
        // are ignored.
        for (int i = 0; i < cloneConfigureProductDetail.size(); i++) {
            for (int j = 0; j < actualConfigureProductDetails.size(); j++) {
                if (cloneConfigureProductDetail.get(i) instanceof BundleProductOptions && actualConfigureProductDetails.get(j) instanceof BundleProductOptions) {
                    if (((BundleProductOptions) cloneConfigureProductDetail.get(i)).getId() == ((BundleProductOptions) actualConfigureProductDetails.get(j)).getId()) {
                        if (!((BundleProductOptions) cloneConfigureProductDetail.get(i)).equals((BundleProductOptions) actualConfigureProductDetails.get(j))) {
                            isCustomize = true;
                        }
                    }
                }
            }
        }
        return isCustomize;
    }

    /**
     * Parses both strings with Gson and compares the resulting trees, so two strings with the same
     * keys and values in a different key order count as equal; both strings must hold valid JSON.
     */
    public static boolean checkConfigureProductCustomization(String customization, String defaultCustomization) {
        return new JsonParser().parse(customization).equals(new JsonParser().parse((defaultCustomization)));
    }

    /**
     * Builds JSON such as
     * {"id":12,"catId":3,"price":0,"typeId":"configurable","qty":0,"variants":{"5":21},"isDefault":true},
     * and when customized sets isDefault to false and adds "items" such as
     * {"7":{"40":{"qty":1}},"8":{}}, which maps bundle option id to link id to quantity.
     */
    private String encodeConfigureCustomizationObject(boolean isCustomize, ProductDbDto product, ConfigurableDetailHelperUtil configurableDetailHelperUtil, ProductLinks productLinks) {
        List<IProductDetail> cloneDataSet = configurableDetailHelperUtil.getCloneDataSet();
        JSONObject obj = new JSONObject();
        try {
            // When product is null the link supplies the id and type, so at least one of product
            // and productLinks must be non-null.
            obj.put("id", product != null ? product.getId() : productLinks.getId());
            obj.put("catId", product != null ? product.getCatId() : 0);
            // Price and qty are always written as 0 here.
            obj.put("price", 0);
            obj.put("typeId", product != null ? product.getTypeId() : productLinks.getTypeId());
            obj.put("qty", 0);
            JSONObject jsonObjectVariant = new JSONObject();
            // Maps each configurable group id to the id of its selected option; if several options
            // in a group are marked, the later one overwrites the earlier under the same key.
            for (int i = 0; i < cloneDataSet.size(); i++) {
                if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                    ConfigurableProductOption option = (ConfigurableProductOption) cloneDataSet.get(i);
                    for (int j = 0; j < option.getOptions().size(); j++) {
                        Option option1 = option.getOptions().get(j);
                        if (option1.getIsSelected() == 1) {
                            jsonObjectVariant.put(String.valueOf(option.getId()), option1.getId());
                        }
                    }
                }
            }
            obj.put("variants", jsonObjectVariant);
            // Written as true first and overwritten with false below when customized, since a
            // JSONObject put replaces the earlier value for the same key.
            obj.put("isDefault", true);
            if (isCustomize) {
                obj.put("isDefault", false);
                List<BundleProductOptions> boList = new ArrayList<>();
                JSONObject jsonObjectItems = new JSONObject();

                // Only bundle options go into "items"; configurable groups are already covered by
                // "variants".
                for (int i = 0; i < configurableDetailHelperUtil.getCloneDataSet().size(); i++) {
                    if (configurableDetailHelperUtil.getCloneDataSet().get(i) instanceof BundleProductOptions) {
                        BundleProductOptions bundleProductOptions = (BundleProductOptions) configurableDetailHelperUtil.getCloneDataSet().get(i);
                        boList.add(bundleProductOptions);
                    }
                }

                for (int i = 0; i < boList.size(); i++) {
                    BundleProductOptions bundleProductOptions = boList.get(i);
                    //bundle loop
                    JSONObject jsonObjectForEachItem = new JSONObject();

                    // Only links with a nonzero quantity are written; the quantity of a link
                    // without sub-options is its selected value, and for a link with sub-options
                    // it is the count of selected sub-options, for example 2 when both of two
                    // sub-options are selected.
                    for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                        ProductLinks links = bundleProductOptions.getProductLinksList().get(j);
                        int qty = 0;
                        JSONObject jsonObjectChildItem = new JSONObject();
                        if (links.getSubOptionList() == null) {
                            qty += links.getSelected();
                        } else {
                            for (int k = 0; k < links.getSubOptionList().size(); k++) {
                                SubOption subOption = links.getSubOptionList().get(k);
                                if (subOption.getSelected() == 1) qty++;//inc of quantity
                            }
                        }
                        if (qty != 0) {
                            jsonObjectChildItem.put("qty", qty);
                            jsonObjectForEachItem.put(String.valueOf(links.getId()), jsonObjectChildItem);
                        }
                    }
                    // A bundle with no selected links is still written, as an empty object; on
                    // decode all bundle selections are cleared first, so this entry leaves that
                    // bundle with nothing selected.
                    if (jsonObjectForEachItem.length() != 0) {
                        jsonObjectItems.put(String.valueOf(bundleProductOptions.getId()), jsonObjectForEachItem);
                    } else {
                        jsonObjectItems.put(String.valueOf((bundleProductOptions.getId())), new JSONObject());
                    }
                }
                obj.put("items", jsonObjectItems);
            }
            return obj.toString();

        } catch (JSONException e) {

        }
        // Reached only when a put throws; it returns whatever keys were added before the failure.
        return obj.toString();
    }

    /**
     * Builds the display data: the title, a subtitle of selected variant titles, and, when
     * isCustomize is true, the added, removed and default descriptions, followed by the prices and
     * long description, which the helper supplies.
     */
    private CustomizationDetailData getConfigureCustomizationDataObject(boolean isCustomize, ProductDbDto product, ConfigurableDetailHelperUtil configurableDetailHelperUtil, ProductLinks productLinks) {
        CustomizationDetailData customizationDetailData = new CustomizationDetailData();
        // The product name is used when a product is given, otherwise the link title, so one of
        // the two must be non-null.
        customizationDetailData.setTitle(product != null ? product.getName() : productLinks.getTitle());
        String addedDescription = "", defaultDescription = "", removedDescription = "", subTitle = "", subTitleName = "";

        List<IProductDetail> cloneDataSet = configurableDetailHelperUtil.getCloneDataSet();

        //build sub title
        for (int i = 0; i < cloneDataSet.size(); i++) {
            // Each group's title goes into subTitleName and each selected option's title into
            // subTitle; the first entry starts the text through BundleFactory.newBuilder and each
            // later one goes through DescriptionBuilder.builderOf with " | " as the separator
            // argument.
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                ConfigurableProductOption option = (ConfigurableProductOption) cloneDataSet.get(i);
                if (EmptyStringChecker.isEmpty(subTitleName))
                    subTitleName = BundleFactory.newBuilder(subTitleName).append(option.getTitle()).toString();
                else
                    subTitleName = DescriptionBuilder.builderOf(subTitleName, " | ").append(option.getTitle()).toString();
                for (int j = 0; j < option.getOptions().size(); j++) {
                    Option option1 = option.getOptions().get(j);
                    if (option1.getIsSelected() == 1) {
                        if (EmptyStringChecker.isEmpty(subTitle))
                            subTitle = BundleFactory.newBuilder(subTitle).append(option1.getTitle()).toString();
                        else
                            subTitle = DescriptionBuilder.builderOf(subTitle, " | ").append(option1.getTitle()).toString();
                    }
                }
            }
        }
        customizationDetailData.setSubTitle(subTitle);
        customizationDetailData.setSubtitleName(subTitleName);

        // The description fields are set only in this branch; when isCustomize is false they keep
        // whatever a new CustomizationDetailData holds.
        if (isCustomize) {
            List<BundleProductOptions> boList = new ArrayList<>();
            for (int i = 0; i < configurableDetailHelperUtil.getCloneDataSet().size(); i++) {
                if (configurableDetailHelperUtil.getCloneDataSet().get(i) instanceof BundleProductOptions) {
                    BundleProductOptions bundleProductOptions = (BundleProductOptions) configurableDetailHelperUtil.getCloneDataSet().get(i);
                    boList.add(bundleProductOptions);
                }
            }
            for (int i = 0; i < boList.size(); i++) {
                BundleProductOptions bundleProductOptions = boList.get(i);
                if (bundleProductOptions.getProductLinksList() != null) {
                    for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                        //remove & add description action loop
                        ProductLinks links = bundleProductOptions.getProductLinksList().get(j);
                        // A link without sub-options counts as removed when it is on by default
                        // but deselected, and as added when it is off by default and selected
                        // exactly 1; any other selected value adds it to neither list.
                        if (links.getSubOptionList() == null) {
                            if (links.getDefaultValue() == 1 && links.getSelected() == 0) {
                                if (EmptyStringChecker.isEmpty(removedDescription))
                                    removedDescription = LinkDescriptionBuilder.appendLink(links, BundleFactory.newBuilder(removedDescription));
                                else
                                    removedDescription = LinkDescriptionBuilder.appendLink(links, DescriptionBuilder.builderOf(removedDescription, ", "));
                            } else if (links.getDefaultValue() == 0 && links.getSelected() == 1) {
                                if (EmptyStringChecker.isEmpty(addedDescription))
                                    addedDescription = LinkDescriptionBuilder.appendLink(links, BundleFactory.newBuilder(addedDescription));
                                else
                                    addedDescription = LinkDescriptionBuilder.appendLink(links, DescriptionBuilder.builderOf(addedDescription, ", "));
                            }
                        } else {
                            // For links with sub-options, only the first two entries are examined:
                            // the first decides whether the link was added or removed, and the
                            // second adds a parenthesised extra.
                            List<SubOption> subOptionList = links.getSubOptionList();
                            if (subOptionList.size() > 0) {
                                SubOption subOption = subOptionList.get(0);
                                // Counts as removed when the first sub-option is a default that is
                                // no longer selected.
                                if (subOption.getDefaultValue() == 1 && subOption.getSelected() != 1) {
                                    if (EmptyStringChecker.isEmpty(removedDescription))
                                        removedDescription = LinkDescriptionBuilder.appendLink(links, BundleFactory.newBuilder(removedDescription));
                                    else
                                        removedDescription = LinkDescriptionBuilder.appendLink(links, DescriptionBuilder.builderOf(removedDescription, ", "));
                                }

                                // A selected first sub-option that is not a default adds the link
                                // title, and a selected non-default second sub-option then adds
                                // its title in parentheses.
                                if (subOption.getSelected() == 1) {
                                    if (subOption.getDefaultValue() == 0) {
                                        if (EmptyStringChecker.isEmpty(addedDescription))
                                            addedDescription = LinkDescriptionBuilder.appendLink(links, BundleFactory.newBuilder(addedDescription));
                                        else
                                            addedDescription = LinkDescriptionBuilder.appendLink(links, DescriptionBuilder.builderOf(addedDescription, ", "));
                                        if (subOptionList.size() > 1) {
                                            SubOption subOption2 = subOptionList.get(1);
                                            if (subOption2.getSelected() == 1 && subOption2.getDefaultValue() == 0) {
                                                addedDescription = DescriptionBuilder.builderOf(addedDescription, "(").append(subOption2.getTitle()).append(")").toString();
                                            }
                                        }
                                    } else if (subOptionList.size() > 1) {
                                        // When the first sub-option is a selected default, the
                                        // link is listed as added only if its non-default second
                                        // sub-option is selected, in the form title(second title).
                                        SubOption subOption1 = subOptionList.get(1);
                                        if (subOption1.getSelected() == 1 && subOption1.getDefaultValue() == 0) {
                                            if (EmptyStringChecker.isEmpty(addedDescription))
                                                addedDescription = BundleFactory.newBuilder(addedDescription).append(links.getTitle()).append("(").append(subOption1.getTitle()).append(")").toString();
                                            else
                                                addedDescription = DescriptionBuilder.builderOf(addedDescription, ", ").append(links.getTitle()).append("(").append(subOption1.getTitle()).append(")").toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Descriptions are built from the clone set, which holds the current choices, while
            // the default description below is built from the actual set.
            customizationDetailData.setAddedDescription(addedDescription);
            customizationDetailData.setRemovedDescription(removedDescription);
            List<BundleProductOptions> boListActual = new ArrayList<>();
            for (int i = 0; i < configurableDetailHelperUtil.getActualDataSet().size(); i++) {
                if (configurableDetailHelperUtil.getActualDataSet().get(i) instanceof BundleProductOptions) {
                    BundleProductOptions bundleProductOptions = (BundleProductOptions) configurableDetailHelperUtil.getActualDataSet().get(i);
                    boListActual.add(bundleProductOptions);
                }
            }

            //default description action loop
            for (int i = 0; i < boListActual.size(); i++) {
                // Lists what is selected in the actual data set, using the same first and second
                // sub-option pattern without comparing against defaults.
                BundleProductOptions bundleProductOptions = boListActual.get(i);
                if (bundleProductOptions.getProductLinksList() != null) {
                    for (int j = 0; j < bundleProductOptions.getProductLinksList().size(); j++) {
                        ProductLinks links = bundleProductOptions.getProductLinksList().get(j);
                        // A plain link is listed only when its selected value is exactly 1.
                        if (links.getSubOptionList() == null) {
                            if (links.getSelected() == 1) {
                                if (EmptyStringChecker.isEmpty(defaultDescription))
                                    defaultDescription = LinkDescriptionBuilder.appendLink(links, BundleFactory.newBuilder(defaultDescription));
                                else
                                    defaultDescription = LinkDescriptionBuilder.appendLink(links, DescriptionBuilder.builderOf(defaultDescription, ", "));
                            }
                        } else {
                            List<SubOption> subOptionList = links.getSubOptionList();
                            if (subOptionList != null && subOptionList.size() > 0) {
                                SubOption subOption = subOptionList.get(0);
                                if (subOption.getSelected() == 1) {
                                    if (EmptyStringChecker.isEmpty(defaultDescription))
                                        defaultDescription = LinkDescriptionBuilder.appendLink(links, BundleFactory.newBuilder(defaultDescription));
                                    else
                                        defaultDescription = LinkDescriptionBuilder.appendLink(links, DescriptionBuilder.builderOf(defaultDescription, ", "));
                                }
                                // The second sub-option's title is appended in parentheses; with
                                // ", (" as the separator argument when text already exists and "("
                                // when it does not.
                                if (subOptionList.size() > 1) {
                                    SubOption subOption1 = subOptionList.get(1);
                                    if (subOption1.getSelected() == 1) {
                                        if (EmptyStringChecker.isEmpty(defaultDescription))
                                            defaultDescription = DescriptionBuilder.builderOf(defaultDescription, "(").append(subOption1.getTitle()).append(")").toString();
                                        else
                                            defaultDescription = DescriptionBuilder.builderOf(defaultDescription, ", (").append(subOption1.getTitle()).append(")").toString();
                                    }
                                }
                            }

                        }
                    }
                }
            }
            customizationDetailData.setDefaultDescription(defaultDescription);
        }

        // The helper must already hold a selected item, since its price is read without a null
        // check.
        float totalPrice = configurableDetailHelperUtil.getTotalPrice();
        float itemPrice = configurableDetailHelperUtil.getConfigItemSelected().getPrice();
        customizationDetailData.setDefaultPrice(itemPrice);
        // The extra price is the total minus the base item price: a total of 12.5 with an item
        // price of 10 gives 2.5.
        customizationDetailData.setExtraPrice(totalPrice - itemPrice);
        customizationDetailData.setSellingPrice(totalPrice);
        customizationDetailData.setDesc(product != null ? product.getLongDesc() : productLinks.getLongDesc());
        return customizationDetailData;
    }

    /**
     * Each call returns a fresh instance with empty fields, not a shared one.
     */
    public static ConfigureCustomizationHelperUtil getInstance() {
        return new ConfigureCustomizationHelperUtil();
    }

    /**
     * Clears selections of a single kind per call: with true, every configurable option's
     * isSelected flag; with false, every bundle link's selection, including all of its
     * sub-options' selections.
     */
    private void resetCloneDataSetForSetPreviousCustomization(List<IProductDetail> cloneDataSet, boolean isConfigureProduct) {
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (!isConfigureProduct) {
                if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                    BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                    if (bundleProductOptions != null && bundleProductOptions.getProductLinksList() != null) {
                        List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                        if (productLinksList != null) {
                            for (int j = 0; j < productLinksList.size(); j++) {
                                ProductLinks links = productLinksList.get(j);
                                if (links != null) {
                                    // A link with a non-empty sub-option list has each sub-option
                                    // cleared, while a link with a null or empty list has its own
                                    // selected value set to 0.
                                    if (links.getSubOptionList() != null && (links.getSubOptionList() == null || links.getSubOptionList().size() != 0)) {
                                        List<SubOption> subOptionList = links.getSubOptionList();
                                        if (subOptionList != null) {
                                            for (int k = 0; k < subOptionList.size(); k++) {
                                                SubOption subOption = subOptionList.get(k);
                                                if (subOption != null)
                                                    subOption.setSelected(0);
                                            }
                                        }
                                    } else links.setSelected(0);
                                }
                            }
                        }
                    }
                }
            } else {
                if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                    ConfigurableProductOption option = (ConfigurableProductOption) cloneDataSet.get(i);
                    if (option != null && option.getOptions() != null) {
                        List<Option> options = option.getOptions();
                        if (options != null) {
                            for (int j = 0; j < options.size(); j++) {
                                Option opt = options.get(j);
                                if (opt != null)
                                    opt.setIsSelected(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores a string made by encodeConfigureCustomizationObject into the helper's clone data
     * set, and then has the helper resolve and load the item matching the restored variants.
     */
    public void decodeConfigurableCustomization(ConfigurableDetailHelperUtil configurableDetailHelperUtil, String customization) {
        List<IProductDetail> cloneDataSet = configurableDetailHelperUtil.getCloneDataSet();
        // Variant flags are cleared first, so any group that is not named in "variants" ends up
        // with nothing selected.
        resetCloneDataSetForSetPreviousCustomization(cloneDataSet, true);
        try {
            // Only keys whose values are JSON objects, namely "variants" and "items", are acted
            // on; scalar keys such as id and isDefault are skipped.
            JSONObject jsonObject = new JSONObject(customization);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (jsonObject.get(next) instanceof JSONObject) {
                    if (next.equals("variants")) {
                        JSONObject jsonObjectVariant = new JSONObject(jsonObject.get("variants").toString());
                        Iterator<String> keys1 = jsonObjectVariant.keys();
                        while (keys1.hasNext()) {
                            String next1 = keys1.next();
                            // The cast requires an Integer value; any other value type, or a
                            // non-numeric group id in the parseInt below, throws and is caught by
                            // the outer catch, which stops further parsing.
                            int value = (int) jsonObjectVariant.get(next1);
                            for (int i = 0; i < cloneDataSet.size(); i++) {
                                if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                                    ConfigurableProductOption option = (ConfigurableProductOption) cloneDataSet.get(i);
                                    // Within the matching group, only the option whose id equals
                                    // the stored value becomes selected and every other option is
                                    // deselected.
                                    if (option.getId() == Integer.parseInt(next1)) {
                                        List<Option> options = option.getOptions();
                                        for (int j = 0; j < options.size(); j++) {
                                            Option option1 = options.get(j);
                                            if (option1.getId() == value)
                                                options.get(j).setIsSelected(1);
                                            else
                                                options.get(j).setIsSelected(0);
                                        }
                                    }
                                }
                            }
                        }
                        // Passes the restored variant groups to the helper once all of the variant
                        // keys are applied.
                        List<ConfigurableProductOption> optionList = new ArrayList<>();
                        for (int i = 0; i < cloneDataSet.size(); i++) {
                            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                                optionList.add((ConfigurableProductOption) cloneDataSet.get(i));
                            }
                        }
                        configurableDetailHelperUtil.getItem(optionList);
                    } else if (next.equals("items")) {
                        // The items branch also calls getItem with the groups as they stand,
                        // before clearing the bundle selections and applying the stored
                        // quantities.
                        List<ConfigurableProductOption> optionList = new ArrayList<>();
                        for (int i = 0; i < cloneDataSet.size(); i++) {
                            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                                optionList.add((ConfigurableProductOption) cloneDataSet.get(i));
                            }
                        }
                        configurableDetailHelperUtil.getItem(optionList);
                        // All bundle selections are cleared here, so links and bundles absent from
                        // "items" stay deselected.
                        resetCloneDataSetForSetPreviousCustomization(cloneDataSet, false);

                        JSONObject jsonObjectItems = new JSONObject(jsonObject.get("items").toString());
                        Iterator<String> keysItems = jsonObjectItems.keys();
                        while (keysItems.hasNext()) {
                            String nextInItems = keysItems.next();
                            // Each bundle entry maps link ids to objects holding "qty"; a value
                            // that is not an object throws and ends parsing through the outer
                            // catch.
                            JSONObject jsonChildItems = (JSONObject) jsonObjectItems.get(nextInItems);
                            //for each items
                            for (int i = 0; i < cloneDataSet.size(); i++) {
                                if (cloneDataSet.get(i) instanceof BundleProductOptions) {
                                    BundleProductOptions bundleProductOptions = (BundleProductOptions) cloneDataSet.get(i);
                                    if (bundleProductOptions.getId() == (Integer.parseInt(nextInItems))) {
                                        List<ProductLinks> productLinksList = bundleProductOptions.getProductLinksList();
                                        Iterator<String> keysLinks = jsonChildItems.keys();
                                        while (keysLinks.hasNext()) {
                                            String linkKey = keysLinks.next();
                                            JSONObject jsonChildLinks = (JSONObject) jsonChildItems.get(linkKey);
                                            for (int j = 0; j < productLinksList.size(); j++) {
                                                ProductLinks productLinks = productLinksList.get(j);
                                                if (productLinks.getId() == Integer.parseInt(linkKey)) {
                                                    // For a link without sub-options the stored quantity
                                                    // becomes its selected value directly, so a qty of 3
                                                    // restores selected as 3.
                                                    if (productLinks.getSubOptionList() == null) {
                                                        int qty = (int) jsonChildLinks.get("qty");
                                                        productLinks.setSelected(qty);
                                                    } else {
                                                        // For a link with sub-options, the quantity is
                                                        // mapped back onto the first two entries: qty 0
                                                        // clears both, 1 selects only the first, and 2
                                                        // selects both.
                                                        int qty = (int) jsonChildLinks.get("qty");
                                                        List<SubOption> subOptionList = productLinks.getSubOptionList();
                                                        if (subOptionList != null && subOptionList.size() > 0) {
                                                            SubOption subOption = subOptionList.get(0);
                                                            // Any other quantity leaves the first sub-option as
                                                            // the reset above left it, which is deselected.
                                                            if (qty == 0) subOption.setSelected(0);
                                                            else if (qty == 1 || qty == 2)
                                                                subOption.setSelected(1);
                                                            // The second sub-option is selected only when qty is
                                                            // exactly 2.
                                                            if (subOptionList.size() > 1) {
                                                                SubOption subOption1 = subOptionList.get(1);
                                                                if (qty == 0 || qty == 1)
                                                                    subOption1.setSelected(0);
                                                                else if (qty == 2)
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
        } catch (Exception e) {
        }

        // Runs even when parsing failed partway, so the helper's selected item is refreshed from
        // whatever variants were applied before the failure.
        List<ConfigurableProductOption> optionList = new ArrayList<>();
        for (int i = 0; i < cloneDataSet.size(); i++) {
            if (cloneDataSet.get(i) instanceof ConfigurableProductOption) {
                optionList.add((ConfigurableProductOption) cloneDataSet.get(i));
            }
        }
        // Skipped when there are no configurable groups or when no item matches the selected
        // variants.
        if (optionList.size() > 0) {
            Item string = configurableDetailHelperUtil.getSelectedOptionItem(optionList);
            int sku = 0;
            if (string != null) {
                sku = string.getSku();
                configurableDetailHelperUtil.getConfigItemSelectedData(sku);
            }
        }
        Log.d(TAG, "decodeConfigurableCustomization: ");
    }

    /**
     * Null until a checkProduct overload runs with a non-null helper, or until setCustomization is
     * called.
     */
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
     * Only the "configurable" type is compared, using the structural JSON comparison; every other
     * type returns false, and type must be non-null.
     */
    public boolean matchTwoCustomization(String type, String job, String job_ok) {
        if (type.equals("configurable"))
            return checkConfigureProductCustomization(job, job_ok);
        return false;
    }

    /**
     * Replaces the stored string directly; the detail data and the customize flag are not
     * recomputed to match it.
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

    public void setCustomize(boolean customize) {
        isCustomize = customize;
    }

}
