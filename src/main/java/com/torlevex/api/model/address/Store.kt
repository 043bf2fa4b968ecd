/*
 * Holds one store's data, read from JSON through Gson field names and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same fields in
 * the same fixed order, so a field added to one must be added at the same position in the other.
 * The address and name getters choose the Arabic or English text from the app language held by
 * CountryPrefManager, and create that singleton on first use. clone gives a shallow copy, and the
 * CREATOR companion rebuilds instances from a Parcel.
 */
package com.torlevex.api.model.address

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.sydevan.me.data.model.DineInTableNo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.api.model.config.AdvanceOrderService
import com.torlevex.preference.CountryPrefManager
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.EmptyStringChecker

class Store : Parcelable, Cloneable {

    /**
     * Reading name never gives null: a store parsed without a "name" key reads as "".
     * writeToParcel then writes "", so after a round trip the field holds "" rather than null.
     */
    @SerializedName("name")
    var name: String? = null
        get() {
            return if (field == null) "" else field
        }

    /**
     * Same null-to-empty rule as name, so storeAddress is written to the parcel as "" when unset.
     */
    @SerializedName("address")
    var storeAddress: String? = null
        get() {
            return if (field == null) "" else field
        }

    /**
     * Has no JSON key annotation, but it is still parcelled, near the end of the field order.
     */
    var isApproxDistanceShowing = false

    @Expose
    @SerializedName("storeIdAs")
    var id: String? = null

    @Expose
    @SerializedName("storeId")
    var storeId = 0

    @Expose
    @SerializedName("countryId")
    var countryId = 0

    @Expose
    @SerializedName("provinceId")
    var provinceId = 0

    @Expose
    @SerializedName("menuId")
    var menuId = 0

    @Expose
    @SerializedName("areaId")
    var areaId = 0

    @Expose
    @SerializedName("streetId")
    var streetId = 0

    @Expose
    @SerializedName("districtId")
    var districtId = 0

    @Expose
    @SerializedName("mapId")
    var mapId = 0

    @Expose
    @SerializedName("name_en")
    var nameEn: String? = null

    @Expose
    @SerializedName("name_ar")
    var nameAr: String? = null

    @Expose
    @SerializedName("phone1")
    var phone1: String? = null

    @Expose
    @SerializedName("phone2")
    var phone2: String? = null

    @Expose
    @SerializedName("services")
    var services: Services? = null

    @Expose
    @SerializedName("active")
    var active = 0

    @Expose
    @SerializedName("active_status")
    var active_status = 0

    @Expose
    @SerializedName("location")
    var location: Location? = null

    @Expose
    @SerializedName("address_en")
    var addressEn: String? = null

    @Expose
    @SerializedName("address_ar")
    var addressAr: String? = null

    @Expose
    @SerializedName("startTime")
    var startTime: String? = null

    @Expose
    @SerializedName("endTime")
    var endTime: String? = null

    @Expose
    @SerializedName("isSelected")
    var isSelected = false

    @Expose
    @SerializedName("isOnline")
    var isOnline = false

    @Expose
    @SerializedName("addressType")
    var addressType: String? = null

    @Expose
    @SerializedName("addressSubType")
    var addressSubType: String? = null

    @SerializedName("menuTempId")
    var menuTempId = 0

    var deliveryInstructions: String? = null

    @SerializedName("advanceOrder")
    var advanceOrder: AdvanceOrderService? = null

    @Expose
    @SerializedName("cityId")
    var cityId = 0

    var storeDistance: Long = 0

    var isNearestLoc = false

    @SerializedName("dintable_info")
    var dintableInfo = 0

    var storeStatusType = 0

    @SerializedName("nextday")
    var nextday = 0

    var distance: String? = null

    var storeStatusMessage: String? = null

    var displacement = 0f

    /**
     * The JvmName makes the Java getter isCurrentOrderModeActive instead of
     * getCurrentOrderModeActive.
     */
    @get:JvmName("isCurrentOrderModeActive")
    var currentOrderModeActive = false

    @SerializedName("home_version")
    var homeVersion: String? = null
    /**
     * Nullable here, but writeToParcel stores null as 0L and the Parcel constructor reads a plain
     * long, so a null table number comes back as 0.
     */
    var dineInTableNo: Long? = null

    @SerializedName("displayTableNo")
    var dineInTableNoObj: DineInTableNo? = null

    @SerializedName("promiseTime")
    var promiseTime = 0

    @SerializedName("promTimDelElig")
    var eligibleForPromissTime = 0

    @SerializedName("prepTimeBuf")
    var storePrepTimeBuff = 0


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Store {
        // Object.clone copies field values only, so the copy shares the same services, location,
        // advanceOrder and dineInTableNoObj objects with the original.
        return super.clone() as Store
    }

    /**
     * Returns 0, meaning the parcelled data contains no file descriptors.
     */
    override fun describeContents() = 0
    /**
     * Reads each value in exactly the order writeToParcel writes it, because a Parcel has no field
     * names and any shift would misread every later value.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        storeId = parcel.readInt()
        countryId = parcel.readInt()
        provinceId = parcel.readInt()
        menuId = parcel.readInt()
        areaId = parcel.readInt()
        streetId = parcel.readInt()
        districtId = parcel.readInt()
        mapId = parcel.readInt()
        nameEn = parcel.readString()
        nameAr = parcel.readString()
        phone1 = parcel.readString()
        phone2 = parcel.readString()
        services = parcel.readParcelable(Services::class.java.classLoader)
        active = parcel.readInt()
        active_status = parcel.readInt()
        location = parcel.readParcelable(Location::class.java.classLoader)
        addressEn = parcel.readString()
        addressAr = parcel.readString()
        startTime = parcel.readString()
        endTime = parcel.readString()
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        isSelected = parcel.readByte().toInt() != 0
        isOnline = parcel.readByte().toInt() != 0
        addressType = parcel.readString()
        addressSubType = parcel.readString()
        menuTempId = parcel.readInt()
        // The name and storeAddress setters take the parcelled string as it is, and the parcelled
        // string is already "" rather than null, because the getters wrote it.
        name = parcel.readString()
        storeAddress = parcel.readString()
        deliveryInstructions = parcel.readString()
        // storeAddress is written twice in writeToParcel, so it is read twice here to keep the
        // following fields aligned, and the second read sets the final value.
        storeAddress = parcel.readString()
        advanceOrder = parcel.readParcelable(AdvanceOrderService::class.java.classLoader)
        cityId = parcel.readInt()
        storeDistance = parcel.readLong()
        isNearestLoc = parcel.readByte().toInt() != 0
        dintableInfo = parcel.readInt()
        storeStatusType = parcel.readInt()
        distance = parcel.readString()
        storeStatusMessage = parcel.readString()
        displacement = parcel.readFloat()
        currentOrderModeActive = parcel.readByte().toInt() != 0
        nextday = parcel.readInt()
        homeVersion = parcel.readString()
        dineInTableNo = parcel.readLong()
        dineInTableNoObj = parcel.readParcelable(DineInTableNo::class.java.classLoader)
        isApproxDistanceShowing = parcel.readByte().toInt() != 0
        promiseTime = parcel.readInt()
        eligibleForPromissTime = parcel.readInt()
        storePrepTimeBuff = parcel.readInt()
    }

    /**
     * Explicit accessors for active_status, next to the property's own generated accessors.
     */
    fun getActiveStatus(): Int {
        return active_status
    }

    fun setActiveStatus(value: Int) {
        active_status = value
    }

    val address: String?
        get() {
            // Creates the CountryPrefManager singleton if none exists yet, so the instance!! on
            // the next line cannot fail on a null instance.
            if (CountryPrefManager.instance == null) {
                CountryPrefManager.instance = CountryPrefManager()
            }
            val languages = CountryPrefManager.instance!!.appLanguage
            // only ensures the config holder is initialised
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = ConfigHolder()
            }
            // Compares ignoring case, so "Ar", "ar" and "AR" all choose addressAr, and any other
            // language chooses addressEn.
            return if (languages.equals("Ar", ignoreCase = true))
                addressAr
            else
                addressEn
        }


    /**
     * Chooses addressAr only when the language is non-empty and equals "ar" ignoring case. For
     * example, "AR" gives addressAr, while "en" or an empty language gives addressEn.
     */
    val localizedAddress: String?
        get() {
            if (CountryPrefManager.instance == null) {
                CountryPrefManager.instance = CountryPrefManager()
            }
            val languages = CountryPrefManager.instance!!.appLanguage
            return if (!EmptyStringChecker.isEmpty(languages) && languages.equals(
                    "ar",
                    ignoreCase = true
                )
            )
                addressAr
            else
                addressEn
        }
    /**
     * Uses the same language rule as localizedAddress but returns the raw nameAr or nameEn, which
     * can be null, unlike the name getter.
     */
    val localizedName: String?
        get() {
            if (CountryPrefManager.instance == null) {
                CountryPrefManager.instance = CountryPrefManager()
            }
            val languages = CountryPrefManager.instance!!.appLanguage
            return if (!EmptyStringChecker.isEmpty(languages) && languages.equals(
                    "ar",
                    ignoreCase = true
                )
            )
                nameAr
            else
                nameEn
        }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Any exception is caught
     * and logged, not rethrown, so the parcel may hold only the values written before the failure.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        try {
            parcel.writeString(id)
            parcel.writeInt(storeId)
            parcel.writeInt(countryId)
            parcel.writeInt(provinceId)
            parcel.writeInt(menuId)
            parcel.writeInt(areaId)
            parcel.writeInt(streetId)
            parcel.writeInt(districtId)
            parcel.writeInt(mapId)
            parcel.writeString(nameEn)
            parcel.writeString(nameAr)
            parcel.writeString(phone1)
            parcel.writeString(phone2)
            parcel.writeParcelable(services, flags)
            parcel.writeInt(active)
            parcel.writeInt(active_status)
            parcel.writeParcelable(location, flags)
            parcel.writeString(addressEn)
            parcel.writeString(addressAr)
            parcel.writeString(startTime)
            parcel.writeString(endTime)
            parcel.writeByte((if (isSelected) 1 else 0).toByte())
            parcel.writeByte((if (isOnline) 1 else 0).toByte())
            parcel.writeString(addressType)
            parcel.writeString(addressSubType)
            parcel.writeInt(menuTempId)
            // Goes through the getters, so a null name or storeAddress is written as "".
            parcel.writeString(name)
            parcel.writeString(storeAddress)
            parcel.writeString(deliveryInstructions)
            parcel.writeString(storeAddress)
            parcel.writeParcelable(advanceOrder, flags)
            parcel.writeInt(cityId)
            parcel.writeLong(storeDistance)
            parcel.writeByte((if (isNearestLoc) 1 else 0).toByte())
            parcel.writeInt(dintableInfo)
            parcel.writeInt(storeStatusType)
            parcel.writeString(distance)
            parcel.writeString(storeStatusMessage)
            parcel.writeFloat(displacement)
            parcel.writeByte((if (currentOrderModeActive) 1 else 0).toByte())
            parcel.writeInt(nextday)
            parcel.writeString(homeVersion)
            // A null table number is written as 0L, because writeLong needs a value.
            parcel.writeLong(dineInTableNo ?: 0L)
            parcel.writeParcelable(dineInTableNoObj, flags)

            // Written after dineInTableNoObj, matching where the Parcel constructor reads it.
            parcel.writeByte((if (isApproxDistanceShowing) 1 else 0).toByte())

            parcel.writeInt(promiseTime)
            parcel.writeInt(eligibleForPromissTime)
            parcel.writeInt(storePrepTimeBuff)
        } catch (e: Exception) {
            Log.e("TAG", "Exception at write to parse" + e.toString())
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild a Store from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
