/*
 * Holds an order message in English and Arabic, each a title and description parsed by Gson, and
 * makes both it and the nested message type Parcelable. The outer writeToParcel writes a presence
 * int before each message and delegates to the nested writeToParcel for present ones. The outer
 * createFromParcel reads each int and calls the nested creator only when it is nonzero, so both
 * sides must keep En before Ar.
 */
package com.sydevan.me.data.model.checkoutApi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDisplayMessage(
    @SerializedName("En")
    val En: DisplayMessageData?,

    @SerializedName("Ar")
    val Ar: DisplayMessageData?
) :Parcelable{


    data class DisplayMessageData(
        @SerializedName("title")
        val title: String?,

        @SerializedName("desc")
        val desc: String?
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(desc)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DisplayMessageData> {
            override fun createFromParcel(parcel: Parcel): DisplayMessageData {
                // Arguments are evaluated left to right, so the first string read becomes title
                // and the second becomes desc, matching the write order.
                return DisplayMessageData(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DisplayMessageData?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<OrderDisplayMessage> {
        override fun createFromParcel(parcel: Parcel): OrderDisplayMessage {
            // For example, En present and Ar null is written as 1, title, desc, 0 and read back
            // the same way.
            return OrderDisplayMessage(
                if (parcel.readInt()==0) null else DisplayMessageData.createFromParcel(parcel),
                if (parcel.readInt()==0) null else DisplayMessageData.createFromParcel(parcel)
                )
        }

        override fun newArray(size: Int): Array<OrderDisplayMessage?> {
            return arrayOfNulls(size)
        }
    }



    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each message is preceded by a presence flag
        if (En == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            En.writeToParcel(parcel, flags)
        }
        if (Ar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            Ar.writeToParcel(parcel, flags)
        }
    }

}
