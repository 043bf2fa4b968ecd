/*
 * Declares the app's remote HTTP endpoints as a Retrofit service interface, grouped by backend
 * prefix such as user-service, menu-service, order-service, payment-service and location-service,
 * plus two geocoding requests. Retrofit builds the implementation at runtime, and calling a method
 * only creates a request object: nothing is sent until a Call is executed or enqueued, or an
 * Observable is subscribed. Observable-returning methods need an RxJava 2 call adapter on the
 * Retrofit instance, and every body and result type depends on that instance's converter. Relative
 * paths resolve against the instance's base URL, and the interface keeps no state of its own.
 */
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
import com.sydevan.me.data.model.AddNumberRequest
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

import retrofit2.http.GET
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiClient {

    /**
     * Wraps the list in the shared BaseResponse envelope. The same user-service/v20/address path
     * is reused below with PUT, POST and DELETE to edit, register and delete addresses.
     */
    @GET("user-service/v20/address")
    fun getAddressList(): Call<BaseResponse<List<Address>>>

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped. Most other paths here are appended to the base URL instead.
     */
    @GET("/user-service/faq")
    fun faqList(): Call<BaseResponse<List<Datum>>>

    @GET("user-service/v20/firebase/token")
    fun getFirebaseToken(): Call<BaseResponse<String>>

    /**
     * page is optional; passing null omits it, and the server then picks the page.
     */
    @GET("promotion-service/v20/promotion")
    fun getPromotions(@Query("page") page: Int?): Call<BaseResponse<PromotionModel>>

    /**
     * Each of the three filters may be null, and each null one is simply not sent.
     */
    @GET("promotion-service/v20/promotion/progressive")
    fun getProgressiveCoupon(@Query("orderType") orderType: String?, @Query("menuId") menuId: Int?, @Query("menuTempId") menuTempId: Int?): Call<BaseResponse<ProgressiveCouponResponse>>

    /**
     * isActive and isFavorite are Int flags rather than Boolean, so callers pass numbers. The next
     * overload builds the same request without isFavorite.
     */
    @GET("order-service/v20/order")
    fun getOrderHistory(@Query("page") page: Int?, @Query("isActive") isActive: Int?, @Query("isFavorite") isFavorite: Int?): Call<BaseResponse<OrderHistoryResponse>>

    @GET("order-service/v20/order")
    fun getOrderHistory(@Query("page") page: Int?, @Query("isActive") isActive: Int?): Call<BaseResponse<OrderHistoryResponse>>

    /**
     * Same order list path, with a context string in place of the favourite flag. The result type
     * stays OrderHistoryResponse.
     */
    @GET("order-service/v20/order")
    fun getOrderFeedbackList(@Query("page") page: Int?, @Query("isActive") isActive: Int?, @Query("context") context: String?): Call<BaseResponse<OrderHistoryResponse>>

    @GET("order-service/v20/order/detail")
    fun getOrderDetails(@Query("orderId") orderId: String?): Call<BaseResponse<OrderInfo>>

    /**
     * Builds exactly the same request, with the same result type, as getOrderDetails above.
     */
    @GET("order-service/v20/order/detail")
    fun getOrderInfo(@Query("orderId") orderId: String?): Call<BaseResponse<OrderInfo>>

    @GET("chat-service/v20/kfcare/initiate")
    fun getKFCCareUrl(): Call<BaseResponse<String>>

    @GET("user-service/v20/profile")
    fun getProfileData(): Call<BaseResponse<List<UserModel>>>

    /**
     * The next overload adds storeId; with a null storeId it produces the same URL as this one.
     */
    @GET("location-service/v20/store/nearest")
    fun getNearestStore(@Query("lat") lat: Double?, @Query("lng") lng: Double?): Call<BaseResponse<NearestStore>>

    @GET("location-service/v20/store/nearest")
    fun getNearestStore(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("storeId") storeId: Long?): Call<BaseResponse<NearestStore>>

    /**
     * Same three queries as getNearestStore, but sent to nearest-store instead of nearest.
     */
    @GET("location-service/v20/store/nearest-store")
    fun getNearestStoreWimpy(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("storeId") storeId: Long?): Call<BaseResponse<NearestStore>>

    /**
     * storeId is a String here, unlike the Long and Int storeIds elsewhere. getStoreByNumber below
     * reads the same path, keyed by sdmStoreNo.
     */
    @GET("location-service/v20/store/detail")
    fun getStoreById(@Query("storeId") storeId: String?, @Query("type") type: String?): Call<BaseResponse<Store>>

    @GET("location-service/v20/store/detail")
    fun getStoreByNumber(@Query("sdmStoreNo") sdmStoreNo: String?, @Query("type") type: String?): Call<BaseResponse<Store>>

    /**
     * All three path values must be non-null when the request is built. Like faqList, the leading
     * slash resolves this path from the host root.
     */
    @GET("/location-service/v20/location/blob/{brand}/{country}/{language}")
    fun getPickupStores(@Path("brand") brand: String?, @Path("country") country: String?, @Path("language") language: String?): Call<BaseResponse<List<PickupLocation>>>

    /**
     * latLng is one string, so the caller formats the pair, for the geocoding service as latitude
     * and longitude joined by a comma. Unlike the other methods, the result is GeoCoderAddress
     * directly, not a BaseResponse envelope.
     */
    @GET("maps/api/geocode/json")
    fun getAddressFromLatLng(@Query("latlng") latLng: String?, @Query("key") key: String?, @Query("language") language: String?): Call<GeoCoderAddress>

    /**
     * The two headers carry the app package name and signing certificate, which the geocoding
     * service uses to match an API key restricted to Android apps. A null header value is omitted,
     * so passing null for both sends the same request as the overload above.
     */
    @GET("maps/api/geocode/json")
    fun getAddressFromLatLng(@Header("X-Android-Package") packageName: String?, @Header("X-Android-Cert") certificateSH1: String?, @Query("latlng") latLng: String?, @Query("key") key: String?, @Query("language") language: String?): Call<GeoCoderAddress>

    /**
     * Same method name as the next overload but a different path and wrapper. This one returns Observable
     * of Result; the other returns Call of BaseResponse.
     */
    @GET("menu-service/v20/menu/categoriesWithId/{brand}/{language}/{menuConfigId}/{id}")
    fun getCategoryDetail(@Path("brand") brand: String?, @Path("language") language: String?, @Path("menuConfigId") menuConfigId: String?, @Path("id") id: Int?): Observable<Result<CategoryModel>>

    /**
     * Query-based form: every argument, including id and hierarchy, is optional and dropped from
     * the URL when null.
     */
    @GET("menu-service/v20/menu/categories")
    fun getCategoryDetail(@Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("cluster") cluster: String?, @Query("version") version: String?, @Query("id") id: Int?, @Query("hierarchy") hierarchy: Int?): Call<BaseResponse<CategoryModel>>

    /**
     * Returns categories and tags together in one CategoryAndTagModel, selected by the three path
     * segments.
     */
    @GET("menu-service/v20/menu/categories/{brand}/{language}/{menuConfigId}")
    fun getCategoryList(@Path("brand") brand: String?, @Path("language") language: String?, @Path("menuConfigId") menuConfigId: String?): Call<BaseResponse<CategoryAndTagModel>>

    /**
     * Path-based product lookup. The five path arguments must be non-null, while includeSteps is
     * an optional numeric query flag.
     */
    @GET("menu-service/v20/menu/product/{brand}/{language}/{menuConfigId}/{categoryId}/{id}")
    fun getProductDetail(@Path("id") id: Int?, @Path("categoryId") categoryId: Int?, @Path("brand") brand: String?, @Path("language") language: String?, @Path("menuConfigId") menuConfigId: String?, @Query("includeSteps") includeSteps: Int?): Observable<Result<ProductDbDto>>

    /**
     * The next two overloads share this path and arguments. The second adds includeSteps and
     * returns Call of BaseResponse instead of Observable of Result.
     */
    @GET("menu-service/v20/menu/product")
    fun getProductDetail(@Query("id") id: Int?, @Query("categoryId") categoryId: Int?, @Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("service") service: String?, @Query("cluster") cluster: String?, @Query("version") version: String?): Observable<Result<ProductDbDto>>

    /**
     * Passing a null includeSteps gives the same URL as the overload above, only with a Call
     * result.
     */
    @GET("menu-service/v20/menu/product")
    fun getProductDetail(@Query("id") id: Int?, @Query("categoryId") categoryId: Int?, @Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("service") service: String?, @Query("cluster") cluster: String?, @Query("version") version: String?, @Query("includeSteps") includeSteps: Int?): Call<BaseResponse<ProductDbDto>>

    @GET("menu-service/v20/menu/product/step/{brand}/{language}/{menuConfigId}/{categoryId}/{productId}/{id}")
    fun getProductStep(@Path("id") id: Int?, @Path("productId") productId: Int?, @Path("categoryId") categoryId: Int?, @Path("brand") brand: String?, @Path("language") language: String?, @Path("menuConfigId") menuConfigId: String?): Call<BaseResponse<List<BundleProductOptions>>>

    /**
     * This overload narrows the search by menuConfigId. The next one uses cluster instead and adds
     * qtag. skip and limit are passed through as numbers and omitted when null.
     */
    @GET("menu-service/v20/menu/product/search")
    fun getSearchItemList(@Query("priceConfig") priceConfig: String?, @Query("menuConfigId") menuConfigId: String?, @Query("language") language: String?, @Query("brand") brand: String?, @Query("country") country: String?, @Query("channel") channel: String?, @Query("version") version: String?, @Query("q") q: String?, @Query("skip") skip: Int?, @Query("limit") limit: Int?): Call<BaseResponse<SearchResponse>>

    /**
     * qtag is an Int, so the caller passes a number; null leaves it out of the query.
     */
    @GET("menu-service/v20/menu/product/search")
    fun getSearchItemList(@Query("priceConfig") priceConfig: String?, @Query("cluster") cluster: String?, @Query("language") language: String?, @Query("brand") brand: String?, @Query("country") country: String?, @Query("channel") channel: String?, @Query("version") version: String?, @Query("q") q: String?, @Query("skip") skip: Int?, @Query("limit") limit: Int?, @Query("qtag") qtag: Int?): Call<BaseResponse<SearchResponse>>

    /**
     * getFavProductList and getFavProductListObservable share this path. The first sends cluster;
     * the second sends menuConfigId and returns Observable of Result.
     */
    @GET("menu-service/v20/menu/getproducts")
    fun getFavProductList(@Query("id") id: String?, @Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("cluster") cluster: String?, @Query("version") version: String?): Call<BaseResponse<SearchResponse>>

    /**
     * Retrofit's RxJava 2 adapter yields a cold Observable, so each subscription sends its own
     * request.
     */
    @GET("menu-service/v20/menu/getproducts")
    fun getFavProductListObservable(@Query("id") id: String?, @Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("menuConfigId") menuConfigId: String?, @Query("version") version: String?): Observable<Result<SearchResponse>>

    /**
     * Two upsell overloads share this path. The first sends service and menuConfigId; the second
     * sends productId and cluster and returns Call of BaseResponse.
     */
    @GET("menu-service/v20/upsell")
    fun getUpsell(@Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("service") service: String?, @Query("menuConfigId") menuConfigId: String?, @Query("version") version: String?): Observable<Result<SearchResponse>>

    /**
     * productId is optional; when it is null, the request carries only the shared filters plus
     * cluster.
     */
    @GET("menu-service/v20/upsell")
    fun getUpsell(@Query("brand") brand: String?, @Query("country") country: String?, @Query("language") language: String?, @Query("channel") channel: String?, @Query("productId") productId: Int?, @Query("cluster") cluster: String?, @Query("version") version: String?): Call<BaseResponse<SearchResponse>>

    /**
     * Three overloads share this path, each adding one more id: productId, then stepId. Only the
     * three-argument form returns Call of BaseResponse.
     */
    @GET("menu-service/v20/menu/price-fetch")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String?, @Query("categoryId") categoryId: Int?): Observable<Result<List<MenuPriceModel>>>

    /**
     * The middle overload: it adds productId to the first, and the last adds stepId.
     */
    @GET("menu-service/v20/menu/price-fetch")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String?, @Query("categoryId") categoryId: Int?, @Query("productId") productId: Int?): Observable<Result<List<MenuPriceModel>>>

    /**
     * Picking an overload by argument count also picks the result wrapper. Moving from two ids to
     * three changes how the caller has to consume the response.
     */
    @GET("menu-service/v20/menu/price-fetch")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String?, @Query("categoryId") categoryId: Int?, @Query("productId") productId: Int?, @Query("stepId") stepId: Int?): Call<BaseResponse<List<MenuPriceModel>>>

    /**
     * Fetches prices for a set keyed by menuKey instead of by category.
     */
    @GET("menu-service/v20/menu/price-fav")
    fun hitFavMenuPriceApiObservable(@Query("priceConfig") priceConfig: String?, @Query("menuKey") menuKey: String?): Observable<Result<List<MenuPriceModel>>>

    /**
     * storeId is optional, and the overload below is the same request without it.
     */
    @GET("menu-service/v20/menu/fetch-menuconfig")
    fun hitMenuConfigDetailApi(@Query("storeId") storeId: Int?, @Query("orderType") orderType: String?): Call<BaseResponse<MenuConfigModel>>

    @GET("menu-service/v20/menu/fetch-menuconfig")
    fun hitMenuConfigDetailApi(@Query("orderType") orderType: String?): Call<BaseResponse<MenuConfigModel>>

    /**
     * Four methods share fetch-config. The Observable-named pair returns Observable and the others return
     * Call, each with and without storeId.
     */
    @GET("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApiObservable(@Query("orderType") orderType: String?): Observable<BaseResponse<PriceConfigModel>>

    /**
     * These emit BaseResponse directly, not wrapped in Response. With the RxJava 2 adapter, a
     * non-2xx HTTP status therefore arrives as an error rather than as an emitted item.
     */
    @GET("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApiObservable(@Query("orderType") orderType: String?, @Query("storeId") storeId: Int?): Observable<BaseResponse<PriceConfigModel>>

    /**
     * The parameter order, storeId then orderType, is the reverse of hitMenuConfigApiObservable.
     * Query names, not positions, decide the URL.
     */
    @GET("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApi(@Query("storeId") storeId: Int?, @Query("orderType") orderType: String?): Call<BaseResponse<PriceConfigModel>>

    @GET("menu-service/v20/menu/fetch-config")
    fun hitMenuConfigApi(@Query("orderType") orderType: String?): Call<BaseResponse<PriceConfigModel>>

    /**
     * Posts the cart for validation. syncCartFromServer reads the same path with GET and returns
     * the same CartValidationResModel.
     */
    @POST("order-service/v20/cart")
    fun callCartValidateApi(@Body body: CartValidateModel?): Call<BaseResponse<CartValidationResModel>>

    /**
     * Posts to cart/re-order and returns a ReorderResponse instead of the cart validation result.
     */
    @POST("order-service/v20/cart/re-order")
    fun callReorderApi(@Body body: ReOrderRequest?): Call<BaseResponse<ReorderResponse>>

    /**
     * Three methods post to send-otp and differ only in body type. The converter serializes
     * whichever model is passed, so the body shape follows the argument's type.
     */
    @POST("user-service/v20/login/send-otp")
    fun sendOTP(@Body body: OTPRequestModel?): Call<BaseResponse<OtpResponseData>>

    /**
     * AddNumberRequest comes from a different package than the other onboarding models. It is also
     * the body of addNumber below.
     */
    @POST("user-service/v20/login/send-otp")
    fun sendOtpWithCountry(@Body body: AddNumberRequest?): Call<BaseResponse<OtpResponseData>>

    @POST("user-service/v20/login/send-otp")
    fun sendOtpWithCountry(@Body body: OTPRequestModel?): Call<BaseResponse<OtpResponseData>>

    /**
     * On success, the envelope carries the UserModel, just as social login and profile creation
     * return one.
     */
    @POST("user-service/v20/login/verify-otp")
    fun verifyOtp(@Body body: OTPVerificationRequestModel?): Call<BaseResponse<UserModel>>

    @GET("user-service/v20/config")
    fun hitConfigAPI(): Call<BaseResponse<ConfigModel>>

    /**
     * Returns the same OtpResponseData as send-otp, so one response handler can serve both calls.
     */
    @POST("user-service/v20/profile/add-number")
    fun addNumber(@Body body: AddNumberRequest?): Call<BaseResponse<OtpResponseData>>

    /**
     * Posts the checkout cart model to create an order. The result type Data is the one imported
     * from the checkoutapi package.
     */
    @POST("order-service/v20/order")
    fun callOrderAPI(@Body body: CartValidateForCheckoutModel?): Call<BaseResponse<Data>>

    /**
     * Marked deprecated with an empty message, so Kotlin call sites get a warning with no
     * guidance. The two overloads below extend the same query set with advanceTime, then
     * menuConfigId.
     */
    @Deprecated("")
    @GET("order-service/v20/order/pre-check")
    fun preCheckAddressForGooglePay(@Query("addressId") addressId: String?, @Query("orderType") orderType: String?, @Query("paymentMethodId") paymentMethodId: Int?, @Query("cartId") cartId: String?, @Query("couponCode") couponCode: String?, @Query("createNewOrder") createNewOrder: Int?, @Query("hash") hash: String?, @Query("clusterId") clusterId: String?, @Query("version") version: String?): Call<BaseResponse<Void>>

    /**
     * Passing a null advanceTime produces the same URL as the deprecated form above.
     */
    @GET("order-service/v20/order/pre-check")
    fun preCheckAddressForGooglePay(@Query("addressId") addressId: String?, @Query("orderType") orderType: String?, @Query("paymentMethodId") paymentMethodId: Int?, @Query("cartId") cartId: String?, @Query("couponCode") couponCode: String?, @Query("createNewOrder") createNewOrder: Int?, @Query("hash") hash: String?, @Query("clusterId") clusterId: String?, @Query("version") version: String?, @Query("advanceTime") advanceTime: String?): Call<BaseResponse<Void>>

    /**
     * Sends up to eleven query values, and each null one is left out. The envelope's data type is
     * Void, so callers learn only success or failure from the status and envelope fields.
     */
    @GET("order-service/v20/order/pre-check")
    fun preCheckAddressForGooglePay(@Query("addressId") addressId: String?, @Query("orderType") orderType: String?, @Query("paymentMethodId") paymentMethodId: Int?, @Query("cartId") cartId: String?, @Query("couponCode") couponCode: String?, @Query("createNewOrder") createNewOrder: Int?, @Query("hash") hash: String?, @Query("clusterId") clusterId: String?, @Query("version") version: String?, @Query("advanceTime") advanceTime: String?, @Query("menuConfigId") menuConfigId: String?): Call<BaseResponse<Void>>

    /**
     * The Kotlin parameter pickup is sent under the query name addressSubType.
     */
    @GET("payment-service/v20/payment/methods")
    fun getPaymentMethods(@Query("cartId") cartId: String?, @Query("addressId") addressId: String?, @Query("addressSubType") pickup: String?): Call<BaseResponse<PaymentOption>>

    @POST("user-service/v20/login/social-validate")
    fun hitSocialLoginAPI(@Body body: SocialLoginRequest?): Call<BaseResponse<UserModel>>

    /**
     * Two overloads PUT to profile/create, one taking a ProfileRequest and one a
     * SocialProfileRequest. Both return a UserModel.
     */
    @PUT("user-service/v20/profile/create")
    fun hitCreateProfileAPI(@Body body: ProfileRequest?): Call<BaseResponse<UserModel>>

    @PUT("user-service/v20/profile/create")
    fun hitCreateProfileAPI(@Body body: SocialProfileRequest?): Call<BaseResponse<UserModel>>

    @PUT("user-service/v20/profile/edit")
    fun hitEditProfileAPI(@Body body: EditProfileRequest?): Call<BaseResponse<UserModel>>

    /**
     * A DELETE with no body or parameters, so the request carries no identifier of its own. The
     * result type Any leaves the payload untyped.
     */
    @DELETE("user-service/v20/profile")
    fun hitDeleteAccountApi(): Call<BaseResponse<Any>>

    /**
     * The pre-check is a POST with no body, and its data is also untyped.
     */
    @POST("user-service/v20/profile/delete/pre-check")
    fun hitPreCheckAccountDeleteApi(): Call<BaseResponse<Any>>

    @GET("order-service/v20/order/status")
    fun getCurrentOrderStatus(@Query("orderId") orderId: String?): Call<BaseResponse<OrderSatusModel>>

    /**
     * The Kotlin names code and contact are sent as the query names cCode and phnNo.
     */
    @GET("order-service/v20/order/track")
    fun trackOrderStatus(@Query("orderId") orderId: String?, @Query("cCode") code: String?, @Query("phnNo") contact: String?): Call<BaseResponse<OrderHistoryList>>

    /**
     * Reads order/firestore_status for one order and maps the data to NoonpayRetryData.
     */
    @GET("order-service/v20/order/firestore_status")
    fun hitNoonpayRetryApi(@Query("orderId") orderId: String?): Call<BaseResponse<NoonpayRetryData>>

    /**
     * The only method whose result wraps BaseResponse in Response inside Observable.
     */
    @GET("user-service/v20/config/serverTime")
    fun getSeverUTCTime(): Observable<Response<BaseResponse<ServerDateTime>>>

    /**
     * Guest login is a POST with no body that returns a UserModel.
     */
    @POST("user-service/v20/guest/login")
    fun guestLogin(): Call<BaseResponse<UserModel>>

    /**
     * Logout, and refresh-token below, are POSTs with no body that return an envelope with Void
     * data.
     */
    @POST("user-service/v20/user/logout")
    fun logUserOut(): Call<BaseResponse<Void>>

    @POST("user-service/v20/user/refresh-token")
    fun refreshToken(): Call<BaseResponse<Void>>

    /**
     * Both filters are optional, and the result is a list of SlotResponse.
     */
    @GET("order-service/v20/order/advance/slots")
    fun getFutureSlotsForAddress(@Query("addressId") addressId: String?, @Query("orderType") orderType: String?): Call<BaseResponse<List<SlotResponse>>>

    /**
     * Despite the get prefix, this is a POST that returns only an envelope with Void data.
     */
    @POST("order-service/v20/order/order-status-notify")
    fun getOrderStatusSms(@Body body: GetSmsRequest?): Call<BaseResponse<Void>>

    @POST("order-service/v20/feedback")
    fun submitRating(@Body body: RatingModel?): Call<BaseResponse<Void>>

    /**
     * Marking a favourite uses GET rather than POST, so the change happens on a GET request keyed
     * only by orderId.
     */
    @GET("order-service/v20/order/favorite")
    fun markOrderFavorite(@Query("orderId") orderId: String?): Call<BaseResponse<Void>>

    @GET("user-service/v20/user/order-count")
    fun isUserFirstOrder(): Call<BaseResponse<FirstOrderModel>>

    /**
     * Posts the cancel model to order/cancel and expects no data back.
     */
    @POST("order-service/v20/order/cancel")
    fun userCancelCardPayment(@Body body: NoonPayCancelIdModel?): Call<BaseResponse<Void>>

    @POST("order-service/v20/luckydraw")
    fun getLuckyDrawPostApi(@Body body: LuckyDrawPostRequest?): Call<BaseResponse<LuckyDrawPostResponse>>

    /**
     * With encoded = true, Retrofit inserts url as given without percent-encoding it, so the
     * caller must pass an already encoded value. This method and getDeeplinkAction are the only
     * ones here that take a non-null parameter.
     */
    @GET("deeplink-service/v20/deeplink-url")
    fun getDeeplinkUrl(@Query(value = "url", encoded = true) url: String): Call<BaseResponse<String>>

    /**
     * Follows the same encoding rule as getDeeplinkUrl: pass url already encoded.
     */
    @GET("deeplink-service/v20/mapper")
    fun getDeeplinkAction(@Query(value = "url", encoded = true) url: String): Call<BaseResponse<DeeplinkAction>>

    /**
     * This path ends with a slash, while deleteSaveCard uses user-service/v20/cards without one.
     * The server receives them as different URLs.
     */
    @GET("user-service/v20/cards/")
    fun getSavedCardsList(): Call<BaseResponse<SavedCardModel>>

    /**
     * PUT on the shared address path; returns the Address after the edit.
     */
    @PUT("user-service/v20/address")
    fun updateSavedAddress(@Body body: EditAddressRequest?): Call<BaseResponse<Address>>

    /**
     * The next two overloads add addressSubType, then storeId and areaId. Because null queries are
     * dropped, validateLocation(25.2, 55.3, "home", null, null, null) builds the same URL as
     * validateLocation(25.2, 55.3, "home").
     */
    @GET("location-service/v20/location/validate")
    fun validateLocation(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("screen") screen: String?): Call<BaseResponse<LocationValidator>>

    @GET("location-service/v20/location/validate")
    fun validateLocation(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("screen") screen: String?, @Query("addressSubType") addressSubType: String?): Call<BaseResponse<LocationValidator>>

    @GET("location-service/v20/location/validate")
    fun validateLocation(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("screen") screen: String?, @Query("addressSubType") addressSubType: String?, @Query("storeId") storeId: Int?, @Query("areaId") areaId: Int?): Call<BaseResponse<LocationValidator>>

    /**
     * The map's entries go to the body converter as they are, and the interface fixes no keys. A
     * POST is used to fetch this config.
     */
    @POST("menu-service/v20/gogreen/config")
    fun getOptionalGoGreenConfig(@Body body: HashMap<String, Any>?): Call<BaseResponse<OptionalGoGreenConfig>>

    @GET("sync-service/v20/tags")
    fun getSearchTagAndPopular(): Call<BaseResponse<SearchTagAndPopularModel>>

    /**
     * Path-based home data, returned as an Observable of Result like the other path-based menu
     * reads.
     */
    @GET("sync-service/v20/home/{brand}/{language}/{menuConfigId}")
    fun getHomeWidgetData(@Path("brand") brand: String?, @Path("language") language: String?, @Path("menuConfigId") menuConfigId: String?): Observable<Result<HomeResponse>>

    /**
     * Reads the cart by id, sending the caller's last update time as a Long query value.
     */
    @GET("order-service/v20/cart")
    fun syncCartFromServer(@Query("cartId") cartId: String?, @Query("cartUpdatedAt") cartUpdatedAt: Long?): Call<BaseResponse<CartValidationResModel>>

    /**
     * Like faqList, this user-service path has no v20 segment.
     */
    @GET("user-service/content")
    fun getStaticPageUrl(@Query("type") type: String?): Call<BaseResponse<StaticPageData>>

    /**
     * storeId is a Long here, and country is sent alongside it.
     */
    @GET("location-service/v20/store/prepTime")
    fun fetchOrderPrepTime(@Query("storeId") storeId: Long?, @Query("country") country: String?): Call<BaseResponse<OrderPrepTime>>

    @GET("feedback-service/v20/feedback/config")
    fun getUserFeedbackConfig(): Call<BaseResponse<FeedBackConfigResponse>>

    /**
     * Posts to feedback-service; submitRating above posts to order-service/v20/feedback instead.
     */
    @POST("feedback-service/v20/feedback")
    fun postUserFeedback(@Body body: Userfeedback?): Call<BaseResponse<Void>>

    /**
     * The PUT returns the full saved-card list after the status change.
     */
    @PUT("payment-service/v20/payment/card")
    fun changeLightningPayStatus(@Body body: LightningPayCardStatus?): Call<BaseResponse<List<SavedCard>>>

    @POST("user-service/v20/user/switch-country")
    fun switchCountry(@Body body: SwitchCountryModel?): Call<BaseResponse<UserModel>>

    /**
     * The Kotlin parameter id is sent under the query name addressId.
     */
    @DELETE("user-service/v20/address")
    fun deleteSavedAddress(@Query("addressId") id: String?): Call<BaseResponse<Void>>

    /**
     * registerAddress and registerStore POST to the same address path with different body types.
     * Both return the saved Address.
     */
    @POST("user-service/v20/address")
    fun registerAddress(@Body body: RegisterAddressRequest?): Call<BaseResponse<Address>>

    @POST("user-service/v20/address")
    fun registerStore(@Body body: StoreRegisterRequest?): Call<BaseResponse<Address>>

    @PUT("user-service/v20/consents/marketing")
    fun updateMarketingConsentStatus(@Body body: MarketingConsentStatus?): Call<BaseResponse<MarketingConsentResponse>>

    /**
     * Returns a Boolean in the envelope, and its path lacks the trailing slash used by
     * getSavedCardsList.
     */
    @DELETE("user-service/v20/cards")
    fun deleteSaveCard(@Query("token") token: String?): Call<BaseResponse<Boolean>>
}
