/*
 * Gson model for one selectable option inside a Reason, holding an Arabic and an English label
 * plus Arabic and English lists of sub-option strings taken from snake_case JSON keys.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Option {

    @SerializedName("label_ar")
    @Expose
    private String labelAr;

    @SerializedName("label_en")
    @Expose
    private String labelEn;

    /**
     * Nothing here keeps subOptionsAr and subOptionsEn the same length, so pairing their entries
     * by index relies on the payload; either list is null when its key is missing.
     */
    @SerializedName("subOptions_ar")
    @Expose
    private List<String> subOptionsAr;

    @SerializedName("subOptions_en")
    @Expose
    private List<String> subOptionsEn;

    public String getLabelAr() {
        return labelAr;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public List<String> getSubOptionsAr() {
        return subOptionsAr;
    }

    public List<String> getSubOptionsEn() {
        return subOptionsEn;
    }

    public void setLabelAr(String _labelAr) {
        this.labelAr = _labelAr;
    }

    public void setLabelEn(String _labelEn) {
        this.labelEn = _labelEn;
    }

    public void setSubOptionsAr(List<String> _subOptionsAr) {
        this.subOptionsAr = _subOptionsAr;
    }

    public void setSubOptionsEn(List<String> _subOptionsEn) {
        this.subOptionsEn = _subOptionsEn;
    }

}
