/*
 * Holds an order rating with its description, reason, order id and a nested OrderDetail, mapped
 * from JSON by Gson and passed as a Parcelable. rating is a boxed Integer so it can be null. A
 * parcel has no nullable int, so a flag byte is written first to say whether an int follows. Both
 * sides then go through description, reason, mdbOrderId and orderDetail in that order.
 */
package com.torlevex.api.model.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingModel implements Parcelable {
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("mdbOrderId")
    private String mdbOrderId;
    @Expose
    @SerializedName("orderDetail")
    private OrderDetail orderDetail;

    public RatingModel() {

    }

    public RatingModel(Parcel parcel) {
        // For example, a rating of 4 is written as byte 1 followed by int 4 and reads back as 4. A
        // null rating writes only byte 0, so no int is read and the next string lines up.
        if (parcel.readByte() == 0) {
            rating = null;
        } else {
            rating = parcel.readInt();
        }
        description = parcel.readString();
        reason = parcel.readString();
        mdbOrderId = parcel.readString();
        // readParcelable uses OrderDetail's class loader to find its CREATOR. A null orderDetail
        // written by writeParcelable comes back as null.
        orderDetail = parcel.readParcelable(OrderDetail.class.getClassLoader());
    }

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

    public static final Parcelable.Creator<RatingModel> CREATOR = new Parcelable.Creator<RatingModel>() {
        @Override
        public RatingModel createFromParcel(Parcel source) {
            return new RatingModel(source);
        }

        @Override
        public RatingModel[] newArray(int size) {
            return new RatingModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte must come before the int so the constructor knows whether to read one.
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rating);
        }
        dest.writeString(description);
        dest.writeString(reason);
        dest.writeString(mdbOrderId);
        // Passes the caller's flags on to the nested OrderDetail.
        dest.writeParcelable(orderDetail, flags);
    }
}
