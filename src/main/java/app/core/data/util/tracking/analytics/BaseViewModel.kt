package app.core.data.util.tracking.analytics

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.repo.DPODAdpRepo

/** Parent of the app's view models; each is built on the repository or holder it loads from. */
open class BaseViewModel @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") source: Any? = null) : ViewModel() {

    fun getSelectedCountry(): String = PrefManager.getSelectedCountry()

    /** The country the app runs in now: the selected one (the drive-thru screen's name for it). */
    open fun getCountryCode(): String = getSelectedCountry()

    /** The country the app runs in now (the selected one), as the rider-tracking page sends it. */
    val defaultCountry: String get() = getSelectedCountry()

    /** The country a country-change event starts from: the one selected now. */
    fun getEventSource(): String = getSelectedCountry()

    /** A country change, or the country sheet opening: the old and new country, where and what. */
    fun trackCountryChange(autoDetected: Boolean, oldCountry: String?, newCountry: String?, eventCategory: String?,
                           eventLabel: String?) {
        val bundle = Bundle()
        bundle.putString("EventCategory", eventCategory)
        bundle.putString("EventLabel", eventLabel)
        bundle.putString("OldCountry", oldCountry)
        bundle.putString("NewCountry", newCountry)
        bundle.putBoolean("AutoDetected", autoDetected)
        App.analytics.logEvent(bundle, "ChangeCountry")
    }

    /** trackCountryChange under the name the drive-thru screen calls. */
    fun logCountryChange(autoDetected: Boolean, oldCountry: String?, newCountry: String?, eventCategory: String?,
                         eventLabel: String?) = trackCountryChange(autoDetected, oldCountry, newCountry, eventCategory, eventLabel)

    companion object {
        /** The change-country popup shown for a place: where (category, screen) and the place's address. */
        @JvmStatic
        fun logCountryPopupByName(eventCategory: String?, address: String?, screen: String?) {
            val bundle = Bundle()
            bundle.putString("EventCategory", eventCategory)
            bundle.putString("EventAction", "Change country popup-view")
            bundle.putString("EventLabel", address)
            FirebaseEventTracker.logEvent("ChangeCountryPopup", screen, bundle)
        }

        /** The same popup for the device's location, labelled with its coordinates. */
        @JvmStatic
        fun logCountryPopupByLocation(latitude: Double, longitude: Double, eventCategory: String?, screen: String?) =
            logCountryPopupByName(eventCategory, String.format(java.util.Locale.ENGLISH, "%f %f", latitude, longitude), screen)
    }

    /** The menu config of a store for an order type (store 0: the country's); a failure gives an event with no config. */
    fun fetchMenu(storeId: Int, orderType: String): ResultLiveData<Event<MenuConfigModel?>> {
        val liveData = ResultLiveData<Event<MenuConfigModel?>>()
        DPODAdpRepo(AppComponent.getInstance().adpDataManager).hitMenuConfigDetailApi(storeId, orderType,
            object : ResponseListener<MenuConfigModel> {
                override fun success(result: Result<MenuConfigModel>) =
                    liveData.postValue(Event(if (result.isSuccessful) result.data else null))
            })
        return liveData
    }
}
