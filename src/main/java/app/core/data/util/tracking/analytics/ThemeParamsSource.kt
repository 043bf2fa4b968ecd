/*
 * Background params hold only the "PT_BG" entry; if that key is missing, the !! throws a
 * NullPointerException.
 */
package app.core.data.util.tracking.analytics

class ThemeParamsSource(
    pr: Map<String, DeepLink<*>>
) : ParamsBase(pr) {
    override val backgroundParams: List<DeepLink<*>>
        get() {
            return ParamUtils.listOf(params["PT_BG"]!!)
        }
}
