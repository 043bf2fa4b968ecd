/*
 * Passes every observed value unchanged to the wrapped one-argument function. All three kind
 * branches make the same call, so the kind value does not change behaviour. The cast itself does
 * not check the parameter type, so a mismatched value can only fail inside the function.
 */
package app.core.data.util.tracking.analytics


// Forwards observed values to [function]; [kind] selects the owning screen.
class FunctionObserver(val function: Function1<*, *>, val kind: Int) : LiveDataObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                (function as (Any?) -> Any?).invoke(t)
            }
            1 -> {
                (function as (Any?) -> Any?).invoke(t)
            }
            else -> (function as (Any?) -> Any?).invoke(t)
        }
    }
}
