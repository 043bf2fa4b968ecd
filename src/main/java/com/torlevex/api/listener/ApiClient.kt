package com.torlevex.api.listener

import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.Datum
import com.torlevex.api.model.DeeplinkAction
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.ServerDateTime
import com.torlevex.api.model.address.NearestStore
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.address.requestmodel.EditAddressRequest
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest
import com.torlevex.api.model.address.requestmodel.StoreRegisterRequest
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidateForCheckoutModel
import com.torlevex.api.model.cartModel.CartValidateModel
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.Data
import com.torlevex.api.model.checkoutapi.GetSmsRequest
import com.torlevex.api.model.checkoutapi.NoonPayCancelIdModel
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.checkoutapi.PaymentOption
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.model.feedback.FeedBackConfigResponse
import com.torlevex.api.model.feedback.userfeedback.Userfeedback
import com.torlevex.api.model.geocoder.GeoCoderAddress
import com.torlevex.api.model.homeresponse.HomeResponse
import com.torlevex.api.model.location.LocationValidator
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest
import com.torlevex.api.model.luckydraw.LuckyDrawPostResponse
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.onboarding.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OTPRequestModel
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.ProfileRequest
import com.torlevex.api.model.onboarding.SocialProfileRequest
import com.torlevex.api.model.onboarding.SwitchCountryModel
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.order.FirstOrderModel
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.model.orderpreptime.OrderPrepTime
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse
import com.torlevex.api.model.promotions.PromotionModel
import com.torlevex.api.model.rating.RatingModel
import com.torlevex.api.model.reorder.ReOrderRequest
import com.torlevex.api.model.reorder.ReorderResponse
import com.torlevex.api.model.savedcards.LightningPayCardStatus
import com.torlevex.api.model.savedcards.SavedCard
import com.torlevex.api.model.savedcards.SavedCardModel
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.model.search.SearchTagAndPopularModel
import com.torlevex.api.model.static_page.StaticPageData
import com.torlevex.sociallogin.model.SocialLoginRequest

import java.util.HashMap

import app.core.data.util.tracking.analytics.b21
import app.core.data.util.tracking.analytics.g72
import app.core.data.util.tracking.analytics.gq2
import app.core.data.util.tracking.analytics.ja0
import app.core.data.util.tracking.analytics.nc2
import app.core.data.util.tracking.analytics.pc2
import app.core.data.util.tracking.analytics.pd2
import app.core.data.util.tracking.analytics.rk
import app.core.data.util.tracking.analytics.tq
import app.core.data.util.tracking.analytics.u51
import app.core.data.util.tracking.analytics.wk2

/**
 * Each method pairs a service path with its parameters. Several paths are reached by more than one
 * overload, which differ only in the extra parameters they pass or in the wrapper type they
 * return.
 */
interface ApiClient {

    /**
     * Takes no arguments, so the list returned depends only on what travels with the call outside
     * its parameters.
     */
    @b21("user-service/v20/address")
    fun getAddressList(): tq<BaseResponse<List<Address>>>

    /**
     * This path starts with a slash and has no version segment, unlike most paths here. Keep the
     * string exactly as written when editing it.
     */
    @b21("/user-service/faq")
    fun faqList(): tq<BaseResponse<List<Datum>>>

    @b21("user-service/v20/firebase/token")
    fun getFirebaseToken(): tq<BaseResponse<String>>

    @b21("promotion-service/v20/promotion")
    fun getPromotions(@wk2("page") page: Int): tq<BaseResponse<PromotionModel>>

    /**
     * menuId and menuTempId are nullable Ints, so callers may leave either one unset.
     */
    @b21("promotion-service/v20/promotion/progressive")
    fun getProgressiveCoupon(@wk2("orderType") orderType: String, @wk2("menuId") menuId: Int?, @wk2("menuTempId") menuTempId: Int?): tq<BaseResponse<ProgressiveCouponResponse>>

    /**
     * Same path as the next two methods. This overload adds isFavorite; the third replaces it with
     * a String context.
     */
    @b21("order-service/v20/order")
    fun getOrderHistory(@wk2("page") page: Int, @wk2("isActive") isActive: Int, @wk2("isFavorite") isFavorite: Int): tq<BaseResponse<OrderHistoryResponse>>

    @b21("order-service/v20/order")
    fun getOrderHistory(@wk2("page") page: Int, @wk2("isActive") isActive: Int): tq<BaseResponse<OrderHistoryResponse>>

    @b21("order-service/v20/order")
    fun getOrderFeedbackList(@wk2("page") page: Int, @wk2("isActive") isActive: Int, @wk2("context") context: String): tq<BaseResponse<OrderHistoryResponse>>

    /**
     * getOrderDetails and getOrderInfo share one path and one argument and return the same type,
     * so the two are interchangeable.
     */
    @b21("order-service/v20/order/detail")
    fun getOrderDetails(@wk2("orderId") orderId: String): tq<BaseResponse<OrderInfo>>

    @b21("order-service/v20/order/detail")
    fun getOrderInfo(@wk2("orderId") orderId: String): tq<BaseResponse<OrderInfo>>

    @b21("chat-service/v20/kfcare/initiate")
    fun getKFCCareUrl(): tq<BaseResponse<String>>

    @b21("user-service/v20/profile")
    fun getProfileData(): tq<BaseResponse<List<UserModel>>>

    /**
     * The next overload adds a storeId to the same lat and lng. A third method uses a different
     * path, nearest-store, with the same three arguments.
     */
    @b21("location-service/v20/store/nearest")
    fun getNearestStore(@wk2("lat") lat: Double, @wk2("lng") lng: Double): tq<BaseResponse<NearestStore>>

    @b21("location-service/v20/store/nearest")
    fun getNearestStore(@wk2("lat") lat: Double, @wk2("lng") lng: Double, @wk2("storeId") storeId: Long): tq<BaseResponse<NearestStore>>

    @b21("location-service/v20/store/nearest-store")
    fun getNearestStoreWimpy(@wk2("lat") lat: Double, @wk2("lng") lng: Double, @wk2("storeId") storeId: Long): tq<BaseResponse<NearestStore>>

    /**
     * getStoreById and getStoreByNumber share this path. They differ only in whether the store is
     * named by storeId or by sdmStoreNo.
     */
    @b21("location-service/v20/store/detail")
    fun getStoreById(@wk2("storeId") storeId: String, @wk2("type") type: String): tq<BaseResponse<Store>>

    @b21("location-service/v20/store/detail")
    fun getStoreByNumber(@wk2("sdmStoreNo") sdmStoreNo: String, @wk2("type") type: String): tq<BaseResponse<Store>>

    /**
     * Each {placeholder} in the path has a parameter with the same name, so renaming one side
     * alone breaks the match.
     */
    @b21("/location-service/v20/location/blob/{brand}/{country}/{language}")
    fun getPickupStores(@pd2("brand") brand: String, @pd2("country") country: String, @pd2("language") language: String): tq<BaseResponse<List<PickupLocation>>>

    /**
     * This overload and the next share the path. The second also sends the package name and
     * certificate under the X-Android-Package and X-Android-Cert names.
     */
    @b21("maps/api/geocode/json")
    fun getAddressFromLatLng(@wk2("latlng") latLng: String, @wk2("key") key: String, @wk2("language") language: String): tq<GeoCoderAddress>

    @b21("maps/api/geocode/json")
    fun getAddressFromLatLng(@u51("X-Android-Package") packageName: String, @u51("X-Android-Cert") certificateSH1: String, @wk2("latlng") latLng: String, @wk2("key") key: String, @wk2("language") language: String): tq<GeoCoderAddress>

    /**
     * Same method name as the next overload but a different path and wrapper. This one returns g72
     * of Result; the other returns tq of BaseResponse.
     */
    @b21("menu-service/v20/menu/categoriesWithId/{brand}/{language}/{menuConfigId}/{id}")
    fun getCategoryDetail(@pd2("brand") brand: String, @pd2("language") language: String, @pd2("menuConfigId") menuConfigId: String, @pd2("id") id: Int): g72<Result<CategoryModel>>

    @b21("menu-service/v20/menu/categories")
    fun getCategoryDetail(@wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("cluster") cluster: String, @wk2("version") version: String, @wk2("id") id: Int, @wk2("hierarchy") hierarchy: Int): tq<BaseResponse<CategoryModel>>

    @b21("menu-service/v20/menu/categories/{brand}/{language}/{menuConfigId}")
    fun getCategoryList(@pd2("brand") brand: String, @pd2("language") language: String, @pd2("menuConfigId") menuConfigId: String): tq<BaseResponse<CategoryAndTagModel>>

    /**
     * The parameter order (id, categoryId, brand, ...) differs from the placeholder order in the
     * path. Each parameter lines up with the placeholder of the same name.
     */
    @b21("menu-service/v20/menu/product/{brand}/{language}/{menuConfigId}/{categoryId}/{id}")
    fun getProductDetail(@pd2("id") id: Int?, @pd2("categoryId") categoryId: Int?, @pd2("brand") brand: String, @pd2("language") language: String, @pd2("menuConfigId") menuConfigId: String, @wk2("includeSteps") includeSteps: Int?): g72<Result<ProductDbDto>>

    /**
     * The next two overloads share this path and arguments. The second adds includeSteps and
     * returns tq of BaseResponse instead of g72 of Result.
     */
    @b21("menu-service/v20/menu/product")
    fun getProductDetail(@wk2("id") id: Int?, @wk2("categoryId") categoryId: Int?, @wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("service") service: String, @wk2("cluster") cluster: String, @wk2("version") version: String): g72<Result<ProductDbDto>>

    @b21("menu-service/v20/menu/product")
    fun getProductDetail(@wk2("id") id: Int?, @wk2("categoryId") categoryId: Int?, @wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("service") service: String, @wk2("cluster") cluster: String, @wk2("version") version: String, @wk2("includeSteps") includeSteps: Int?): tq<BaseResponse<ProductDbDto>>

    /**
     * The path nests six placeholders. id, productId and categoryId are nullable Ints filling path
     * segments.
     */
    @b21("menu-service/v20/menu/product/step/{brand}/{language}/{menuConfigId}/{categoryId}/{productId}/{id}")
    fun getProductStep(@pd2("id") id: Int?, @pd2("productId") productId: Int?, @pd2("categoryId") categoryId: Int?, @pd2("brand") brand: String, @pd2("language") language: String, @pd2("menuConfigId") menuConfigId: String): tq<BaseResponse<List<BundleProductOptions>>>

    /**
     * skip and limit page the search results. For example, skip 20 with limit 10 names the third
     * page of ten. The next overload sends cluster instead of menuConfigId and adds qtag.
     */
    @b21("menu-service/v20/menu/product/search")
    fun getSearchItemList(@wk2("priceConfig") priceConfig: String, @wk2("menuConfigId") menuConfigId: String, @wk2("language") language: String, @wk2("brand") brand: String, @wk2("country") country: String, @wk2("channel") channel: String, @wk2("version") version: String, @wk2("q") q: String, @wk2("skip") skip: Int, @wk2("limit") limit: Int): tq<BaseResponse<SearchResponse>>

    @b21("menu-service/v20/menu/product/search")
    fun getSearchItemList(@wk2("priceConfig") priceConfig: String, @wk2("cluster") cluster: String, @wk2("language") language: String, @wk2("brand") brand: String, @wk2("country") country: String, @wk2("channel") channel: String, @wk2("version") version: String, @wk2("q") q: String, @wk2("skip") skip: Int, @wk2("limit") limit: Int, @wk2("qtag") qtag: Int): tq<BaseResponse<SearchResponse>>

    /**
     * getFavProductList and getFavProductListObservable share this path. The first sends cluster;
     * the second sends menuConfigId and returns g72 of Result.
     */
    @b21("menu-service/v20/menu/getproducts")
    fun getFavProductList(@wk2("id") id: String, @wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("cluster") cluster: String, @wk2("version") version: String): tq<BaseResponse<SearchResponse>>

    @b21("menu-service/v20/menu/getproducts")
    fun getFavProductListObservable(@wk2("id") id: String, @wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("menuConfigId") menuConfigId: String, @wk2("version") version: String): g72<Result<SearchResponse>>

    /**
     * Two upsell overloads share this path. The first sends service and menuConfigId; the second
     * sends productId and cluster and returns tq of BaseResponse.
     */
    @b21("menu-service/v20/upsell")
    fun getUpsell(@wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("service") service: String, @wk2("menuConfigId") menuConfigId: String, @wk2("version") version: String): g72<Result<SearchResponse>>


    @b21("menu-service/v20/upsell")
    fun getUpsell(@wk2("brand") brand: String, @wk2("country") country: String, @wk2("language") language: String, @wk2("channel") channel: String, @wk2("productId") productId: Int, @wk2("cluster") cluster: String, @wk2("version") version: String): tq<BaseResponse<SearchResponse>>

    /**
     * Three overloads share this path, each adding one more id: productId, then stepId. Only the
     * three-argument form returns tq of BaseResponse.
     */
    @b21("menu-service/v20/menu/price-fetch")
    fun hitMenuPriceApi(@wk2("priceConfig") priceConfig: String, @wk2("categoryId") categoryId: Int): g72<Result<List<MenuPriceModel>>>

    @b21("menu-service/v20/menu/price-fetch")
    fun hitMenuPriceApi(@wk2("priceConfig") priceConfig: String, @wk2("categoryId") categoryId: Int, @wk2("productId") productId: Int): g72<Result<List<MenuPriceModel>>>

    @b21("menu-service/v20/menu/price-fetch")
    fun hitMenuPriceApi(@wk2("priceConfig") priceConfig: String, @wk2("categoryId") categoryId: Int, @wk2("productId") productId: Int, @wk2("stepId") stepId: Int): tq<BaseResponse<List<MenuPriceModel>>>

    @b21("menu-service/v20/menu/price-fav")
    fun hitFavMenuPriceApiObservable(@wk2("priceConfig") priceConfig: String, @wk2("menuKey") menuKey: String): g72<Result<List<MenuPriceModel>>>

    /**
     * The storeId and orderType forms and the orderType-only form share this path.
     */
    @b21("menu-service/v20/menu/fetch-menuconfig")
    fun hitMenuConfigDetailApi(@wk2("storeId") storeId: Int, @wk2("orderType") orderType: String): tq<BaseResponse<MenuConfigModel>>

    @b21("menu-service/v20/menu/fetch-menuconfig")
    fun hitMenuConfigDetailApi(@wk2("orderType") orderType: String): tq<BaseResponse<MenuConfigModel>>

    /**
     * Four methods share fetch-config. The Observable-named pair returns g72 and the others return
     * tq, each with and without storeId.
     */
    @b21("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApiObservable(@wk2("orderType") orderType: String): g72<BaseResponse<PriceConfigModel>>

    @b21("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApiObservable(@wk2("orderType") orderType: String, @wk2("storeId") storeId: Int): g72<BaseResponse<PriceConfigModel>>

    @b21("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApi(@wk2("storeId") storeId: Int, @wk2("orderType") orderType: String): tq<BaseResponse<PriceConfigModel>>

    @b21("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApi(@wk2("orderType") orderType: String): tq<BaseResponse<PriceConfigModel>>

    /**
     * The cart path also serves syncCartFromServer further down, which uses a different annotation
     * and takes cartId and cartUpdatedAt.
     */
    @pc2("order-service/v20/cart")
    fun callCartValidateApi(@rk body: CartValidateModel): tq<BaseResponse<CartValidationResModel>>

    @pc2("order-service/v20/cart/re-order")
    fun callReorderApi(@rk body: ReOrderRequest): tq<BaseResponse<ReorderResponse>>

    /**
     * sendOTP and both sendOtpWithCountry overloads share this path. They differ only in the body
     * type, OTPRequestModel or AddNumberRequest.
     */
    @pc2("user-service/v20/login/send-otp")
    fun sendOTP(@rk body: OTPRequestModel): tq<BaseResponse<OtpResponseData>>

    @pc2("user-service/v20/login/send-otp")
    fun sendOtpWithCountry(@rk body: AddNumberRequest): tq<BaseResponse<OtpResponseData>>

    @pc2("user-service/v20/login/send-otp")
    fun sendOtpWithCountry(@rk body: OTPRequestModel): tq<BaseResponse<OtpResponseData>>

    @pc2("user-service/v20/login/verify-otp")
    fun verifyOtp(@rk body: OTPVerificationRequestModel): tq<BaseResponse<UserModel>>

    @b21("user-service/v20/config")
    fun hitConfigAPI(): tq<BaseResponse<ConfigModel>>

    @pc2("user-service/v20/profile/add-number")
    fun addNumber(@rk body: AddNumberRequest): tq<BaseResponse<OtpResponseData>>

    @pc2("order-service/v20/order")
    fun callOrderAPI(@rk body: CartValidateForCheckoutModel): tq<BaseResponse<Data>>

    @Deprecated("")
    @b21("order-service/v20/order/pre-check")
    fun preCheckAddressForGooglePay(@wk2("addressId") addressId: String, @wk2("orderType") orderType: String, @wk2("paymentMethodId") paymentMethodId: Int, @wk2("cartId") cartId: String, @wk2("couponCode") couponCode: String, @wk2("createNewOrder") createNewOrder: Int, @wk2("hash") hash: String, @wk2("clusterId") clusterId: String, @wk2("version") version: String): tq<BaseResponse<Void>>

    @b21("order-service/v20/order/pre-check")
    fun preCheckAddressForGooglePay(@wk2("addressId") addressId: String, @wk2("orderType") orderType: String, @wk2("paymentMethodId") paymentMethodId: Int, @wk2("cartId") cartId: String, @wk2("couponCode") couponCode: String, @wk2("createNewOrder") createNewOrder: Int, @wk2("hash") hash: String, @wk2("clusterId") clusterId: String, @wk2("version") version: String, @wk2("advanceTime") advanceTime: String): tq<BaseResponse<Void>>

    @b21("order-service/v20/order/pre-check")
    fun preCheckAddressForGooglePay(@wk2("addressId") addressId: String, @wk2("orderType") orderType: String, @wk2("paymentMethodId") paymentMethodId: Int, @wk2("cartId") cartId: String, @wk2("couponCode") couponCode: String, @wk2("createNewOrder") createNewOrder: Int, @wk2("hash") hash: String, @wk2("clusterId") clusterId: String, @wk2("version") version: String, @wk2("advanceTime") advanceTime: String, @wk2("menuConfigId") menuConfigId: String): tq<BaseResponse<Void>>

    /**
     * The Kotlin name pickup is sent under the key addressSubType.
     */
    @b21("payment-service/v20/payment/methods")
    fun getPaymentMethods(@wk2("cartId") cartId: String, @wk2("addressId") addressId: String, @wk2("addressSubType") pickup: String): tq<BaseResponse<PaymentOption>>

    @pc2("user-service/v20/login/social-validate")
    fun hitSocialLoginAPI(@rk body: SocialLoginRequest): tq<BaseResponse<UserModel>>

    /**
     * Both overloads share this path and differ only in the body type, ProfileRequest or
     * SocialProfileRequest.
     */
    @nc2("user-service/v20/profile/create")
    fun hitCreateProfileAPI(@rk body: ProfileRequest): tq<BaseResponse<UserModel>>

    @nc2("user-service/v20/profile/create")
    fun hitCreateProfileAPI(@rk body: SocialProfileRequest): tq<BaseResponse<UserModel>>

    @nc2("user-service/v20/profile/edit")
    fun hitEditProfileAPI(@rk body: EditProfileRequest): tq<BaseResponse<UserModel>>

    /**
     * Shares its path with getProfileData but uses a different annotation and takes no arguments.
     */
    @ja0("user-service/v20/profile")
    fun hitDeleteAccountApi(): tq<BaseResponse<Any>>

    @pc2("user-service/v20/profile/delete/pre-check")
    fun hitPreCheckAccountDeleteApi(): tq<BaseResponse<Any>>

    @b21("order-service/v20/order/status")
    fun getCurrentOrderStatus(@wk2("orderId") orderId: String): tq<BaseResponse<OrderSatusModel>>

    /**
     * The Kotlin names code and contact are sent under the keys cCode and phnNo.
     */
    @b21("order-service/v20/order/track")
    fun trackOrderStatus(@wk2("orderId") orderId: String, @wk2("cCode") code: String, @wk2("phnNo") contact: String): tq<BaseResponse<OrderHistoryList>>

    /**
     * The method name speaks of a retry, but the path is order/firestore_status and only orderId
     * is sent.
     */
    @b21("order-service/v20/order/firestore_status")
    fun hitNoonpayRetryApi(@wk2("orderId") orderId: String): tq<BaseResponse<NoonpayRetryData>>

    /**
     * The only method whose result wraps BaseResponse in gq2 inside g72.
     */
    @b21("user-service/v20/config/serverTime")
    fun getSeverUTCTime(): g72<gq2<BaseResponse<ServerDateTime>>>

    /**
     * guestLogin, logUserOut and refreshToken take no arguments and carry no body.
     */
    @pc2("user-service/v20/guest/login")
    fun guestLogin(): tq<BaseResponse<UserModel>>

    @pc2("user-service/v20/user/logout")
    fun logUserOut(): tq<BaseResponse<Void>>

    @pc2("user-service/v20/user/refresh-token")
    fun refreshToken(): tq<BaseResponse<Void>>

    @b21("order-service/v20/order/advance/slots")
    fun getFutureSlotsForAddress(@wk2("addressId") addressId: String, @wk2("orderType") orderType: String): tq<BaseResponse<List<SlotResponse>>>

    @pc2("order-service/v20/order/order-status-notify")
    fun getOrderStatusSms(@rk body: GetSmsRequest): tq<BaseResponse<Void>>

    @pc2("order-service/v20/feedback")
    fun submitRating(@rk body: RatingModel): tq<BaseResponse<Void>>

    @b21("order-service/v20/order/favorite")
    fun markOrderFavorite(@wk2("orderId") orderId: String): tq<BaseResponse<Void>>

    @b21("user-service/v20/user/order-count")
    fun isUserFirstOrder(): tq<BaseResponse<FirstOrderModel>>

    @pc2("order-service/v20/order/cancel")
    fun userCancelCardPayment(@rk body: NoonPayCancelIdModel): tq<BaseResponse<Void>>

    @pc2("order-service/v20/luckydraw")
    fun getLuckyDrawPostApi(@rk body: LuckyDrawPostRequest): tq<BaseResponse<LuckyDrawPostResponse>>

    /**
     * The url value is marked encoded = true here and in getDeeplinkAction. Any escaping of the
     * url is left to the caller.
     */
    @b21("deeplink-service/v20/deeplink-url")
    fun getDeeplinkUrl(@wk2(value = "url", encoded = true) url: String): tq<BaseResponse<String>>

    @b21("deeplink-service/v20/mapper")
    fun getDeeplinkAction(@wk2(value = "url", encoded = true) url: String): tq<BaseResponse<DeeplinkAction>>


    /**
     * This path ends with a slash. deleteSaveCard uses the same route without it.
     */
    @b21("user-service/v20/cards/")
    fun getSavedCardsList(): tq<BaseResponse<SavedCardModel>>

    /**
     * updateSavedAddress, registerAddress, registerStore, deleteSavedAddress and getAddressList
     * all share the address path. Only the annotation, the body type or the addressId argument
     * tells them apart.
     */
    @nc2("user-service/v20/address")
    fun updateSavedAddress(@rk body: EditAddressRequest): tq<BaseResponse<Address>>

    @b21("location-service/v20/location/validate")
    fun validateLocation(@wk2("lat") lat: Double, @wk2("lng") lng: Double, @wk2("screen") screen: String): tq<BaseResponse<LocationValidator>>

    @b21("location-service/v20/location/validate")
    fun validateLocation(@wk2("lat") lat: Double, @wk2("lng") lng: Double, @wk2("screen") screen: String, @wk2("addressSubType") addressSubType: String): tq<BaseResponse<LocationValidator>>

    /**
     * addressSubType is nullable here but not in the four-argument overload, and storeId and
     * areaId are plain Ints.
     */
    @b21("location-service/v20/location/validate")
    fun validateLocation(@wk2("lat") lat: Double, @wk2("lng") lng: Double, @wk2("screen") screen: String, @wk2("addressSubType") addressSubType: String?, @wk2("storeId") storeId: Int, @wk2("areaId") areaId: Int): tq<BaseResponse<LocationValidator>>

    /**
     * The body is a free-form HashMap, so no field names are checked at compile time.
     */
    @pc2("menu-service/v20/gogreen/config")
    fun getOptionalGoGreenConfig(@rk body: HashMap<String, Any>): tq<BaseResponse<OptionalGoGreenConfig>>

    @b21("sync-service/v20/tags")
    fun getSearchTagAndPopular(): tq<BaseResponse<SearchTagAndPopularModel>>

    @b21("sync-service/v20/home/{brand}/{language}/{menuConfigId}")
    fun getHomeWidgetData(@pd2("brand") brand: String, @pd2("language") language: String, @pd2("menuConfigId") menuConfigId: String): g72<Result<HomeResponse>>

    /**
     * cartUpdatedAt is a Long passed alongside cartId.
     */
    @b21("order-service/v20/cart")
    fun syncCartFromServer(@wk2("cartId") cartId: String, @wk2("cartUpdatedAt") cartUpdatedAt: Long): tq<BaseResponse<CartValidationResModel>>

    @b21("user-service/content")
    fun getStaticPageUrl(@wk2("type") type: String): tq<BaseResponse<StaticPageData>>

    /**
     * country is nullable while storeId is required.
     */
    @b21("location-service/v20/store/prepTime")
    fun fetchOrderPrepTime(@wk2("storeId") storeId: Long, @wk2("country") country: String?): tq<BaseResponse<OrderPrepTime>>

    @b21("feedback-service/v20/feedback/config")
    fun getUserFeedbackConfig(): tq<BaseResponse<FeedBackConfigResponse>>

    @pc2("feedback-service/v20/feedback")
    fun postUserFeedback(@rk body: Userfeedback): tq<BaseResponse<Void>>

    @nc2("payment-service/v20/payment/card")
    fun changeLightningPayStatus(@rk body: LightningPayCardStatus): tq<BaseResponse<List<SavedCard>>>

    @pc2("user-service/v20/user/switch-country")
    fun switchCountry(@rk body: SwitchCountryModel): tq<BaseResponse<UserModel>>

    /**
     * The Kotlin name id is sent under the key addressId.
     */
    @ja0("user-service/v20/address")
    fun deleteSavedAddress(@wk2("addressId") id: String): tq<BaseResponse<Void>>

    @pc2("user-service/v20/address")
    fun registerAddress(@rk body: RegisterAddressRequest): tq<BaseResponse<Address>>

    @pc2("user-service/v20/address")
    fun registerStore(@rk body: StoreRegisterRequest): tq<BaseResponse<Address>>

    @nc2("user-service/v20/consents/marketing")
    fun updateMarketingConsentStatus(@rk body: MarketingConsentStatus): tq<BaseResponse<MarketingConsentResponse>>

    @ja0("user-service/v20/cards")
    fun deleteSaveCard(@wk2("token") token: String): tq<BaseResponse<Boolean>>
}
