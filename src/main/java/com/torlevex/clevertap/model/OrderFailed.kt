/*
 * Describes a failed order by status, id, failure reason and payment method, all non-null strings,
 * and makes it Parcelable. writeToParcel writes the four values in declaration order, and
 * OrderFailedCreator reads them back in the same order. The companion publishes that creator as
 * CREATOR for the framework to find. Equality and hashing compare all four fields.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class OrderFailed(

    public val orderStatus: String,

    public val orderId: String,

    public val failureReason: String,

    public val paymentMethod: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderFailed) return false

        if (orderStatus != other.orderStatus) return false
        if (orderId != other.orderId) return false
        if (failureReason != other.failureReason) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    /**
     * With values "a", "b", "c", "d" the hash is ((97*31+98)*31+99)*31+100 = 2987074; larger
     * inputs wrap around Int without error.
     */
    public override fun hashCode(): Int {
        var result = orderStatus.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + failureReason.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        return result
    }

    public override fun toString(): String =
        "OrderFailed(orderStatus=$orderStatus, " +
            "orderId=$orderId, failureReason=$failureReason, paymentMethod=$paymentMethod)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(orderStatus)
        dest.writeString(orderId)
        dest.writeString(failureReason)
        dest.writeString(paymentMethod)
    }

    public class OrderFailedCreator : Parcelable.Creator<OrderFailed> {
        override fun createFromParcel(parcel: Parcel): OrderFailed =
            OrderFailed(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        /**
         * Returns an array of nulls of the requested size for the framework to fill; a negative
         * size throws.
         */
        override fun newArray(size: Int): Array<OrderFailed?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<OrderFailed> = OrderFailedCreator()
    }
}
