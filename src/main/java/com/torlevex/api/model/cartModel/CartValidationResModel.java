/*
 * Holds the server's answer to a cart validation request as a Gson-mapped bean, where each
 * serialized field maps one JSON key and most accessors simply read or write it. The amount list
 * is the one derived value: getAmounts builds a sorted copy on first call and caches it in
 * tempAmounts until setAmounts replaces the source list. Alongside the answer it keeps the cart
 * rows the request was sent with, in a transient field that Gson skips by default. The update time
 * can be read and written under two accessor names that share one field.
 */
package com.torlevex.api.model.cartModel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.cart.CartBilling;
import com.torlevex.api.model.promotions.Deal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartValidationResModel implements Cloneable {

    @SerializedName("balSurpriseAmt")
    private double balSurpriseAmt;
    @SerializedName("categoryText")
    private String categoryText;
    @SerializedName("dscItemFail")
    private int discounItemFailure;
    @Expose
    @SerializedName("discountPromo")
    private Deal discountDeal;
    @Expose
    @SerializedName("cartId")
    private String cartId;
    /**
     * Primitive int and boolean fields such as this one read as 0 or false when the JSON key is
     * absent, so an unset value cannot be told apart from an explicit zero.
     */
    @Expose
    @SerializedName("makeMealStatus")
    private int makeMealStatus;
    @Expose
    @SerializedName("promo")
    private Deal deal;
    @Expose
    @SerializedName("firestoreEnable")
    private boolean firestoreEnable;
    @Expose
    @SerializedName("couponApplied")
    private int couponApplied;
    @Expose
    @SerializedName("vat")
    private Amount vat;
    @Expose
    @SerializedName("isPriceChanged")
    private int isPriceChanged;
    @Expose
    @SerializedName("usedCouponCode")
    private String usedCouponCode;
    @Expose
    @SerializedName("freeCategoryId")
    private int freeCategoryId;
    @Expose
    @SerializedName("couponErrRsn")
    private int couponErrRsn;
    @Expose
    @SerializedName("invalidMenu")
    private int invalidMenu;
    @SerializedName("isReviewCartEnable")
    private boolean isReviewCartEnable;
    @SerializedName("popUpDetail")
    private PopUpDetail popUpDetail;
    @Expose
    @SerializedName("notAvailable")
    private List<ProductDbDto> notAvailable = null;
    @SerializedName("itemWiseBanner")
    private int itemWiseBanner;
    @Expose
    @SerializedName("selFreeItem")
    private FreeItems selFreeItem;
    @Expose
    @SerializedName("clusterId")
    private String clusterId;
    @Expose
    @SerializedName("freeItems")
    private FreeItems freeItems;
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("amount")
    private List<Amount> amounts;
    @Expose
    @SerializedName("items")
    private List<JsonObject> items;
    @Expose
    @SerializedName("surprisePromo")
    private Deal surpriseCoupon;
    /**
     * The JSON key is updatedAt, and the value is reachable through both the cartUpdatedAt and the
     * updatedAt getters and setters.
     */
    @Expose
    @SerializedName("updatedAt")
    private long cartUpdatedAt;
    @SerializedName("isProgressiveWidget")
    private boolean isProgressiveWidget;
    /**
     * Boxed, so a missing campaignId key leaves null rather than 0; callers must check for null
     * before unboxing.
     */
    @SerializedName("campaignId")
    private Long campaignId;
    /**
     * Cache of the sorted amount list built by getAmounts; null means it has not been built yet or
     * was cleared by setAmounts.
     */
    private ArrayList<Amount> tempAmounts;
    /** The cart rows the validation was sent with (kept by the app, not part of the answer). */
    private transient List<CartTable> sentRows;


    public void setCartUpdatedAt(long cartUpdatedAt) {
        this.cartUpdatedAt = cartUpdatedAt;
    }

    public void setCouponErrRsn(int couponErrRsn) {
        this.couponErrRsn = couponErrRsn;
    }

    /**
     * Overload for int arguments; the value is widened to long unchanged, so 42 is stored as 42L
     * in the same field as the long setter.
     */
    public void setCartUpdatedAt(int cartUpdatedAt) {
        this.cartUpdatedAt = cartUpdatedAt;
    }

    /**
     * Unboxes into the int field, so the argument must be non-null; passing null throws
     * NullPointerException.
     */
    public void setCouponErrRsn(Integer couponErrRsn) {
        this.couponErrRsn = couponErrRsn;
    }

    private boolean areEqual(CartValidationResModel res, CartBilling cartBilling) {

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartBilling)) return false;
        return areEqual(this, (CartBilling) o);
    }

    /**
     * The first call copies amounts into a new ArrayList and sorts it in Amount's natural order,
     * so Amount must be Comparable. Later calls return the same cached list, and edits made
     * through it persist until setAmounts clears the cache. In-place changes to the original
     * amounts list after that first call do not show up, because the cache is a copy. Returns null
     * while amounts is null; an empty list gives an empty sorted list.
     */
    public List<Amount> getAmounts() {
        if (tempAmounts == null && amounts != null) {
            tempAmounts = new ArrayList<>(amounts);
            Collections.sort(tempAmounts);
        }
        return tempAmounts;
    }

    public double getBalSurpriseAmt() {
        return balSurpriseAmt;
    }

    public String getCartId() {
        return cartId;
    }

    public long getCartUpdatedAt() {
        return cartUpdatedAt;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public String getClusterId() {
        return clusterId;
    }

    public int getCouponApplied() {
        return couponApplied;
    }

    /**
     * Boxes the int field, so the result is never null and is 0 when no reason was set.
     */
    public Integer getCouponErrRsn() {
        return couponErrRsn;
    }

    public Deal getDeal() {
        return deal;
    }

    public int getDiscounItemFailure() {
        return discounItemFailure;
    }

    public Deal getDiscountDeal() {
        return discountDeal;
    }

    public int getFreeCategoryId() {
        return freeCategoryId;
    }

    public FreeItems getFreeItems() {
        return freeItems;
    }

    public String getHash() {
        return hash;
    }

    public int getInvalidMenu() {
        return invalidMenu;
    }

    public int getIsPriceChanged() {
        return isPriceChanged;
    }

    public int getItemWiseBanner() {
        return itemWiseBanner;
    }

    public List<JsonObject> getItems() {
        return items;
    }

    public int getMakeMealStatus() {
        return makeMealStatus;
    }

    public List<ProductDbDto> getNotAvailable() {
        return notAvailable;
    }

    public PopUpDetail getPopUpDetail() {
        return popUpDetail;
    }

    public FreeItems getSelFreeItem() {
        return selFreeItem;
    }

    /**
     * Null unless setSentRows was called, because Gson skips transient fields and never fills this
     * one from JSON.
     */
    public List<CartTable> getSentRows() {
        return sentRows;
    }

    public String getStatus() {
        return status;
    }

    public Deal getSurpriseCoupon() {
        return surpriseCoupon;
    }

    /**
     * Returns the cache as it stands, which is null until getAmounts has run or after setAmounts
     * has cleared it.
     */
    public ArrayList<Amount> getTempAmounts() {
        return tempAmounts;
    }

    /**
     * Reads the same field as getCartUpdatedAt.
     */
    public long getUpdatedAt() {
        return cartUpdatedAt;
    }

    public String getUsedCouponCode() {
        return usedCouponCode;
    }

    public Amount getVat() {
        return vat;
    }

    public boolean isFirestoreEnable() {
        return firestoreEnable;
    }

    public boolean isProgressiveWidget() {
        return isProgressiveWidget;
    }

    public boolean isReviewCartEnable() {
        return isReviewCartEnable;
    }

    /**
     * Clearing tempAmounts makes the next getAmounts sort the new list; without it the sorted copy
     * of the old list would keep being returned.
     */
    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
        tempAmounts = null;
    }

    public void setBalSurpriseAmt(double balSurpriseAmt) {
        this.balSurpriseAmt = balSurpriseAmt;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public void setCouponApplied(int couponApplied) {
        this.couponApplied = couponApplied;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setDiscounItemFailure(int discounItemFailure) {
        this.discounItemFailure = discounItemFailure;
    }

    public void setDiscountDeal(Deal discountDeal) {
        this.discountDeal = discountDeal;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }

    public void setFreeCategoryId(int freeCategoryId) {
        this.freeCategoryId = freeCategoryId;
    }

    public void setFreeItems(FreeItems freeItems) {
        this.freeItems = freeItems;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setInvalidMenu(int invalidMenu) {
        this.invalidMenu = invalidMenu;
    }

    public void setIsPriceChanged(int isPriceChanged) {
        this.isPriceChanged = isPriceChanged;
    }

    public void setItemWiseBanner(int itemWiseBanner) {
        this.itemWiseBanner = itemWiseBanner;
    }

    public void setItems(List<JsonObject> items) {
        this.items = items;
    }

    public void setMakeMealStatus(int makeMealStatus) {
        this.makeMealStatus = makeMealStatus;
    }

    public void setNotAvailable(List<ProductDbDto> notAvailable) {
        this.notAvailable = notAvailable;
    }

    public void setPopUpDetail(PopUpDetail popUpDetail) {
        this.popUpDetail = popUpDetail;
    }

    public void setProgressiveWidget(boolean progressiveWidget) {
        isProgressiveWidget = progressiveWidget;
    }

    public void setReviewCartEnable(boolean reviewCartEnable) {
        isReviewCartEnable = reviewCartEnable;
    }

    public void setSelFreeItem(FreeItems selFreeItem) {
        this.selFreeItem = selFreeItem;
    }

    public void setSentRows(List<CartTable> sentRows) {
        this.sentRows = sentRows;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurpriseCoupon(Deal surpriseCoupon) {
        this.surpriseCoupon = surpriseCoupon;
    }

    /**
     * Replaces the cache directly, so while this value is non-null getAmounts returns it unsorted
     * and unchecked against amounts.
     */
    public void setTempAmounts(ArrayList<Amount> tempAmounts) {
        this.tempAmounts = tempAmounts;
    }

    /**
     * Writes the same field as setCartUpdatedAt.
     */
    public void setUpdatedAt(long cartUpdatedAt) {
        this.cartUpdatedAt = cartUpdatedAt;
    }

    public void setUsedCouponCode(String usedCouponCode) {
        this.usedCouponCode = usedCouponCode;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }
}
