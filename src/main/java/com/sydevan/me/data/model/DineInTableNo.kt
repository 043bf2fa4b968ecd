/*
 * Holds three integer settings that Gson reads from "enabled", "mandatory" and "editable", each
 * defaulting to 0 when the constructor is called without them, and passes them through a Parcel as
 * three plain ints.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DineInTableNo(

    @field:Expose
    @field:SerializedName("enabled")
	val enabled: Int = 0,

    @field:Expose
    @field:SerializedName("mandatory")
	val mandatory: Int = 0,

    @field:Expose
    @field:SerializedName("editable")
	val editable: Int = 0
) : Parcelable {


	companion object CREATOR : Parcelable.Creator<DineInTableNo> {
		override fun createFromParcel(parcel: Parcel): DineInTableNo {
			return DineInTableNo(parcel)
		}

		override fun newArray(size: Int): Array<DineInTableNo?> {
			return arrayOfNulls(size)
		}
	}


	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt()
	)

	/**
	 * Writes in the same enabled, mandatory, editable order the Parcel constructor reads;
	 * reordering either side swaps the values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(enabled)
		parcel.writeInt(mandatory)
		parcel.writeInt(editable)

	}

	override fun describeContents(): Int {
		return 0
	}
}
