/*
 * Captures a product click as three non-null strings (product name, category and price).
 * Parcelable support writes them in that order and reads them back in the same order through
 * ProductClickCreator. CREATOR is the static field the framework uses to find that creator, and
 * equality compares all three values.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class ProductClick(

    public val productName: String,

    public val category: String,

    public val price: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductClick) return false

        if (productName != other.productName) return false
        if (category != other.category) return false
        if (price != other.price) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = productName.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    public override fun toString(): String =
        "ProductClick(productName=$productName, " +
            "category=$category, price=$price)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(productName)
        dest.writeString(category)
        dest.writeString(price)
    }

    public class ProductClickCreator : Parcelable.Creator<ProductClick> {
        /**
         * Price comes back as a string, not a number, and a null from readString throws at the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel): ProductClick =
            ProductClick(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ProductClick?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ProductClick> = ProductClickCreator()
    }
}
