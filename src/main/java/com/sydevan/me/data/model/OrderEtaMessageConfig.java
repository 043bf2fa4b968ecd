/*
 * Holds a config block that Gson reads from JSON and that Android components pass to each other as
 * a Parcelable: an enabled flag, two EnArModel values under "message" and "eta", and a list of
 * order mode strings. isCurrentOrderModeEnabled checks the address subtype of a SavedAddress's
 * store against that list. The Parcel constructor and writeToParcel must keep the same field
 * order: flag, message, eta, modes.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.SavedAddress;

import app.core.data.util.tracking.analytics.CartTextFormatter;

public class OrderEtaMessageConfig implements Parcelable {
    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("message")
    private EnArModel message;

    @Expose
    @SerializedName("eta")
    private EnArModel eta;

    @Expose
    @SerializedName("orderModes")
    private String[] orderModes;

    /**
     * Reads the fields in the exact order writeToParcel writes them. The flag arrives as one byte,
     * and any nonzero value means true.
     */
    public OrderEtaMessageConfig(Parcel in) {
        enabled = in.readByte() != 0;
        message = in.readParcelable(EnArModel.class.getClassLoader());
        eta = in.readParcelable(EnArModel.class.getClassLoader());
        orderModes = in.createStringArray();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public EnArModel getEta() {
        return eta;
    }

    public EnArModel getMessage() {
        return message;
    }

    public String[] getOrderModes() {
        return orderModes;
    }

    /**
     * Returns true only when the store's address subtype matches one of the configured order
     * modes, ignoring case, after "STORE" is rewritten to "PICKUP". It returns false for a null or
     * empty mode list, a null address or store, or an empty subtype. For example, modes
     * {"delivery", "pickup"} and subtype "Store" match on "pickup". The enabled flag is not
     * consulted here, and the method holds the instance monitor while it runs.
     */
    public synchronized boolean isCurrentOrderModeEnabled(SavedAddress savedAddress) {
        boolean isCurrentOrderTypeEnabled = false;
        if (orderModes == null || orderModes.length == 0 || savedAddress == null)
            return false;
        if (savedAddress.getStore() == null || CartTextFormatter.isEmpty(savedAddress.getStore().getAddressSubType()))
            return false;

        String currentOrderMode = savedAddress.getStore().getAddressSubType();
        // A store address corresponds to the pickup order mode
        if (currentOrderMode.equalsIgnoreCase("STORE"))
            currentOrderMode = "PICKUP";
        for (String orderMode : orderModes) {
            // Blank entries in the mode list are skipped, not compared.
            if (CartTextFormatter.isEmpty(orderMode)) continue;
            if (orderMode.equalsIgnoreCase(currentOrderMode)) {
                isCurrentOrderTypeEnabled = true;
                break;
            }
        }

        return isCurrentOrderTypeEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEta(EnArModel eta) {
        this.eta = eta;
    }

    public void setMessage(EnArModel message) {
        this.message = message;
    }

    public void setOrderModes(String[] orderModes) {
        this.orderModes = orderModes;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte, 1 or 0, because the constructor reads it back
        // with readByte.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(message, flags);
        dest.writeParcelable(eta, flags);
        dest.writeStringArray(orderModes);
    }
}
