package app.core.data.util.tracking.analytics

import com.sydevan.me.data.api.ApiClientManager
import com.sydevan.me.data.db.DbHelper
import com.sydevan.me.data.model.CartReviewModel
import com.sydevan.me.data.model.HomeMenuSyncProgressModel
import com.sydevan.me.data.preference.PrefManager
import com.google.gson.Gson
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torlevex.api.db.entity.config.ConfigDbDto
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.network.ADPDataManager

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver

/**
 * Process-wide single instance, created lazily by getInstance.
 */
class AppComponent {

    @JvmField
    val prefManager: PrefManager
    val apiClient: ApiClientManager
    @JvmField
    val dbHelper: DbHelper

    init {
        prefManager = PrefManager.getInstance()
        apiClient = ApiClientManager.getInstance()
        dbHelper = DbHelper.getInstance()
    }

    /**
     * Property initializers run after the first init block, in declaration order, so syncHelper
     * always receives the adpDataManager already set here.
     */
    @JvmField
    val adpDataManager = ADPDataManager.Instance.getAdpDataManagerInstance()
    @JvmField
    var currencyHelper: CurrencyHelper = CurrencyHelper.getInstance(adpDataManager)

    /**
     * The config the pickup screen observes (config.countryLiveData). A language change puts a new
     * helper in currencyHelper, so each observer goes to the stream of the helper current then.
     */
    @JvmField
    val config = CurrentConfig()

    /** The countries and config the location screens' change-country sheets read (ConfigRepository). */
    @JvmField
    val configRepository = ConfigRepository

    inner class CurrentConfig {
        @JvmField
        val countryLiveData: LiveData<ConfigDbDto> = object : LiveData<ConfigDbDto>() {
            override fun observe(owner: LifecycleOwner, observer: Observer<in ConfigDbDto>) =
                currencyHelper.countryLiveData.observe(owner, observer)
        }

        /** The country the app runs in, as the config's validation; null until the config has loaded. */
        fun getCurrentCountry(): CountrySpecificValidation? = CheckoutHelper.findValidationByCode(PrefManager.getCurrentCountry())
    }

    /** The repositories read the ADP data manager under this name. */
    val dataManager: ADPDataManager get() = adpDataManager

    val homeMenuSyncProgress: ResultLiveData<HomeMenuSyncProgressModel> = ResultLiveData()
    val cartReviewSubject: ResultLiveData<CartReviewModel> = ResultLiveData()

    /** The cart state of the current language (HomeActivity rebuilds it on a language change). */
    var cartStore: CartStore = CartStore.getInstance()

    /** Free items of the cart last validated, shared by the cart and edit cart screens. */
    @JvmField
    val cartData = CartData()

    /** The same cart data under the name the cart screen reads it by. */
    val cartManager: CartData get() = cartData

    @JvmField
    val orderState = OrderState()

    /** The stored settings, as the checkout's Noonpay retry reads them (FIRESTORE_NOONPAY_RETRY_INTERVAL). */
    val appModule = AppModule(prefManager.preferences)

    class AppModule(val sharedPreferences: android.content.SharedPreferences)

    /** The loyalty config the welcome screen observes (LoyaltyConfigObserver kind 14). */
    val loyaltyState = LoyaltyState()

    class LoyaltyState {
        val loyaltyLiveData = ResultLiveData<com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse>()
    }

    init {
        // Created but not kept
        ResultLiveData<Any>()
        ResultLiveData<Any>()
        ResultLiveData<Any>()
    }

    fun syncCountryValidation(model: ConfigModel, countryCode: String, enroll: Boolean) {
        val manager = PrefManager.getInstance()
        // A null or empty list skips the block below, so the previously stored value and the
        // binder's value stay unchanged.
        val contrySpecificValidation: List<CountrySpecificValidation>? = model.contrySpecificValidation
        // Store the validation list and hand its JSON to the binder
        if (contrySpecificValidation != null && contrySpecificValidation.size > 0) {
            val countryListJson = Gson().toJson(contrySpecificValidation)
            PrefUtils.putString(manager.preferences, "COUNTRY_SPECIFIC_DATA", countryListJson)
            val binder = CountryChangeBinder.getInstance()
            if (countryListJson.isNotEmpty())
                binder.countryListJson = countryListJson
        }

        // The lock covers only building and subscribing. The save itself runs later on the io
        // scheduler, so concurrent saves are not serialized.
        synchronized(this) {
            // Completion and errors are delivered on the main thread.
            Completable.fromAction(ConfigSaveTask(this, model, enroll, countryCode))
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackCompletableObserver(ErrorConsumer(2), SyncCompletionAction(this, enroll, model)))

        }
    }

    companion object {

        @JvmField
        var instance: AppComponent? = null

        /**
         * Synchronized so that concurrent first calls create a single instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppComponent {
            if (instance == null)
                instance = AppComponent()
            return instance as AppComponent
        }

        /** getInstance under the name the pickup screen's country switch calls. */
        @JvmStatic
        fun get(): AppComponent = getInstance()
    }
}
