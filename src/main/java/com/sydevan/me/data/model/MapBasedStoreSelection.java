/*
 * Configuration for picking a store on a map, with each field filled by Gson from the JSON key of
 * the same name. It combines a general enabled flag, several feature toggles, two integer
 * settings, two nested text and store objects, a list of integer steps and a background-map flag.
 * Every field is a boxed or object type, so any key missing from the JSON leaves its getter
 * returning null. Callers that unbox a Boolean or Integer getter into a primitive must check for
 * null first. The class only stores values and applies no defaults or range checks.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapBasedStoreSelection {

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("stores")
    @Expose
    private Stores stores;
    @SerializedName("enableSearchDestination")
    @Expose
    private Boolean enableSearchDestination;
    @SerializedName("enableOrderModeGuidelines")
    @Expose
    private Boolean enableOrderModeGuidelines;
    @SerializedName("enableManualSearch")
    @Expose
    private Boolean enableManualSearch;
    @SerializedName("enableCitySelection")
    @Expose
    private Boolean enableCitySelection;
    @SerializedName("enableQRScan")
    @Expose
    private Boolean enableQRScan;
    /**
     * Boxed Integer, so an absent key gives null rather than 0; nothing here limits its range.
     */
    @SerializedName("reloadDeltaInMeter")
    @Expose
    private Integer reloadDeltaInMeter;
    /**
     * Like reloadDeltaInMeter, null when absent; no lower bound is checked here.
     */
    @SerializedName("minNumberOfStores")
    @Expose
    private Integer minNumberOfStores;
    @SerializedName("storesNearYouText")
    @Expose
    private StoresNearYouText storesNearYouText;
    /**
     * The explicit null matches the default, so without a "steps" array the getter returns null,
     * not an empty list.
     */
    @SerializedName("steps")
    @Expose
    private List<Integer> steps = null;
    @SerializedName("showBackgroundMap")
    @Expose
    private Boolean showBackgroundMap;

    public Boolean getEnableCitySelection() {
        return enableCitySelection;
    }

    public Boolean getEnableManualSearch() {
        return enableManualSearch;
    }

    public Boolean getEnableOrderModeGuidelines() {
        return enableOrderModeGuidelines;
    }

    public Boolean getEnableQRScan() {
        return enableQRScan;
    }

    public Boolean getEnableSearchDestination() {
        return enableSearchDestination;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getMinNumberOfStores() {
        return minNumberOfStores;
    }

    public Integer getReloadDeltaInMeter() {
        return reloadDeltaInMeter;
    }

    public Boolean getShowBackgroundMap() {
        return showBackgroundMap;
    }

    /**
     * Returns the stored list itself, so changes by the caller alter this configuration.
     */
    public List<Integer> getSteps() {
        return steps;
    }

    public Stores getStores() {
        return stores;
    }

    public StoresNearYouText getStoresNearYouText() {
        return storesNearYouText;
    }

    public void setEnableCitySelection(Boolean enableCitySelection) {
        this.enableCitySelection = enableCitySelection;
    }

    public void setEnableManualSearch(Boolean enableManualSearch) {
        this.enableManualSearch = enableManualSearch;
    }

    public void setEnableOrderModeGuidelines(Boolean enableOrderModeGuidelines) {
        this.enableOrderModeGuidelines = enableOrderModeGuidelines;
    }

    public void setEnableQRScan(Boolean enableQRScan) {
        this.enableQRScan = enableQRScan;
    }

    public void setEnableSearchDestination(Boolean enableSearchDestination) {
        this.enableSearchDestination = enableSearchDestination;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinNumberOfStores(Integer minNumberOfStores) {
        this.minNumberOfStores = minNumberOfStores;
    }

    public void setReloadDeltaInMeter(Integer reloadDeltaInMeter) {
        this.reloadDeltaInMeter = reloadDeltaInMeter;
    }

    public void setShowBackgroundMap(Boolean showBackgroundMap) {
        this.showBackgroundMap = showBackgroundMap;
    }

    public void setSteps(List<Integer> steps) {
        this.steps = steps;
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public void setStoresNearYouText(StoresNearYouText storesNearYouText) {
        this.storesNearYouText = storesNearYouText;
    }
}
