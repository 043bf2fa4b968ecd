/*
 * Holds HTTP connection settings, with every field defaulting to zero, false or an empty map.
 */
package app.core.data.util.tracking.analytics

data class HttpUrlConnectionParams @JvmOverloads constructor(
    val connectTimeout: Int = 0,
    val readTimeout: Int = 0,
    val useCaches: Boolean = false,
    val doInput: Boolean = false,
    val requestMap: Map<String, String> = emptyMap()
)
