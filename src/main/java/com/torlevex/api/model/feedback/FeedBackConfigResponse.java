/*
 * Top-level Gson model for the feedback configuration response, mapping brand, country,
 * timestamps, id, "__v" and a list of Reason entries from JSON. Gson fills the fields through
 * their @SerializedName keys, and @Expose only takes effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. toString prints all eight fields for logging, with nested
 * Reason objects rendered through their own toString.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedBackConfigResponse {

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("countryId")
    @Expose
    private Integer countryId;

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
     * Null until Gson finds a reasons key; getReasons hands out this same list, so changes a
     * caller makes to it show up here.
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while numbers and the list are not; a null
        // field still prints, e.g. a missing id gives id='null'.
        return "FeedBackConfigResponse{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", country='" + country + '\'' +
                ", brand='" + brand + '\'' +
                ", reasons=" + reasons +
                ", countryId=" + countryId +
                ", v=" + v +
                '}';
    }
}
