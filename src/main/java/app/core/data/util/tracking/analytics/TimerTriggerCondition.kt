/*
 * A timer condition that holds only when its config validates and at least one of two DeepLink
 * params passes check(). The params are read from the shared map under PT_TIMER_THRESHOLD and
 * PT_TIMER_END.
 */
package app.core.data.util.tracking.analytics

class TimerTriggerCondition(config: RequestConfig):KeyedStateStore(config.map) {
    val config: ValidationRule = config

    override fun getParams(): List<DeepLink<out Any>> {
        // The cast is unchecked, and a missing key yields null, which makes the cast throw.
        val value = map["PT_TIMER_THRESHOLD"] as DeepLink<out Any>
        val value2 = map["PT_TIMER_END"] as DeepLink<out Any>
        val arr = arrayOf<DeepLink<out Any>>(value, value2)
        return CollectionHelper.toList(arr)
    }

    override fun isSatisfied(): Boolean {
        if (!config.validate()) {
            return false
        }
        var found = false
        for (param in getParams()) {
            if (param.check()) {
                found = true
                break
            }
        }
        if (found) {
            return true
        }
        return false
    }
}
