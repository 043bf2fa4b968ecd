/*
 * Lets a ViewModelProvider build TrackOrderViewModel around the one TrackOrderStore passed in at
 * construction.
 */
package app.core.data.util.tracking.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds TrackOrderViewModel on its store; other classes go to super.create. */
class TrackOrderViewModelFactory(private val store: TrackOrderStore) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The unchecked cast holds because TrackOrderViewModel is returned only when modelClass
     * accepts it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(TrackOrderViewModel::class.java)) TrackOrderViewModel(store) as T
        else super.create(modelClass)
}
