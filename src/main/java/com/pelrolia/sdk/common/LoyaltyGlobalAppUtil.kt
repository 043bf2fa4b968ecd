package com.pelrolia.sdk.common

/**
 * Helpers shared by the loyalty screens and the host app.
 */
object LoyaltyGlobalAppUtil {
    /**
     * The cache key of a downloaded file: the url with every character that cannot stand in a file
     * name replaced by "_", so the same url always maps to the same key.
     */
    @JvmStatic
    fun getFileKey(url: String): String {
        return url.replace(Regex("[^A-Za-z0-9._-]"), "_")
    }
}
