/*
 * Completes a Graph API request: an error sends its l field to onFailure, while a success caches
 * the JSON object under the access token and then calls onSuccess.
 */
package app.core.data.util.tracking.analytics

import com.facebook.GraphRequest

class GraphResponseHandler(
    @JvmField val callback: FacebookUserRequest.LoginCallback,
    @JvmField val accessToken: String
) : GraphRequest.b {
    override fun b(response: GraphResponse) {
        val callback = callback
        val key = accessToken
        when {
            (response).error != null -> {
                callback.onFailure((response).error!!.l)
            }
            else -> {
                // A response with neither error nor JSON throws here, so no callback runs.
                val responseJSONObject = (response).jsonObject ?: throw IllegalStateException("Required value was null.")
                TokenCache.cache.put(key, responseJSONObject)
                callback.onSuccess(responseJSONObject)
            }
        }
    }
}
