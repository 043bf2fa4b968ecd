/*
 * Holds the cart, coupon, address, payment and order options of one request as a single object
 * that Gson turns into JSON under the @SerializedName keys and that Android can carry between
 * components in a Parcel. Callers either pick one of the long constructors, each of which fills a
 * different subset of fields, or start from the empty constructor and apply setters. Parcel
 * support depends on writeToParcel and the Parcel constructor walking the same fields in the same
 * order, with CREATOR handing each incoming Parcel to that constructor.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.googlepayment.PaymentDataModel;

public class CartValidateForCheckoutModel implements Parcelable {

    @Expose
    @SerializedName("cartId")
    String cartId;

    @Expose
    @SerializedName("couponCode")
    String couponCode;

    /**
     * Primitive int, so it is 0 when no constructor or setter assigns it, and Gson still writes
     * that 0.
     */
    @Expose
    @SerializedName("paymentMethodId")
    int paymentMethodId;

    @Expose
    @SerializedName("addressId")
    String addressId;

    /**
     * Only the lat/lng constructor and the Parcel constructor assign lat and lng; every other path
     * leaves both at 0.0f, which Gson still serializes because they are primitives.
     */
    @Expose
    @SerializedName("lat")
    float lat;

    @Expose
    @SerializedName("lng")
    float lng;

    @Expose
    @SerializedName("orderType")
    String orderType;

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    @Expose
    @SerializedName("dlvryInstr")
    private String deliveryInstructions;

    /**
     * This initializer runs before every constructor body, but each argument-taking constructor
     * and the Parcel constructor overwrite it, so the 1 survives only the empty constructor unless
     * setContactLessDelivery is called.
     */
    @Expose
    @SerializedName("contactlessDlvry")
    private int contactLessDelivery = 1;

    @Expose
    @SerializedName("foodInstr")
    private String foodInstruction;
    /**
     * Nested object: Gson writes it as a JSON object under paymentData, and writeToParcel stores
     * it as a nested Parcelable.
     */
    @Expose
    @SerializedName("paymentData")
    private PaymentDataModel paymentData;

    @Expose
    @SerializedName("storeInstr")
    private String storeInstr;
    @Expose
    @SerializedName(value = "paymentMethodSource")
    private String paymentMethodSource;
    @Expose
    @SerializedName("makeDefaultPaymentMethod")
    private boolean makeDefaultPaymentMethod;
    @SerializedName(value = "advanceTime")
    private String advanceTime;

    public void setContactLessDelivery(int contactLessDelivery) {
        this.contactLessDelivery = contactLessDelivery;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setMakeDefaultPaymentMethod(boolean makeDefaultPaymentMethod) {
        this.makeDefaultPaymentMethod = makeDefaultPaymentMethod;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    /**
     * Sent under the JSON key trueCuntry, not trueCountry.
     */
    @SerializedName(value = "trueCuntry")
    private String trueCountry;

    @SerializedName(value = "menuConfigId")
    private String menuConfigId;
    @SerializedName(value = "enableLightningPay")
    private String enableLightningPay;
    @SerializedName(value = "paymentMethodSubscriptionSource")
    private String paymentMethodSubscriptionSource;
    public void setEnableLightningPay(String enableLightningPay) {
        this.enableLightningPay = enableLightningPay;
    }

    public void setPaymentMethodSubscriptionSource(String paymentMethodSubscriptionSource) {
        this.paymentMethodSubscriptionSource = paymentMethodSubscriptionSource;
    }

    public String getPaymentMethodSubscriptionSource() {
        return paymentMethodSubscriptionSource;
    }

    /**
     * Serialized under the key hash and read back through getHash.
     */
    @SerializedName(value = "hash")
    private String cartHash;
    @SerializedName(value = "version")
    private String version;
    /**
     * Int flag serialized as createNewOrder and read through getCreateNewOrder, so the field name,
     * JSON key and getter name all differ.
     */
    @SerializedName(value = "createNewOrder")
    private int isForceOrder;

    /**
     * Despite the name, this writes advanceTime, the same field getAdvanceOrderDate returns.
     */
    public void setAdvanceOrderDate(String advanceTime) {
        this.advanceTime = advanceTime;
    }
    /**
     * Int, so 0 when no table number is given.
     */
    @SerializedName(value = "dineInTableNo")
    private int dineInTableNo;

    public int getDineInTableNo() {
        return dineInTableNo;
    }

    public void setDineInTableNo(int dineInTableNo) {
        this.dineInTableNo = dineInTableNo;
    }

    public void setPaymentMethodSource(String paymentMethodSource) {
        this.paymentMethodSource = paymentMethodSource;
    }
    /**
     * Fills every field except lat, lng, couponSource and childCouponId, which keep 0.0f or null.
     */
    public CartValidateForCheckoutModel(String cartId, String couponCode, String addressId, int paymentMethodId, String orderType,
                                        String deliveryInstructions, int contactLessDelivery, String foodInstruction,
                                        String paymentMethodSource, boolean makeDefaultPaymentMethod,
                                        PaymentDataModel paymentData, String storeInstr, String menuConfigId, String version,
                                        int isForceOrder, String cartHash, String advanceTime, String trueCountry, String enableLightningPay,
                                        String paymentMethodSubscriptionSource, int dineInTableNo, String reOrderId, String priceConfig) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.addressId = addressId;
        this.paymentMethodId = paymentMethodId;
        this.orderType = orderType;
        this.deliveryInstructions = deliveryInstructions;
        this.contactLessDelivery = contactLessDelivery;
        this.foodInstruction = foodInstruction;
        this.paymentMethodSource = paymentMethodSource;
        this.makeDefaultPaymentMethod = makeDefaultPaymentMethod;
        this.paymentData = paymentData;
        this.storeInstr = storeInstr;
        this.menuConfigId = menuConfigId;
        this.version = version;
        this.isForceOrder = isForceOrder;
        this.cartHash = cartHash;
        this.advanceTime = advanceTime;
        this.dineInTableNo = dineInTableNo;
        this.trueCountry = trueCountry;
        this.enableLightningPay = enableLightningPay;
        this.paymentMethodSubscriptionSource = paymentMethodSubscriptionSource;
        this.reOrderId = reOrderId;
        this.priceConfig = priceConfig;
    }

    /**
     * Same as the constructor above minus priceConfig, which therefore stays null unless
     * setPriceConfig is called later.
     */
    public CartValidateForCheckoutModel(String cartId, String couponCode, String addressId, int paymentMethodId, String orderType,
                                        String deliveryInstructions, int contactLessDelivery, String foodInstruction,
                                        String paymentMethodSource, boolean makeDefaultPaymentMethod,
                                        PaymentDataModel paymentData, String storeInstr, String menuConfigId, String version,
                                        int isForceOrder, String cartHash, String advanceTime, String trueCountry, String enableLightningPay,
                                        String paymentMethodSubscriptionSource, int dineInTableNo, String reOrderId) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.addressId = addressId;
        this.paymentMethodId = paymentMethodId;
        this.orderType = orderType;
        this.deliveryInstructions = deliveryInstructions;
        this.contactLessDelivery = contactLessDelivery;
        this.foodInstruction = foodInstruction;
        this.paymentMethodSource = paymentMethodSource;
        this.makeDefaultPaymentMethod = makeDefaultPaymentMethod;
        this.paymentData = paymentData;
        this.storeInstr = storeInstr;
        this.menuConfigId = menuConfigId;
        this.version = version;
        this.isForceOrder = isForceOrder;
        this.cartHash = cartHash;
        this.advanceTime = advanceTime;
        this.dineInTableNo = dineInTableNo;
        this.trueCountry = trueCountry;
        this.enableLightningPay = enableLightningPay;
        this.paymentMethodSubscriptionSource = paymentMethodSubscriptionSource;
        this.reOrderId = reOrderId;
    }

    /**
     * Only the three constructors that take a reOrderId assign it; there is no setter.
     */
    @SerializedName(value = "reOrderId")
    private String reOrderId ;

    /**
     * The only constructor that assigns childCouponId; apart from that it matches the priceConfig
     * constructor.
     */
    public CartValidateForCheckoutModel(String cartId, String couponCode, String addressId, int paymentMethodId, String orderType,
                                        String deliveryInstructions, int contactLessDelivery, String foodInstruction,
                                        String paymentMethodSource, boolean makeDefaultPaymentMethod,
                                        PaymentDataModel paymentData, String storeInstr, String menuConfigId, String version,
                                        int isForceOrder, String cartHash, String advanceTime, String trueCountry, String enableLightningPay,
                                        String paymentMethodSubscriptionSource, int dineInTableNo, String reOrderId, String priceConfig, String childCouponId) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.addressId = addressId;
        this.paymentMethodId = paymentMethodId;
        this.orderType = orderType;
        this.deliveryInstructions = deliveryInstructions;
        this.contactLessDelivery = contactLessDelivery;
        this.foodInstruction = foodInstruction;
        this.paymentMethodSource = paymentMethodSource;
        this.makeDefaultPaymentMethod = makeDefaultPaymentMethod;
        this.paymentData = paymentData;
        this.storeInstr = storeInstr;
        this.menuConfigId = menuConfigId;
        this.version = version;
        this.isForceOrder = isForceOrder;
        this.cartHash = cartHash;
        this.advanceTime = advanceTime;
        this.dineInTableNo = dineInTableNo;
        this.trueCountry = trueCountry;
        this.enableLightningPay = enableLightningPay;
        this.paymentMethodSubscriptionSource = paymentMethodSubscriptionSource;
        this.reOrderId = reOrderId;
        this.priceConfig = priceConfig ;
        this.childCouponId = childCouponId;
    }

    /**
     * Parameter order differs from the other constructors: menuConfigId is second and cartHash
     * comes before isForceOrder, and most parameters are Strings, so a swapped argument still
     * compiles. Besides lat, lng and couponSource, it leaves version, reOrderId, priceConfig and
     * childCouponId null.
     */
    public CartValidateForCheckoutModel(String cartId, String menuConfigId, float lat, float lng, String couponCode, String addressId, int paymentMethodId, String orderType,
                                        String deliveryInstructions, int contactLessDelivery, String foodInstruction,
                                        String paymentMethodSource, boolean makeDefaultPaymentMethod, PaymentDataModel paymentData, String storeInstr, String trueCountry, String advanceTime, String cartHash, int isForceOrder,int dineInTableNo, String enableLightningPay, String paymentMethodSubscriptionSource, String couponSource) {

        this.cartId = cartId;
        this.lat = lat;
        this.lng = lng;
        this.couponCode = couponCode;
        this.addressId = addressId;
        this.paymentMethodId = paymentMethodId;
        this.orderType = orderType;
        this.deliveryInstructions = deliveryInstructions;
        this.contactLessDelivery = contactLessDelivery;
        this.foodInstruction = foodInstruction;
        this.paymentMethodSource = paymentMethodSource;
        this.makeDefaultPaymentMethod = makeDefaultPaymentMethod;
        this.paymentData = paymentData;
        this.storeInstr = storeInstr;
        this.advanceTime = advanceTime;
        this.trueCountry = trueCountry;
        this.cartHash = cartHash;
        this.isForceOrder = isForceOrder;
        this.dineInTableNo = dineInTableNo;
        this.enableLightningPay = enableLightningPay;
        this.paymentMethodSubscriptionSource = paymentMethodSubscriptionSource;
        this.couponSource = couponSource;
        this.menuConfigId = menuConfigId;
    }

    /**
     * Starting point for the setter-based path; here contactLessDelivery keeps its initial value
     * of 1.
     */
    public CartValidateForCheckoutModel() {
    }

    public String getHash() {
        return cartHash;
    }

    public String getPriceConfig() {
        return priceConfig;
    }

    public void setPriceConfig(String priceConfig) {
        this.priceConfig = priceConfig;
    }

    /**
     * Package-private and exposed, set by the priceConfig constructors or setPriceConfig.
     */
    @Expose
    @SerializedName(value = "priceConfig")
    String priceConfig;
    /**
     * Only the lat/lng constructor and the Parcel constructor assign it.
     */
    @SerializedName(value = "couponSource")
    private String couponSource;
    /**
     * No setter or getter, so the 24-argument constructor is the only way to set it.
     */
    @Expose
    @SerializedName("childCouponId")
    String childCouponId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing one
     * read without the matching write shifts every later value into the wrong field.
     */
    public CartValidateForCheckoutModel(Parcel in) {
        cartId = in.readString();
        paymentMethodId = in.readInt();
        couponCode = in.readString();
        addressId = in.readString();
        orderType = in.readString();
        contactLessDelivery = in.readInt();
        deliveryInstructions = in.readString();
        paymentMethodSource = in.readString();
        // Reverses the byte written for the boolean: 1 becomes true and 0 becomes false.
        makeDefaultPaymentMethod = in.readByte() != 0;
        foodInstruction = in.readString();
        // Uses PaymentDataModel's class loader so the nested Parcelable class can be found, and a
        // null written by writeParcelable reads back as null.
        paymentData = in.readParcelable(PaymentDataModel.class.getClassLoader());
        storeInstr = in.readString();
        menuConfigId = in.readString();
        version = in.readString();
        dineInTableNo = in.readInt();
        trueCountry = in.readString();
        enableLightningPay = in.readString();
        paymentMethodSubscriptionSource = in.readString();
        reOrderId = in.readString();
        priceConfig = in.readString();
        lat = in.readFloat();
        lng = in.readFloat();
        advanceTime = in.readString();
        cartHash = in.readString();
        isForceOrder = in.readInt();
        couponSource  = in.readString();
    }


    /**
     * Android finds this public static CREATOR field by name to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<CartValidateForCheckoutModel> CREATOR = new Creator<CartValidateForCheckoutModel>() {
        @Override
        public CartValidateForCheckoutModel createFromParcel(Parcel in) {
            return new CartValidateForCheckoutModel(in);
        }

        @Override
        public CartValidateForCheckoutModel[] newArray(int size) {
            return new CartValidateForCheckoutModel[size];
        }
    };

    public String getCartId() {
        return cartId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getOrderType() {
        return orderType;
    }


    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    /**
     * Returns the int flag, not a boolean; for example, 1 from the initializer when the empty
     * constructor was used.
     */
    public int isContactLessDelivery() {
        return contactLessDelivery;
    }

    public String getStoreInstr() {
        return storeInstr;
    }

    public void setStoreInstr(String storeInstr) {
        this.storeInstr = storeInstr;
    }

    public String getPaymentMethodSource() {
        return paymentMethodSource;
    }

    public String getEnableLightningPay() {
        return enableLightningPay;
    }
    public boolean isMakeDefaultPaymentMethod() {
        return makeDefaultPaymentMethod;
    }

    /**
     * Exposes isForceOrder under the same name as its JSON key, createNewOrder.
     */
    public int getCreateNewOrder() {
        return isForceOrder;
    }

    public String getAdvanceOrderDate() {
        return advanceTime;
    }

    /**
     * Zero means the object reports no special content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor; the flags in i are passed on
     * unchanged to the nested paymentData.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cartId);
        parcel.writeInt(paymentMethodId);
        parcel.writeString(couponCode);
        parcel.writeString(addressId);
        parcel.writeString(orderType);
        parcel.writeInt(contactLessDelivery);
        parcel.writeString(deliveryInstructions);
        parcel.writeString(paymentMethodSource);
        // Parcel is given the boolean as one byte, 1 or 0.
        parcel.writeByte((byte) (makeDefaultPaymentMethod ? 1 : 0));
        parcel.writeString(foodInstruction);
        parcel.writeParcelable(paymentData, i);
        parcel.writeString(storeInstr);
        parcel.writeString(menuConfigId);
        parcel.writeString(version);
        parcel.writeInt(dineInTableNo);
        parcel.writeString(trueCountry);
        parcel.writeString(enableLightningPay);
        parcel.writeString(paymentMethodSubscriptionSource);
        parcel.writeString(reOrderId);
        parcel.writeString(priceConfig);
        parcel.writeFloat(lat);
        parcel.writeFloat(lng);
        parcel.writeString(advanceTime);
        parcel.writeString(cartHash);
        parcel.writeInt(isForceOrder);
        parcel.writeString(couponSource);
    }
}
