/*
 * Runs the rider-tracking requests and analytics for the order tracking screens. Each request is
 * enqueued through the repository's API client with a callback that posts the result into one of
 * the ResultLiveData fields the screens observe. JSON stored in preferences supplies the rider
 * login token and the tracking config, and a missing or unparsable entry yields null instead of an
 * error. The tracking methods send each event to both FirebaseEventTracker and AnalyticsEvents
 * with the current currency, and clearing the ViewModel disposes the repository's disposables.
 */
package app.core.data.util.tracking.analytics

import com.torlevex.api.model.base.FailureResponse
import android.text.TextUtils
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.riderTracking.repo.RiderTrackingRepo
import com.google.gson.Gson
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import okhttp3.MultipartBody
import org.json.JSONObject
import java.util.Locale

class RiderTrackingViewModel(val repository: RiderTrackingRepo) : BaseViewModel(repository) {

    // Login LiveData
    val loginModelLiveData: ResultLiveData<Event<RiderTrackingLoginModel>> = ResultLiveData()
    // Order Status LiveData
    val orderStatusLiveData: ResultLiveData<Event<OrderSatusModel>> = ResultLiveData()
    val orderStatusModelLiveData: ResultLiveData<Event<RiderTrackingOrderStatusModel>> = ResultLiveData()
    val riderLoginLiveData: ResultLiveData<Event<RiderTrackingLoginModel>> = ResultLiveData()
    /** The tracking login (idp/tracking_login) of callLoginApi: its token opens the rider's live tracking page. */
    val webViewModelLiveData: ResultLiveData<Event<RiderTrackingLoginModel>> = ResultLiveData()
    /** Failures of the rider-tracking requests, shown by the tracking screens. */
    val failureResponseLiveData: ResultLiveData<Event<FailureResponse>> = ResultLiveData()

    /**
     * The repository posts the result to orderStatusLiveData and errors to
     * failureResponseLiveData. A null orderNo is sent as the text "null".
     */
    fun fetchOrderStatus(orderNo: String?, isVvip: Boolean, isRealTime: Boolean) {
        repository.fetchOrderStatus(orderStatusLiveData, failureResponseLiveData, isVvip, orderNo.toString(), isRealTime)
    }

    fun fetchRiderOrderStatus(orderNumber: String?) {
        val liveData = orderStatusModelLiveData
        val appComponent: AppComponent = repository.appComponent
        val apiClient = appComponent.apiClient
        val prefManager = appComponent.prefManager
        var authorization: String? = null
        // Missing, empty or unparsable login JSON, or a blank access token, leaves authorization
        // null.
        val loginModel = try {
            val jsonStr = prefManager.preferences.getString("RIDER_TRACKING_LOGIN_DATA", null)
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson().fromJson(jsonStr, RiderTrackingLoginModel::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        if (loginModel != null && !TextUtils.isEmpty(loginModel.accessToken)) {
            authorization = "Bearer " + loginModel.accessToken
        }
        // Maps the stored country to the prefix of the order id, and unknown codes fall back to
        // UAE. For example, "kwt" is upper-cased to "KWT", becomes "KUW", and order 123 gives the
        // id "KUW_123".
        val country = PrefManager.getCurrentCountry().uppercase(Locale.ROOT)
        // Country codes as used in the rider tracking order id
        val countryCode = when (country) {
            "BHR" -> "BAH"
            "EGY" -> "EGY"
            "JOR" -> "JOR"
            "KSA" -> "KSA"
            "KWT" -> "KUW"
            "OMN" -> "OMA"
            "QAT" -> "QAT"
            "UAE" -> "UAE"
            else -> "UAE"
        }
        val orderId = countryCode + '_' + orderNumber
        // The reply goes to a RiderOrderStatusCallback that holds orderStatusModelLiveData.
        apiClient.riderTrackingApi.callOrderStatusAPI(authorization, "peos", orderId)
            .enqueue(RiderOrderStatusCallback(liveData))
    }

    fun loginRider() {
        val liveData = loginModelLiveData
        // Credentials are kept encoded and decoded at runtime
        val credentials = RiderTrackingRepo.decodeColonSeparatedString("65:79:4A:68:49:6A:70:62:49:6A:55:78:49:69:77:69:4E:54:55:69:4C:43:49:31:4D:69:49:73:49:6A:55:78:49:69:77:69:4E:54:67:69:4C:43:49:7A:4D:53:49:73:49:6A:55:32:49:69:77:69:4E:54:51:69:4C:43:49:31:4D:69:49:73:49:6A:55:32:49:69:77:69:4E:44:6B:69:4C:43:49:7A:5A:43:4A:64:4C:43:4A:69:49:6A:70:62:49:6A:55:78:49:69:77:69:4E:54:55:69:4C:43:49:31:4D:69:49:73:49:6A:55:78:49:69:77:69:4E:45:45:69:4C:43:49:30:4E:43:49:73:49:6A:51:78:49:69:77:69:4D:7A:55:69:4C:43:49:30:52:43:49:73:49:6A:5A:42:49:69:77:69:4E:44:45:69:4C:43:49:33:4F:53:49:73:49:6A:52:45:49:69:77:69:4E:7A:63:69:4C:43:49:7A:52:43:49:73:49:6A:4E:45:49:6C:31:39")
        // The decoded text must be a JSON object with arrays "a" and "b", which are decoded into
        // the username and password. Otherwise JSONObject or getJSONArray throws a JSONException
        // before any request is made.
        val json = JSONObject(credentials)
        val arrays = Pair(json.getJSONArray("a"), json.getJSONArray("b"))
        val username = RiderTrackingRepo.decodeJsonArray(arrays.first)
        val password = RiderTrackingRepo.decodeJsonArray(arrays.second)
        val loginPair = Pair(username, password)
        // The login is sent as a multipart form with username, password and appId fields.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("username", loginPair.first)
            .addFormDataPart("password", loginPair.second)
            .addFormDataPart("appId", "7").build()
        // If callLoginAPI returns null, nothing is enqueued. Otherwise the answer reaches
        // loginModelLiveData through RiderLoginCallback.
        repository.appComponent.apiClient.riderTrackingApi.callLoginAPI("pidp", body)
            ?.enqueue(RiderLoginCallback(repository, liveData))
    }

    /** The tracking login for the customer's phone and the rider's track id; the answer goes to webViewModelLiveData. */
    fun callLoginApi(phone: String?, trackId: String?) {
        // A null phone or track id is sent as an empty string rather than left out.
        val body = hashMapOf("phone" to (phone ?: ""), "trackId" to (trackId ?: ""))
        repository.appComponent.apiClient.riderTrackingApi.callWebViewUrlApi("pidp", body)
            .enqueue(RiderLoginCallback(repository, webViewModelLiveData))
    }

    /**
     * Sends the same event to both FirebaseEventTracker and AnalyticsEvents. The order status name is
     * passed only to the second.
     */
    fun trackOrderEvent(
        event: String,
        screenName: String?,
        status: OrderInfo,
        orderNo: String?,
        orderType: String?
    ) {
        val appComponent: AppComponent = repository.appComponent
        // FirebaseEventTracker gets orderNo and orderType right after the OrderInfo.
        // AnalyticsEvents gets an extra null there, and the status name it receives is null when
        // the order has no status.
        FirebaseEventTracker.trackEvent(appComponent.prefManager.currency, "RiderTrackingOrderStatus", event, "TrackOrderScreen", screenName, status, orderNo, orderType, null, null)
        val currency = appComponent.prefManager.currency
        AnalyticsEvents.sendRiderTracking(currency, "RiderTrackingOrderStatus", event, "TrackOrderScreen", screenName, status, null, orderNo, orderType, status.status?.name, null)
    }

    fun trackOrderView(
        eventName: String?,
        event: String,
        screenName: String?,
        orderStatus: String?,
        orderItem: OrderInfo?
    ) {
        val appComponent: AppComponent = repository.appComponent
        FirebaseEventTracker.trackEvent(appComponent.prefManager.currency, eventName, event, screenName, "View", orderItem, null, null, null, null)
        val currency = appComponent.prefManager.currency
        val status = orderItem?.status
        // orderType is "COMPLETED" only for a DELIVERED order; any other status, a null status or
        // a null orderItem gives "PENDING".
        val orderType = if (status == OrderInfo.OrderStatus.DELIVERED) {
            "COMPLETED"
        } else {
            OrderInfo.OrderStatus.PENDING.name
        }
        val orderStatusAnalytics = orderItem?.status?.name
        AnalyticsEvents.sendRiderTracking(currency, eventName, event, screenName, "View", orderItem, null, orderType, null, orderStatusAnalytics, null)
    }

    fun trackFeedbackScreen(
        event: String?,
        screenName: String?,
        orderItem: OrderInfo?,
        clickName: String?,
        orderStatus: String?,
        feedback: String?,
        orderType: String?
    ) {
        val appComponent: AppComponent = repository.appComponent
        // Both calls pass the same values, but the AnalyticsEvents call inserts a null after
        // orderItem, so clickName through orderType sit one argument later there.
        FirebaseEventTracker.trackEvent(appComponent.prefManager.currency, "RiderTrackingFeedbackFragment", event, "OrderDeliveredScreen", screenName, orderItem, clickName, orderStatus, feedback, orderType)
        AnalyticsEvents.sendRiderTracking(appComponent.prefManager.currency, "RiderTrackingFeedbackFragment", event, "OrderDeliveredScreen", screenName, orderItem, null, clickName, orderStatus, feedback, orderType)
    }

    /** The tracking screen shown, logged as a screen view. */
    fun logScreen(screenName: String) {
        App.analytics.logEvent("screen_view", screenName)
    }

    /**
     * Returns the config parsed from RIDER_TRACKING_CONFIG, or null when it is absent, empty or
     * not valid JSON for the model.
     */
    fun getRiderTrackingConfig(): RiderTrackingConfigModel? {
        val prefManager = repository.appComponent.prefManager
        return try {
            val jsonStr = prefManager.preferences.getString("RIDER_TRACKING_CONFIG", null)
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson().fromJson(jsonStr, RiderTrackingConfigModel::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onCleared() {
        // The repository's disposables are disposed once, before the base cleanup, so its pending
        // subscriptions end when this ViewModel goes away.
        if (!repository.disposables.isDisposed) {
            repository.disposables.dispose()
        }
        super.onCleared()
    }
}
