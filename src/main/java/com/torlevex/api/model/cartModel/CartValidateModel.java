/*
 * Gathers a cart id, coupon, raw JSON item list, free-item choice and store and address details
 * for one request, with Gson keys taken from @SerializedName. Three constructors fill different
 * subsets of fields, and setters adjust the cart id, coupon, items and free item afterwards.
 * writeToParcel and the Parcel constructor move the same fields in the same order.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartValidateModel implements Parcelable {

    @Expose
    @SerializedName("cartId")
    String cartId;

    @Expose
    @SerializedName("couponCode")
    String couponCode;

    /**
     * Each JsonObject is serialized as it stands, so its shape is whatever the caller built; the
     * constructors and setItems keep the caller's list reference.
     */
    @Expose
    @SerializedName("items")
    List<JsonObject> items;

    /**
     * Nested Parcelable, written and read through writeParcelable and readParcelable.
     */
    @Expose
    @SerializedName("selFreeItem")
    FreeItems selFreeItem;

    @SerializedName(value = "version")
    private String version;

    @SerializedName(value = "menuConfigId")
    private String menuConfigId;


    @Expose
    @SerializedName("orderType")
    String orderType;

    @Expose
    @SerializedName("addressType")
    String addressType;
    /**
     * Int, so 0 when the short constructor is used.
     */
    @Expose
    @SerializedName("storeId")
    int storeId;
    @Expose
    @SerializedName("applySurprisePromo")
    boolean applySurprisePromo;

    @SerializedName(value = "couponSource")
    private String couponSource;

    @SerializedName(value = "addressSubType")
    private String addressSubType;

    @Expose
    @SerializedName("addressId")
    String addressId;

    @Expose
    @SerializedName("advanceTime")
        String advanceTime;

    @Expose
    @SerializedName("priceConfig")
    String priceConfig;

    @Expose
    @SerializedName("childCouponId")
    String childCouponId;

    /**
     * Sets couponSource but leaves advanceTime, priceConfig and childCouponId null.
     */
    public CartValidateModel(String cartId, String couponCode, List<JsonObject> items, FreeItems selFreeItem, String addressSubType, String version, String menuConfigId, String orderType, String addressType, int storeId, boolean applySurprisePromo, String addressId, String couponSource) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.items = items;
        this.selFreeItem = selFreeItem;
        this.addressSubType = addressSubType;
        this.version = version;
        this.menuConfigId = menuConfigId;
        this.orderType = orderType;
        this.addressType = addressType;
        this.storeId = storeId;
        this.applySurprisePromo = applySurprisePromo;
        this.addressId = addressId;
        this.couponSource = couponSource;
    }

    /**
     * Leaves selFreeItem, orderType, addressType, addressId and couponSource null, and storeId 0.
     */
    public CartValidateModel(String cartId, String couponCode, List<JsonObject> items, boolean applySurprisePromo, String addressSubType, String version, String menuConfigId) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.items = items;
        this.applySurprisePromo = applySurprisePromo;
        this.addressSubType = addressSubType;
        this.version = version;
        this.menuConfigId = menuConfigId;
    }

    /**
     * Sets advanceTime, priceConfig and childCouponId but not couponSource, which stays null.
     */
    public CartValidateModel(String cartId, String couponCode, List<JsonObject> items, FreeItems selFreeItem, String addressSubType, String version, String menuConfigId, String orderType, String addressType, int storeId, boolean applySurprisePromo, String addressId, String advanceTime, String priceConfig, String childCouponId) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.items = items;
        this.selFreeItem = selFreeItem;
        this.addressSubType = addressSubType;
        this.version = version;
        this.menuConfigId = menuConfigId;
        this.orderType = orderType;
        this.addressType = addressType;
        this.storeId = storeId;
        this.applySurprisePromo = applySurprisePromo;
        this.addressId = addressId;
        this.advanceTime = advanceTime;
        this.priceConfig = priceConfig;
        this.childCouponId = childCouponId;
    }

    /**
     * Reads in the same order writeToParcel writes; any change on one side must be mirrored on the
     * other, or later fields receive shifted values.
     */
    public CartValidateModel(Parcel in) {
        cartId = in.readString();
        couponCode = in.readString();
        // Uses the FreeItems class loader so the nested Parcelable can be rebuilt.
        selFreeItem = in.readParcelable(FreeItems.class.getClassLoader());
        addressSubType = in.readString();
        version = in.readString();
        menuConfigId = in.readString();
        orderType = in.readString();
        addressType = in.readString();
        storeId = in.readInt();
        // A byte of 1 becomes true and 0 becomes false.
        applySurprisePromo = in.readByte() != 0;
        addressId = in.readString();
        couponSource = in.readString();
        advanceTime = in.readString();
        childCouponId = in.readString();
    }

    public static final Creator<CartValidateModel> CREATOR = new Creator<CartValidateModel>() {
        @Override
        public CartValidateModel createFromParcel(Parcel in) {
            return new CartValidateModel(in);
        }

        @Override
        public CartValidateModel[] newArray(int size) {
            return new CartValidateModel[size];
        }
    };

    public String getCartId() {
        return cartId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public List<JsonObject> getItems() {
        return items;
    }

    public FreeItems getSelFreeItem() {
        return selFreeItem;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setItems(List<JsonObject> items) {
        this.items = items;
    }

    public void setSelFreeItem(FreeItems selFreeItem) {
        this.selFreeItem = selFreeItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags in i are passed to the nested selFreeItem, and the boolean goes in as a single
     * byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(cartId);
            parcel.writeString(couponCode);
            parcel.writeParcelable(selFreeItem, i);
            parcel.writeString(addressSubType);
            parcel.writeString(version);
            parcel.writeString(menuConfigId);
            parcel.writeString(orderType);
            parcel.writeString(addressType);
            parcel.writeInt(storeId);
            parcel.writeByte((byte) (applySurprisePromo ? 1 : 0));
            parcel.writeString(addressId);
            parcel.writeString(couponSource);
            parcel.writeString(advanceTime);
            parcel.writeString(childCouponId);
    }
}
