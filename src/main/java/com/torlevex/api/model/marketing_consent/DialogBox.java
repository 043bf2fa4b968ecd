/*
 * Holds a dialog's Title and Message, which Gson fills from the "title" and "message" keys and a
 * Parcel carries as two nested Parcelables. The Parcel constructor reads them in the order
 * writeToParcel writes them, title first. If either side were swapped, each field would receive
 * the other's bytes.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.config.storeclose.Message;

public class DialogBox implements Parcelable {

    @SerializedName("title")
    @Expose
    private Title title;
    @SerializedName("message")
    @Expose
    private Message message;

    public DialogBox(Parcel in) {
        title = in.readParcelable(Title.class.getClassLoader());
        // Message is defined in the store-close config package, so a change to its parcel layout
        // also changes what is read here.
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<DialogBox> CREATOR = new Creator<DialogBox>() {
        @Override
        public DialogBox createFromParcel(Parcel in) {
            return new DialogBox(in);
        }

        @Override
        public DialogBox[] newArray(int size) {
            return new DialogBox[size];
        }
    };

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }


    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(title, i);
        // Written after title to match the read order in the constructor.
        parcel.writeParcelable(message, i);
    }
}
