/*
 * Retries requests that came back 401 after refreshing the access token. OkHttp passes the failed
 * response to authenticate, which asks AuthDelegate for a refresh Call and runs it synchronously.
 * A new token found in the accessToken response header is stored in LoyaltyPrefManager. The method
 * then returns a copy of the original request with the new bearer token and an incremented
 * retrycount header. Returning null makes OkHttp give up and hand the 401 to the caller.
 */
package com.pelrolia.sdk.data.remote

import android.text.TextUtils
import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Call
import java.io.IOException

open class AccessTokenAuthenticator(val delegate: AuthDelegate) : Authenticator{

    /**
     * Shared across all requests on this client and reset after a successful refresh, so no
     * further refresh is attempted once one has failed.
     */
    private var retryRefreshApiCount = 0

    /**
     * Reads the retrycount header this class adds to retries; a missing or empty header counts as
     * 0, and a non-numeric value makes toInt throw.
     */
    private fun getRetryCount(response: Response): Int {
        var retryCount = response.request.header("retrycount")
        return if (TextUtils.isEmpty(retryCount)) {
            0
        } else {
            retryCount!!.toInt()
        }
    }

    /**
     * Synchronized so concurrent 401s run one refresh at a time and read and write
     * retryRefreshApiCount under one lock.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        if (retryRefreshApiCount == 1) {
            return null
        }
        //Setting retry count to remove dead loops
        val retryCount = getRetryCount(response)
        // Caps retries per request: a first 401 sends the retry with retrycount 1, a second sends
        // retrycount 2, and a third 401 stops here.
        if (retryCount >= 2) {
            return null
        }
        // Responses to requests whose path ends in refresh-token are not retried, so they cannot
        // start another refresh.
        if (isRefreshTokenRequest(response)) return null

        retryRefreshApiCount += 1
        val call = delegate.refreshAccessToken()
        // A null Call from the delegate takes the else branch like any non-200 status, while an
        // IOException from execute propagates out of authenticate.
        val refreshResponse = call?.execute()
        return if (refreshResponse != null && refreshResponse.code() == 200) {
            retryRefreshApiCount = 0
            val accessToken = refreshResponse.headers().get("accessToken")
            if (!TextUtils.isEmpty(accessToken)) {
                LoyaltyPrefManager.Instance.loyaltyPrefManager.saveAccessToken(
                        accessToken ?: "")
            }
            response.request.newBuilder()
                    .header("retrycount", (getRetryCount(response) + 1).toString())
                    .header("Authorization", "Bearer $accessToken")
                    .build()
        } else {
            // Without a new token the request is still retried, with only retrycount bumped. The
            // counter stays at 1, so any further 401 ends at the first check.
            response.request.newBuilder()
                    .header("retrycount", (getRetryCount(response) + 1).toString())
                    .build()
        }

    }

    private fun isRefreshTokenRequest(response: Response): Boolean {
        val url = response.request.url.toUrl().path
        return url.endsWith("refresh-token")
    }

    /**
     * Supplies the refresh Call; NetworkManager implements it over its own LoyaltyService, so the
     * refresh travels through the same OkHttp client.
     */
    interface AuthDelegate {
        fun refreshAccessToken(): Call<BaseResponse<Void>>?
    }

    companion object {
        private const val TAG = "AccessTokenAuthenticato"
    }
}
