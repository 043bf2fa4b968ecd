/*
 * Holds the configurable popup and error texts that Gson fills from a JSON config object, and
 * carries all 32 of them across an Android Parcel. Most values are plain strings; five are nested
 * Parcelable models, two kinds in all (AlertData and CountryAlert), which read themselves with
 * their own class loaders. writeToParcel and the Parcel constructor form one pair that must walk
 * the fields in the same order: 16 strings, two AlertData, ten strings, then the four remaining
 * alerts. Getters and setters only read and replace fields, with no checks, so any value may be
 * null.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares only the Parcel constructor, so there is no constructor that takes plain
 * values for building an instance by hand.
 */
public class OtherErrorMsg implements Parcelable {


    /**
     * Android uses this to rebuild instances from a Parcel: createFromParcel defers to the Parcel
     * constructor, and newArray returns a typed array of nulls for the framework to fill.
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

    @SerializedName("cart_drop_menu_id_popup_title")
    String cart_drop_menu_id_popup_title;
    @SerializedName("cart_drop_menu_id_popup_message")
    String cart_drop_menu_id_popup_message;
    @SerializedName("loc_change_price_popup_title")
    String loc_change_price_popup_title;
    @SerializedName("loc_change_price_popup_message")
    String loc_change_price_popup_message;
    @SerializedName("review_your_cart_on_price_change_popup_title")
    String review_your_cart_on_price_change_popup_title;
    @SerializedName("review_your_cart_on_price_change_popup_message")
    String review_your_cart_on_price_change_popup_message;
    /**
     * The three CountryAlert fields below are filled by Gson and travel through the Parcel after
     * the logout alert.
     */
    @Expose
    @SerializedName("SINGLE_CHANGE_COUNTRY_ALERT")
    CountryAlert singleCountryAlert;
    @Expose
    @SerializedName("MULTI_CHANGE_COUNTRY_ALERT")
    CountryAlert multiCountryAlert;
    @Expose
    @SerializedName("SEARCH_CHANGE_COUNTRY_ALERT")
    CountryAlert searchMultiCountryAlert;
    @Expose
    @SerializedName("FORCE_UPDATE")
    private String forceUpdate;
    @Expose
    @SerializedName("LOGOUT_POPUP")
    private AlertData logOutPopUpAlert;
    @Expose
    @SerializedName("REVIEW_CART")
    private String reviewCart;
    @Expose
    @SerializedName("SKIP_UPDATE")
    private String skipUpdate;
    /**
     * Gson matches the annotation string exactly, so this key keeps its spelling even though the
     * field name differs; getAlertData and getVisibleInactiveAddressMode both return this one
     * field.
     */
    @Expose
    @SerializedName("VISIBAL_INACTIVE_ADDRESS_MODE")
    private AlertData visibleInactiveAddressMode;

    @Expose
    @SerializedName("NO_NEAR_BY_STORES")
    private AlertData noNearbyAlert;


    @Expose
    @SerializedName("COUPON_USAGE_EXHAUST")
    private String couponUsageExhaust;

    @Expose
    @SerializedName("MIN_CART_VALUE")
    String minCartValue;

    @Expose
    @SerializedName("MIN_CART_VALUE_PICKUP")
    String minCartValuePickup;

    @Expose
    @SerializedName("SERVICE_TYPE_TITLE")
    String serviceTypeTitle;

    @Expose
    @SerializedName("SERVICE_TYPE_DESCRIPTION")
    String serviceTypeDescription;

    @Expose
    @SerializedName("CART_DROP_MESSAGE")
    String cartDropMessage;

    /**
     * The annotation string is what the JSON must contain, so renaming the field is harmless but
     * editing the string stops Gson from filling it.
     */
    @Expose
    @SerializedName("CART_DROP_TITTLE")
    String cartDropTittle;

    @Expose
    @SerializedName("CART_DROP_YES_BUTTON_TEXT")
    String cartDropYesButtonTxt;

    @Expose
    @SerializedName("CART_DROP_NO_BUTTON_TEXT")
    String cartDropNoButtonTxt;

    @Expose
    @SerializedName("MIN_CART_VALUE_COUPON_APPLIED")
    String minCartValueCouponApplied;

    @Expose
    @SerializedName("MIN_CART_VALUE_COUPON_NOT_APPLIED")
    String minCartValueCouponNotApplied;

    @Expose
    @SerializedName("MIN_CART_VALUE_POPUP")
    String minCartValuePopup;

    /**
     * Same rule for this key: the annotation string, not the field name, is what must match the
     * JSON.
     */
    @Expose
    @SerializedName("MIN_CART_VALUE_POPUP_PIKCUP")
    String minCartValuePopupPickup;

    @SerializedName("ADVANCE_ORDER_DELIVERY")
    String advanceOrderDelivery;

    @SerializedName("ADVANCE_ORDER_OTHER_SERVICE")
    String advanceOrderOtherService;

    @SerializedName("PAYMENT_METHOD_NOT_AVAILABLE")
    String paymentMethodNotAvailable;

    @SerializedName("PAYMENT_METHOD_CHANGE_WARNING")
    String paymentMethodChangeWarning;

    /**
     * Reads values in the exact order writeToParcel wrote them; a Parcel carries no field names,
     * so a field added, removed or moved in one method but not the other shifts every later read,
     * for example a string being read where an AlertData was written.
     */
    public OtherErrorMsg(Parcel in) {
        // Positions 1 to 16 are plain strings; readString gives back null for any string that was
        // written as null.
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
        // readParcelable returns null where writeParcelable was given null, so a missing alert
        // survives the round trip as null; the AlertData class loader lets the Parcel recreate
        // that class from its recorded name.
        visibleInactiveAddressMode = in.readParcelable(AlertData.class.getClassLoader());
        noNearbyAlert = in.readParcelable(AlertData.class.getClassLoader());
        // Positions 19 to 22: these four strings come straight after the two AlertData values,
        // matching the writes in writeToParcel.
        advanceOrderDelivery=in.readString();
        advanceOrderOtherService=in.readString();
        paymentMethodNotAvailable=in.readString();
        paymentMethodChangeWarning=in.readString();
        // Positions 23 to 28: the six snake-case title and message strings, read in declaration
        // order.
        cart_drop_menu_id_popup_title = in.readString();
        cart_drop_menu_id_popup_message = in.readString();
        loc_change_price_popup_title = in.readString();
        loc_change_price_popup_message = in.readString();
        review_your_cart_on_price_change_popup_title = in.readString();
        review_your_cart_on_price_change_popup_message = in.readString();
        // The logout alert and the three country alerts close the stream, in writeToParcel's order.
        logOutPopUpAlert = in.readParcelable(AlertData.class.getClassLoader());
        singleCountryAlert = in.readParcelable(CountryAlert.class.getClassLoader());
        multiCountryAlert = in.readParcelable(CountryAlert.class.getClassLoader());
        searchMultiCountryAlert = in.readParcelable(CountryAlert.class.getClassLoader());
    }

    /**
     * Exposes the static CREATOR through a getter; it returns the one shared instance.
     */
    public static Creator<OtherErrorMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * None of the fields written here is a file descriptor, so no content flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdvanceOrderDelivery() {
        return advanceOrderDelivery;
    }

    public String getAdvanceOrderOtherService() {
        return advanceOrderOtherService;
    }

    /**
     * setAlertData writes this same field, so a change through either pair of accessors shows in
     * the other.
     */
    public AlertData getAlertData() {
        return visibleInactiveAddressMode;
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

    public AlertData getLogOutPopUpAlert() {
        return logOutPopUpAlert;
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

    public CountryAlert getMultiCountryAlert() {
        return multiCountryAlert;
    }

    public AlertData getNoNearbyAlert() {
        return noNearbyAlert;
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

    public CountryAlert getSearchMultiCountryAlert() {
        return searchMultiCountryAlert;
    }

    public String getServiceTypeDescription() {
        return serviceTypeDescription;
    }

    public String getServiceTypeTitle() {
        return serviceTypeTitle;
    }

    public CountryAlert getSingleCountryAlert() {
        return singleCountryAlert;
    }

    public String getSkipUpdate() {
        return skipUpdate;
    }

    public AlertData getVisibleInactiveAddressMode() {
        return visibleInactiveAddressMode;
    }

    /**
     * Setters store the argument with no checks; a null is kept as is and later written to the
     * Parcel as null.
     */
    public void setAdvanceOrderDelivery(String advanceOrderDelivery) {
        this.advanceOrderDelivery = advanceOrderDelivery;
    }

    public void setAdvanceOrderOtherService(String advanceOrderOtherService) {
        this.advanceOrderOtherService = advanceOrderOtherService;
    }

    /**
     * Same effect as setVisibleInactiveAddressMode.
     */
    public void setAlertData(AlertData visibleInactiveAddressMode) {
        this.visibleInactiveAddressMode = visibleInactiveAddressMode;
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

    public void setLogOutPopUpAlert(AlertData logOutPopUpAlert) {
        this.logOutPopUpAlert = logOutPopUpAlert;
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

    public void setMultiCountryAlert(CountryAlert multiCountryAlert) {
        this.multiCountryAlert = multiCountryAlert;
    }

    public void setNoNearbyAlert(AlertData noNearbyAlert) {
        this.noNearbyAlert = noNearbyAlert;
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

    public void setSearchMultiCountryAlert(CountryAlert searchMultiCountryAlert) {
        this.searchMultiCountryAlert = searchMultiCountryAlert;
    }

    public void setServiceTypeDescription(String serviceTypeDescription) {
        this.serviceTypeDescription = serviceTypeDescription;
    }

    public void setServiceTypeTitle(String serviceTypeTitle) {
        this.serviceTypeTitle = serviceTypeTitle;
    }

    public void setSingleCountryAlert(CountryAlert singleCountryAlert) {
        this.singleCountryAlert = singleCountryAlert;
    }

    public void setSkipUpdate(String skipUpdate) {
        this.skipUpdate = skipUpdate;
    }

    public void setVisibleInactiveAddressMode(AlertData visibleInactiveAddressMode) {
        this.visibleInactiveAddressMode = visibleInactiveAddressMode;
    }

    /**
     * Writes all 32 fields as one flat sequence: 16 strings, two AlertData, ten strings, one
     * AlertData and three CountryAlert. The Parcel constructor reads them back by position only,
     * so this order is the format; flags are passed unchanged to each nested writeParcelable.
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
        // writeParcelable records the class name before the object's own data, or a null marker
        // when the field is null, which lets the reader recreate the right type or return null.
        dest.writeParcelable(visibleInactiveAddressMode, flags);
        dest.writeParcelable(noNearbyAlert, flags);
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
        // These are positions 29 to 32 of 32; because reads go by position, each alert must stay
        // in this slot in both methods however much data it writes.
        dest.writeParcelable(logOutPopUpAlert, flags);
        dest.writeParcelable(singleCountryAlert, flags);
        dest.writeParcelable(multiCountryAlert, flags);
        dest.writeParcelable(searchMultiCountryAlert, flags);
    }
}
