/*
 * Holds two lists read from JSON through Gson and passes them between Android components as a
 * Parcelable. These are a list of order status name/value entries and a FeedbackReasons object.
 * The parcel constructor and writeToParcel share one field order: feedbackReasons first, then
 * orderStatus. getOrderStatusHashmap turns the list into a lookup keyed by entry name.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.config.CartAmount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Constants implements Parcelable {

    @SerializedName("orderStatus")
    @Expose
    public List<CartAmount> orderStatus;

    @SerializedName("feedbackReasons")
    @Expose
    public FeedbackReasons feedbackReasons;

    /**
     * Reads fields in the same order that writeToParcel writes them; swapping these two reads
     * would hand the list bytes to readParcelable and corrupt both values.
     */
    public Constants(Parcel in) {
        feedbackReasons = in.readParcelable(FeedbackReasons.class.getClassLoader());
        orderStatus = in.createTypedArrayList(CartAmount.CREATOR);
    }

    public static final Creator<Constants> CREATOR = new Creator<Constants>() {
        @Override
        public Constants createFromParcel(Parcel in) {
            return new Constants(in);
        }

        @Override
        public Constants[] newArray(int size) {
            return new Constants[size];
        }
    };

    public FeedbackReasons getFeedbackReasons() {
        return feedbackReasons;
    }

    public void setFeedbackReasons(FeedbackReasons feedbackReasons) {
        this.feedbackReasons = feedbackReasons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(feedbackReasons, flags);
        dest.writeTypedList(orderStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CartAmount> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<CartAmount> orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Builds a new map on each call by walking orderStatus in list order, so a repeated name keeps
     * the last value: entries ("a","1") then ("a","2") give {"a"="2"}. The for-each loop throws
     * NullPointerException if orderStatus is null.
     */
    public HashMap<String, String> getOrderStatusHashmap() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (CartAmount cartAmount : orderStatus) {
            hashMap.put(cartAmount.getName(), cartAmount.getValue());
        }
        return hashMap;
    }
}
