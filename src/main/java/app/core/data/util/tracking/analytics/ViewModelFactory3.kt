/*
 * Builds view models from initializer entries given at construction, matching each entry's class
 * against the requested one.
 */
package app.core.data.util.tracking.analytics

import androidx.lifecycle.ViewModelProvider

class ViewModelFactory3(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    @JvmField val initializers: Array<out ViewModelInitializer<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModelBase> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        var viewModel: ViewModelBase? = null
        // Every entry is checked, so when two match the same class the later one wins; a result
        // that isn't a ViewModelBase leaves null.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? ViewModelBase
            }
        }
        // A null result throws IllegalArgumentException naming the requested class.
        return viewModel as T? ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
