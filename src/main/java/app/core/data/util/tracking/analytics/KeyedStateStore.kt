/*
 * Abstract base handing its string-keyed DeepLink map straight to ParamsBase.
 */
package app.core.data.util.tracking.analytics

abstract class KeyedStateStore(keys: Map<String, DeepLink<*>>) :
    ParamsBase(keys) {
}
