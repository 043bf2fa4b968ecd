/*
 * Holds an enabled flag, bilingual message and ETA texts, and a list of order mode names, all read
 * by Gson and carried through parcels. isCurrentOrderModeEnabled compares the store sub-type of a
 * saved address with that list to decide whether the configuration matches the current order. That
 * method does not read the enabled flag, which is exposed separately through getEnabled.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.riderTracking.model.EnArModel;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class OrderEtaMessageConfig implements Parcelable {
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("message")
    @Expose
    private EnArModel message;
    @SerializedName("eta")
    @Expose
    private EnArModel eta;
    @SerializedName("orderModes")
    @Expose
    private String[] orderModes;

    /**
     * Reads the flag byte, message, eta, then the string array, in the order writeToParcel writes
     * them; createStringArray returns null when a null array was written.
     */
    public OrderEtaMessageConfig(Parcel in) {
        enabled = in.readByte() != 0;
        message = in.readParcelable(EnArModel.class.getClassLoader());
        eta = in.readParcelable(EnArModel.class.getClassLoader());
        orderModes = in.createStringArray();
    }

    public static final Creator<OrderEtaMessageConfig> CREATOR = new Creator<OrderEtaMessageConfig>() {
        @Override
        public OrderEtaMessageConfig createFromParcel(Parcel in) {
            return new OrderEtaMessageConfig(in);
        }

        @Override
        public OrderEtaMessageConfig[] newArray(int size) {
            return new OrderEtaMessageConfig[size];
        }
    };

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EnArModel getMessage() {
        return message;
    }

    public void setMessage(EnArModel message) {
        this.message = message;
    }

    public EnArModel getEta() {
        return eta;
    }

    public void setEta(EnArModel eta) {
        this.eta = eta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(message, flags);
        dest.writeParcelable(eta, flags);
        dest.writeStringArray(orderModes);
    }

    public String[] getOrderModes() {
        return orderModes;
    }

    public void setOrderModes(String[] orderModes) {
        this.orderModes = orderModes;
    }

    /**
     * Returns false when the mode list is null or empty, or when the address, its store or the
     * store's sub-type is missing; it returns true only when a non-empty entry equals the
     * sub-type, ignoring case. Example: sub-type "Store" becomes "PICKUP", so modes {"delivery",
     * "pickup"} give true, while sub-type "DELIVERY" with modes {"pickup"} gives false.
     */
    public synchronized boolean isCurrentOrderModeEnabled(SavedAddress savedAddress){
        if(orderModes==null){
            return false;
        }
        if (orderModes.length <= 0){
            return false;
        }
        if(savedAddress==null){
            return false;
        }
        if (savedAddress.getStore() == null) {
            return false;
        }
        // The earlier checks keep a null store from reaching getAddressSubType, and this one makes
        // sure checkResult is non-empty before equalsIgnoreCase is called on it.
        if (EmptyStringChecker.isNullOrEmpty(savedAddress.getStore()
                .getAddressSubType())) {
            return false;
        }
        String checkResult = savedAddress.getStore()
                .getAddressSubType();
        // store orders are configured under the "PICKUP" mode
        if (checkResult.equalsIgnoreCase("STORE")) {
            checkResult = "PICKUP";
        }
        // Null or empty entries in the array are skipped rather than compared, and the first match
        // ends the loop with true.
        for(String item : orderModes){
            if(!EmptyStringChecker.isNullOrEmpty(item)) {
                if (item.equalsIgnoreCase(checkResult)) {
                    return true;
                }
            }
        }
        return false;
    }

}
