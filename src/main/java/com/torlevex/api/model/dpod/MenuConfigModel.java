/*
 * Pairs a menu configuration id with an optional expiry time, bound by Gson to "menuConfigId" and
 * "expiryTime", and parcels them for passing between Android components. A Parcel has no nullable
 * int, so expiryTime is written as a presence byte followed by the int only when present, and the
 * parcel constructor reads it back the same way.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuConfigModel implements Parcelable {

    @SerializedName("menuConfigId")
    @Expose
    private String menuConfigId;
    /**
     * Integer rather than int, so a missing key stays null and is told apart from 0 through the
     * presence byte in the parcel.
     */
    @SerializedName("expiryTime")
    @Expose
    private Integer expiryTime;

    public MenuConfigModel(Parcel in) {
        menuConfigId = in.readString();
        // A 0 byte means no int follows, so reading one here would shift every later read; a 1
        // byte is followed by the value, e.g. bytes 1 then 300 give expiryTime 300.
        if (in.readByte() == 0) {
            expiryTime = null;
        } else {
            expiryTime = in.readInt();
        }
    }

    public static final Creator<MenuConfigModel> CREATOR = new Creator<MenuConfigModel>() {
        @Override
        public MenuConfigModel createFromParcel(Parcel in) {
            return new MenuConfigModel(in);
        }

        @Override
        public MenuConfigModel[] newArray(int size) {
            return new MenuConfigModel[size];
        }
    };

    public Integer getExpiryTime() {
        return expiryTime;
    }

    public String getMenuConfigId() {
        return menuConfigId;
    }

    public void setExpiryTime(Integer expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setMenuConfigId(String menuConfigId) {
        this.menuConfigId = menuConfigId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuConfigId);
        // A null writes only byte 0; a value writes byte 1 and then the unboxed int.
        if (expiryTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expiryTime);
        }
    }
}
