/*
 * Holds English and Arabic consent texts plus an optional default-checked state from JSON, and
 * copies them through a Parcel. The texts go as plain strings, while the Boolean is written as a
 * presence flag followed by a 0/1 value.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TncConsent(

    @field:SerializedName("En")
	val En: String?,

    @field:SerializedName("Ar")
	val Ar: String?,

    @field:SerializedName("defaultChecked")
	val defaultChecked: Boolean?
): Parcelable {
	/**
	 * Reads the flag first and the value only when the flag is 1, so a stored true arrives as 1, 1
	 * and a null as a single 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(En)
		parcel.writeString(Ar)
		// Presence flag, followed by the value only when present
		if (defaultChecked == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (defaultChecked) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TncConsent> {
		override fun createFromParcel(parcel: Parcel): TncConsent {
			return TncConsent(parcel)
		}

		override fun newArray(size: Int): Array<TncConsent?> {
			return arrayOfNulls(size)
		}
	}

}
