/*
 * Describes one Go Green option: a type string, int ENABLE and VISIBLE values, and English and
 * Arabic names. It parcels its five fields in a fixed order and returns the name for the language
 * saved in PrefManager.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;

public class GoGreenOptions implements Parcelable {


    /**
     * The order here (type, ENABLE, VISIBLE, name_en, name_ar) must match writeToParcel; the two
     * ints sit between the strings, so a swap would misread both.
     */
    public GoGreenOptions(Parcel in) {
        type = in.readString();
        ENABLE = in.readInt();
        VISIBLE = in.readInt();
        name_en = in.readString();
        name_ar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(ENABLE);
        dest.writeInt(VISIBLE);
        dest.writeString(name_en);
        dest.writeString(name_ar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoGreenOptions> CREATOR = new Creator<GoGreenOptions>() {
        @Override
        public GoGreenOptions createFromParcel(Parcel in) {
            return new GoGreenOptions(in);
        }

        @Override
        public GoGreenOptions[] newArray(int size) {
            return new GoGreenOptions[size];
        }
    };

    /**
     * Only a saved language equal to "en" in any case returns name_en; every other value,
     * including "ar", returns name_ar.
     */
    public String getName() {
        return PrefManager.getLanguage().equalsIgnoreCase("en") ? getName_en() : getName_ar();
    }

    public String type;
    public int ENABLE;
    public int VISIBLE;
    public String name_en;
    public String name_ar;

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the raw int rather than a boolean, so callers must compare it themselves.
     */
    public int isENABLE() {
        return ENABLE;
    }

    public int isVISIBLE() {
        return VISIBLE;
    }

    public void setENABLE(int ENABLE) {
        this.ENABLE = ENABLE;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVISIBLE(int VISIBLE) {
        this.VISIBLE = VISIBLE;
    }
}
