/*
 * Gson fills operator and value from the matching JSON keys, and the Parcelable methods copy both
 * strings through a Parcel, so a condition can be passed anywhere a Parcelable is accepted.
 */
package com.torlevex.api.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One condition of a deal on the cart's categories, e.g. operator "in" with value "12".
 */
public class CategoryCondition implements Parcelable {

    @SerializedName("operator")
    @Expose
    private String operator;

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Reads operator and then value, in the order writeToParcel writes them; reversing either side
     * would swap the two strings. A null string round-trips as null through writeString and
     * readString.
     */
    protected CategoryCondition(Parcel in) {
        operator = in.readString();
        value = in.readString();
    }

    public static final Creator<CategoryCondition> CREATOR = new Creator<CategoryCondition>() {
        @Override
        public CategoryCondition createFromParcel(Parcel in) {
            return new CategoryCondition(in);
        }

        @Override
        public CategoryCondition[] newArray(int size) {
            return new CategoryCondition[size];
        }
    };

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(value);
    }
}
