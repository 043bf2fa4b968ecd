/*
 * Picks the title and message entries, in that order; a missing key throws.
 */
package app.core.data.util.tracking.analytics

class TitleMessageParams(maps: Map<String, DeepLink<out Any>>) : ParamsBase(maps) {
    override fun getParams(): List<DeepLink<out Any>> {
        return listOf(map["PT_TITLE"]!!, map["PT_MSG"]!!)
    }
}
