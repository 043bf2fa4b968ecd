/*
 * Supplies the Room type converters that turn non-primitive entity fields into storable column
 * values and back again. Most pairs forward to ParcelableUtil, one method per direction, so that
 * class decides the stored format for those types. ProductServices and Custom go straight through
 * Gson JSON, and so does the String-to-Int map. ConfigModel has both a byte-array mapping and a
 * string mapping.
 */
package com.torlevex.api.db

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductServices
import com.torlevex.api.db.entity.menu.ProductTable
import com.torlevex.api.db.entity.others.Constraint
import com.torlevex.api.db.entity.others.ParcelableUtil
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.homeresponse.DisplayDay
import com.torlevex.api.model.menu.Asset
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.Custom
import com.torlevex.api.model.menu.Item
import com.torlevex.api.model.others.DaySlots
import java.util.HashMap

class DbConverters {

    @TypeConverter
    fun getAssetFromString(string: String?): List<Asset?>? {
        return ParcelableUtil.getAssetString(string)
    }

    @TypeConverter
    fun setAssetString(assetList: List<Asset>?): String? {
        return ParcelableUtil.setAssetString(assetList)
    }

    @TypeConverter
    fun getConfigurableProductOptionFromString(string: String?): List<ConfigurableProductOption?>? {
        return ParcelableUtil.getConfigurableProductOptionFromString(string)
    }

    @TypeConverter
    fun setConfigurableProductOptionIntoString(variantCustomizableOptions: List<ConfigurableProductOption>?): String? {
        return ParcelableUtil.setConfigurableProductOptionIntoString(variantCustomizableOptions)
    }

    @TypeConverter
    fun getBundleProductOptionsFromString(string: String?): List<BundleProductOptions?>? {
        return ParcelableUtil.getBundleProductOptionsFromString(string)
    }

    @TypeConverter
    fun setBundleProductOptionsIntoString(bundleProductOptions: List<BundleProductOptions>?): String? {
        return ParcelableUtil.setBundleProductOptionsIntoString(bundleProductOptions)
    }

    @TypeConverter
    fun getItemFromString(string: String?): List<Item?>? {
        return ParcelableUtil.getItemFromString(string)
    }

    @TypeConverter
    fun setItemIntoString(items: List<Item>?): String? {
        return ParcelableUtil.setItemIntoString(items)
    }

    /**
     * A ProductDbDto is kept as one string column, and ParcelableUtil decides its format and how
     * null is handled.
     */
    @TypeConverter
    fun getProductDbDtoFromString(string: String?): ProductDbDto? {
        return ParcelableUtil.getProductDbDtoFromString(string)
    }

    @TypeConverter
    fun setProductDbDtoIntoString(productDbDto: ProductDbDto?): String? {
        return ParcelableUtil.setProductDbDtoIntoString(productDbDto)
    }

    @TypeConverter
    fun setCustomizationIntoString(customization: Customization?): String? {
        return ParcelableUtil.setCustomizationIntoString(customization)
    }

    @TypeConverter
    fun getCustomizationFromString(string: String?): Customization? {
        return ParcelableUtil.getCustomizationFromString(string)
    }

    @TypeConverter
    fun setDependentStepsIntoString(lis: List<Int>?): String? {
        return ParcelableUtil.setDependentStepsIntoString(lis)
    }

    /**
     * Despite FromString in its name, this is the write direction: a DisplayDay goes in and its
     * string form comes out, and getDisplayDayFromString reads it back.
     */
    @TypeConverter
    fun setDisplayDayFromString(displayDay: DisplayDay?): String? {
        return ParcelableUtil.setDisplayDayFromString(displayDay)
    }

    @TypeConverter
    fun setDaySlotsString(lis: List<DaySlots>?): String? {
        return ParcelableUtil.setDaySlotsString(lis)
    }

    @TypeConverter
    fun setPromotionalDaySlotsString(daySlots: DaySlots?): String? {
        return ParcelableUtil.setPromotionalDaySlotsString(daySlots)
    }

    /**
     * Reads back the list written by setDependentStepsIntoString, with its elements typed as
     * nullable Int.
     */
    @TypeConverter
    fun getDependentStepsFromString(string: String?): List<Int?>? {
        return ParcelableUtil.getDependentStepsFromString(string)
    }

    @TypeConverter
    fun getDisplayDayFromString(string: String?): DisplayDay? {
        return ParcelableUtil.getDisplayDayFromString(string)
    }

    @TypeConverter
    fun getDaySlotsFromString(string: String?): List<DaySlots?>? {
        return ParcelableUtil.getDaySlotsString(string)
    }

    @TypeConverter
    fun getPromotionalDaySlotsFromString(string: String?): DaySlots? {
        return ParcelableUtil.getPromotionalDaySlotsString(string)
    }

    /**
     * A null services object is written as null, so the column stays NULL. Otherwise the whole
     * object is serialised as Gson JSON.
     */
    @TypeConverter
    fun setServices(services: ProductServices?): String? {
        if (services != null) {
            return Gson().toJson(services)
        }
        return null
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either one yields null
     * without reaching Gson.
     */
    @TypeConverter
    fun getServices(string: String?): ProductServices? {
        return if (!TextUtils.isEmpty(string))
            Gson().fromJson(string, ProductServices::class.java)
        else null
    }

    /**
     * Uses the same scheme as setServices: null stays null, and anything else becomes Gson JSON of
     * the Custom object.
     */
    @TypeConverter
    fun setCustom(custom: Custom?): String? {
        if (custom != null) {
            return Gson().toJson(custom)
        }
        return null
    }

    @TypeConverter
    fun getCustom(string: String?): Custom? {
        return if (!TextUtils.isEmpty(string))
            Gson().fromJson(string, Custom::class.java)
        else null
    }


    /**
     * A null map is stored as an empty string, not NULL. stringToMap turns that empty string into
     * an empty map, so a null map reads back as an empty one. For example, a map holding "small"
     * to 2 is written as {"small":2}.
     */
    @TypeConverter
    fun mapToString(map: HashMap<String, Int>?): String? {
        if (map == null) {
            return ""
        }
        return Gson().toJson(map)
    }

    /**
     * The TypeToken keeps the HashMap<String, Int> generic type at runtime, so Gson builds that
     * exact map type with Int values rather than its default map and number types.
     */
    @TypeConverter
    fun stringToMap(value: String): HashMap<String, Int>? {
        if (value.isEmpty()) {
            return hashMapOf()
        }
        val map = object : TypeToken<HashMap<String, Int>>() {}.type
        return Gson().fromJson(value, map)
    }

    /**
     * Flattens the config through ParcelableUtil.marshall. The !! makes a null ConfigModel throw
     * NullPointerException, so this column must never receive null.
     */
    @TypeConverter
    fun congifModelToByte(configModel: ConfigModel?): ByteArray? {
        return ParcelableUtil.marshall(configModel!!)
    }

    /**
     * Rebuilds the config from the stored bytes using ConfigModel.CREATOR, as the counterpart of
     * congifModelToByte.
     */
    @TypeConverter
    fun congifModelFromByte(bytes: ByteArray?): ConfigModel? {
        return ParcelableUtil.unmarshall(bytes, ConfigModel.CREATOR)
    }

    /**
     * Meta keyword lists round-trip as one string through ParcelableUtil, with nullable entries in
     * both directions.
     */
    @TypeConverter
    fun setMetaKeywordIntoString(metaKeywords: List<String?>?): String? {
        return ParcelableUtil.setMetaKeywordIntoString(metaKeywords)
    }

    @TypeConverter
    fun getMetaKeywordFromString(string: String?): List<String?>? {
        return ParcelableUtil.getMetaKeywordFromString(string)
    }

    /**
     * Lets a whole ProductTable be nested inside another row's column as a string.
     */
    @TypeConverter
    fun setProductTableIntoString(productTable: ProductTable?): String? {
        return ParcelableUtil.setProductTableIntoString(productTable)
    }

    @TypeConverter
    fun getProductTableFromString(string: String?): ProductTable? {
        return ParcelableUtil.getProductTableFromString(string)
    }

    @TypeConverter
    fun setConstraintsIntoString(constraints: List<Constraint?>?): String? {
        return ParcelableUtil.setConstraintsIntoString(constraints)
    }

    @TypeConverter
    fun getConstraintsFromString(string: String?): List<Constraint?>? {
        return ParcelableUtil.getConstraintsFromString(string)
    }

    /**
     * A string alternative to the byte-array ConfigModel pair above, with both directions
     * delegated to ParcelableUtil.
     */
    @TypeConverter
    fun getConfigModelFromString(string: String?): ConfigModel? {
        return ParcelableUtil.getConfigModelFromString(string)
    }

    @TypeConverter
    fun setConfigModelIntoString(configModel: ConfigModel?): String? {
        return ParcelableUtil.setConfigModelIntoString(configModel)
    }
}
