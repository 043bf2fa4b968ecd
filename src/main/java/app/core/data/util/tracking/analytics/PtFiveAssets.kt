/*
 * A keyed state store over the PT_FIVE deeplink and image list params. Both params must be present
 * for the !! to pass, and the store is enabled by default only when the config is enabled and the
 * state is valid.
 */
package app.core.data.util.tracking.analytics

class PtFiveAssets(config: ThemeParamsSource) : KeyedStateStore(config.params) {

    val config: ParamsSource = config

    override val allKeys: List<StoredValue<*>>
        get() = CollectionHelper.listOf(
            params["PT_FIVE_DEEPLINK_LIST"]!!,
            params["PT_FIVE_IMAGE_LIST"]!!
        )

    override val enabledByDefault: Boolean
        get() = config.isEnabled() && isStateValid()

}
