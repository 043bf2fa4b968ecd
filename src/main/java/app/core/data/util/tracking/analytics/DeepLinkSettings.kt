/*
 * Exposes deep-link settings read from a keyed state store built on the request config's params;
 * they count as enabled only when the config is enabled and the store is ready.
 */
package app.core.data.util.tracking.analytics

class DeepLinkSettings(config: RequestConfig) : KeyedStateStore(config.params) {

    val config: ParamsBase = config

    override fun isEnabled(): Boolean {
        return config.isEnabled && isReady
    }

    override fun getDeepLinks(): List<DeepLink<*>> {
        // Both keys must hold DeepLink values; a missing key gives null and the cast throws.
        val list = listOf(
            getState()["PT_DEEPLINK_LIST"] as DeepLink<*>,
            getState()["PT_RATING_DEFAULT_DL"] as DeepLink<*>
        )
        return list
    }
}
