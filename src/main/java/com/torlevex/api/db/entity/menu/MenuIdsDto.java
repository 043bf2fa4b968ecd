/*
 * Carries a menu id string and a long timestamp between Android components as a Parcelable, with a
 * no-argument constructor for filling it through setters.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuIdsDto implements Parcelable {

    private String menuId;
    private long timeStamp;

    public MenuIdsDto() {

    }

    /**
     * Reads menuId and then timeStamp, the same order writeToParcel writes them; changing the
     * order on either side garbles both values.
     */
    public MenuIdsDto(Parcel in) {
        menuId = in.readString();
        timeStamp = in.readLong();
    }


    public static final Creator<MenuIdsDto> CREATOR = new Creator<MenuIdsDto>() {
        @Override
        public MenuIdsDto createFromParcel(Parcel in) {
            return new MenuIdsDto(in);
        }

        @Override
        public MenuIdsDto[] newArray(int size){
            return new MenuIdsDto[size];
        }
    };

    public String getMenuId() {
        return menuId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeString(menuId);
        dest.writeLong(timeStamp);
    }
}
