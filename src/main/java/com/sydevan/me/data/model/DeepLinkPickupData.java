/*
 * Holds the values a pickup deep link carries: type, country, store, coupon code, extra details,
 * product and coupon heading. It also has two extra fields, isStoreId and subMenuId, that have no
 * JSON key and are set only through constructors, setters or the parcel. There are two
 * constructors: the short one leaves productId and couponHeading null, and the long one sets all
 * nine fields. The parcel constructor and writeToParcel share one field order, with the boolean
 * stored as a byte.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeepLinkPickupData implements Parcelable {

    @Expose
    @SerializedName("autoApplyCoupon")
    public String autoApplyCoupon;

    @Expose
    @SerializedName("countryId")
    public String countryId;

    @Expose
    @SerializedName("storeId")
    public String storeId;

    @Expose
    @SerializedName("extraDetails")
    public String extraDetails;

    @Expose
    @SerializedName("type")
    public String type;

    /**
     * Not mapped to any JSON key. It starts as true but is overwritten by every constructor in
     * this class.
     */
    public boolean isStoreId = true;

    /**
     * Has no JSON mapping, like isStoreId. It is filled only by the constructors, setSubMenuId or
     * the parcel.
     */
    public String subMenuId;

    @Expose
    @SerializedName("productId")
    public String productId;

    @Expose
    @SerializedName("couponHeading")
    public String couponHeading;

    /**
     * The seven-argument form leaves productId and couponHeading null. Those null strings still go
     * through writeToParcel and come back as null.
     */
    public DeepLinkPickupData(String type, String countryId, String storeId, String autoApplyCoupon,
                              String extraDetails, boolean isStoreId, String subMenuId) {
        this.type = type;
        this.countryId = countryId;
        this.storeId = storeId;
        this.autoApplyCoupon = autoApplyCoupon;
        this.extraDetails = extraDetails;
        this.isStoreId = isStoreId;
        this.subMenuId = subMenuId;
    }


    /**
     * Same as the seven-argument constructor, plus productId and couponHeading. Argument order
     * matters because most parameters are Strings and a swap would not be caught at compile time.
     */
    public DeepLinkPickupData(String type, String countryId, String storeId, String autoApplyCoupon,
                              String extraDetails,
                              boolean isStoreId,
                              String subMenuId, String productId, String couponHeading) {
        this.type = type;
        this.countryId = countryId;
        this.storeId = storeId;
        this.autoApplyCoupon = autoApplyCoupon;
        this.extraDetails = extraDetails;
        this.isStoreId = isStoreId;
        this.subMenuId = subMenuId;
        this.productId = productId;
        this.couponHeading = couponHeading;
    }

    public String getAutoApplyCoupon() {
        return autoApplyCoupon;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getExtraDetails() {
        return extraDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSubMenuId() {
        return subMenuId;
    }

    public String getType() {
        return type;
    }

    public void setAutoApplyCoupon(String autoApplyCoupon) {
        this.autoApplyCoupon = autoApplyCoupon;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setExtraDetails(String extraDetails) {
        this.extraDetails = extraDetails;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Overloaded with setStoreId(boolean) below: a String argument sets storeId, and a boolean
     * sets the isStoreId flag.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubMenuId(String subMenuId) {
        this.subMenuId = subMenuId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isStoreId() {
        return isStoreId;
    }

    /**
     * Writes isStoreId, not storeId, even though the name matches the String setter above; Java
     * picks the overload from the argument type.
     */
    public void setStoreId(boolean storeId) {
        isStoreId = storeId;
    }

    public String getCouponHeading() {
        return couponHeading;
    }

    public void setCouponHeading(String couponHeading) {
        this.couponHeading = couponHeading;
    }


    /**
     * Reads nine values in the exact order writeToParcel writes them. The boolean comes back from
     * a byte, where any nonzero value means true.
     */
    public DeepLinkPickupData(Parcel in) {
        type = in.readString();
        countryId = in.readString();
        storeId = in.readString();
        autoApplyCoupon = in.readString();
        extraDetails = in.readString();
        // Parcel has no boolean read here, so the flag travels as a byte: 1 becomes true and 0
        // becomes false.
        isStoreId = in.readByte() != 0;
        subMenuId = in.readString();
        productId = in.readString();
        couponHeading = in.readString();
    }

    public static final Creator<DeepLinkPickupData> CREATOR = new Creator<DeepLinkPickupData>() {
        @Override
        public DeepLinkPickupData createFromParcel(Parcel in) {
            return new DeepLinkPickupData(in);
        }

        @Override
        public DeepLinkPickupData[] newArray(int size) {
            return new DeepLinkPickupData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(countryId);
        dest.writeString(storeId);
        dest.writeString(autoApplyCoupon);
        dest.writeString(extraDetails);
        // Stores true as 1 and false as 0 so the read side can rebuild the flag with != 0.
        dest.writeByte((byte) (isStoreId ? 1 : 0));
        dest.writeString(subMenuId);
        dest.writeString(productId);
        dest.writeString(couponHeading);
    }
}
