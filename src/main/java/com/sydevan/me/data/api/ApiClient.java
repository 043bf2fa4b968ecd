package com.sydevan.me.data.api;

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

import app.core.data.util.tracking.analytics.b21;
import app.core.data.util.tracking.analytics.g72;
import app.core.data.util.tracking.analytics.gq2;
import app.core.data.util.tracking.analytics.ja0;
import app.core.data.util.tracking.analytics.nc2;
import app.core.data.util.tracking.analytics.pc2;
import app.core.data.util.tracking.analytics.pd2;
import app.core.data.util.tracking.analytics.rk;
import app.core.data.util.tracking.analytics.tq;
import app.core.data.util.tracking.analytics.u51;
import app.core.data.util.tracking.analytics.wk2;

public interface ApiClient {

    /**
     * The {server} segment comes from the caller, so a single interface can reach different
     * rider-tracking hosts.
     */
    @pc2("bs/{server}/api/v1/idp/login")
    tq<RiderTrackingLoginModel> callLoginAPI(@pd2("server") String server, @rk RequestBody body);

    /**
     * This call carries its own Authorization header instead of relying on the shared token.
     */
    @b21("bs/{server}/api/v1/order/external/{orderId}")
    tq<RiderTrackingOrderStatusModel> callOrderStatusAPI(@u51("Authorization") String authorization, @pd2("server") String server,
                                                         @pd2("orderId") String orderId);

    @pc2("bs/{server}/api/v1/idp/tracking_login")
    tq<RiderTrackingLoginModel> callWebViewUrlApi(@pd2("server") String server, @rk HashMap<String, String> body);

    /**
     * Latitude and longitude are sent as raw doubles in the query string.
     */
    @b21("location-service/v3/store/nearest")
    tq<BaseResponse<NearestStore>> getNearestStore(@wk2("lat") double lat, @wk2("lng") double lng);

    /**
     * Both store-detail lookups hit the same path and differ only in which query key identifies
     * the store.
     */
    @b21("location-service/v3/store/detail")
    tq<BaseResponse<Store>> getStoreById(@wk2("storeId") String storeId, @wk2("type") String type);

    @b21("location-service/v3/store/detail")
    tq<BaseResponse<Store>> getStoreByNo(@wk2("sdmStoreNo") String sdmStoreNo, @wk2("type") String type);

    @b21("order-service/v3/order/pre-check")
    tq<BaseResponse<Void>> preCheckAddressForGooglePay(@wk2("addressId") String addressId, @wk2("orderType") String orderType,
                                                       @wk2("paymentMethodId") int paymentMethodId, @wk2("cartId") String cartId,
                                                       @wk2("curMenuId") int curMenuId, @wk2("menuUpdatedAt") long menuUpdatedAt,
                                                       @wk2("couponCode") String couponCode, @wk2("createNewOrder") int createNewOrder,
                                                       @wk2("hash") String cartHash
    );

    /**
     * Geocoding lookup; latLng is passed as one preformatted string.
     */
    @b21("maps/api/geocode/json")
    tq<GeoCoderAddress> getAddressFromLatLng(@wk2("latlng") String latLng, @wk2("key") String apiKey, @wk2("language") String language);

    /**
     * Same endpoint as above; this overload also sends the app package and signing certificate
     * headers alongside the key.
     */
    @b21("maps/api/geocode/json")
    tq<GeoCoderAddress> getAddressFromLatLng(@u51("X-Android-Package") String packageName,
                                             @u51("X-Android-Cert") String signature,
                                             @wk2("latlng") String latLng, @wk2("key") String apiKey, @wk2("language") String language);

    @b21("user-service/nutrition-info")
    tq<BaseResponse<NutritionData>> getNutritionData();

    @pc2("order-service/v3/order/order-status-notify")
    tq<BaseResponse<Void>> getOrderStatusSms(@rk GetSmsRequest body);

    @pc2("menu-service/v3/gogreen/config")
    tq<BaseResponse<OptionalGoGreenConfig>> getOptionalGoGreenConfig(@rk HashMap<String, Object> body);

    @b21("user-service/v3/firebase/token")
    tq<BaseResponse<String>> getFirebaseToken();

    @b21("chat-service/v3/kfcare/initiate")
    tq<BaseResponse> getKFCCareUrl();

    @b21("order-service/v3/order")
    tq<BaseResponse<OrderListModel>> getOrderFeedbackList(@wk2("page") int page, @wk2("isActive") int isActive, @wk2("context") String context);

    @b21("user-service/v4/cards/")
    tq<BaseResponse<PaymentOption>> getSavedCardsList();

    @nc2("payment-service/v5/payment/card")
    tq<BaseResponse<List<SavedCard>>> changeLightningPayStatus(@rk LightningPayCardStatus request);

    @ja0("user-service/v3/cards")
    tq<BaseResponse<Boolean>> deleteSaveCard(@wk2("token") String token);

    /**
     * The call AccessTokenAuthenticator makes; it never retries a request whose path ends in
     * refresh-token, which keeps this call from looping.
     */
    @pc2("user-service/v20/user/refresh-token")
    tq<BaseResponse<Void>> refreshToken();

    @pc2("order-service/v3/order/cancel")
    tq<BaseResponse<Void>> userCancelCardPayment(@rk NoonPayCancelIdModel body);

    @b21("promotion-service/v20/promotion/progressive")
    tq<BaseResponse<ProgressiveCouponResponse>> getProgressiveCoupon(@wk2("orderType") String orderType);

    @b21("user-service/v5/profile")
    tq<BaseResponse<List<UserModel>>> getProfileData();

    @pc2("user-service/v4/user/switch-country")
    tq<BaseResponse<UserModel>> switchCountry(@rk SwitchCountryModel userModel);

    @b21("order-service/v3/order/firestore_status")
    tq<BaseResponse<NoonpayRetryData>> hitNoonpayRetryApi(@wk2("orderId") String orderId);

    @b21("menu-service/v3/discountItems")
    tq<BaseResponse<DiscountItemResponse>> getDiscountedProducts(@wk2("categoryId") String categoryId);

    /**
     * With encoded = false the deep link is URL-encoded before it is sent, so callers pass it
     * unencoded.
     */
    @b21("deeplink-service/v3/deeplink-url")
    tq<BaseResponse<String>> getDeepLinkUrl(@wk2(value = "url", encoded = false) String deepLinkUrl);

    /**
     * The path is spelled "sloat"; it must match the server path exactly as written.
     */
    @b21("order-service/v3/order/advance/sloat")
    tq<BaseResponse<List<SlotResponse>>> getFutureSlotsForAddress(@wk2("addressId") String addressId, @wk2("orderType") String orderType);

    @b21("user-service/v3/user/order-count")
    tq<BaseResponse<FirstOrderModel>> isUserFirstOrder();

    @pc2("order-service/v3/feedback")
    tq<BaseResponse> submitRating(@rk RatingModel ratingModel);

    /**
     * Unlike the other calls this one returns an observable of the full response wrapper.
     */
    @b21("user-service/v20/config/serverTime")
    g72<gq2<BaseResponse<ServerDateTime>>> getSeverUTCTime();

    @ja0("user-service/v5/profile")
    tq<BaseResponse> hitDeleteAccountApi();

    @pc2("user-service/v5/profile/delete/pre-check")
    tq<BaseResponse> hitPreCheckAccountDeleteApi();

}
