/*
 * Holds coupon popup text in English and Arabic, each under its own JSON key, plus an action name.
 * The three text getters pick a language each time they are called: they ask
 * PrefManager.getLanguage() and return the English field when it equals "En" ignoring case,
 * otherwise the Arabic one. The parcel layout puts actionName in third place, not in field order,
 * and the constructor and writeToParcel must keep that shared order.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponPopupData implements Parcelable {

    @Expose
    @SerializedName("title_en")
    public String title;

    @Expose
    @SerializedName("description_en")
    public String description;

    @Expose
    @SerializedName("descriptionFreeItem_en")
    public String descriptionFreeItem;

    /**
     * Arabic fields are only read by the getters when the language is not "En"; the setters below
     * do not touch them.
     */
    @Expose
    @SerializedName("title_ar")
    public String title_Ar;

    @Expose
    @SerializedName("description_ar")
    public String description_Ar;

    @Expose
    @SerializedName("descriptionFreeItem_ar")
    public String descriptionFreeItem_Ar;

    @Expose
    @SerializedName("actionName")
    public String actionName;

    /**
     * Read order is title, description, actionName, descriptionFreeItem, then the three Arabic
     * strings; it matches writeToParcel, not the declaration order.
     */
    public CouponPopupData(Parcel in) {
        title = in.readString();
        description = in.readString();
        actionName = in.readString();
        descriptionFreeItem = in.readString();
        title_Ar = in.readString();
        description_Ar = in.readString();
        descriptionFreeItem_Ar = in.readString();
    }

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

    public String getActionName() {
        return actionName;
    }

    /**
     * Looks up the language on every call, so a change to the stored language takes effect on the
     * next call. "en" or "EN" returns description; "ar" or any other value returns description_Ar.
     */
    public String getDescription() {
        return PrefManager.getLanguage().equalsIgnoreCase("En") ? description : description_Ar;
    }

    /**
     * Uses the same language test as getDescription, choosing between descriptionFreeItem and
     * descriptionFreeItem_Ar.
     */
    public String getDescriptionFreeItem() {
        return PrefManager.getLanguage().equalsIgnoreCase("En") ? descriptionFreeItem : descriptionFreeItem_Ar;
    }


    /**
     * Uses the same language test, so with language "En" this returns title and otherwise
     * title_Ar.
     */
    public String getTitle() {
        return PrefManager.getLanguage().equalsIgnoreCase("En") ? title : title_Ar;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Writes only the English field; getDescription returns it only when the language is "En".
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionFreeItem(String descriptionFreeItem) {
        this.descriptionFreeItem = descriptionFreeItem;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes actionName third to match the parcel constructor's read order.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(actionName);
        dest.writeString(descriptionFreeItem);
        dest.writeString(title_Ar);
        dest.writeString(description_Ar);
        dest.writeString(descriptionFreeItem_Ar);
    }
}
