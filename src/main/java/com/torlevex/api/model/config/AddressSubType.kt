/*
 * Holds one configurable service or address type read from JSON by Gson, with flags for enabling
 * and visibility, a display order and names in two languages. It can be passed between Android
 * components as a Parcelable, sorted by sequence through compareTo, and asked for the name that
 * suits the current app language. The parcel constructor and writeToParcel must keep their fields
 * in the same order, since the parcel has no keys.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

open class AddressSubType() : Parcelable, Comparable<Any> {

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * The JvmName annotations here and below give Java callers isEnable-style getters instead of
     * getEnable.
     */
    @SerializedName("enable")
    @Expose
    @get:JvmName("isEnable")
    var enable: Boolean = false

    @SerializedName("visible")
    @Expose
    @get:JvmName("isVisible")
    var visible: Boolean = false
    var isSelected: Boolean = false

    @SerializedName("visibleOnHome")
    @Expose
    private var visibleOnHome: Boolean = false

    @SerializedName("default")
    @Expose
    @get:JvmName("isDefault")
    var default: Boolean = false

    @SerializedName("sequence")
    @Expose
    var sequence: Int = 0

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("imageAlt")
    @Expose
    var imageAlt: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("nameAr")
    @Expose
    var nameAr: String? = null

    @SerializedName("comingSoon")
    @Expose
    @get:JvmName("isComingSoon")
    var comingSoon: Boolean = false

    var isSelectedService: Boolean = false

    @SerializedName("ServiceTypeVisibilityOnHome")
    @Expose
    @get:JvmName("isServiceTypeVisibilityOnHome")
    var serviceTypeVisibilityOnHome: Boolean = false

    @SerializedName("ServiceTypeVisibilityOnLocation")
    @Expose
    @get:JvmName("isServiceTypeVisibilityOnLocation")
    var serviceTypeVisibilityOnLocation: Boolean = false

    /**
     * Fields not passed here keep their defaults: false, 0 or null.
     */
    constructor(type: String?, enable: Boolean, visible: Boolean) : this() {
        this.enable = enable
        this.type = type
        this.visible = visible
    }


    constructor(type: String?, enable: Boolean) : this() {
        this.enable = enable
        this.type = type
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans are one byte each, any
     * nonzero byte meaning true.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        enable = parcel.readByte() != 0.toByte()
        visible = parcel.readByte() != 0.toByte()
        visibleOnHome = parcel.readByte() != 0.toByte()
        default = parcel.readByte() != 0.toByte()
        sequence = parcel.readInt()
        image = parcel.readString()
        imageAlt = parcel.readString()
        name = parcel.readString()
        nameAr = parcel.readString()
        serviceTypeVisibilityOnHome = parcel.readByte() != 0.toByte()
        serviceTypeVisibilityOnLocation = parcel.readByte() != 0.toByte()
        comingSoon = parcel.readByte() != 0.toByte()
        isSelectedService = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
    }


    /**
     * Orders by ascending sequence: sequence 3 against 5 gives -2, so the 3 sorts first; anything
     * that is not an AddressSubType compares as equal.
     */
    override fun compareTo(other: Any): Int {
        return if (other is AddressSubType) {
            sequence - other.sequence
        } else {
            0
        }
    }

    /**
     * Creates the CountryPrefManager singleton if it is not yet set, then returns nameAr for
     * Arabic and name otherwise; either may be null if the JSON lacked it.
     */
    fun getLocalizedName(): String? {
        if (CountryPrefManager.instance == null)
            CountryPrefManager.setInstance()

        return if (CountryPrefManager.instance!!.isArabic()) {
            nameAr
        } else {
            name
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as byte 1 or 0; the order here is the parcel layout the Parcel constructor
     * relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeByte(if (visible) 1 else 0)
        parcel.writeByte(if (visibleOnHome) 1 else 0)
        parcel.writeByte(if (default) 1 else 0)
        parcel.writeInt(sequence)
        parcel.writeString(image)
        parcel.writeString(imageAlt)
        parcel.writeString(name)
        parcel.writeString(nameAr)
        parcel.writeByte(if (serviceTypeVisibilityOnHome) 1 else 0)
        parcel.writeByte(if (serviceTypeVisibilityOnLocation) 1 else 0)
        parcel.writeByte(if (comingSoon) 1 else 0)
        parcel.writeByte(if (isSelectedService) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }


    fun isVisibleOnHome(): Boolean {
        return serviceTypeVisibilityOnHome
    }

    fun isVisibleOnLocation(): Boolean {
        return serviceTypeVisibilityOnLocation
    }

    fun setVisibleOnHome(serviceTypeVisibilityOnHome: Boolean) {
        this.serviceTypeVisibilityOnHome = serviceTypeVisibilityOnHome
    }

    fun setVisibleOnLocation(serviceTypeVisibilityOnLocation: Boolean) {
        this.serviceTypeVisibilityOnLocation = serviceTypeVisibilityOnLocation
    }

    companion object CREATOR : Parcelable.Creator<AddressSubType> {
        override fun createFromParcel(parcel: Parcel): AddressSubType {
            return AddressSubType(parcel)
        }

        override fun newArray(size: Int): Array<AddressSubType?> {
            return arrayOfNulls(size)
        }
    }


}
