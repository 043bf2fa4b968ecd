/*
 * Carries a customised product's id, name, price, price currency, category and category id as six
 * non-null strings that can be written to and restored from an Android Parcel. writeToParcel
 * writes them in declaration order and ProductCustomisedCreator reads them back in that order, so
 * the two must change together. The companion's CREATOR is the static hook the Parcelable
 * machinery calls. equals and hashCode use every field by value.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class ProductCustomised(

    public val productId: String,

    public val productName: String,

    public val productPrice: String,

    public val productPriceCurrency: String,

    public val productCategory: String,

    public val productCategoryId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Compares all six strings, so two instances with the same productId but different prices are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCustomised) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productPrice != other.productPrice) return false
        if (productPriceCurrency != other.productPriceCurrency) return false
        if (productCategory != other.productCategory) return false
        if (productCategoryId != other.productCategoryId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productPrice.hashCode()
        result = 31 * result + productPriceCurrency.hashCode()
        result = 31 * result + productCategory.hashCode()
        result = 31 * result + productCategoryId.hashCode()
        return result
    }

    public override fun toString(): String =
        "ProductCustomised(productId=$productId, " +
            "productName=$productName, productPrice=$productPrice, " +
            "productPriceCurrency=$productPriceCurrency, productCategory=$productCategory, " +
            "productCategoryId=$productCategoryId)"

    /**
     * Field order here starts with productId, unlike Favorite, which writes productName first;
     * each class must match only its own creator.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(productPrice)
        dest.writeString(productPriceCurrency)
        dest.writeString(productCategory)
        dest.writeString(productCategoryId)
    }

    public class ProductCustomisedCreator : Parcelable.Creator<ProductCustomised> {
        /**
         * Reads six strings in the order they were written above; a null from readString throws at
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): ProductCustomised =
            ProductCustomised(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ProductCustomised?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ProductCustomised> = ProductCustomisedCreator()
    }
}
