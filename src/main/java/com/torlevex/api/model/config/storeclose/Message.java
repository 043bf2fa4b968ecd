/*
 * Holds one text in English and Arabic, filled by Gson from the "En" and "Ar" keys, with with...
 * methods that set a field and return this for chained building. As a Parcelable it writes each
 * string through writeValue, so the parcel constructor must read them back with readValue in the
 * same English-then-Arabic order.
 */
package com.torlevex.api.model.config.storeclose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message implements Parcelable
{
    public static final Creator<Message> CREATOR = new Creator<Message>()
    {
        @Override
        public Message createFromParcel(Parcel in)
        {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size)
        {
            return new Message[size];
        }
    };
    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    public Message(Parcel in)
    {
        // readValue returns Object, hence the casts; a null written by writeValue reads back as
        // null.
        en = (String) in.readValue(String.class.getClassLoader());
        ar = (String) in.readValue(String.class.getClassLoader());
    }

    public Message()
    {
    }

    public String getAr()
    {
        return ar;
    }

    public void setAr(String ar)
    {
        this.ar = ar;
    }

    /**
     * Changes this instance and returns it, so new Message().withEn(e).withAr(a) builds a single
     * object.
     */
    public Message withAr(String ar)
    {
        this.ar = ar;
        return this;
    }

    public String getEn()
    {
        return en;
    }

    public void setEn(String en)
    {
        this.en = en;
    }

    public Message withEn(String en)
    {
        this.en = en;
        return this;
    }

    public String getLocalizeMessage(String language)
    {
        // language must not be null, since equalsIgnoreCase is called on it; "AR" or "ar" return
        // the Arabic text, and every other code, including an empty string, returns English.
        if (language.equalsIgnoreCase("Ar"))
        {
            return getAr();
        }
        else
        {
            return getEn();
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written in the same order the parcel constructor reads, English before Arabic.
        dest.writeValue(en);
        dest.writeValue(ar);
    }
}
