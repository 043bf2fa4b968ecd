/*
 * Holds a record keyed by homeId with its language, country, langCountry, menu ids, unit id and
 * the etag and lastModified strings, and moves it across Android parcels. writeToParcel hands the
 * object to sendObjectToParcel, which writes nine values in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Only four
 * fields carry the Gson @Expose mark.
 */
package com.torlevex.api.db.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

@SuppressWarnings("All")
public class Home implements Parcelable {

    /**
     * Recreates instances through the Parcel constructor; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<Home> CREATOR = new Creator<Home>() {

        @Override
        public Home createFromParcel(Parcel in) {
            return new Home(in);
        }

        @Override
        public Home[] newArray(int size) {
            return new Home[size];
        }
    };

    public static Creator<Home> getCREATOR() {
        return CREATOR;
    }

    @Expose
    private int homeId;

    @Expose
    private String language;
    @Expose
    private String etag;
    @Expose
    private String lastModified;

    /**
     * Not written to or read from the parcel, so an instance rebuilt by CREATOR has it null.
     */
    private String ctNativeDisplayType;

    private String country;
    private String langCountry;

    private int menuId;
    private int menuTempId;
    private String unitID;



    /**
     * Reads an int, five strings, two ints and a string in the exact order sendObjectToParcel
     * writes them; any mismatch shifts every later value.
     */
    public Home(Parcel in) {
        homeId = in.readInt();
        language = in.readString();
        etag = in.readString();
        lastModified = in.readString();
        country = in.readString();
        langCountry = in.readString();
        menuId = in.readInt();
        menuTempId = in.readInt();
        unitID = in.readString();
    }

    public Home() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getCtNativeDisplayType() {
        return ctNativeDisplayType;
    }

    public String getEtag() {
        return etag;
    }

    public int getHomeId() {
        return homeId;
    }

    public String getLangCountry() {
        return langCountry;
    }

    /**
     *
     * @return The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     *
     * @return The lastModified
     */
    public String getLastModified() {
        return lastModified;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCtNativeDisplayType(String ctNativeDisplayType) {
        this.ctNativeDisplayType = ctNativeDisplayType;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setLangCountry(String langCountry) {
        this.langCountry = langCountry;
    }

    /**
     *
     * @param language
     *            The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        sendObjectToParcel(dest, this, flags);
    }

    /**
     * Takes Object and checks its type, so a non-Home argument writes nothing; writeToParcel
     * always passes this.
     */
    private void sendObjectToParcel(Parcel dest, Object object, int flags) {
        if (object instanceof Home) {
            Home home = (Home) object;
            dest.writeInt(home.getHomeId());
            dest.writeString(home.getLanguage());
            dest.writeString(home.getEtag());
            dest.writeString(home.getLastModified());
            // Reads country directly rather than through its getter; the value written is the
            // same.
            dest.writeString(home.country);
            dest.writeString(home.getLangCountry());
            dest.writeInt(home.getMenuId());
            dest.writeInt(home.getMenuTempId());
            dest.writeString(home.getUnitID());

        }
    }

}
