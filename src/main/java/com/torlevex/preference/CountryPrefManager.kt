/*
 * Reads and writes country and session settings in one SharedPreferences store, decoding JSON
 * values with Gson into config, profile and pizza-bundle models. Callers reach a shared
 * CountryPrefManager through the companion, which creates it on first use. Nothing can be read or
 * saved until sharedPreferences is assigned; before that, getters give null or an empty string and
 * saves do nothing.
 */
package com.torlevex.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.Constants
import com.torlevex.api.model.config.pizza.PizzaBundle
import com.torlevex.countrymanager.model.ProfileData

class CountryPrefManager {
    /**
     * Only the first non-null assignment is kept. Once a store is set, later assignments,
     * including null, are ignored.
     */
    var sharedPreferences: SharedPreferences? = null
        set(value) {
            if (field == null) {
                field = value
            }
        }

    fun getConstants(): Constants? {
        return try {
            // A missing key gives null here, which Gson turns into a null result. Malformed JSON
            // is caught below.
            val constants = sharedPreferences?.getString("CONSTENT", null)
            val gson = Gson()
            gson.fromJson(constants, Constants::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        }
    }

    fun getCountry(): String? {
        // The empty default means null comes back only when no store is set.
        return sharedPreferences?.getString("country", "")
    }

    /** The tick animation's file name, as the country config stored it. */
    val tickmarkLottieName: String?
        get() = sharedPreferences?.getString("TICKMARK_LOTTIE_NAME", "")

    val appLanguage: String
        get() = sharedPreferences?.getString("appLanguage", "") ?: ""

    fun getMultiProfileData(): List<ProfileData>? {
        // Only Gson's parse errors can escape this method. Nothing here catches them.
        val multiProfileList = sharedPreferences?.getString("MULTI_PROFILE_DATA","")
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List<ProfileData> element type, so Gson
        // builds ProfileData objects rather than maps.
        val listType = object : TypeToken<List<ProfileData>>() {}.type
        return gson.fromJson(multiProfileList,listType)
    }

    fun getPizzaBundle():PizzaBundle? {
        val gson = Gson()
        try {
            // When the key is absent, the built-in default bundle JSON is parsed instead.
            val value = sharedPreferences?.getString("PIZZA_BUNDLE","{\"orientation\":\"horizontal\",\"key_en\":\"Size\",\"key_ar\":\"\u0627\u062e\u062a\u0631 \u0627\u0644\u062d\u062c\u0645\",\"variations\":[{\"key_en\":\"Small\",\"key_ar\":\"\u0635\u063a\u064a\u0631\",\"subtitle_en\":\"Serves for 1\",\"subtitle_ar\":\"\u064a\u062e\u062f\u0645 \u0644 1\",\"image\":\"size_small.png\",\"alternate_key_en\":\"Small, Regular\",\"alternate_key_ar\":\"\u0635\u063a\u064a\u0631,\u0639\u0627\u062f\u064a\"},{\"key_en\":\"Medium\",\"key_ar\":\"\u0648\u0633\u0637\",\"subtitle_en\":\"Serves for 2\",\"subtitle_ar\":\"\u064a\u062e\u062f\u0645 \u0644 2\",\"image\":\"size_medium.png\",\"alternate_key_en\":\"Medium\",\"alternate_key_ar\":\"\u0648\u0633\u0637\"},{\"key_en\":\"Large\",\"key_ar\":\"\u0643\u0628\u064a\u0631\",\"subtitle_en\":\"Serves for 3\",\"subtitle_ar\":\"\u064a\u062e\u062f\u0645 \u0644 3\",\"image\":\"size_large.png\",\"alternate_key_en\":\"Large\",\"alternate_key_ar\":\"\u0643\u0628\u064a,\u0643\u0628\u064a\u0631\"}]}")
            value?.let {
               // With a store, this always returns. value is null only when no store is set, which
               // falls through to null.
               return gson.fromJson(it,PizzaBundle::class.java)
            }
        }catch (e:Exception){
            // Any parse failure of the stored JSON falls back to the same built-in default bundle.
            return gson.fromJson("{\"orientation\":\"horizontal\",\"key_en\":\"Size\",\"key_ar\":\"\u0627\u062e\u062a\u0631 \u0627\u0644\u062d\u062c\u0645\",\"variations\":[{\"key_en\":\"Small\",\"key_ar\":\"\u0635\u063a\u064a\u0631\",\"subtitle_en\":\"Serves for 1\",\"subtitle_ar\":\"\u064a\u062e\u062f\u0645 \u0644 1\",\"image\":\"size_small.png\",\"alternate_key_en\":\"Small, Regular\",\"alternate_key_ar\":\"\u0635\u063a\u064a\u0631,\u0639\u0627\u062f\u064a\"},{\"key_en\":\"Medium\",\"key_ar\":\"\u0648\u0633\u0637\",\"subtitle_en\":\"Serves for 2\",\"subtitle_ar\":\"\u064a\u062e\u062f\u0645 \u0644 2\",\"image\":\"size_medium.png\",\"alternate_key_en\":\"Medium\",\"alternate_key_ar\":\"\u0648\u0633\u0637\"},{\"key_en\":\"Large\",\"key_ar\":\"\u0643\u0628\u064a\u0631\",\"subtitle_en\":\"Serves for 3\",\"subtitle_ar\":\"\u064a\u062e\u062f\u0645 \u0644 3\",\"image\":\"size_large.png\",\"alternate_key_en\":\"Large\",\"alternate_key_ar\":\"\u0643\u0628\u064a,\u0643\u0628\u064a\u0631\"}]}",PizzaBundle::class.java)
        }
        return null
    }

    companion object {
        @JvmField
        var instance: CountryPrefManager? = null

        @JvmStatic
        fun setInstance(prefManager: CountryPrefManager = CountryPrefManager()) {
            instance = prefManager
        }

        @JvmStatic
        fun initialize(): CountryPrefManager? = getInstance()

        fun getAppLanguage(): String = getInstance().appLanguage

        @JvmStatic
        fun getInstance(): CountryPrefManager {
            if (instance == null) {
                instance = CountryPrefManager()
            }
            return instance!!
        }
    }

    fun isArabic():Boolean{
        // The comparison ignores case. Without preferences the language is empty, so this is false.
        return appLanguage.equals("Ar",true)
    }

    fun saveAccessToken(accessToken:String?) {
        saveString("access_token",accessToken)
    }

    fun saveString(key:String?,value:String?) {
        // apply() commits the change to memory at once and writes it to disk in the background.
        sharedPreferences?.edit()?.putString(key,value)?.apply()
    }

    fun saveRefreshToken(refreshToken:String?) {
        saveString("refresh_token",refreshToken)
    }
}
