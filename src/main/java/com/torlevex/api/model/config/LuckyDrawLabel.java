/*
 * Groups the label texts for name, phone, email and invoice id, each a nested Arabic/English
 * object that Gson fills from its own key. In parcel form the email and invoice id objects are
 * written and read in that order, each rebuilt through its own CREATOR, which readParcelable finds
 * using the class loader it is given.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LuckyDrawLabel implements Parcelable {

    @SerializedName("name")
    @Expose
    private Name name;
    @SerializedName("phone")
    @Expose
    private Phone phone;
    @SerializedName("email")
    @Expose
    private Email email;
    @SerializedName("invoiceId")
    @Expose
    private InvoiceId invoiceId;

    /**
     * Reads email before invoiceId to mirror writeToParcel; readParcelable returns null for any
     * value that was written as null.
     */
    public LuckyDrawLabel(Parcel in) {
        email = in.readParcelable(Email.class.getClassLoader());
        invoiceId = in.readParcelable(InvoiceId.class.getClassLoader());
    }

    public static final Creator<LuckyDrawLabel> CREATOR = new Creator<LuckyDrawLabel>() {
        @Override
        public LuckyDrawLabel createFromParcel(Parcel in) {
            return new LuckyDrawLabel(in);
        }

        @Override
        public LuckyDrawLabel[] newArray(int size) {
            return new LuckyDrawLabel[size];
        }
    };

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public InvoiceId getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(InvoiceId invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its contents, which is why the
        // reading side passes a class loader.
        dest.writeParcelable(email, flags);
        dest.writeParcelable(invoiceId, flags);
    }
}
