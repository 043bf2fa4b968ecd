/*
 * Declares the Retrofit endpoints of the main backend, with each path resolved against the
 * Retrofit instance's base URL. Most methods return a Call, which the caller runs with execute()
 * or enqueue(). getSeverUTCTime instead returns an RxJava Observable, which needs an RxJava call
 * adapter on that instance. @Path, @Query, @Header and @Body parameters fill in the URL, headers
 * and JSON body per call.
 */
package com.sydevan.me.data.api;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

import com.sydevan.me.data.model.DiscountItemResponse;
import com.sydevan.me.data.model.ServerDateTime;
import com.sydevan.me.data.model.nutritionData.NutritionData;
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse;
import com.torlevex.api.model.OptionalGoGreenConfig;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.checkoutapi.GetSmsRequest;
import com.torlevex.api.model.checkoutapi.NoonPayCancelIdModel;
import com.torlevex.api.model.checkoutapi.PaymentOption;
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;
import com.torlevex.api.model.geocoder.GeoCoderAddress;
import com.torlevex.api.model.onboarding.SwitchCountryModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.FirstOrderModel;
import com.torlevex.api.model.order.OrderListModel;
import com.torlevex.api.model.rating.RatingModel;
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;
import com.torlevex.api.model.savedcards.LightningPayCardStatus;
import com.torlevex.api.model.savedcards.SavedCard;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;


public interface ApiClient {

    /**
     * The server argument becomes a path segment, so one method can reach different servers under
     * the same base URL.
     */
    @POST("bs/{server}/api/v1/idp/login")
    Call<RiderTrackingLoginModel> callLoginAPI(@Path("server") String server, @Body RequestBody body);

    /**
     * The caller supplies the full Authorization header value.
     */
    @GET("bs/{server}/api/v1/order/external/{orderId}")
    Call<RiderTrackingOrderStatusModel> callOrderStatusAPI(@Header("Authorization") String authorization, @Path("server") String server,
                                                         @Path("orderId") String orderId);

    @POST("bs/{server}/api/v1/idp/tracking_login")
    Call<RiderTrackingLoginModel> callWebViewUrlApi(@Path("server") String server, @Body HashMap<String, String> body);

    @GET("location-service/v3/store/nearest")
    Call<BaseResponse<NearestStore>> getNearestStore(@Query("lat") double lat, @Query("lng") double lng);

    /**
     * Shares its path with getStoreByNo; only the query key differs (storeId here, sdmStoreNo
     * there), with type sent alongside.
     */
    @GET("location-service/v3/store/detail")
    Call<BaseResponse<Store>> getStoreById(@Query("storeId") String storeId, @Query("type") String type);

    @GET("location-service/v3/store/detail")
    Call<BaseResponse<Store>> getStoreByNo(@Query("sdmStoreNo") String sdmStoreNo, @Query("type") String type);

    /**
     * Every argument is a query parameter, so the pre-check sends no body; for example, the cart
     * hash goes out as hash.
     */
    @GET("order-service/v3/order/pre-check")
    Call<BaseResponse<Void>> preCheckAddressForGooglePay(@Query("addressId") String addressId, @Query("orderType") String orderType,
                                                       @Query("paymentMethodId") int paymentMethodId, @Query("cartId") String cartId,
                                                       @Query("curMenuId") int curMenuId, @Query("menuUpdatedAt") long menuUpdatedAt,
                                                       @Query("couponCode") String couponCode, @Query("createNewOrder") int createNewOrder,
                                                       @Query("hash") String cartHash
    );

    /**
     * Both geocode overloads resolve against the base URL, so they reach the geocoding service
     * only on a Retrofit instance pointed at that host.
     */
    @GET("maps/api/geocode/json")
    Call<GeoCoderAddress> getAddressFromLatLng(@Query("latlng") String latLng, @Query("key") String apiKey, @Query("language") String language);

    /**
     * Adds the X-Android-Package and X-Android-Cert headers, which Google APIs use to match a key
     * restricted to an Android app's package and signing certificate.
     */
    @GET("maps/api/geocode/json")
    Call<GeoCoderAddress> getAddressFromLatLng(@Header("X-Android-Package") String packageName,
                                             @Header("X-Android-Cert") String signature,
                                             @Query("latlng") String latLng, @Query("key") String apiKey, @Query("language") String language);

    @GET("user-service/nutrition-info")
    Call<BaseResponse<NutritionData>> getNutritionData();

    @POST("order-service/v3/order/order-status-notify")
    Call<BaseResponse<Void>> getOrderStatusSms(@Body GetSmsRequest body);

    @POST("menu-service/v3/gogreen/config")
    Call<BaseResponse<OptionalGoGreenConfig>> getOptionalGoGreenConfig(@Body HashMap<String, Object> body);

    @GET("user-service/v3/firebase/token")
    Call<BaseResponse<String>> getFirebaseToken();

    /**
     * Returns the raw BaseResponse type, so Retrofit does not type the payload.
     */
    @GET("chat-service/v3/kfcare/initiate")
    Call<BaseResponse> getKFCCareUrl();

    @GET("order-service/v3/order")
    Call<BaseResponse<OrderListModel>> getOrderFeedbackList(@Query("page") int page, @Query("isActive") int isActive, @Query("context") String context);

    @GET("user-service/v4/cards/")
    Call<BaseResponse<PaymentOption>> getSavedCardsList();

    /**
     * The reply is typed as a list of SavedCard.
     */
    @PUT("payment-service/v5/payment/card")
    Call<BaseResponse<List<SavedCard>>> changeLightningPayStatus(@Body LightningPayCardStatus request);

    @DELETE("user-service/v3/cards")
    Call<BaseResponse<Boolean>> deleteSaveCard(@Query("token") String token);

    /**
     * Takes no body or parameters. AccessTokenAuthenticator calls this synchronously and reads the
     * new token from its accessToken response header.
     */
    @POST("user-service/v20/user/refresh-token")
    Call<BaseResponse<Void>> refreshToken();

    @POST("order-service/v3/order/cancel")
    Call<BaseResponse<Void>> userCancelCardPayment(@Body NoonPayCancelIdModel body);

    @GET("promotion-service/v20/promotion/progressive")
    Call<BaseResponse<ProgressiveCouponResponse>> getProgressiveCoupon(@Query("orderType") String orderType);

    @GET("user-service/v5/profile")
    Call<BaseResponse<List<UserModel>>> getProfileData();

    @POST("user-service/v4/user/switch-country")
    Call<BaseResponse<UserModel>> switchCountry(@Body SwitchCountryModel userModel);

    @GET("order-service/v3/order/firestore_status")
    Call<BaseResponse<NoonpayRetryData>> hitNoonpayRetryApi(@Query("orderId") String orderId);

    @GET("menu-service/v3/discountItems")
    Call<BaseResponse<DiscountItemResponse>> getDiscountedProducts(@Query("categoryId") String categoryId);

    /**
     * encoded = false means Retrofit percent-encodes the deep link before adding it to the query.
     */
    @GET("deeplink-service/v3/deeplink-url")
    Call<BaseResponse<String>> getDeepLinkUrl(@Query(value = "url", encoded = false) String deepLinkUrl);

    @GET("order-service/v3/order/advance/sloat")
    Call<BaseResponse<List<SlotResponse>>> getFutureSlotsForAddress(@Query("addressId") String addressId, @Query("orderType") String orderType);

    @GET("user-service/v3/user/order-count")
    Call<BaseResponse<FirstOrderModel>> isUserFirstOrder();

    @POST("order-service/v3/feedback")
    Call<BaseResponse> submitRating(@Body RatingModel ratingModel);

    /**
     * Wrapping the body in Response lets subscribers see the HTTP status and headers. With
     * RxJava's Retrofit adapter, non-2xx replies are emitted rather than signalled as errors.
     */
    @GET("user-service/v20/config/serverTime")
    Observable<Response<BaseResponse<ServerDateTime>>> getSeverUTCTime();

    /**
     * This DELETE and the pre-check POST below send no body or parameters.
     */
    @DELETE("user-service/v5/profile")
    Call<BaseResponse> hitDeleteAccountApi();

    @POST("user-service/v5/profile/delete/pre-check")
    Call<BaseResponse> hitPreCheckAccountDeleteApi();

}
