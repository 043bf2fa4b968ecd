/*
 * Holds instruction lines in English and Arabic, decoded from the JSON keys En and Ar. It is
 * parcelled as Deal's specialInstructions, with the English list written first and the Arabic list
 * second.
 */
package com.sydevan.me.data.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialInstructions implements Parcelable {

    @Expose
    @SerializedName("En")
    public List<String> en;
    @Expose
    @SerializedName("Ar")
    public List<String> ar;

    /**
     * A language of En, in any case, returns the English list, and any other value returns the
     * Arabic list. Either list may be null.
     */
    public List<String> getInstructions() {
        if (PrefManager.getLanguage().equalsIgnoreCase("En")) {
            return en;
        } else {
            return ar;
        }
    }

    public void setEn(List<String> en) {
        this.en = en;
    }

    public SpecialInstructions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(en);
        dest.writeStringList(ar);
    }

    /**
     * Reads in the same order that writeToParcel writes. A list written as null is recreated as
     * null.
     */
    public SpecialInstructions(Parcel in) {
        en = in.createStringArrayList();
        ar = in.createStringArrayList();
    }


    public static final Creator<SpecialInstructions> CREATOR = new Creator<SpecialInstructions>() {
        @Override
        public SpecialInstructions createFromParcel(Parcel in) {
            return new SpecialInstructions(in);
        }

        @Override
        public SpecialInstructions[] newArray(int size) {
            return new SpecialInstructions[size];
        }
    };
}
