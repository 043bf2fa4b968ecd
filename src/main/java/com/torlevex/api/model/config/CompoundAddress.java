/*
 * Describes the compound part of an address: a visibility switch, a name in plain and "Ar" form,
 * and example texts. Visibility and both names have defaults that remain when Gson builds the
 * object from JSON missing those keys. The Parcel form is a visibility byte followed by four
 * strings, read in the order written.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompoundAddress implements Parcelable {

    @SerializedName("isVisible")
    @Expose
    private boolean isVisible = true;

    @SerializedName("compoundName")
    @Expose
    private String compoundName = "Compouna name hint";

    @SerializedName("compoundNameAr")
    @Expose
    private String compoundNameAr = "Compouna name hint";

    @SerializedName("compoundExample")
    @Expose
    private String compoundExample;


    @SerializedName("compoundExampleAr")
    @Expose
    private String compoundExampleAr;


    /**
     * Used by Gson so that the field defaults above are applied.
     */
    private CompoundAddress() {
    }

    /**
     * Field initializers run first but are overwritten here, so every value, including null
     * strings, comes from the Parcel exactly as written.
     */
    public CompoundAddress(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isVisible = in.readByte() != 0;
        compoundName = in.readString();
        compoundNameAr = in.readString();
        compoundExample = in.readString();
        compoundExampleAr = in.readString();
    }

    public static final Creator<CompoundAddress> CREATOR = new Creator<CompoundAddress>() {
        @Override
        public CompoundAddress createFromParcel(Parcel in) {
            return new CompoundAddress(in);
        }

        @Override
        public CompoundAddress[] newArray(int size) {
            return new CompoundAddress[size];
        }
    };

    public String getCompoundExample() {
        return compoundExample;
    }

    public String getCompoundExampleAr() {
        return compoundExampleAr;
    }

    public String getCompoundName() {
        return compoundName;
    }

    public String getCompoundNameAr() {
        return compoundNameAr;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setCompoundExample(String compoundExample) {
        this.compoundExample = compoundExample;
    }

    public void setCompoundExampleAr(String compoundExampleAr) {
        this.compoundExampleAr = compoundExampleAr;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }

    public void setCompoundNameAr(String compoundNameAr) {
        this.compoundNameAr = compoundNameAr;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0; two states are enough because the field is a primitive.
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeString(compoundName);
        dest.writeString(compoundNameAr);
        dest.writeString(compoundExample);
        dest.writeString(compoundExampleAr);
    }
}
