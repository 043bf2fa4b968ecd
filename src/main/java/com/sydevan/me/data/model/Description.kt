/*
 * Holds an English and an Arabic text from the JSON keys "En" and "Ar" and copies them through a
 * Parcel as two strings.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Description(

    @field:SerializedName("En")
	val en: String?,

    @field:SerializedName("Ar")
	val ar: String?
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	)

	override fun toString(): String {
		return "Description(en=$en, ar=$ar)"
	}

	/**
	 * The order must match the Parcel constructor, en then ar; writeString records a null itself,
	 * so no presence flag is written.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(en)
		parcel.writeString(ar)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Description> {
		override fun createFromParcel(parcel: Parcel): Description {
			return Description(parcel)
		}

		override fun newArray(size: Int): Array<Description?> {
			return arrayOfNulls(size)
		}
	}
}
