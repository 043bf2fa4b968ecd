/*
 * Loyalty-check payload for native display. Gson fills it from JSON and it is carried through
 * Android Parcels. The Parcel constructor reads the display type string, two flag bytes and the
 * unit id in the same order writeToParcel writes them.
 */
package com.sydevan.me.nativedisplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

public class CTCheckLoyaltyModel implements ICTNativeModel, Parcelable {

    @Expose
    @SerializedName("ctNativeDisplayType")
    public String ctNativeDisplayType;

    @Expose
    @SerializedName("userQualified")
    public boolean userQualified;

    /**
     * This field is final, and in this class it is assigned only in the Parcel constructor.
     * Nothing here changes it afterwards.
     */
    @Expose
    @SerializedName("loyaltyUser")
    public final boolean loyaltyUser;


    @Expose
    @SerializedName("unitID")
    public String unitId;

    public CTCheckLoyaltyModel(Parcel p) {
        ctNativeDisplayType = p.readString();
        // A byte of 0 decodes as false and anything else as true, matching the 1/0 written below.
        userQualified = p.readByte() != 0;
        loyaltyUser =  p.readByte() != 0;
        unitId = p.readString();
    }

    /**
     * Declared with the raw Creator type, so createFromParcel and newArray return Object and
     * Object[] rather than typed results.
     */
    public static final Creator<CTCheckLoyaltyModel> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel p) {
            return new CTCheckLoyaltyModel(p);
        }

        public final Object[] newArray(int t) {
            return new CTCheckLoyaltyModel[t];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel p, int f) {
        p.writeString(ctNativeDisplayType);
        p.writeByte((byte) (userQualified ? 1 : 0));
        p.writeByte((byte) (loyaltyUser ? 1 : 0));
        p.writeString(unitId);
    }


}
