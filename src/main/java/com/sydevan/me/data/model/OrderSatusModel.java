/*
 * Order status data that Gson parses from a response: order references, store, status, unit, next
 * ping, amounts, a coupon value, a display message and payment details. It has only fields with
 * getters and setters, so each JSON key maps straight to the field named in its @SerializedName.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.model.checkoutApi.OrderDisplayMessage;
import com.sydevan.me.data.model.checkoutApi.OrderInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSatusModel {
  @SerializedName("uOrderRef")
  public String uOrderRef;
  @SerializedName("_id")
  @Expose
  public String id;
  @SerializedName("store")
  @Expose
  public Store store;
  @SerializedName("sdmOrderRef")
  @Expose
  public int sdmOrderRef;
  /**
   * Gson converts the status value into the OrderInfo.OrderStatus type, and an absent key leaves
   * it null.
   */
  @SerializedName("status")
  @Expose
  public OrderInfo.OrderStatus status;
  @SerializedName("unit")
  @Expose
  public String unit;
  @SerializedName("nextPing")
  @Expose
  public int nextPing;
  /**
   * Elements use the checkoutApi Amount type. A response without amount leaves the getter
   * returning null, not an empty list.
   */
  @SerializedName("amount")
  public List<com.sydevan.me.data.model.checkoutApi.Amount> amount = null;

  @SerializedName("isVisaCoupon")
  public int isVisaCoupon;

  @SerializedName("displayMessage")
  public OrderDisplayMessage orderDisplayMessage;

  public List<com.sydevan.me.data.model.checkoutApi.Amount> getAmount() {
    return amount;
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

  public OrderDisplayMessage getOrderDisplayMessage() {
    return orderDisplayMessage;
  }

  public PaymentSingleClick getPaymentSingleClick() {
    return paymentSingleClick;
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

  public String getUnit() {
    return unit;
  }

  public String getuOrderRef() {
    return uOrderRef;
  }

  public void setAmount(List<com.sydevan.me.data.model.checkoutApi.Amount> amount) {
    this.amount = amount;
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

  public void setPaymentSingleClick(PaymentSingleClick paymentSingleClick) {
    this.paymentSingleClick = paymentSingleClick;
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

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setuOrderRef(String uOrderRef) {
    this.uOrderRef = uOrderRef;
  }

  /**
   * This field is declared after the accessors, but Gson maps it from the payment key like any
   * other field.
   */
  @SerializedName("payment")
  public PaymentSingleClick paymentSingleClick;

}
