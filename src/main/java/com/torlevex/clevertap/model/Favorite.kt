/*
 * Records a favourited product's name, id, price currency, category name, category id and price as
 * six non-null strings that can travel in an Android Parcel. writeToParcel emits the six values in
 * declaration order, and FavoriteCreator consumes them in the same order to build a new instance.
 * The @JvmField CREATOR is how the Parcelable machinery finds that creator. Equality, hashing and
 * toString each use all six fields.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class Favorite(

    public val productName: String,

    public val productId: String,

    public val productPriceCurrency: String,

    public val productCategoryName: String,

    public val productCategoryId: String,

    public val productPrice: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Compares every field as text, so a price of "10" and one of "10.0" make two favourites
     * unequal even when they mean the same amount.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Favorite) return false

        if (productName != other.productName) return false
        if (productId != other.productId) return false
        if (productPriceCurrency != other.productPriceCurrency) return false
        if (productCategoryName != other.productCategoryName) return false
        if (productCategoryId != other.productCategoryId) return false
        if (productPrice != other.productPrice) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = productName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productPriceCurrency.hashCode()
        result = 31 * result + productCategoryName.hashCode()
        result = 31 * result + productCategoryId.hashCode()
        result = 31 * result + productPrice.hashCode()
        return result
    }

    public override fun toString(): String =
        "Favorite(productName=$productName, " +
            "productId=$productId, productPriceCurrency=$productPriceCurrency, " +
            "productCategoryName=$productCategoryName, " +
            "productCategoryId=$productCategoryId, productPrice=$productPrice)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(productName)
        dest.writeString(productId)
        dest.writeString(productPriceCurrency)
        dest.writeString(productCategoryName)
        dest.writeString(productCategoryId)
        dest.writeString(productPrice)
    }

    public class FavoriteCreator : Parcelable.Creator<Favorite> {
        /**
         * The order of these reads mirrors writeToParcel; a null string fails at !! with an
         * exception instead of yielding an empty field.
         */
        override fun createFromParcel(parcel: Parcel): Favorite =
            Favorite(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        /**
         * Hands the framework an array of nulls of the requested length to fill.
         */
        override fun newArray(size: Int): Array<Favorite?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Favorite> = FavoriteCreator()
    }
}
