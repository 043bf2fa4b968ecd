/*
 * Passes every value the LiveData delivers to f; each kind makes the same call.
 */
package app.core.data.util.tracking.analytics


class ChangeObserver(val f: (Any?) -> Unit, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> f(value)
            1 -> f(value)
            else -> f(value)
        }
    }
}
