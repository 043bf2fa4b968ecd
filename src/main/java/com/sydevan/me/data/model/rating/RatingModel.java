/*
 * Holds a user's rating of an order: a numeric score, free text, a reason, an order identifier and
 * the nested OrderDetail. Gson fills it from JSON and it is passed on as a Parcelable. Because the
 * score is a nullable Integer, the parcel form adds a one-byte marker so that an unset rating
 * survives the round trip as null instead of becoming 0.
 */
package com.sydevan.me.data.model.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingModel implements Parcelable {

    @SerializedName("rating")
    @Expose
    public Integer rating;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("reason")
    @Expose
    public String reason;
    @SerializedName("mdbOrderId")
    @Expose
    public String mdbOrderId;
    @SerializedName("orderDetail")
    @Expose
    public OrderDetail orderDetail;

    public RatingModel() {
    }

    public RatingModel(Parcel in) {
        // The marker byte written by writeToParcel tells whether an int follows, so a null rating
        // takes one byte and a set one takes one byte plus an int.
        if (in.readByte() == 0) {
            rating = null;
        } else {
            rating = in.readInt();
        }
        description = in.readString();
        reason = in.readString();
        mdbOrderId = in.readString();
        // The nested detail was written with its class name; the OrderDetail class loader is
        // passed so that name can be resolved, and a null detail reads back as null.
        orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
    }

    public static final Creator<RatingModel> CREATOR = new Creator<RatingModel>() {
        @Override
        public RatingModel createFromParcel(Parcel in) {
            return new RatingModel(in);
        }

        @Override
        public RatingModel[] newArray(int size) {
            return new RatingModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getMdbOrderId() {
        return mdbOrderId;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public Integer getRating() {
        return rating;
    }

    public String getReason() {
        return reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMdbOrderId(String mdbOrderId) {
        this.mdbOrderId = mdbOrderId;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For rating 4 the parcel gets byte 1 then int 4; for null it gets only byte 0, so the
        // reader must check the byte before reading an int.
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rating);
        }
        dest.writeString(description);
        dest.writeString(reason);
        dest.writeString(mdbOrderId);
        // Written last, so it must also stay the last read in the parcel constructor.
        dest.writeParcelable(orderDetail, flags);
    }
}
