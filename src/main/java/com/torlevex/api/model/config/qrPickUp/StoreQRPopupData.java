/*
 * Carries the setup for a store QR pop-up: a general Image, a list of Instr entries and four more
 * bilingual Image values per service type, all filled by Gson from the named JSON keys. It crosses
 * Android component boundaries as a Parcelable, and the parcel constructor reads the six fields in
 * exactly the order writeToParcel writes them. Each Image is nested through its own CREATOR, so
 * Image's field order is part of this layout too.
 */
package com.torlevex.api.model.config.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreQRPopupData implements Parcelable
{
    @SerializedName("image")
    @Expose
    private Image image;

    /**
     * Stays null when the JSON has no "instr" key, so callers of getInstr must handle null as well
     * as an empty list.
     */
    @SerializedName("instr")
    @Expose
    private List<Instr> instr = null;

    @SerializedName("driveThruImage")
    @Expose
    private Image driveThruImage;

    @SerializedName("dineinImage")
    @Expose
    private Image dineinImage;

    @SerializedName("pickupImage")
    @Expose
    private Image pickupImage;

    @SerializedName("carhopImage")
    @Expose
    private Image carhopImage;

    /**
     * Any reorder here must be mirrored in writeToParcel; a mismatch would place one image in
     * another's slot or misread the list.
     */
    public StoreQRPopupData(Parcel in)
    {
        // The Image class loader lets readParcelable find Image's CREATOR; a null Image written by
        // writeParcelable reads back as null.
        image = in.readParcelable(Image.class.getClassLoader());
        // createTypedArrayList rebuilds each entry with Instr.CREATOR; a null list written by
        // writeTypedList comes back as null, not as an empty list.
        instr = in.createTypedArrayList(Instr.CREATOR);
        driveThruImage = in.readParcelable(Image.class.getClassLoader());
        dineinImage = in.readParcelable(Image.class.getClassLoader());
        pickupImage = in.readParcelable(Image.class.getClassLoader());
        carhopImage = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<StoreQRPopupData> CREATOR = new Creator<StoreQRPopupData>()
    {
        @Override
        public StoreQRPopupData createFromParcel(Parcel in)
        {
            return new StoreQRPopupData(in);
        }

        @Override
        public StoreQRPopupData[] newArray(int size)
        {
            return new StoreQRPopupData[size];
        }
    };

    public Image getCarhopImage()
    {
        return carhopImage;
    }

    public Image getDineinImage()
    {
        return dineinImage;
    }

    public Image getDriveThruImage()
    {
        return driveThruImage;
    }

    public Image getImage()
    {
        return image;
    }

    public List<Instr> getInstr()
    {
        return instr;
    }

    public Image getPickupImage()
    {
        return pickupImage;
    }

    public void setCarhopImage(Image carhopImage)
    {
        this.carhopImage = carhopImage;
    }

    public void setDineinImage(Image dineinImage)
    {
        this.dineinImage = dineinImage;
    }

    public void setDriveThruImage(Image driveThruImage)
    {
        this.driveThruImage = driveThruImage;
    }

    public void setImage(Image image)
    {
        this.image = image;
    }

    public void setInstr(List<Instr> instr)
    {
        this.instr = instr;
    }

    public void setPickupImage(Image pickupImage)
    {
        this.pickupImage = pickupImage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // flags is passed on to each nested Image so they are written under the same conditions as
        // this object.
        dest.writeParcelable(image, flags);
        dest.writeTypedList(instr);
        dest.writeParcelable(driveThruImage, flags);
        dest.writeParcelable(dineinImage, flags);
        dest.writeParcelable(pickupImage, flags);
        dest.writeParcelable(carhopImage, flags);
    }
}
