/*
 * Gson reads the five values from the type, id, categoryId, link and title keys, and the action
 * crosses screens as a Parcelable written and read in that same order.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Call to action of a home widget or media item. The type (favourite, product, category,
 * deeplink...) says which of id, categoryId and link are read.
 */
public class CtaAction implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * These are ints, so an absent id or categoryId reads as 0 rather than null, and that 0 cannot
     * be told apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    /**
     * May be null; Parcel's string methods carry null through a round trip.
     */
    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The order must match writeToParcel exactly: string, int, int, string, string; reading an int
     * where a string was written would misread every later field.
     */
    protected CtaAction(Parcel in) {
        type = in.readString();
        id = in.readInt();
        categoryId = in.readInt();
        link = in.readString();
        title = in.readString();
    }

    public static final Creator<CtaAction> CREATOR = new Creator<CtaAction>() {
        @Override
        public CtaAction createFromParcel(Parcel in) {
            return new CtaAction(in);
        }

        @Override
        public CtaAction[] newArray(int size) {
            return new CtaAction[size];
        }
    };

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeString(link);
        dest.writeString(title);
    }
}
