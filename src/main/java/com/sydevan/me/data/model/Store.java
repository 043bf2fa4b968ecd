/*
 * Holds one store as Gson decodes it from the JSON keys named in @SerializedName, and lets Android
 * pass it between components as a Parcel. The Parcel constructor and writeToParcel must visit the
 * same fields in the same order, and the nested Services, Location and AdvanceOrderService objects
 * travel as their own Parcelables. getAddress, getLocalizedAddress and getLocalizedName choose
 * between Arabic and English text. They read PrefManager.getLanguage() on every call, so each
 * result follows whatever language is stored at that moment.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.address.Location;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.util.tracking.analytics.LanguageManager;
import android.text.TextUtils;

public class Store implements Parcelable {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("storeId")
    public int storeId;
    @Expose
    @SerializedName("countryId")
    public int countryId;
    @Expose
    @SerializedName("provinceId")
    public int provinceId;
    @Expose
    @SerializedName("menuId")
    public int menuId;
    @Expose
    @SerializedName("areaId")
    public int areaId;
    @Expose
    @SerializedName("streetId")
    public int streetId;
    @Expose
    @SerializedName("districtId")
    public int districtId;
    @Expose
    @SerializedName("mapId")
    public int mapId;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("name_ar")
    public String nameAr;
    @Expose
    @SerializedName("phone1")
    public String phone1;
    @Expose
    @SerializedName("phone2")
    public String phone2;
    @Expose
    @SerializedName("services")
    public Services services;
    /**
     * Stored as an int, not a boolean, so it is parcelled with writeInt and readInt rather than as
     * a byte.
     */
    @Expose
    @SerializedName("active")
    public int active;
    @Expose
    @SerializedName("location")
    public Location location;
    @Expose
    @SerializedName("address_en")
    public String addressEn;
    @Expose
    @SerializedName("address_ar")
    public String addressAr;

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    @Expose
    @SerializedName("startTime")
    public String startTime;
    @Expose
    @SerializedName("endTime")
    public String endTime;
    /**
     * Sent and read in JSON under the key "isSelected"; in a Parcel it travels as one byte.
     */
    @Expose
    @SerializedName("isSelected")
    public boolean isSelected;
    @Expose
    @SerializedName("isOnline")
    public boolean isOnline;
    @Expose
    @SerializedName("addressType")
    public String addressType;
    @Expose
    @SerializedName("addressSubType")
    public String addressSubType;

    /**
     * Has no Gson annotations, so Gson keys it by the field name "deliveryInstructions". A Gson
     * built with excludeFieldsWithoutExposeAnnotation leaves it out of both reading and writing,
     * though it is still parcelled.
     */
    public String deliveryInstructions;

    @SerializedName("menuTempId")
    public int menuTempId;

    @SerializedName("advanceOrder")
    public AdvanceOrderService advanceOrder;

    public AdvanceOrderService getAdvanceOrder() {
        return advanceOrder;
    }

    public void setAdvanceOrder(AdvanceOrderService advanceOrder) {
        this.advanceOrder = advanceOrder;
    }

    @SerializedName("cityId")
    public int cityId;

    @SerializedName("home_version")
    public String homeVersion;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getStreetId() {
        return streetId;
    }

    public void setStreetId(int streetId) {
        this.streetId = streetId;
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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    public String getAddressAr() {
        return addressAr;
    }

    public void setAddressAr(String addressAr) {
        this.addressAr = addressAr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String addressSubType) {
        this.addressSubType = addressSubType;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public String getHomeVersion() {
        return homeVersion;
    }

    public void setHomeVersion(String homeVersion) {
        this.homeVersion = homeVersion;
    }

    /**
     * Parcel stores values by position with no names, so these reads must match writeToParcel one
     * for one. A field added to only one side, or in a different place, shifts every later value.
     * For example, an extra writeInt before nameEn would make nameEn read the int's bytes as a
     * string.
     */
    public Store(Parcel in) {
        id = in.readString();
        storeId = in.readInt();
        countryId = in.readInt();
        provinceId = in.readInt();
        menuId = in.readInt();
        areaId = in.readInt();
        streetId = in.readInt();
        districtId = in.readInt();
        mapId = in.readInt();
        nameEn = in.readString();
        nameAr = in.readString();
        phone1 = in.readString();
        phone2 = in.readString();
        // The class loader lets Android find the Services type while unparcelling. If
        // writeToParcel wrote a null services, this returns null.
        services = in.readParcelable(Services.class.getClassLoader());
        active = in.readInt();
        location = in.readParcelable(Location.class.getClassLoader());
        addressEn = in.readString();
        addressAr = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // writeToParcel stores true as 1 and false as 0, so any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        addressType = in.readString();
        addressSubType = in.readString();
        deliveryInstructions = in.readString();
        menuTempId = in.readInt();
        advanceOrder = in.readParcelable(AdvanceOrderService.class.getClassLoader());
        cityId = in.readInt();
        homeVersion = in.readString();
    }

    /**
     * Returns addressAr only when the stored language equals "Ar" in any case, otherwise
     * addressEn. Unlike getLocalizedAddress this does not check the language value with TextUtils.isEmpty
     * first, so a null language throws here.
     */
    public String getAddress() {
        String language = PrefManager.getLanguage();
        // Makes sure the shared locale helper instance exists
        if (LanguageManager.instance == null) {
            LanguageManager.instance = new LanguageManager();
        }
        // With equalsIgnoreCase, "ar", "AR" and "Ar" all return addressAr, while "en" or "fr"
        // return addressEn.
        if (language.equalsIgnoreCase("Ar"))
            return addressAr;
        else return addressEn;
    }

    /**
     * Android looks up this static field by name to rebuild a Store from a Parcel. newArray only
     * allocates an empty typed array for bulk reads.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(storeId);
        dest.writeInt(countryId);
        dest.writeInt(provinceId);
        dest.writeInt(menuId);
        dest.writeInt(areaId);
        dest.writeInt(streetId);
        dest.writeInt(districtId);
        dest.writeInt(mapId);
        dest.writeString(nameEn);
        dest.writeString(nameAr);
        dest.writeString(phone1);
        dest.writeString(phone2);
        // writeParcelable records the object's class name before its data, and it writes a null
        // marker when services is null. That lets the matching readParcelable restore either the
        // object or null.
        dest.writeParcelable(services, flags);
        dest.writeInt(active);
        dest.writeParcelable(location, flags);
        dest.writeString(addressEn);
        dest.writeString(addressAr);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // Parcel has no boolean write here, so each flag becomes a single byte of 1 or 0.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeString(addressType);
        dest.writeString(addressSubType);
        dest.writeString(deliveryInstructions);
        dest.writeInt(menuTempId);
        dest.writeParcelable(advanceOrder, flags);
        dest.writeInt(cityId);
        dest.writeString(homeVersion);
    }

    /**
     * Falls back to addressEn when TextUtils.isEmpty accepts the language value, which happens before
     * equalsIgnoreCase is called. Any language other than "ar" also yields the English address.
     */
    public String getLocalizedAddress() {
        String language = PrefManager.getLanguage();
        if (TextUtils.isEmpty(language)) return addressEn;
        if (language.equalsIgnoreCase("ar")) {
            return addressAr;
        } else {
            return addressEn;
        }
    }

    /**
     * Uses the same language rule as getLocalizedAddress but returns nameEn or nameAr. A null or
     * empty language returns nameEn instead of throwing, "AR" returns nameAr and "fr" returns
     * nameEn.
     */
    public String getLocalizedName() {
        String language = PrefManager.getLanguage();
        if (TextUtils.isEmpty(language)) return nameEn;
        if (language.equalsIgnoreCase("ar")) {
            return nameAr;
        } else {
            return nameEn;
        }
    }
}
