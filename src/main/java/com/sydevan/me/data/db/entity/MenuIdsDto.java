/*
 * Pairs a menu code with an updatedAt timestamp value and carries the pair between Android
 * components as a Parcelable.
 */
package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuIdsDto implements Parcelable {

    public String menuCode;
    public long updatedAt;

    /**
     * Reads the string before the long, mirroring writeToParcel; swapping either side would
     * misread both values.
     */
    public MenuIdsDto(Parcel in) {
        menuCode = in.readString();
        updatedAt = in.readLong();
    }

    public static final Creator<MenuIdsDto> CREATOR = new Creator<MenuIdsDto>() {
        @Override
        public MenuIdsDto createFromParcel(Parcel in) {
            return new MenuIdsDto(in);
        }

        @Override
        public MenuIdsDto[] newArray(int size) {
            return new MenuIdsDto[size];
        }
    };

    public MenuIdsDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuCode);
        dest.writeLong(updatedAt);
    }
}
