/*
 * Carries the text of one coupon popup as read from JSON by Gson: a generic title and description,
 * their English and Arabic variants, a free-item description in two languages, and an action name.
 * It is moved between Android components through a Parcel. The Parcel constructor and
 * writeToParcel pass ten strings in the same sequence, so the two must be changed together.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponPopupData implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_en")
    @Expose
    private String titleEn;
    @SerializedName("title_ar")
    @Expose
    private String titleAr;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("description_en")
    @Expose
    private String descriptionEn;
    @SerializedName("description_ar")
    @Expose
    private String descriptionAr;
    @SerializedName("actionName")
    @Expose
    private String actionName;

    /**
     * Android calls this to rebuild popups from a Parcel, one string at a time, through the Parcel
     * constructor.
     */
    public static final Creator<CouponPopupData> CREATOR = new Creator<CouponPopupData>() {
        @Override
        public CouponPopupData createFromParcel(Parcel in) {
            return new CouponPopupData(in);
        }

        @Override
        public CouponPopupData[] newArray(int size) {
            return new CouponPopupData[size];
        }
    };

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them. actionName is taken
     * from the third slot and then again from the tenth, so the tenth value is the one kept.
     */
    public CouponPopupData(Parcel in){
        title = in.readString();
        description = in.readString();
        actionName = in.readString();
        descriptionFreeItem = in.readString();
        titleEn = in.readString();
        titleAr = in.readString();
        descriptionEn = in.readString();
        descriptionAr = in.readString();
        descriptionFreeItemAr = in.readString();
        actionName = in.readString();
    }

    /**
     * Declared below the constructor but filled by Gson from the descriptionFreeItem_en key.
     * descriptionFreeItemAr pairs with it from descriptionFreeItem_ar, and there is no separate
     * generic free-item field.
     */
    @SerializedName("descriptionFreeItem_en")
    @Expose
    private String descriptionFreeItem;
    @SerializedName("descriptionFreeItem_ar")
    @Expose
    private String descriptionFreeItemAr;

    public String getDescriptionFreeItemAr() {
        return descriptionFreeItemAr;
    }

    public void setDescriptionFreeItemAr(String descriptionFreeItemAr) {
        this.descriptionFreeItemAr = descriptionFreeItemAr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getDescriptionFreeItem() {
        return descriptionFreeItem;
    }

    public void setDescriptionFreeItem(String descriptionFreeItem) {
        this.descriptionFreeItem = descriptionFreeItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and readString returns null in its place, so missing JSON texts
     * survive the round trip. getDescriptionFreeItem() returns the field unchanged, so it writes
     * the same value the field holds.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(actionName);
        parcel.writeString(getDescriptionFreeItem());
        parcel.writeString(this.titleEn);
        parcel.writeString(this.titleAr);
        parcel.writeString(this.descriptionEn);
        parcel.writeString(this.descriptionAr);
        parcel.writeString(this.descriptionFreeItemAr);
        parcel.writeString(this.actionName);
    }
}
