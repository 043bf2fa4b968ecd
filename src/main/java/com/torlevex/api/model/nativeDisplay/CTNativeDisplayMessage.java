/*
 * Holds one native display message read from JSON, where Gson maps each field through its
 * @SerializedName key, and passes it between Android components as a Parcel. Parcel values carry
 * no names, so writeToParcel and the Parcel constructor must handle the seven fields in one fixed
 * order. CREATOR is the entry point Android uses to rebuild the object. The class is also typed as
 * ICTNativeModel, so it can be handled through that interface.
 */
package com.torlevex.api.model.nativeDisplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CTNativeDisplayMessage implements Parcelable, ICTNativeModel {

    @Expose
    @SerializedName("cta")
    private String cta;

    @Expose
    @SerializedName("imageurl")
    private String imageUrl;

    @Expose
    @SerializedName("timeinterval")
    private long timeInterval;

    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("ctNativeDisplayType")
    private String ctNativeDisplayType;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: cta, imageUrl,
     * timeInterval, position, title, message, ctNativeDisplayType. Adding, removing or reordering
     * a field on only one side shifts every later read onto the wrong value.
     */
    public CTNativeDisplayMessage(Parcel parcel){
        this.cta = parcel.readString();
        this.imageUrl = parcel.readString();
        this.timeInterval = parcel.readLong();
        this.position = parcel.readString();
        this.title = parcel.readString();
        this.message = parcel.readString();
        this.ctNativeDisplayType = parcel.readString();
    }

    public String getCtNativeDisplayType() {
        return ctNativeDisplayType;
    }

    public void setCtNativeDisplayType(String ctNativeDisplayType) {
        this.ctNativeDisplayType = ctNativeDisplayType;
    }

    public String getCta() {
        return this.cta;
    }

    public void setCta(final String cta) {
        this.cta = cta;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(final String position) {
        this.position = position;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public long getTimeInterval() {
        return this.timeInterval;
    }

    public void setTimeInterval(final long timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * Android calls createFromParcel when it unparcels the object. newArray only allocates a typed
     * array of the given size, with every slot null.
     */
    public static final Parcelable.Creator<CTNativeDisplayMessage> CREATOR = new Parcelable.Creator<CTNativeDisplayMessage>(){
        public CTNativeDisplayMessage createFromParcel(Parcel parcel) {
            return new CTNativeDisplayMessage(parcel);
        }

        public CTNativeDisplayMessage[] newArray(int size) {
            return new CTNativeDisplayMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString stores a null String as a null marker, and readString returns null for it,
        // so null fields survive the round trip.
        parcel.writeString(this.cta);
        parcel.writeString(this.imageUrl);
        parcel.writeLong(this.timeInterval);
        parcel.writeString(this.position);
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.ctNativeDisplayType);
    }
}
