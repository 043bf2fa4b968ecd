package com.pelrolia.sdk.common

import android.content.Context
import java.io.File

/**
 * Keeps downloaded Lottie JSON as text files under the app's cache folder, one file per key.
 */
object LoyaltyLottieCacheManager {

    private fun cacheFile(key: String, context: Context): File = File(File(context.cacheDir, "loyalty_lottie"), key)

    /**
     * The cached text, or null when nothing was cached under this key.
     */
    @JvmStatic
    fun readAllCachedText(key: String, context: Context): String? {
        val file = cacheFile(key, context)
        return if (file.exists()) file.readText() else null
    }

    @JvmStatic
    fun writeAllCachedText(key: String, text: String, context: Context) {
        val file = cacheFile(key, context)
        file.parentFile?.mkdirs()
        file.writeText(text)
    }
}
