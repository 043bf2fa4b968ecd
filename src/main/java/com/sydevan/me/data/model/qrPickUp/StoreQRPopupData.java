/*
 * Carries the content of a store QR popup: a general image, a list of Instr entries and four
 * further images, one each for drive-thru, dine-in, pickup and carhop. Each image is an Image
 * object with English and Arabic variants, so callers resolve the display string through
 * Image.getLocalizedImage. Gson fills the object from JSON, and it travels between components as a
 * Parcelable whose write and read methods must keep the same field order.
 */
package com.sydevan.me.data.model.qrPickUp;

import com.torlevex.api.model.config.qrPickUp.Instr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreQRPopupData implements Parcelable {

    @SerializedName("image")
    @Expose
    public Image image;
    @SerializedName("instr")
    @Expose
    public List<Instr> instr = null;
    @SerializedName("driveThruImage")
    @Expose
    public Image driveThruImage;
    @SerializedName("dineinImage")
    @Expose
    public Image dineinImage;
    @SerializedName("pickupImage")
    @Expose
    public Image pickupImage;
    @SerializedName("carhopImage")
    @Expose
    public Image carhopImage;

    /**
     * Must read in exactly the order writeToParcel writes: image, then the instruction list, then
     * the drive-thru, dine-in, pickup and carhop images; adding a field means inserting it at the
     * same position in both methods.
     */
    public StoreQRPopupData(Parcel in) {
        // A null written by writeParcelable reads back as null, so any image may be absent after
        // unparcelling.
        image = in.readParcelable(Image.class.getClassLoader());
        // writeTypedList stores elements without their class name, so the list can only be rebuilt
        // with Instr.CREATOR; a null list written as such comes back null, not empty.
        instr = in.createTypedArrayList(Instr.CREATOR);
        driveThruImage = in.readParcelable(Image.class.getClassLoader());
        dineinImage = in.readParcelable(Image.class.getClassLoader());
        pickupImage = in.readParcelable(Image.class.getClassLoader());
        carhopImage = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<StoreQRPopupData> CREATOR = new Creator<StoreQRPopupData>() {
        @Override
        public StoreQRPopupData createFromParcel(Parcel in) {
            return new StoreQRPopupData(in);
        }

        @Override
        public StoreQRPopupData[] newArray(int size) {
            return new StoreQRPopupData[size];
        }
    };

    public Image getCarhopImage() {
        return carhopImage;
    }

    public Image getDineinImage() {
        return dineinImage;
    }

    public Image getDriveThruImage() {
        return driveThruImage;
    }

    public Image getImage() {
        return image;
    }

    public List<Instr> getInstr() {
        return instr;
    }

    public Image getPickupImage() {
        return pickupImage;
    }

    public void setCarhopImage(Image carhopImage) {
        this.carhopImage = carhopImage;
    }

    public void setDineinImage(Image dineinImage) {
        this.dineinImage = dineinImage;
    }

    public void setDriveThruImage(Image driveThruImage) {
        this.driveThruImage = driveThruImage;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setInstr(List<Instr> instr) {
        this.instr = instr;
    }

    public void setPickupImage(Image pickupImage) {
        this.pickupImage = pickupImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each image is written with its class name, which readParcelable on the other side uses
        // to find Image.CREATOR.
        dest.writeParcelable(image, flags);
        dest.writeTypedList(instr);
        dest.writeParcelable(driveThruImage, flags);
        dest.writeParcelable(dineinImage, flags);
        dest.writeParcelable(pickupImage, flags);
        dest.writeParcelable(carhopImage, flags);
    }
}
