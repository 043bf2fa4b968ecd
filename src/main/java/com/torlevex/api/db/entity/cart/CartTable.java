/*
 * Holds one cart row as a mutable bean: menu, category, product and parent ids, quantity, four
 * price figures, coupon status, customization strings and an optional variants map and DisplayDay.
 * Gson annotations map JSON keys for three fields. The Parcel constructor, readFromParcel and
 * writeToParcel move the same 28 fields in one fixed order. The remaining fields come back as
 * defaults after a parcel round trip. equals compares the identity, price and customization
 * fields, and hashCode uses a subset of them. setPrimaryId and setPrimaryIdByMenuId build the
 * '#'-joined composite key from fields that must already be set.
 */
package com.torlevex.api.db.entity.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.homeresponse.DisplayDay;

import java.util.HashMap;
import java.util.Objects;

public class CartTable  implements ICartItem, Cloneable, Parcelable {

    private int catId;
    private int id;
    private int menuId;
    private int menuTempId;
    private int isDiscountItem;
    /**
     * Gson reads and writes this field under the JSON key limited_offer. It is not parceled, so it
     * resets to 0 after a round trip.
     */
    @SerializedName("limited_offer")
    private int limitedOffer;
    private int productId;
    private int quantity;

    private boolean discountRibbon;
    private boolean isCustomization;
    private boolean isDefaultProduct;
    private boolean isEditProduct;
    private boolean isShowDetails;
    private boolean notAvailable;

    private float discount;
    private float sellingPrice;
    private float specialPrice;
    private float originalPrice;

    /**
     * Not parceled and not part of equals. clone shares this same map with the copy.
     */
    private HashMap<String, Integer> variants;

    private String country;
    private String customization;
    private String customizationData;
    private String customizationTemp;
    private String defaultProductCustomization;
    private String image;
    private String language;
    private String productTypeId;
    private String originalProductTypeId;
    private String miniSteps;
    /**
     * Filled either directly or by one of the two setPrimaryId methods. Whichever runs last
     * decides its format.
     */
    private String menuIdTempIdProductIdCountry;
    private String productIdCountry;
    /**
     * Starts as an empty string for no-arg instances. The Parcel constructor replaces it with
     * whatever string was written, which may be null.
     */
    private String tempCustomizationData = "";

    private String name;
    private String from;
    private String to;
    private String couponErrMsg;

    private int couponAppliedStatus;
    private int loyaltyCouponStatus;

    @Expose
    @SerializedName("parentId")
    private int ParentId;
    @Expose
    @SerializedName("displayDay")
    private DisplayDay displayDay;

    /**
     * Leaves every field at its Java default, apart from tempCustomizationData, which starts as an
     * empty string.
     */
    public CartTable() {
    }

    /**
     * Sets the boolean flag. The String overload below sets the customization text instead, and
     * the argument's static type picks between them.
     */
    public void setCustomization(boolean isCustomization) {
        this.isCustomization = isCustomization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }



    /**
     * Used by CREATOR. It must read in exactly the order writeToParcel writes, because Parcel
     * values carry no names. Swapping two reads of the same type silently mixes up fields, and
     * swapping reads of different types corrupts every later value.
     */
    public CartTable(Parcel in) {
        notAvailable = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        sellingPrice = in.readFloat();
        isCustomization = in.readByte() != 0;
        language = in.readString();
        menuId = in.readInt();
        menuTempId = in.readInt();
        productId = in.readInt();
        quantity = in.readInt();
        catId = in.readInt();
        customization = in.readString();
        productTypeId = in.readString();
        country = in.readString();
        ParentId = in.readInt();
        productIdCountry = in.readString();
        menuIdTempIdProductIdCountry = in.readString();
        customizationData = in.readString();
        isDefaultProduct = in.readByte() != 0;
        couponAppliedStatus = in.readInt();
        couponErrMsg = in.readString();
        tempCustomizationData = in.readString();
        isEditProduct = in.readByte() != 0;
        specialPrice = in.readFloat();
        originalPrice = in.readFloat();
        defaultProductCustomization = in.readString();
        customizationTemp = in.readString();
    }

    /**
     * Object.clone copies fields shallowly, so variants and displayDay are shared between the
     * original and the copy. Strings and primitives are effectively independent. Because the class
     * implements Cloneable, the declared exception is not thrown here.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The Parcelable factory. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<CartTable> CREATOR = new Creator<CartTable>() {
        @Override
        public CartTable createFromParcel(Parcel in) {
            return new CartTable(in);
        }

        @Override
        public CartTable[] newArray(int size) {
            return new CartTable[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses getClass, so a subclass instance never equals a plain CartTable.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartTable cartTable = (CartTable) o;
        // specialPrice, originalPrice, discount, coupon fields, variants, displayDay and the
        // default and temporary customization strings are not compared. Two rows that differ only
        // in those fields count as equal.
        return notAvailable == cartTable.notAvailable && id == cartTable.id && Float.compare(cartTable.sellingPrice, sellingPrice) == 0 && isCustomization == cartTable.isCustomization && menuId == cartTable.menuId && menuTempId == cartTable.menuTempId && productId == cartTable.productId && quantity == cartTable.quantity && catId == cartTable.catId && ParentId == cartTable.ParentId && Objects.equals(name, cartTable.name) && Objects.equals(image, cartTable.image) && Objects.equals(language, cartTable.language) && Objects.equals(customization, cartTable.customization) && Objects.equals(productTypeId, cartTable.productTypeId) && Objects.equals(country, cartTable.country) && Objects.equals(productIdCountry, cartTable.productIdCountry) && Objects.equals(menuIdTempIdProductIdCountry, cartTable.menuIdTempIdProductIdCountry) && Objects.equals(customizationData, cartTable.customizationData) && Objects.equals(tempCustomizationData, cartTable.tempCustomizationData);
    }

    public int getCatId() {
        return catId;
    }

    public String getCountry() {
        return country;
    }

    public int getCouponAppliedStatus() {
        return couponAppliedStatus;
    }

    public String getCouponErrMsg() {
        return couponErrMsg;
    }

    public String getCustomization() {
        return customization;
    }

    public String getCustomizationData() {
        return customizationData;
    }

    public String getCustomizationTemp() {
        return customizationTemp;
    }

    public String getDefaultProductCustomization() {
        return defaultProductCustomization;
    }

    public float getDiscount() {
        return discount;
    }

    public DisplayDay getDisplayDay() {
        return displayDay;
    }

    public String getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsDiscountItem() {
        return isDiscountItem;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getLanguage() {
        return language;
    }

    public int getLimitedOffer() {
        return limitedOffer;
    }

    public int getLoyaltyCouponStatus() {
        return loyaltyCouponStatus;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuIdTempIdProductIdCountry() {
        return menuIdTempIdProductIdCountry;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public String getMiniSteps() {
        return miniSteps;
    }

    public String getName() {
        return name;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalProductTypeId() {
        return originalProductTypeId;
    }

    public int getParentId() {
        return ParentId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductIdCountry() {
        return productIdCountry;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    /**
     * Multiplies the unit original price by quantity. For example, 4.5 × 3 gives 13.5, and a
     * quantity of 0 gives 0.
     */
    public float getStrickOutPrice() {
        return (originalPrice * quantity);
    }

    public String getTempCustomizationData() {
        return tempCustomizationData;
    }

    public String getTo() {
        return to;
    }

    public HashMap<String, Integer> getVariants() {
        return variants;
    }

    /**
     * Hashes 19 fields, all of which equals also compares, so equal rows always hash alike.
     * tempCustomizationData is compared by equals but left out of the hash, which keeps the two
     * methods consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(notAvailable, id, name, image, sellingPrice, isCustomization, language, menuId, menuTempId, productId, quantity, catId, customization, productTypeId, country, ParentId, menuIdTempIdProductIdCountry, productIdCountry, customizationData);
    }

    public boolean isCustomization() {
        return isCustomization;
    }

    public boolean isDefaultProduct() {
        return isDefaultProduct;
    }

    public boolean isDiscountRibbon() {
        return discountRibbon;
    }

    public boolean isEditProduct() {
        return isEditProduct;
    }

    public boolean isNotAvailable() {
        return notAvailable;
    }

    public boolean isShowDetails() {
        return isShowDetails;
    }

    /**
     * Refills an existing instance with the same reads, in the same order, as the Parcel
     * constructor. Any change to writeToParcel must be mirrored here and in the constructor.
     */
    public void readFromParcel(Parcel in) {
        notAvailable = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        sellingPrice = in.readFloat();
        isCustomization = in.readByte() != 0;
        language = in.readString();
        menuId = in.readInt();
        menuTempId = in.readInt();
        productId = in.readInt();
        quantity = in.readInt();
        catId = in.readInt();
        customization = in.readString();
        productTypeId = in.readString();
        country = in.readString();
        ParentId = in.readInt();
        productIdCountry = in.readString();
        menuIdTempIdProductIdCountry = in.readString();
        customizationData = in.readString();
        isDefaultProduct = in.readByte() != 0;
        couponAppliedStatus = in.readInt();
        couponErrMsg = in.readString();
        tempCustomizationData = in.readString();
        isEditProduct = in.readByte() != 0;
        specialPrice = in.readFloat();
        originalPrice = in.readFloat();
        defaultProductCustomization = in.readString();
        customizationTemp = in.readString();
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCouponAppliedStatus(int couponAppliedStatus) {
        this.couponAppliedStatus = couponAppliedStatus;
    }

    public void setCouponErrMsg(String couponErrMsg) {
        this.couponErrMsg = couponErrMsg;
    }


    public void setCustomizationData(String customizationData) {
        this.customizationData = customizationData;
    }

    public void setCustomizationTemp(String customizationTemp) {
        this.customizationTemp = customizationTemp;
    }

    public void setDefaultProduct(boolean defaultProduct) {
        isDefaultProduct = defaultProduct;
    }

    public void setDefaultProductCustomization(String defaultProductCustomization) {
        this.defaultProductCustomization = defaultProductCustomization;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscountRibbon(boolean discountRibbon) {
        this.discountRibbon = discountRibbon;
    }

    public void setDisplayDay(DisplayDay displayDay) {
        this.displayDay = displayDay;
    }

    public void setEditProduct(boolean editProduct) {
        isEditProduct = editProduct;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDiscountItem(int isDiscountItem) {
        this.isDiscountItem = isDiscountItem;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLimitedOffer(int limitedOffer) {
        this.limitedOffer = limitedOffer;
    }

    public void setLoyaltyCouponStatus(int loyaltyCouponStatus) {
        this.loyaltyCouponStatus = loyaltyCouponStatus;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuIdTempIdProductIdCountry(String menuIdTempIdProductIdCountry) {
        this.menuIdTempIdProductIdCountry = menuIdTempIdProductIdCountry;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setMiniSteps(String miniSteps) {
        this.miniSteps = miniSteps;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotAvailable(boolean notAvailable) {
        this.notAvailable = notAvailable;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalProductTypeId(String originalProductTypeId) {
        this.originalProductTypeId = originalProductTypeId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    /**
     * Joins productId and country with '#'. For example, 12 and "US" give "12#US". A null country
     * becomes the text "null".
     */
    public void setPrimaryId() {
        this.menuIdTempIdProductIdCountry = this.productId + "#" + this.country;
    }

    /**
     * Joins menuId, menuTempId, productId, ParentId and country with '#'. For example, 3, 7, 12, 0
     * and "US" give "3#7#12#0#US". All five fields must be set before this call.
     */
    public void setPrimaryIdByMenuId() {
        this.menuIdTempIdProductIdCountry = this.menuId + "#" + this.menuTempId + "#" + this.productId + "#" + this.ParentId + "#" + this.country;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductIdCountry(String productIdCountry) {
        this.productIdCountry = productIdCountry;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setShowDetails(boolean showDetails) {
        isShowDetails = showDetails;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setTempCustomizationData(String tempCustomizationData) {
        this.tempCustomizationData = tempCustomizationData;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setVariants(HashMap<String, Integer> variants) {
        this.variants = variants;
    }

    /**
     * Writes 28 values in a fixed order that both readers depend on. Fields not written here, such
     * as discount, variants, displayDay, from, to and loyaltyCouponStatus, come back as defaults
     * after unparceling.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans travel as one byte each, 1 or 0, and readers treat any non-zero byte as true.
        parcel.writeByte((byte) (this.notAvailable ? 1 : 0));
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeFloat(sellingPrice);
        parcel.writeByte((byte) (isCustomization ? 1 : 0));
        parcel.writeString(language);
        parcel.writeInt(menuId);
        parcel.writeInt(menuTempId);
        parcel.writeInt(productId);
        parcel.writeInt(quantity);
        parcel.writeInt(catId);
        parcel.writeString(customization);
        parcel.writeString(productTypeId);
        parcel.writeString(country);
        parcel.writeInt(ParentId);
        parcel.writeString(productIdCountry);
        parcel.writeString(menuIdTempIdProductIdCountry);
        parcel.writeString(customizationData);
        parcel.writeByte((byte) (isDefaultProduct ? 1 : 0));
        parcel.writeInt(couponAppliedStatus);
        parcel.writeString(couponErrMsg);
        parcel.writeString(tempCustomizationData);
        parcel.writeByte((byte) (isEditProduct ? 1 : 0));
        parcel.writeFloat(specialPrice);
        parcel.writeFloat(originalPrice);
        parcel.writeString(defaultProductCustomization);
        parcel.writeString(customizationTemp);
    }
}
