/*
 * Groups a bundle's product options with two integer step lists, named new and previous. It only
 * stores the references it is given, with no copying or checks, and all three fields are null
 * until set.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.menu.CustomizationDetailRawInterface;

import java.util.List;

public class BundleWithDependableStepsModel {

    private CustomizationDetailRawInterface bundleProductOptions;
    /**
     * Lists are kept by reference, so later changes by whoever passed them show up through the
     * getters.
     */
    private List<Integer> newSteps;
    private List<Integer> previousSteps;

    public CustomizationDetailRawInterface getBundleProductOptions() {
        return bundleProductOptions;
    }

    public List<Integer> getNewSteps() {
        return newSteps;
    }

    public List<Integer> getPreviousSteps() {
        return previousSteps;
    }

    public void setBundleProductOptions(CustomizationDetailRawInterface bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    public void setNewSteps(List<Integer> newSteps) {
        this.newSteps = newSteps;
    }

    public void setPreviousSteps(List<Integer> previousSteps) {
        this.previousSteps = previousSteps;
    }
}
