/*
 * Gson-mapped settings for store selection: flags, counts, a list of integers and two nested
 * objects, Stores and StoresNearYouText, each parsed from its matching JSON key. Every scalar
 * field is a boxed Integer or Boolean, so any key missing from the payload leaves null rather than
 * false or 0. The class only stores values, so callers must null-check before unboxing or
 * dereferencing.
 */
package com.torlevex.api.model.map_based_pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapBasedStoreSelection {

    /**
     * Integer rather than int, so a missing key can be told apart from an explicit 0.
     */
    @SerializedName("reloadDeltaInMeter")
    @Expose
    private Integer reloadDeltaInMeter;

    @SerializedName("enableManualSearch")
    @Expose
    private Boolean enableManualSearch;

    @SerializedName("enableCitySelection")
    @Expose
    private Boolean enableCitySelection;

    /**
     * Like every Boolean here, this is null when its key is absent, and a check such as if
     * (getEnabled()) then throws NullPointerException on unboxing.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    @SerializedName("enableQRScan")
    @Expose
    private Boolean enableQRScan;

    @SerializedName("enableOrderModeGuidelines")
    @Expose
    private Boolean enableOrderModeGuidelines;

    @SerializedName("enableSearchDestination")
    @Expose
    private Boolean enableSearchDestination;

    @SerializedName("showBackgroundMap")
    @Expose
    private Boolean showBackgroundMap;

    /**
     * Null when absent, and comparing it with an int auto-unboxes and throws in that case.
     */
    @SerializedName("minNumberOfStores")
    @Expose
    private Integer minNumberOfStores;

    /**
     * Stays null until Gson finds a steps array; an empty JSON array gives an empty list instead.
     */
    @SerializedName("steps")
    @Expose
    private List<Integer> steps = null;

    /**
     * Nested object that is null when the stores key is missing, so a call such as
     * getStores().getEnableCalling() needs a guard.
     */
    @SerializedName("stores")
    @Expose
    private Stores stores;

    @SerializedName("storesNearYouText")
    @Expose
    private StoresNearYouText storesNearYouText;

    public Integer getReloadDeltaInMeter() {
        return reloadDeltaInMeter;
    }

    public void setReloadDeltaInMeter(Integer reloadDeltaInMeter) {
        this.reloadDeltaInMeter = reloadDeltaInMeter;
    }

    public Boolean getEnableManualSearch() {
        return enableManualSearch;
    }

    public void setEnableManualSearch(Boolean enableManualSearch) {
        this.enableManualSearch = enableManualSearch;
    }

    public Boolean getEnableCitySelection() {
        return enableCitySelection;
    }

    public void setEnableCitySelection(Boolean enableCitySelection) {
        this.enableCitySelection = enableCitySelection;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnableQRScan() {
        return enableQRScan;
    }

    public void setEnableQRScan(Boolean enableQRScan) {
        this.enableQRScan = enableQRScan;
    }

    public Boolean getEnableOrderModeGuidelines() {
        return enableOrderModeGuidelines;
    }

    public void setEnableOrderModeGuidelines(Boolean enableOrderModeGuidelines) {
        this.enableOrderModeGuidelines = enableOrderModeGuidelines;
    }

    public Boolean getEnableSearchDestination() {
        return enableSearchDestination;
    }

    public void setEnableSearchDestination(Boolean enableSearchDestination) {
        this.enableSearchDestination = enableSearchDestination;
    }

    public Boolean getShowBackgroundMap() {
        return showBackgroundMap;
    }

    public void setShowBackgroundMap(Boolean showBackgroundMap) {
        this.showBackgroundMap = showBackgroundMap;
    }

    public Integer getMinNumberOfStores() {
        return minNumberOfStores;
    }

    public void setMinNumberOfStores(Integer minNumberOfStores) {
        this.minNumberOfStores = minNumberOfStores;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Integer> getSteps() {
        return steps;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSteps(List<Integer> steps) {
        this.steps = steps;
    }

    public Stores getStores() {
        return stores;
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public StoresNearYouText getStoresNearYouText() {
        return storesNearYouText;
    }

    public void setStoresNearYouText(StoresNearYouText storesNearYouText) {
        this.storesNearYouText = storesNearYouText;
    }
}
