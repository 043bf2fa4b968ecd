/*
 * Holds the cart screen's state and actions: the LiveData streams the screen observes, cart
 * validation, coupon and checkout analytics, delivery instructions and quantity changes.
 * Validation runs as a chain. fetchMenuConfigDetail asks for the store's menu config detail and
 * saves it to preferences when it has changed. fetchMenuConfig then asks for the menu config and
 * hands the cart to CartValidationCallback. Address, coupon, service type and cart id are read
 * from the PrefManager reached through dependencies, so results depend on what earlier screens
 * saved there. Row changes go through dependencies.updateCartItem or removeCartItem, and
 * totalAmountEvent follows cartItemsLiveData from construction on.
 */
package app.core.data.util.tracking.analytics

import androidx.lifecycle.MediatorLiveData
import android.os.Bundle
import com.sydevan.me.App
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.model.DiscountItemResponse
import com.sydevan.me.data.preference.PrefManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torlevex.api.listener.ResponseListener
import com.pelrolia.sdk.domain.model.potential_earning.request.CartItem
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.config.AddInstructionModel
import com.torlevex.api.model.config.Instructions
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.config.GoGreenConfig
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.promotions.Deal
import com.torlevex.api.repo.DPODAdpRepo
import com.torlevex.api.repo.OrderAdpRepo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * The CartManager supplies the app component (preferences, data manager), the current menu config,
 * address queries and cart row updates; the class reaches all of these only through it.
 */
class CartViewModel(

    val dependencies: CartManager

    ) : BaseViewModel(dependencies) {


    /**
     * The validated cart kept for checkout; clearCheckout sets it back to null.
     */
    var cartValidationResult: CartValidationResModel? = null

    var validationResult: ResultLiveData<Result<CartValidationResModel>>? = null

    var couponResult: ResultLiveData<Result<DiscountItemResponse?>>? = null

    val loadingState = ResultLiveData<Boolean>()
    val totalAmountEvent = MediatorLiveData<Event<Float>>()
    val discountAmountEvent = MediatorLiveData<Event<Float>>()

    val itemCountEvent = MediatorLiveData<Event<Int>>()
    val cartItemsLiveData = MediatorLiveData<List<CartTable>>()

    val customizationEvent = ResultLiveData<Event<DetailProductCustomizationCart>>()


    val cartValidationEvent = ResultLiveData<Event<CartValidationResModel>>()
    val cartValidationLiveData = MediatorLiveData<Event<CartValidationResModel>>()
    /** Set when a fetched price config differs from the one saved before the cart was validated. */
    @JvmField
    val priceConfigChangedEvent = ResultLiveData<Event<Boolean>>()

    val goGreenConfigEvent = MediatorLiveData<Event<OptionalGoGreenConfig>>()

    val discountResultLiveData = MediatorLiveData<Event<DiscountItemResponse?>>()

    var stateEvent: ResultLiveData<*> = ResultLiveData<Any?>()

    val productsEvent = MediatorLiveData<Event<List<ProductUiDto>>>()
    /** The pending discounted-products answer discountResultLiveData follows. */
    var discountItemSource: ResultLiveData<Result<DiscountItemResponse>>? = null
    /** The source productsEvent currently follows for the discounted products. */
    @JvmField
    var cartTotalEvent: ResultLiveData<*>? = null

    val successEvent = ResultLiveData<Event<Boolean>>()

    val cartUpdateEvent = ResultLiveData<Event<CartValidationResModel>>()

    val popupEvent = ResultLiveData<Event<Boolean>>()

    val navigateEvent = ResultLiveData<Event<Boolean>>()

    val serviceChargeLiveData = MediatorLiveData<Any>()

    /** Further cart screen streams the cart screen follows (banners, favourites, cart cleared, scroll, loyalty earning, savings). */
    val bannerEvent = ResultLiveData<Any?>()
    val favoritesEvent = ResultLiveData<Any?>()
    val clearCartEvent = ResultLiveData<Event<Boolean>>()
    val scrollEvent = ResultLiveData<Any?>()
    val earningEvent = ResultLiveData<Any?>()
    val savingsEvent = ResultLiveData<Event<Float>>()

    /** The surprise coupon is taken off the cart: logged as a removed coupon. */
    fun resetSurpriseCoupon(model: CartValidationResModel?) = trackCouponRemoved(model)

    var pendingCount = 0
    /** The coupon code applied to the cart, empty when none. */
    fun getAppliedCouponCode(): String? = dependencies.appComponent.prefManager.getAppliedCoupon()

    /** The screen the cart is shown on (Cart, EditCart), for its events. */
    var screenName: String? = null

    /** Whether the cart screen's last validation let the backend offer the surprise coupon. */
    var applySurprisePromo = false

    /** Whether the applied coupon's free item still waits to be picked in the cart's sheet; none does for a coupon just applied. */
    var freeItemPending = false

    /** The cart's delivery instructions row; each change of it is sent again on instructionsEvent. */
    var addInstructionModel: AddInstructionModel? = null
    val instructionsEvent = ResultLiveData<Event<AddInstructionModel>>()

    /** A step of the way from the cart to a placed order (the tap that started it, or Done). */
    fun trackCheckoutStep(step: String?) {
        AnalyticsTracker.logEvent("checkout_step", hashMapOf("step" to step), screenName)
    }

    /** The cart handed to checkout is done with once the order is placed. */
    fun clearCheckout() {
        cartValidationResult = null
    }

    /** The cart row (its id) whose instructions addInstructionModel holds. */
    private var instructionCartId = 0

    /**
     * Starts the cart's instruction row from the country's suggestions and the saved preference;
     * the instructions the user gave for the same cart row stay (Done and Change switch its view).
     */
    fun addInstruction(cartId: Int, isInitialView: Boolean) {
        // With no validation entry for the saved country ISO code nothing changes: no model is
        // built and instructionsEvent is not sent.
        val country = CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode()) ?: return
        val saveForFuture = PrefManager.getInstance().preferences.getBoolean("INSTRUCTION_FOR_FUTURE", false)
        // User instructions carry over only when the call is for the same cart row. For example,
        // after two were added for row 5, a call for 5 keeps both, while a call for row 6 starts
        // with none.
        val given = if (cartId == instructionCartId) addInstructionModel?.userAddedInstructions else null
        // Both lists are copied into new ArrayLists, so edits made through the model change
        // neither the country's suggestion list nor the previous model's list.
        val model = AddInstructionModel(ArrayList(country.deliveryInstructions ?: emptyList()), ArrayList(given ?: emptyList()), isInitialView,
            saveForFuture, country.specialInstructionPlaceholder, country.specialCookingInstrNote)
        // The row id and the model are stored before the event is sent, so an observer reacting to
        // it already sees them through instructionsText and the other helpers.
        instructionCartId = cartId
        addInstructionModel = model
        instructionsEvent.value = Event(model)
    }

    /** The instructions given in the cart, as the order sends them (foodInstr); null when there are none. */
    fun instructionsText(): String? =
        addInstructionModel?.userAddedInstructions?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.instructionText ?: "" }

    /**
     * Sends instructionsEvent only when the model reports that the text was added; with no model
     * yet (addInstruction not called, or it returned early) the call does nothing.
     */
    fun addUserInstruction(text: String?) {
        val model = addInstructionModel ?: return
        if (model.addUserInstruction(text)) instructionsEvent.value = Event(model)
    }

    /**
     * Follows the same pattern: the event goes out only if a user instruction was actually
     * removed.
     */
    fun removeLastInstruction() {
        val model = addInstructionModel ?: return
        if (model.removeLastUserInstruction()) instructionsEvent.value = Event(model)
    }

    /** Moves a suggested instruction into the user's own ones. */
    fun selectPreFetchedInstruction(instruction: Instructions) {
        // Unlike the two methods above, this one sends the event after every call, whether or not
        // the model changed.
        val model = addInstructionModel ?: return
        model.selectPreFetchedInstruction(instruction)
        instructionsEvent.value = Event(model)
    }
    /**
     * Receives server failures from the menu config detail call, and is handed to CartSyncCallback
     * for cart sync.
     */
    val failureEvent = ResultLiveData<Event<FailureResponse>>()

    init {
        // MediatorLiveData observes its sources only while it has active observers of its own, so
        // totals are computed only while the screen watches totalAmountEvent; removing first
        // leaves a single CartObserver on cartItemsLiveData.
        totalAmountEvent.removeSource(cartItemsLiveData)
        totalAmountEvent.addSource(cartItemsLiveData, CartObserver(this, 7))
    }
    /**
     * Resolves the order type id, preferring the saved address. Its deliveryType is used as is,
     * except that pick-up (1) at a store whose addressSubType is CARHOP, in any letter case,
     * becomes 6. Only when this gives 0 (no address, or deliveryType 0) is the saved service type
     * name mapped, and unknown names give 0. Example: no address and service type DRIVETHRU gives
     * 5; address type 1 at a carhop store gives 6. The result is never null despite the Int? type.
     */
    fun getServiceTypeId(): Int? {
        var deliveryType = 0
        val model: SavedAddress? =
            dependencies.appComponent.prefManager.getSavedAddress()
        if (model != null) {
            deliveryType = model.deliveryType
            if (model.deliveryType == 1) {
                if (model.store != null && model.store.addressSubType != null && model.store.addressSubType
                        .equals("CARHOP", ignoreCase = true)
                ) {
                    deliveryType = 6
                }
            }
        }
        if (deliveryType == 0) {
            val type: String = serviceType ?: ""
            deliveryType = when (type) {
                "STORE" -> 1
                "DRIVETHRU" -> 5
                "CARHOP" -> 6
                "DELIVERY" -> 2
                "DINEIN" -> 4
                else -> 0
            }
        }
        return deliveryType
    }


    /**
     * Read from preferences on every access, so it reflects the latest saved choice.
     */
    val serviceType: String?
        get() = dependencies.appComponent.prefManager.getServiceType()



    /**
     * Sends the same cart action to both trackers with category Cart. The Firebase one also gets
     * the saved address, and both get the progressive coupon code as read from preferences at call
     * time.
     */
    fun trackCartEvent(
        mScreenName: String?,
        action: String?,
        cartValidationResModel: CartValidationResModel?,
        label: String?
    ) {
        val savedAddress: SavedAddress? =
            dependencies.appComponent.prefManager.getSavedAddress()
        val progressiveCoupon: String? =
            dependencies.appComponent.prefManager.getProgressiveCouponCode()

        FirebaseEventTracker.trackCart(
            "Cart",
            mScreenName,
            action,
            cartValidationResModel,
            savedAddress,
            progressiveCoupon, label
        )
        AnalyticsEvents.trackCart(
            "Cart",
            mScreenName,
            action,
            cartValidationResModel,
            progressiveCoupon,
            label
        )
    }

    /** A coupon applied in place of another (the replace dialog): its category, code, cart and the replaced code. */
    fun onCouponApplied(category: String?, couponCode: String?, model: CartValidationResModel?, previousCouponCode: String?) {
        val bundle = Bundle()
        bundle.putString("EventCategory", category)
        // The code is upper-cased with the default locale; a null code leaves EventAction null,
        // and a null model sends an empty cart_id.
        bundle.putString("EventAction", couponCode?.uppercase(Locale.getDefault()))
        bundle.putString("EventLabel", "CART")
        bundle.putString("cart_id", model?.cartId ?: "")
        bundle.putString("replaced_coupon", previousCouponCode)
        FirebaseEventTracker.logEvent("ClickOnCouponApply", "Cart", bundle)
    }

    /**
     * Logs a coupon removal to two sinks. The Firebase event is sent only when an applied deal is
     * saved; the second event is always sent. Both name the coupon by the hidden coupon code
     * first, then the deal's coupon code. Both pick a category in this order: progressive (a
     * progressive code is saved), loyalty (the cart's deal has loyaltyStatus 1), then normal.
     */
    fun trackCouponRemoved(model: CartValidationResModel?) {
        val address: SavedAddress? =
            dependencies.appComponent.prefManager.getSavedAddress()
        val deal: Deal? =
            dependencies.appComponent.prefManager.getAppliedDeal()
        val s: String? =
            dependencies.appComponent.prefManager.getProgressiveCouponCode()
        val coupon: String? =
            dependencies.appComponent.prefManager.getHiddenCouponCode()

        if (deal != null) {
            val extras = Bundle()
            // Example: with no hidden code and deal code save10, coupon_name is SAVE10; with
            // neither code set, the name is empty.
            val couponName: String = if (!CartTextFormatter.isEmpty(coupon)) {
                coupon!!
            } else if (!CartTextFormatter.isEmpty(deal.couponCode)) {
                deal.couponCode!!.uppercase(Locale.getDefault())
            } else {
                ""
            }
            extras.putString("page_type", "Cart")
            extras.putString("coupon_name", couponName.uppercase(Locale.getDefault()))
            extras.putString("cart_id", if (model != null) model.cartId else "")
            if (!CartTextFormatter.isEmpty(s)) {
                extras.putString("coupon_category", "ProgressiveCoupon")
            } else if (model != null && model.deal != null && model.deal.loyaltyStatus == 1) {
                extras.putString("coupon_category", "LoyaltyCoupon")
            } else {
                extras.putString("coupon_category", "NormalCoupon")
            }
            // DELIVERY is filled in only when the bundle still has no order_type after the address
            // fields are added.
            AnalyticsLogger.addAddress(extras, address)
            if (!extras.containsKey("order_type")) {
                extras.putString("order_type", "DELIVERY")
            }
            FirebaseEventTracker.logEvent("coupon_removed", "", extras)
        }
        val properties = HashMap<String, String>()
        // Unlike the Firebase name, a hidden code goes in as stored, without upper-casing; only
        // the deal code fallback is upper-cased.
        properties["coupon_name"] = coupon ?: (if (deal != null) {
            deal.couponCode?.uppercase(Locale.getDefault())
        } else {
            null
        }) ?: ""
        if (!s.isNullOrEmpty()) {
            properties["coupon_category"] = "ProgressiveCoupon"
        } else if (model != null && model.deal != null && model.deal!!.loyaltyStatus == 1) {
            properties["coupon_category"] = "LoyaltyCoupon"
        } else {
            properties["coupon_category"] = "NormalCoupon"
        }
        // order_type falls back to "DELIVERY" only when no order type is found.
        properties["order_type"] =
            AnalyticsEvents.getOrderType(null)
        properties["cart_id"] = model?.cartId ?: ""
        if (properties["order_type"].isNullOrEmpty()) properties["order_type"] = "DELIVERY"
        AnalyticsTracker.logEvent(
            "coupon_removed",
            properties,
            "Cart")
    }

    /**
     * Asks the server for the cart saved under the cart id in preferences, with 0 as the second
     * argument. The answer goes to CartSyncCallback together with failureEvent.
     */
    fun syncCartFromServer() {
        val failureResponse: ResultLiveData<Event<FailureResponse>> = failureEvent
        val component = dependencies.appComponent
        val repo = OrderAdpRepo(component.dataManager)
        val cartId = component.prefManager.getCART_ID()
        repo.syncCartFromServer(cartId, 0L, CartSyncCallback(dependencies, failureResponse))
    }

    /**
     * Returns true as soon as one entry's errCode is 0, and later entries are not read. A null or
     * empty list gives false, and an entry that cannot be parsed as JSON is skipped after its
     * stack trace is printed. Example: [{errCode:5},{errCode:0}] gives true, and
     * [{errCode:0},{errCode:5}] stops at the first entry with true.
     */
    fun hasSuccessErrCode(errorList: List<JsonObject>?): Boolean {
        var hasErrorCode = false
        if (errorList != null) {
            for (i in errorList.indices) {
                try {
                    val jsonObject =
                        JSONObject(errorList[i].toString())
                    hasErrorCode = jsonObject["errCode"] as Int == 0
                    if (hasErrorCode) {
                        break
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return hasErrorCode
    }

    /**
     * The cart screen's validation: the store's menu config, its price config, then the cart check. The request
     * takes the order type from the saved address, so deliveryType is not sent; surpriseCouponVisible goes as
     * applySurprisePromo (the surprise offer may be offered).
     */
    fun validateCart(deliveryType: String?, cartItems: List<CartTable>?, couponCode: String?, isValidated: Boolean,
                     orderType: Int, surpriseCouponVisible: Boolean) {
        applySurprisePromo = surpriseCouponVisible
        fetchMenuConfigDetail("Cart", cartItems ?: emptyList(), couponCode, isValidated, orderType, false)
    }

    /**
     * First step of validation. The store id comes from the saved address's store, else from its
     * address, else 0. The current menu config is read before the request, so the answer is
     * compared with the config in use when validation began.
     */
    fun fetchMenuConfigDetail(
        screenName: String?,
        cartList: List<CartTable>,
        couponCode: String?,
        isValidated: Boolean,
        position: Int,
        isPayNow: Boolean
    ) {

        var storeId = 0
        val savedAddress = dependencies.appComponent.prefManager.getSavedAddress()

        storeId = if (savedAddress != null && savedAddress.store != null) {
            savedAddress.store.storeId
        } else {
            if (savedAddress != null && savedAddress.address != null) {
                savedAddress.address.storeId
            } else {
                0
            }
        }

        val menuConfig: MenuConfigModel? = dependencies.menuConfig

        val repo = DPODAdpRepo(dependencies.appComponent.dataManager)

        repo.hitMenuConfigDetailApi(
            storeId,
            dependencies.getAddressQuery(savedAddress),
            object : ResponseListener<MenuConfigModel> {
                // A new menu config of the store is kept; then the price config and the cart
                // validation follow.
                override fun success(result: Result<MenuConfigModel>) {
                    // On success the menu config is saved only when none was stored or its id
                    // differs, and the chain goes on either way. A failed result without
                    // failureResponse ends the chain with nothing posted.
                    if (result.isSuccessful && result.data != null) {
                        if (menuConfig == null || menuConfig.menuConfigId != result.data.menuConfigId) {
                            dependencies.appComponent.prefManager.preferences.edit()
                                .putString("MENU_CONFIG_MODEL", Gson().toJson(result.data))
                                .putString("MENU_CONFIG_ID", result.data.menuConfigId).apply()
                        }
                        // The rows are copied into a new ArrayList of nullable rows, the type the
                        // next step takes.
                        fetchMenuConfig(screenName, ArrayList<CartTable?>(cartList), couponCode, isValidated, position, isPayNow)
                    } else if (result.failureResponse != null) {
                        failureEvent.setValue(Event(result.failureResponse))
                    }
                }
            }
        )
    }


    /**
     * Second step of validation. It uses the same store id rule, then makes the menu config call,
     * whose outcome goes to CartValidationCallback with every argument passed through. When called
     * from validateCart, pos is the orderType given there.
     */
    fun fetchMenuConfig(
        mScreenName: String?,
        cartList: MutableList<CartTable?>?,
        couponCode: String?,
        isValidated: Boolean,
        pos: Int,
        isPayNow: Boolean
    ) {
        var storeId = 0

        val getAddressEvent = dependencies.appComponent.prefManager.getSavedAddress()

        if (getAddressEvent != null && getAddressEvent.store != null) {
            storeId = getAddressEvent.store.storeId
        } else if (getAddressEvent != null && getAddressEvent.address != null) {
            storeId = getAddressEvent.address.storeId
        }
        val repo = DPODAdpRepo(dependencies.appComponent.dataManager)
        repo.hitMenuConfigApi(
            storeId, dependencies.getAddressQuery(getAddressEvent),
            CartValidationCallback(
                this,
                mScreenName,
                cartList,
                couponCode,
                isValidated,
                pos,
                isPayNow
            )
        )
    }


    /**
     * Runs GoGreenCallback with the screen's current config on the io scheduler and posts its
     * result to goGreenConfigEvent on the main thread. Errors go to ErrorConsumer instead, and
     * goGreenConfigEvent then gets nothing.
     */
    fun fetchGoGreenConfig(oldconfig: OptionalGoGreenConfig) {
        Observable.fromCallable(
            GoGreenCallback(
                this,
                oldconfig
            )
        )
            .subscribeOn(SchedulerProvider.io)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                LambdaObserver<OptionalGoGreenConfig>(
                    { config: OptionalGoGreenConfig -> goGreenConfigEvent.setValue(Event(config)) },
                    ErrorConsumer(13),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            )
    }

    /**
     * Returns the go-green config of the first country entry that matches the current country and
     * has one, or null. Before returning, it sets ENABLE on the No Cutlery and No Ketchup options
     * from saved flags: 1 when the flag is true, 2 when it is false or unset. Other option types
     * keep their ENABLE. The change is made on the object taken from the country list.
     */
    fun getGoGreenConfig(): GoGreenConfig? {
        val currentCountry: String? = PrefManager.getCurrentCountry()
        if (AppComponent.getInstance().currencyHelper.getConfig() != null &&
            AppComponent.getInstance().currencyHelper.getConfig().configModel != null &&
            ConfigRepository.getCountryList(AppComponent.getInstance().currencyHelper) != null
        ) {
            val validations = ConfigRepository.getCountryList(AppComponent.getInstance().currencyHelper)
                ?: return null
            for (countrySpecificValidation in validations) {
                if (countrySpecificValidation.country == currentCountry) {
                    val goGreenConfig = countrySpecificValidation.goGreenConfig
                    if (goGreenConfig != null) {
                        if (goGreenConfig.goGreenOptions != null) {
                            for (options in goGreenConfig.goGreenOptions) {
                                if (options.type == "No Cutlery") {
                                    options.ENABLE = (
                                        if (PrefManager.getInstance().preferences
                                                .getBoolean("CURRENT_COUNTRY_CUTLERY_ENABLE", false)
                                        ) 1 else 2
                                    )
                                } else if (options.type == "No Ketchup") {
                                    options.ENABLE = (
                                        if (PrefManager.getInstance().preferences
                                                .getBoolean("CURRENT_COUNTRY_KETCHUP_ENABLE", false)
                                        ) 1 else 2
                                    )
                                }
                            }
                        }
                        return goGreenConfig
                    }
                }
            }
        }
        return null
    }

    /**
     * Quantity 0 or less removes the row: preferences record the removal and the update time, and
     * remove_from_cart is logged with the item's id, name, category id and selling price. A
     * positive quantity updates the row, logging add-to-cart only when the new quantity is above
     * the current one. The change is made on a clone, so the passed row stays as it is unless
     * cloning fails; in that case the row itself is changed and sent.
     */
    fun updateCartItemQuantity(quantity: Int, cartItem: CartTable) {
        var updatedItem: CartTable? = null
        if (quantity <= 0) {
            val component = dependencies.appComponent
            component.prefManager.onCartItemRemoved()
            PrefManager.getInstance().setLastCartUpdateTime(System.currentTimeMillis())
            val currency = PrefManager.getInstance().getCurrencyCode()
            val sellingPrice = cartItem.sellingPrice
            val item = Bundle()
            item.putString("item_id", cartItem.productId.toString())
            item.putString("item_name", cartItem.name)
            item.putString("item_category", cartItem.catId.toString())
            item.putString("item_brand", "KFC")
            item.putDouble("price", sellingPrice.toDouble())
            item.putString("currency", currency)
            item.putLong("index", 1L)
            val params = Bundle()
            // The item bundle goes in as a one-element Parcelable array under items, and ITEM_LIST
            // repeats the item as text. Example: product 12 named Burger at 3.5 gives "12, Burger,
            // 3.5".
            params.putParcelableArray("items", arrayOf(item))
            params.putString(
                "ITEM_LIST",
                String.format(Locale.ENGLISH, "%d, %s, %s", cartItem.productId, cartItem.name, sellingPrice)
            )
            App.itemAnalytics.logEvent(params, "remove_from_cart")
            val orderComponent = dependencies.appComponent
            try {
                updatedItem = cartItem.clone() as CartTable
                // Analytics failures must not block the cart update
                try {
                    if (quantity > cartItem.quantity) {
                        FirebaseEventTracker.trackAddToCart(cartItem, orderComponent.prefManager.getCurrencyCode())
                        AnalyticsEvents.sendAddToCart(
                            cartItem, null, null, orderComponent.prefManager.getCurrencyCode(),
                            cartItem.quantity, "cart"
                        )
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
            PrefManager.getInstance().setLastCartUpdateTime(System.currentTimeMillis())
        } else {
            val component = dependencies.appComponent
            try {
                updatedItem = cartItem.clone() as CartTable
                // Example: a row with quantity 2 set to 3 logs add-to-cart with the row as it was
                // (quantity 2) and saves a clone with quantity 3.
                if (quantity > cartItem.quantity) {
                    FirebaseEventTracker.trackAddToCart(cartItem, component.prefManager.getCurrencyCode())
                    AnalyticsEvents.sendAddToCart(
                        cartItem, null, null, component.prefManager.getCurrencyCode(),
                        cartItem.quantity, "cart"
                    )
                }
            } catch (e: Exception) {
            }
        }
        // The final step is chosen by quantity alone, and the clone is used whenever one exists.
        if (quantity > 0) {
            if (updatedItem != null) {
                updatedItem.quantity = quantity
            } else {
                cartItem.quantity = quantity
            }
            dependencies.updateCartItem(updatedItem ?: cartItem)
        } else {
            dependencies.removeCartItem(updatedItem ?: cartItem)
        }
    }

    /**
     * Builds the loyalty earning estimate request from a validated cart. Amounts are picked by
     * type, ignoring case: discount or REWARD_DISCOUNT, EXCLUSIVE_TAX, SUB_TOTAL and TOTAL. When a
     * type repeats, the last one wins, and missing types stay 0. cartItems must not be null.
     * Example: SUB_TOTAL 10, EXCLUSIVE_TAX 1.5, TOTAL 11.5 and vat 0.5 give base 10, tax 2.0 and
     * order value 11.5.
     */
    fun buildLoyaltyEarningRequest(
        cartValidationResModel: CartValidationResModel,
        fromScreen: String,
        cartItems: List<CartTable>?
    ): LoyaltyPotentialEarningRequest {
        val usedCouponType: String
        var discountAmount = 0f
        var totalTax = 0f
        var totalBaseAmount = 0f
        var totalOrderValue = 0f
        if (cartValidationResModel.amounts != null && cartValidationResModel.amounts!!.size > 0) {
            for (i in cartValidationResModel.amounts!!.indices) {

                val type = cartValidationResModel.amounts!![i].type

                if (type.equals("discount", ignoreCase = true) || type.equals(
                        "REWARD_DISCOUNT", ignoreCase = true
                    )
                ) {
                    discountAmount = cartValidationResModel.amounts!![i].amount
                    continue
                }

                if (type.equals("EXCLUSIVE_TAX", ignoreCase = true)) {
                    totalTax = cartValidationResModel.amounts!![i].amount
                    continue
                }

                if (type.equals("SHIPPING", ignoreCase = true)) {
                    cartValidationResModel.amounts!![i].amount

                    continue
                }

                if (type.equals("SUB_TOTAL", ignoreCase = true)) {
                    totalBaseAmount = cartValidationResModel.amounts!![i].amount

                    continue
                }

                if (type.equals("TOTAL", ignoreCase = true)) {
                    totalOrderValue = cartValidationResModel.amounts!![i].amount

                    continue
                }

            }
            // VAT is added to the tax only when the amounts list is present and not empty.
            if (cartValidationResModel.vat != null) {
                totalTax += cartValidationResModel.vat!!.amount
            }
        }

        // A missing deal or coupon type sends an empty coupon type.
        usedCouponType = if (cartValidationResModel.deal != null && !CartTextFormatter.isEmpty(
                cartValidationResModel.deal!!.couponType
            )
        ) {
            cartValidationResModel.deal!!.couponType!!

        } else {
            ""
        }

        val items: MutableList<CartItem> = ArrayList()
        for (i in cartItems!!.indices) {
            items.add(
                CartItem(
                    cartItems[i].sellingPrice,
                    cartItems[i].productId,
                    cartItems[i].quantity,

                    cartItems[i]
                        .name
                )
            )
        }

        val userId = dependencies.appComponent.prefManager.getUserId()
        val address: SavedAddress? = dependencies.appComponent.prefManager.getSavedAddress()
        // For delivery (deliveryType 2) the store id comes from the address, otherwise from the
        // saved store; with neither it is "0".
        val storeId: String = if (address != null) {
            if (address.deliveryType == 2) {
                address.address.storeId.toString()
            } else if (address.store != null) {
                address.store.storeId.toString()
            } else {
                "0"
            }
        } else {
            "0"
        }

        // The item count is sent twice, both times as the number of cart rows rather than the sum
        // of their quantities.
        return LoyaltyPotentialEarningRequest(
            items,
            userId,
            discountAmount,
            storeId,
            totalBaseAmount,
            totalOrderValue,
            cartItems.size,
            cartItems.size,
            cartValidationResModel.usedCouponCode,
            totalTax,
            "cart",
            usedCouponType,
            fromScreen
        )
    }

    /**
     * Reports a coupon attempt. The Coupon push event always carries CouponValidity as passed. An
     * error equal to "valid", in any case, counts as a success, and anything else as a failure. On
     * success the label prefers the hidden coupon code over the entered one. EventAction is set
     * only when a deal is given, chosen in the order surprise, hidden name, progressive code,
     * normal.
     */
    fun trackCouponResult(
        mScreenName: String?,
        couponCode: String?,
        error: String,
        deal: Deal?
    ) {
        val properties = HashMap<String, String?>()
        if (!CartTextFormatter.isEmpty(couponCode)) {
            properties["CouponCode"] = couponCode!!.uppercase(Locale.getDefault())
        }

        properties["CouponValidity"] = error

        App.eventAnalytics.pushEvent("Coupon", properties)

        if (error.equals("valid", ignoreCase = true)) {
            val component = dependencies.appComponent
            val hiddenCoupon = component.prefManager.getHiddenCouponCode()
            val progCoupon: String? =
                component.prefManager.getProgressiveCouponCode()
            val extras = Bundle()
            if (!CartTextFormatter.isEmpty(hiddenCoupon)) {
                extras.putString("EventLabel", hiddenCoupon.uppercase(Locale.getDefault()))
            } else if (!CartTextFormatter.isEmpty(couponCode)) {
                extras.putString("EventLabel", couponCode!!.uppercase(Locale.getDefault()))
            }

            if (deal != null) {
                if (deal.isSupriseCoupon == 1) {
                    extras.putString(
                        "EventAction",
                        "SuccessSurpriseCoupon"
                    )
                } else if (deal.isCouponNameHidden() == 1) {
                    extras.putString(
                        "EventAction",
                        "SuccessHiddenCoupon"
                    )
                } else if (!CartTextFormatter.isEmpty(progCoupon)) {
                    extras.putString(
                        "EventAction",
                        "SuccessProgressiveCoupon"
                    )
                } else {
                    extras.putString(
                        "EventAction",
                        "SuccessNormalCoupon"
                    )
                }
            }

            extras.putString("page_type", mScreenName)
            extras.putString("EventCategory", "ViewWoohoPopup")

            FirebaseEventTracker.logEvent("CouponSuccess", mScreenName, extras)

            val properties1 = HashMap<String, String?>()
            properties1["coupon_name"] = couponCode ?: ""
            // This event reports the action chosen above, or "SuccessNormalCoupon" when none was
            // set.
            properties1["event_action"] = extras.getString("EventAction") ?: "SuccessNormalCoupon"
            properties1["coupon_category"] = "ViewWoohoPopup"
            // order_type is used as getOrderType(null) returns it, with no DELIVERY fallback as in
            // trackCouponRemoved; cart_id is read from preferences, not from a model.
            properties1["order_type"] = AnalyticsEvents.getOrderType(null)
            properties1["cart_id"] =
                PrefManager.getInstance().getCART_ID()

            AnalyticsTracker.logEvent(
                "coupon_success",
                properties1,
                mScreenName)
        } else {
            // A failure sends CouponFailure with the upper-cased code when one was entered, and
            // InvalidCoupon to the second tracker.
            val extras = Bundle()
            if (!CartTextFormatter.isEmpty(couponCode)) {
                extras.putString("EventLabel", couponCode!!.uppercase(Locale.getDefault()))
            }
            FirebaseEventTracker.logEvent(
                "CouponFailure",
                "CouponPage",
                extras
            )
            AnalyticsEvents.sendCouponFailure(
                couponCode,
                null,
                "InvalidCoupon",
                "CouponPage"
            )
        }
    }

    companion object {
        @JvmStatic
        fun trackSurpriseCouponClick(
            isCouponValid: String?,
            couponCategory: String?,
            couponLabel: String?
        ) {
            // EventAction is the upper-cased category and is left out when the category is
            // missing, while EventLabel is always put, even as null.
            val bundle = BundleFactory.bundleOf("EventCategory", "ClickonSurpriseCouponPopup")
            if (!CartTextFormatter.isEmpty(couponCategory)) {
                bundle.putString("EventAction", couponCategory!!.uppercase(Locale.getDefault()))
            }
            bundle.putString("EventLabel", couponLabel)
            FirebaseEventTracker.logEvent("ClickOnCouponApply", "Cart", bundle)
            FirebaseEventTracker.trackCouponApplyClick(isCouponValid)
        }

        @JvmStatic
        fun trackReviewCart(
            screen: String?,
            couponCategory: String?,
            couponLabel: String?
        ) {
            val bundle = BundleFactory.createBundle("EventCategory", screen, "EventAction", couponCategory)
            if (!CartTextFormatter.isEmpty(couponLabel)) {
                bundle.putString("EventLabel", couponLabel)
            }
            FirebaseEventTracker.logEvent("ReviewCart", "Cart", bundle)
        }

        @JvmStatic
        fun trackInvalidCouponView(mScreenName: String?, action: String?) {

            val extras = BundleFactory.bundleOf(
                "EventCategory",
                "ViewInvalidCouponPopUp"
            )
            // The screen name becomes EventLabel only when set, and is upper-cased there;
            // EventAction is put only when an action is given.
            if (!CartTextFormatter.isEmpty(mScreenName)) {
                extras.putString("EventLabel", mScreenName!!.uppercase(Locale.getDefault()))
            }
            if (!CartTextFormatter.isEmpty(action)) {
                extras.putString("EventAction", action)
            }
            FirebaseEventTracker.logEvent(
                "CouponFailure",
                "Cart",
                extras
            )
            AnalyticsEvents.sendCouponFailure(
                mScreenName,
                action,
                "ViewInvalidCouponPopUp",
                "cart"
            )
        }
    }


    fun getCouponCode(): String? {
        var couponCode: String? =
                dependencies.appComponent.prefManager.getHiddenCouponCode()
        val serviceType: String? = this.serviceType
        if (!CartTextFormatter.isEmpty(couponCode)) {
           return couponCode
        } else if (!CartTextFormatter.isEmpty(serviceType)) {
           return serviceType
        }
        return ""

        }

    /**
     * Checks the amount after discount against the minimum for the order type, read from
     * preferences with a built-in default when unset. With a saved address, deliveryType decides:
     * 1 uses the carhop minimum at a CARHOP store (default 8.0) and the pick-up minimum otherwise
     * (23.0); 4 uses dine-in (8.0), 5 drive-thru (23.0), and any other the general minimum (23.0).
     * Without an address, the service type name picks the same keys. Example: pick-up with no
     * stored minimum fails at 20.0 and passes at 23.0, since the check is inclusive.
     */
    fun isAmountAboveMinimum(totalAmountAfterDiscount:Float): Boolean {
        val serviceTypeName  = serviceType ?: ""
        val prefManager = dependencies.appComponent.prefManager
        val address: SavedAddress? =
                prefManager.getSavedAddress()

        if (address != null) {
        if (address.deliveryType == 1) {
        if (address.store != null && "CARHOP".equals(
                address.store.addressSubType,
                ignoreCase = true
            )
        ) {
            return totalAmountAfterDiscount >=
                prefManager.preferences.getFloat("MIN_CARHOP_AMOUNT", 8.0f)
        }
            return totalAmountAfterDiscount >=
                prefManager.preferences.getFloat("MIN_ORDER_PICKUP", 23.0f)
        }else if (address.deliveryType == 4) {
            return totalAmountAfterDiscount >=
                prefManager.preferences.getFloat("MIN_DINE_VALUE", 8.0f)
        } else if (address.deliveryType == 5) {
            return totalAmountAfterDiscount >=
                prefManager.preferences.getFloat("MIN_ORDER_DRIVE_THRU", 23.0f)
        } else {
            return totalAmountAfterDiscount >=
                prefManager.preferences.getFloat("minOrderAmount", 23.0f)
        }
        } else {
            // No saved address: the minimum follows the selected service type
            return when (serviceTypeName) {
                "STORE" ->
                    totalAmountAfterDiscount >=
                        prefManager.preferences.getFloat("MIN_ORDER_PICKUP", 23.0f)
                "CARHOP" ->
                    totalAmountAfterDiscount >=
                        prefManager.preferences.getFloat("MIN_CARHOP_AMOUNT", 8.0f)
                "DINEIN" ->
                    totalAmountAfterDiscount >=
                        prefManager.preferences.getFloat("MIN_DINE_VALUE", 8.0f)
                "DRIVETHRU" ->
                    totalAmountAfterDiscount >=
                        prefManager.preferences.getFloat("MIN_ORDER_DRIVE_THRU", 23.0f)
                "DELIVERY" ->
                    totalAmountAfterDiscount >=
                        prefManager.preferences.getFloat("minOrderAmount", 23.0f)
                else ->
                    totalAmountAfterDiscount >=
                        prefManager.preferences.getFloat("minOrderAmount", 23.0f)
            }
        }
        }
}

/** Marks whether a free item waits to be picked; a cart screen not yet shown has no view model to mark. */
fun CartViewModel?.setFreeItemPending(pending: Boolean) {
    this?.freeItemPending = pending
}
