/*
 * Gson model for a feedback configuration record, with the same JSON keys as
 * FeedBackConfigResponse, including its list of Reason entries that carry rating titles and
 * options. Gson fills the private fields by their @SerializedName keys. Callers read or replace
 * them through plain getters and setters, which do no checking or copying.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("countryId")
    @Expose
    private Integer countryId;

    /**
     * Boxed Long, so a missing createdAt or updatedAt key leaves null instead of 0; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;

    @SerializedName("__v")
    @Expose
    private Integer v;

    /**
     * Stays null when the payload has no reasons key, so callers must null-check before iterating;
     * getReasons returns this list itself, not a copy.
     */
    @SerializedName("reasons")
    @Expose
    private List<Reason> reasons = null;

    public String getBrand() {
        return brand;
    }

    public String getCountry() {
        return country;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<Reason> getReasons() {
        return this.reasons;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public Integer getV() {
        return v;
    }

    public void setBrand(String _brand) {
        this.brand = _brand;
    }

    public void setCountry(String _country) {
        this.country = _country;
    }

    public void setCountryId(Integer _countryId) {
        this.countryId = _countryId;
    }

    public void setCreatedAt(Long _createdAt) {
        this.createdAt = _createdAt;
    }

    public void setId(String _id) {
        this.id = _id;
    }

    public void setReasons(List<Reason> _reasons) {
        this.reasons = _reasons;
    }

    public void setUpdatedAt(Long _updatedAt) {
        this.updatedAt = _updatedAt;
    }

    public void setV(Integer _v) {
        this.v = _v;
    }

}
