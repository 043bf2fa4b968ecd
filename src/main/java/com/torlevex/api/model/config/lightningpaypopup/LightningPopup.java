/*
 * Describes one popup screen as twelve strings (titles, descriptions, image and icon references),
 * an int timer, a list of Data items and a list of Action entries. Only the data list carries Gson
 * annotations; the other fields are package-private and take their JSON keys from their field
 * names under Gson's default naming. The Parcel constructor and writeToParcel process the twelve
 * strings, then the timer, then the two lists, in identical order. LighningPayPopup nests several
 * instances of this class and parcels each one through the CREATOR below.
 */
package com.torlevex.api.model.config.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LightningPopup implements Parcelable {

    public LightningPopup() {
    }

    /**
     * LighningPayPopup's parcel code reaches this creator through readParcelable when it rebuilds
     * its nested popups.
     */
    public static final Creator<LightningPopup> CREATOR = new Creator<LightningPopup>() {
        @Override
        public LightningPopup createFromParcel(Parcel in) {
            return new LightningPopup(in);
        }

        @Override
        public LightningPopup[] newArray(int size) {
            return new LightningPopup[size];
        }
    };
    @Expose
    @SerializedName("data")
    private List<Data> data = null;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Action> getAction() {
        return action;
    }

    public void setAction(List<Action> action) {
        this.action = action;
    }

    String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    String description;

    public String getDescriptionImage() {
        return descriptionImage;
    }

    public void setDescriptionImage(String descriptionImage) {
        this.descriptionImage = descriptionImage;
    }

    String descriptionImage;

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    String brandIcon;

    public String getLightningIcon() {
        return lightningIcon;
    }

    public void setLightningIcon(String lightningIcon) {
        this.lightningIcon = lightningIcon;
    }

    String lightningIcon;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    String heading;

    public String getHeadingImage() {
        return headingImage;
    }

    public void setHeadingImage(String headingImage) {
        this.headingImage = headingImage;
    }

    String headingImage;

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    String description1;

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    String description2;

    public String getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    String subIcon;

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    String subDescription;

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    /**
     * A primitive, so a popup parsed without this key has a timer of 0.
     */
    int timer;
    /**
     * Like data, this list keeps null through a parcel round trip, because writeTypedList marks a
     * null list and createTypedArrayList returns null for that mark.
     */
    List<Action> action ;

    /**
     * Reads the twelve strings first, then the timer, then data, then action, mirroring
     * writeToParcel. Reordering any line here without matching writeToParcel corrupts every later
     * field.
     */
    public LightningPopup(Parcel in) {
        this.image = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.descriptionImage = in.readString();
        this.brandIcon = in.readString();
        this.lightningIcon = in.readString();
        this.heading = in.readString();
        this.headingImage = in.readString();
        this.description1 = in.readString();
        this.description2 = in.readString();
        this.subIcon = in.readString();
        this.subDescription = in.readString();
        this.timer = in.readInt();
        // Each element is rebuilt through Data's own creator, so Data's parcel format must stay in
        // step with what writeTypedList wrote.
        this.data = in.createTypedArrayList(Data.CREATOR);
        this.action = in.createTypedArrayList(Action.CREATOR);
    }

    public List<Data> getData() {
        return this.data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position. Null strings are allowed and come back as null.
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.descriptionImage);
        dest.writeString(this.brandIcon);
        dest.writeString(this.lightningIcon);
        dest.writeString(this.heading);
        dest.writeString(this.headingImage);
        dest.writeString(this.description1);
        dest.writeString(this.description2);
        dest.writeString(this.subIcon);
        dest.writeString(this.subDescription);
        dest.writeInt(this.timer);
        // writeTypedList calls each element's writeToParcel without a class name, so the reader
        // must supply the element creator, as the constructor does.
        dest.writeTypedList(this.data);
        dest.writeTypedList(this.action);
    }
}
