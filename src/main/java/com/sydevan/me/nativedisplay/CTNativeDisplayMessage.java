/*
 * Native display message carrying a title, message, position, image URL, call-to-action text, time
 * interval, display type and unit id. It is read from JSON by Gson and moved across Android
 * Parcels. Six fields are final and, in this class, set only by the Parcel constructor. The
 * display type and unit id stay mutable.
 */
package com.sydevan.me.nativedisplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

public class CTNativeDisplayMessage implements ICTNativeModel, Parcelable {

    @Expose
    @SerializedName("title")
    public final String title;

    @Expose
    @SerializedName("message")
    public final String message;

    @Expose
    @SerializedName("position")
    public final String position;

    @Expose
    @SerializedName("imageurl")
    public final String imageUrl;

    @Expose
    @SerializedName("cta")
    public final String cta;

    @Expose
    @SerializedName("timeinterval")
    public final long timeInterval;

    @Expose
    @SerializedName("ctNativeDisplayType")
    public String ctNativeDisplayType;


    @Expose
    @SerializedName("unitID")
    public String unitId;


    /**
     * Reads cta, imageUrl, timeInterval, position, title, message, type and unitId in that order,
     * which is the sequence writeToParcel uses. The long must stay third on both sides, or every
     * later string is read from the wrong bytes.
     */
    public CTNativeDisplayMessage(Parcel p) {
        cta = p.readString();
        imageUrl = p.readString();
        timeInterval = p.readLong();
        position = p.readString();
        title = p.readString();
        message = p.readString();
        ctNativeDisplayType = p.readString();
        unitId = p.readString();
    }

    /**
     * This is a raw Creator, so createFromParcel is typed as returning Object. It still always
     * builds a CTNativeDisplayMessage.
     */
    public static final Creator<CTNativeDisplayMessage> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel p) {
            return new CTNativeDisplayMessage(p);
        }

        public final Object[] newArray(int t) {
            return new CTNativeDisplayMessage[t];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel p, int f) {
        p.writeString(this.cta);
        p.writeString(this.imageUrl);
        p.writeLong(this.timeInterval);
        p.writeString(this.position);
        p.writeString(this.title);
        p.writeString(this.message);
        p.writeString(ctNativeDisplayType);
        p.writeString(unitId);
    }


}
