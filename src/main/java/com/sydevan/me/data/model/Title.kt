/*
 * Holds nullable English and Arabic texts from the JSON keys "En" and "Ar" and copies them through
 * a Parcel as two strings, in the same way as Description.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Title(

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
		return "Title(en=$en, ar=$ar)"
	}

	/**
	 * The order must match the Parcel constructor, en before ar; writeString records a null
	 * itself, so no separate flag is needed.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(en)
		parcel.writeString(ar)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Title> {
		override fun createFromParcel(parcel: Parcel): Title {
			return Title(parcel)
		}

		override fun newArray(size: Int): Array<Title?> {
			return arrayOfNulls(size)
		}
	}

}
