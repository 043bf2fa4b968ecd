/*
 * Passes a category id and name through an Android Parcel as two strings, written and read in that
 * order.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryViewed(
    val productCategoryID: String,
    val productCategoryName: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(productCategoryID)
            writeString(productCategoryName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryViewed> {
        override fun createFromParcel(parcel: Parcel): CategoryViewed {
            // If either string reads as null, !! throws a NullPointerException instead of building
            // a partial object, so both fields are always non-null once built.
            return CategoryViewed(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryViewed?> {
            return arrayOfNulls(size)
        }
    }
}
