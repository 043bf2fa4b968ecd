/*
 * Holds 26 server-supplied text strings and carries them between Android components as a
 * Parcelable. Gson fills each field from an upper-case or snake_case JSON key. Every field is a
 * nullable String. The Parcel constructor reads the strings back in exactly the order
 * writeToParcel writes them, so the two sequences must stay aligned field for field. The first
 * sixteen fields carry @Expose and the last ten do not, which matters only when the Gson instance
 * is set to exclude fields without that annotation. The getters and setters only read or replace
 * one field and check nothing.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel, so Gson cannot call a constructor when parsing JSON. It
 * allocates instances without one, and every field starts as null.
 */
public class OtherErrorMsg implements Parcelable {

    /**
     * Each key string must match the JSON key exactly, including case. A key absent from the JSON
     * leaves its field null.
     */
    @Expose
    @SerializedName("FORCE_UPDATE")
    public String forceUpdate;
    @Expose
    @SerializedName("REVIEW_CART")
    public String reviewCart;
    @Expose
    @SerializedName("SKIP_UPDATE")
    public String skipUpdate;
    @Expose
    @SerializedName("COUPON_USAGE_EXHAUST")
    public String couponUsageExhaust;
    @Expose
    @SerializedName("MIN_CART_VALUE")
    public String minCartValue;
    @Expose
    @SerializedName("MIN_CART_VALUE_PICKUP")
    public String minCartValuePickup;


    @Expose
    @SerializedName("SERVICE_TYPE_TITLE")
    public String serviceTypeTitle;

    @Expose
    @SerializedName("SERVICE_TYPE_DESCRIPTION")
    public String serviceTypeDescription;

    @Expose
    @SerializedName("CART_DROP_MESSAGE")
    public String cartDropMessage;

    /**
     * The JSON key is spelled CART_DROP_TITTLE and the field and its accessors follow that
     * spelling. The key must stay as written for the field to be filled.
     */
    @Expose
    @SerializedName("CART_DROP_TITTLE")
    public String cartDropTittle;

    @Expose
    @SerializedName("CART_DROP_YES_BUTTON_TEXT")
    public String cartDropYesButtonTxt;

    @Expose
    @SerializedName("CART_DROP_NO_BUTTON_TEXT")
    public String cartDropNoButtonTxt;

    @Expose
    @SerializedName("MIN_CART_VALUE_COUPON_APPLIED")
    public String minCartValueCouponApplied;
    @Expose
    @SerializedName("MIN_CART_VALUE_COUPON_NOT_APPLIED")
    public String minCartValueCouponNotApplied;

    @Expose
    @SerializedName("MIN_CART_VALUE_POPUP")
    public String minCartValuePopup;
    /**
     * Only the key string decides what is parsed, and it is spelled differently from the field
     * name's Pickup. Editing the field name alone changes nothing about which JSON value lands
     * here.
     */
    @Expose
    @SerializedName("MIN_CART_VALUE_POPUP_PIKCUP")
    public String minCartValuePopupPickup;

    @SerializedName("ADVANCE_ORDER_DELIVERY")
    public String advanceOrderDelivery;

    @SerializedName("ADVANCE_ORDER_OTHER_SERVICE")
    public String advanceOrderOtherService;

    @SerializedName("PAYMENT_METHOD_NOT_AVAILABLE")
    public String paymentMethodNotAvailable;

    @SerializedName("PAYMENT_METHOD_CHANGE_WARNING")
    public String paymentMethodChangeWarning;

    /**
     * These six keys are lower snake_case, and the fields reuse the same names, so their getters
     * and setters carry underscores too.
     */
    @SerializedName("cart_drop_menu_id_popup_title")
    public String cart_drop_menu_id_popup_title;

    @SerializedName("cart_drop_menu_id_popup_message")
    public String cart_drop_menu_id_popup_message;

    @SerializedName("loc_change_price_popup_title")
    public String loc_change_price_popup_title;

    @SerializedName("loc_change_price_popup_message")
    public String loc_change_price_popup_message;

    @SerializedName("review_your_cart_on_price_change_popup_title")
    public String review_your_cart_on_price_change_popup_title;

    @SerializedName("review_your_cart_on_price_change_popup_message")
    public String review_your_cart_on_price_change_popup_message;


    /**
     * Reads the 26 strings in the same sequence writeToParcel writes them. A Parcel stores no
     * field names, so a field added, removed or moved in only one of the two methods makes every
     * later field receive its neighbour's value.
     */
    public OtherErrorMsg(Parcel in) {
        forceUpdate = in.readString();
        reviewCart = in.readString();
        skipUpdate = in.readString();
        couponUsageExhaust = in.readString();
        minCartValue = in.readString();
        minCartValuePickup = in.readString();
        serviceTypeTitle = in.readString();
        serviceTypeDescription = in.readString();
        cartDropMessage = in.readString();
        cartDropTittle = in.readString();
        cartDropYesButtonTxt = in.readString();
        cartDropNoButtonTxt = in.readString();
        minCartValueCouponApplied = in.readString();
        minCartValueCouponNotApplied = in.readString();
        minCartValuePopup = in.readString();
        minCartValuePopupPickup = in.readString();
        advanceOrderDelivery = in.readString();
        advanceOrderOtherService = in.readString();
        paymentMethodNotAvailable = in.readString();
        paymentMethodChangeWarning = in.readString();
        cart_drop_menu_id_popup_title = in.readString();
        cart_drop_menu_id_popup_message = in.readString();
        loc_change_price_popup_title = in.readString();
        loc_change_price_popup_message = in.readString();
        review_your_cart_on_price_change_popup_title = in.readString();
        review_your_cart_on_price_change_popup_message = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling. createFromParcel
     * hands the Parcel straight to the constructor above.
     */
    public static final Creator<OtherErrorMsg> CREATOR = new Creator<OtherErrorMsg>() {
        @Override
        public OtherErrorMsg createFromParcel(Parcel in) {
            return new OtherErrorMsg(in);
        }

        @Override
        public OtherErrorMsg[] newArray(int size) {
            return new OtherErrorMsg[size];
        }
    };

    /**
     * From here on the accessors are plain reads and writes of single fields with no checks. The
     * fields are also public, so other code may touch them directly and bypass these methods.
     */
    public String getAdvanceOrderDelivery() {
        return advanceOrderDelivery;
    }

    public String getAdvanceOrderOtherService() {
        return advanceOrderOtherService;
    }

    public String getCartDropMessage() {
        return cartDropMessage;
    }

    public String getCartDropNoButtonTxt() {
        return cartDropNoButtonTxt;
    }

    public String getCartDropTittle() {
        return cartDropTittle;
    }

    public String getCartDropYesButtonTxt() {
        return cartDropYesButtonTxt;
    }

    public String getCart_drop_menu_id_popup_message() {
        return cart_drop_menu_id_popup_message;
    }

    public String getCart_drop_menu_id_popup_title() {
        return cart_drop_menu_id_popup_title;
    }

    public String getCouponUsageExhaust() {
        return couponUsageExhaust;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getLoc_change_price_popup_message() {
        return loc_change_price_popup_message;
    }

    public String getLoc_change_price_popup_title() {
        return loc_change_price_popup_title;
    }

    public String getMinCartValue() {
        return minCartValue;
    }

    public String getMinCartValueCouponApplied() {
        return minCartValueCouponApplied;
    }

    public String getMinCartValueCouponNotApplied() {
        return minCartValueCouponNotApplied;
    }

    public String getMinCartValuePickup() {
        return minCartValuePickup;
    }

    public String getMinCartValuePopup() {
        return minCartValuePopup;
    }

    public String getMinCartValuePopupPickup() {
        return minCartValuePopupPickup;
    }

    public String getPaymentMethodChangeWarning() {
        return paymentMethodChangeWarning;
    }

    public String getPaymentMethodNotAvailable() {
        return paymentMethodNotAvailable;
    }

    public String getReviewCart() {
        return reviewCart;
    }

    public String getReview_your_cart_on_price_change_popup_message() {
        return review_your_cart_on_price_change_popup_message;
    }

    public String getReview_your_cart_on_price_change_popup_title() {
        return review_your_cart_on_price_change_popup_title;
    }

    public String getServiceTypeDescription() {
        return serviceTypeDescription;
    }

    public String getServiceTypeTitle() {
        return serviceTypeTitle;
    }

    public String getSkipUpdate() {
        return skipUpdate;
    }

    public void setAdvanceOrderDelivery(String advanceOrderDelivery) {
        this.advanceOrderDelivery = advanceOrderDelivery;
    }

    public void setAdvanceOrderOtherService(String advanceOrderOtherService) {
        this.advanceOrderOtherService = advanceOrderOtherService;
    }

    public void setCartDropMessage(String cartDropMessage) {
        this.cartDropMessage = cartDropMessage;
    }

    public void setCartDropNoButtonTxt(String cartDropNoButtonTxt) {
        this.cartDropNoButtonTxt = cartDropNoButtonTxt;
    }

    public void setCartDropTittle(String cartDropTittle) {
        this.cartDropTittle = cartDropTittle;
    }

    public void setCartDropYesButtonTxt(String cartDropYesButtonTxt) {
        this.cartDropYesButtonTxt = cartDropYesButtonTxt;
    }

    public void setCart_drop_menu_id_popup_message(String cart_drop_menu_id_popup_message) {
        this.cart_drop_menu_id_popup_message = cart_drop_menu_id_popup_message;
    }

    public void setCart_drop_menu_id_popup_title(String cart_drop_menu_id_popup_title) {
        this.cart_drop_menu_id_popup_title = cart_drop_menu_id_popup_title;
    }

    public void setCouponUsageExhaust(String couponUsageExhaust) {
        this.couponUsageExhaust = couponUsageExhaust;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLoc_change_price_popup_message(String loc_change_price_popup_message) {
        this.loc_change_price_popup_message = loc_change_price_popup_message;
    }

    public void setLoc_change_price_popup_title(String loc_change_price_popup_title) {
        this.loc_change_price_popup_title = loc_change_price_popup_title;
    }

    public void setMinCartValue(String minCartValue) {
        this.minCartValue = minCartValue;
    }

    public void setMinCartValueCouponApplied(String minCartValueCouponApplied) {
        this.minCartValueCouponApplied = minCartValueCouponApplied;
    }

    public void setMinCartValueCouponNotApplied(String minCartValueCouponNotApplied) {
        this.minCartValueCouponNotApplied = minCartValueCouponNotApplied;
    }

    public void setMinCartValuePickup(String minCartValuePickup) {
        this.minCartValuePickup = minCartValuePickup;
    }

    public void setMinCartValuePopup(String minCartValuePopup) {
        this.minCartValuePopup = minCartValuePopup;
    }

    public void setMinCartValuePopupPickup(String minCartValuePopupPickup) {
        this.minCartValuePopupPickup = minCartValuePopupPickup;
    }

    public void setPaymentMethodChangeWarning(String paymentMethodChangeWarning) {
        this.paymentMethodChangeWarning = paymentMethodChangeWarning;
    }

    public void setPaymentMethodNotAvailable(String paymentMethodNotAvailable) {
        this.paymentMethodNotAvailable = paymentMethodNotAvailable;
    }

    public void setReviewCart(String reviewCart) {
        this.reviewCart = reviewCart;
    }

    public void setReview_your_cart_on_price_change_popup_message(String review_your_cart_on_price_change_popup_message) {
        this.review_your_cart_on_price_change_popup_message = review_your_cart_on_price_change_popup_message;
    }

    public void setReview_your_cart_on_price_change_popup_title(String review_your_cart_on_price_change_popup_title) {
        this.review_your_cart_on_price_change_popup_title = review_your_cart_on_price_change_popup_title;
    }

    public void setServiceTypeDescription(String serviceTypeDescription) {
        this.serviceTypeDescription = serviceTypeDescription;
    }

    public void setServiceTypeTitle(String serviceTypeTitle) {
        this.serviceTypeTitle = serviceTypeTitle;
    }

    public void setSkipUpdate(String skipUpdate) {
        this.skipUpdate = skipUpdate;
    }

    /**
     * Returns 0 because only strings are written, so no file-descriptor flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString records null and readString returns it, so unset fields survive the round
     * trip as null. The flags argument is not consulted. For example, if only forceUpdate is set,
     * the first slot holds its text and the remaining 25 slots hold null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(forceUpdate);
        dest.writeString(reviewCart);
        dest.writeString(skipUpdate);
        dest.writeString(couponUsageExhaust);
        dest.writeString(minCartValue);
        dest.writeString(minCartValuePickup);
        dest.writeString(serviceTypeTitle);
        dest.writeString(serviceTypeDescription);
        dest.writeString(cartDropMessage);
        dest.writeString(cartDropTittle);
        dest.writeString(cartDropYesButtonTxt);
        dest.writeString(cartDropNoButtonTxt);
        dest.writeString(minCartValueCouponApplied);
        dest.writeString(minCartValueCouponNotApplied);
        dest.writeString(minCartValuePopup);
        dest.writeString(minCartValuePopupPickup);
        dest.writeString(advanceOrderDelivery);
        dest.writeString(advanceOrderOtherService);
        dest.writeString(paymentMethodNotAvailable);
        dest.writeString(paymentMethodChangeWarning);
        dest.writeString(cart_drop_menu_id_popup_title);
        dest.writeString(cart_drop_menu_id_popup_message);
        dest.writeString(loc_change_price_popup_title);
        dest.writeString(loc_change_price_popup_message);
        dest.writeString(review_your_cart_on_price_change_popup_title);
        dest.writeString(review_your_cart_on_price_change_popup_message);
    }
}
