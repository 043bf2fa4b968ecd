package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * It contains basic info of joining bonus the data class is parcelable it
 * has [expiresAt] is Expiry time for joining bonus.
 * it has  [metricAmount] it is amount for joining bonus
 */
data class JoiningBonusInfo(
    @SerializedName("expiresAt")
    val expiresAt: String,
    @SerializedName("metricAmount")
    val metricAmount: String
)
    : Parcelable
{
    // Reads expiresAt then metricAmount, the order writeToParcel writes them; swapping either side
    // silently exchanges the two values.
    constructor(src:Parcel):this(
        src.readString()!!,
        src.readString()!!
    ){

    }

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(expiresAt)
        dest.writeString(metricAmount)
    }

    companion object{
        /**
         * Android finds this creator by the static field name CREATOR, so it must stay JvmField.
         */
        @JvmField
        val CREATOR = object :Parcelable.Creator<JoiningBonusInfo>{
            override fun createFromParcel(parcel: Parcel): JoiningBonusInfo {
                return JoiningBonusInfo(parcel)
            }
            override fun newArray(size: Int): Array<JoiningBonusInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
