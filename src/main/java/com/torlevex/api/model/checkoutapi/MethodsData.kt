/*
 * Describes one checkout payment method parsed by Gson: its payment modes, gateway and merchant
 * details, state flags, and offer and terms text in Arabic and English. getOffer and getTerms
 * choose the language through the shared CountryPrefManager, which they create first if none is
 * set. clone makes a shallow copy, so lists stay shared between copies.
 */
package com.torlevex.api.model.checkoutapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

open class MethodsData : Cloneable{
    @SerializedName("paymentModes")
    @Expose
    var paymentModes: List<PaymentModes>? = null

    @SerializedName("orderCategory")
    @Expose
    var orderCategory: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("active")
    @Expose
    var active: Int = 0

    /**
     * Reads as -1 when no id was parsed, so callers never get null from this getter.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null
        get() = field ?: -1

    @SerializedName("default")
    @Expose
    var defaultValue: Int? = null

    @SerializedName("gateway")
    @Expose
    var gateway: String? = null

    @SerializedName("gatewayMerchantId")
    @Expose
    var gatewayMerchantId: String? = null

    /**
     * Has no Gson annotations. The JvmName gives Java callers isTermsOpen instead of getTermsOpen.
     */
    @get:JvmName("isTermsOpen")
    var termsOpen: Boolean = false

    @SerializedName("offerAr")
    @Expose
    var offerAr: String? = null

    @SerializedName("offerEn")
    @Expose
    var offerEn: String? = null

    @SerializedName("termsEn")
    @Expose
    var termsEn: String? = null

    @SerializedName("termsAr")
    @Expose
    var termsAr: String? = null

    @SerializedName("merchantId")
    @Expose
    var merchantId: String? = null

    @SerializedName("merchantName")
    @Expose
    var merchantName: String? = null

    @SerializedName("merchantOrigin")
    @Expose
    var merchantOrigin: String? = null


    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
    fun getOffer(): String? {
        if(CountryPrefManager.getInstance() == null)
        {
            CountryPrefManager.setInstance(CountryPrefManager())
        }

        // isArabic decides, and any non-Arabic language gets the English offer.
        return if (CountryPrefManager.getInstance()!!.isArabic()) offerAr else offerEn
    }

    fun getTerms(): String? {
        if(CountryPrefManager.getInstance() == null)
        {
            CountryPrefManager.setInstance(CountryPrefManager())
        }

        return if (CountryPrefManager.getInstance()!!.isArabic()) termsAr else termsEn
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {

        // Object.clone already copies every field shallowly. The assignments below set the same
        // values again, and paymentModes stays the same list in both objects.
        val clonedObject = super.clone() as MethodsData

        clonedObject.paymentModes= this.paymentModes
        clonedObject.orderCategory= this.orderCategory
        clonedObject.termsOpen = this.termsOpen
        clonedObject.termsEn= this.termsEn
        clonedObject.termsAr= this.termsAr
        clonedObject.offerEn= this.offerEn
        clonedObject.offerAr= this.offerAr
        clonedObject.name= this.name
        clonedObject.merchantOrigin= this.merchantOrigin
        clonedObject.merchantId= this.merchantId
        clonedObject.merchantName= this.merchantName
        clonedObject.type= this.type
        clonedObject.active= this.active
        // Goes through the id getter, so a null id is stored as -1 in the clone: null here becomes
        // -1 there.
        clonedObject.id= this.id
        clonedObject.defaultValue= this.defaultValue
        clonedObject.gateway = this.gateway
        clonedObject.gatewayMerchantId = this.gatewayMerchantId
        clonedObject.image = this.image

        return clonedObject
    }

}
