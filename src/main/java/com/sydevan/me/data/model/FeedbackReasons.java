/*
 * Holds parallel English and Arabic lists of feedback reasons, filled by Gson from "En" and "Ar"
 * or rebuilt from a Parcel, and hands back the list for the current app language.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbackReasons implements Parcelable {

    @SerializedName("En")
    @Expose
    public ArrayList<String> reasonsEn = null;
    @SerializedName("Ar")
    @Expose
    public ArrayList<String> reasonsAr = null;

    /**
     * Reads English then Arabic, the same order writeToParcel writes them; swapping either side
     * alone would exchange the two lists.
     */
    public FeedbackReasons(Parcel in) {
        reasonsEn = in.createStringArrayList();
        reasonsAr = in.createStringArrayList();
    }

    public static final Parcelable.Creator<FeedbackReasons> CREATOR = new Parcelable.Creator<FeedbackReasons>() {
        @Override
        public FeedbackReasons createFromParcel(Parcel in) {
            return new FeedbackReasons(in);
        }

        @Override
        public FeedbackReasons[] newArray(int size) {
            return new FeedbackReasons[size];
        }
    };

    /**
     * Returns the Arabic list when PrefManager reports Arabic and the English list otherwise; the
     * stored list itself is returned, not a copy, and it may be null.
     */
    public ArrayList<String> getReasons() {
        return PrefManager.isArabicLanguage() ? getReasonsAr() : getReasonsEn();
    }

    public ArrayList<String> getReasonsAr() {
        return reasonsAr;
    }

    public ArrayList<String> getReasonsEn() {
        return reasonsEn;
    }

    public void setReasonsAr(ArrayList<String> reasonsAr) {
        this.reasonsAr = reasonsAr;
    }

    public void setReasonsEn(ArrayList<String> reasonsEn) {
        this.reasonsEn = reasonsEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(reasonsEn);
        dest.writeStringList(reasonsAr);
    }
}
