/*
 * An OkHttp interceptor that rebuilds each outgoing request with the same method and body and adds
 * headers before passing it down the chain. A retrycount header goes up by one on each pass. The
 * Authorization bearer value is the stored refresh token for refresh-token paths and the access
 * token otherwise. Language, country, device, OS, time zone and fixed app identity headers follow.
 */
package app.core.data.util.tracking.analytics

import android.os.Build
import android.text.TextUtils
import com.sydevan.me.App
import com.sydevan.me.data.api.ApiClientManager
import com.sydevan.me.data.preference.PrefManager
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeadersInterceptor (@JvmField val apiClient: ApiClientManager): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        var count :Int = 1
        // A request without the header goes out with 1; one that already carries "2" goes out with
        // "3". A non-numeric value makes toInt throw NumberFormatException.
        if (!TextUtils.isEmpty(originalRequest.header("retrycount"))){
            count = originalRequest.header("retrycount")!!.toInt().plus(1)
        }


        val request = originalRequest.newBuilder().method(originalRequest.method, originalRequest.body)
                .header("retrycount", count.toString()) //number of times the request has been sent

        // Any path that contains "refresh-token" anywhere matches, not just one exact endpoint.
        if (originalRequest.url.toUrl().path.contains("refresh-token")) {
            // If no refresh token is stored, the header becomes "Bearer " with nothing after it.
            request.header("Authorization", "Bearer " + PrefManager.getInstance().preferences.getString(
                    "refresh_token", ""))
        } else {
            request.header("Authorization", "Bearer " + PrefManager.getInstance().accessToken)
        }
        // header() replaces any existing value with the same name, so these values override
        // whatever the caller set.
        request?.header("Content-Type", "application/x-www-form-urlencoded")
        PrefManager.getAppLanguage()
        request?.header("language", PrefManager.getAppLanguage())
        request?.header("appversion", "10.6.6") // App build version
        request?.header("devicemodel", DeviceUtils.getDeviceModel()) // Device model number
        request?.header("devicetype", "ANDROID") // Android // iOS
        request?.header("osversion", Build.VERSION.SDK_INT.toString()) // os version that the device is running on
        // The stored country code is upper-cased using the device's default locale.
        request?.header("country", PrefManager.getCountryIsoCode().uppercase(Locale.getDefault()))

        val deviceId = DeviceUtils.getDeviceId(App.appContext)
        request?.header("deviceid", deviceId)
        request?.header("brand", "KFC") // Brand
        request?.header("timezone", TimeZone.getDefault().id) // Time zone of the device
        request?.header("channel", "kfcapp") // Channel type


        request?.header("appbundle", "com.kfc.oman")
        request?.header("truecountry", "OMN".uppercase(Locale.getDefault()))




        return chain.proceed(request.build())
    }
}
