/*
 * Holds one home-screen widget entry with a type code, an untyped payload, current points and an
 * API-failure flag, set through either secondary constructor or the mutable properties. Parcelling
 * carries a single int, so CREATOR always returns a fresh instance holding the default values.
 */
package com.pelrolia.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

class LoyaltyHomeWidget() : Parcelable {
    /**
     * -1 means no type was set, which is what the no-arg constructor and CREATOR leave.
     */
    var widgetType: Int = -1
    var widgetData: Any? = null
    /**
     * The four-arg constructor turns a null argument into false, so null appears only by direct
     * assignment.
     */
    var isApiFailure: Boolean? = false
    var currentPoints: Int? = 0

    /**
     * isApiFailure stays at its default of false here.
     */
    constructor(
        widgetType: Int,
        widgetData: Any?,
        currentPoints: Int
    ) : this() {
        this.widgetType = widgetType
        this.widgetData = widgetData
        this.currentPoints = currentPoints
    }

    constructor(
        widgetType: Int,
        widgetData: Any?,
        currentPoints: Int,
        isApiFailure: Boolean?
    ) : this() {
        this.widgetType = widgetType
        this.widgetData = widgetData
        this.isApiFailure = isApiFailure ?: false
        this.currentPoints = currentPoints
    }

    // Only a marker value is parcelled; the widget's state is not carried across.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyHomeWidget> {
        override fun createFromParcel(parcel: Parcel): LoyaltyHomeWidget {
            // Reads back the marker so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return LoyaltyHomeWidget()
        }

        override fun newArray(size: Int): Array<LoyaltyHomeWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is exposed as a static field, the name Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyHomeWidget> = Creator()
    }
}
