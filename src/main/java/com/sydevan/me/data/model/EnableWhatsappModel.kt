/*
 * Holds nullable per-platform integer settings for android, ios and pwa, filled by Gson and
 * mutable after creation, and stores them in a Parcel. Each field becomes a 0/1 presence flag,
 * followed by the int only when it is present.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EnableWhatsappModel(

	@field:SerializedName("android")
	var android: Int? = null,

	@field:SerializedName("ios")
	var ios: Int? = null,

	@field:SerializedName("pwa")
	var pwa: Int? = null
): Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// For android = 5 this writes 1 then 5; for null the elvis branch writes only 0, and
			// the constructor reads that as null without consuming a value.
			android?.let {
				parcel.writeInt(1)
				parcel.writeInt(it)
			} ?: parcel.writeInt(0)
			ios?.let {
				parcel.writeInt(1)
				parcel.writeInt(it)
			} ?: parcel.writeInt(0)

			pwa?.let {
				parcel.writeInt(1)
				parcel.writeInt(it)
			} ?: parcel.writeInt(0)

		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EnableWhatsappModel> {
		override fun createFromParcel(parcel: Parcel): EnableWhatsappModel {
			return EnableWhatsappModel(parcel)
		}

		override fun newArray(size: Int): Array<EnableWhatsappModel?> {
			return arrayOfNulls(size)
		}
	}


}
