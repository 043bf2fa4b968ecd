/*
 * Holds non-null English and Arabic texts from the JSON keys "En" and "Ar" and copies them through
 * a Parcel as two strings.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SmallOrderFeeTitle(

    @field:SerializedName("En")
	val en: String,

	@field:SerializedName("Ar")
	val ar: String
) : Parcelable {
	/**
	 * Calling toString() on the read value turns a null Parcel string into the text "null", so the
	 * non-null fields never receive null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString().toString(),
		parcel.readString().toString()
	) {
	}

	override fun toString(): String {
		return "SmallOrderFeeTitle(en=$en, ar=$ar)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(en)
		parcel.writeString(ar)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SmallOrderFeeTitle> {
		override fun createFromParcel(parcel: Parcel): SmallOrderFeeTitle {
			return SmallOrderFeeTitle(parcel)
		}

		override fun newArray(size: Int): Array<SmallOrderFeeTitle?> {
			return arrayOfNulls(size)
		}
	}
}
