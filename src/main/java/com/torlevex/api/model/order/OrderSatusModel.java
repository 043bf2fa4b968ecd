/*
 * Gson model for the status of a single order: its references, store, payment flag, amounts,
 * status value, timing numbers and a list of status log entries. Accessors only pass values
 * through; nothing is computed or checked. Only some fields carry @Expose, so a Gson instance set
 * to skip unmarked fields would leave amount, bsp, payment and the other unmarked fields null or
 * zero. Several JSON keys differ from the Java names, so the @SerializedName values are what must
 * match the payload.
 */
package com.torlevex.api.model.order;

import com.sydevan.me.data.model.checkoutApi.OrderDisplayMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.BspInfo;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.List;

public class OrderSatusModel {

    /**
     * Package-private with a getter and no setter, so outside this package only Gson fills it,
     * from the "displayMessage" object.
     */
    @SerializedName("displayMessage")
    OrderDisplayMessage orderDisplayMessage;

    public OrderDisplayMessage getOrderDisplayMessage() {
        return orderDisplayMessage;
    }

    @SerializedName("payment")
    private PaymentSingleClick paymentSingleClick;

    public PaymentSingleClick getPaymentSingleClick() {
        return paymentSingleClick;
    }

    public void setPaymentSingleClick(PaymentSingleClick paymentSingleClick) {
        this.paymentSingleClick = paymentSingleClick;
    }

    @SerializedName("orderDisplayNumber")
    String orderDisplayNumber;

    public String getOrderDisplayNumber() {
        return orderDisplayNumber;
    }

    public void setOrderDisplayNumber(String orderDisplayNumber) {
        this.orderDisplayNumber = orderDisplayNumber;
    }


    @SerializedName("store")
    @Expose
    private Store store;

    @SerializedName("bsp")
    private BspInfo bsp;

    /**
     * Filled from a JSON key unlike its own name; renaming the field leaves parsing unchanged,
     * while changing the annotation value stops it being read.
     */
    @SerializedName("alohaCheckNumber")
    @Deprecated(since = "we will show orderDisplayNumber instead of alohaCheckNumber on app")
    private String storeConfirmationNumber;

    @SerializedName("uOrderRef")
    private String uOrderRef;

    @SerializedName("amount")
    private List<Amount> amount;
    /**
     * An int, not a boolean, read straight from "isVisaCoupon"; this class gives its values no
     * meaning.
     */
    @SerializedName("isVisaCoupon")
    private int isVisaCoupon;

    @Expose
    @SerializedName("promiseTime")
    private int promiseTime;

    @Expose
    @SerializedName("promiseTimeStatus")
    private String promiseTimeStatus;

    /**
     * Typed as OrderInfo's nested OrderStatus, so Gson converts the "status" value into that type.
     */
    @Expose
    @SerializedName("status")
    private OrderInfo.OrderStatus status;

    /**
     * 0 when the key is missing, like promiseTime; the class sets no unit or range on either.
     */
    @Expose
    @SerializedName("nextPing")
    private int nextPing;

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("unit")
    private String unit;

    /**
     * Parsed as a primitive int, so a value outside the int range or a non-numeric string under
     * "sdmOrderRef" makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("sdmOrderRef")
    private int sdmOrderRef;

    /**
     * The JSON key is plural while the field and accessors are singular; the list is null if the
     * key is absent.
     */
    @SerializedName("sdmOrderStatusLogs")
    private List<SdmOrderStatusLog> sdmOrderStatusLog;

    public List<SdmOrderStatusLog> getSdmOrderStatusLog() {
        return sdmOrderStatusLog;
    }

    public void setSdmOrderStatusLog(List<SdmOrderStatusLog> sdmOrderStatusLog) {
        this.sdmOrderStatusLog = sdmOrderStatusLog;
    }

    public List<Amount> getAmount() {
        return amount;
    }

    public BspInfo getBsp() {
        return bsp;
    }

    public String getId() {
        return id;
    }

    public int getIsVisaCoupon() {
        return isVisaCoupon;
    }

    public int getNextPing() {
        return nextPing;
    }

    public int getPromiseTime() {
        return promiseTime;
    }

    public String getPromiseTimeStatus() {
        return promiseTimeStatus;
    }

    public int getSdmOrderRef() {
        return sdmOrderRef;
    }

    public OrderInfo.OrderStatus getStatus() {
        return status;
    }

    public Store getStore() {
        return store;
    }

    public String getStoreConfirmationNumber() {
        return storeConfirmationNumber;
    }

    public String getUnit() {
        return unit;
    }

    public String getuOrderRef() {
        return uOrderRef;
    }

    public void setAmount(List<Amount> amount) {
        this.amount = amount;
    }

    public void setBsp(BspInfo bsp) {
        this.bsp = bsp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVisaCoupon(int isVisaCoupon) {
        this.isVisaCoupon = isVisaCoupon;
    }

    public void setNextPing(int nextPing) {
        this.nextPing = nextPing;
    }

    public void setPromiseTime(int promiseTime) {
        this.promiseTime = promiseTime;
    }

    public void setPromiseTimeStatus(String promiseTimeStatus) {
        this.promiseTimeStatus = promiseTimeStatus;
    }

    public void setSdmOrderRef(int sdmOrderRef) {
        this.sdmOrderRef = sdmOrderRef;
    }

    public void setStatus(OrderInfo.OrderStatus status) {
        this.status = status;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setStoreConfirmationNumber(String storeConfirmationNumber) {
        this.storeConfirmationNumber = storeConfirmationNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setuOrderRef(String uOrderRef) {
        this.uOrderRef = uOrderRef;
    }
}
