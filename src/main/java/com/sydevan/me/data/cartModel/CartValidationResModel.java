/*
 * Holds a cart-validation reply as Gson reads it from JSON, with each field's JSON key set by
 * @SerializedName. Most fields are plain public values with matching getters and setters. The one
 * derived value is a sorted copy of the amount list: getAmounts builds it on first read and
 * setAmounts clears it, so amounts must change through setAmounts for the copy to follow. Nested
 * promotion, free-item, product and amount objects come from their own model classes.
 */
package com.sydevan.me.data.cartModel;

import com.sydevan.me.data.db.entity.ProductDbDto;
import com.sydevan.me.data.model.Amount;
import com.sydevan.me.data.model.CartBilling;
import com.sydevan.me.data.model.promotions.Deal;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fields are public, so callers may read or write them without the accessors; only amounts has a
 * cached counterpart, and direct writes to it bypass that cache.
 */
public class CartValidationResModel implements Cloneable {

    @SerializedName("balSurpriseAmt")
    public double balSurpriseAmt;
    @SerializedName("freeItems")
    @Expose
    public FreeItems freeItems;
    /**
     * Both product lists start null and stay null when their key is missing, so callers of
     * getItems and getNotAvailable must allow for null as well as empty.
     */
    @SerializedName(value = "items")
    @Expose
    public List<ProductDbDto> items = null;
    @SerializedName(value = "notAvailable")
    @Expose
    public List<ProductDbDto> notAvailable = null;
    @SerializedName("cartId")
    @Expose
    public String cartId;
    @SerializedName("selFreeItem")
    @Expose
    public FreeItems selFreeItem;
    @SerializedName("orderId")
    @Expose
    public String orderId;
    /**
     * Primitive numeric and boolean fields such as this one keep 0 or false when their key is
     * absent, so a missing key reads the same as a zero sent by the server.
     */
    @SerializedName("makeMealStatus")
    @Expose
    public int makeMealStatus;
    @SerializedName("vat")
    @Expose
    public Amount vat;
    /**
     * Raw amounts in the order the JSON lists them; getAmounts serves a sorted copy instead.
     */
    @SerializedName("amount")
    @Expose
    public List<Amount> amounts = null;

    /**
     * Three promotion objects share the Deal type but come from different keys: promo fills deal,
     * discountPromo fills discountDeal and surprisePromo fills surpriseCoupon.
     */
    @SerializedName("promo")
    @Expose
    public Deal deal;
    @SerializedName(value = "discountPromo")
    @Expose
    public Deal discountDeal;
    @SerializedName("surprisePromo")
    @Expose
    public Deal surpriseCoupon;
    @SerializedName("usedCouponCode")
    @Expose
    public String usedCouponCode;
    @SerializedName("couponApplied")
    @Expose
    public int couponApplied;
    /**
     * Boxed Integer, unlike the other codes, so an absent or JSON null key leaves it null rather
     * than 0; unboxing it to int without a null check would throw.
     */
    @SerializedName("couponErrRsn")
    @Expose
    public Integer couponErrRsn;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("createdAt")
    @Expose
    public long createdAt;
    @SerializedName("updatedAt")
    @Expose
    public long updatedAt;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("cmsCartRef")
    @Expose
    public int cmsCartRef;
    @SerializedName("cmsOrderRef")
    @Expose
    public int cmsOrderRef;
    @SerializedName("sdmOrderRef")
    @Expose
    public int sdmOrderRef;
    @SerializedName("invalidMenu")
    @Expose
    public int invalidMenu;
    @SerializedName("firestoreEnable")
    @Expose
    public boolean firestoreEnable;
    @SerializedName("isPriceChanged")
    @Expose
    public int isPriceChanged;
    @SerializedName("storeOnline")
    @Expose
    public int storeOnline;
    /**
     * Sorted copy of amounts; it is null until getAmounts builds it and is reset to null by
     * setAmounts.
     */
    public ArrayList<Amount> tempAmounts;
    @SerializedName("dscItemFail")
    public int discounItemFailure;

    /**
     * Builds the copy only when none is cached and amounts is non-null, sorting by Amount's
     * natural order and leaving amounts untouched; if amounts is null the result is null. The same
     * list object is returned on each call, so a caller's changes to it show up in later calls.
     * Example: amounts [c, a, b] gives [a, b, c] on the first call and that same list afterwards,
     * until setAmounts clears it.
     */
    public List<Amount> getAmounts() {
        if (tempAmounts == null && amounts != null) {
            tempAmounts = new ArrayList<>(amounts);
            Collections.sort(tempAmounts);
        }
        return tempAmounts;
    }

    /**
     * Clearing the cache makes the next getAmounts sort the new list; assigning the public amounts
     * field directly skips this and leaves the old sorted copy in place.
     */
    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
        tempAmounts = null;
    }

    public double getBalSurpriseAmt() {
        return balSurpriseAmt;
    }

    public FreeItems getFreeItems() {
        return freeItems;
    }

    public List<ProductDbDto> getItems() {
        return items;
    }

    public List<ProductDbDto> getNotAvailable() {
        return notAvailable;
    }

    public String getCartId() {
        return cartId;
    }

    public FreeItems getSelFreeItem() {
        return selFreeItem;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getMakeMealStatus() {
        return makeMealStatus;
    }

    public Amount getVat() {
        return vat;
    }

    public String getUsedCouponCode() {
        return usedCouponCode;
    }

    public int getCouponApplied() {
        return couponApplied;
    }

    public Integer getCouponErrRsn() {
        return couponErrRsn;
    }

    public String getUserId() {
        return userId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getHash() {
        return hash;
    }

    public String getStatus() {
        return status;
    }

    public int getCmsCartRef() {
        return cmsCartRef;
    }

    public int getCmsOrderRef() {
        return cmsOrderRef;
    }

    public int getSdmOrderRef() {
        return sdmOrderRef;
    }

    public int getInvalidMenu() {
        return invalidMenu;
    }

    public boolean isFirestoreEnable() {
        return firestoreEnable;
    }

    public int getIsPriceChanged() {
        return isPriceChanged;
    }

    public void setBalSurpriseAmt(double balSurpriseAmt) {
        this.balSurpriseAmt = balSurpriseAmt;
    }

    public void setFreeItems(FreeItems freeItems) {
        this.freeItems = freeItems;
    }

    public void setItems(List<ProductDbDto> items) {
        this.items = items;
    }

    public void setNotAvailable(List<ProductDbDto> notAvailable) {
        this.notAvailable = notAvailable;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setSelFreeItem(FreeItems selFreeItem) {
        this.selFreeItem = selFreeItem;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMakeMealStatus(int makeMealStatus) {
        this.makeMealStatus = makeMealStatus;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }

    public void setUsedCouponCode(String usedCouponCode) {
        this.usedCouponCode = usedCouponCode;
    }

    public void setCouponApplied(int couponApplied) {
        this.couponApplied = couponApplied;
    }

    public void setCouponErrRsn(Integer couponErrRsn) {
        this.couponErrRsn = couponErrRsn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCmsCartRef(int cmsCartRef) {
        this.cmsCartRef = cmsCartRef;
    }

    public void setCmsOrderRef(int cmsOrderRef) {
        this.cmsOrderRef = cmsOrderRef;
    }

    public void setSdmOrderRef(int sdmOrderRef) {
        this.sdmOrderRef = sdmOrderRef;
    }

    public void setInvalidMenu(int invalidMenu) {
        this.invalidMenu = invalidMenu;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }

    public void setIsPriceChanged(int isPriceChanged) {
        this.isPriceChanged = isPriceChanged;
    }

    public int getStoreOnline() {
        return storeOnline;
    }

    public void setStoreOnline(int storeOnline) {
        this.storeOnline = storeOnline;
    }

    public Deal getDiscountDeal() {
        return discountDeal;
    }

    public void setDiscountDeal(Deal discountDeal) {
        this.discountDeal = discountDeal;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public Deal getSurpriseCoupon() {
        return surpriseCoupon;
    }

    public void setSurpriseCoupon(Deal surpriseCoupon) {
        this.surpriseCoupon = surpriseCoupon;
    }

    public int getDiscounItemFailure() {
        return discounItemFailure;
    }

    public void setDiscounItemFailure(int discounItemFailure) {
        this.discounItemFailure = discounItemFailure;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof CartBilling))
            return false;
        return areEqual(this, (CartBilling) object);
    }

    private boolean areEqual(CartValidationResModel res, CartBilling thatCart) {
        return true;
    }

}
