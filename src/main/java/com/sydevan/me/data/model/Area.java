/*
 * Holds one delivery area record that Gson reads from JSON and that Android passes between
 * components as a Parcelable. Gson fills the public fields through their SerializedName keys,
 * including a nested list of Store records. The Parcel constructor and writeToParcel copy the same
 * fields in one fixed order. getLocalizedName chooses between the English and Arabic names using
 * the language stored in PrefManager.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Area implements Parcelable {
    @SerializedName("id")
    @Expose
    public String id;

    public int getSdmAreaId() {
        return sdmAreaId;
    }

    public int getSdmStoreId() {
        return sdmStoreId;
    }

    @SerializedName("sdmAreaId")
    @Expose
    public int sdmAreaId;
    @SerializedName("sdmStoreId")
    @Expose
    public int sdmStoreId;

    @SerializedName("cityId")
    @Expose
    public int cityId;
    @SerializedName("districtId")
    @Expose
    public int districtId;
    @SerializedName("streetId")
    @Expose
    public int streetId;
    @SerializedName("areaId")
    @Expose
    public int areaId;
    @SerializedName("provinceId")
    @Expose
    public int provinceId;
    @SerializedName("countryId")
    @Expose
    public int countryId;
    @SerializedName("name_en")
    @Expose
    public String nameEn;

    @SerializedName("name_ar")
    @Expose
    public String nameAr;

    public String getId() {
        return id;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getStreetId() {
        return streetId;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    /**
     * Kept apart from the store list: the two are set independently and nothing here keeps them
     * consistent.
     */
    @SerializedName("storeId")
    @Expose
    public int storeId;

    public int getStoreId() {
        return storeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSdmAreaId(int sdmAreaId) {
        this.sdmAreaId = sdmAreaId;
    }

    public void setSdmStoreId(int sdmStoreId) {
        this.sdmStoreId = sdmStoreId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setStreetId(int streetId) {
        this.streetId = streetId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns nameAr only when the stored language equals "ar" ignoring case, so "AR" selects
     * nameAr while null, empty or "en" fall back to nameEn; either name may itself be null.
     */
    public String getLocalizedName() {
        String locale = PrefManager.getLanguage();
        if (!TextUtils.isEmpty(locale) && locale.equalsIgnoreCase("ar")) {
            return nameAr;
        }
        return nameEn;
    }

    /**
     * Starts as null and stays null when the JSON has no store key, so callers of getStore must
     * handle null.
     */
    @SerializedName("store")
    @Expose
    public List<Store> store = null;

    public List<Store> getStore() {
        return store;
    }

    public void setStore(List<Store> store) {
        this.store = store;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the two sdm ids last,
     * after the store list; a new field must go at the same position in both methods or later
     * values are read from the wrong slots.
     */
    public Area(Parcel in) {
        id = in.readString();
        cityId = in.readInt();
        districtId = in.readInt();
        streetId = in.readInt();
        areaId = in.readInt();
        provinceId = in.readInt();
        countryId = in.readInt();
        nameEn = in.readString();
        nameAr = in.readString();
        storeId = in.readInt();
        // Uses Store.CREATOR to rebuild each element of the list that writeToParcel wrote with
        // writeTypedList.
        store = in.createTypedArrayList(Store.CREATOR);
        sdmAreaId = in.readInt();
        sdmStoreId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(cityId);
        dest.writeInt(districtId);
        dest.writeInt(streetId);
        dest.writeInt(areaId);
        dest.writeInt(provinceId);
        dest.writeInt(countryId);
        dest.writeString(nameEn);
        dest.writeString(nameAr);
        dest.writeInt(storeId);
        // Writes the list length first and then each element, which is the layout
        // createTypedArrayList expects when the constructor reads it back.
        dest.writeTypedList(store);
        dest.writeInt(sdmAreaId);
        dest.writeInt(sdmStoreId);
    }

    /**
     * Lets Android rebuild Area objects and arrays from a Parcel; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
