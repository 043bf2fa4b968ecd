/*
 * Turns user actions into named analytics events: cart adds, purchases, reorders, sign-in,
 * location and store choice, coupons, home-screen taps and rider tracking. Each event is a HashMap
 * of string keys passed to AnalyticsTracker.logEvent with a screen name. Shared builders produce
 * the per-item maps that events nest under item_details. Many events read the saved address,
 * store, currency and cart id from PrefManager at call time, so what they report depends on the
 * preference state at that moment. Several methods send two events in turn: a specific one first,
 * then clicked_on_home, add_to_cart or a location event.
 */
package app.core.data.util.tracking.analytics

import android.text.TextUtils
import com.sydevan.me.data.preference.PrefManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationDetailData
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductServices
import com.torlevex.api.model.Amount
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.checkoutapi.PaymentOption
import com.torlevex.api.model.helper.JSONObjectDecryptHelper
import com.torlevex.api.model.homeresponse.HomeJsonData
import com.torlevex.api.model.homeresponse.Medium
import com.torlevex.api.model.homeresponse.Product
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.preference.CountryPrefManager
import java.net.URI
import java.nio.file.Paths
import java.util.Locale

object AnalyticsEvents {

    /** EventTracker.trackEvent under the name the pickup screen's country popup calls. */
    @JvmStatic
    fun logEvent(eventCategory: String?, eventName: String?, eventAction: String?, orderType: String?,
                 eventLabel: String?, storeId: String?, isStoreOpen: Boolean, country: String?,
                 city: String?, area: String?, source: String?) =
        EventTracker.trackEvent(eventCategory, eventName, eventAction, orderType, eventLabel, storeId, isStoreOpen, country,
            city, area, source)

    /**
     * Sends add_to_cart. When a product is given, item details come from buildProductParams;
     * otherwise they are built from the cart row. The event value is the chosen unit price times
     * the quantity argument. Store, city and cart id are read from the saved preferences at call
     * time.
     */
    @JvmStatic
    fun sendAddToCart(
        cartTable: CartTable?,
        productResModel: ProductDbDto?,
        selectedCustomization: Customization?,
        currency: String,
        quantity: Int,
        screepName: String?
    ) {
        // Stays null when neither a product nor a cart row is given, and item_details is then sent
        // as an empty map.
        var itemDetails: HashMap<String, Any?>? = null

        if (productResModel != null && productResModel != null) {
            // List index 1 is passed. The cart row is not used for item details on this route.
            itemDetails = buildProductParams(productResModel, selectedCustomization, quantity, 1)
        } else if (cartTable != null) {
            itemDetails = HashMap()
            itemDetails.put("item_id", cartTable.productId)
            itemDetails.put("item_name", cartTable.name)
            // A SUB_CATEGORY row reports its parentId as item_category5 in place of its own catId.
            // Every other product type keeps catId.
            var catId: Any? = cartTable.catId
            if (
                cartTable.productTypeId.equals(
                    "SUB_CATEGORY",
                    ignoreCase = true
                )
            ) {
                catId = cartTable.parentId
            }
            itemDetails.put("item_category", "")
            itemDetails.put("item_category5", catId)
            // Adds item_category3 and item_category4 only for configurable rows whose
            // customization text can be read; otherwise nothing is added.
            itemDetails.putAll(getCustomizationParams(cartTable))
            itemDetails.put("price", cartTable.sellingPrice.toDouble())
            itemDetails.put("quantity", cartTable.quantity.toLong())
            itemDetails.put("item_category2", cartTable.productTypeId)
            itemDetails.put("currency", currency)
            itemDetails.put("index", 0)

            val price = cartTable.sellingPrice
            val qty = cartTable.quantity

            // Store fields prefer the saved store. A saved address with no store supplies only
            // store_id, and with neither the keys are absent.
            val cartData = PrefManager.getInstance().savedAddress
            val store = if (cartData != null) cartData.store else null
            val cartAddress = if (cartData != null) cartData.address else null
            if (store != null) {
                itemDetails.put("store_id", "" + store.storeId)
                itemDetails.put("store_name", store.name)
            } else if (cartAddress != null) {
                itemDetails.put("store_id", "" + cartAddress.storeId)
            }
        }

        // Picks the unit price for the event value in this order: a customization price above
        // zero, then the product's sellingPrice if positive, else its finalPrice, then the cart
        // row's sellingPrice if positive, else its originalPrice. With none of these it stays 0.
        // Example: product sellingPrice 0, finalPrice 12.5 and quantity 2 give a value of 25.0.
        var finalPrice = 0f
        if (selectedCustomization?.customizationUiDtoV1 != null &&
            selectedCustomization.customizationUiDtoV1.sellingPrice > 0
        ) {
            finalPrice = selectedCustomization.customizationUiDtoV1.sellingPrice
        } else if (productResModel != null) {
            finalPrice = if (productResModel.sellingPrice > 0)
                productResModel.sellingPrice
            else
                productResModel.finalPrice
        } else if (cartTable != null) {
            finalPrice = if (cartTable.sellingPrice > 0)
                cartTable.sellingPrice
            else
                cartTable.originalPrice
        }

        // The value is a Float built from the quantity argument. On the cart-row route this
        // quantity can differ from the row's own quantity placed in item_details.
        val map = hashMapOf<String, Any?>(
            "item_details" to (itemDetails ?: HashMap<String, Any?>()),
            "currency" to currency,
            "value" to (finalPrice * quantity),
            "order_type" to getOrderType(null)
        )

        map["order_id"] = ""
        map["order_date"] = ""
        // Is the cart row's sellingPrice, or an empty string when no cart row was given.
        map["price"] = cartTable?.sellingPrice ?: ""
        val cartData = PrefManager.getInstance().savedAddress
        val store = cartData?.store
        // Takes store.id here, while the item map above takes store.storeId.
        map["store_id"] = if (store != null && store.id != null) "" + store.id else ""
        map["store_name"] = getStoreName(cartData)
        map["city_id"] = if (store != null) store.cityId else ""
        // Sends an empty string when no cart id is stored.
        val cartId = PrefManager.getInstance().getCART_ID()
        map["cart_id"] = if (cartId != null) cartId else ""

        AnalyticsTracker.logEvent(
            "add_to_cart",
            map,
            screepName
        )
    }

    /**
     * Sends product_customization from the product detail screen. Item details use quantity 1,
     * index 1 and no customization. The selection category is sent both as selection_category and
     * as event_action.
     */
    @JvmStatic
    fun sendProductCustomization(
        itemName: String?,
        selectionCategory: String?,
        customizedItemName: String?,
        productResModel: ProductDbDto?
    ) {
        var itemDetails: HashMap<String, Any?>? = null
        if (productResModel != null) {
            itemDetails = buildProductParams(productResModel, null, 1, 1)
        }
        val map = HashMap<String, Any?>()
        map.put("item_details", itemDetails ?: "")
        map.put("customized_item_name", customizedItemName ?: "")
        map.put("selection_category", selectionCategory ?: "")
        map.put("event_action", selectionCategory ?: "")
        map.put("item_name", itemName ?: "")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("product_customization", map, "product_detail")
    }

    /**
     * Builds an item map plus a nested item_params map that repeats some of the same fields. Price
     * is the customization's sellingPrice whenever a customization with a UI dto is passed, even
     * when that price is 0. Otherwise it is the product's sellingPrice if positive, else its
     * finalPrice. Example: sellingPrice 0, finalPrice 8.0 and quantity 3 give price 8.0 and value
     * 24.0.
     */
    @JvmStatic
    fun buildProductParams(
        productResModel: ProductDbDto,
        selectedCustomization: Customization?,
        quantity: Int,
        index: Int
    ): HashMap<String, Any?> {
        val itemDetailMap = HashMap<String, Any?>()
        var finalPrice = 0f
        if (selectedCustomization?.customizationUiDtoV1 != null) {
            finalPrice = selectedCustomization.customizationUiDtoV1.sellingPrice
        } else if (productResModel.sellingPrice > 0) {
            finalPrice = productResModel.sellingPrice
        } else {
            finalPrice = productResModel.finalPrice
        }
        itemDetailMap.put("item_id", java.lang.String.valueOf(productResModel.id))
        itemDetailMap.put("item_name", productResModel.name)
        itemDetailMap.put("item_category", productResModel.catId)
        itemDetailMap.put("item_brand", "examplebrand")
        itemDetailMap.put("price_in_usd", "")
        // Stored here as a Float product; item_params holds the same figure as a Double.
        itemDetailMap.put("value", quantity * finalPrice)
        itemDetailMap.put("price", finalPrice)
        // Currency is read from the saved preferences on each call, not passed in.
        itemDetailMap.put("currency", PrefManager.getInstance().currentCurrency)
        itemDetailMap.put("quantity", quantity)
        itemDetailMap.put("item_list_index", index)
        itemDetailMap.put("item_variant", GeoFenceUtils.getVariant(productResModel, selectedCustomization))
        itemDetailMap.put("item_list_id", productResModel.catId)
        itemDetailMap.put("item_list_name", productResModel.catId)
        val itemDetailsPramsMap = hashMapOf<String, Any?>(
            "item_name" to productResModel.name,
            "price" to finalPrice,
            "item_category" to "${productResModel.catId}",
            "item_category2" to productResModel.typeId,
            "quantity" to quantity,
            "item_brand" to "examplebrand",
            "currency" to PrefManager.getInstance().currentCurrency,
            "value" to (quantity * finalPrice).toDouble(),
            "item_id" to java.lang.String.valueOf(productResModel.id)
        )
        itemDetailMap.put("item_params", itemDetailsPramsMap)
        return itemDetailMap
    }

    /**
     * Sends purchase for a completed order, then sends first_time_purchase while the
     * FIRESTORE_FIRST_TIME_PURCHASE preference is still true. The amount lines are scanned by
     * type, the order timing and type are worked out, and each ordered item is rebuilt as a
     * ProductDbDto for buildProductParams. Store fields fall back from the order to the saved
     * address.
     */
    @JvmStatic
    fun sendPurchase(
        couponName: String?,
        paymentSuccessModel: OrderInfo?,
        currency: String?,
        couponCode: String?
    ) {
        var shipping = 0f
        var finalPrice = 0f
        var baseFare = 0f
        var discount = 0f
        var surgePrice = 0f
        var total = 0f

        // Types are compared ignoring case, and a later line of the same type overwrites an
        // earlier one. Delivery breakup entries fill three more figures: surcharge becomes
        // surge_charge, baseprice becomes base_fee, and the breakup's discount becomes
        // delivery_discount.
        if (paymentSuccessModel?.amount != null) {
            for (item in paymentSuccessModel.amount) {
                if (item.type != null) {
                    if ("SHIPPING".equals(item.type, ignoreCase = true)) shipping = item.amount
                    if ("TOTAL".equals(item.type, ignoreCase = true)) total = item.amount
                    if ("discount".equals(item.type, ignoreCase = true)) discount = item.amount
                }
                if (item.deliveryBreakup != null) {
                    for (delItem in item.deliveryBreakup) {
                        if ("surcharge".equals(delItem.type, ignoreCase = true)) surgePrice = delItem.value
                        if ("baseprice".equals(delItem.type, ignoreCase = true)) finalPrice = delItem.value
                        if ("discount".equals(delItem.type, ignoreCase = true)) baseFare = delItem.value
                    }
                }
            }
        }

        var preferRedOrder = "current_order"
        var futureSlotTime = ""
        // A non-null, non-zero advance time marks a future order, and its slot is formatted in the
        // saved time zone. If formatting throws, the order is still reported as future_order, with
        // an empty slot time.
        if (paymentSuccessModel?.getAdvanceTime() != null && paymentSuccessModel.getAdvanceTime() != 0L) {
            preferRedOrder = "future_order"
            try {
                val simpleDateFormat = "dd MMM | hh:mm a"
                futureSlotTime = CheckoutHelper.formatDateInZone(
                    simpleDateFormat,
                    PrefManager.getInstance().timeZone,
                    paymentSuccessModel.getAdvanceTime()!!
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val cartData = PrefManager.getInstance().savedAddress
        // Upper-cased so that PICKUP matches whatever the case. A pickup at a saved store whose
        // addressSubType is carhop is reported as lowercase carhop; every other type keeps its
        // upper-cased form.
        var orderType = paymentSuccessModel?.orderType?.uppercase() ?: ""
        if (orderType == "PICKUP") {
            if (cartData != null && cartData.store != null) {
                if ("carhop".equals(cartData.store.addressSubType, ignoreCase = true)) {
                    orderType = "carhop"
                }
            }
        }

        val itemList = ArrayList<HashMap<String, Any?>>()
        if (paymentSuccessModel?.items != null) {
            var index = 0
            // The index is incremented before use, so the first item gets item_list_index 1.
            // sellingPrice is set from the original price and finalPrice from the price. Because
            // buildProductParams prefers a positive sellingPrice, the original price is reported
            // unless it is 0 or less. A null entry throws at item!!.
            for (item in paymentSuccessModel.items) {
                val product = ProductDbDto()
                product.sellingPrice = JSONObjectDecryptHelper.getInstance()
                    .getOriginalPrice(item!!).toFloat()
                product.setId(JSONObjectDecryptHelper.getInstance().getProductId(item))
                product.setName(JSONObjectDecryptHelper.getInstance().getName(item))
                product.finalPrice = JSONObjectDecryptHelper.getInstance()
                    .getPrice(item).toFloat()
                product.catId = JSONObjectDecryptHelper.getInstance().getCatId(item)
                product.setTypeId(JSONObjectDecryptHelper.getInstance().getProductTypeId(item))
                product.setQty(JSONObjectDecryptHelper.getInstance().getQuantity(item))
                index++
                itemList.add(buildProductParams(product, null, product.qty, index))
            }
        }

        // Read before the event with a default of true, so a missing key reports first_purchase as
        // true.
        val firstTimePurchase = PrefManager.getInstance().preferences.getBoolean(
            "FIRESTORE_FIRST_TIME_PURCHASE", true
        )

        val map = HashMap<String, Any?>()
        map.put("transaction_id", paymentSuccessModel?.getOrderId() ?: "")
        map.put("item_details", itemList)
        map.put("first_purchase", firstTimePurchase)

        // The coupon name wins over the coupon code. Both are upper-cased, and missing both gives
        // an empty string.
        val coupon = if (couponName != null) couponName.uppercase() else couponCode?.uppercase() ?: ""
        map.put("coupon_name", coupon)
        val baseCouponValue = PrefManager.getInstance().preferences.getString(
            "baseCoupon", ""
        )
        map.put("base_coupon", baseCouponValue)
        map.put("payment_type", paymentSuccessModel?.payment?.name ?: "")
        map.put("preferred_mode", preferRedOrder)
        map.put("order_type", orderType)
        map.put("currency", if (currency != null) currency else "")

        // The value is the TOTAL amount line, not a sum over items. Shipping is sent under both
        // shipping and delivery_fee.
        map.put("value", total.toDouble())
        map.put("total_discount", discount)
        map.put("surge_charge", surgePrice)
        map.put("shipping", shipping)
        map.put("delivery_discount", baseFare)
        map.put("delivery_fee", shipping)
        map.put("base_fee", finalPrice)
        map.put(
            "tax",
            paymentSuccessModel?.vat?.amount ?: 0.0
        )
        map.put("future_slot_time", futureSlotTime)

        val orderStore = if (paymentSuccessModel != null) paymentSuccessModel.store else null
        val kotsoStore = cartData?.store
        // Each store field prefers the order's store, then the saved store. store_id then falls
        // back to the saved address's storeId, and finally to empty.
        map.put(
            "city_id",
            if (orderStore != null) orderStore.cityId else if (kotsoStore != null) kotsoStore.cityId else ""
        )
        map.put(
            "store_id",
            if (orderStore != null) orderStore.storeId else if (kotsoStore != null) kotsoStore.storeId else
                cartData?.address?.storeId ?: ""
        )
        // Uses the saved address's store name only when the order carries no store name.
        map.put(
            "store_name",
            paymentSuccessModel?.store?.name ?: getStoreName(cartData)
        )

        AnalyticsTracker.logEvent("purchase", map, "checkout")

        // Read again after the purchase event, so the flag turns false only once a purchase has
        // been sent. Later purchases skip first_time_purchase.
        if (PrefManager.getInstance().preferences.getBoolean("FIRESTORE_FIRST_TIME_PURCHASE", true)) {
            AnalyticsTracker.logEvent("first_time_purchase", screenName = "checkout")
            PrefUtils.putBoolean(
                PrefManager.getInstance().preferences,
                "FIRESTORE_FIRST_TIME_PURCHASE",
                false
            )
        }
    }

    /**
     * Sends reorder for a past order, then sends add_to_cart with the same map after updating it.
     * The second event therefore still carries event_category reorder and previous_order_details.
     * Store and cart fields in the second event switch from the past order's store to the saved
     * address and the stored cart id.
     */
    @JvmStatic
    fun sendReorder(order: OrderHistoryList?, screepName: String?) {
        var itemDetails: HashMap<String, Any?>? = null
        if (order != null) {
            // Uses the order's productPrice as the unit price, together with its quantity.
            itemDetails = buildOrderItemParams(order, order.productPrice, order.quantity)
        }

        val map = HashMap<String, Any?>()
        val previousOrder = ArrayList<String>()
        // Each entry is a "key : value" string; for order id 42 the first entry is "order_id :
        // 42". A null order gives empty values.
        previousOrder.add(
            "order_id : " + (order?.id ?: "")
        )
        previousOrder.add(
            "order_date : " + (if (order != null) order.createdAt else "") + " "
        )
        previousOrder.add(
            "price: " + (if (order != null) order.productPrice else "") + " "
        )

        map.put("event_category", "reorder")
        map.put(
            "currency",
            CurrencyHelper.getCurrency()
        )
        // Removes double quotes and turns curly braces into square brackets in each entry, so
        // JSON-like text inside a value loses its quotes and braces.
        val previousOrderDetails = ArrayList<String>()
        for (item in previousOrder) {
            previousOrderDetails.add(
                item.replace("\"", "")
                    .replace("{", "[")
                    .replace("}", "]")
            )
        }
        map.put("previous_order_details", previousOrderDetails)
        map.put("item_details", itemDetails ?: "")
        map.put("order_id", order?.id ?: "")
        map.put("order_date", if (order != null) order.createdAt else "")
        map.put("price", if (order != null) order.productPrice else "")
        map.put("store_id", order?.store?.storeId ?: "")
        map.put("store_name", order?.store?.nameEn ?: "")
        map.put("city_id", order?.store?.cityId ?: "")
        map.put("cart_id", order?.id ?: "")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent(
            "reorder",
            map,
            screepName
        )

        // The same map is extended and sent again as the add-to-cart event
        map.put("previous_order_details", previousOrderDetails)
        map.put("item_details", itemDetails ?: "")
        map.put("currency", PrefManager.getInstance().currentCurrency ?: "")
        // The value here is the order's productPrice as it is, not multiplied by the quantity.
        map.put("value", if (order != null) order.productPrice else "")
        map.put("order_type", getOrderType(null))
        map.put("order_id", order?.id ?: "")
        map.put("order_date", if (order != null) order.createdAt else "")
        map.put("price", if (order != null) order.productPrice else "")
        val dbStore = PrefManager.getInstance().savedAddress
        val kotsoStore = dbStore?.store
        map.put("store_id", kotsoStore?.id ?: "")
        map.put("store_name", getStoreName(dbStore))
        map.put("city_id", if (kotsoStore != null) kotsoStore.cityId else "")
        map.put("cart_id", PrefManager.getInstance().getCART_ID() ?: "")
        AnalyticsTracker.logEvent(
            "add_to_cart",
            map,
            screepName
        )
    }

    /**
     * Builds the item map for a past order. The value is price times quantity as a Double; for
     * example 3.5 and 2 give 7.0. item_category is always empty, and item_category2 carries the
     * order's type.
     */
    @JvmStatic
    fun buildOrderItemParams(
        order: OrderHistoryList?,
        price: Float,
        quantity: Int
    ): HashMap<String, Any?> {
        return hashMapOf(
            "item_name" to (order?.name ?: ""),
            "price" to price,
            "item_category" to "",
            "item_category2" to (order?.orderType ?: ""),
            "quantity" to quantity,
            "item_brand" to "examplebrand",
            "currency" to PrefManager.getInstance().currentCurrency,
            "value" to (price * quantity).toDouble(),
            "item_id" to (order?.id ?: "")
        )
    }

    /**
     * Sends change_country. The default_country and selected_country keys are left out, not
     * emptied, when their arguments are null. The screen name goes into both event_action and
     * screen_name, while the event itself is logged under the location screen.
     */
    @JvmStatic
    fun sendChangeCountry(
        isServicable: Boolean,
        servicable: String?,
        screenName: String?,
        defaultCountry: String?,
        selectedCountry: String?
    ) {
        val map = HashMap<String, Any?>()
        map.put("event_category", servicable)
        map.put("event_action", screenName)
        if (defaultCountry != null) map.put("default_country", defaultCountry)
        map.put("servicable", if (isServicable) "servicable" else "nonservicable")
        if (selectedCountry != null) map.put("selected_country", selectedCountry)
        map.put("order_type", getOrderType(null))
        map.put("screen_name", screenName)
        AnalyticsTracker.logEvent("change_country", map, "location")
    }

    @JvmStatic
    fun sendLoginComplete(loginMethod: String?, screepName: String?) {
        val map = HashMap<String, Any?>()
        // login_method is empty when CartTextFormatter.isEmpty reports the method as empty;
        // otherwise it is the given method.
        map.put("login_method", if (CartTextFormatter.isEmpty(loginMethod)) "" else loginMethod)
        map.put("event_action", "login_complete")
        map.put("event_category", "sign_in")
        AnalyticsTracker.logEvent(
            "login_complete", map, screepName
        )
    }

    @JvmStatic
    fun sendSignInStart(loginMethod: String?, screepName: String?) {
        val map = HashMap<String, Any?>()
        map.put("login_method", if (CartTextFormatter.isEmpty(loginMethod)) "" else loginMethod)
        map.put("event_action", "SignInStart")
        map.put("event_category", "sign_in")
        AnalyticsTracker.logEvent(
            "sign_in_start", map, screepName
        )
    }

    @JvmStatic
    fun sendOtpEvent(
        eventCategory: String?,
        eventLabel: String?,
        eventAction: String?,
        country: String?,
        userType: String?,
        otpVerification: String?,
        screepName: String?,
        selectedPaymentMethod: PaymentOption?
    ) {
        // otp_verification defaults to Progress when no status is given.
        val map = HashMap<String, Any?>()
        map.put("event_category", eventCategory)
        map.put("event_action", eventAction ?: "")
        map.put("event_label", eventLabel)
        map.put("user_type", userType ?: "")
        map.put("country", country ?: "")
        map.put("otp_verification", otpVerification ?: "Progress")
        // payment_mode is the first available method whose defaultValue is 1, put in as that
        // object. No methods, or no default among them, gives an empty string.
        val methods = selectedPaymentMethod?.availableMethods
        val defaultMethod = methods?.firstOrNull { it.defaultValue == 1 }
        map.put("payment_mode", defaultMethod ?: "")
        AnalyticsTracker.logEvent("otp", map, screepName)
    }

    // ── Geo / Location events ─────────────────────────────────────────────────

    @JvmStatic
    fun sendLocationEvent(
        eventCategory: String?,
        eventLabel: String?,
        eventAction: String?,
        selectedCountry: String?,
        pageType: String,
        selectedLocationStatus: String?,
        isLocationEnable: Boolean,
        selectedLocationCity: String?,
        selectedLocationArea: String?,
        previousLocationStatus: String?,
        selectedLocationLatLng: LatLng?
    ) {
        // Builds the location event. eventAction defaults to location, and the event is logged
        // with pageType as its screen name.
        val map = HashMap<String, Any?>()
        map.put("event_label", eventLabel ?: "")
        map.put("event_action", eventAction ?: "location")
        map.put("event_category", eventCategory)
        map.put("selected_country", selectedCountry ?: "")
        map.put("order_type", getOrderType(null))
        // lat and long fall back to the integer 0 when no position is given, while
        // location_details then reads "null, null" from the string template.
        map.put("lat", selectedLocationLatLng?.latitude ?: 0)
        map.put("long", selectedLocationLatLng?.longitude ?: 0)
        map.put(
            "location_details",
            "${selectedLocationLatLng?.latitude}, ${selectedLocationLatLng?.longitude}"
        )
        map.put("location_access", if (isLocationEnable) "Allowed" else "NotAllowed")
        map.put("selected_location_status", selectedLocationStatus ?: "")
        map.put("previous_location_status", previousLocationStatus ?: "")
        map.put("selected_location_city", selectedLocationCity ?: "")
        map.put("selected_location_area", selectedLocationArea ?: "")
        AnalyticsTracker.logEvent("location", map, pageType)
    }

    /**
     * Sends two events in order: localisation_start, labelled with the first order type, then
     * select_order_type with the second. Both pass through normalizeOrderType, so STORE becomes
     * PICKUP and null becomes empty.
     */
    @JvmStatic
    fun sendLocalisationStart(
        selectedOrderType: String?,
        selectedOrder: String?,
        screepName: String?
    ) {
        val map = HashMap<String, Any?>()
        map.put("event_category", "localisation")
        map.put("event_action", "localisation_start")
        map.put("event_label", normalizeOrderType(selectedOrderType))
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("localisation_start", map, screepName)

        val selectOrderType = normalizeOrderType(selectedOrder)
        val orderTypeMap = HashMap<String, Any?>()
        orderTypeMap.put("event_category", "order_type")
        orderTypeMap.put("event_action", "select_order_type")
        orderTypeMap.put("order_type", if (selectOrderType.isEmpty()) "" else selectOrderType)
        AnalyticsTracker.logEvent("select_order_type", orderTypeMap, screepName)
    }

    /**
     * Sends localisation_finish for the chosen store, then a location event describing it as a
     * manually chosen, servicable pickup store with location access NotAllowed. The store fields
     * are left out when storeDetail is null.
     */
    @JvmStatic
    fun sendLocalisationFinish(storeDetail: Store?, homeScreen: String) {
        val map = HashMap<String, Any?>()
        map.put("event_category", "localisation")
        map.put("event_action", "localisation_finish")
        if (storeDetail != null) {
            map.put("store_id", "${storeDetail.storeId}")
            map.put("store_name", storeDetail.name.toString())
            map.put("city_id", storeDetail.cityId)
        }
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("localisation_finish", map, homeScreen)

        val selectedCountry = storeDetail?.countryId?.toString() ?: ""
        val selectedLocationCity = storeDetail?.cityId?.toString() ?: ""
        // The area is the store's address. Only when that address is present but empty does the
        // Arabic address replace it; a null address gives an empty area.
        var selectedLocationArea = storeDetail?.address ?: ""
        if (storeDetail?.address != null && selectedLocationArea.isEmpty()) {
            selectedLocationArea = storeDetail.addressAr ?: ""
        }
        // Missing coordinates become 0.0, so a null store produces a LatLng of 0.0, 0.0.
        val storeLat = storeDetail?.location?.latitude?.toDouble() ?: 0.0
        val storeLng = storeDetail?.location?.longitude?.toDouble() ?: 0.0

        sendLocationEvent(
            "localisation", "store", "Manual", selectedCountry, "Pickup",
            "servicable", false, selectedLocationCity, selectedLocationArea,
            "servicable", LatLng(storeLat, storeLng)
        )
    }

    // ── Cart / GoGreen ────────────────────────────────────────────────────────

    @JvmStatic
    fun sendGoGreenEvent(
        isSelected: Boolean,
        fromKart: Boolean,
        isNoCutlery: Boolean,
        cartList: List<CartTable?>?,
        cartData: CartValidationResModel?
    ) {
        // Sends go_green when the no-cutlery or no-ketchup option is toggled. isSelected is the
        // new state, so previous is always its opposite: isSelected true reports previous
        // unchecked and label checked. The screen is cart or checkout depending on fromKart.
        val map = HashMap<String, Any?>()
        // The item maps are built with no currency and no order type, so they use the saved
        // currency and leave out order_type. The cart response amounts act both as the checkout
        // amounts and through cartData.
        val itemList: ArrayList<HashMap<String, Any?>>? =
            if (cartList != null) buildCartItemMaps(cartList, null, null, cartData?.amounts, cartData)
            else null
        map.put("item_details", itemList ?: "")

        if (isSelected) {
            map.put("previous", "unchecked")
            map.put("event_label", "checked")
        } else {
            map.put("previous", "checked")
            map.put("event_label", "unchecked")
        }
        map.put("event_category", if (fromKart) "ChangeFromCart" else "ChangeFromCheckout")
        map.put(
            "event_action",
            if (isNoCutlery) "ClickedOnNoCutlery" else "ClickedOnNoKetchup"
        )
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent(
            "go_green", map, if (fromKart) "cart" else "checkout"
        )
    }

    /**
     * Builds one item map per cart row, with a 1-based index. A null row throws at the !!.
     */
    @JvmStatic
    fun buildCartItemMaps(
        cartList: List<CartTable?>,
        currency: String?,
        orderType: String?,
        checkoutAmounts: List<Amount>?,
        cartData: CartValidationResModel?
    ): ArrayList<HashMap<String, Any?>> {
        val map = arrayOfNulls<HashMap<String, Any?>>(cartList.size)
        val cartItemsList = ArrayList<HashMap<String, Any?>>()
        // Keeps a running total of sellingPrice times quantity up to and including the current
        // row, so each row's fallback value differs. Rows of 10×2 and then 5×1 give 20.0 and then
        // 25.0.
        var price = 0.0
        for (i in cartList.indices) {
            val cartItem = cartList[i]!!
            val itemMap = HashMap<String, Any?>()
            itemMap["item_id"] = cartItem.productId
            itemMap["item_name"] = cartItem.name
            var catId: Any? = cartItem.catId
            if (cartItem.productTypeId.equals("SUB_CATEGORY", ignoreCase = true)) {
                catId = cartItem.parentId
            }
            itemMap["item_category"] = ""
            itemMap["item_category5"] = catId
            itemMap.putAll(getCustomizationParams(cartItem))
            itemMap["price"] = cartItem.sellingPrice.toDouble()
            itemMap["quantity"] = cartItem.quantity.toLong()
            itemMap["item_category2"] = cartItem.productTypeId
            // Falls back to the saved currency; the !! throws if both are null.
            itemMap["currency"] = (currency ?: PrefManager.getInstance().currentCurrency)!!
            itemMap["index"] = i + 1
            map[i] = itemMap
            price += (cartItem.sellingPrice * cartItem.quantity).toDouble()

            val cartData2 = PrefManager.getInstance().savedAddress
            val store = cartData2?.store
            val cartAddress = cartData2?.address
            if (store != null) {
                itemMap["store_id"] = "" + store.storeId
                itemMap["store_name"] = store.name
            } else if (cartAddress != null) {
                itemMap["store_id"] = "" + cartAddress.storeId
            }
            // order_type is written only when a non-empty order type was passed; otherwise the key
            // is absent.
            if (!orderType.isNullOrEmpty()) {
                if (!CartTextFormatter.isEmpty(orderType)) {
                    itemMap["order_type"] = orderType
                } else {
                    itemMap["order_type"] = "delivery"
                }
            }
            // The shipping figure from the checkout amounts becomes the value. When that figure is
            // the string 0.0f, the running total is used instead, as a string.
            if (checkoutAmounts != null) {
                var value: String = CheckoutHelper.getShippingUsingCheckoutAmount(checkoutAmounts)
                if (value.equals("0.0f", ignoreCase = true)) value = "" + price
                itemMap["value"] = value
            }
            // When the cart response has amounts, its figure replaces any value set from
            // checkoutAmounts.
            if (cartData?.amounts != null) {
                val totalAmount: String? = if (cartData.amounts != null)
                    CheckoutHelper.getShippingUsingCheckoutAmount(cartData.amounts)
                else
                    "" + price
                itemMap["value"] = totalAmount!!
            }
            cartItemsList.add(itemMap)
        }
        return cartItemsList
    }

    // ── Misc helpers ──────────────────────────────────────────────────────────

    /** An action on a product's add-on offer on the menu, e.g. Proceed or Don't ask again. */
    @JvmStatic
    fun logAction(action: String?, dto: ProductDbDto?) {
        val map = HashMap<String, Any?>()
        map.put("event_category", "MakeItAMeal")
        map.put("event_action", action ?: "")
        // item_id falls back to 0 when no product is given.
        map.put("item_id", dto?.id ?: 0)
        map.put("item_name", dto?.name ?: "")
        AnalyticsTracker.logEvent("add_on_offer", map, "menu")
    }

    // Builds the error payload only; no event is sent from here.
    @JvmStatic
    fun sendErrorEvent(error_code: Int?, error_message: String?, apiName: String?) {
        val map = HashMap<String, Any?>()
        map.put("error_code", error_code ?: 0)
        map.put("api_url", apiName ?: "")
        map.put("error_page", apiName ?: "")
        map.put("error_name", apiName ?: "")
        // The error code doubles as event_action, and the api name fills four separate keys.
        map.put("event_action", error_code ?: 0)
        map.put("error_message", error_message ?: "")
        map.put("api_name", apiName ?: "")
        map.put("order_type", getOrderType(null))
    }

    /**
     * Sends view_banner only when a medium is given; a null medium sends nothing.
     */
    @JvmStatic
    fun sendViewBanner(medium: Medium?, id: Int) {
        var itemDetailsPramsMap: HashMap<String, Any?>? = null
        if (medium != null) {
            itemDetailsPramsMap = buildMediumParams(medium)
        }
        if (medium != null) {
            var promotionName = ""
            val mediaUrl = medium.mediaUrl
            // promotion_name is the last segment of the media URL's path, so a path ending in
            // /promo/banner.jpg gives banner.jpg. A URL that fails to parse, or a path that cannot
            // be turned into a Path, leaves the name empty.
            if (!TextUtils.isEmpty(mediaUrl)) {
                try {
                    val uri = URI(mediaUrl ?: "")
                    val path = uri.getPath()
                    val fileName = Paths.get(path).getFileName()
                    promotionName = fileName.toString()
                } catch (ex: Exception) {
                    promotionName = ""
                }
            }
            val map = HashMap<String, Any?>()
            map.put("item_details", itemDetailsPramsMap ?: "")
            map.put("promotion_name", promotionName)
            // promotion_id is the action id as text, or "0" when there is no action id.
            map.put("promotion_id", if (medium.action?.id != null) medium.action.id.toString() else "0")
            // creative_name is the media URL, or the thumb when that URL is null or empty. The !!
            // throws if that thumb is null.
            val creativeName: Any = (if (!medium.mediaUrl.isNullOrEmpty()) medium.mediaUrl else medium.thumb)!!
            map.put("creative_name", creativeName)
            map.put("location_id", id)
            map.put("order_type", getOrderType(null))
            AnalyticsTracker.logEvent("view_banner", map, "home")
        }
    }

    /**
     * Builds the item map for a banner or menu tile. Price and value are always zero and quantity
     * is 1. The action type and action id stand in for the category and the item id.
     */
    @JvmStatic
    fun buildMediumParams(medium: Medium): HashMap<String, Any?> {
        return hashMapOf<String, Any?>(
            "item_name" to medium.mediaUrl,
            "price" to 0f,
            "item_category" to (medium.action?.type ?: ""),
            "item_category2" to medium.mediaType.toString(),
            "quantity" to 1,
            "item_brand" to "examplebrand",
            "currency" to PrefManager.getInstance().currentCurrency,
            "value" to (0f * 1).toDouble(),
            "item_id" to (medium.action?.id ?: "")
        )
    }

    /**
     * Sends top_deals, then clicked_on_home with the same item map. sequence is passed as the
     * position and key as the widget position.
     */
    @JvmStatic
    fun sendTopDealsClick(productResModel: Product?, eventName: String?, sequence: Int, key: Int) {
        var itemDetailsPramsMap: HashMap<String, Any?>? = null
        if (productResModel != null) {
            itemDetailsPramsMap = buildHomeProductParams(productResModel)
        }
        val map = HashMap<String, Any?>()
        map.put("item_details", itemDetailsPramsMap ?: "")
        map.put("event_action", "clicked_on_top_deals")
        map.put("event_category", eventName ?: "")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("top_deals", map, "home")
        sendClickedOnHome(
            "top_deals", "clicked_on_top_deals", eventName, sequence, key,
            "home", itemDetailsPramsMap
        )
    }

    /**
     * Builds the item map for a home-screen product. Quantity is fixed at 1, so price and value
     * both equal its originalPrice; for example 15.0 gives a value of 15.0. Ids, categories and
     * list fields are empty strings.
     */
    @JvmStatic
    fun buildHomeProductParams(productResModel: Product): HashMap<String, Any?> {
        val itemDetailMap = HashMap<String, Any?>()
        val index = 1
        val finalPrice = productResModel.originalPrice
        itemDetailMap.put("item_id", "")
        itemDetailMap.put("item_name", productResModel.name_en)
        itemDetailMap.put("item_category", "")
        itemDetailMap.put("item_brand", "examplebrand")
        itemDetailMap.put("price_in_usd", "")
        itemDetailMap.put("value", index * finalPrice)
        itemDetailMap.put("price", finalPrice)
        itemDetailMap.put("currency", PrefManager.getInstance().currentCurrency)
        itemDetailMap.put("quantity", index)
        itemDetailMap.put("item_list_index", index)
        itemDetailMap.put("item_variant", "")
        itemDetailMap.put("item_list_id", "")
        itemDetailMap.put("item_list_name", "")
        val itemDetailsPramsMap = hashMapOf<String, Any?>(
            "item_name" to productResModel.name_en,
            "price" to finalPrice,
            "item_category" to "",
            "item_category2" to "",
            "quantity" to index,
            "item_brand" to "examplebrand",
            "currency" to PrefManager.getInstance().currentCurrency,
            "value" to (index * finalPrice).toDouble(),
            "item_id" to ""
        )
        itemDetailMap.put("item_params", itemDetailsPramsMap)
        return itemDetailMap
    }

    /** A best seller product tapped on the home screen (Firebase "bestseller" and clicked_on_home). */
    @JvmStatic
    fun bestsellerProductclick(product: Product, eventName: String?, position: Int, sequence: Int) {
        // Here position becomes the clicked_on_home position and sequence becomes its widget
        // position, the reverse of the argument order used in sendTopDealsClick.
        val itemDetailsPramsMap = buildHomeProductParams(product)
        val map = HashMap<String, Any?>()
        map.put("item_details", itemDetailsPramsMap)
        map.put("event_action", "ClickedOnBestseller")
        map.put("event_category", eventName ?: "")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("bestseller", map, "home")
        sendClickedOnHome("bestseller", "ClickedOnBestseller", eventName, position, sequence, "home", itemDetailsPramsMap)
    }

    /** A home widget tile tapped (clicked_on_home), with the tapped item's name. */
    @JvmStatic
    fun sendWidgetClick(eventCategory: String?, eventLabel: String?, eventAction: String?, position: Int?,
                        widgetPosition: Int?, screenName: String?, itemName: String?) {
        // Passes a map holding only item_name, so clicked_on_home gets that name and an empty
        // item_id.
        sendClickedOnHome(eventCategory, eventAction, eventLabel, position, widgetPosition, screenName,
            hashMapOf("item_name" to itemName))
    }

    /** The name a medium is reported under: its title, else its media url. */
    @JvmStatic
    fun getMediumName(medium: Medium): String? = if (!medium.title.isNullOrEmpty()) medium.title else medium.mediaUrl

    /**
     * Sends explore_menu, then clicked_on_home. The medium's sequence becomes the position and the
     * home section's sequence the widget position, each -1 when missing.
     */
    @JvmStatic
    fun sendExploreMenuClick(medium: Medium?, homeData: HomeJsonData?) {
        val itemDetailsPramsMap: HashMap<String, Any?>? =
            if (medium != null) buildMediumParams(medium) else null
        val map = HashMap<String, Any?>()
        map.put("item_details", itemDetailsPramsMap ?: "")
        map.put("event_category", medium?.title ?: "")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("explore_menu", map, "home")
        sendClickedOnHome(
            "explore_menu", "ClickedOnExploreMenu",
            medium?.title, medium?.sequence ?: -1, homeData?.sequence ?: -1,
            "home", itemDetailsPramsMap
        )
    }

    /**
     * Logs an event named by the caller, then clicked_on_home with that name as the category. No
     * position, label or item map is passed, so those go out as 0 or empty.
     */
    @JvmStatic
    fun sendSideMenuClick(eventName: String) {
        val map = HashMap<String, Any?>()
        map.put("event_action", "ClickedOnSideMenu")
        map.put("screen_name", "home")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent(eventName, map, "home")
        sendClickedOnHome(
            eventName, "ClickedOnSideMenu", null, null, null, "home", null
        )
    }

    /**
     * Shared clicked_on_home event. Null positions become 0, and a null item map becomes an empty
     * item_details string. item_id and item_name are copied from the item map, so they are empty
     * when the map lacks those keys.
     */
    @JvmStatic
    fun sendClickedOnHome(
        eventCategory: String?,
        eventAction: String?,
        eventLabel: String?,
        position: Int?,
        widgetPosition: Int?,
        screepName: String?,
        itemDetailMap: HashMap<String, Any?>?
    ) {
        val map = HashMap<String, Any?>()
        map.put("item_details", itemDetailMap ?: "")
        map.put("event_category", eventCategory)
        map.put("event_action", eventAction ?: "")
        map.put("event_label", eventLabel ?: "")
        map.put("position", position ?: 0)
        map.put("widget_position", widgetPosition ?: 0)
        map.put("order_type", getOrderType(null))
        map.put("item_id", itemDetailMap?.get("item_id") ?: "")
        map.put("item_name", itemDetailMap?.get("item_name") ?: "")
        AnalyticsTracker.logEvent(
            "clicked_on_home",
            map, screepName
        )
    }

    /** A cart action (view, review, remove...): its action and label, the cart and any progressive coupon. */
    @JvmStatic
    fun trackCart(
        eventCategory: String,
        screepName: String?,
        eventAction: String?,
        couponRes: CartValidationResModel?,
        progressiveCouponCode: String?,
        eventLabel: String?
    ) {
        // The eventCategory argument is the event name itself. cart_id comes from the cart
        // response and is empty when missing.
        val map = HashMap<String, Any?>()
        map.put("event_action", eventAction ?: "")
        map.put("event_label", eventLabel ?: "")
        map.put("progressive_coupon", progressiveCouponCode ?: "")
        map.put("order_type", getOrderType(null))
        map.put("cart_id", couponRes?.cartId ?: "")
        AnalyticsTracker.logEvent(eventCategory, map, screepName)
    }

    @JvmStatic
    fun sendCouponFailure(
        coupon: String?,
        eventAction: String?,
        couponCategory: String?,
        screepName: String?
    ) {
        // event_action defaults to InvalidCoupon. cart_id is put in as read from preferences, with
        // no empty-string fallback.
        val map = HashMap<String, Any?>()
        map.put("coupon_name", coupon ?: "")
        map.put("event_action", eventAction ?: "InvalidCoupon")
        map.put("coupon_category", couponCategory)
        map.put("order_type", getOrderType(null))
        map.put("cart_id", PrefManager.getInstance().getCART_ID())
        AnalyticsTracker.logEvent(
            "coupon_failure",
            map, screepName
        )
    }

    @JvmStatic
    fun sendCouponReplaced(
        screepName: String?,
        couponCategory: String,
        couponName: String?,
        couponRes: CartValidationResModel?,
        progressiveCouponCode: String?,
        baseCoupon: String?
    ) {
        // Sends coupon_replaced with both the new coupon and the previous base coupon upper-cased
        // in the default locale.
        val map = HashMap<String, Any?>()
        val couponNameData = couponName?.uppercase(Locale.getDefault()) ?: ""
        map.put("coupon_name", couponNameData)
        // A given category wins. Otherwise a non-empty progressive code marks ProgressiveCoupon,
        // and everything else is NormalCoupon.
        if (!couponCategory.isEmpty()) {
            map.put("coupon_category", couponCategory)
        } else if (!progressiveCouponCode.isNullOrEmpty()) {
            map.put("coupon_category", "ProgressiveCoupon")
        } else {
            map.put("coupon_category", "NormalCoupon")
        }
        map.put("order_type", getOrderType(null))
        val oldBaseCoupon = baseCoupon?.uppercase(Locale.getDefault()) ?: ""
        map.put("old_coupon_name", oldBaseCoupon)
        val cartId = couponRes?.cartId ?: ""
        map.put("cart_id", cartId)
        map.put("order_type", "DELIVERY")
        AnalyticsTracker.logEvent("coupon_replaced", map, screepName)
    }

    @JvmStatic
    fun sendCouponApply(
        eventAction: String?,
        couponCode: String?,
        couponSubTitle: String?,
        progressiveCouponData: String?,
        position: Int?,
        couponRes: CartValidationResModel?,
        extras: String?
    ) {
        // Sends click_on_coupon_apply. The coupon name is the upper-cased code, else the
        // upper-cased subtitle. coupon_id prefers the progressive data over the subtitle, and
        // extras serves both as screen_name and as the screen the event is logged under.
        val couponCodes = when {
            !couponCode.isNullOrEmpty() -> couponCode.uppercase()
            !couponSubTitle.isNullOrEmpty() -> couponSubTitle.uppercase(Locale.getDefault())
            else -> ""
        }
        val map = HashMap<String, Any?>()
        map.put("event_action", eventAction)
        // An empty or null progressiveCouponData maps to "NormalCoupon", and any other value
        // maps to "ProgressiveCoupon".
        map.put(
            "event_category",
            if (progressiveCouponData.isNullOrEmpty()) "NormalCoupon" else "ProgressiveCoupon"
        )
        map.put(
            "coupon_category",
            if (progressiveCouponData.isNullOrEmpty()) "NormalCoupon" else "ProgressiveCoupon"
        )
        map.put("screen_name", extras)
        map.put("coupon_name", couponCodes)
        map.put(
            "coupon_id", progressiveCouponData ?: couponSubTitle ?: ""
        )
        map.put("order_type", getOrderType(null))
        map.put("order_mode", getOrderType(null))
        map.put("coupon_position", position ?: -1)
        // order_value starts as the sum of every amount line in the cart response, so lines of
        // 20.0 and 5.0 give 25.0. It is empty when there is no response or no amounts.
        val clarityPayAmount = couponRes?.amounts?.let {
            var totalAmount = 0.0
            for (amount in it) totalAmount += amount.amount.toDouble()
            totalAmount
        }
        map.put("order_value", clarityPayAmount ?: "")
        // Sends "" if couponRes has no cartId and the stored cart id is also null.
        map.put("cart_id", couponRes?.cartId ?: PrefManager.getInstance().getCART_ID() ?: "")

        // A given position is reported 1-based, replacing the -1 default, so position 0 becomes 1.
        position?.let { map.put("coupon_position", it + 1) }

        // When a position is given and a SUB_TOTAL line exists, that line's amount replaces the
        // summed order_value; otherwise the sum stays.
        couponRes?.let { res ->
            val subtotal = res.amounts?.firstOrNull {
                it != null && "SUB_TOTAL".equals(it.type, ignoreCase = true)
            }
            if (position != null && subtotal != null) {
                map.put("order_value", subtotal.amount)
            }
        }
        map["cart_id"] = PrefManager.getInstance().preferences.getString("CURRENT_CART_ID", "")
        AnalyticsTracker.logEvent("click_on_coupon_apply", map, extras)
    }

    @JvmStatic
    fun sendScanQrEvent(
        storeDetail: Int?,
        eventCategory: String?,
        eventLabel: String?,
        eventAction: String?,
        failureReason: String?,
        screepName: String?
    ) {
        // Sends scan_qr. The store detail number goes in as it is, or empty when null, and
        // error_value is always empty.
        val map = HashMap<String, Any?>()
        map.put("event_category", eventCategory)
        map.put("event_action", eventAction)
        map.put("deeplink", failureReason ?: "")
        map.put("event_label", eventLabel ?: "")
        map.put("store_detail", storeDetail ?: "")
        map.put("error_value", "")
        AnalyticsTracker.logEvent("scan_qr", map, screepName)
    }

    @JvmStatic
    fun sendNotificationCentreClick(eventCategory: String?) {
        // Sends notification_centre from the home screen with a fixed click action.
        val map = HashMap<String, Any?>()
        map.put("event_category", eventCategory)
        map.put("event_action", "click")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent("notification_centre", map, "home")
    }

    @JvmStatic
    fun sendSideMenuSubpartClick(subpartClicked: String?) {
        // Sends side_menu_open_subpart, then clicked_on_home with the subpart as its label.
        val map = HashMap<String, Any?>()
        map.put("event_action", "ClickedOnSideMenuSubPart")
        map.put("event_category", subpartClicked)
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent(
            "side_menu_open_subpart", map, "home"
        )
        sendClickedOnHome(
            "side_menu_open_subpart", "ClickedOnSideMenuSubPart",
            subpartClicked, null, null, "home", null
        )
    }

    @JvmStatic
    fun sendRiderTracking(
        currency: String?,
        orderType: String?,
        callBy: String?,
        riderPhoneNum: String?,
        riderStatus: String?,
        orderInfo: OrderInfo?,
        order: OrderHistoryList?,
        riderName: String?,
        riderStatusMessage: String?,
        orderStatus: String?,
        message: String?
    ) {
        // Sends rider_tracking. orderType names the screen and defaults to OrderDetails, while
        // order_type still comes from getOrderType.
        val map = HashMap<String, Any?>()
        map.put("event_action", riderStatus ?: "")
        map.put("event_label", riderPhoneNum ?: "")
        map.put("payment_type", orderInfo?.payment?.name ?: "")
        // The order id comes from orderInfo first, then from the history order, else it is empty.
        map.put("order_id", orderInfo?.id ?: (order?.id ?: ""))
        map.put("rider_phone_number", riderStatusMessage ?: "")

        // value sums every amount line on the order, so 30.0 and 4.5 give 34.5. It is the integer
        // 0 when there are no lines.
        val totalAmount: Double? = orderInfo?.amount?.let {
            var total = 0.0
            for (amount in it) total += amount.amount.toDouble()
            total
        }

        map.put("currency", currency ?: "")
        map.put("value", totalAmount ?: 0)
        map.put("event_category", callBy ?: "")
        map.put("event_message", message ?: "")
        map.put("screen_name", orderType ?: "OrderDetails")
        map.put("order_status", orderStatus ?: "")
        map.put("rider_status", riderName ?: "")
        map.put("order_type", getOrderType(null))
        AnalyticsTracker.logEvent(
            "rider_tracking",
            map, orderType ?: "OrderDetails"
        )
    }

    @JvmStatic
    fun getCustomizationParams(cartTable: CartTable): HashMap<String, Any?> {
        // Returns item_category3 and item_category4 only for configurable cart rows. Other types,
        // missing customization text or any exception give an empty map.
        val categoryData = HashMap<String, Any?>()
        try {
            if (cartTable.productTypeId.equals(
                    "configurable", ignoreCase = true
                )
            ) {
                if (cartTable.customizationData != null) {
                    var customizationDetailDatas: CustomizationDetailData? = null
                    // The stored text is first read as a single detail object. If that throws or
                    // yields null, the helper's list form is tried and its first entry is used.
                    try {
                        customizationDetailDatas = Gson().fromJson(
                            cartTable.customizationData, CustomizationDetailData::class.java
                        )
                    } catch (ex: Exception) {
                        customizationDetailDatas = null
                    }
                    if (customizationDetailDatas == null) {
                        val customizationList = JSONObjectDecryptHelper.getInstance()
                            .getCustomizationDetailData(cartTable.customizationData)
                        if (customizationList != null && customizationList.size > 0) {
                            customizationDetailDatas = customizationList[0]
                        }
                    }
                    if (customizationDetailDatas != null) {
                        putItemCategories(customizationDetailDatas.subTitle, categoryData)
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return categoryData
    }

    @JvmStatic
    fun putItemCategories(subTitle: String, categoryData: HashMap<String, Any?>) {
        // Splits a subtitle of the form "left | right" and expects one space on each side of the
        // first bar. "Large | Cola" gives item_category3 Large and item_category4 Cola, and a
        // subtitle without a bar becomes item_category3 whole. A bar at index 0 makes the end
        // index -1, so the substring throws and neither key is set. A bar at the end sets only
        // item_category3.
        try {
            if (subTitle.contains("|")) {
                val category3 = subTitle.substring(0, subTitle.indexOf("|") - 1)
                categoryData.put("item_category3", category3)
                val category4 = subTitle.substring(subTitle.indexOf("|") + 2)
                categoryData.put("item_category4", category4)
            } else {
                categoryData.put("item_category3", subTitle)
            }
        } catch (ex: Exception) {
        }
    }

    @JvmStatic
    fun getOrderType(productResModel: ProductServices?): String {
        // With service flags, the first flag equal to 1 decides, checked in the order din, del,
        // tak, driveThru, carHop; so del=1 with tak=1 gives DELIVERY. With no flag set the result
        // is PICKUP. Each call in this object passes null and takes the other branch.
        return if (productResModel != null) {
            if (productResModel.din == 1) "DINEIN"
            else if (productResModel.del == 1) "DELIVERY"
            else if (productResModel.tak == 1) "PICKUP"
            else if (productResModel.driveThru == 1) "DRIVETHRU"
            else if (productResModel.carHop == 1) "CARHOP"
            else "PICKUP"
        } else {
            // Without flags, a saved store reports its addressSubType as it is (empty if null). A
            // saved address alone means DELIVERY, and nothing saved means PICKUP.
            val savedAddress = PrefManager.getInstance().savedAddress
            val store = savedAddress?.store
            if (store != null) {
                store.addressSubType ?: ""
            } else if (savedAddress?.address != null) {
                "DELIVERY"
            } else {
                "PICKUP"
            }
        }
    }

    @JvmStatic
    fun normalizeOrderType(orderType: String?): String {
        val value = orderType ?: ""
        // STORE in any case becomes PICKUP. Null becomes empty, and every other value passes
        // through unchanged.
        if (value.isNotEmpty() && "STORE".equals(orderType, true)) {
            return "PICKUP"
        }
        return value
    }

    @JvmStatic
    fun getStoreName(cartData: SavedAddress?): String {
        // The store's own name wins when it is non-empty. Otherwise the Arabic name is used when
        // the app language is Ar in any case, and the English name for any other language; either
        // is empty when missing.
        return if (!cartData?.store?.name.isNullOrEmpty()) {
            cartData?.store?.name ?: ""
        } else {
            val appLanguage = CountryPrefManager.getAppLanguage()
            // Makes sure the config holder instance exists before the language check
            ConfigHolder.getInstance()
            if (appLanguage.equals("Ar", true)) {
                cartData?.store?.nameAr ?: ""
            } else {
                cartData?.store?.nameEn ?: ""
            }
        }
    }
}
