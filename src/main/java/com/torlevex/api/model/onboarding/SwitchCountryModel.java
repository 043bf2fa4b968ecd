package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the switch-country call: the upper-case code of the country to switch to.
 */
public class SwitchCountryModel {

    @Expose
    @SerializedName("country")
    private String country;

    public SwitchCountryModel(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
