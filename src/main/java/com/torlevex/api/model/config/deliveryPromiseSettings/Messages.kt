/*
 * Messages groups the delivery-promise text entries: one CouponShared and eleven MessageWrapper
 * values, mapped to JSON keys through Gson's SerializedName names and passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order: couponShared first, then the eleven wrappers in declaration order.
 * CREATOR sends createFromParcel to that private constructor. Adding, removing or reordering a
 * field in one place but not the other shifts every later read.
 */
package com.torlevex.api.model.config.deliveryPromiseSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin without an argument, each property starts as a new empty object. The
 * types stay nullable, so readers must still handle null.
 */
data class Messages(

    @Expose
    @SerializedName("couponShared")
    val couponShared: CouponShared?= CouponShared(),

    @Expose
    @SerializedName("onTimeDeliveryFail")
    val onTimeDeliveryFail: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("onTimeDeliverySuccess")
    val onTimeDeliverySuccess: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("orderConfirmed")
    val orderConfirmed: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("orderPending")
    val orderPending: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("storeEligible")
    val storeEligible: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("storeEligibleShortMessage")
    val storeEligibleShortMessage: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("storeNotEligible")
    val storeNotEligible: MessageWrapper?= MessageWrapper(),

    @Expose
    @SerializedName("locationStoreNotEligible")
    val locationStoreNotEligible: MessageWrapper?= MessageWrapper(),
    @Expose
    @SerializedName("couponSharedShortMessage")
    val couponSharedShortMessage: MessageWrapper?= MessageWrapper(),
    @Expose
    @SerializedName("eligibleForDeliveryIn")
    val eligibleForDeliveryIn: MessageWrapper?= MessageWrapper(),
    @Expose
    @SerializedName("waitWhileReviewing")
    val waitWhileReviewing: MessageWrapper?= MessageWrapper()


): Parcelable {
    // Each field is preceded by a presence flag: 0 for null, 1 when a value follows.
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()!= 0) CouponShared.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!= 0) MessageWrapper.CREATOR.createFromParcel(parcel) else null
        ) {
    }

    /**
     * Writes twelve flag-and-data pairs, with no data after a 0 flag. For example, if only
     * orderPending is null, the stream holds four full pairs, then a lone 0, then seven more
     * pairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(couponShared == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The nested object writes its data inline into the same parcel rather than through
            // writeParcelable, so no class name is stored. The reader must therefore call
            // CouponShared.CREATOR directly, as the private constructor does.
            couponShared.writeToParcel(parcel, flags)
        }
        if(onTimeDeliveryFail == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            onTimeDeliveryFail.writeToParcel(parcel, flags)
        }
        if(onTimeDeliverySuccess == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            onTimeDeliverySuccess.writeToParcel(parcel, flags)
        }
        if(orderConfirmed == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            orderConfirmed.writeToParcel(parcel, flags)
        }
        if(orderPending == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            orderPending.writeToParcel(parcel, flags)
        }
        if(storeEligible == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            storeEligible.writeToParcel(parcel, flags)
        }
        if(storeEligibleShortMessage == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            storeEligibleShortMessage.writeToParcel(parcel, flags)
        }
        if(storeNotEligible == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            storeNotEligible.writeToParcel(parcel, flags)
        }
        if(locationStoreNotEligible == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            locationStoreNotEligible.writeToParcel(parcel, flags)
        }
        if(couponSharedShortMessage == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            couponSharedShortMessage.writeToParcel(parcel, flags)
        }
        if(eligibleForDeliveryIn == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            eligibleForDeliveryIn.writeToParcel(parcel, flags)
        }
        // waitWhileReviewing is written last. A new field added after it must also be read as the
        // last constructor argument.
        if(waitWhileReviewing == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            waitWhileReviewing.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks up a static member named CREATOR. Naming the companion
     * object CREATOR gives Messages that member.
     */
    companion object CREATOR : Parcelable.Creator<Messages> {
        override fun createFromParcel(parcel: Parcel): Messages {
            return Messages(
                parcel
            )
        }

        override fun newArray(size: Int): Array<Messages?> {
            // Gives a correctly sized array of nulls, which the caller fills in.
            return arrayOfNulls(size)
        }
    }
}
