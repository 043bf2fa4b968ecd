/*
 * Carries delivery promise configuration: an on/off flag, message texts, a promise time, a special
 * offers link, and whether the store's own promise time is used. Gson fills it from JSON. In a
 * Parcel, each field is a presence int and then its value, in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.torlevex.api.model.config.deliveryPromiseSettings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryPromiseSettings(
    @SerializedName("enabled")
    @Expose
    val enabled: Boolean? = false,
    @SerializedName("messages")
    @Expose
    val messages: Messages? = Messages(),
    @SerializedName("promiseTime")
    @Expose
    val promiseTime: Int? = 0,
    @SerializedName("specialOffersLink")
    @Expose
    val specialOffersLink: Message? = Message(),
    @SerializedName("useStorePromiseTime")
    @Expose
    val useStorePromiseTime: Boolean? = false,
) : Parcelable {
    /**
     * Each field starts with one flag read, so a reordered or skipped read shifts every later
     * field. For example, enabled=true and promiseTime=30 travel as 1,1 and 1,30.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt() != 0,
        if (parcel.readInt()==0) null else Messages.createFromParcel(parcel),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else Message.createFromParcel(parcel)
        , if (parcel.readInt()==0) null else parcel.readInt() != 0

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints after the presence flag, 1 for true and 0 for false. A null
        // field writes only its single 0.
        if (enabled==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (enabled) 1 else 0)}
        if (messages==null) parcel.writeInt(0) else { parcel.writeInt(1);messages.writeToParcel(parcel, flags)}
        if (promiseTime==null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(promiseTime)}
        if (specialOffersLink==null) parcel.writeInt(0) else { parcel.writeInt(1);specialOffersLink.writeToParcel(parcel, flags)}
        if (useStorePromiseTime==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if(useStorePromiseTime) 1 else 0)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPromiseSettings> {
        override fun createFromParcel(parcel: Parcel): DeliveryPromiseSettings {
            return DeliveryPromiseSettings(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPromiseSettings?> {
            return arrayOfNulls(size)
        }
    }

}
