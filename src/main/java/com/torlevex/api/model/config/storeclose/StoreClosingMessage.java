/*
 * Groups one StoreMessage for each of four order modes: pickup, curbside, dine-in and delivery.
 * Its only constructor rebuilds it from a Parcel, and writeToParcel writes the four entries in one
 * fixed order, PICKUP, CURBSIDE, DINEIN, DELIVERY, each nested through StoreMessage's own CREATOR.
 */
package com.torlevex.api.model.config.storeclose;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreClosingMessage implements Parcelable
{
    public static final Creator<StoreClosingMessage> CREATOR = new Creator<StoreClosingMessage>()
    {
        @Override
        public StoreClosingMessage createFromParcel(Parcel in)
        {
            return new StoreClosingMessage(in);
        }

        @Override
        public StoreClosingMessage[] newArray(int size)
        {
            return new StoreClosingMessage[size];
        }
    };

    /**
     * Package-private fields with upper-case names, which the getters and setters repeat; any of
     * the four may be null, and writeParcelable and readParcelable carry a null through the parcel
     * as null.
     */
    StoreMessage PICKUP, CURBSIDE, DINEIN, DELIVERY;

    /**
     * Reading order must match writeToParcel exactly, because a Parcel keeps values by position;
     * swapping two lines here would assign one mode's message to another.
     */
    public StoreClosingMessage(Parcel in)
    {
        PICKUP = in.readParcelable(StoreMessage.class.getClassLoader());
        CURBSIDE = in.readParcelable(StoreMessage.class.getClassLoader());
        DINEIN = in.readParcelable(StoreMessage.class.getClassLoader());
        DELIVERY = in.readParcelable(StoreMessage.class.getClassLoader());
    }

    public StoreMessage getCURBSIDE()
    {
        return CURBSIDE;
    }

    public void setCURBSIDE(StoreMessage CURBSIDE)
    {
        this.CURBSIDE = CURBSIDE;
    }

    public StoreMessage getDELIVERY()
    {
        return DELIVERY;
    }

    public void setDELIVERY(StoreMessage DELIVERY)
    {
        this.DELIVERY = DELIVERY;
    }

    public StoreMessage getDINEIN()
    {
        return DINEIN;
    }

    public void setDINEIN(StoreMessage DINEIN)
    {
        this.DINEIN = DINEIN;
    }

    public StoreMessage getPICKUP()
    {
        return PICKUP;
    }

    public void setPICKUP(StoreMessage PICKUP)
    {
        this.PICKUP = PICKUP;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // flags is forwarded to each nested StoreMessage, written in the same order the parcel
        // constructor reads.
        dest.writeParcelable(PICKUP, flags);
        dest.writeParcelable(CURBSIDE, flags);
        dest.writeParcelable(DINEIN, flags);
        dest.writeParcelable(DELIVERY, flags);
    }
}
