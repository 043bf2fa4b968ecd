/*
 * Holds one order from the checkout API: Gson fills the annotated fields from JSON, and the class
 * implements Parcelable so an order can be passed between Android components. writeToParcel and
 * the Parcel constructor must write and read the same fields in the same order. The items, being
 * Gson JsonObjects, cross the parcel as one JSON string that getJsonObjectList parses back. Some
 * values are derived on demand: the preparation timestamp from the bsp status logs, the car hop
 * number from the delivery instructions, and a country-specific status label from
 * OrderStatus.getSt. Equality and hashing use the id, compared without regard to case, together
 * with the status.
 */
package com.torlevex.api.model.checkoutapi

import android.os.Parcel
import android.os.Parcelable
import com.sydevan.me.data.model.checkoutApi.OrderDisplayMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.menu.Asset
import com.torlevex.api.model.menu.PreviousOrderItem
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.PromotionData
import com.torlevex.api.model.order.SdmOrderStatusLog
import com.torlevex.preference.CountryPrefManager
import app.core.data.util.tracking.analytics.EmptyStringChecker
import java.util.Locale
import java.util.Objects

class OrderInfo : Parcelable {
    /**
     * freeItemIds and productIds are never written to the parcel, so an order rebuilt from a
     * Parcel has both null.
     */
    @SerializedName("freeItemIds")
    var freeItemIds: ArrayList<Int>? = null

    @SerializedName("itemIds")
    var productIds: List<Int>? = null

    @Expose
    @SerializedName("status")
    var status: OrderStatus? = null

    @Expose
    @SerializedName("items")
    var items: List<JsonObject>? = null

    @Expose
    @SerializedName("amount")
    var amount: List<Amount>? = null

    /**
     * Has no serialized name and is not parcelled; both constructors set it to false. Java callers
     * see the getter as isFavSelected.
     */
    @get:JvmName("isFavSelected")
    var favSelected: Boolean

    @Expose
    @SerializedName("assets")
    var assets: List<Asset>? = null

    @Expose
    @SerializedName("_id") var id: String? = null

    @Expose
    @SerializedName("cartId") var cartId: String? = null

    @Expose
    @SerializedName("cmsCartRef") var cmsCartRef: Long = 0

    @Expose
    @SerializedName("sdmOrderRef")
    var sdmOrderRef: Long = 0

    @Expose
    @SerializedName("cmsOrderRef") var cmsOrderRef: Long = 0

    @Expose
    @SerializedName("userId") var userId: String? = null

    private var orderId: String? = null

    @Expose
    @SerializedName("address") var address: Address? = null

    @Expose
    @SerializedName("store") var store: Store? = null

    @Expose
    @SerializedName("createdAt") var createdAt: Long = 0

    @Expose
    @SerializedName("updatedAt") var updatedAt: Long = 0

    @Expose
    @SerializedName("payment") var payment: Payment? = null

    @Expose
    @SerializedName("orderType") var orderType: String? = null

    /**
     * The JvmName pair gives Java callers getIsActive/setIsActive for this int flag, which is
     * parcelled with writeInt.
     */
    @Expose
    @get:JvmName("getIsActive")
    @set:JvmName("setIsActive")
    @SerializedName("isActive") var isActive = 0

    @Expose
    @SerializedName("country") var country: String? = null

    @Expose
    @SerializedName("vat") var vat: Amount? = null

    var viewType = 0

    @SerializedName("foodInstr")
    var foodInstr: String? = null

    @SerializedName("menuId")
    var menuId = 0

    @SerializedName("menuTemplateId")
    var menuTemplateId = 0

    @SerializedName("reorderTotalAmount")
    var reorderTotalAmount = 0f

    @SerializedName("contactlessDlvry")
    var contactlessDlvry = 0

    @SerializedName("isBspOrder")
    var isBspOrder = false

    @SerializedName("bsp")
    var bsp: BspInfo? = null

    @SerializedName("dlvryIntr")
    var dlvryIntr: String? = null

    @SerializedName("storeInstr")
    var storeInstr: String? = null

    @SerializedName("promo")
    var promotionData: PromotionData? = null

    @get:JvmName("getuOrderRef")
    @set:JvmName("setuOrderRef")
    @SerializedName("uOrderRef")
    var uOrderRef: String? = null

    /**
     * Private, with the explicit getAdvanceTime/setAdvanceTime pair below as its accessors.
     */
    @SerializedName("advanceTime")
    private var advanceTime: Long = 0

    @SerializedName("typeWrtTimeline")
    var typeWrtTimeline: Int = 0

    @get:JvmName("getIsFavorite")
    @set:JvmName("setIsFavorite")
    @SerializedName("isFavorite")
    var isFavorite: Int = 0

    @SerializedName("displayMessage")
    var orderDisplayMessage: OrderDisplayMessage? = null

    /**
     * Although deprecated, it is still parcelled and restored like the other fields.
     */
    @SerializedName("alohaCheckNumber")
    @Deprecated("we will show orderDisplayNumber instead of alohaCheckNumber on app")
    var storeConfirmationNumber: String? = null

    @SerializedName("webViewStatus")
    var webViewStatus: String? = null

    @SerializedName("menuConfigId")
    var menuConfigId: String? = null

    @SerializedName("orderDisplayNumber")
    var orderDisplayNumber: String? = null

    @SerializedName("qty")
    var quantity = 0

    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("sdmOrderStatusLogs")
    var sdmOrderStatusLog: List<SdmOrderStatusLog>? = null

    @Expose
    @SerializedName("promiseTimeStatus")
    var promiseTimeStatus: String? = null

    @Expose
    @SerializedName("promiseTime")
    var promiseTime = 0

    @SerializedName("kioskDisplayNumber")
    var kioskDisplayNumber: String? = null

    @Expose
    @SerializedName("dineInTableNo")
    var dineInTableNo: Int? = null

    @SerializedName("dlvryInstr")
    var deliveryInstructions: String? = null

    @Expose
    @SerializedName("prepTime")
    var prepTime = 0

    @SerializedName("itemIdAndTypeIds")
    var previousOrderItem: List<PreviousOrderItem>? = null

    // Items are parcelled as a JSON string
    private val itemJsonStr: String
        get() = try {
            // Any exception while serializing yields an empty string, so writing the parcel does
            // not fail because of the items.
            Gson().toJson(items)
        } catch (e: Exception) {
            ""
        }

    private fun getJsonObjectList(s: String?): List<JsonObject>? = try {
        // The TypeToken supplies the full generic list type, which fromJson cannot recover from an
        // erased class. Any parse exception yields an empty ArrayList instead.
        Gson().fromJson<List<JsonObject>>(s, object : TypeToken<ArrayList<JsonObject?>?>() {}.type)
    } catch (e: Exception) {
        ArrayList()
    }

    constructor() {
        favSelected = false
        assets = null
    }

    /**
     * An Int overload that widens to the Long field, for callers that hold the reference as an
     * Int.
     */
    fun setSdmOrderRef(sdmOrderRef: Int) {
        this.sdmOrderRef = sdmOrderRef.toLong()
    }

    /**
     * The return type is nullable, but the backing field is a non-null Long, so the result is
     * never null.
     */
    fun getAdvanceTime(): Long? {
        return advanceTime
    }

    fun setAdvanceTime(advanceTime: Long) {
        this.advanceTime = advanceTime
    }

    val beingPreparedTimestamp: Long?
        get() {
            // Starts at 0L, so 0 means there is no bsp info, the log list is null or empty, or no
            // entry is in fulfillment.
            var beingPreparedTimestamp: Long? = 0L
            bsp?.run {
                if (bspOrderStatusLogs != null && !bspOrderStatusLogs.isEmpty()) {
                    for (bspOrderStatusLog in bspOrderStatusLogs) {
                        // Putting the literal first means a log with a null status just fails the
                        // match. Because of the break, the first matching log wins.
                        if ("InFulfillment".equals(bspOrderStatusLog.bspOrderStatus)) {
                            beingPreparedTimestamp = bspOrderStatusLog.updatedAt
                            break
                        }
                    }
                }
            }
            return beingPreparedTimestamp
        }

    // The car hop number is the part of the delivery instructions before the first comma
    val carHopNo: String
        get() = if (!EmptyStringChecker.isEmpty(deliveryInstructions) && deliveryInstructions!!.contains(",")) {
            // For example, "12 , red car" gives "12". Text without a comma gives "". The trim
            // drops spaces and control characters at both ends.
            deliveryInstructions!!.substring(0, deliveryInstructions!!.indexOf(",")).trim { it <= ' ' }
        } else {
            ""
        }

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
        CLOSED("CLOSED"),

        @SerializedName("COMPLETED")
        COMPLETED("COMPLETED"),

        @SerializedName("DRIVER_ACCEPTED")
        DRIVER_ACCEPTED("DRIVER_ACCEPTED"),

        @SerializedName("ON_HOLD")
        ON_HOLD("ON_HOLD"),

        @SerializedName("NONE")
        NONE("NONE");

        /**
         * Returns the label for this status from the country constants, falling back to the raw
         * code when the constants or the map are missing.
         */
        fun getSt(): String {
            val prefManager = CountryPrefManager.getInstance()
            if (prefManager.getConstants() != null) {
                val hashMap = CountryPrefManager.getInstance().getConstants()!!.orderStatusHashmap
                if (hashMap != null) {
                    val statusData = hashMap[st]
                    // A code with no mapped label is returned unchanged. A mapped label is
                    // upper-cased with the default locale; for example, a label "ready" is
                    // returned as "READY".
                    return if (statusData == null) st
                    else statusData.uppercase(Locale.getDefault())
                }
            }
            return st
        }
    }

    // The order id is the document id
    fun getOrderId(): String? {
        return id
    }

    /**
     * This writes the id field, so getOrderId returns the same value. The private orderId field is
     * separate and is only carried through the parcel.
     */
    fun setOrderId(orderId: String?) {
        id = orderId
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing javaClass means an instance of a subclass is never equal to an OrderInfo.
        if (o == null || javaClass != o.javaClass) return false
        val orderInfo = o as OrderInfo
        // Ids are compared case-insensitively, and hashCode hashes a case-folded id so that
        // equal orders hash alike.
        return id.equals(orderInfo.id, ignoreCase = true) && status == orderInfo.status
    }

    override fun hashCode(): Int {
        // Each character is upper-cased and then lower-cased, so "AbC" and "abc" hash alike,
        // matching the ignoreCase comparison in equals. A null id is hashed as null.
        return Objects.hash(id?.map { it.uppercaseChar().lowercaseChar() }?.joinToString(""), status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with the Parcel constructor; adding, removing or
     * reordering a write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(cartId)
        dest.writeLong(cmsCartRef)
        dest.writeLong(sdmOrderRef)
        dest.writeLong(cmsOrderRef)
        dest.writeString(userId)
        // The private orderId is parcelled, not the id returned by getOrderId, which is written
        // first.
        dest.writeString(orderId)
        dest.writeTypedList(amount)
        dest.writeParcelable(address, flags)
        dest.writeParcelable(store, flags)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
        dest.writeParcelable(payment, flags)
        dest.writeString(orderType)
        dest.writeInt(isActive)
        dest.writeString(country)
        dest.writeParcelable(vat, flags)
        dest.writeInt(viewType)
        dest.writeString(foodInstr)
        dest.writeInt(menuId)
        dest.writeInt(menuTemplateId)
        dest.writeFloat(reorderTotalAmount)
        dest.writeInt(contactlessDlvry)
        // Parcel has no boolean write here, so the flag is stored as the byte 1 or 0 and read back
        // as nonzero.
        dest.writeByte((if (isBspOrder) 1 else 0).toByte())
        dest.writeParcelable(bsp, flags)
        dest.writeString(dlvryIntr)
        dest.writeString(storeInstr)
        dest.writeParcelable(promotionData, flags)
        // The items travel as the JSON text from itemJsonStr, not as typed parcelables.
        dest.writeString(itemJsonStr)
        dest.writeString(uOrderRef)
        dest.writeLong(advanceTime)
        dest.writeInt(typeWrtTimeline)
        dest.writeInt(isFavorite)
        dest.writeParcelable(orderDisplayMessage, flags)
        dest.writeString(storeConfirmationNumber)
        dest.writeString(webViewStatus)
        dest.writeString(menuConfigId)
        dest.writeString(orderDisplayNumber)
        dest.writeInt(quantity)
        dest.writeString(name)
        dest.writeTypedList(sdmOrderStatusLog)
        dest.writeString(promiseTimeStatus)
        dest.writeInt(promiseTime)
        dest.writeString(kioskDisplayNumber)
        // The table number is written as a nullable value, so an order with no table number
        // reads back with a null table number.
        dest.writeValue(dineInTableNo)
        dest.writeString(deliveryInstructions)
        dest.writeInt(prepTime)
        // OrderStatus is an enum and therefore Serializable; a null status is read back as null.
        dest.writeSerializable(status)
        dest.writeTypedList(assets)
        dest.writeTypedList(previousOrderItem)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. favSelected is reset because
     * it is not in the parcel.
     */
    constructor(`in`: Parcel) {
        favSelected = false
        assets = null
        id = `in`.readString()
        cartId = `in`.readString()
        cmsCartRef = `in`.readLong()
        sdmOrderRef = `in`.readLong()
        cmsOrderRef = `in`.readLong()
        userId = `in`.readString()
        orderId = `in`.readString()
        // createTypedArrayList rebuilds each list element with the element type's CREATOR,
        // matching the writeTypedList calls.
        amount = `in`.createTypedArrayList(Amount.CREATOR)
        address = `in`.readParcelable(Address::class.java.classLoader)
        store = `in`.readParcelable(Store::class.java.classLoader)
        createdAt = `in`.readLong()
        updatedAt = `in`.readLong()
        payment = `in`.readParcelable(Payment::class.java.classLoader)
        orderType = `in`.readString()
        isActive = `in`.readInt()
        country = `in`.readString()
        vat = `in`.readParcelable(Amount::class.java.classLoader)
        viewType = `in`.readInt()
        foodInstr = `in`.readString()
        menuId = `in`.readInt()
        menuTemplateId = `in`.readInt()
        reorderTotalAmount = `in`.readFloat()
        contactlessDlvry = `in`.readInt()
        isBspOrder = `in`.readByte().toInt() != 0
        bsp = `in`.readParcelable(BspInfo::class.java.classLoader)
        dlvryIntr = `in`.readString()
        storeInstr = `in`.readString()
        promotionData = `in`.readParcelable(PromotionData::class.java.classLoader)
        val itemJsonStr = `in`.readString()
        // Parses the JSON text back into JsonObjects; malformed text leaves items as an empty
        // list.
        items = getJsonObjectList(itemJsonStr)
        uOrderRef = `in`.readString()
        advanceTime = `in`.readLong()
        typeWrtTimeline = `in`.readInt()
        isFavorite = `in`.readInt()
        orderDisplayMessage = `in`.readParcelable(OrderDisplayMessage::class.java.classLoader)
        storeConfirmationNumber = `in`.readString()
        webViewStatus = `in`.readString()
        menuConfigId = `in`.readString()
        orderDisplayNumber = `in`.readString()
        quantity = `in`.readInt()
        name = `in`.readString()
        sdmOrderStatusLog = `in`.createTypedArrayList(SdmOrderStatusLog.CREATOR)
        promiseTimeStatus = `in`.readString()
        promiseTime = `in`.readInt()
        kioskDisplayNumber = `in`.readString()
        // readValue returns the boxed value written by writeValue, or null when no table number
        // was written.
        dineInTableNo = `in`.readValue(Int::class.java.classLoader) as Int?
        deliveryInstructions = `in`.readString()
        prepTime = `in`.readInt()
        status = `in`.readSerializable() as OrderStatus?
        assets = `in`.createTypedArrayList(Asset.CREATOR)
        previousOrderItem = `in`.createTypedArrayList(PreviousOrderItem.CREATOR)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = object : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(`in`: Parcel): OrderInfo {
                return OrderInfo(`in`)
            }

            override fun newArray(size: Int): Array<OrderInfo?> {
                // The array starts with every slot null; Parcel fills the slots when it reads an
                // array of orders.
                return arrayOfNulls(size)
            }
        }


        /**
         * Returns the uOrderRef of the given history entry, available to Java as a static method.
         */
        @JvmStatic
        fun getSdmOrderReferenceId(orderHistoryList: OrderHistoryList): String? {
            return orderHistoryList.uOrderRef
        }
    }
}
