package com.torlevex.api.db.entity.others

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.core.data.util.tracking.analytics.EmptyStringChecker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductTable
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.homeresponse.DisplayDay
import com.torlevex.api.model.menu.Asset
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.Item
import com.torlevex.api.model.others.DaySlots
import kotlin.jvm.JvmStatic

object ParcelableUtil {
    /**
     * [T] should instantiate data in the `Object(Parcel in)` constructor
     * generally doesn't check what's inside! Beware!
     */
    @JvmStatic
    fun <T : Parcelable> unmarshall(bytes: ByteArray?, creator: Parcelable.Creator<T>): T {
        // A null array throws NullPointerException here rather than yielding an empty object.
        val parcel = unmarshall(bytes!!)
        try {
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Given a byte array, create and return a [Parcel].
     *
     * @param bytes marshalled bytes.
     * @return a parcel.
     */
    @JvmStatic
    fun unmarshall(bytes: ByteArray): Parcel {
        // The parcel is returned unrecycled; whoever receives it owns it and must recycle it.
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end of the data, so it is rewound to 0 before the
        // creator reads from it.
        parcel.setDataPosition(0)

        return parcel
    }

    /**
     * Given a parceable object, use [Parcel.marshall] to get the bytes and return them.
     *
     * @param parceable what you want bytes of.
     * @return bytes.
     */
    @JvmStatic
    fun marshall(parceable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        // Flags 0 write the object as plain data, not as a method return value.
        parceable.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        // The bytes were already copied out by marshall, so the parcel can go back to the pool
        // before returning.
        parcel.recycle()

        return bytes
    }

    /*for setting details in string format*/
    fun setDaySlotsString(list: List<DaySlots?>?): String? {
        // Gson writes a null list as the text null, which the matching getter reads back as null.
        return Gson().toJson(list)
    }

    /*for getting details in gson format*/
    fun getDaySlotsString(string: String?): List<DaySlots?>? {
        // The TypeToken keeps the generic element type; with a raw List class Gson would hand back
        // maps instead of DaySlots.
        return Gson().fromJson(string, object : TypeToken<List<DaySlots?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setPromotionalDaySlotsString(daySlot: DaySlots?): String? {
        return Gson().toJson(daySlot)
    }

    /*for getting details in gson format*/
    fun getPromotionalDaySlotsString(string: String?): DaySlots? {
        // A plain class token is enough here because DaySlots is not generic; a null string yields
        // null.
        return Gson().fromJson(string, DaySlots::class.java)
    }

    /*for setting details in string format*/
    fun setItemIntoString(list: List<Item?>?): String? {
        return Gson().toJson(list)
    }

    /*for getting details in gson format*/
    fun getItemFromString(string: String?): List<Item?>? {
        return Gson().fromJson(string, object : TypeToken<List<Item?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setConfigurableProductOptionIntoString
                (list: List<ConfigurableProductOption?>?): String? {
        return Gson().toJson(list)
    }

    /*for getting details in gson format*/
    fun getConfigurableProductOptionFromString(string: String?): List<ConfigurableProductOption?>? {
        return Gson().fromJson(string,
                object : TypeToken<List<ConfigurableProductOption?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setAssetString(list: List<Asset?>?): String? {
        return Gson().toJson(list)
    }

    /*for getting details in gson format*/
    fun getAssetString(string: String?): List<Asset?>? {
        return Gson().fromJson(string, object : TypeToken<List<Asset?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setDependentStepsIntoString(list: List<Int?>?): String? {
        return Gson().toJson(list)
    }

    /*for getting details in gson format*/
    fun getDependentStepsFromString(string: String?): List<Int?>? {
        // Elements are read as Int through the TypeToken, not as the Double Gson uses for untyped
        // numbers.
        return Gson().fromJson(string, object : TypeToken<List<Int?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setBundleProductOptionsIntoString(list: List<BundleProductOptions?>?): String? {
        return Gson().toJson(list)
    }

    /*for getting details in gson format*/
    fun getBundleProductOptionsFromString(string: String?): List<BundleProductOptions?>? {
        return Gson().fromJson(string, object : TypeToken<List<BundleProductOptions?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setDisplayDayFromString(bundleProductOptions: DisplayDay?): String? {
        return Gson().toJson(bundleProductOptions)
    }

    /*for getting details in gson format*/
    fun getDisplayDayFromString(string: String?): DisplayDay? {
        return Gson().fromJson(string, DisplayDay::class.java)
    }

    /*for setting details in string format*/
    fun setMetaKeywordIntoString(dependentStep: List<String?>?): String? {
        return Gson().toJson(dependentStep)
    }

    /*for getting details in gson format*/
    fun getMetaKeywordFromString(string: String?): List<String?>? {
        return Gson().fromJson(string, object : TypeToken<List<String?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setConstraintsIntoString(constraints: List<Constraint?>?): String? {
        // Same Gson pairing as the other setters; getConstraintsFromString must use the same
        // element type to read this back.
        return Gson().toJson(constraints)
    }

    /*for getting details in gson format*/
    fun getConstraintsFromString(string: String?): List<Constraint?>? {
        return Gson().fromJson(string, object : TypeToken<List<Constraint?>?>() {}.type)
    }

    /*for setting details in string format*/
    fun setConfigModelIntoString(configModel: ConfigModel?): String? {
        return Gson().toJson(configModel)
    }

    /*for getting details in gson format*/
    fun getConfigModelFromString(string: String?): ConfigModel? {
        // Unlike the list getters, malformed JSON is logged and turned into null instead of being
        // thrown to the caller.
        try {
            // Input that EmptyStringChecker reports as empty skips parsing and falls through to
            // null.
            if (!EmptyStringChecker.isEmpty(string)) return Gson().fromJson(string, ConfigModel::class.java)
        } catch (e: Exception) {
            Log.d("Error", "error: " + e.message)
        }
        return null
    }

    /*for setting details in string format*/
    fun setCustomizationIntoString(configModel: Customization?): String? {
        return Gson().toJson(configModel)
    }

    /*for getting details in gson format*/
    fun getCustomizationFromString(string: String?): Customization? {
        try {
            // Same contract as getConfigModelFromString: empty or unparsable input gives null.
            if (!EmptyStringChecker.isEmpty(string)) return Gson().fromJson(string, Customization::class.java)
        } catch (e: Exception) {
            Log.d("Error", "error: " + e.message)
        }
        return null
    }

    /*for setting details in string format*/
    fun setProductDbDtoIntoString(configModel: ProductDbDto?): String? {
        return Gson().toJson(configModel)
    }

    /*for getting details in gson format*/
    fun getProductDbDtoFromString(string: String?): ProductDbDto? {
        try {
            // Same contract as getConfigModelFromString: empty or unparsable input gives null.
            if (!EmptyStringChecker.isEmpty(string)) return Gson().fromJson(string, ProductDbDto::class.java)
        } catch (e: Exception) {
            Log.d("Error", "error: " + e.message)
        }
        return null
    }

    /*for setting details in string format*/
    fun setProductTableIntoString(configModel: ProductTable?): String? {
        return Gson().toJson(configModel)
    }

    /*for getting details in gson format*/
    fun getProductTableFromString(string: String?): ProductTable? {
        try {
            // Same contract as getConfigModelFromString: empty or unparsable input gives null.
            if (!EmptyStringChecker.isEmpty(string)) return Gson().fromJson(string, ProductTable::class.java)
        } catch (e: Exception) {
            Log.d("Error", "error: " + e.message)
        }
        return null
    }
}
