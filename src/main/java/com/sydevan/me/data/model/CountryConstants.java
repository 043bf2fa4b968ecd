/*
 * Holds two lists of name/value entries read from JSON through Gson under "cartAmount" and
 * "paymentMethod", and passes them between components as a Parcelable. The parcel constructor and
 * writeToParcel both handle cartAmounts first, then paymentMethod. The three map helpers flatten
 * these lists into lookups keyed by entry name. One maps cart amounts to values; the other two map
 * payment methods to either their value or their short name.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.config.CartAmount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class CountryConstants implements Parcelable {

    @SerializedName("cartAmount")
    @Expose
    public List<CartAmount> cartAmounts;

    @SerializedName("paymentMethod")
    @Expose
    public List<CartAmount> paymentMethod;

    /**
     * Both lists have the same element type, so a wrong read order would not fail; it would
     * silently swap the lists. Keep this order matched to writeToParcel.
     */
    public CountryConstants(Parcel in) {
        cartAmounts = in.createTypedArrayList(CartAmount.CREATOR);
        paymentMethod = in.createTypedArrayList(CartAmount.CREATOR);
    }

    public static final Creator<CountryConstants> CREATOR = new Creator<CountryConstants>() {
        @Override
        public CountryConstants createFromParcel(Parcel in) {
            return new CountryConstants(in);
        }

        @Override
        public CountryConstants[] newArray(int size) {
            return new CountryConstants[size];
        }
    };

    /**
     * Builds a fresh map on each call; if a name repeats, the later list entry overwrites the
     * earlier one. The loop throws NullPointerException if cartAmounts is null.
     */
    public HashMap<String, String> getCartAmountHashmap() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (CartAmount cartAmount : cartAmounts) {
            hashMap.put(cartAmount.getName(), cartAmount.getValue());
        }
        return hashMap;
    }

    public List<CartAmount> getCartAmounts() {
        return cartAmounts;
    }

    public List<CartAmount> getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Same walk as getCartAmountHashmap but over paymentMethod, keyed by name with getValue as the
     * value.
     */
    public HashMap<String, String> getPaymentMethodHashmap() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (CartAmount pay : paymentMethod) {
            hashMap.put(pay.getName(), pay.getValue());
        }
        return hashMap;
    }

    /**
     * Walks the same payment list as getPaymentMethodHashmap and uses the same keys, but stores
     * getShortName instead of getValue.
     */
    public HashMap<String, String> getShortPaymentMethodHashmap() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (CartAmount pay : paymentMethod) {
            hashMap.put(pay.getName(), pay.getShortName());
        }
        return hashMap;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor's read order above.
        dest.writeTypedList(cartAmounts);
        dest.writeTypedList(paymentMethod);
    }

}
