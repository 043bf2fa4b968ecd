/*
 * Holds the configuration's constants block as a Parcelable that Gson fills from JSON: feedback
 * reasons, a list of order-status name/value entries, coming-soon text and a default promotion
 * message. The Parcel constructor and writeToParcel use the same four-field order, and
 * getOrderStatusHashmap turns the status list into a lookup map keyed by name.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.DefaultMessage;

import java.util.HashMap;
import java.util.List;

public class Constants implements Parcelable
{

    public static final Creator<Constants> CREATOR = new Creator<Constants>() {
        @Override
        public Constants createFromParcel(Parcel source) {
            return new Constants(source);
        }

        @Override
        public Constants[] newArray(int size) {
            return new Constants[size];
        }
    };
    @Expose
    @SerializedName("feedbackReasons")
    private FeedbackReasons feedbackReasons;
    @Expose
    @SerializedName("orderStatus")
    private List<CartAmount> orderStatus;

    @Expose
    @SerializedName("comingSoonText")
    private String comingSoonText;

    @Expose
    @SerializedName("defaultPromotionMessage")
    private DefaultMessage defaultPromotionMessage;


    /**
     * Reads in the order writeToParcel writes: feedbackReasons, orderStatus, comingSoonText,
     * defaultPromotionMessage. Changing one side alone misaligns the reads that follow.
     */
    public Constants(Parcel in) {
        feedbackReasons = in.readParcelable(FeedbackReasons.class.getClassLoader());
        orderStatus = in.createTypedArrayList(CartAmount.CREATOR);
        comingSoonText = in.readString();
        defaultPromotionMessage = in.readParcelable(DefaultMessage.class.getClassLoader());
    }

    public String getComingSoonText() {
        return comingSoonText;
    }

    public DefaultMessage getDefaultPromotionMessage() {
        return defaultPromotionMessage;
    }

    public FeedbackReasons getFeedbackReasons() {
        return feedbackReasons;
    }

    public List<CartAmount> getOrderStatus() {
        return orderStatus;
    }

    /**
     * Builds a new map on every call, keyed by each entry's name. When two entries share a name
     * the later one wins, so (a,"1") then (a,"2") gives {a="2"}, and an empty list gives an empty
     * map. orderStatus must be non-null, because the for-each loop throws NullPointerException on
     * a null list.
     */
    public HashMap<String,String> getOrderStatusHashmap(){
        HashMap<String,String> orderStatusHashMap = new HashMap<>();
        for(CartAmount mMessage : orderStatus){
            orderStatusHashMap.put(mMessage.getName(), mMessage.getValue());
        }
        return orderStatusHashMap;
    }

    public void setComingSoonText(String comingSoonText) {
        this.comingSoonText = comingSoonText;
    }

    public void setDefaultPromotionMessage(DefaultMessage defaultPromotionMessage) {
        this.defaultPromotionMessage = defaultPromotionMessage;
    }

    public void setFeedbackReasons(FeedbackReasons feedbackReasons) {
        this.feedbackReasons = feedbackReasons;
    }

    public void setOrderStatus(List<CartAmount> orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(feedbackReasons, flags);
        dest.writeTypedList(orderStatus);
        dest.writeString(comingSoonText);
        dest.writeParcelable(defaultPromotionMessage, flags);
    }
}
