/*
 * A Parcelable, Gson-bound pickup city that holds English and Arabic names, city details and a
 * list of stores. Parcelling writes the scalar fields and then the store list through
 * Store.CREATOR, and the Parcel constructor reads them back in the same order. getLocalizedName
 * picks the Arabic or English name from the language stored in PrefManager.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupLocation implements Parcelable {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("cityId")
    public int cityId;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("name_ar")
    public String nameAr;
    @Expose
    @SerializedName("cityName")
    public String cityName;
    @Expose
    @SerializedName("cityNameAr")
    public String cityNameAr;
    @Expose
    @SerializedName("sdmCityId")
    public String sdmCityId;
    @Expose
    @SerializedName("countryId")
    public String countryId;
    /**
     * Starts as null, and stays null after parsing if the store key is absent.
     * writeTypedList(null) and createTypedArrayList preserve that null across a parcel round trip.
     */
    @Expose
    @SerializedName("store")
    public List<Store> stores = null;

    /**
     * Gives Gson a no-argument constructor to call, so the field initializers run before JSON
     * values are applied.
     */
    public PickupLocation() {
    }

    /**
     * The read order must match writeToParcel: the string id, the int cityId, six strings, then
     * the store list.
     */
    public PickupLocation(Parcel in) {

        id = in.readString();
        cityId = in.readInt();
        nameEn = in.readString();
        nameAr = in.readString();
        cityName = in.readString();
        cityNameAr = in.readString();
        sdmCityId = in.readString();
        countryId = in.readString();
        // Uses Store.CREATOR, so Store must be Parcelable and must write its own fields
        // consistently with how it reads them.
        stores = in.createTypedArrayList(Store.CREATOR);
    }

    public static final Creator<PickupLocation> CREATOR = new Creator<PickupLocation>() {
        @Override
        public PickupLocation createFromParcel(Parcel in) {
            return new PickupLocation(in);
        }

        @Override
        public PickupLocation[] newArray(int size) {
            return new PickupLocation[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getSdmCityId() {
        return sdmCityId;
    }

    public void setSdmCityId(String sdmCityId) {
        this.sdmCityId = sdmCityId;
    }

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public void setCityNameAr(String cityNameAr) {
        this.cityNameAr = cityNameAr;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Returns nameAr only when the saved language equals "ar" ignoring case, so "AR" also selects
     * Arabic. A null or empty language, or any other value such as "en", returns nameEn. There is
     * no fallback, so if nameAr is null for an Arabic user the result is null.
     */
    public String getLocalizedName() {
        String language = PrefManager.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            if (language.equalsIgnoreCase("ar")) {
                return getNameAr();
            }
            return getNameEn();
        }
        return getNameEn();
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(cityId);
        dest.writeString(nameEn);
        dest.writeString(nameAr);
        dest.writeString(cityName);
        dest.writeString(cityNameAr);
        dest.writeString(sdmCityId);
        dest.writeString(countryId);
        // Written last, so any new scalar field must be written before this line and read before
        // the list in the constructor, or both methods must change together.
        dest.writeTypedList(stores);
    }
}
