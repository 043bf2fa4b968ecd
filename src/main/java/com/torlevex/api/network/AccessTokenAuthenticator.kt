/*
 * Lets OkHttp recover from an authentication failure. It asks the delegate for a refresh call,
 * runs it synchronously, and replays the failed request with the new bearer token. A retrycount
 * header on the request counts the attempts. Requests to a path ending in refresh-token are never
 * retried, which stops the refresh call from triggering itself. A successful refresh also saves
 * the token in country preferences.
 */
package com.torlevex.api.network

import android.util.Log

import com.torlevex.api.model.base.BaseResponse
import com.torlevex.preference.CountryPrefManager

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import app.core.data.util.tracking.analytics.EmptyStringChecker
import retrofit2.Call

open class AccessTokenAuthenticator(private val delegate: AuthDelegate) : Authenticator {

    companion object {
        private const val TAG = "AccessTokenAuthenticato"
    }

    fun interface AuthDelegate {
        fun refreshAccessToken(): Call<BaseResponse<Void>>?
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        Log.e(TAG, "authenticate: failure$response")
        // Worked trace: with no header the count is 0, so the request is replayed with count 1.
        // The next failure replays it with count 2. The third failure sees 2, returns null, and
        // OkHttp hands the failed response to the caller.
        if (getRetryCount(response) < 2 && !isRefreshTokenRequest(response)) {
            // The refresh call blocks the current OkHttp thread. An IOException from it propagates
            // out of this method.
            val currentResponse: retrofit2.Response<BaseResponse<Void>>? = delegate.refreshAccessToken()?.execute()
            if (currentResponse != null) {
                if (currentResponse.code() == 200) {
                    val accessToken: String? = currentResponse.headers().get("accessToken")
                    // No token came back: no replay, OkHttp delivers the 401.
                    if (EmptyStringChecker.isEmpty(accessToken)) return null
                    CountryPrefManager.getInstance().saveAccessToken(accessToken)
                    return response.request.newBuilder()
                        .header("Authorization", "Bearer " + accessToken!!)
                        .header("retrycount", (getRetryCount(response) + 1).toString()).build()
                }

            }
            // When the delegate gives no call, or the refresh returns null or a code other than
            // 200, the same request is replayed without a new token and only the count goes up.
            return response.request.newBuilder()
                .header("retrycount", (getRetryCount(response) + 1).toString()).build()
        }
        return null
    }

    private fun getRetryCount(response: Response): Int {
        val retry: String? = response.request.header("retrycount")
        // A header value that is not numeric makes toInt throw NumberFormatException.
        return if (EmptyStringChecker.isEmpty(retry)) 0 else retry!!.toInt()
    }

    private fun isRefreshTokenRequest(response: Response): Boolean {
        val path: String = response.request.url.toUrl().path
        return path.endsWith("refresh-token")
    }
}
