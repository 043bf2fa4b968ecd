/*
 * Carries a pop-up title and description that Gson fills from the JSON keys "title" and
 * "description", and flattens both into an Android Parcel. Each nested object is preceded by a 0/1
 * flag, and the Parcel constructor reads flags and objects in the same title-then-description
 * order.
 */
package com.sydevan.me.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AmountInfoPopUpDetail(

    @field:SerializedName("title")
	val title: Title?,

    @field:SerializedName("description")
	val description: Description?
): Parcelable {

	// Each nullable field is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (title == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object writes its own fields right after the flag, which is where the
			// Parcel constructor expects to read them.
			title.writeToParcel(parcel, flags)
		}
		if (description == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			description.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR: Parcelable.Creator<AmountInfoPopUpDetail> {
		override fun createFromParcel(parcel: Parcel): AmountInfoPopUpDetail {
			return AmountInfoPopUpDetail(parcel)
		}

		override fun newArray(size: Int): Array<AmountInfoPopUpDetail?> {
			return arrayOfNulls(size)
		}
	}
}
