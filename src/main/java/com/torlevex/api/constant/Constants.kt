/*
 * Groups compile-time constants in one object with no state or behaviour. The top-level keys and
 * English and Arabic messages come first. Then come nested interfaces whose companion objects act
 * as namespaces for product types, customization field keys, view-holder type ids, orientation,
 * cart error codes, Google Pay field names and address types. Callers read values by qualified
 * name, such as Constants.CART_ERROR.NO_ERROR.
 */
package com.torlevex.api.constant

object Constants {

    /**
     * DEFAULT_LANGUAGE, DEFAULT_COUNTRY and BASE_URL hold their own names as values, so they act
     * as lookup keys, not as the language, country or URL themselves.
     */
    const val DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE"
    const val DEFAULT_COUNTRY = "DEFAULT_COUNTRY"
    const val VERSION_20 = "v20"

    const val BASE_URL = "BASE_URL"

    const val BRAND_CHANNEL = "brandChannel"
    const val BRAND_NAME = "brandName"
    const val APP_BUNDLE_ID = "appBundleId"
    const val APP_VERSION = "appVerison"
    const val TRUE_COUNTRY="trueCountry"

    const val ACCESS_TOKEN = "accessToken"
    const val REFRESH_TOKEN = "refreshToken"
    const val DEVICE_ID = "deviceId"

    /**
     * English messages pair by name prefix with the _AR constants below, so choosing a language
     * means choosing between the two suffixes.
     */
    const val SOMETHING_WENT_WRONG_EN="Something went wrong"
    const val NO_INTERNET_EN="No Internet"
    const val FAILED_TO_CONNECT_EN="Server is not reachable"


    const val SOMETHING_WENT_WRONG_AR="حدث خطأ ما"
    const val NO_INTERNET_AR="لا يوجد إنترنت"
    const val FAILED_TO_CONNECT_AR="لا يمكن الاتصال بالخادوم"

    const val PHD = "PHD"
    const val FAVORITE_CATEGORY_ID = 5000
    const val PERCENTAGE = "%"


    const val DELIMITER = "#"

    /**
     * These interfaces are used only as namespaces, and their members are reached as
     * Constants.ProductType.BUNDLE and so on.
     */
    interface ProductType {
        companion object {
            const val BUNDLE = "bundle"
            const val BUNDLE_GROUP = "bundle_group"
            const val BUNDLE_STEPPER = "stepper"
            /**
             * BOGO_SUB_CATEGORY is "subCategory" while SUB_CATEGORY is "SUB_CATEGORY", so a
             * case-sensitive comparison treats them as separate types.
             */
            const val BOGO_SUB_CATEGORY = "subCategory"
            const val CONFIGURABLE = "configurable"
            const val SUB_CATEGORY = "SUB_CATEGORY"
            const val SIMPLE = "simple"
        }
    }

    interface CustomizationKey {
        companion object {
            const val ASSETS = "assets"
            const val TITLE = "title"
            const val SUB_TITLE = "subtitile"
            const val PRICE = "price"
            const val ORIGINAL_PRICE = "originalPrice"
            const val SPECIAL_PRICE = "specialPrice"
            const val ITEMS = "items"
            /**
             * STEPS shares the value "items" with ITEMS, so both names address the same field and
             * cannot be told apart by value.
             */
            const val STEPS = "items"
            const val MINI_STEPS = "ministeps"
            const val IS_DEFAULT = "isDefault"
            const val CATEGORY_ID = "catId"
            const val CATEGORY_NAME = "catName"
            const val PRODUCT_ID = "id"
            const val SKU = "sku"
            const val DESCRIPTION="description"
            const val TYPE_ID = "typeId"
            const val COUPON_APPLIED = "couponApplied"
            const val EDIT_DESC = "editDesc"
            const val NAME = "name"
            const val Limited_OFFER = "limited_offer"
            const val FREE_ITEM = "freeItem"
            const val SUB_ITEM = "subItem"
            const val VARIANTS = "variants"
            /**
             * ERROR_MSG and ERR_MSG both equal "errMsg", so either name reads the same field.
             */
            const val ERROR_MSG = "errMsg"
            const val ERROR_CODE = "errCode"
            const val ERR_MSG = "errMsg"
            const val BUNDLE = "bundle"
            const val BundleTypeId="bundleTypeId"
            const val Displayday="displayDay"
            const val COUPON_ERR_MSG = "couponErrMsg"
            const val COUPON_ERR_Rsn ="couponErrRsn"
            const val IS_DISCOUNTED_ITEM = "isDiscountItem"
            const val CART_ID = "cartId"
            const val SUB_OPTION_STR = "subOptionStr"
            const val QTY = "qty"
        }
    }

    interface ViewHolderType {
        companion object {
            /**
             * ITEM_TYPE_NOT_IDENTIFIED is 111, outside the 1 to 11 range of the other ids, so it
             * never collides with them.
             */
            const val ITEM_TYPE_NOT_IDENTIFIED = 111
            const val ITEM_TYPE_CONFIGURE_HORIZONTAL = 1
            const val ITEM_TYPE_CONFIGURE_VERTICAL = 2
            const val ITEM_TYPE_CONFIGURE_SAUCE = 3
            const val ITEM_TYPE_CONFIGURE_TOPPING = 4
            const val ITEM_TYPE_RADIO = 5
            const val ITEM_TYPE_STEPPER = 6
            const val ITEM_TYPE_CONFIGURE_DIPS = 7
            const val ITEM_TYPE_DEAL_SIMPLE = 8
            const val ITEM_TYPE_DEAL_SHIMMER = 9
            const val ITEM_TYPE_DEAL_BUNDLE = 10
            const val ITEM_TYPE_DEAL_CONFIGURE = 11
        }
    }

    interface ORIENTATION {
        companion object {
            const val HORIZONTAL = "horizontal"
        }
    }

    interface CART_ERROR {
        companion object {
            /**
             * NO_ERROR is -1, which leaves 0 for NOT_AVAILABLE. Every other code here is 0 to 3,
             * so a check such as code > NO_ERROR is true for each real error, while code > 0 would
             * miss NOT_AVAILABLE.
             */
            const val NO_ERROR = -1
            const val PRICE_CHANGE = 1
            const val SERVICE_TYPE_NOT_AVAILABLE = 2
            const val NOT_AVAILABLE = 0
            const val SLOT_UNAVAILABLE = 3
        }
    }

    interface GooglePayKey{
        companion object {
            const val API_OPERATION = "apiOperation"
            const val CATEGORY = "category"
            const val CONFIGURATION = "configuration"
            const val CURRENCY = "currency"
            const val NAME = "name"
            const val PAYMENT_ACTION = "paymentAction"
            const val RETURN_URL = "returnUrl"
            const val ORDER = "order"
            const val AMOUNT = "amount"
            const val REFERENCE = "reference"
            const val DESCRIPTION = "description"
            const val TOKEN = "token"
            const val INFO = "info"
            const val CARD_DETAILS = "cardDetails"
            const val CARD_NETWORK = "cardNetwork"
            const val TYPE = "type"
            const val PAYMENT_DATA = "paymentData"
            const val LOCALE = "locale"
            const val DATA = "data"
            const val PAYMENT_METHOD_DATA = "paymentMethodData"
            const val TOKENIZATION_DATA = "tokenizationData"
        }
    }

    interface AddressType {

        companion object {

            /**
             * AddressType and SubAddressType share the DELIVERY, DINEIN and DRIVETHRU values, so
             * such a string alone doesn't show which set it came from. AddressType adds PICKUP,
             * and SubAddressType adds STORE and CARHOP.
             */
            const val PICKUP = "PICKUP"
            const val DELIVERY = "DELIVERY"
            const val DINE_IN = "DINEIN"
            const val DRIVE_THRU = "DRIVETHRU"
        }
    }

    interface SubAddressType {
        companion object {
            const val STORE = "STORE"
            const val DELIVERY = "DELIVERY"
            const val DINE_IN = "DINEIN"
            const val DRIVE_THRU = "DRIVETHRU"
            const val CARHOP = "CARHOP"
        }
    }
}
