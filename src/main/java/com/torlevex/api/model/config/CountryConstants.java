/*
 * Holds two configuration lists of name/value entries, cart amounts and payment methods, and turns
 * them into lookup maps keyed by name. Gson fills the lists from JSON, and the class is a
 * Parcelable. Its constructor reads cartAmounts before paymentMethod to match writeToParcel, even
 * though the fields are declared in the opposite order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class CountryConstants implements Parcelable
{
    public static final Creator<CountryConstants> CREATOR = new Creator<CountryConstants>() {
        @Override
        public CountryConstants createFromParcel(Parcel source) {
            return new CountryConstants(source);
        }

        @Override
        public CountryConstants[] newArray(int size) {
            return new CountryConstants[size];
        }
    };
    @Expose
    @SerializedName("paymentMethod")
    private List<CartAmount> paymentMethod;
    @Expose
    @SerializedName("cartAmount")
    private List<CartAmount> cartAmounts;

    public CountryConstants(Parcel in) {
        cartAmounts = in.createTypedArrayList(CartAmount.CREATOR);
        paymentMethod = in.createTypedArrayList(CartAmount.CREATOR);
    }

    /**
     * Each call builds a new map from cartAmounts. Duplicate names keep the last entry's value, an
     * empty list gives an empty map, and a null list throws NullPointerException in the loop.
     */
    public HashMap<String, String> getCartAmountHashmap() {

        HashMap<String, String> cartAmountHashMap = new HashMap<>();

        for (CartAmount mMessage : cartAmounts) {
            cartAmountHashMap.put(mMessage.getName(), mMessage.getValue());
        }
        return cartAmountHashMap;
    }

    public List<CartAmount> getCartAmounts() {
        return cartAmounts;
    }

    public List<CartAmount> getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Same walk over paymentMethod, mapping each name to its value; it has the same duplicate and
     * null behaviour as getCartAmountHashmap.
     */
    public HashMap<String, String> getPaymentMethodHashmap() {

        HashMap<String, String> paymentAmountHashMap = new HashMap<>();

        for (CartAmount mMessage : paymentMethod) {
            paymentAmountHashMap.put(mMessage.getName(), mMessage.getValue());
        }

        return paymentAmountHashMap;

    }

    /**
     * Walks paymentMethod like getPaymentMethodHashmap but maps each name to getShortName(). For
     * example, an entry named x with value v and short name s gives {x=s} here and {x=v} there.
     */
    public HashMap<String, String> getShortPaymentMethodHashmap() {

        HashMap<String, String> paymentAmountHashMap = new HashMap<>();

        for (CartAmount mMessage : paymentMethod) {
            paymentAmountHashMap.put(mMessage.getName(), mMessage.getShortName());
        }

        return paymentAmountHashMap;

    }

    public void setCartAmounts(List<CartAmount> cartAmounts) {
        this.cartAmounts = cartAmounts;
    }

    public void setPaymentMethod(List<CartAmount> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cartAmounts first, matching the constructor's read order rather than the field
     * declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cartAmounts);
        dest.writeTypedList(paymentMethod);
    }

}
