/*
 * Holds the menu screens' state and turns their actions into cart, favorite, customization and
 * analytics work. The init block links cart, address and helper sources from the repository's DAOs
 * into MediatorLiveData and ResultLiveData fields that screens observe. Cart and favorite changes
 * run as Completable tasks on SchedulerProvider.io. Menu data comes from zipping a price request
 * with a category or product request: prices are applied only when both answers carry data, and
 * otherwise a failure event is posted. Kotlin initializes properties and init blocks in textual
 * order, so the init block must stay below the fields it feeds.
 */
package app.core.data.util.tracking.analytics

import androidx.lifecycle.MediatorLiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.functions.Action

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.sydevan.me.ui.home.menu.menu.MenuFragment
import com.sydevan.me.App
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.model.MultiProfileData
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.kfc.oman.R
import com.torlevex.api.db.dao.AddressDao
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.cart.Cart
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.CustomizationUiDto
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.CheckoutViewsModel
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.address.AddressCheckoutModel
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory
import com.torlevex.api.model.dpod.MenuPriceModelListWithProducts
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.model.menu.Asset
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.menu.Item
import com.torlevex.api.model.menu.ProductLinks
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil
import com.torlevex.api.model.menu.utils.simple.SimpleCustomizationHelperUtil
import com.torlevex.api.model.menu.utils.simple.SimpleDetailHelperUtil
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.repo.DPODAdpRepo
import com.torlevex.api.repo.MenuADPRepo
import com.torlevex.api.repo.OrderAdpRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.AbstractCollection
import java.util.Collections
import java.util.Locale

/**
 * One CartRepository, k, is passed to BaseViewModel and also kept as menuManager. Most methods
 * reach DAOs, preferences and helper caches through its appComponent.
 */
class MenuViewModel(k: CartRepository) : BaseViewModel(k) {
    /**
     * The order-history LiveData last attached to orderHistoryEvent. getPreviousOrders detaches it
     * before attaching a new one, so the mediator never holds two history sources.
     */
    var previousOrdersSource: LiveData<Result<OrderHistoryResponse>>? = null
    /**
     * Child categories (parentId above 0) from the last successful loadCategories; null until a
     * load succeeds.
     */
    var subCategories: List<CategoryModel>? = null
    var isInitialized = false
    /**
     * The DAO total-quantity source attached to cartQuantityEvent, kept so that
     * observeCartQuantity can swap it.
     */
    var cartQuantitySource: LiveData<Int>? = null
    /**
     * The DAO address-count source attached to addressCheckoutState, kept so that
     * observeAddressCount can swap it.
     */
    var addressCountSource: LiveData<Int>? = null
    /**
     * The address source that getSavedAddresses attached to previousOrdersData; it is only
     * removed, never read.
     */
    private var savedAddressesSource: LiveData<*>? = null
    /**
     * Receives the trimmed category result of loadCategories, or null when the load fails;
     * fetchCategories maps it to a list.
     */
    val categoryLiveData = MediatorLiveData<CategoryAndTagModel>()
    val loadingState = ResultLiveData(false)
    val detailCartState = ResultLiveData<DetailProductCustomizationCart>()
    /**
     * Cart total and saved amount, fed in init from the cart DAO; a null sum arrives as 0.
     */
    val totalPriceEvent = MediatorLiveData<Event<Float>>()
    val totalSavedPriceEvent = MediatorLiveData<Event<Float>>()
    /**
     * Emits the image of the product just updated in the cart, and also each last product image
     * that the currency helper reports. Screens that read cartImageUrl observe this same stream.
     */
    val snackbarMessage = MediatorLiveData<Event<String>>()
    /** The search screen's name for snackbarMessage, which carries the last added product's image. */
    val cartImageUrl get() = snackbarMessage
    /**
     * Cart item count from the DAO, attached in observeCartQuantity; a null count arrives as 0.
     */
    val cartQuantityEvent = MediatorLiveData<Event<Int>>()

    init {
        MediatorLiveData<Any>()
        MediatorLiveData<Any>()
    }

    /**
     * Carries the AddressCheckoutModel from postAddressCheckout. It also hosts the address-count
     * source, so deliveryAddressCount only updates while something observes this mediator.
     */
    val addressCheckoutState = MediatorLiveData<AddressCheckoutModel>()
    /**
     * Carries the getLocationStatus code, posted by postLocationStatus.
     */
    val userStateEvent = ResultLiveData<Event<Int>>()

    init {
        MediatorLiveData<Any>()
    }

    /**
     * Each order-history Result, wrapped as an Event, from the source that getPreviousOrders
     * attached.
     */
    val orderHistoryEvent = MediatorLiveData<Event<Result<OrderHistoryResponse>>>()
    /**
     * Receives the saved address each time setAddress runs.
     */
    val checkoutViews = CheckoutViewsModel()
    /**
     * Set by postLoginPrompt, carrying its fromSwitch flag.
     */
    val loginPromptEvent = ResultLiveData<Event<Boolean>>()
    var isFirstVisit = true
    /**
     * Holds the address lists that getSavedAddresses forwards from the repository.
     */
    val previousOrdersData = MediatorLiveData<List<Address>>()
    val pendingAddressData = MediatorLiveData<Address>()
    val customizationEvent = ResultLiveData<Event<CustomizationTable>>()
    /** The products shown for the current category, and the snapshot of them kept while a refetch runs. */
    @JvmField
    var productsLiveData: LiveData<List<ProductUiDto>>? = null
    @JvmField
    var products: List<ProductUiDto>? = null
    val wishlistEvent = ResultLiveData<Event<Boolean>>()
    /**
     * Failure responses from category, product and price requests. loadCategories sets them
     * directly; the Rx observers post them from background threads.
     */
    val failureEvent = ResultLiveData<Event<FailureResponse>>()
    /**
     * The same repository passed to the base class; most cart, preference and DAO access below
     * goes through it.
     */
    val menuManager: CartRepository = k

    /** Set while a cart validation runs; a surprise coupon noted on the menu waits for the cart screen. */
    var isValidating = false
    var surpriseCouponPending = false
    /** The delivery type changed: the cart's Go Green rows follow it. */
    val deliveryTypeEvent = ResultLiveData<Any?>()

    /** The service type chosen for the order (DELIVERY, PICKUP, STORE, CARHOP...). */
    fun getOrderType(): String? = menuManager.appComponent.prefManager.getServiceType()
    /**
     * Menu API repo over the component's data manager. It is assigned last in init, so nothing
     * earlier in construction can use it.
     */
    val menuRepo: MenuADPRepo

    /**
     * Wires the DAO and helper sources into the mediators. This relies on totalPriceEvent,
     * totalSavedPriceEvent, snackbarMessage, cartQuantityEvent and addressCheckoutState already
     * existing, which holds only because their declarations come earlier in the class.
     */
    init {
        totalPriceEvent.addSource(k.appComponent.dataManager.getDBManager().getCartTableDao().totalPrice) { total ->
            totalPriceEvent.setValue(Event(total ?: 0f)) // an empty cart sums to null
        }
        totalSavedPriceEvent.addSource(k.appComponent.dataManager.getDBManager().getCartTableDao().totalSavedPrice) { saved ->
            totalSavedPriceEvent.setValue(Event(saved ?: 0f))
        }
        val component = k.appComponent
        snackbarMessage.addSource(component.currencyHelper.lastProductImage) { image ->
            snackbarMessage.setValue(Event(image))
        }
        observeCartQuantity()
        observeAddressCount()
        menuRepo = MenuADPRepo(component.dataManager)
    }

    /**
     * Alias of updateCart for callers that add; the direction still comes from change.isIncreased.
     */
    fun addProductToCart(dto: ProductDbDto, change: QuantityChange, table: CustomizationTable?) = updateCart(dto, change, table)

    /**
     * Dispatches a quantity change by product type. For each type, a decrease to 0 removes the
     * product, and an increase with a CustomizationTable adds that customization. A plain increase
     * adds with default data, and a decrease to a positive quantity re-syncs the cart row. Adds
     * run as Completable tasks on io whose completion and errors are not reported back; removals
     * and syncs use the repository's async calls.
     */
    fun updateCart(dto: ProductDbDto, change: QuantityChange, table: CustomizationTable?) {
        val k = menuManager
        // Stamped before the type check, so even a typeId matching no branch updates the last cart
        // update time.
        PrefManager.getInstance().setLastCartUpdateTime(System.currentTimeMillis())
        when (dto.typeId) {
            "simple" -> {
                // Only exactly 0 removes. Example: a decrease to quantity 2 skips this branch and
                // both increase branches and reaches syncCartAsync; a negative quantity without an
                // increase goes there as well.
                if (!change.isIncreased && change.quantity == 0) {
                    k.removeFromCartAsync(dto)
                } else if (change.isIncreased && table != null) {
                    val task = SimpleCustomizedAddTask(k, dto, table, change)
                    val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                    completable.subscribe(CallbackCompletableObserver({ }, { }))
                } else if (change.isIncreased) {
                    // Builds the product's required default data, lets the shared simple helper
                    // check the product against it, then hands both to the add task.
                    val util = SimpleDetailHelperUtil()
                    util.createRequireData(dto)
                    val instance = SimpleCustomizationHelperUtil.getInstance()
                    instance.checkProduct(dto, util)
                    val task = SimpleAddTask(k, dto, instance, change, util)
                    val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                    completable.subscribe(CallbackCompletableObserver({ }, { }))
                } else {
                    k.syncCartAsync(dto, change)
                }
                change.isIncreased
            }
            "configurable" -> {
                if (!change.isIncreased && change.quantity == 0) {
                    k.removeFromCartAsync(dto)
                } else {
                    change.isIncreased
                    if (change.isIncreased && table != null) {
                        val task = ConfigurableCustomizedAddTask(k, dto, table, change)
                        val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                        completable.subscribe(CallbackCompletableObserver({ }, { }))
                    } else if (change.isIncreased) {
                        // Same steps as the simple case, using the configurable helpers.
                        // configureProductAsync is also started with the same util and helper,
                        // separately from the add task.
                        val util = ConfigurableDetailHelperUtil()
                        util.createRequireData(dto)
                        val instance = ConfigureCustomizationHelperUtil.getInstance()
                        instance.checkProduct(dto, util)
                        val task = ConfigurableAddTask(k, dto, instance, change, util)
                        val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                        completable.subscribe(CallbackCompletableObserver({ }, { }))
                        k.configureProductAsync(dto, util, instance)
                    } else {
                        k.syncCartAsync(dto, change)
                    }
                }
                change.isIncreased
            }
            "bundle", "bundle_group" -> {
                // Bundle decreases are split by sign. A negative quantity without an increase
                // matches no branch, so nothing changes for it.
                if (!change.isIncreased && change.quantity == 0) {
                    k.removeFromCartAsync(dto)
                } else if (!change.isIncreased && change.quantity > 0) {
                    k.syncCartAsync(dto, change)
                } else if (change.isIncreased) {
                    // The table may be null here; BundleAddTask receives it as it is.
                    val task = BundleAddTask(k, 0, dto, table)
                    val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                    completable.subscribe(CallbackCompletableObserver({ }, { }))
                }
                change.isIncreased
            }
        }
    }

    /**
     * Favoriting sends three analytics events, each with its own price rule, before the toggle
     * task; unfavoriting only runs the task. The task runs on io in both cases and reports nothing
     * back.
     */
    fun toggleFavorite(dto: ProductUiDto, isFavorite: Boolean) {
        val k = menuManager
        if (isFavorite) {
            // Price for the Favorite push event. With no customization, the special price wins
            // only when it is positive and below the special original price. Example: special 2.5
            // with special original 3.0 gives 2.5; special 0, or special original 2.0, gives the
            // special original price. A customization's selling price replaces both.
            val price = if (dto.customization == null) {
                if (dto.productDbDto.specialPrice > 0.0f
                    && dto.productDbDto.specialOriginalPrice > dto.productDbDto.specialPrice
                ) dto.productDbDto.specialPrice else dto.productDbDto.specialOriginalPrice
            } else {
                dto.customization.customizationUiDtoV1.sellingPrice
            }
            val productDbDto = dto.productDbDto
            val customization = dto.customization
            val currency = PrefManager.getInstance().getCurrency()
            // Price for the add_to_wishlist bundle: the special price when positive, else the
            // original price; a customization's selling price replaces both.
            val specialPrice: Float
            if (customization == null) {
                if (productDbDto.specialPrice > 0.0f) {
                    specialPrice = productDbDto.specialPrice
                } else {
                    specialPrice = productDbDto.originalPrice
                }
            } else {
                specialPrice = customization.customizationUiDtoV1.sellingPrice
            }
            val bundle = Bundle()
            bundle.putString("item_id", productDbDto.id.toString())
            bundle.putString("item_name", productDbDto.name)
            bundle.putString("item_category", productDbDto.catId.toString())
            bundle.putString("item_brand", "KFC")
            bundle.putDouble("price", specialPrice.toDouble())
            bundle.putString("currency", currency)
            bundle.putLong("index", 1L)
            val itemsBundle = Bundle()
            itemsBundle.putBundle("items", bundle)
            // ITEM_LIST joins id, name and price with English formatting, for example "12, Box,
            // 2.5", so the digits do not follow the device locale.
            itemsBundle.putString(
                "ITEM_LIST",
                String.format(Locale.ENGLISH, "%d, %s, %s", productDbDto.id, productDbDto.name, specialPrice)
            )
            App.analyticsClient.logEvent(itemsBundle, "add_to_wishlist")
            val productDbDto1 = dto.productDbDto
            val customization1 = dto.customization
            val currency1 = PrefManager.getInstance().getCurrency()
            val itemDetails = AnalyticsEvents.buildProductParams(productDbDto1, customization1, 1, 1)
            val customizationUiDtoV1: CustomizationUiDto? = customization1?.customizationUiDtoV1
            val sellingPrice: Float? = customizationUiDtoV1?.sellingPrice
            // Value for the tracker event: a positive customization selling price, else a positive
            // product selling price, else the final price.
            val value = if (sellingPrice != null && sellingPrice > 0.0f) sellingPrice
            else if (productDbDto1.sellingPrice > 0.0f) productDbDto1.sellingPrice
            else productDbDto1.finalPrice
            val eventParams = HashMap<String, Any?>()
            eventParams["item_details"] = itemDetails
            eventParams["currency"] = currency1 ?: ""
            eventParams["value"] = value * 1
            eventParams["order_type"] = AnalyticsEvents.getOrderType(null)
            AnalyticsTracker.logEvent("add_to_wishlist", eventParams, "menu")
            val name = dto.productDbDto.name
            val id = dto.productDbDto.id
            val catId = dto.productDbDto.catId
            val currency2 = PrefManager.getInstance().getCurrency()
            val favoriteParams = HashMap<String, Any?>()
            favoriteParams["ProductName"] = name
            favoriteParams["PRODUCTID"] = id
            favoriteParams["ProductCategoryId"] = catId
            favoriteParams["ProductPrice"] = price
            favoriteParams["ProductPriceCurrency"] = currency2
            App.eventsClient.pushEvent("Favorite", favoriteParams)
        }
        val task = FavoriteToggleTask(k, dto, isFavorite)
        val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
        completable.subscribe(CallbackCompletableObserver({ }, { }))
    }

    /**
     * Synchronized on this view model, so concurrent adds through this alias run one at a time;
     * calling validateLtoLimit directly takes no lock.
     */
    @Synchronized
    /** The search screen's name for validateLtoLimit. */
    fun addToCart(quantity: Int, dto: ProductDbDto, listener: AddToCartView.QuantityCallback?, screenName: String?) =
        validateLtoLimit(quantity, dto, listener, screenName)

    /**
     * Checks a requested quantity against the country's LTO limits. A quantity above ltoItemLimit
     * reports the item limit. Otherwise the quantities of cart rows with limitedOffer 1 are
     * summed, and onSuccess is called only while that sum is below ltoCartLimit. Each limit report
     * passes the limit, the en text when the language is "En" (any case) or the ar text otherwise,
     * and a placeholder token. It then logs the popup with that token replaced by the formatted
     * limit.
     */
    fun validateLtoLimit(
        quantity: Int,
        dto: ProductDbDto,
        listener: AddToCartView.QuantityCallback?,
        screenName: String?
    ) {
        // Any exception here is swallowed; when no callback was made yet, the listener then
        // receives onSuccess.
        var handled = false
        try {
            PrefManager.getInstance()
            // A country with no validation entry throws here, and the catch then calls onSuccess,
            // so the add goes ahead without the limit checks.
            val validation: CountrySpecificValidation = CheckoutHelper.findValidationByCode(PrefManager.getCountryCode())!!
            val itemLimit = validation.ltoDealItemQtyExceed.ltoItemLimit
            val cartLimit = validation.ltoDealCartItemsLimitExceed.ltoCartLimit
            val list: List<CartTable>? = menuManager.appComponent.currencyHelper.cartsData.value
            // Example: item limit 3, cart limit 5, quantity 2, LTO rows with quantities 2 and 3.
            // The sum 5 is not below 5, so the cart limit is reported. With those rows at 1 and 3,
            // the sum 4 passes and onSuccess is called.
            if (quantity <= itemLimit) {
                var ltoCount: Int
                if (list != null) {
                    val iterator = list.iterator()
                    ltoCount = 0
                    while (iterator.hasNext()) {
                        val table = iterator.next()
                        if (table.limitedOffer == 1) {
                            ltoCount += table.quantity
                        }
                    }
                } else {
                    ltoCount = 0
                }
                if (ltoCount < cartLimit) {
                    // handled is set before each listener call. If the listener itself throws, the
                    // catch therefore does not call onSuccess a second time.
                    handled = true
                    listener!!.onSuccess()
                } else {
                    val limit = validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                    PrefManager.getInstance()
                    val language = PrefManager.getLanguage()
                    if (LanguageManager.instance == null) {
                        LanguageManager.instance = LanguageManager()
                    }
                    handled = true
                    // The third argument is a literal token, not a value; the popup log below
                    // sends the same message with that token replaced by the limit formatted as an
                    // integer.
                    listener!!.onQuantityLimit(
                        limit,
                        if (language.equals("En", ignoreCase = true)) validation.ltoDealCartItemsLimitExceed.en
                        else validation.ltoDealCartItemsLimitExceed.ar,
                        "\${ltoCartLimit}"
                    )
                    PrefManager.getInstance()
                    val language1 = PrefManager.getLanguage()
                    if (LanguageManager.instance == null) {
                        LanguageManager.instance = LanguageManager()
                    }
                    val message: String
                    val limitText: String
                    if (language1.equals("En", ignoreCase = true)) {
                        message = validation.ltoDealCartItemsLimitExceed.en
                        limitText = String.format("%d", validation.ltoDealCartItemsLimitExceed.ltoCartLimit)
                    } else {
                        message = validation.ltoDealCartItemsLimitExceed.ar
                        limitText = String.format("%d", validation.ltoDealCartItemsLimitExceed.ltoCartLimit)
                    }
                    AnalyticsLogger.logLtoPopup(
                        "ViewedLTOPopUpMaxQty", screenName, message.replace("\${ltoCartLimit}", limitText),
                        String.format(Locale.ENGLISH, "%d, %s, %s", dto.id, dto.name, dto.finalPrice),
                        AnalyticsSession.getSessionInfo()
                    )
                }
            } else {
                val limit = validation.ltoDealItemQtyExceed.ltoItemLimit
                PrefManager.getInstance()
                val language = PrefManager.getLanguage()
                if (LanguageManager.instance == null) {
                    LanguageManager.instance = LanguageManager()
                }
                handled = true
                listener!!.onQuantityLimit(
                    limit,
                    if (language.equals("En", ignoreCase = true)) validation.ltoDealItemQtyExceed.en
                    else validation.ltoDealItemQtyExceed.ar,
                    "\${ltoItemLimit}"
                )
                PrefManager.getInstance()
                val language1 = PrefManager.getLanguage()
                if (LanguageManager.instance == null) {
                    LanguageManager.instance = LanguageManager()
                }
                val message: String
                val limitText: String
                if (language1.equals("En", ignoreCase = true)) {
                    message = validation.ltoDealItemQtyExceed.en
                    limitText = String.format("%d", validation.ltoDealItemQtyExceed.ltoItemLimit)
                } else {
                    message = validation.ltoDealItemQtyExceed.ar
                    limitText = String.format("%d", validation.ltoDealItemQtyExceed.ltoItemLimit)
                }
                AnalyticsLogger.logLtoPopup(
                    "ViewedLTOPopUpMaxQty", screenName, message.replace("\${ltoItemLimit}", limitText),
                    String.format(Locale.ENGLISH, "%d, %s, %s", dto.id, dto.name, dto.finalPrice),
                    AnalyticsSession.getSessionInfo()
                )
            }
        } catch (e: Exception) {
            Log.e("MenuViewModel", "validateLtoLimit", e)
            if (!handled) listener?.onSuccess()
        }
    }

    /**
     * Maps login and phone data to a code. A user who is not logged in, or whose guestStatus is
     * not 0, gives 2. With stored profiles, the first profile whose country name equals the
     * current one (ignoring case) gives 3 if it has a phone number and 4 if not. With no profiles,
     * an empty stored phone gives 5 and a non-empty one gives 3.
     */
    fun getLocationStatus(): Int {
        val k = menuManager
        val profileData: List<MultiProfileData>? = k.appComponent.prefManager.profiles
        val appComponent = k.appComponent
        val isLoggedIn = appComponent.prefManager.isLoggedIn() && appComponent.prefManager.guestStatus == 0
        if (!isLoggedIn) return 2
        val component = k.appComponent
        if (profileData != null && profileData.size > 0) {
            val countryName = PrefManager.getCountryName()
            var status = -1
            for (i in profileData.indices) {
                if (countryName.equals(profileData[i].countryName, ignoreCase = true)) {
                    if (!CartTextFormatter.isEmpty(profileData[i].phoneNumber)) {
                        return 3
                    }
                    return 4
                }
                // Reached only for a profile that does not match. The list is non-empty here, so a
                // list with no match always ends with 4, and -1 is never returned.
                status = 4
            }
            return status
        } else if (CartTextFormatter.isEmpty(component.prefManager.phone)) {
            return 5
        }
        return 3
    }

    /**
     * Maps the current location choice to a status code and posts it together with maintain. No
     * saved address counts as delivery type 0, where the service type decides; otherwise the saved
     * delivery type decides. Example: no saved address with service DRIVETHRU gives 6. Saved type
     * 3 with two stored addresses gives 2. Saved type 1 gives 5 only when the store's
     * addressSubType is CARHOP, and 3 otherwise.
     */
    fun postAddressCheckout(maintain: Boolean) {
        val k = menuManager
        val address: SavedAddress? = k.appComponent.prefManager.savedAddress
        val deliveryType = if (address != null) address.deliveryType else 0
        val status: Int
        if (deliveryType == 0) {
            AnalyticsLogger.logLocationClick(-1, "Select location", null, "Menu")
            AnalyticsTracker.trackLocationBar(
                "location_bar", "Select location",
                null, null, -1, "menu", null
            )
            val orderType = menuManager.appComponent.prefManager.getServiceType()
            status = when (orderType) {
                "STORE" -> 3
                "CARHOP" -> 5
                "DINEIN" -> 4
                "DELIVERY" -> {
                    // deliveryAddressCount comes from observeAddressCount and stays null until
                    // that source delivers, which is treated the same as zero addresses.
                    val count = deliveryAddressCount
                    if (count != null && count > 0) 2 else 1
                }
                "DRIVETHRU" -> 6
                else -> 0
            }
        } else {
            AnalyticsLogger.logLocationClick(-1, "Change location", null, "Menu")
            AnalyticsTracker.trackLocationBar(
                "location_bar", "Select location",
                null, null, -1, "menu", null
            )
            status = when (deliveryType) {
                1 -> {
                    val address1 = k.appComponent.prefManager.savedAddress
                    if (address1 != null && address1.store != null && !CartTextFormatter.isEmpty(address1.store.addressSubType)) {
                        if (address1.store.addressSubType == "CARHOP") 5 else 3
                    } else {
                        3
                    }
                }
                2, 3 -> {
                    val count = deliveryAddressCount
                    if (count != null && count > 0) 2 else 1
                }
                4 -> 4
                5 -> 6
                else -> 0
            }
        }
        val addressCheckoutModel = AddressCheckoutModel(maintain, status)
        addressCheckoutState.setValue(addressCheckoutModel)
    }

    /**
     * Fetches a fresh address source from the repository on each call, forwards its lists into
     * previousOrdersData, and returns that same mediator.
     */
    fun getSavedAddresses(): MediatorLiveData<List<Address>> {
        val addresses = menuManager.getAddresses()
        val liveData = previousOrdersData
        // The previous address source is removed first, so repeated calls keep a single source.
        savedAddressesSource?.let { liveData.removeSource(it) }
        savedAddressesSource = addresses
        liveData.addSource(addresses) { addressList -> previousOrdersData.setValue(addressList) }
        return liveData
    }

    /** A product's customization opened from the menu list: the A/B-test event. */
    fun logOpenCustomization(label: String?, dto: ProductDbDto?) = logAbTestEvent(label, dto)

    /**
     * Logs only when an A/B variant is stored and a product is given; the variant becomes
     * EventAction and the product's sdmId becomes ItemID.
     */
    fun logAbTestEvent(label: String?, dto: ProductDbDto?) {
        val variant = menuManager.appComponent.prefManager.abTestVariant
        if (!CartTextFormatter.isEmpty(variant) && dto != null) {
            val bundle = BundleFactory.createBundle("EventCategory", "OpenCustomization", "EventLabel", label)
            bundle.putString("EventAction", variant)
            bundle.putInt("ItemID", dto.sdmId)
            AnalyticsLogger.logBundleEvent("ABTest", label, bundle)
        }
    }

    /**
     * With a map the action is "Done"; without one it is "Proceed" and no selection is sent. The
     * selection lists each link with selected 1 and ends with their count. Example: links 11 (qty
     * 1) and 12 (qty 2) give "ID: 11 Product_Qty: 1, ID: 12 Product_Qty: 2, 2", in the HashMap's
     * iteration order.
     */
    fun logCustomizationAction(dto: ProductDbDto?, map: HashMap<Int, ProductLinks>?) {
        val doneLabel = "Done"
        val action = if (map != null) "Done" else "Proceed"
        val productKey = CartRepository.buildProductKey(dto)
        val builder = StringBuilder()
        val selection: String?
        if (map != null) {
            var count = 0
            for (entry in map.entries) {
                val value: ProductLinks? = entry.value
                if (value != null && value.selected == 1) {
                    builder.append(
                        String.format(
                            Locale.ENGLISH, "ID: %d Product_Qty: %d, ",
                            value.id, value.selectionQty
                        )
                    )
                    count++
                }
            }
            selection = builder.append(count).toString()
        } else {
            selection = null
        }
        AnalyticsLogger.logCustomizationEvent(action, productKey, selection)
        AnalyticsEvents.logAction(if (map == null) "Proceed" else doneLabel, dto)
    }

    /**
     * The customization event is logged even for a null product; only the AddOnViewed push needs
     * one.
     */
    fun logAddOnImpression(dto: ProductDbDto?) {
        AnalyticsLogger.logCustomizationEvent("ImpressionOnMenu", CartRepository.buildProductKey(dto), null)
        if (dto != null) {
            val params = HashMap<String, Any?>()
            params["PRODUCTID"] = dto.id
            params["ProductName"] = dto.name
            App.eventsClient.pushEvent("AddOnViewed", params)
        }
    }

    /**
     * Returns the stored header text when the preference key exists, else the localized default
     * string; the subheader below follows the same rule.
     */
    fun getMakeItMealHeader(): String? {
        val prefManager = menuManager.appComponent.prefManager
        val default = Localizer.getInstance(App.context).getString(R.string.make_it_a_meal)
        return prefManager.preferences.getString("MAKE_IT_MEAL_HEADER", default)
    }

    fun getMakeItMealSubheader(): String? {
        val prefManager = menuManager.appComponent.prefManager
        val default = Localizer.getInstance(App.context).getString(R.string.add_extra_joy_to_n_your_meal)
        return prefManager.preferences.getString("MAKE_IT_MEAL_SUBHEADER", default)
    }

    // Get category
    fun loadCategories(): MediatorLiveData<CategoryAndTagModel> {
        // Requests the category list. On success the listener fills subCategories, stores the
        // visible root categories in preferences and posts the trimmed result; on failure it posts
        // the failure and null. The returned mediator is the shared categoryLiveData, so every
        // call reuses it.
        val k = menuManager
        val listener = object : ResponseListener<CategoryAndTagModel> {
            override fun success(result: Result<CategoryAndTagModel>) {
                val successful = result.isSuccessful
                val viewModel = this@MenuViewModel
                if (successful) {
                    // Tags are sorted with TagComparator and then reversed for right-to-left
                    // layouts. A sort failure is printed and leaves the order as received.
                    val tags = result.data.tags
                    if (tags != null && tags.size != 0) {
                        try {
                            Collections.sort(tags, TagComparator())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (LayoutDirectionUtils.isRtl()) {
                            Collections.reverse(tags)
                        }
                    }
                    val categoryModels: List<CategoryModel>? = result.data.categoryModels
                    val repository = viewModel.menuManager
                    val children = ArrayList<CategoryModel>()
                    // Every category with a positive parentId is a child. Children are kept in
                    // subCategories before the list is trimmed to roots.
                    if (categoryModels != null && categoryModels.size > 0) {
                        for (i1 in categoryModels.indices) {
                            if (categoryModels[i1].parentId > 0) {
                                children.add(categoryModels[i1])
                            }
                        }
                    }
                    viewModel.subCategories = children
                    // Appends the favorites entry to the category list.
                    val allCategories = result.data.categoryModels
                    // The favorites entry is built locally with id 5000, not hidden, a product
                    // count of 0 and one image asset. It ends up among the posted roots only if
                    // its parentId is 0.
                    val favorites = CategoryModel()
                    favorites.name = Localizer.getInstance(App.context).getString(R.string.my_favorites)
                    favorites.id = 5000
                    favorites.setIsHidden(0)
                    favorites.productCount = 0
                    val asset = Asset("http://abc.com/skud140x40.jpg", "alt text", "40x40", "image")
                    val assets = ArrayList<Asset>()
                    assets.add(asset)
                    favorites.assets = assets
                    // The received list is changed in place, so it must be a mutable list.
                    allCategories.add(favorites)
                    val savedSubCategories = viewModel.subCategories
                    val data = result.data
                    val categoryModels2 = data.categoryModels
                    // Keeps only visible top-level categories (isHidden 0 and parentId 0); from
                    // here on, children exist only in subCategories.
                    val visibleRoots = ArrayList<CategoryModel>()
                    for (i in categoryModels2.indices) {
                        if (categoryModels2[i].getIsHidden() == 0 && categoryModels2[i].parentId == 0) {
                            visibleRoots.add(categoryModels2[i])
                        }
                    }
                    data.categoryModels = visibleRoots
                    PrefManager.getInstance().saveCategories(visibleRoots)
                    if (savedSubCategories != null) {
                        viewModel.categoryLiveData.setValue(data)
                    }
                } else {
                    // A failed load posts its failure and a null result; fetchCategories falls
                    // back to its kept list when it sees that null.
                    viewModel.failureEvent.setValue(Event(result.failureResponse))
                    viewModel.categoryLiveData.setValue(null)
                }
            }
        }
        // The request uses the fixed brand string and the repository's language and menu config
        // id; the listener may answer after this method has returned the mediator.
        menuRepo.getCategoryList("KFC", k.getLanguage(), k.getMenuConfigId(), listener)
        return categoryLiveData
    }

    /**
     * The categories kept from the last load (loaded now when none are kept), then each list
     * categoryLiveData brings; a failed load leaves the kept ones.
     */
    fun fetchCategories(): LiveData<List<CategoryModel>> {
        val kept = PrefManager.getInstance().getCategories()
        val categories = MediatorLiveData<List<CategoryModel>>()
        if (kept.isNullOrEmpty()) loadCategories() else categories.value = kept
        // MediatorLiveData delivers categoryLiveData's current value as soon as it becomes active.
        // A value from an earlier load therefore replaces the kept list once the result is
        // observed.
        categories.addSource(categoryLiveData) { categories.value = it?.categoryModels ?: kept }
        return categories
    }

    /**
     * Returns a category's cached products regrouped, or null when the cache has no non-empty list
     * for that id. Only SUB_CATEGORY rows are sorted into available, service-limited and
     * unavailable lists. Other rows get their service mode list set on the cached object and go
     * into no list. MenuUtils.groupProducts builds the result from the full list and the three
     * lists.
     */
    fun getCategoryProducts(categoryId: Int): List<ProductUiDto>? {
        val k = menuManager
        val available = ArrayList<ProductUiDto>()
        val serviceLimited = ArrayList<ProductUiDto>()
        val unavailable = ArrayList<ProductUiDto>()
        val cache: HashMap<Int, List<ProductUiDto>>? = k.appComponent.currencyHelper.productUiCache
        var products: List<ProductUiDto>? = cache?.get(categoryId)
        if (cache == null || !cache.containsKey(categoryId) || products == null || products.size <= 0) {
            products = null
        }
        if (products != null && products.size > 0) {
            for (i1 in products.indices) {
                if (products[i1] != null && products[i1].productDbDto != null) {
                    if (products[i1].productDbDto.typeId.equals("SUB_CATEGORY", ignoreCase = true)) {
                        // A row outside its day slot is unavailable. Otherwise a row with service
                        // modes is service-limited, and a row with none, or with no day slot at
                        // all, is available. A day slot whose slots are null counts as open.
                        if (products[i1].productDbDto.availableDaySlot != null) {
                            if (!products[i1].productDbDto.availableDaySlot.isDaySlotsNull
                                && !k.isSlotAvailable(products[i1].productDbDto.availableDaySlot)
                            ) {
                                unavailable.add(products[i1])
                            } else if (CartRepository.getServiceModes(products[i1].productDbDto.services) != null
                                && CartRepository.getServiceModes(products[i1].productDbDto.services).size != 0
                            ) {
                                serviceLimited.add(products[i1])
                            } else {
                                available.add(products[i1])
                            }
                        } else {
                            available.add(products[i1])
                        }
                    } else {
                        products[i1].productDbDto
                            .setmServiceModeList(CartRepository.getServiceModes(products[i1].productDbDto.services))
                    }
                }
            }
            products = MenuUtils.groupProducts(products, available, serviceLimited, unavailable)
        }
        return products
    }

    /**
     * Counts the stored favorite ids, duplicates included; returns 0 while the list is unset.
     */
    fun getFavoriteCount(): Int {
        val list: List<Int>? = menuManager.appComponent.currencyHelper.favouriteProductIds.value
        return list?.size ?: 0
    }

    /**
     * Returns a fresh ResultLiveData on each call. With a valid price config, favorites are
     * fetched at once. Otherwise the menu config API is called first, with the saved store's id,
     * else the saved address's store id, else 0, and FavoriteConfigListener receives both the
     * response and this LiveData.
     */
    fun getFavoriteProducts(): ResultLiveData<Event<SearchResponse>> {
        val liveData = ResultLiveData<Event<SearchResponse>>()
        val k = menuManager
        val model = k.getPriceConfig()
        if (model != null && CartSyncHelper.isPriceConfigValid(model)) {
            fetchFavoriteProducts(model, liveData)
        } else {
            val component = k.appComponent
            val address = component.prefManager.savedAddress
            val storeId = if (address != null && address.store != null) address.store.storeId
            else if (address != null && address.address != null) address.address.storeId else 0
            DPODAdpRepo(component.dataManager)
                .hitMenuConfigApi(storeId, k.getAddressQuery(address), FavoriteConfigListener(this, liveData))
        }
        return liveData
    }

    /**
     * Product-only form of loadProductOrCategory. The category target stays null, so only the
     * product branch of fetchWithPriceConfig can run.
     */
    fun getProductDetail(productId: Int, categoryId: Int): ResultLiveData<Event<ProductDbDto>> {
        val liveData = ResultLiveData<Event<ProductDbDto>>()
        loadProductOrCategory(liveData, null, categoryId, productId)
        return liveData
    }

    fun getLoginType(): String {
        val appComponent = menuManager.appComponent
        // "SOCIAL" is returned only when the user's login medium (saved at login) is non-empty.
        // Otherwise the result is "OTP".
        return if (CartTextFormatter.isEmpty(appComponent.prefManager.preferences.getString("medium", ""))) "OTP" else "SOCIAL"
    }

    fun getSelectedAddress(): SavedAddress? {
        return menuManager.appComponent.prefManager.savedAddress
    }

    /**
     * Issues a new order-history request on each call and forwards its results as events. The old
     * source is detached first, so a late answer to an earlier request no longer reaches
     * orderHistoryEvent.
     */
    fun getPreviousOrders(): MediatorLiveData<Event<Result<OrderHistoryResponse>>> {
        val data = previousOrdersSource
        val liveData = orderHistoryEvent
        if (data != null) {
            liveData.removeSource(data)
        }
        val source = OrderAdpRepo(menuManager.appComponent.dataManager).fetchPreviousOrders()
        previousOrdersSource = source
        liveData.addSource(source) { result -> orderHistoryEvent.setValue(Event(result)) }
        return liveData
    }

    /**
     * Zips the price request and the product detail request, both subscribed on io, into one pair.
     * When both carry data, prices are applied to the product, its service modes are set and it is
     * posted. Otherwise the product's failure is posted if present, else the price failure. A
     * request error is only logged, so the LiveData receives nothing.
     */
    fun fetchProductWithPrice(
        liveData: ResultLiveData<Event<ProductDbDto>>,
        model: PriceConfigModel,
        categoryId: Int,
        productId: Int
    ) {
        val k = menuManager
        val priceRequest: Observable<Result<List<MenuPriceModel>>> = DPODAdpRepo(k.appComponent.dataManager)
            .hitMenuPriceApi(model.priceConfig, categoryId, productId)!!
        val productDetail: Observable<Result<ProductDbDto>> =
            menuRepo.getProductDetail(productId, categoryId, "KFC", k.getLanguage(), k.getMenuConfigId(), 1)!!
        val scheduler: Scheduler = SchedulerProvider.io
        Observable.zip(priceRequest.subscribeOn(scheduler), productDetail.subscribeOn(scheduler)) { prices, product ->
            MenuPriceModelListWithProducts(prices, product)
        }.subscribe(object : Observer<Any> {
            override fun onComplete() {
                Log.d("TAG", "onComplete: ")
            }

            override fun onError(e: Throwable) {
                Log.d("TAG", "onError: ")
            }

            override fun onNext(o: Any) {
                val products = o as MenuPriceModelListWithProducts
                val menuPriceModelListResult = products.menuPriceModelListResult
                val viewModel = this@MenuViewModel
                if (menuPriceModelListResult != null && products.menuPriceModelListResult.data != null
                    && products.productsResult != null && products.productsResult.data != null
                ) {
                    MenuUtils.getInstance()
                    val data: ProductDbDto = products.productsResult.data
                    val prices: List<MenuPriceModel> = products.menuPriceModelListResult.data
                    MenuUtils.applyPrices(data, prices)
                    val product: ProductDbDto = products.productsResult.data
                    if (product != null) {
                        product.setmServiceModeList(CartRepository.getServiceModes(product.services))
                    }
                    // postValue is used because onNext runs on the io thread that delivered the
                    // zipped pair.
                    liveData.postValue(Event<ProductDbDto>(product))
                } else if (products.productsResult != null
                    && products.productsResult.failureResponse != null
                ) {
                    val failureResponse: FailureResponse = products.productsResult.failureResponse
                    viewModel.failureEvent.postValue(Event(failureResponse))
                } else if (products.menuPriceModelListResult != null
                    && products.menuPriceModelListResult.failureResponse != null
                ) {
                    val failureResponse: FailureResponse = products.menuPriceModelListResult.failureResponse
                    viewModel.failureEvent.postValue(Event(failureResponse))
                }
            }

            override fun onSubscribe(d: Disposable) {
                Log.d("TAG", "onSubscribe: ")
            }
        })
    }

    /**
     * Needs both favorite menu keys and favorite ids; if either is missing or empty, the LiveData
     * is set to null at once. Otherwise it requests the favorite products by id, then requests
     * prices for their menu keys, and FavoritePriceObserver combines the two. A product answer
     * without products posts null. Errors on the product request are ignored.
     */
    fun fetchFavoriteProducts(model: PriceConfigModel, liveData: ResultLiveData<Event<SearchResponse>>) {
        val k = menuManager
        val menuKeys: List<String>? = k.appComponent.currencyHelper.favouriteMenuKeys.value
        val component = k.appComponent
        val favoriteIds = component.currencyHelper.favouriteProductIds.value
        if (menuKeys != null && menuKeys.size > 0 && favoriteIds != null && favoriteIds.size > 0) {
            val priceRepo = DPODAdpRepo(component.dataManager)
            val favoritesRepo = MenuADPRepo(component.dataManager)
            // Removes duplicate ids before building the request.
            val collection: AbstractCollection<Int> = HashSet()
            collection.addAll(favoriteIds)
            // The stored id list itself is rewritten, so its order follows the HashSet's
            // iteration. Example: [7, 3, 7] becomes [3, 7], and the request string is "3,7".
            favoriteIds.clear()
            favoriteIds.addAll(collection)
            val builder = StringBuilder(favoriteIds[0].toString())
            for (i in 1 until favoriteIds.size) {
                builder.append(",")
                builder.append(favoriteIds[i].toString())
            }
            favoritesRepo.getFavoriteCatProducts(
                builder.toString(), "KFC", k.getCountry(), k.getLanguage(), "app", k.getMenuConfigId(), "v20"
            )!!.subscribeOn(SchedulerProvider.io)
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}

                    override fun onNext(o: Any) {
                        val result = o as Result<*>?
                        val target = liveData
                        if (result != null && result.data != null
                            && (result.data as SearchResponse).getmProductList() != null
                            && (result.data as SearchResponse).getmProductList().isNotEmpty()
                        ) {
                            val productList: List<ProductDbDto> = (result.data as SearchResponse).getmProductList()
                            val productMenuKeys = ArrayList<Any?>()
                            for (i1 in productList.indices) {
                                productMenuKeys.add(productList[i1].menuKey)
                            }
                            val priceConfig = model.priceConfig
                            val viewModel = this@MenuViewModel
                            // Menu keys are joined the same way, in product order; the list cannot
                            // be empty here because the branch checked the product list.
                            val keysBuilder = StringBuilder(productMenuKeys[0].toString())
                            for (i1 in 1 until productMenuKeys.size) {
                                keysBuilder.append(",")
                                keysBuilder.append(productMenuKeys[i1].toString())
                            }
                            val keys = keysBuilder.toString()
                            priceRepo.hitFavMenuPriceApiObservable(priceConfig, keys)!!.subscribeOn(SchedulerProvider.io)
                                .subscribe(FavoritePriceObserver(viewModel, target, result))
                        } else {
                            // postValue is used because this runs on an io thread, unlike the
                            // setValue used when no request is made.
                            target.postValue(null)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
        } else {
            liveData.setValue(null)
        }
    }

    /**
     * Loads a category and its prices and hands both to CategoryLoadTask with a null target, so no
     * LiveData answers. It returns at once when no price config exists, and it does not run the
     * validity check that loadProductOrCategory applies.
     */
    fun prefetchCategory(categoryId: Int) {
        val k = menuManager
        val model = k.getPriceConfig()
        if (model == null) return
        val component = k.appComponent
        val priceRequest: Observable<Result<List<MenuPriceModel>>> = DPODAdpRepo(component.dataManager)
            .hitMenuPriceApi(model.priceConfig, categoryId)!!
        val categoryDetail: Observable<Result<CategoryModel>> = MenuADPRepo(component.dataManager)
            .getCategoryDetail("KFC", k.getLanguage(), k.getMenuConfigId(), categoryId)!!
        val scheduler: Scheduler = SchedulerProvider.io
        Observable.zip(priceRequest.subscribeOn(scheduler), categoryDetail.subscribeOn(scheduler)) { prices, category ->
            MenuPriceModelListWithCategory(prices, category)
        }.subscribe(object : Observer<Any> {
            override fun onComplete() {
                Log.d("TAG", "onComplete: prefetch")
            }

            override fun onError(e: Throwable) {
                Log.d("TAG", "onError: ")
            }

            override fun onNext(o: Any) {
                val category = o as MenuPriceModelListWithCategory
                val menuPriceModelListResult = category.menuPriceModelListResult
                val viewModel = this@MenuViewModel
                if (menuPriceModelListResult != null && category.menuPriceModelListResult.data != null
                    && category.categoryModelResult != null
                    && category.categoryModelResult.data != null
                ) {
                    val repository = viewModel.menuManager
                    val categoryModelResult: Result<CategoryModel>? = category.categoryModelResult
                    val savedSubCategories = viewModel.subCategories
                    val prices: List<MenuPriceModel> = category.menuPriceModelListResult.data
                    if (categoryModelResult != null && categoryModelResult.data != null) {
                        // CategoryLoadTask runs on io with its completion observed on the main
                        // thread; completion and errors are not reported back.
                        val task = CategoryLoadTask(repository, categoryId, categoryModelResult, prices, null)
                        val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                            .observeOn(AndroidSchedulers.mainThread())
                        completable.subscribe(CallbackCompletableObserver({ }, { }))
                    }
                } else if (category.categoryModelResult != null
                    && category.categoryModelResult.failureResponse != null
                ) {
                    viewModel.failureEvent.postValue(Event(category.categoryModelResult.failureResponse))
                } else if (category.menuPriceModelListResult != null
                    && category.menuPriceModelListResult.failureResponse != null
                ) {
                    viewModel.failureEvent.postValue(Event(category.menuPriceModelListResult.failureResponse))
                }
            }

            override fun onSubscribe(d: Disposable) {
                Log.d("TAG", "onSubscribe: ")
            }
        })
    }

    /**
     * Fetches directly with the stored price config when it exists and CartSyncHelper accepts it.
     * Otherwise the menu config is requested first, and ProductConfigListener receives both
     * targets and both ids to continue from there.
     */
    fun loadProductOrCategory(
        productResult: ResultLiveData<Event<ProductDbDto>>?,
        categoryResult: ResultLiveData<Event<CategoryModel>>?,
        categoryId: Int,
        productId: Int
    ) {
        val k = menuManager
        val model = k.getPriceConfig()
        if (model != null && CartSyncHelper.isPriceConfigValid(model)) {
            fetchWithPriceConfig(productResult, categoryResult, model, categoryId, productId)
        } else {
            val component = k.appComponent
            val address = component.prefManager.savedAddress
            val storeId = if (address != null && address.store != null) address.store.storeId
            else if (address != null && address.address != null) address.address.storeId else 0
            DPODAdpRepo(component.dataManager).hitMenuConfigApi(
                storeId, k.getAddressQuery(address),
                ProductConfigListener(this, productResult, categoryResult, categoryId, productId)
            )
        }
    }

    /**
     * Serves one target: productResult when given, else categoryResult; with both null nothing is
     * requested. Each branch zips the price request with a detail request on io. It proceeds only
     * when both answers carry data; otherwise it posts the detail's failure if present, else the
     * price failure.
     */
    fun fetchWithPriceConfig(
        productResult: ResultLiveData<Event<ProductDbDto>>?,
        categoryResult: ResultLiveData<Event<CategoryModel>>?,
        model: PriceConfigModel,
        categoryId: Int,
        productId: Int
    ) {
        val k = menuManager
        val repo = DPODAdpRepo(k.appComponent.dataManager)
        if (productResult != null) {
            val priceRequest: Observable<Result<List<MenuPriceModel>>> =
                repo.hitMenuPriceApi(model.priceConfig, categoryId, productId)!!
            val productDetail: Observable<Result<ProductDbDto>> =
                menuRepo.getProductDetail(productId, categoryId, "KFC", k.getLanguage(), k.getMenuConfigId(), 1)!!
            val scheduler: Scheduler = SchedulerProvider.io
            Observable.zip(priceRequest.subscribeOn(scheduler), productDetail.subscribeOn(scheduler)) { prices, product ->
                MenuPriceModelListWithProducts(prices, product)
            }.subscribe(object : Observer<Any> {
                override fun onComplete() {
                    Log.d("TAG", "onComplete: ")
                }

                override fun onError(e: Throwable) {
                    Log.d("TAG", "onError: ")
                    // A failed request (network or HTTP error) posts an event without a product; the
                    // waiting screens' observers hide their loader on it and show no product.
                    productResult.postValue(Event<ProductDbDto?>(null) as Event<ProductDbDto>)
                }

                override fun onNext(o: Any) {
                    val products = o as MenuPriceModelListWithProducts
                    val menuPriceModelListResult = products.menuPriceModelListResult
                    val viewModel = this@MenuViewModel
                    if (menuPriceModelListResult != null && products.menuPriceModelListResult.data != null
                        && products.productsResult != null && products.productsResult.data != null
                    ) {
                        val data: ProductDbDto = products.productsResult.data
                        val prices: List<MenuPriceModel> = products.menuPriceModelListResult.data
                        // A simple product shown as a bundle gets its stepper options mapped to other selection types.
                        if (data != null && data.originalProductTypeId.equals("simple", ignoreCase = true)
                            && data.typeId.equals("bundle", ignoreCase = true) && data.bundleProductOptions != null
                            && data.bundleProductOptions.size > 0
                        ) {
                            for (i in 0 until data.bundleProductOptions.size) {
                                if ((data.bundleProductOptions[i] as BundleProductOptions).type
                                        .equals("stepper", ignoreCase = true)
                                ) {
                                    // Each stepper option is remapped. Min and max of 1 make it a
                                    // radio. An option that is neither ingredient nor topping
                                    // stays a stepper and becomes an add-on only when min and max
                                    // are 0. An ingredient or topping becomes a checkbox. Example:
                                    // min 0, max 3, neither ingredient nor topping stays a plain
                                    // stepper.
                                    if ((data.bundleProductOptions[i] as BundleProductOptions).minimumQty == 1
                                        && (data.bundleProductOptions[i] as BundleProductOptions).maximumQty == 1
                                    ) {
                                        (data.bundleProductOptions[i] as BundleProductOptions).type = "radio"
                                    } else if ((data.bundleProductOptions[i] as BundleProductOptions).ingredient != 1
                                        && (data.bundleProductOptions[i] as BundleProductOptions).getIsTopping() != 1
                                    ) {
                                        if ((data.bundleProductOptions[i] as BundleProductOptions).minimumQty == 0
                                            && (data.bundleProductOptions[i] as BundleProductOptions).maximumQty == 0
                                        ) {
                                            (data.bundleProductOptions[i] as BundleProductOptions).setIsAddon(1)
                                        }
                                    } else {
                                        (data.bundleProductOptions[i] as BundleProductOptions).type = "checkbox"
                                    }
                                }
                            }
                        }
                        MenuUtils.getInstance()
                        MenuUtils.applyPrices(data, prices)
                        productResult.postValue(Event<ProductDbDto>(data))
                    } else if (products.productsResult != null
                        && products.productsResult.failureResponse != null
                    ) {
                        val failureResponse: FailureResponse = products.productsResult.failureResponse
                        viewModel.failureEvent.postValue(Event(failureResponse))
                    } else if (products.menuPriceModelListResult != null
                        && products.menuPriceModelListResult.failureResponse != null
                    ) {
                        val failureResponse: FailureResponse = products.menuPriceModelListResult.failureResponse
                        viewModel.failureEvent.postValue(Event(failureResponse))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    Log.d("TAG", "onSubscribe: ")
                }
            })
        } else if (categoryResult != null) {
            val priceRequest: Observable<Result<List<MenuPriceModel>>> =
                repo.hitMenuPriceApi(model.priceConfig, categoryId)!!
            val categoryDetail: Observable<Result<CategoryModel>> = MenuADPRepo(k.appComponent.dataManager)
                .getCategoryDetail("KFC", k.getLanguage(), k.getMenuConfigId(), categoryId)!!
            val scheduler: Scheduler = SchedulerProvider.io
            Observable.zip(priceRequest.subscribeOn(scheduler), categoryDetail.subscribeOn(scheduler)) { prices, category ->
                MenuPriceModelListWithCategory(prices, category)
            }.subscribe(object : Observer<Any> {
                override fun onComplete() {
                    Log.d("TAG", "onComplete: ")
                }

                // Unlike the product branch, an error here is only logged, so categoryResult
                // receives nothing.
                override fun onError(e: Throwable) {
                    Log.d("TAG", "onError: ")
                }

                // Works like prefetchCategory, but CategoryLoadTask is given categoryResult as its
                // target.
                override fun onNext(o: Any) {
                    val category = o as MenuPriceModelListWithCategory
                    val menuPriceModelListResult = category.menuPriceModelListResult
                    val viewModel = this@MenuViewModel
                    if (menuPriceModelListResult != null && category.menuPriceModelListResult.data != null
                        && category.categoryModelResult != null
                        && category.categoryModelResult.data != null
                    ) {
                        val repository = viewModel.menuManager
                        val target = categoryResult
                        val categoryModelResult: Result<CategoryModel>? = category.categoryModelResult
                        val savedSubCategories = viewModel.subCategories
                        val prices: List<MenuPriceModel> = category.menuPriceModelListResult.data
                        if (categoryModelResult != null && categoryModelResult.data != null) {
                            val task = CategoryLoadTask(repository, categoryId, categoryModelResult, prices, target)
                            val completable = Completable.fromAction(task).subscribeOn(SchedulerProvider.io)
                                .observeOn(AndroidSchedulers.mainThread())
                            completable.subscribe(CallbackCompletableObserver({ }, { }))
                        }
                    } else if (category.categoryModelResult != null
                        && category.categoryModelResult.failureResponse != null
                    ) {
                        viewModel.failureEvent.postValue(Event(category.categoryModelResult.failureResponse))
                    } else if (category.menuPriceModelListResult != null
                        && category.menuPriceModelListResult.failureResponse != null
                    ) {
                        viewModel.failureEvent.postValue(Event(category.menuPriceModelListResult.failureResponse))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    Log.d("TAG", "onSubscribe: ")
                }
            })
        }
    }

    /**
     * Attaches the DAO's total quantity to cartQuantityEvent, first removing any earlier source so
     * repeated calls never deliver each change twice.
     */
    fun observeCartQuantity() {
        val source = cartQuantitySource
        val liveData = cartQuantityEvent
        if (source != null) {
            liveData.removeSource(source)
        }
        val quantity = menuManager.appComponent.dataManager.getDBManager().getCartTableDao().totalQuantity
        cartQuantitySource = quantity
        liveData.addSource(quantity) { total -> cartQuantityEvent.setValue(Event(total ?: 0)) }
    }

    /**
     * A quantity of 0 or less removes the product. Otherwise the cart item is updated from
     * savedPrice, the customization table and the link map, and the product image is emitted on
     * snackbarMessage. Synchronized with the other cart writers of this instance.
     */
    @Synchronized
    fun updateCartQuantity(
        price: Float,
        savedPrice: Float,
        change: QuantityChange,
        dto: ProductDbDto,
        table: CustomizationTable?,
        map: HashMap<Int, ProductLinks>?
    ) {
        if (change.quantity <= 0) {
            menuManager.removeFromCartAsync(dto)
        } else {
            menuManager.updateCartItem(savedPrice, dto, change, table, map, 0, 0.0f, 0)
            snackbarMessage.setValue(Event(dto.image))
        }
    }

    /**
     * Same rule for a Customization and an existing CartTable row; here both the price and the
     * saved price are passed on.
     */
    @Synchronized
    fun updateCartQuantity(
        price: Float,
        savedPrice: Float,
        change: QuantityChange,
        dto: ProductDbDto,
        customization: Customization?,
        table: CartTable?
    ) {
        if (change.quantity <= 0) {
            menuManager.removeFromCartAsync(dto)
        } else {
            menuManager.updateCartItem(price, savedPrice, dto, change, customization, table)
            snackbarMessage.setValue(Event(dto.image))
        }
    }

    /**
     * Unlike updateCartQuantity, there is no quantity check: any change, even to zero, goes to
     * updateCartItem, with price as the first argument.
     */
    @Synchronized
    fun addCustomizedProduct(
        price: Float,
        savedPrice: Float,
        change: QuantityChange,
        dto: ProductDbDto,
        table: CustomizationTable?,
        map: HashMap<Int, ProductLinks>?
    ) {
        menuManager.updateCartItem(price, dto, change, table, map, 0, 0.0f, 0)
        snackbarMessage.setValue(Event(dto.image))
    }

    fun postLocationStatus() {
        userStateEvent.setValue(Event(getLocationStatus()))
    }

    /**
     * For a non-empty list of ProductUiDto, logs view_item_list to two analytics clients. Each
     * item's price is the customization selling price, else the special price when positive, else
     * the original price, and items are indexed from 1. LTO items also log ViewedLTOProduct, and
     * failures there are ignored. Example: three products give the indexes 1, 2 and 3 in both
     * events.
     */
    fun logViewItemList(listName: String?, list: ArrayList<*>) {
        val k = menuManager
        if (list.size > 0) {
            val currency = PrefManager.getInstance().getCurrency()
            val items = ArrayList<Bundle>()
            var i = 0
            for (i1 in 0 until list.size) {
                var itemListName = ""
                val specialPrice: Float
                if ((list[i1] as ProductUiDto).customization == null) {
                    if ((list[i1] as ProductUiDto).productDbDto.specialPrice > 0.0f) {
                        specialPrice = (list[i1] as ProductUiDto).productDbDto.specialPrice
                    } else {
                        specialPrice = (list[i1] as ProductUiDto).productDbDto.originalPrice
                    }
                } else {
                    specialPrice = (list[i1] as ProductUiDto).customization.customizationUiDtoV1.sellingPrice
                }
                val bundle = Bundle()
                bundle.putString("item_id", (list[i1] as ProductUiDto).productDbDto.id.toString())
                bundle.putString("item_name", (list[i1] as ProductUiDto).productDbDto.name)
                bundle.putString("item_category", (list[i1] as ProductUiDto).productDbDto.catId.toString())
                bundle.putString("item_brand", "kfc")
                bundle.putDouble("price", specialPrice.toDouble())
                bundle.putString("currency", currency)
                if (listName != null) {
                    itemListName = listName
                }
                bundle.putString("item_list_name", itemListName)
                bundle.putLong("index", i1 + 1L)
                items.add(bundle)
                (list[i1] as ProductUiDto).productDbDto.id
                (list[i1] as ProductUiDto).productDbDto.name
                try {
                    if ((list[i1] as ProductUiDto).productDbDto.limitedOffer == 1) {
                        AnalyticsLogger.logLtoView(
                            "ViewedLTOProduct", "MenuScreen",
                            String.format(
                                Locale.ENGLISH, "%d, %s, %s",
                                (list[i1] as ProductUiDto).productDbDto.id,
                                (list[i1] as ProductUiDto).productDbDto.name, specialPrice
                            ),
                            AnalyticsSession.getSessionInfo()
                        )
                    }
                } catch (e: Exception) {
                }
            }
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putParcelableArrayList("items", items)
            bundle.putString("item_list_name", listName ?: "")
            AnalyticsLogger.logBundleEvent("view_item_list", "Menu", bundle)
            val currency1 = PrefManager.getInstance().getCurrency()
            val itemDetails = ArrayList<Any?>()
            // i carries the 1-based position across the loop; each item's params also carry the
            // product's qty.
            for (o in list) {
                val i2 = i + 1
                val dto = o as ProductUiDto
                val productDbDto = dto.productDbDto
                itemDetails.add(AnalyticsEvents.buildProductParams(productDbDto, dto.customization, dto.productDbDto.qty, i2))
                i = i2
            }
            val params = HashMap<String, Any?>()
            params["currency"] = currency1
            params["item_details"] = itemDetails
            params["list_name"] = listName ?: ""
            params["order_type"] = AnalyticsEvents.getOrderType(null)
            AnalyticsTracker.logEvent("view_item_list", params, "menu")
        }
    }

    /**
     * Counts the stored addresses for the upper-cased country code and writes each count to the
     * companion's deliveryAddressCount. The mediator's own value is never set by this source.
     */
    fun observeAddressCount() {
        val source = addressCountSource
        val liveData = addressCheckoutState
        if (source != null) {
            liveData.removeSource(source)
        }
        val addressDao: AddressDao = menuManager.appComponent.dataManager.getDBManager().getAddressDao()
        PrefManager.getInstance()
        val count = addressDao.getAddressCount(PrefManager.getCountryCode().uppercase(Locale.getDefault()))
        addressCountSource = count
        // Runs only while addressCheckoutState has an active observer, since MediatorLiveData
        // sources follow their mediator's activity.
        liveData.addSource(count) { total: Int? ->
            deliveryAddressCount = total
        }
    }

    /**
     * A variant picked on a menu row becomes the product's saved customization (its cart JSON,
     * price and option title), or, when the pick is the default, the saved one is dropped.
     */
    fun updateCart(request: CartUpdateRequest) {
        val sync = CustomizationRequest()
        sync.product = request.product
        sync.customization = Customization()
        // A missing customization table counts as no add-on added.
        sync.customization.isAddOnAdded = request.customizationTable?.isAddOnAdded ?: 0
        sync.isCustomized = request.hasChanged
        sync.sellingPrice = request.price
        sync.customizationValue = request.itemJson
        sync.customizationData = request.optionTitle
        submitRequest(sync)
    }

    /** Add-ons of a customized product that goes to the cart (action: added or updated in the cart). */
    fun trackAddOns(customization: Customization?, dto: ProductDbDto?, action: String) {
        AnalyticsLogger.logCustomizationEvent(action, CartRepository.buildProductKey(dto), customization?.id?.toString())
    }

    /** The customization screen's add (or update) to cart. */
    fun triggerCustomizeToCartEvent(productId: Int, name: String?) {
        AnalyticsLogger.logCustomizationEvent("AddToCart", "$productId", name)
    }

    /** The customization screen's reset to the product's defaults. */
    fun triggerResetEvent(name: String?, dto: ProductDbDto?) {
        AnalyticsLogger.logCustomizationEvent("Reset", CartRepository.buildProductKey(dto), name)
    }

    /** Drops the saved customization of the product, on the io scheduler. */
    fun deleteCustomization(productId: Int) {
        val dao = menuManager.appComponent.dataManager.getDBManager().getCustomizationTableDao()
        // The delete key is built from the product id by CartSyncHelper.buildCountryKey; it is not
        // the raw id.
        Completable.fromAction { dao.deleteCustomization(CartSyncHelper.buildCountryKey(productId)) }
            .subscribeOn(SchedulerProvider.io).subscribe(CallbackCompletableObserver({ }, { }))
    }

    /** The content-view event of a product opened on the customization screen. */
    fun trackViewContent(dto: ProductDbDto) {
        val bundle = BundleFactory.createBundle("content_id", dto.id.toString(), "content_name", dto.name)
        bundle.putString("currency", CurrencyHelper.getCurrency())
        bundle.putDouble("value", dto.finalPrice.toDouble())
        AnalyticsLogger.logBundleEvent("ViewContent", "Customization", bundle)
    }

    /**
     * The menu's cart bar (the screen tagged [tag] in [activity]) follows the cart's total, saving and item count
     * while the activity lives; a menu screen made again reads their last values.
     */
    fun register(activity: FragmentActivity?, tag: String) {
        // Registers only while totalPriceEvent has no observers. LiveData removes observers bound
        // to a destroyed activity, so a recreated activity can register again.
        if (activity == null || totalPriceEvent.hasObservers()) return
        // The fragment is looked up on each emission, so a menu screen that is made again is
        // found; peekContent reads the value without consuming the event.
        val menu = { activity.supportFragmentManager.findFragmentByTag(tag) as? MenuFragment }
        totalPriceEvent.observe(activity) { menu()?.showTotalPrice(it.peekContent()) }
        totalSavedPriceEvent.observe(activity) { menu()?.showSavedAmount(it.peekContent()) }
        cartQuantityEvent.observe(activity) { menu()?.showCartItemCount(it.peekContent()) }
    }

    fun setScreenName(screenName: String) {
        App.analytics.logEvent("screen_view", screenName)
    }

    /** The customization screen's name for setScreenName. */
    fun logScreen(screenName: String) = setScreenName(screenName)

    /** Keeps a category's loaded products, which getCategoryProducts then serves. */
    fun cacheProducts(categoryId: Int, products: List<ProductUiDto>) {
        // Stored as a copy, so later changes to the caller's list do not alter the cached one.
        menuManager.appComponent.currencyHelper.productUiCache[categoryId] = ArrayList(products)
    }

    /**
     * Hands the request to MultiActionTask with the repository as a CartSyncManager; the result
     * and errors are not reported back.
     */
    fun submitRequest(request: CustomizationRequest) {
        val k: CartSyncManager = menuManager
        // The customization is saved on the io scheduler.
        val action = MultiActionTask(1, k, request)
        val completable = Completable.fromAction(action).subscribeOn(SchedulerProvider.io)
        completable.subscribe(CallbackCompletableObserver({ }, { }))
    }

    fun postLoginPrompt(fromSwitch: Boolean) {
        loginPromptEvent.setValue(Event(fromSwitch))
    }

    /**
     * An Address is saved as the selected address and a Store as the address; any other value
     * saves nothing. In every case, checkoutViews then receives whatever address is saved now.
     */
    fun setAddress(location: Any?) {
        val k = menuManager
        if (location is Address) {
            k.saveAddressAsSelected(location)
        } else if (location is Store) {
            k.saveStoreAsAddress(location)
        }
        val address = k.appComponent.prefManager.savedAddress
        checkoutViews.setAddressRequest(address)
    }

    fun doNotAskAgain(dto: ProductDbDto?) {
        // The DO_NOT_ASK preference is written with apply, so it is saved asynchronously, while
        // both analytics events are logged right away.
        menuManager.appComponent.prefManager.preferences.edit().putBoolean("DO_NOT_ASK", true).apply()
        AnalyticsLogger.logCustomizationEvent(
            "Don\u2019t_Ask_Again",
            CartRepository.buildProductKey(dto),
            null
        )
        AnalyticsEvents.logAction("Don\u2019tAskAgain", dto)
    }

    /**
     * Puts the product, customization and carts into one DetailProductCustomizationCart for
     * detailCartState; null values pass through as they are.
     */
    fun postCartCustomization(
        productDbDto: ProductDbDto?,
        customization: Customization?,
        carts: List<Cart>?
    ) {
        val cart = DetailProductCustomizationCart()
        cart.setCart(carts)
        cart.setCustomization(customization)
        cart.setProductDbDto(productDbDto)
        detailCartState.setValue(cart)
    }

    companion object {
        /**
         * Shared by all instances through the companion. observeAddressCount writes it and
         * postAddressCheckout reads it; it stays null until a count arrives.
         */
        @JvmField
        var deliveryAddressCount: Int? = null

        /**
         * The items of a bundle group, with the selected item (sku) carrying the bundle options
         * picked for it.
         */
        @JvmStatic
        fun mergeBundleItems(items: List<Item>?, selected: List<*>?, sku: Int): ArrayList<Item> {
            // Each item is cloned, and a null list gives an empty result. Example: items with skus
            // 4 and 9 and sku 9 give a copy of item 4 as it is and a copy of item 9 carrying the
            // merged options.
            val merged = ArrayList<Item>()
            items?.forEach { item ->
                val copy = item.clone() as Item
                if (copy.sku == sku) {
                    @Suppress("UNCHECKED_CAST")
                    copy.bundleProductOptions = mergeBundleOptions(selected, item.bundleProductOptions) as List<BundleProductOptions>
                }
                merged.add(copy)
            }
            return merged
        }

        // Copies the default bundle options and replaces those at matching positions with the selected ones.
        @JvmStatic
        fun mergeBundleOptions(selected: List<*>?, defaults: List<*>?): ArrayList<Any> {
            val merged = ArrayList<Any>()
            if (defaults != null) {
                for (i in defaults.indices) {
                    try {
                        // A default that cannot be cloned is printed and left out. This shifts
                        // later indexes but not the position values used below.
                        merged.add((defaults[i] as BundleProductOptions).clone() as BundleProductOptions)
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                    }
                }
            }
            // Elements of selected that are not BundleProductOptions are skipped.
            if (selected != null) {
                for (i in selected.indices) {
                    if (selected[i] is BundleProductOptions) {
                        val options = selected[i] as BundleProductOptions
                        for (i1 in merged.indices) {
                            val current = merged[i1] as BundleProductOptions
                            // Only the first default with the same position is replaced, and by
                            // the selected object itself, not a copy. A selected option whose
                            // position matches no default is dropped. Example: defaults at
                            // positions 0, 1 and 2 with selections at 1 and 5 give [d0, s1, d2].
                            if (options.position == current.position) {
                                merged[i1] = options
                                break
                            }
                        }
                    }
                }
            }
            return merged
        }
    }
}
