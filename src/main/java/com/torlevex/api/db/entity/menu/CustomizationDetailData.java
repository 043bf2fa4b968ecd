/*
 * Holds one customization detail that Gson maps from JSON through the @SerializedName keys, with a
 * getter and setter per field and a shallow clone. Equality checks every price, the option id and
 * every text field. addons and qty take no part in equals or hashCode, so two details that differ
 * only in those count as the same.
 */
package com.torlevex.api.db.entity.menu;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Cloneable lets clone below call Object.clone; without it that call would throw
 * CloneNotSupportedException.
 */
public class CustomizationDetailData implements Cloneable{

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subTitle;
    @SerializedName("subtitleName")
    private String subtitleName;

    /**
     * The JSON keys here are added, removed and defaultAddedString, not the field names, so
     * renaming a field leaves the wire format alone but editing an annotation value changes it.
     */
    @SerializedName("added")
    private String addedDescription;

    @SerializedName("removed")
    private String removedDescription;

    @SerializedName("defaultAddedString")
    private String defaultDescription;

    @SerializedName("defaultPrice")
    private float defaultPrice;

    /**
     * Filled from the JSON key price, while sellingPrice and defaultPrice come from their own
     * keys; all three prices count in equals and hashCode.
     */
    @SerializedName("price")
    private float extraPrice;
    @SerializedName("optionId")
    private int optionId;

    @SerializedName("sellingPrice")
    private float sellingPrice;

    @SerializedName("description")
    private String description;

    @SerializedName("stepName")
    private String stepName;
    @SerializedName("stepImage")
    private String stepImage;

    /**
     * addons and qty are left out of both equals and hashCode, so changing them on an object
     * already in a hash-based collection does not disturb its lookup.
     */
    @SerializedName("addons")
    private int addons;

    @SerializedName("extraBasePrice")
    private float extraBasePrice;

    @SerializedName("qty")
    private int qty;


    /**
     * Returns the negation of a chain of inequality tests: the first differing field
     * short-circuits to false, and only when all fourteen fields match does the chain yield true.
     * Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
     */
    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;
        // instanceof also returns false for null and lets a subclass instance compare equal to
        // this class.
        if (!(o instanceof CustomizationDetailData)) return false;
        final CustomizationDetailData that = (CustomizationDetailData) o;
        return Float.compare(that.getDefaultPrice(), getDefaultPrice()) != 0 ||
                Float.compare(that.getExtraPrice(), getExtraPrice()) != 0 ||
                Float.compare(that.getSellingPrice(), getSellingPrice()) != 0 ||
                Float.compare(that.getExtraBasePrice(), getExtraBasePrice()) != 0 ||
                getOptionId() != that.getOptionId() ||
                !Objects.equals(getTitle(), that.getTitle()) ||
                !Objects.equals(getSubTitle(), that.getSubTitle()) ||
                !Objects.equals(getSubtitleName(), that.getSubtitleName()) ||
                !Objects.equals(getAddedDescription(), that.getAddedDescription()) ||
                !Objects.equals(getRemovedDescription(), that.getRemovedDescription()) ||
                !Objects.equals(getDefaultDescription(), that.getDefaultDescription()) ||
                !Objects.equals(description, that.description) ||
                !Objects.equals(getStepName(), that.getStepName()) ||
                !Objects.equals(getStepImage(), that.getStepImage()) ?
                false : true;

    }

    /**
     * Hashes thirteen of the fourteen fields equals compares, leaving out extraBasePrice, so equal
     * objects still hash alike and details that differ only in extraBasePrice land in the same
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getTitle(), getSubTitle(), getSubtitleName(), getAddedDescription(),
                getRemovedDescription(), getDefaultDescription(), getDefaultPrice(),
                getExtraPrice(), getSellingPrice(), description, getStepName(), getStepImage(), getOptionId());
    }



    public String getAddedDescription() {
        return addedDescription;
    }

    public int getAddons() {
        return addons;
    }

    public String getDefaultDescription() {
        return defaultDescription;
    }

    public float getDefaultPrice() {
        return defaultPrice;
    }

    /**
     * getDesc and getDescription read the same description field, as setDesc and setDescription
     * both write it, so either name of each pair works.
     */
    public String getDesc() {
        return description;
    }

    public String getDescription() {
        return description;
    }

    public float getExtraBasePrice() {
        return extraBasePrice;
    }

    public float getExtraPrice() {
        return extraPrice;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getQty() {
        return qty;
    }

    public String getRemovedDescription() {
        return removedDescription;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public String getStepImage() {
        return stepImage;
    }

    public String getStepName() {
        return stepName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public String getTitle() {
        return title;
    }

    public void setAddedDescription(final String addedDescription) {
        this.addedDescription = addedDescription;
    }

    public void setAddons(final int addons) {
        this.addons = addons;
    }

    public void setDefaultDescription(final String defaultDescription) {
        this.defaultDescription = defaultDescription;
    }

    public void setDefaultPrice(final float defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setDesc(final String description) {
        this.description = description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setExtraBasePrice(final float extraBasePrice) {
        this.extraBasePrice = extraBasePrice;
    }

    public void setExtraPrice(final float extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setOptionId(final int optionId) {
        this.optionId = optionId;
    }

    public void setQty(final int qty) {
        this.qty = qty;
    }

    public void setRemovedDescription(final String removedDescription) {
        this.removedDescription = removedDescription;
    }

    public void setSellingPrice(final float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStepImage(final String stepImage) {
        this.stepImage = stepImage;
    }

    public void setStepName(final String stepName) {
        this.stepName = stepName;
    }

    public void setSubTitle(final String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubtitleName(final String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Object.clone makes a shallow copy, and every field is a primitive or an immutable String, so
     * setters on the copy never change the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
