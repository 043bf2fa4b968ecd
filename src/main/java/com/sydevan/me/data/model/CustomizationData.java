/*
 * Bundles customization state for a product: a list of customization details, a map from integer
 * keys to details, a map from strings to Items, and a COnfigItemSelected selection. Only the Item
 * map starts non-null, so readers of the other three getters must allow for null until their
 * setters run. Getters hand out the stored collections themselves, so callers that edit them
 * change this object.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.Item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizationData {

    private List<CustomizationDetailRawInterface> customizationData;
    /**
     * Keyed by Integer and null until setActualProductsMap is called.
     */
    private Map<Integer,CustomizationDetailRawInterface> actualProductsMap;
    /**
     * Created up front so getItemHashMap() returns an empty map instead of null, unless
     * setItemHashMap(null) later replaces it.
     */
    private HashMap<String,Item> itemHashMap = new HashMap<>();
    private COnfigItemSelected cOnfigItemSelected;

    public Map<Integer, CustomizationDetailRawInterface> getActualProductsMap() {
        return actualProductsMap;
    }

    public List<CustomizationDetailRawInterface> getCustomizationData() {
        return customizationData;
    }

    public HashMap<String, Item> getItemHashMap() {
        return itemHashMap;
    }

    public COnfigItemSelected getcOnfigItemSelected() {
        return cOnfigItemSelected;
    }

    public void setActualProductsMap(Map<Integer, CustomizationDetailRawInterface> actualProductsMap) {
        this.actualProductsMap = actualProductsMap;
    }

    public void setCustomizationData(List<CustomizationDetailRawInterface> customizationData) {
        this.customizationData = customizationData;
    }

    public void setItemHashMap(HashMap<String, Item> itemHashMap) {
        this.itemHashMap = itemHashMap;
    }

    public void setcOnfigItemSelected(COnfigItemSelected cOnfigItemSelected) {
        this.cOnfigItemSelected = cOnfigItemSelected;
    }

}
