/*
 * Holds one promotion or coupon as Gson fills it from JSON, and passes it between Android
 * components as a Parcelable. The rule name, short description and terms are picked when read,
 * from per-language fields, using the app language from CountryPrefManager. equals and hashCode
 * compare through those same getters, so whether two deals match can depend on the language set at
 * the time. writeToParcel and the Parcel constructor must list fields in exactly the same order,
 * with each nullable number preceded by a presence byte. CREATOR connects the two for Android.
 */
package com.torlevex.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.api.model.others.DaySlots
import com.torlevex.preference.CountryPrefManager
import app.core.data.util.tracking.analytics.ConfigHolder
import java.util.Objects

open class Deal : Parcelable {
    @Expose
    @SerializedName("categoryId")
    var categoryId = 0

    @SerializedName("surpriseCoupon")
    @set:JvmName("setIsSupriseCoupon")
    var isSupriseCoupon = 0

    @Expose
    @SerializedName("storeWise")
    var storeWise: List<Int>? = null

    /**
     * Defaults to -1 rather than 0. That default survives Gson parsing when the key is absent,
     * because the no-argument constructor runs the field initializers.
     */
    @Expose
    @SerializedName("lapseCouponType")
    var lapseCouponType = -1

    @Expose
    @SerializedName("couponId")
    var couponId: String? = null

    @Expose
    @SerializedName("couponCode")
    var couponCode: String? = null

    @Expose
    @SerializedName("promotionType")
    var promotionType: String? = null

    @Expose
    @SerializedName("discountAmount")
    var discountAmount: Float? = null

    @Expose
    @SerializedName("maxDiscountQty")
    var maxDiscountQty: Double? = null

    @Expose
    @SerializedName("usesPerCoupon")
    var usesPerCoupon: Int? = null

    @Expose
    @SerializedName("usesPerCust")
    var usesPerCust: Int? = null

    @Expose
    @SerializedName("timesUsed")
    var timesUsed: Int? = null

    @Expose
    @SerializedName("dateFrom")
    var dateFrom: String? = null

    @Expose
    @SerializedName("dateTo")
    var dateTo: String? = null

    /**
     * The raw value is only parcelled. getRuleName reads ruleNameEn or ruleNameAr instead, so this
     * field does not affect what it returns.
     */
    @Expose
    @SerializedName("ruleName")
    private var ruleNameRaw: String? = null

    @Expose
    @SerializedName("shortDesc")
    private var shortDescRaw: String? = null

    @Expose
    @SerializedName("activeFlag")
    var activeFlag: Int? = null

    @Expose
    @SerializedName("posId")
    var posId: String? = null

    @Expose
    @SerializedName("maxDiscountAmt")
    var maxDiscountAmt: Double? = null

    /**
     * Java callers see getIsVisible and setIsVisible instead of the default isVisible and
     * setVisible accessor names.
     */
    @Expose
    @SerializedName("isVisible")
    @get:JvmName("getIsVisible")
    @set:JvmName("setIsVisible")
    var isVisible: Int? = null

    @Expose
    @SerializedName("termsAndConds")
    private var temsAndCondsRaw: String? = null

    @Expose
    @SerializedName("tnc_en")
    var tncEn: String? = null

    @Expose
    @SerializedName("tnc_ar")
    var tncAr: String? = null

    @Expose
    @SerializedName("shortDesc_en")
    var shortDescEn: String? = null

    @Expose
    @SerializedName("shortDesc_ar")
    var shortDescAr: String? = null

    @Expose
    @SerializedName("ruleName_en")
    var ruleNameEn: String? = null

    @Expose
    @SerializedName("ruleName_ar")
    var ruleNameAr: String? = null
    /**
     * Has no serialized name of its own but is written to and read from the parcel, so a value set
     * in code survives passing the deal between components.
     */
    var viewType = 0

    @Expose
    @SerializedName("minCartAmt")
    var minCartAmount = 0.0

    @SerializedName("couponHidden")
    var couponNameHidden = 0

    @SerializedName("orderType")
    var orderType: List<String>? = null

    @SerializedName("specialInstrns")
    var specialInstructions: SpecialInstructions? = null

    @Expose
    @SerializedName("surpriseMsg")
    var surpriseDialogMessage: LanguageWiseString? = null

    @Expose
    @SerializedName("surpriseImg")
    var surpriseDialogImage: String? = null

    @Expose
    @SerializedName("surpriseItemImg")
    var surpriseItemImage: String? = null

    @Expose
    @SerializedName("surpriseTitle")
    var surpriseDialogTitle: LanguageWiseString? = null

    @Expose
    @SerializedName("condition")
    var condition: List<CategoryCondition>? = null

    @Expose
    @SerializedName("shippingMethod")
    var shippingMethod: String? = null

    @Expose
    @SerializedName("couponType")
    var couponType: String? = null

    @Expose
    @SerializedName("day_slots")
    var daySlots: DaySlots? = null

    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    var isDisable = false

    @Expose
    @SerializedName("cardType")
    var cardType: String? = null

    @Expose
    @SerializedName("paymentMethod")
    var paymentMethod = 0

    @Expose
    @SerializedName("segmentName")
    var segmentName: String? = null

    @Expose
    @SerializedName("baseCoupon")
    var baseCoupon: String? = null

    @Expose
    @SerializedName("noonPayPromoid")
    var noonPayPromoid: String? = null

    @Expose
    @SerializedName("isUserSpecific")
    var isUserSpecific = 0

    @SerializedName("loyaltyStatus")
    var loyaltyStatus = 0

    /**
     * Returns the same value as the property, giving Java a getIsSupriseCoupon name alongside the
     * property's own isSupriseCoupon getter.
     */
    fun getIsSupriseCoupon(): Int {
        return isSupriseCoupon
    }

    fun setSurpriseCoupon(isSupriseCoupon: Int) {
        this.isSupriseCoupon = isSupriseCoupon
    }

    /**
     * Returns the raw Int from couponHidden rather than a Boolean, so callers compare the number
     * themselves.
     */
    fun isCouponNameHidden(): Int {
        return couponNameHidden
    }

    // Returns the rule name in the app's current language.
    fun getRuleName(): String? {
        // Creates a CountryPrefManager singleton first if none is set, so that one exists before
        // getAppLanguage is called.
        if (CountryPrefManager.getInstance() == null) {
            CountryPrefManager.setInstance(CountryPrefManager())
        }
        val language: String = CountryPrefManager.getAppLanguage()
        if (ConfigHolder.getInstance() == null) {
            ConfigHolder.setInstance(ConfigHolder())
        }
        // Only a language equal to "Ar" in any case picks the Arabic field: "aR" returns
        // ruleNameAr, while "En" or any other value returns ruleNameEn. The chosen field can be
        // null even when the other language has text.
        return if (language.equals("Ar", ignoreCase = true)) {
            ruleNameAr
        } else ruleNameEn
    }

    fun setRuleName(ruleName: String?) {
        this.ruleNameRaw = ruleName
    }

    // Returns the short description in the app's current language.
    fun getShortDesc(): String? {
        if (CountryPrefManager.getInstance() == null) {
            CountryPrefManager.setInstance(CountryPrefManager())
        }
        val language: String = CountryPrefManager.getAppLanguage()
        if (ConfigHolder.getInstance() == null) {
            ConfigHolder.setInstance(ConfigHolder())
        }
        // Chooses the language the same way as getRuleName, so "AR" yields shortDescAr and every
        // other language yields shortDescEn.
        return if (language.equals("Ar", ignoreCase = true)) {
            shortDescAr
        } else shortDescEn
    }

    fun setShortDesc(shortDesc: String?) {
        this.shortDescRaw = shortDesc
    }

    // Returns the terms and conditions in the app's current language.
    fun getTemsAndConds(): String? {
        if (CountryPrefManager.getInstance() == null) {
            CountryPrefManager.setInstance(CountryPrefManager())
        }
        val language: String = CountryPrefManager.getAppLanguage()
        if (ConfigHolder.getInstance() == null) {
            ConfigHolder.setInstance(ConfigHolder())
        }
        // Same language choice as the other getters: "Ar" in any case returns tncAr, anything else
        // returns tncEn.
        return if (language.equals("Ar", ignoreCase = true)) {
            tncAr
        } else tncEn
    }

    fun setTemsAndConds(temsAndConds: String?) {
        this.temsAndCondsRaw = temsAndConds
    }

    /**
     * Gives Gson a no-argument constructor to call, so declared defaults such as lapseCouponType =
     * -1 are in place before JSON values are set.
     */
    constructor() {}
    /**
     * Two deals are equal when couponId, short description and rule name all match ignoring case,
     * with both texts read in the current app language. Kotlin's nullable String.equals treats
     * null on both sides as a match. For example, "sum10" and "SUM10" with matching texts compare
     * equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Deal) return false
        val deal = o
        return if (!couponId.equals(deal.couponId, ignoreCase = true) || !getShortDesc().equals(deal.getShortDesc(), ignoreCase = true) || !getRuleName().equals(deal.getRuleName(), ignoreCase = true)) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // Hashes the same three values that equals compares, taken in the current language and
        // case-folded per character the way equals ignores case, so equal deals hash alike.
        return Objects.hash(foldCase(couponId), foldCase(getShortDesc()), foldCase(getRuleName()))
    }

    /**
     * Uppercases and then lowercases each character, mirroring how an ignore-case comparison
     * matches characters. For example, "SuM10" becomes "sum10". null stays null, and Objects.hash
     * accepts it.
     */
    private fun foldCase(s: String?): String? = s?.map { it.uppercaseChar().lowercaseChar() }?.joinToString("")

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format. Adding, removing or reordering a write needs
     * the same change in the Parcel constructor, or every later field is read from the wrong
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponId)
        dest.writeString(couponCode)
        dest.writeString(promotionType)
        // Each nullable number is a presence byte followed by the value only when present. A
        // discountAmount of 12.5f writes byte 1 and then float 12.5, while null writes just byte
        // 0.
        if (discountAmount == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeFloat(discountAmount!!)
        }
        if (maxDiscountQty == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(maxDiscountQty!!)
        }
        if (usesPerCoupon == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(usesPerCoupon!!)
        }
        if (usesPerCust == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(usesPerCust!!)
        }
        if (timesUsed == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timesUsed!!)
        }
        dest.writeString(dateFrom)
        dest.writeString(dateTo)
        // These raw strings are parcelled separately from the per-language fields written further
        // down, and both sets are restored.
        dest.writeString(ruleNameRaw)
        dest.writeString(shortDescRaw)
        if (activeFlag == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(activeFlag!!)
        }
        dest.writeString(posId)
        if (maxDiscountAmt == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(maxDiscountAmt!!)
        }
        if (isVisible == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(isVisible!!)
        }
        dest.writeString(temsAndCondsRaw)
        dest.writeString(tncEn)
        dest.writeString(tncAr)
        dest.writeString(shortDescEn)
        dest.writeString(shortDescAr)
        dest.writeString(ruleNameEn)
        dest.writeString(ruleNameAr)
        dest.writeDouble(minCartAmount)
        dest.writeInt(couponNameHidden)
        // A null list is written as a marker that createStringArrayList on the read side turns
        // back into null.
        dest.writeStringList(orderType)
        dest.writeInt(viewType)
        dest.writeInt(isSupriseCoupon)
        dest.writeString(shippingMethod)
        dest.writeString(couponType)
        // writeParcelable records the object's class name, so readParcelable can find the matching
        // CREATOR through the class loader given on the read side.
        dest.writeParcelable(daySlots, flags)
        dest.writeByte((if (isDisable) 1 else 0).toByte())
        dest.writeParcelable(specialInstructions, flags)
        dest.writeParcelable(surpriseDialogMessage, flags)
        dest.writeString(surpriseDialogImage)
        dest.writeString(surpriseItemImage)
        dest.writeParcelable(surpriseDialogTitle, 0)
        // writeTypedList stores no class names, so the read side must supply
        // CategoryCondition.CREATOR itself.
        dest.writeTypedList(condition)
        dest.writeString(cardType)
        dest.writeInt(paymentMethod)
        dest.writeInt(lapseCouponType)
        dest.writeString(segmentName)
        dest.writeString(baseCoupon)
        dest.writeString(noonPayPromoid)
        dest.writeInt(isUserSpecific)
        dest.writeInt(loyaltyStatus)
    }

    /**
     * Fields that writeToParcel does not write keep their declared defaults here, so categoryId
     * comes back as 0 and storeWise as null.
     */
    constructor(`in`: Parcel) {
        couponId = `in`.readString()
        couponCode = `in`.readString()
        promotionType = `in`.readString()
        // A 0 presence byte means the value was null and no number follows, so nothing more is
        // read for this field.
        if (`in`.readByte().toInt() == 0) {
            discountAmount = null
        } else {
            discountAmount = `in`.readFloat()
        }
        if (`in`.readByte().toInt() == 0) {
            maxDiscountQty = null
        } else {
            maxDiscountQty = `in`.readDouble()
        }
        if (`in`.readByte().toInt() == 0) {
            usesPerCoupon = null
        } else {
            usesPerCoupon = `in`.readInt()
        }
        if (`in`.readByte().toInt() == 0) {
            usesPerCust = null
        } else {
            usesPerCust = `in`.readInt()
        }
        if (`in`.readByte().toInt() == 0) {
            timesUsed = null
        } else {
            timesUsed = `in`.readInt()
        }
        dateFrom = `in`.readString()
        dateTo = `in`.readString()
        ruleNameRaw = `in`.readString()
        shortDescRaw = `in`.readString()
        if (`in`.readByte().toInt() == 0) {
            activeFlag = null
        } else {
            activeFlag = `in`.readInt()
        }
        posId = `in`.readString()
        if (`in`.readByte().toInt() == 0) {
            maxDiscountAmt = null
        } else {
            maxDiscountAmt = `in`.readDouble()
        }
        if (`in`.readByte().toInt() == 0) {
            isVisible = null
        } else {
            isVisible = `in`.readInt()
        }
        temsAndCondsRaw = `in`.readString()
        tncEn = `in`.readString()
        tncAr = `in`.readString()
        shortDescEn = `in`.readString()
        shortDescAr = `in`.readString()
        ruleNameEn = `in`.readString()
        ruleNameAr = `in`.readString()
        minCartAmount = `in`.readDouble()
        couponNameHidden = `in`.readInt()
        orderType = `in`.createStringArrayList()
        viewType = `in`.readInt()
        isSupriseCoupon = `in`.readInt()
        shippingMethod = `in`.readString()
        couponType = `in`.readString()
        // Uses the DaySlots class loader so the class named in the parcel can be loaded when the
        // object is rebuilt.
        daySlots = `in`.readParcelable(DaySlots::class.java.getClassLoader())
        // Any nonzero byte counts as true, matching the 1 or 0 written for isDisable.
        isDisable = `in`.readByte().toInt() != 0
        specialInstructions = `in`.readParcelable(SpecialInstructions::class.java.getClassLoader())
        surpriseDialogMessage =
            `in`.readParcelable(LanguageWiseString::class.java.getClassLoader())
        surpriseDialogImage = `in`.readString()
        surpriseItemImage = `in`.readString()
        surpriseDialogTitle =
            `in`.readParcelable(LanguageWiseString::class.java.getClassLoader())
        // Reads the list with CategoryCondition.CREATOR directly, matching the name-free layout
        // that writeTypedList produced.
        condition = `in`.createTypedArrayList(CategoryCondition.CREATOR)
        cardType = `in`.readString()
        paymentMethod = `in`.readInt()
        lapseCouponType = `in`.readInt()
        segmentName = `in`.readString()
        baseCoupon = `in`.readString()
        noonPayPromoid = `in`.readString()
        isUserSpecific = `in`.readInt()
        loyaltyStatus = `in`.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Deal?> = object : Parcelable.Creator<Deal?> {
            override fun createFromParcel(`in`: Parcel): Deal? {
                return Deal(`in`)
            }

            // Returns an array of nulls of the requested size for the Parcel machinery to fill.
            override fun newArray(size: Int): Array<Deal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
