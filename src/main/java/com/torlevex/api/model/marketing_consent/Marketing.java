/*
 * Stores whether marketing was accepted, plus an updatedAt value, both nullable, for Gson and
 * Parcel transport. Marker bytes keep null intact through a Parcel. Accepted takes one tri-state
 * byte, and updatedAt takes a presence byte followed by the long only when the value is present.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Marketing implements Parcelable {

    @SerializedName("accepted")
    @Expose
    private Boolean accepted;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;

    public Marketing(Parcel in) {
        byte tmpAccepted = in.readByte();
        // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true, and any other
        // value, such as 2, gives false.
        accepted = tmpAccepted == 0 ? null : tmpAccepted == 1;
        // This is the presence flag, and 0 means no long follows. Reading a long anyway would take
        // bytes that belong to whatever comes next in the Parcel.
        if (in.readByte() == 0) {
            updatedAt = null;
        } else {
            updatedAt = in.readLong();
        }
    }

    public static final Creator<Marketing> CREATOR = new Creator<Marketing>() {
        @Override
        public Marketing createFromParcel(Parcel in) {
            return new Marketing(in);
        }

        @Override
        public Marketing[] newArray(int size) {
            return new Marketing[size];
        }
    };

    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null writes 0, true writes 1 and false writes 2. For example, Boolean.FALSE becomes byte
        // 2 and reads back as false.
        parcel.writeByte((byte) (accepted == null ? 0 : accepted ? 1 : 2));
        if (updatedAt == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // Reached only when updatedAt is non-null, so the unboxing cannot throw.
            parcel.writeLong(updatedAt);
        }
    }
}
