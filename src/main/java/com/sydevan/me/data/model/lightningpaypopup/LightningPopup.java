/*
 * Holds the display content for one popup: text, image references, a timer value and a list of
 * Action items. Android passes it between components as a Parcelable, and the default constructor
 * leaves every field empty so code can fill it field by field. The parcel layout is twelve
 * strings, then the timer int, then the action list, and the reading constructor and writeToParcel
 * must keep exactly that order.
 */
package com.sydevan.me.data.model.lightningpaypopup;

import com.torlevex.api.model.config.lightningpaypopup.Action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LightningPopup implements Parcelable {

    public String image;
    public String title;
    public String description;
    public String descriptionImage;
    public String brandIcon;
    public String lightningIcon;
    public String heading;
    public String headingImage;
    public String description1;
    public String description2;
    public String subIcon;
    public String subDescription;
    /**
     * A primitive, so it is 0 when never set, never null.
     */
    public int timer;
    /**
     * Action is parcelled with its own CREATOR, so each element must itself be Parcelable.
     */
    public List<Action> action;

    /**
     * Every String and the list start as null and timer as 0.
     */
    public LightningPopup() {}

    /**
     * Reads the exact sequence writeToParcel writes; adding, removing or reordering a field on
     * only one side shifts every later value into the wrong field.
     */
    public LightningPopup(Parcel in) {
        image = in.readString();
        title = in.readString();
        description = in.readString();
        descriptionImage = in.readString();
        brandIcon = in.readString();
        lightningIcon = in.readString();
        heading = in.readString();
        headingImage = in.readString();
        description1 = in.readString();
        description2 = in.readString();
        subIcon = in.readString();
        subDescription = in.readString();
        timer = in.readInt();
        // Builds a new ArrayList by calling Action.CREATOR once per element; it returns null when
        // a null list was written.
        action = in.createTypedArrayList(Action.CREATOR);
    }

    /**
     * Android uses this factory to rebuild instances and arrays of this type from a parcel.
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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this popup.
     */
    public List<Action> getAction() {
        return action;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public String getDescriptionImage() {
        return descriptionImage;
    }

    public String getHeading() {
        return heading;
    }

    public String getHeadingImage() {
        return headingImage;
    }

    public String getImage() {
        return image;
    }

    public String getLightningIcon() {
        return lightningIcon;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public int getTimer() {
        return timer;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(List<Action> action) {
        this.action = action;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setDescriptionImage(String descriptionImage) {
        this.descriptionImage = descriptionImage;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHeadingImage(String headingImage) {
        this.headingImage = headingImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLightningIcon(String lightningIcon) {
        this.lightningIcon = lightningIcon;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.image);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.descriptionImage);
        parcel.writeString(this.brandIcon);
        parcel.writeString(this.lightningIcon);
        parcel.writeString(this.heading);
        parcel.writeString(this.headingImage);
        parcel.writeString(this.description1);
        parcel.writeString(this.description2);
        parcel.writeString(this.subIcon);
        parcel.writeString(this.subDescription);
        parcel.writeInt(this.timer);
        // Writes the list size and then each element; a null list is written as a size of -1,
        // which createTypedArrayList turns back into null.
        parcel.writeTypedList(this.action);
    }
}
