package app.core.data.util.tracking.analytics

import androidx.lifecycle.MediatorLiveData
import android.text.TextUtils
import com.torlevex.api.model.CheckoutViewsModel
import com.torlevex.api.model.address.AddressCheckoutModel
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.repo.AddressADPRepo
import com.torlevex.api.repo.MenuADPRepo
import com.torlevex.api.repo.OnBoardingADPRepo
import com.torlevex.api.repo.ProfileAdpRepo
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.menu.CategoryModel
import com.sydevan.me.data.model.DetailProductCustomizationCart

class MainViewModel(val userRepository: UserRepository) : BaseViewModel(userRepository) {

    /**
     * True while the current time is at or before video_expire_time in epoch milliseconds. When
     * nothing is stored, the built-in default applies.
     */
    fun isVideoValid(): Boolean {
        return System.currentTimeMillis() <=
            userRepository.appData.prefManager.preferences.getLong("video_expire_time", 1589523974000L)
    }

    val userLiveData = MediatorLiveData<UserModel>()

    /** A failed request of the welcome screen (SplashVideoFragment shows it); OrderHistoryObserver kind 19 posts it as failureEvent. */
    @JvmField
    val resultLiveData = MediatorLiveData<Event<FailureResponse>>()
    @JvmField
    val failureEvent = resultLiveData
    /** The same failures, as HomeActivity observes them. */
    @JvmField
    val errorEvent = resultLiveData

    /**
     * The guest user once the welcome screen's guest login went through: OrderHistoryObserver kind 19 sets it
     * as userData, the login's result being a source the welcome screen adds to it.
     */
    @JvmField
    val mediator = MediatorLiveData<UserModel?>()
    @JvmField
    val userData = mediator

    /** The user's session as the welcome screen reads it (its repos, the guest login). */
    val userSession: UserRepository get() = userRepository

    /** The stored settings (the selected country). */
    @JvmField
    val settings: PrefManager = userRepository.appData.prefManager

    /** The app link a links.store.example link resolves to (SplashActivity.handleDeepLink). */
    @JvmField
    val deeplinkData = MediatorLiveData<Result<String>>()

    fun trackLanguageSelection() {
        val lang = getLanguage()
        // Any language code other than En, in any letter case, is logged as Arabic.
        val strValue: String = if (lang.equals("En", ignoreCase = true)) "English" else "Arabic"
        App.firebaseAnalytics.logEvent("select_language", strValue)
    }

    fun getLanguage(): String {
        return PrefManager.getLanguage()
    }

    fun setLanguage(language: String) {
        userRepository.appData.prefManager.saveAppLanguage(language)
    }

    override fun getCountryCode(): String {
        return PrefManager.getCountryCode()
    }

    fun setScreenName(screenName: String) {
        App.analytics.logEvent("screen_view", screenName)
    }

    /** The splash's screen view: the app's event, and the tracker's screen log. */
    fun trackScreen(screenName: String) = setScreenName(screenName)

    fun logScreen(screenName: String) = FirebaseEventTracker.logScreen(screenName)

    /** How the signed-in user signed up: SOCIAL for a Google or Facebook account, else OTP. */
    fun getProfileVia(): String {
        val medium = userRepository.appData.prefManager.user?.medium
        return if (medium.equals("GOOGLE", true) || medium.equals("FACEBOOK", true)) "SOCIAL" else "OTP"
    }

    fun setNumberVerified(verified: Boolean) {
        userRepository.appData.prefManager.setNumberVerified(verified)
    }

    /** A logged-in user whose access token is gone has to log in again. */
    fun isSessionExpired(): Boolean {
        return TextUtils.isEmpty(userRepository.appData.prefManager.accessToken)
    }

    /** The user's session, which the splash prepares (the loyalty SDK's country and language). */
    @JvmField
    val repos = UserSessionHolder(userRepository.appData)

    /** Fetches the country config (GET user-service/v20/config), keeps its country rules and stores it for the app language. */
    fun refreshAppConfig() {
        OnBoardingADPRepo(userRepository.appData.adpDataManager).hitConfigApi(object : ResponseListener<ConfigModel> {
            override fun success(result: Result<ConfigModel>) {
                val config = result.data
                if (result.isSuccessful && config != null) {
                    userRepository.appData.syncCountryValidation(config, PrefManager.getAppLanguage(), true)
                }
            }
        })
    }

    /** The saved delivery addresses of the user (GET user-service/v20/address). */
    val addressEvent = ResultLiveData<Event<List<Address>>>()

    fun loadAddresses(): ResultLiveData<Event<List<Address>>> {
        AddressADPRepo(userRepository.appData.adpDataManager).getAddressList(object : ResponseListener<List<Address>> {
            override fun success(result: Result<List<Address>>) {
                val addresses = result.data
                if (result.isSuccessful && addresses != null) {
                    savedAddressCount = addresses.size
                    addressEvent.postValue(Event(addresses))
                }
            }
        })
        return addressEvent
    }

    /** Reloads the signed-in user's profile (GET user-service/v20/profile) and keeps it. */
    fun syncUser() {
        ProfileAdpRepo(userRepository.appData.adpDataManager).getProfileData(object : ResponseListener<List<UserModel>> {
            override fun success(result: Result<List<UserModel>>) {
                // The numbers of every profile (and the load status) are kept for the profile screen.
                ProfileRepository.saveProfiles(userRepository.appData, result)
                val user = result.data?.firstOrNull()
                if (result.isSuccessful && user != null) {
                    userRepository.appData.prefManager.saveUser(user)
                    userLiveData.postValue(user)
                }
            }
        })
    }

    /** Reloads the signed-in user's profile, as [syncUser] does. */
    fun reloadUser() = syncUser()

    /** The store the user picked for pickup (HomeActivity observes it). */
    val storeEvent = ResultLiveData<Event<Store>>()

    fun selectStore(store: Store) {
        storeEvent.value = Event(store)
    }

    /** The delivery address the user picked: it becomes the selected address the cart and checkout go by. */
    val addressSelectedEvent = ResultLiveData<Event<Address?>>()

    fun selectAddress(address: Address?) {
        if (address != null) CartRepository(userRepository.appData).saveAddressAsSelected(address)
        addressSelectedEvent.value = Event(address)
    }

    /** Screens the home activity is asked to open, by number (2 is the profile). */
    val navigationEvent = ResultLiveData<Event<Int>>()

    /** The menu categories of the selected store. */
    val categoriesEvent = ResultLiveData<ArrayList<CategoryModel>?>()

    fun loadCategories(): ResultLiveData<ArrayList<CategoryModel>?> {
        val prefs = userRepository.appData.prefManager
        categoriesEvent.value = prefs.getCategories()
        if (categoriesEvent.value.isNullOrEmpty()) {
            // none kept yet: the menu's categories are loaded as the menu screen loads them; the menu
            // screen keeps its own list (with its favourites entry) when it loads them
            MenuADPRepo(userRepository.appData.adpDataManager).getCategoryList("KFC", PrefManager.getLanguage(),
                prefs.preferences.getString("MENU_CONFIG_ID", ""), object : ResponseListener<CategoryAndTagModel> {
                    override fun success(result: Result<CategoryAndTagModel>) {
                        val all = result.data?.categoryModels ?: return
                        categoriesEvent.value = ArrayList(all.filter { it.getIsHidden() == 0 && it.parentId == 0 })
                    }
                })
        }
        return categoriesEvent
    }

    /** The product being customized, shared between the customization screens. */
    val customizationCart = ResultLiveData<DetailProductCustomizationCart?>()

    /** Keeps the new app language; the event tells the caller to rebuild its screens. */
    fun changeLanguage(language: String): ResultLiveData<Event<Boolean>> {
        setLanguage(language)
        return ResultLiveData(Event(true))
    }

    /** The location screen the home activity is asked to open (OrderHistoryObserver kind 0 opens it). */
    val addressCheckoutEvent = ResultLiveData<AddressCheckoutModel>()

    /** Opens the location screen of the current service type (screen type 0). */
    fun openAddress(isForCheckout: Boolean) {
        addressCheckoutEvent.value = AddressCheckoutModel(isForCheckout, 0)
    }

    /** The order mode chosen on home: the location screen opened for an order without an address (OrderHistoryObserver kind 0). */
    fun getServiceType(): String = userRepository.appData.prefManager.getOrderMode()

    /** Reloads what depends on the selected store: its menu categories. */
    fun refreshForStore() {
        loadCategories()
    }

    /** The views of the checkout screen, set from the cart before checkout opens. */
    val checkoutViews = CheckoutViewsModel()

    /** The screen checkout goes on to (NavigationObserver opens it): 2 login, 5 add a number, 3 checkout. */
    fun getNextScreen(): Int {
        val prefManager = userRepository.appData.prefManager
        if (!prefManager.isLoggedIn()) return 2
        return if (TextUtils.isEmpty(prefManager.phone)) 5 else 3
    }

    companion object {
        /** How many delivery addresses the user has saved, once loadAddresses has run. */
        @JvmStatic
        var savedAddressCount: Int? = null
    }
}
