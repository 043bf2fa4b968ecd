/*
 * Describes one past order returned by the order history API. Gson fills the annotated fields from
 * JSON, and the same object passes between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must list fields in the same order and with the same types. equals
 * and hashCode use the same eleven fields, so two orders match on identity and display data while
 * items, store, address and the other nested data are ignored. The nested OrderStatus enum turns a
 * status into a label that country settings may replace.
 */
package com.torlevex.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.menu.Asset
import com.torlevex.api.model.menu.PreviousOrderItem
import com.torlevex.preference.CountryPrefManager
import java.util.Locale
import java.util.Objects

open class OrderHistoryList() : Cloneable,
    Parcelable {
    /**
     * Client-side selection flag with no SerializedName; the JvmName gives Java callers
     * isFavSelected() instead of getFavSelected().
     */
    @get:JvmName("isFavSelected")
    var favSelected: Boolean = false

    @Expose
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("qty")
    var quantity: Int = 0

    @SerializedName("itemIds")
    var productIds: List<Int>? = null

    @SerializedName("amount")
    var productPrice: Float = 0f

    @SerializedName("itemIdAndTypeIds")
    var previousOrderItem: List<PreviousOrderItem>? = null

    /**
     * JvmName fixes the Java accessors as getuOrderRef/setuOrderRef rather than Kotlin's default
     * getUOrderRef/setUOrderRef.
     */
    @SerializedName("uOrderRef")
    @get:JvmName("getuOrderRef")
    @set:JvmName("setuOrderRef")
    var uOrderRef: String? = null

    @SerializedName("orderDisplayNumber")
    var orderDisplayNumber: String? = null

    @SerializedName("typeWrtTimeline")
    var typeWrtTimeline: Int = 0

    @Expose
    @SerializedName("status")
    var status: OrderStatus? = null

    @Expose
    @SerializedName("createdAt")
    var createdAt: Long = 0

    @SerializedName("name")
    var name: String? = null

    var viewType: Int = 0

    @Expose
    @SerializedName("items")
    var items: List<ProductDbDto>? = null

    @SerializedName("menuId")
    var menuId: Int = 0

    @SerializedName("menuTemplateId")
    var menuTemplateId: Int = 0

    @Expose
    @SerializedName("sdmOrderStatusLogs")
    var sdmOrderStatusLog: List<SdmOrderStatusLog>? = null

    @Expose
    @SerializedName("promiseTime")
    var promiseTime: Int = 0

    @Expose
    @SerializedName("promiseTimeStatus")
    var promiseTimeStatus: String? = null

    @Expose
    @SerializedName("store")
    var store: Store? = null

    @SerializedName("advanceTime")
    var advanceTime: Long = 0

    @SerializedName("orderType")
    var orderType: String? = null

    @Expose
    @SerializedName("address")
    var address: Address? = null

    @Expose
    @SerializedName("assets")
    var assets: List<Asset>? = null

    /**
     * Kept as an Int as it arrives in JSON; JvmName fixes the Java accessor names as getIsFavorite
     * and setIsFavorite.
     */
    @SerializedName("isFavorite")
    @get:JvmName("getIsFavorite")
    @set:JvmName("setIsFavorite")
    var isFavorite: Int = 0

    @SerializedName("alohaCheckNumber")
    var storeConfirmationNumber: String? = null

    @SerializedName("menuConfigId")
    var menuConfigId: String? = null

    @SerializedName("kioskDisplayNumber")
    var kioskDisplayNumber: String? = null

    /**
     * Each constant carries its raw code in st, and the SerializedName on each constant lets Gson
     * map the JSON status string to that constant.
     */
    enum class OrderStatus(private val st: String) {
        @SerializedName("PENDING")
        PENDING("PENDING"),
        @SerializedName("CONFIRMED")
        CONFIRMED("CONFIRMED"),
        @SerializedName("BEING_PREPARED")
        BEING_PREPARED("BEING_PREPARED"),
        @SerializedName("READY")
        READY("READY"),
        @SerializedName("ON_THE_WAY")
        ON_THE_WAY("ON_THE_WAY"),
        @SerializedName("CANCELED")
        CANCELED("CANCELED"),
        @SerializedName("FAILURE")
        FAILURE("FAILURE"),
        @SerializedName("DELIVERED")
        DELIVERED("DELIVERED"),
        @SerializedName("CLOSED")
        CLOSED("CLOSED");

        /**
         * Returns the country-specific label for this status, upper-cased with the default locale,
         * or the raw code when no label applies. For example, if the map holds "Ready" for READY,
         * the result is "READY"; if the map has no READY key, it is also "READY".
         */
        fun getSt(): String {
            // Creates the shared CountryPrefManager on first use so the lookups below have an
            // instance to read.
            if (CountryPrefManager.instance == null) {
                CountryPrefManager.instance = CountryPrefManager()
            }
            // Three fallbacks lead to st: missing constants, a missing status map, or no entry for
            // this code, the last handled by the elvis operator.
            return (if (CountryPrefManager.instance!!.getConstants() != null
            ) {
                if (CountryPrefManager.instance!!.getConstants()!!
                        .getOrderStatusHashmap() != null
                ) CountryPrefManager.instance!!.getConstants()!!
                    .getOrderStatusHashmap()!![st]
                    ?.uppercase(Locale.getDefault()) ?: st
                else st
            } else {
                st
            })
        }
    }

    /**
     * Object.clone makes a shallow copy, so lists, store and address are shared with the original,
     * and changing a nested list changes both.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Rebuilds an order from a Parcel. Each read must match writeToParcel position for position,
     * or every later field is read from the wrong bytes.
     */
    constructor(`in`: Parcel) : this() {
        favSelected = false
        id = `in`.readString()
        quantity = `in`.readInt()
        productPrice = `in`.readFloat()
        uOrderRef = `in`.readString()
        orderDisplayNumber = `in`.readString()
        typeWrtTimeline = `in`.readInt()
        createdAt = `in`.readLong()
        name = `in`.readString()
        viewType = `in`.readInt()
        // createTypedArrayList pairs with writeTypedList and gives back null when a null list was
        // written.
        assets = `in`.createTypedArrayList(Asset.CREATOR)
        previousOrderItem = `in`.createTypedArrayList(PreviousOrderItem.CREATOR)
        address = `in`.readParcelable(Address::class.java.classLoader)
        menuId = `in`.readInt()
        menuTemplateId = `in`.readInt()
        // This second read of orderDisplayNumber matches the second write in writeToParcel, so the
        // two must be kept or removed together.
        orderDisplayNumber = `in`.readString()
        sdmOrderStatusLog = `in`.createTypedArrayList(SdmOrderStatusLog.CREATOR)
        promiseTime = `in`.readInt()
        promiseTimeStatus = `in`.readString()
        store = `in`.readParcelable(Store::class.java.classLoader)
        advanceTime = `in`.readLong()
        orderType = `in`.readString()
        items = `in`.createTypedArrayList(ProductDbDto.CREATOR)
        isFavorite = `in`.readInt()
        // favSelected travels as a single byte: 1 for true, 0 for false.
        favSelected = `in`.readByte().toInt() != 0
        storeConfirmationNumber = `in`.readString()
        menuConfigId = `in`.readString()
        kioskDisplayNumber = `in`.readString()
    }

     /**
      * Requires the exact same runtime class, so an instance of a subclass of this open class
      * never equals a plain OrderHistoryList, even with identical fields.
      */
     override fun equals( obj:  Any?): Boolean {
        if (this === obj) return true
        if (null == obj || javaClass != obj.javaClass) return false

        val orderHistoryList = obj as OrderHistoryList

        if (quantity != orderHistoryList.quantity) return false
        if ((orderHistoryList.productPrice
                .compareTo(productPrice) != 0 )
        ) return false
        if (typeWrtTimeline != orderHistoryList.typeWrtTimeline) return false
        if (createdAt != orderHistoryList.createdAt) return false
        if (viewType != orderHistoryList.viewType) return false
        // Strings and the status enum are compared with Kotlin ==, so two nulls count as equal.
        if (menuConfigId != orderHistoryList.menuConfigId) return false
        if (id != orderHistoryList.id) return false
        if (uOrderRef != orderHistoryList.uOrderRef) return false
        if (orderDisplayNumber != orderHistoryList.orderDisplayNumber) return false
        if (status != orderHistoryList.status) return false
        return name == orderHistoryList.name
    }

    /**
     * Returns the src of the first asset only. It returns an empty string when assets is null or
     * empty, or when the first entry or its src is null.
     */
    fun getImage(): String {
        if (assets != null && assets!!.size > 0 && assets!![0] != null && assets!![0].getSrc() != null) {
            return assets!![0].getSrc()!!
        }
        return ""
    }

    /**
     * Hashes exactly the eleven fields that equals compares, so equal objects get equal hashes; a
     * field added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id, quantity, productPrice,
            uOrderRef, orderDisplayNumber, typeWrtTimeline, status,
            createdAt, name, viewType, menuConfigId
        )
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them; nullable strings and
     * lists carry their own null markers, so the reader can restore null.
     */
    override fun writeToParcel( dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(quantity)
        dest.writeFloat(productPrice)
        dest.writeString(uOrderRef)
        dest.writeString(orderDisplayNumber)
        dest.writeInt(typeWrtTimeline)
        dest.writeLong(createdAt)
        dest.writeString(name)
        dest.writeInt(viewType)
        dest.writeTypedList(assets)
        dest.writeTypedList(previousOrderItem)
        // writeParcelable records the class, so readParcelable can rebuild address with the given
        // class loader, or return null when null was written.
        dest.writeParcelable(address, flags)
        dest.writeInt(menuId)
        dest.writeInt(menuTemplateId)
        dest.writeString(orderDisplayNumber)
        dest.writeTypedList(sdmOrderStatusLog)
        dest.writeInt(promiseTime)
        dest.writeString(promiseTimeStatus)
        dest.writeParcelable(store, flags)
        dest.writeLong(advanceTime)
        dest.writeString(orderType)
        dest.writeTypedList(items)
        dest.writeInt(isFavorite)
        dest.writeByte(if (favSelected) 1.toByte() else 0.toByte())
        dest.writeString(storeConfirmationNumber)
        dest.writeString(menuConfigId)
        dest.writeString(kioskDisplayNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryList> =
            object : Parcelable.Creator<OrderHistoryList> {
                override fun createFromParcel(`in`: Parcel): OrderHistoryList {
                    return OrderHistoryList(`in`)
                }

                override fun newArray(size: Int): Array<OrderHistoryList?> {
                    // Returns an all-null array of the requested size for the framework to fill.
                    return arrayOfNulls(size)
                }
            }
    }
}
